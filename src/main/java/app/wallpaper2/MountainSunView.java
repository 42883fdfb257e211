/*
 * Paints a still night landscape: a flat background, five overlapping mountain shapes, scattered
 * star dots and a crescent sun. The constructor picks one eight-colour palette and fixes the sun
 * geometry. onDraw reuses one Paint and one Path for every shape, resetting the path and
 * recolouring the paint before each fill, so later shapes paint over earlier ones.
 */
package app.wallpaper2;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;

import app.badge.StrokeUtils;
import app.color.CurveUtils;

import java.util.LinkedList;
import java.util.List;

public final class MountainSunView extends PatternViewBase {

    public final int width;
    public final int height;
    public final String[] palette;
    public final Paint paint;
    public final Path path;
    public final int strokeWidth;
    public final int sunX;
    public final int sunY;
    public final int sunRadius;

    public MountainSunView(Context ctx, int width, int height, int paletteIndex) {
        super(ctx);

        this.width = width;
        this.height = height;
        // Used only to offset the disc that cuts the sun into a crescent; width 1080 gives 18,
        // which shifts that disc 9 px left and up.
        this.strokeWidth = width / 60;

        List<String[]> colorList = getPossibleColorList();

        // Any index outside the list falls back to the first palette. Each palette holds eight
        // colours, and onDraw reads indices 0 to 7.
        if (colorList != null && paletteIndex >= 0 && paletteIndex < colorList.size()) {
            this.palette = colorList.get(paletteIndex);
        } else {
            this.palette = colorList.get(0);
        }

        // Integer arithmetic: for 1080 x 1920 the sun centre is (720, 729), because 38 * 1920 /
        // 100 = 729.6 truncates, and its radius is 135.
        this.sunX = (2 * width) / 3;
        this.sunY = (38 * height) / 100;
        this.sunRadius = width / 8;

        this.path = new Path();
        this.paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        paint.setStyle(Paint.Style.FILL);
        paint.setColor(Color.WHITE);
    }

    @Override
    public List<String[]> getPossibleColorList() {
        List<String[]> possibleColorList = new LinkedList<>();

        // background, five mountain layers (front to back), stars, sun
        possibleColorList.add(new String[]{"#000000","#FF2b2621","#292929","#575757","#7d7d7d","#cccccc","#ffffff","#f2db0f"} );

        possibleColorList.add(new String[]{"#213970", "#222A3A", "#292929","#2F583B", "#3E6761" ,"#575757","#ffffff","#f2db0f" } );
        possibleColorList.add(new String[]{"#846F86","#556187","#364469","#252D54","#0c142b","#292929","#ffffff","#f2db0f"});
        possibleColorList.add(new String[]{"#ED8EAB","#423643","#575757","#73545F","#422630","#292929","#ffffff","#f2db0f"});
        possibleColorList.add(new String[]{"#720017","#7d7d7d","#575757","#2F583B","#422630","#292929","#ffffff","#f2db0f"});
        possibleColorList.add(new String[]{"#C66296","#556187","#364469","#252D54","#0c142b","#292929","#ffffff","#f2db0f"});

        return possibleColorList;
    }

    @Override
    public final boolean isActive() {
        return true;
    }

    @Override
    public final void onDraw(Canvas canvas) {
        super.onDraw(canvas);

        canvas.drawColor(Color.parseColor(palette[0]));

        int leftMargin = -width / 6;

        // mountain layers, back to front
        paint.setColor(Color.parseColor(palette[5]));
        // Java evaluates the nested CurveUtils calls before the outer lineTo runs, so whatever
        // they add to the path comes first. The outer call then ends the outline on the bottom
        // edge, and close() joins it back to its start.
        path.reset();
        path.lineTo(CurveUtils.lineToScaled(path, CurveUtils.moveToAndScale(path, leftMargin, height, width, 37, 100),
                (60 * height) / 100, width, 92, 100), height);
        path.close();
        canvas.drawPath(path, paint);

        paint.setColor(Color.parseColor(palette[4]));
        path.reset();
        path.lineTo(CurveUtils.lineToScaled(path, CurveUtils.moveToAndScale(path, -width / 2, height, width, 17, 100),
                (54 * height) / 100, width, 81, 100), height);
        path.close();
        canvas.drawPath(path, paint);

        paint.setColor(Color.parseColor(palette[3]));
        path.reset();
        path.lineTo(CurveUtils.moveToAndScale(path, -width / 7, height, width, 30, 100), (67 * height) / 100);
        path.lineTo((3*width)/4, height);
        path.close();
        canvas.drawPath(path, paint);

        paint.setColor(Color.parseColor(palette[2]));
        path.reset();
        path.moveTo(0, height);
        path.lineTo(CurveUtils.lineToScaled(path, (60 * width) / 100, (57 * height) / 100, width, 120, 100), height);
        path.close();
        canvas.drawPath(path, paint);

        // This front layer is drawn last so it overlaps the others. For 1080 x 1920 the triangle
        // is (180, 1920), (945, 960), (1620, 1920), with its right corner past the screen edge.
        paint.setColor(Color.parseColor(palette[1]));
        path.reset();
        path.moveTo((1*width)/6, height);
        path.lineTo(width - (width/8), height/2);
        path.lineTo((3*width)/2, height);
        path.close();
        canvas.drawPath(path, paint);

        paint.setColor(Color.parseColor(palette[6]));
        // Star positions come from StrokeUtils.randomInt on every onDraw call, bounded by the
        // width and by a third of the height. 25 small, 3 large and 7 medium dots all use
        // palette[6].
        for(int i = 0;i< 25;i++) {
            canvas.drawCircle(StrokeUtils.randomInt(width), StrokeUtils.randomInt( height/3), 2, paint);
        }
        for(int i = 0;i< 3;i++) {
            canvas.drawCircle(StrokeUtils.randomInt(width), StrokeUtils.randomInt( height/3), 8, paint);
        }
        for(int i = 0;i< 7;i++) {
            canvas.drawCircle(StrokeUtils.randomInt(width), StrokeUtils.randomInt( height/3), 4, paint);
        }

        // sun
        paint.setColor(Color.parseColor(palette[7]));
        canvas.drawCircle(sunX, sunY, sunRadius, paint);

        // a background-coloured disc slightly offset over the sun leaves a crescent
        paint.setColor(Color.parseColor(palette[0]));
        // This disc has the sun's radius and is drawn after the sun, so it hides all of the sun
        // except a thin sliver on the lower right. It must follow the sun fill for that to work.
        canvas.drawCircle(sunX - strokeWidth/2, sunY-strokeWidth/2, sunRadius, paint);

    }
}
