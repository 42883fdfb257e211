/*
 * Draws a tiled wallpaper: a vertical gradient, then eight rows that each hold half-hearts, the
 * word "Love" set along slanted lines, and outlined leaves. The constructor derives all spacing
 * from the given width and height and builds the paints from one five-color palette chosen by
 * index. It also loads the text font from the activity's assets. onDraw alternates two row layouts
 * that shift items sideways. drawHalfHeart and drawLeaf rebuild the shared path field, so each
 * text line is built after them. Each draw logs its elapsed time.
 */
package app.wallpaper2;

import android.app.Activity;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.CornerPathEffect;
import android.graphics.LinearGradient;
import android.graphics.Paint;
import android.graphics.Paint.Cap;
import android.graphics.Paint.Join;
import android.graphics.Paint.Style;
import android.graphics.Path;
import android.graphics.RectF;
import android.graphics.Shader.TileMode;
import android.graphics.Typeface;
import android.util.Log;

import java.util.LinkedList;
import java.util.List;

import app.badge.PathMathUtils;

public final class LoveTextView extends PatternViewBase {

	public float width, height; // 画布尺寸
	public Paint gradientPaint, fillPaint, strokePaint, textPaint;
	public RectF leftRect, rightRect;
	public Path path;
	/**
	 * Layout values in pixels, all set in the constructor. With width 1080 the unit is 13.5,
	 * giving text size 135 and heart radii 67.5 and 121.5.
	 */
	public float halfWidth, // 宽度的一半
			unit, halfUnit, // 图形设计单元
			quarterWidth, columnStep, sideOffset, gap, leftOffset, // 水平间隔
			rowHeight, topMargin, // 竖直间隔
			smallRadius, largeRadius, stepX, stepY, stepYUp, textSize, textOffset;
	/**
	 * Set at the start of onDraw and compared with the time at its end for the log message.
	 */
	public long lastDrawTime;
	public String[] colorPalette;
	public Typeface font;

	public LoveTextView(Context context, int width, int height, int color, Activity act) {
		super(context);

		// When both sizes are zero, construction stops here and leaves the palette, paints and
		// path unset.
		if (width == 0 && height == 0) {
			return;
		}

		List<String[]> possibleColorList = getPossibleColorList();
		// Any index outside the five palettes falls back to palette 0.
		if (possibleColorList != null && color >= 0 && color < possibleColorList.size()) {
			colorPalette = possibleColorList.get(color);
		} else {
			colorPalette = possibleColorList.get(0);
		}

		// 基本属性设置
		this.width = width;
		this.height = height;
		halfWidth = this.width / 2;
		quarterWidth = halfWidth / 2;
		unit = this.width / 80;
		halfUnit = unit / 2;
		textSize = unit * 10;
		smallRadius = unit * 5;
		largeRadius = unit * 9;
		topMargin = this.height / 14;
		rowHeight = this.height / 8;
		leftOffset = this.width / 6;
		sideOffset = this.width / 4;

		gap = this.width / 10;
		columnStep = halfWidth;
		stepX = unit * 2;
		stepY = unit * 4;
		stepYUp = unit * 6;
		textOffset = unit * 8;

		// 画笔设置
		LinearGradient gradient = new LinearGradient(width / 2, 0, width / 2, this.height,
				new int[] { Color.parseColor(colorPalette[0]),
						Color.parseColor(colorPalette[1]) }, new float[] { 0.5f, 1f },
				TileMode.CLAMP);
		// The shader holds palette color 0 over the top half and blends to color 1 at the bottom.
		gradientPaint = new Paint();
		gradientPaint.setDither(true);
		gradientPaint.setStyle(Style.FILL);
		gradientPaint.setShader(gradient);

		fillPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
		fillPaint.setDither(true);
		fillPaint.setStrokeWidth(2);
		fillPaint.setStrokeJoin(Join.ROUND);
		fillPaint.setStrokeCap(Cap.ROUND);
		// A corner radius of 40 rounds the heart outline.
		fillPaint.setPathEffect(new CornerPathEffect(20 * 2));

		strokePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
		strokePaint.setStyle(Style.STROKE);
		strokePaint.setColor(Color.parseColor(colorPalette[4]));
		strokePaint.setDither(true);
		strokePaint.setStrokeWidth(2);
		strokePaint.setStrokeJoin(Join.ROUND);
		strokePaint.setStrokeCap(Cap.ROUND);
		strokePaint.setPathEffect(new CornerPathEffect(20 * 4));

		// Loaded through act, so act must be non-null whenever either size is nonzero.
		font = Typeface.createFromAsset(act.getAssets(), "fonts/Montez-Regular.ttf");

		textPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
		textPaint.setStyle(Style.FILL);
		textPaint.setColor(Color.parseColor(colorPalette[2]));
		textPaint.setStrokeWidth(2);
		textPaint.setTextSize(textSize);
		textPaint.setTypeface(font);

		path = new Path();
		leftRect = new RectF();
		rightRect = new RectF();
	}

	@Override
	public final boolean isActive() {
		return true;
	}

	/** 在(x, y)位置画半颗爱心。 */
	public final void drawHalfHeart(float x, float y, Canvas canvas) {
		// Each lobe oval is smallRadius wide and runs from largeRadius down to smallRadius minus a
		// unit above y. With unit 13.5, each spans 67.5 by 67.5.
		float r = smallRadius; // 内部小圆半径
		float sr = largeRadius;// 外圈大圆半径
		fillPaint.setStyle(Style.FILL);
		fillPaint.setColor(Color.parseColor(colorPalette[3]));
		path.reset();
		// 画左半弧
		leftRect.set(x - r, y - sr, x, y - r + unit);
		// forceMoveTo true starts a new contour at the left arc. The right arc is then joined to
		// it by a line.
		path.arcTo(leftRect, 140, 220, true);
		// 画右半弧
		rightRect.set(x, y - sr, x + r, y - r + unit);
		path.arcTo(rightRect, 180, 220);
		// The heart's lower tip, half a unit above y, where the path closes.
		path.lineTo(x, y - halfUnit);
		path.close();
		canvas.drawPath(path, fillPaint);
	}

	/** 在(x, y)位置画一片叶子。 */
	public final void drawLeaf(float x, float lowerY, Canvas canvas) {
		// The outline runs from the base (x, y) to side tips 2 units left and right and 4 units
		// up, with a notch 2.5 units above the base. With unit 13.5 a leaf is 54 wide.
		float y = lowerY;
		path.reset();
		path.moveTo(x, y);
		path.lineTo(x - stepX, y - stepY);
		path.lineTo(x - stepX + halfUnit, y - stepY - halfUnit);
		path.lineTo(x, y - stepX - halfUnit);
		path.lineTo(x, y - stepX - halfUnit);
		path.lineTo(x + stepX - halfUnit, y - stepY - halfUnit);
		path.lineTo(x + stepX, y - stepY);
		path.close();
		canvas.drawPath(path, strokePaint);
	}

	@Override
	public List<String[]> getPossibleColorList() {
		List<String[]> list = new LinkedList<String[]>();
		// 保存颜色
		list.add(new String[] { "#FFffa68e", "#80ff0c3d", "#33FFFFFF", "#33FF0000",
				"#33906C33" });
		list.add(new String[] { "#B7F8DB", "#50A7C2", "#80FFFFFF", "#802193b0",
				"#802193b0" });
		list.add(new String[] { "#5D5246", "#A52A2A", "#33FFFFFF", "#33FFFFFF",
				"#33FFFFFF" });
		list.add(new String[] { "#3300FF00", "#8000FF00", "#33FFFFFF", "#33FFFFFF",
				"#33FFFFFF" });
		list.add(new String[] { "#4DFFFFFF", "#80000000", "#33FFFFFF", "#33FFFFFF",
				"#33FFFFFF" });
		return list;
	}

	@Override
	public final void onDraw(Canvas canvas) {
		super.onDraw(canvas);
		lastDrawTime = System.currentTimeMillis();

		textPaint.setStyle(Style.FILL);
		RectF rect = new RectF(0, 0, width, height);
		canvas.drawRect(rect, gradientPaint);
		textPaint.setColor(Color.parseColor(colorPalette[2]));

		// Rows sit rowHeight apart, starting at topMargin. With height 1920, the first row's base
		// is near 137 and the eighth near 1817.
		for (float i = 0; i < 8; i++) {
			if (i % 2 == 0) {
				// 第一种行
				for (int j = 0; j < 3; j++) {

					// Hearts go at x 0, halfWidth and width, so the canvas edges cut the outer two
					// in half.
					drawHalfHeart(halfWidth * j, topMargin + rowHeight * i, canvas);

					float x = halfWidth * j;
					float y = topMargin + rowHeight * i;
					// Reset because drawHalfHeart left its heart in the shared path. The text line
					// runs from 8 units right and 4 up of the heart to half a width right and 2
					// units down.
					path.reset();
					path.moveTo(x + textOffset, y - stepY);
					path.lineTo(x + columnStep, y + stepX);

					canvas.drawTextOnPath("Love", path, 0, 0, textPaint);

				}
				// Leaves start at width / 6 and step by a quarter width. With width 1080 that
				// gives 180, 450, 720, 990, then 1260 and 1530 past the right edge.
				for (int j = 0; j < 6; j++) {
					drawLeaf(leftOffset + quarterWidth * j, topMargin + rowHeight * i, canvas);
				}
			} else {
				// 第二种行
				for (int j = 0; j < 3; j++) {

					// Odd rows shift every heart a quarter width left, giving x -270, 270 and 810
					// for width 1080, and the text rises 6 units instead of falling.
					drawHalfHeart(-sideOffset + halfWidth * j, topMargin + rowHeight * i, canvas);

					float x = -sideOffset + halfWidth * j;
					float y = topMargin + rowHeight * i;
					path.reset();
					path.moveTo(x + textOffset, y);
					path.lineTo(x + columnStep, y - stepYUp);

					canvas.drawTextOnPath("Love", path, 0, 0, textPaint);
				}
				// Leaves in odd rows start at a tenth of the width instead of a sixth.
				for (int j = 0; j < 6; j++) {
					drawLeaf(gap + quarterWidth * j, topMargin + rowHeight * i, canvas);
				}
			}
		}

		// The message is this prefix plus what PathMathUtils.appendDifference adds from the
		// current time and lastDrawTime. It is logged under tag "time".
		StringBuilder builder = new StringBuilder("WallPaper8_Time: ");
		Log.d("time", PathMathUtils.appendDifference(System.currentTimeMillis(), lastDrawTime,
				builder));

	}

}
