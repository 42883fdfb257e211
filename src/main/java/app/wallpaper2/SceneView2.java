/*
 * Paints a fixed night landscape of sky, stars, a crescent moon, layered mountains, two small
 * buildings, cables, poles and a cluster of low shapes onto a canvas. The constructor turns fixed
 * percentages of the width and height into pixel fields and picks one palette by index. It also
 * builds the single Path and Paint that every drawing step reuses. onDraw paints back to front, so
 * later shapes cover earlier ones, and it resets the color, style, stroke width and path effect
 * before the shapes that need them. drawHouseShape draws with the same shared path and paint, so
 * it leaves its color and the medium rounding set on the paint.
 */
package app.wallpaper2;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.CornerPathEffect;
import android.graphics.Paint;
import android.graphics.Path;

import app.badge.PathMathUtils;

import java.util.LinkedList;
import java.util.List;

public final class SceneView2 extends PatternViewBase {
	/**
	 * Scratch values that onDraw rewrites several times for star, dot and disc radii and for the
	 * disc row's y; they are not read outside onDraw.
	 */
	public float sunRadius;
	public float sunY;
	public final int width;
	public final int height;
	/**
	 * Integer width divided by 60 and truncated, for example 1080 gives 18; a width under 60 gives
	 * 0, which makes the corner radii and the default stroke width zero.
	 */
	public final int unit;
	public final float leftX;
	public final float midX;
	public final float smallRadius;
	public final float leftMidX;
	public final float rightX2;
	public final float centerX;
	public final float centerRightX;
	public final float leftPostX;
	public final float lowLeftSunX;
	public final float gapLeftX;
	public final float sideX;
	public final float stripLeftX;
	public final float stripRightX;
	public final float ledgeLeftX;
	public final float ledgeMidX;
	public final float ledgeRightX;
	public final float lowerMidX;
	public final float speckRadius;
	public final float smallInset;
	public final float gapX;
	public final float narrowOffset;
	public final float wideOffset;
	public final float topRowY;
	public final float midRowY;
	public final float midY1;
	public final float lowerY2;
	public final float tinyInsetY;
	public final float horizonY;
	public final float leftRidgeY;
	public final float ridgeLineY2;
	public final float baseY;
	public final float upperY;
	public final float midPathY;
	public final float dipY;
	public final float rowY;
	public final float floor2Y;
	public final float strokeY;
	public final float offsetY;
	public final float lowCircleY;
	public final float dotY;
	public final String[] palette;
	public final Path path;
	public final CornerPathEffect roundEffectLarge;
	public final CornerPathEffect roundEffectMedium;
	public final CornerPathEffect roundEffectSmall;
	public final Paint paint;

	public SceneView2(Context context, int w, int h, int i) {
		super(context);
		width = w;
		height = h;
		unit = w / 60;
		leftX = w * 10 / 100f;
		midX = w * 55 / 100f;
		smallRadius = w * 4 / 100f;
		leftMidX = w * 28 / 100f;
		rightX2 = w * 90 / 100f;
		centerX = w * 52 / 100f;
		centerRightX = w * 58 / 100f;
		leftPostX = w * 27 / 100f;
		lowLeftSunX = w * 15 / 100f;
		gapLeftX = w * 14 / 100f;
		sideX = w * 30 / 100f;
		stripLeftX = w * 12 / 100f;
		stripRightX = w * 19 / 100f;
		ledgeLeftX = w * 13 / 100f;
		ledgeMidX = w * 16 / 100f;
		ledgeRightX = w * 18 / 100f;
		lowerMidX = w * 26 / 100f;
		speckRadius = w / 100f;
		smallInset = w * 2 / 100f;
		gapX = w * 5 / 100f;
		narrowOffset = w * 6 / 100f;
		wideOffset = w * 8 / 100f;
		// The product is computed as an int before the float division, for example height 1920
		// gives 528000 / 1000f = 528.0.
		topRowY = h * 275 / 1000f;
		midRowY = h * 305 / 1000f;
		midY1 = h * 395 / 1000f;
		lowerY2 = h * 375 / 1000f;
		tinyInsetY = h * 25 / 1000f;
		horizonY = h * 22 / 100f;
		leftRidgeY = h * 30 / 100f;
		ridgeLineY2 = h * 37 / 100f;
		baseY = h * 43 / 100f;
		upperY = h * 39 / 100f;
		midPathY = h * 38 / 100f;
		dipY = h * 40 / 100f;
		rowY = h * 28 / 100f;
		floor2Y = h * 42 / 100f;
		strokeY = h / 100f;
		offsetY = h * 2 / 100f;
		lowCircleY = h * 15 / 100f;
		dotY = h * 12 / 100f;

		List<String[]> palettes = getPossibleColorList();
		// An index outside the list falls back to the first palette, so an index of 7 with five
		// palettes uses palettes.get(0); every palette has at least the seven entries, indices 0
		// to 6, that onDraw reads.
		palette = (palettes != null && i >= 0 && i < palettes.size())
				? palettes.get(i)
				: palettes.get(0);
		path = new Path();
		// The radii scale with unit, for example 18 * 5 = 90 px for the large rounding, 72 px for
		// the medium and 36 px for the small.
		float cornerRadius = unit * 5;
		roundEffectLarge = new CornerPathEffect(cornerRadius);
		roundEffectMedium = new CornerPathEffect(unit * 4);
		roundEffectSmall = new CornerPathEffect(unit * 2);
		paint = new Paint(Paint.ANTI_ALIAS_FLAG);
		paint.setStyle(Paint.Style.FILL);
		// The stroke width only takes effect after onDraw switches the style to STROKE.
		paint.setStrokeWidth(unit);
	}

	@Override
	public final boolean isActive() { return true; }

	/**
	 * Draws a small building outline standing on the given base point.
	 * @param x X position of the building's base
	 * @param y Y position of the building's base
	 * @param height Height of the building
	 * @param color Color of the building
	 * @param canvas Canvas to draw on
	 */
	public final void drawHouseShape(float x, float y, float height, String color,
								Canvas canvas) {
		// The height parameter hides the view's height field, so the flag peak below uses
		// this.height explicitly, rising 3% of the view height rather than 3% of the building
		// height.
		paint.setColor(Color.parseColor(color));
		// This medium rounding stays on the shared paint after the call, and onDraw's front hills
		// are drawn with it.
		paint.setPathEffect(roundEffectMedium);
		path.reset();
		path.moveTo(x, y);
		// The outline starts at the base point, climbs the left side through a one-percent step
		// and an inset, and returns to the base at half height; it then rises to the top and comes
		// down the right side past a small flag.
		float stepY = y - strokeY;
		path.lineTo(x, stepY);
		float insetX = x - smallInset;
		path.lineTo(insetX, stepY);
		float wallX = x - smallRadius;
		path.lineTo(wallX, y - offsetY);
		float middleY = y - height / 2f;
		path.lineTo(wallX, middleY);
		path.lineTo(insetX, middleY - strokeY);
		float innerX = x - speckRadius;
		path.lineTo(innerX, middleY);
		float lowerInsetY = y - tinyInsetY;
		path.lineTo(innerX, lowerInsetY);
		path.lineTo(x, lowerInsetY);
		float topY = y - height;
		float belowTopY = topY + strokeY;
		path.lineTo(x, belowTopY);
		// The value returned by lineToAndShift becomes the x of the right wall, which the next two
		// segments follow.
		float rightWallX = PathMathUtils.lineToAndShift(x, smallInset, path, topY, x, smallRadius);
		path.lineTo(rightWallX, belowTopY);
		path.lineTo(rightWallX, middleY);
		float flagX = gapX + x;
		path.lineTo(flagX, middleY);
		float flagTopY = middleY - offsetY;
		path.lineTo(flagX, flagTopY);
		float peakX = x + narrowOffset;
		path.lineTo(peakX, middleY - this.height * 3 / 100f);
		float flagRightX = wideOffset + x;
		path.lineTo(flagRightX, flagTopY);
		path.lineTo(flagRightX, middleY + strokeY);
		// The y returned by lineToTwiceAndShift is where the last explicit segment on the right
		// wall ends before the path is filled.
		path.lineTo(rightWallX, PathMathUtils.lineToTwiceAndShift(path, peakX, lowerInsetY, rightWallX, lowerInsetY, y, strokeY));
		// Both calls from onDraw happen while the paint is still in FILL style, so the outline is
		// filled rather than stroked.
		canvas.drawPath(path, paint);
	}

	/**
	 * Returns the list of possible color palettes for this pattern.
	 */
	@Override
	public List<String[]> getPossibleColorList() {
		// Each call builds a new list, and the constructor calls it once to choose the palette.
		final List<String[]> colorList = new LinkedList<>();
		colorList.add(new String[]{"#181824", "#2a314b", "#3a4467", "#55608d", "#ffffff",
				"#d47d51", "#bd466e"});
		colorList.add(new String[]{"#000c40", "#FFFFFF", "#ecb456",
				"#C26E3B", "#00080A09", "#000c142b", "#79C395", "#00B8254B", "#9E79C3", "#00330E42", "#00270831"});
		colorList.add(new String[]{"#AF7536", "#9DB04A", "#ecb456",
				"#5C9088", "#00080A09", "#000c142b", "#AB604A", "#00B8254B", "#712121", "#00330E42", "#00270831"});
		colorList.add(new String[]{"#565674", "#BCC43B", "#ecb456",
				"#DC4A5D", "#00080A09", "#000c142b", "#565674", "#00B8254B", "#466E51", "#00330E42", "#00270831"});
		colorList.add(new String[]{"#7F7977", "#CF5E38", "#ecb456",
				"#DE668C", "#00080A09", "#000c142b", "#565674", "#00B8254B", "#A06749", "#00330E42", "#00270831"});
		return colorList;}

	@Override
	public final void onDraw(Canvas canvas) {
		super.onDraw(canvas);

		/* Background sky */
		paint.setColor(Color.parseColor(palette[3]));
		// The full-view rectangle covers whatever was drawn before, so every frame starts from
		// palette entry 3.
		canvas.drawRect(0, 0, width, height, paint);

		/* Upper stars */
		paint.setColor(Color.parseColor(palette[4]));
		// The same radius field is reused for the stars; the fifth star repeats the value inline.
		sunRadius = width / 350f;
		canvas.drawCircle(leftX, height * 9 / 100f, sunRadius, paint);
		canvas.drawCircle(width * 75 / 100f, height * 9 / 100f, sunRadius, paint);
		canvas.drawCircle(width * 92 / 100f, lowCircleY, sunRadius, paint);
		canvas.drawCircle(width * 77 / 100f, height * 19 / 100f, sunRadius, paint);
		canvas.drawCircle(width * 92 / 100f, horizonY, width / 350f, paint);

		/* Medium stars */
		sunRadius = width / 300f;
		canvas.drawCircle(width * 9 / 100f, height * 20 / 100f, sunRadius, paint);
		canvas.drawCircle(midX, lowCircleY, sunRadius, paint);
		canvas.drawCircle(width * 20 / 100f, dotY, width / 250f, paint);

		/* Crescent moon: a full disc partly covered by a sky-colored one */
		canvas.drawCircle(width * 83 / 100f, dotY, smallRadius, paint);
		paint.setColor(Color.parseColor(palette[3]));
		canvas.drawCircle(width * 84 / 100f, height * 11 / 100f, smallRadius, paint);

		// The large rounding softens the corners of both mountain layers.
		paint.setPathEffect(roundEffectLarge);

		/* Distant mountains */
		paint.setColor(Color.parseColor(palette[2]));
		path.reset();
		path.moveTo(0, horizonY);
		path.lineTo(width * 3 / 100f, horizonY);
		path.lineTo(midX, height * 17 / 100f);
		// unit * 65 lies past the right edge for typical widths, for example 1080 wide gives unit
		// 18 and x = 1170, so the fill reaches the edge.
		path.lineTo(unit * 65, height * 26 / 100f);
		path.lineTo(unit * 65, height);
		path.lineTo(0, height);
		path.lineTo(0, horizonY);
		canvas.drawPath(path, paint);

		/* Middle mountains */
		paint.setColor(Color.parseColor(palette[1]));
		path.reset();
		path.moveTo(0, leftRidgeY);
		path.lineTo(leftMidX, leftRidgeY);
		path.lineTo(midX, height * 34 / 100f);
		path.lineTo(width * 75 / 100f, ridgeLineY2);
		path.lineTo(unit * 65, height * 35 / 100f);
		path.lineTo(unit * 65, height);
		path.lineTo(0, height);
		// The outline closes at 31% of the height rather than 30%, so the left edge of this layer
		// slants slightly.
		path.lineTo(0, height * 31 / 100f);
		canvas.drawPath(path, paint);

		// This building stands on the middle ridge, has a fixed color rather than one from the
		// palette, and is drawn before the front hills so they can overlap its base.
		drawHouseShape(leftX, leftRidgeY, height * 8 / 100f, "#2a314b", canvas);

		/* Front hills */
		paint.setColor(Color.parseColor(palette[0]));
		path.reset();
		path.moveTo(0, baseY);
		path.lineTo(midX, baseY);
		path.lineTo(width * 85 / 100f, height * 46 / 100f);
		path.lineTo(unit * 65, height * 46 / 100f);
		path.lineTo(unit * 65, height);
		path.lineTo(0, height);
		path.lineTo(0, baseY);
		canvas.drawPath(path, paint);
		// Drawn after the front hills so it sits on top of them.
		drawHouseShape(width * 73 / 100f, height * 45 / 100f, height * 10 / 100f, "#181824", canvas);

		// With no path effect the small shape near the right pole keeps sharp corners; it is drawn
		// in the color the second building left on the paint.
		paint.setPathEffect(null);
		path.reset();
		path.moveTo(rightX2, upperY);
		path.lineTo(width * 92 / 100f, midPathY);
		path.lineTo(width * 94 / 100f, upperY);
		path.lineTo(width * 92 / 100f, dipY);
		canvas.drawPath(path, paint);

		/* Hanging cables */
		paint.setStyle(Paint.Style.STROKE);
		paint.setStrokeWidth(unit / 5f);
		paint.setPathEffect(roundEffectLarge);
		path.reset();
		path.moveTo(0, leftRidgeY);
		path.lineTo(width * 33 / 100f, leftRidgeY);
		path.lineTo(centerX, topRowY);
		path.lineTo(rightX2, midRowY);
		path.lineTo(unit * 65, leftRidgeY);
		canvas.drawPath(path, paint);

		path.reset();
		path.moveTo(0, leftRidgeY);
		path.lineTo(width * 39 / 100f, midRowY);
		path.lineTo(centerRightX, topRowY);
		path.lineTo(rightX2, leftRidgeY);
		path.lineTo(width, leftRidgeY);
		canvas.drawPath(path, paint);

		/* Poles */
		paint.setPathEffect(null);
		// Corner rounding is cleared because straight lines need none; the right pole is thinner
		// than the center pole and its crossbar.
		paint.setStrokeWidth(unit / 3f);
		canvas.drawLine(width * 92 / 100f, height * 46 / 100f, width * 92 / 100f, upperY, paint);

		paint.setStrokeWidth(unit / 2f);
		canvas.drawLine(midX, height * 44 / 100f, midX, height * 27 / 100f, paint);
		// The crossbar spans 51% to 59% of the width at 28% height, and the two lights below sit
		// on it at 52% and 58%.
		canvas.drawLine(width * 51 / 100f, rowY, width * 59 / 100f, rowY, paint);

		paint.setColor(Color.parseColor(palette[4]));
		// FILL is restored here, and every shape after this point is filled.
		paint.setStyle(Paint.Style.FILL);
		sunRadius = width / 400f;
		canvas.drawCircle(centerX, rowY, sunRadius, paint);
		canvas.drawCircle(centerRightX, rowY, sunRadius, paint);

		// Three sky-colored discs and three palette-0 discs are drawn on the same row, each dark
		// disc 0.5% of the width to the right of a light one, so each pair shows a thin bright
		// edge.
		sunRadius = width * 17 / 1000f;
		sunY = height * 423 / 1000f;

		paint.setColor(Color.parseColor(palette[3]));
		paint.setPathEffect(null);
		canvas.drawCircle(width * 145 / 1000f, sunY, sunRadius, paint);
		canvas.drawCircle(width * 215 / 1000f, sunY, sunRadius, paint);
		canvas.drawCircle(leftPostX, sunY, sunRadius, paint);

		paint.setColor(Color.parseColor(palette[0]));
		canvas.drawCircle(lowLeftSunX, sunY, sunRadius, paint);
		canvas.drawCircle(width * 22 / 100f, sunY, sunRadius, paint);
		canvas.drawCircle(width * 275 / 1000f, sunY, sunRadius, paint);

		// This block sits between the ridge line and the floor line and covers part of the discs'
		// lower halves.
		path.reset();
		path.moveTo(gapLeftX, floor2Y);
		path.lineTo(gapLeftX, ridgeLineY2);
		path.lineTo(leftMidX, ridgeLineY2);
		path.lineTo(sideX, height * 405 / 1000f);
		path.lineTo(sideX, floor2Y);
		path.lineTo(gapLeftX, floor2Y);
		canvas.drawPath(path, paint);

		paint.setColor(Color.parseColor(palette[3]));
		path.reset();
		path.moveTo(stripLeftX, floor2Y);
		path.lineTo(stripLeftX, midPathY);
		path.lineTo(stripRightX, midPathY);
		path.lineTo(stripRightX, floor2Y);
		path.lineTo(stripLeftX, floor2Y);
		canvas.drawPath(path, paint);

		// The small rounding softens only this upper sky-colored rectangle; the lower strip above
		// it keeps square corners.
		paint.setPathEffect(roundEffectSmall);
		path.reset();
		path.moveTo(stripLeftX, dipY);
		path.lineTo(stripLeftX, ridgeLineY2);
		path.lineTo(stripRightX, ridgeLineY2);
		path.lineTo(stripRightX, dipY);
		path.lineTo(stripLeftX, dipY);
		canvas.drawPath(path, paint);

		// The two ledge shapes are drawn first with sharp corners and then again with the small
		// rounding, with the second pass painted over the first.
		paint.setPathEffect(null);
		paint.setColor(Color.parseColor(palette[1]));
		path.reset();
		path.moveTo(ledgeLeftX, dipY);
		path.lineTo(ledgeLeftX, upperY);
		path.lineTo(gapLeftX, midPathY);
		path.lineTo(lowLeftSunX, midPathY);
		path.lineTo(lowLeftSunX, dipY);
		path.lineTo(ledgeLeftX, dipY);
		canvas.drawPath(path, paint);

		path.reset();
		path.moveTo(ledgeMidX, dipY);
		path.lineTo(ledgeMidX, midPathY);
		path.lineTo(width * 17 / 100f, midPathY);
		path.lineTo(ledgeRightX, upperY);
		path.lineTo(ledgeRightX, dipY);
		path.lineTo(ledgeMidX, dipY);
		canvas.drawPath(path, paint);

		paint.setPathEffect(roundEffectSmall);
		path.reset();
		path.moveTo(ledgeLeftX, upperY);
		path.lineTo(ledgeLeftX, midPathY);
		path.lineTo(lowLeftSunX, midPathY);
		path.lineTo(lowLeftSunX, dipY);
		path.lineTo(ledgeLeftX, upperY);
		canvas.drawPath(path, paint);

		path.reset();
		path.moveTo(ledgeMidX, dipY);
		path.lineTo(ledgeMidX, midPathY);
		path.lineTo(ledgeRightX, midPathY);
		path.lineTo(ledgeRightX, dipY);
		path.lineTo(ledgeMidX, dipY);
		canvas.drawPath(path, paint);

		// The small rounding is still set here, so only this open three-point shape is drawn
		// rounded; the next shape clears it.
		paint.setColor(Color.parseColor(palette[5]));
		path.reset();
		path.moveTo(leftPostX, dipY);
		path.lineTo(width * 25 / 100f, midY1);
		path.lineTo(lowerMidX, lowerY2);
		canvas.drawPath(path, paint);

		paint.setPathEffect(null);
		path.reset();
		path.moveTo(lowerMidX, lowerY2);
		path.lineTo(leftMidX, lowerY2);
		path.lineTo(width * 29 / 100f, dipY);
		path.lineTo(lowerMidX, dipY);
		path.lineTo(width * 255 / 1000f, midY1);
		path.lineTo(lowerMidX, lowerY2);
		canvas.drawPath(path, paint);

		/* Row of small dots */
		paint.setColor(Color.parseColor(palette[6]));
		// The dots start at 13.5% of the width and step by smallRadius, 4% of the width, up to
		// 17.5%; with a width of 1000 this draws dots at x = 135 and x = 175.
		for (float dotX = width * 135 / 1000f; dotX <= width * 175 / 1000f; dotX += smallRadius) {
			canvas.drawCircle(dotX, height * 41 / 100f, speckRadius, paint);
		}
	}
}
