/*
 * Paints a landscape view from one of five five-colour palettes: a gradient sky, clusters of
 * half-disc clouds, pointed streak shapes from drawMeteor, a translucent disc, a symmetric stacked
 * building centred at half width, a faint wedge, dark hill bumps, a gradient ground and faint
 * copies of the scene below the 70% line. The constructor picks the palette and builds the
 * gradients and paints once from the width and height it is given. onDraw then repaints everything
 * back to front on each call, so later shapes cover earlier ones. The path and bounds fields are
 * shared scratch objects: drawCloud overwrites bounds and drawMeteor resets the path it is passed,
 * so each step sets or resets them before use.
 */
package app.wallpaper2;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.CornerPathEffect;
import android.graphics.LinearGradient;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.RectF;
import android.graphics.Shader;

import java.util.LinkedList;
import java.util.List;

import app.badge.StrokeUtils;
import app.color.DrawingUtils;
import app.curve.ViewHelper;
import util.ColorPathUtils;

/**
 * Final, so the overridable getPossibleColorList called from the constructor always runs this
 * class's own version.
 */
public final class LandscapeView7 extends PatternViewBase {

	// 绘制对象
	public final LinearGradient skyGradient, hillGradient;
	/**
	 * fillPaint carries one of the two gradients as its shader. strokePaint keeps its colour,
	 * style and stroke width from one shape to the next, so each step sets the colour it needs.
	 * highlightPaint and glowPaint keep the fixed translucent white fills set in the constructor.
	 */
	public final Paint fillPaint, strokePaint, highlightPaint,
			glowPaint;
	/**
	 * Scratch rectangle shared by the sky, every cloud arc, the ground and the last arc; it holds
	 * whatever the previous step left, so each user calls set first.
	 */
	public final RectF bounds;
	/**
	 * Scratch path for every shape and every meteor; most shapes begin by resetting it.
	 */
	public final Path path = new Path();
	// 变量
	public final int width, height, unit;
	/**
	 * The chosen palette: entries 0 to 2 feed the sky gradient and entries 3 and 4 the ground
	 * gradient.
	 */
	public final String[] colors;

	/**
	 * Any index outside 0 to size minus one falls back to palette 0, so an out-of-range saved
	 * index still yields a palette.
	 */
	public LandscapeView7( Context context, int width, int height, int index ) {
		super( context );
		List<String[]> colorList = getPossibleColorList();
		if ( colorList != null && index >= 0 && index < colorList.size() ) // 如果和保存的颜色数目一致
			colors = colorList.get( index );
		else
			colors = colorList.get( 0 );

		this.width = width;
		this.height = height;
		unit = width / 80;

		// 创建渐变色对象
		skyGradient = new LinearGradient( width / 2, 0, width / 2, height * 70
				/ 100, new int[] { Color.parseColor( colors[ 0 ] ),
				Color.parseColor( colors[ 1 ] ), Color
						.parseColor( colors[ 2 ] ) }, new float[] { 0, 0.4f,
				0.7f }, Shader.TileMode.CLAMP );
		// The sky gradient above runs down from the top to 70% of height, with stops at 0, 0.4 and
		// 0.7 of that span; this one runs from 70% to the bottom and reaches colors[4] 40% of the
		// way. CLAMP keeps the end colours past the stops, so for height 1920 the sky is plain
		// colors[2] below y 940.8, which is 0.7 of the 1344 span.
		hillGradient = new LinearGradient( width / 2, height * 70 / 100,
				width / 2, height, new int[] { Color.parseColor( colors[ 3 ] ),
						Color.parseColor( colors[ 4 ] ) }, new float[] { 0,
						0.4f }, Shader.TileMode.CLAMP );

		// 创建绘制区域矩形
		bounds = new RectF( 0, 0, width, height );

		// 创建曲线效果
		new CornerPathEffect( 10 );

		// 创建画笔
		fillPaint = new Paint( Paint.ANTI_ALIAS_FLAG );
		strokePaint = new Paint( Paint.ANTI_ALIAS_FLAG );
		highlightPaint = new Paint( Paint.ANTI_ALIAS_FLAG );
		highlightPaint.setStyle( Paint.Style.FILL );
		// Translucent white in #AARRGGBB form, used for the meteor fills.
		highlightPaint.setColor( Color.parseColor( "#BFFFFFFF" ) );
		glowPaint = new Paint( Paint.ANTI_ALIAS_FLAG );
		glowPaint.setStyle( Paint.Style.FILL );
		// A much fainter white, used for the cloud arcs.
		glowPaint.setColor( Color.parseColor( "#26FFFFFF" ) );
	}

	/**
	 * Always true; the result depends on no state.
	 */
	@Override
	public final boolean isActive() {
		return true;
	}

	/**
	 * Builds a closed six-vertex outline that starts and ends at (x, y) and fills it with
	 * highlightPaint. The offsets scale with side: for side 54, distance is 108 and distance1,
	 * distance2 and distance3 are 27, 32.4 and 37.8, so the shape spans x to x + 108 and reaches
	 * down to y + 54. The passed path is reset first, so any shape the caller held in it is lost.
	 */
	public final void drawMeteor( Canvas canvas, float x, float y, float side, Path path ) {
		// 绘制流星
		float distance = side * 2, distance1 = distance / 4, distance2 = distance * 3 / 10, distance3 = distance * 7 / 20;
		float P1X, P1Y, P2X, P2Y;
		path.reset();

		P1X = x;
		P1Y = y;
		path.moveTo( P1X, P1Y );

		P2X = P1X + distance1;
		// This y is reused below as the fourth vertex's y, so the two lower side points share one
		// height.
		P2Y = DrawingUtils.mulDivAdd( side, 3.0F, 4.0F, y );
		path.lineTo( P2X, P2Y );

		path.lineTo( P2X, P2Y );

		P1X = x + distance2;
		P1Y = y + side;
		path.lineTo( P1X, P1Y );

		P1X = x + distance3;
		P1Y = P2Y;
		path.lineTo( P1X, P1Y );

		// The far tip sits back at the starting height, 2 × side to the right.
		P1X = x + distance;
		P1Y = y;
		path.lineTo( P1X, P1Y );

		P1X = x + distance2;
		// An inner notch halfway down before the outline returns to (x, y).
		P1Y = y + side / 2;
		path.lineTo( P1X, P1Y );

		path.lineTo( x, y );

		canvas.drawPath( path, highlightPaint );
	}

	// 绘制云朵
	public final void drawCloud( Canvas canvas, float x, float y, float side ) {
		// Fills four arcs with glowPaint in a box of size side at (x, y); this local unit, side /
		// 30, shadows the field. For side 360, unit is 12 and radius 180, so the circles sit at x
		// + 72 (radius 72, raised 12), centerX - 24 (radius 36), centerX - 60 (radius 45) and
		// centerX + 60 (radius 54).
		float unit = side / 30;// 用于定位的单位
		float radius = side / 2;
		float centerX = x + radius, centerY = y + radius;
		float R1 = x + side / 5, R1Y = centerY - unit, R1R = radius * 2 / 5;
		float R2 = centerX - unit * 2, R2R = radius / 5;
		float R3 = centerX - unit * 5, R3R = radius / 4;
		float R4 = centerX + unit * 5, R4R = radius * 3 / 10;
		// Writes into the shared bounds, so any caller must set bounds again before using it after
		// this call.
		RectF r = bounds;

		r.set( R1 - R1R, R1Y - R1R, R1 + R1R, R1Y + R1R );
		// Android measures angles clockwise from the positive x axis with y pointing down, so a
		// start of 170 and a sweep of 200 cover the upper half plus 10 degrees below the
		// horizontal on each side. With useCenter false and a fill style, the arc is filled up to
		// its chord.
		canvas.drawArc( r, 170, 200, false, glowPaint );
		r.set( R2 - R2R, centerY - R2R, R2 + R2R, centerY + R2R );
		// Start 180 and sweep 180 give only the upper half-disc, flat side on centerY.
		canvas.drawArc( r, 180, 180, false, glowPaint );
		r.set( R3 - R3R, centerY - R3R, R3 + R3R, centerY + R3R );
		canvas.drawArc( r, 180, 180, false, glowPaint );
		r.set( R4 - R4R, centerY - R4R, R4 + R4R, centerY + R4R );
		canvas.drawArc( r, 180, 180, false, glowPaint );
	}

	@Override
	public List<String[]> getPossibleColorList() {
		List<String[]> colorList = new LinkedList<String[]>();
		colorList.add( new String[] { "#5D1521", "#B32D36", "#D17C63",
				"#79605A", "#193D4B" } );// 高饱和
		colorList.add( new String[] { "#1f636e", "#2f8f9e", "#276652", "#948E99", "#85527a" } );// 低饱和
		colorList.add( new String[] { "#0F2027", "#203A43", "#2C5364", "#316ea3", "#003869" } );// blue-dark
		colorList.add( new String[] { "#1a2a6c", "#b21f1f", "#fdbb2d", "#ffa67a", "#eb7a44" } );
		colorList.add( new String[] { "#E684AE", "#79CBCA", "#77A1D3", "#b8b8b8", "#ff5c6f" } );

		return colorList;
	}

	/**
	 * Redraws the whole scene on each call in a fixed back-to-front order. Coordinates use integer
	 * percent maths such as height * 20 / 100, multiplying before dividing, so 20% of 1919 is 383.
	 */
	@Override
	public final void onDraw( Canvas canvas ) {
		// 基础绘制
		super.onDraw( canvas );
		System.currentTimeMillis();

		// 清空画布
		canvas.drawColor( Color.BLACK );

		// drawCloud and the ground step leave other values in bounds, so it is set to the full
		// area again on each frame.
		bounds.set( 0, 0, width, height ); // 开辟背景矩形
		fillPaint.setShader( skyGradient );
		canvas.drawRect( bounds, fillPaint ); // 填充天空

		// 云雾
		final float Y20Percent = height * 20 / 100;
		final int side3 = width / 3;
		// The first cloud starts at a negative x, so part of it lies off the left edge.
		drawCloud( canvas, -width / 15, Y20Percent, side3 );
		final float X10Percent = width * 10 / 100, Y40Percent = height * 40 / 100, side4 = width / 4;
		drawCloud( canvas, X10Percent, Y40Percent, side4 );
		final float X80Percent = width * 80 / 100, Y33Percent = height * 33 / 100;
		final int side5 = width / 5;
		drawCloud( canvas, X80Percent, Y33Percent, side5 );
		final int X52Percent = width * 52 / 100;
		final float Y50Percent = height * 50 / 100;
		drawCloud( canvas, X52Percent, Y50Percent, side4 );
		final float X2Percent = width * 2 / 100, Y55Percent = height * 55 / 100, side6 = width / 6;
		drawCloud( canvas, X2Percent, Y55Percent, side6 );
		final float X90Percent = width * 90 / 100;
		drawCloud( canvas, X90Percent, Y55Percent, side6 );

		// 流星
		final int meteorX = width - side5;
		// meteorX is width - width / 5, e.g. 1080 - 216 = 864. All four meteors share side width /
		// 20 and the path field, which drawMeteor resets each time.
		final float meteorY = height / 60 + ViewHelper.mulDivAdd( height, 2, 5, side3 );
		final float meteorSide = width / 20;
		drawMeteor( canvas, meteorX, meteorY, meteorSide, path );
		drawMeteor( canvas, meteorX - height / 15, height / 50 + height / 7, meteorSide, path );
		drawMeteor( canvas, meteorX, height / 50 + height / 10, meteorSide, path );
		drawMeteor( canvas, width / 15 + meteorX, height / 40 + height / 10, meteorSide, path );

		// 光晕
		strokePaint.setColor( Color.parseColor( "#4DFFFFFF" ) );
		strokePaint.setStyle( Paint.Style.FILL_AND_STROKE );
		final int X50Percent = width * 50 / 100;
		final float Y67Percent = height * 67 / 100;
		// A translucent white disc of radius width / 5 at half width and 67% down; the final arc
		// of onDraw repeats it, fainter and lower.
		canvas.drawCircle( X50Percent, Y67Percent, side5, strokePaint );

		// 建筑
		strokePaint.setColor( Color.parseColor( "#892D2A" ) );
		// FILL_AND_STROKE set here stays on strokePaint for the rest of the frame.
		strokePaint.setStyle( Paint.Style.FILL_AND_STROKE );
		path.reset();
		final float X43Percent = width * 43 / 100, Y68Percent = height * 68 / 100;
		// Each helper result feeds the next vertices, so these calls must stay in this order.
		final float Y66Percent = ColorPathUtils.moveToAndScale( path, X43Percent, Y68Percent, height, 66, 100 );
		final float X57Percent = ColorPathUtils.lineToAndScale( path, X43Percent, Y66Percent, width, 57, 100 );
		ViewHelper.lineToTwiceAndClose( path, X57Percent, Y66Percent, X57Percent, Y68Percent );
		canvas.drawPath( path, strokePaint );

		strokePaint.setColor( Color.parseColor( "#152E2F" ) );
		// Integer division, e.g. 1080 / 180 = 6. Under FILL_AND_STROKE the stroke is centred on
		// the outline, so every later strokePaint shape grows by half this width on each side.
		final float strokeWidth = width / 180;
		strokePaint.setStrokeWidth( strokeWidth );
		path.reset();
		// Dark outline that starts on the 70% line at X40Percent and closes at X60Percent, drawn
		// over the slab before it.
		final float X40Percent = width * 40 / 100, Y70Percent = height * 70 / 100;
		final float Y69Percent = ColorPathUtils.moveToAndScale( path, X40Percent, Y70Percent, height, 69, 100 );
		final float X42Percent = ColorPathUtils.lineToAndScale( path, X40Percent, Y69Percent, width, 42, 100 );
		final int X46Percent = ColorPathUtils.lineToAndScale( path, X42Percent, Y68Percent, width, 46, 100 );
		final int X48Percent = ColorPathUtils.lineToAndScale( path, X46Percent, Y68Percent, width, 48, 100 );
		final int X54Percent = StrokeUtils.lineToTwiceAndScale( path, X48Percent, Y66Percent, X52Percent, Y66Percent, width, 54, 100 );
		final float X58Percent = ColorPathUtils.lineToAndScale( path, X54Percent, Y68Percent, width, 58, 100 );
		final float X60Percent = ColorPathUtils.lineToAndScale( path, X58Percent, Y68Percent, width, 60, 100 );
		ViewHelper.lineToTwiceAndClose( path, X60Percent, Y69Percent, X60Percent, Y70Percent );
		canvas.drawPath( path, strokePaint );

		strokePaint.setColor( Color.parseColor( "#DDB39A" ) );
		path.reset();
		final float X44Percent = width * 44 / 100;
		final float Y35Percent = ColorPathUtils.moveToAndScale( path, X44Percent, Y66Percent, height, 35, 100 );
		final float X56Percent = StrokeUtils.lineToTwiceAndScale( path, X48Percent, Y35Percent, X52Percent, Y35Percent, width, 56, 100 );
		path.lineTo( X56Percent, Y66Percent );
		path.close();
		canvas.drawPath( path, strokePaint );

		strokePaint.setColor( Color.parseColor( "#815A3F" ) );
		path.reset();
		final float X49Percent = width * 49 / 100;
		final float X51Percent = ColorPathUtils.moveToAndScale( path, X49Percent, Y66Percent, width, 51, 100 );
		final float Y64Percent = ColorPathUtils.lineToAndScale( path, X51Percent, Y66Percent, height, 64, 100 );
		// Java evaluates the helper call inside the argument list first, so its point enters the
		// path before quadTo adds the curve.
		path.quadTo( X50Percent, ColorPathUtils.lineToAndScale( path, X51Percent, Y64Percent, height, 63, 100 ),
				X49Percent, Y64Percent );
		path.lineTo( X49Percent, Y66Percent );
		path.close();
		canvas.drawPath( path, strokePaint );
		path.reset();
		final float Y52Percent = height * 52 / 100;
		// The three narrow shapes between X49Percent and X51Percent each close with a quadTo whose
		// control x is X50Percent, so every curved edge is symmetric about the centre line.
		path.moveTo( X49Percent, Y52Percent );
		path.quadTo( X50Percent, StrokeUtils.lineToTwiceAndScale( path, X51Percent, Y52Percent, X51Percent, Y50Percent,
				height, 49, 100 ), X49Percent, Y50Percent );
		path.lineTo( X49Percent, Y52Percent );
		path.close();
		canvas.drawPath( path, strokePaint );
		path.reset();
		path.moveTo( X49Percent, Y40Percent );
		path.lineTo( X51Percent, Y40Percent );
		final float Y38Percent = height * 38 / 100;
		path.quadTo( X50Percent, ColorPathUtils.lineToAndScale( path, X51Percent, Y38Percent, height, 37, 100 ),
				X49Percent, Y38Percent );
		path.lineTo( X49Percent, Y40Percent );
		path.close();
		canvas.drawPath( path, strokePaint );

		strokePaint.setColor( Color.parseColor( "#892D2A" ) );
		path.reset();
		final int X45Percent = width * 45 / 100, Y60Percent = height * 60 / 100;
		path.moveTo( X45Percent, Y60Percent );
		final int halfUnit = unit / 2;
		final float X45PlusHalfUnit = X45Percent + halfUnit;
		final int Y54Percent = height * 54 / 100;
		path.lineTo( X45PlusHalfUnit, Y54Percent );
		final int doubleUnit = unit * 2;
		final int X55Percent = width * 55 / 100;
		// The control point sits doubleUnit below the end points, so the curve's midpoint sags by
		// half that: 13 pixels for unit 13, with halfUnit 6 giving each side its slant.
		path.quadTo( X50Percent, doubleUnit + Y54Percent, X55Percent, Y54Percent );
		final float X55PlusHalfUnit = X55Percent + halfUnit;
		path.lineTo( X55PlusHalfUnit, Y60Percent );
		path.quadTo( X50Percent, doubleUnit + Y60Percent, X45Percent, Y60Percent );
		path.close();
		canvas.drawPath( path, strokePaint );
		path.reset();
		final int Y48Percent = height * 48 / 100;
		path.moveTo( X46Percent, Y48Percent );
		final float X46PlusHalfUnit = halfUnit + X46Percent;
		final int Y42Percent = height * 42 / 100;
		path.lineTo( X46PlusHalfUnit, Y42Percent );
		path.quadTo( X50Percent, doubleUnit + Y42Percent, X54Percent, Y42Percent );
		final float X54PlusHalfUnit = halfUnit + X54Percent;
		path.lineTo( X54PlusHalfUnit, Y48Percent );
		path.quadTo( X50Percent, doubleUnit + Y48Percent, X46Percent, Y48Percent );
		path.close();
		canvas.drawPath( path, strokePaint );
		path.reset();
		// Cap above the body: a point at X50Percent between the columns at X48Percent and
		// X52Percent.
		final int Y32Percent = ColorPathUtils.moveToAndScale( path, X48Percent, Y35Percent, height, 32, 100 );
		path.lineTo( X50Percent, ColorPathUtils.lineToAndScale( path, X48Percent, Y32Percent, height, 30, 100 ) );
		ViewHelper.lineToTwiceAndClose( path, X52Percent, Y32Percent, X52Percent, Y35Percent );
		canvas.drawPath( path, strokePaint );

		strokePaint.setColor( Color.parseColor( "#DDB39A" ) );
		path.reset();
		final float Y36Percent = height * 36 / 100;
		path.moveTo( X46Percent, Y36Percent );
		path.lineTo( X46Percent, Y35Percent );
		ViewHelper.lineToTwiceAndClose( path, X54Percent, Y35Percent, X54Percent, Y36Percent );
		canvas.drawPath( path, strokePaint );
		path.reset();
		final float X48MinusUnit = X48Percent - unit;
		path.moveTo( X48MinusUnit, Y32Percent );
		final float Y32PlusUnit = Y32Percent + unit;
		path.lineTo( X48MinusUnit, Y32PlusUnit );
		final float X52PlusUnit = X52Percent + unit;
		ViewHelper.lineToTwiceAndClose( path, X52PlusUnit, Y32PlusUnit, X52PlusUnit, Y32Percent );
		final int Y34Percent = StrokeUtils.drawPathAndScale( canvas, path, strokePaint, height, 34, 100 );
		// The small disc has radius halfUnit and is raised by unit / 4 in integer division, so 6
		// and 3 for unit 13.
		canvas.drawCircle( X50Percent, Y34Percent - unit / 4, halfUnit, strokePaint );

		// 光束
		StrokeUtils.setColorAndResetPath( "#1AFFFFFF", strokePaint, path );
		// Faint white wedge from the point at X50Percent, Y34Percent out to X15Percent between
		// Y32Percent and Y36Percent, closing at its start.
		final float X15Percent = ColorPathUtils.moveToAndScale( path, X50Percent, Y34Percent, width, 15, 100 );
		path.lineTo( X15Percent, Y32Percent );
		ViewHelper.lineToTwiceAndClose( path, X15Percent, Y36Percent, X50Percent, Y34Percent );
		canvas.drawPath( path, strokePaint );

		// 两侧山丘
		strokePaint.setColor( Color.parseColor( "#152E2F" ) );
		path.reset();
		final float X35Percent = width * 35 / 100;
		// Bumps on the 70% line at the left edge, 0 to 35%, and below at the right, 65% to full
		// width. Nested helper calls run innermost first, so their points enter the path before
		// the outer quadTo.
		path.moveTo( X35Percent, Y70Percent );
		path.lineTo( 0, Y70Percent );
		path.quadTo( StrokeUtils.quadToAndScale( path, X15Percent, Y67Percent,
				StrokeUtils.quadToAndScale( path, width * 3 / 100, Y67Percent, X10Percent, Y69Percent, width, 21, 100 ),
				Y69Percent, width, 25, 100 ), Y67Percent, X35Percent, Y70Percent );
		path.close();
		canvas.drawPath( path, strokePaint );
		path.reset();
		final float X65Percent = width * 65 / 100;
		path.moveTo( X65Percent, Y70Percent );
		path.lineTo( width, Y70Percent );
		path.quadTo( StrokeUtils.quadToAndScale( path,
				StrokeUtils.quadToAndScale( path, width * 97 / 100, Y67Percent, X90Percent, Y69Percent, width, 85, 100 ),
				Y67Percent, width * 79 / 100, Y69Percent, width, 75, 100 ), Y67Percent, X65Percent, Y70Percent );
		path.close();
		canvas.drawPath( path, strokePaint );

		// 地面
		bounds.set( 0, Y70Percent, width, height );
		fillPaint.setShader( hillGradient );
		canvas.drawRect( bounds, fillPaint );

		// 倒影
		strokePaint.setColor( Color.parseColor( "#1A892D2A" ) );
		// The copies reuse earlier colours with a 1A alpha byte, about 10% opacity, and
		// strokePaint still has FILL_AND_STROKE and the stroke width set above.
		final int Y72Percent = ColorPathUtils.resetAndScale( path, height, 72, 100 );
		final float Y74Percent = ColorPathUtils.moveToAndScale( path, X43Percent, Y72Percent, height, 74, 100 );
		path.lineTo( X43Percent, Y74Percent );
		ViewHelper.lineToTwiceAndClose( path, X57Percent, Y74Percent, X57Percent, Y72Percent );
		canvas.drawPath( path, strokePaint );

		strokePaint.setColor( Color.parseColor( "#1A152E2F" ) );
		strokePaint.setStrokeWidth( strokeWidth );
		path.reset();
		// Copy of the dark outline below the 70% line, moving down through 71%, 72% and 74% where
		// the outline above moved up.
		final float Y71Percent = ColorPathUtils.moveToAndScale( path, X40Percent, Y70Percent, height, 71, 100 );
		path.lineTo( X40Percent, Y71Percent );
		path.lineTo( X42Percent, Y72Percent );
		path.lineTo( X46Percent, Y72Percent );
		path.lineTo( X48Percent, Y74Percent );
		path.lineTo( X52Percent, Y74Percent );
		path.lineTo( X54Percent, Y72Percent );
		path.lineTo( X58Percent, Y72Percent );
		ViewHelper.lineToTwiceAndClose( path, X60Percent, Y71Percent, X60Percent, Y70Percent );
		canvas.drawPath( path, strokePaint );

		strokePaint.setColor( Color.parseColor( "#1ADDB39A" ) );
		path.reset();
		final float Y105Percent = ColorPathUtils.moveToAndScale( path, X44Percent, Y74Percent, height, 105, 100 );
		path.lineTo( X48Percent, Y105Percent );
		ViewHelper.lineToTwiceAndClose( path, X52Percent, Y105Percent, X56Percent, Y74Percent );
		canvas.drawPath( path, strokePaint );

		strokePaint.setColor( Color.parseColor( "#1A892D2A" ) );
		path.reset();
		final int Y80Percent = height * 80 / 100;
		// The two banded shapes reappear 80 to 86% and 92 to 98% down, with the same halfUnit
		// slant and doubleUnit curve offset.
		final int Y86Percent = ColorPathUtils.moveToAndScale( path, X45Percent, Y80Percent, height, 86, 100 );
		path.lineTo( X45PlusHalfUnit, Y86Percent );
		path.quadTo( X50Percent, doubleUnit + Y86Percent, X55Percent, Y86Percent );
		path.lineTo( X55PlusHalfUnit, Y80Percent );
		path.quadTo( X50Percent, doubleUnit + Y80Percent, X45Percent, Y80Percent );
		path.close();
		canvas.drawPath( path, strokePaint );
		path.reset();
		final int Y92Percent = height * 92 / 100;
		final int Y98Percent = ColorPathUtils.moveToAndScale( path, X46Percent, Y92Percent, height, 98, 100 );
		path.lineTo( X46PlusHalfUnit, Y98Percent );
		path.quadTo( X50Percent, doubleUnit + Y98Percent, X54Percent, Y98Percent );
		path.lineTo( X54PlusHalfUnit, Y92Percent );
		path.quadTo( X50Percent, doubleUnit + Y92Percent, X46Percent, Y92Percent );
		path.close();
		canvas.drawPath( path, strokePaint );

		strokePaint.setColor( Color.parseColor( "#1A815A3F" ) );
		path.reset();
		path.moveTo( X49Percent, Y74Percent );
		path.lineTo( X51Percent, Y74Percent );
		final float Y76Percent = height * 76 / 100;
		path.quadTo( X50Percent, ColorPathUtils.lineToAndScale( path, X51Percent, Y76Percent, height, 77, 100 ),
				X49Percent, Y76Percent );
		path.lineTo( X49Percent, Y74Percent );
		path.close();
		canvas.drawPath( path, strokePaint );

		strokePaint.setColor( Color.parseColor( "#0DFFFFFF" ) );
		strokePaint.setStyle( Paint.Style.FILL_AND_STROKE );
		bounds.set( X50Percent - side5, Y72Percent - side5, X50Percent + side5, Y72Percent + side5 );
		// A negative sweep runs counterclockwise, so a start of 190 and a sweep of -200 cover the
		// lower half plus 10 degrees above the horizontal on each side, filled to the chord around
		// Y72Percent.
		canvas.drawArc( bounds, 190, -200, false, strokePaint );
	}
}
