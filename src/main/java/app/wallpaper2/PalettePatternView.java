/*
 * Paints a city-skyline scene: a vertical gradient made from one palette fills the whole view, 100
 * random dots are scattered over it, and a row of stepped building outlines with windows, stripes,
 * masts and hatching is drawn along a baseline near the bottom. The constructor picks a nine-color
 * palette from getPossibleColorList and derives a family of paints from it. onDraw does all
 * drawing in one pass. Nearly every coordinate is a multiple or fraction of segment, which is
 * width/30, so the skyline scales with the view's width; height only shifts it vertically. The one
 * Path field is shared by onDraw and drawSquare, and drawSquare resets it, so each outline must be
 * drawn before any windows are added.
 */
package app.wallpaper2;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.LinearGradient;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.Shader;

import java.util.LinkedList;
import java.util.List;

import app.badge.PathMathUtils;
import app.curve.ViewHelper;
import util.ColorPathUtils;

/**
 * Supplies the two members PatternViewBase declares abstract. getPossibleColorList runs inside
 * this constructor, before any field of this class is assigned, so it must not read instance
 * state.
 */
public final class PalettePatternView extends PatternViewBase {
	
	/**
	 * Rebuilt on every onDraw call, because its shader is created there from the palette.
	 */
	public Paint gradientPaint;
	/**
	 * Holds the nine colors in a fixed layout. Indices 0 and 1 feed the foreground paints, 2
	 * colors the scattered dots, and 3 to 8 are the gradient stops from bottom to top.
	 */
	public final String[] colorPalette;
	public final int width;
	public final int height;
	/**
	 * One sixtieth of the width, using integer division. For example, 1080 px gives 18. Every
	 * stroke width below is derived from it.
	 */
	public final int cellSize;
	/**
	 * Scratch path reused for every building outline and window. Its contents only last until the
	 * next reset.
	 */
	public Path path;
	/**
	 * Its style and color are set again in onDraw before the dots are drawn.
	 */
	public Paint dotPaint;
	public final Paint fillPaint;
	public final Paint linePaint;
	public final Paint thickPaint;
	public final Paint hatchPaint;
	public final Paint shapePaint;
	public final Paint bodyPaint;
	public final Paint accentPaint;
	
	public PalettePatternView(Context context, int width, int height, int paletteIndex) {
		super(context);
		
		// Setup color palette
		List<String[]> possibleSet = this.getPossibleColorList();
		// An index outside the list falls back to the first palette. For example, paletteIndex 5
		// with three palettes, or any negative index, selects palette 0.
		if (possibleSet != null && paletteIndex >= 0 && paletteIndex < possibleSet.size()) {
			this.colorPalette = possibleSet.get(paletteIndex);
		} else {
			this.colorPalette = possibleSet.get(0);
		}
		
		this.width = width;
		this.height = height;
		
		this.cellSize = width / 60;
		int heightCell = height / 60;

		path = new Path();
		dotPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
		dotPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
		// Style and stroke width are set after each helper call, so these values override whatever
		// the helper put on the paint. Stroke widths use integer division: a cellSize of 18 gives
		// 18/5 = 3 here. A width under 60 makes cellSize 0, which Android draws as a hairline.
		fillPaint = ColorPathUtils.newPaintWithStyle(dotPaint, Paint.Style.FILL, Paint.ANTI_ALIAS_FLAG);
		fillPaint.setStyle(Paint.Style.FILL);
		fillPaint.setStrokeWidth(cellSize/5);
		
		linePaint = ColorPathUtils.newPaintWithColor(colorPalette[0], fillPaint, Paint.ANTI_ALIAS_FLAG);
		linePaint.setStyle(Paint.Style.STROKE);
		linePaint.setStrokeWidth(cellSize/3);
		
		thickPaint = ColorPathUtils.newPaintWithColor(colorPalette[0], linePaint, Paint.ANTI_ALIAS_FLAG);
		thickPaint.setStyle(Paint.Style.STROKE);
		thickPaint.setStrokeWidth(cellSize/2);

		hatchPaint = ColorPathUtils.newPaintWithColor(colorPalette[0], thickPaint, Paint.ANTI_ALIAS_FLAG);
		hatchPaint.setStyle(Paint.Style.STROKE);
		hatchPaint.setStrokeWidth(cellSize/5);
		
		shapePaint = ColorPathUtils.newPaintWithColor(colorPalette[0], hatchPaint, Paint.ANTI_ALIAS_FLAG);
		shapePaint.setStyle(Paint.Style.FILL);
		shapePaint.setStrokeWidth(cellSize/3);
		

		bodyPaint = ColorPathUtils.newPaintWithColor(colorPalette[1], shapePaint, Paint.ANTI_ALIAS_FLAG);
		bodyPaint.setStyle(Paint.Style.FILL);
		bodyPaint.setStrokeWidth(cellSize/4);
		
		accentPaint = ColorPathUtils.newPaintWithColor(colorPalette[1], bodyPaint, Paint.ANTI_ALIAS_FLAG);
		accentPaint.setStyle(Paint.Style.STROKE);
		accentPaint.setStrokeWidth(cellSize/5);
		// Sets palette color 1 explicitly after the helper call. Color.parseColor throws
		// IllegalArgumentException on a malformed string, so every palette entry must be a valid
		// #RRGGBB or #AARRGGBB value.
		accentPaint.setColor(Color.parseColor(colorPalette[1]));
	
		
		path = new Path();
	}

	@Override
	public final boolean isActive(){
		// Always true. The view has no inactive state.
		return true;
	}

	/**
	 * Draws a filled square with the fill paint.
	 * @param canvas
	 * @param startX
	 * @param startY
	 * @param size
	 */
	public final void drawSquare(Canvas canvas, float startX, float startY, float size, Path p){
		// Resets the caller's path. Anything still unpainted in it is lost, which is why onDraw
		// strokes or fills each building before drawing its windows. The square is painted with
		// fillPaint, whatever color that paint holds.
		p.reset();
		p.moveTo(startX, startY);
		p.lineTo(startX+size, startY);
		p.lineTo(startX+size, startY+size);
		p.lineTo(startX, startY+size);
		// Returns to the start point. A FILL paint would close the contour anyway, so this only
		// matters if fillPaint's style changes.
		p.lineTo(startX, startY);
		

		canvas.drawPath(p, fillPaint);
	}
	
	@Override
	public List<String[]> getPossibleColorList(){
		// Each of the three palettes has exactly nine entries, because onDraw reads indices 0
		// through 8. A new palette must keep that length and the same index roles.
		List<String[]> arr = new LinkedList<String[]>();
		// The third entry carries an alpha byte (#AARRGGBB), so the dots drawn with it are partly
		// transparent.
		arr.add(new String[]{"#ffffff", "#000000", "#b3FFFFFF","#FF855988","#FF6B4984","#FF483475","#FF2B2F77","#FF141852","#FF070B34"});
		
		arr.add(new String[]{"#ffffff", "#000000", "#b3FFFFFF","#0D324D","#7F5A83","#FF483475","#FF2B2F77","#380036","#000000"});

		arr.add(new String[]{"#ffffff", "#000000", "#b3FFFFFF","#0D324D",	"#7F5A83",	 "#4a4242",  "#913c39",  "#7F5A83",	"#0D324D"});
		
		return arr;
	}

	@Override
	public final void onDraw(Canvas canvas){
		// Runs the parent drawing first, so everything below is painted over it.
		super.onDraw(canvas);
		
		long f = System.currentTimeMillis();
		// width / 2 is integer division, done before the conversion to float. For example, 1081
		// gives 540.
		float midX = width / 2;
		float midY = height;
		// Vertical background gradient
		Shader shader = new LinearGradient(midX, midY, midX, 0, new int[] {
				Color.parseColor(colorPalette[3]), Color.parseColor(colorPalette[4]), 
				Color.parseColor(colorPalette[5]), Color.parseColor(colorPalette[6]),
				Color.parseColor(colorPalette[7]), Color.parseColor(colorPalette[8])}, 
				new float[]{0.16f, 0.32f, 0.48f, 0.64f, 0.8f, 0.96f}, Shader.TileMode.CLAMP);
		
		gradientPaint =  new Paint();
		gradientPaint.setDither(true);
		gradientPaint.setShader(shader);
		gradientPaint.setStyle(Paint.Style.FILL);
	    // midY equals height, so this fills the entire view.
	    canvas.drawRect(0, 0, width, midY, gradientPaint);
	    
	    // Randomly scattered dots in the upper part of the view
	    dotPaint.setStyle(Paint.Style.STROKE);
	    // The dot color is set on every draw because dotPaint is shared state.
	    dotPaint.setColor(Color.parseColor(colorPalette[2]));
	    for(int i = 0; i < 100; i++){
	    	// Radius 2 circles, stroked. The vertical bound is height - height/4, for example 1440
	    	// for a 1920-pixel view, which keeps the dots off the lower quarter where the skyline
	    	// stands.
	    	canvas.drawCircle(ColorPathUtils.randomInt(width), ColorPathUtils.randomInt(height-height/4), 2, dotPaint);
	    }
	    
		// Places the skyline band half a width tall above a bottom margin of 8 cells. With
		// 1080x1920: cellSize 18, y = 1920 - 540 - 144 = 1236, and base = y + half = 1776. On a
		// wide, short view, y can go negative and the top of the skyline falls outside the canvas.
		float y = height - width/2 - 8 * cellSize;
		float w = width;
		Path p = path;
		// segment is one thirtieth of the width (36 px at 1080), so the scene spans 30 segments.
		// half is 15 segments.
		float segment = w / 30;
		float half = w / 2;

		// Leftmost building
		p.reset();
		float halfSeg = segment / 2;
		float leftX = 0 + halfSeg;
		float base = y + half;
		p.moveTo(leftX, base);
		// Worked example at 1080 px: roofY = 1776 - 67.5 = 1708.5, stepY = 1690.5, topY = 1672.5.
		// The outline spans x 18 to 108.
		float roofY = base - half / 8;
		p.lineTo(leftX, roofY);
		float segX = 0 + segment;
		p.lineTo(segX, roofY);
		float stepY = roofY - halfSeg;
		p.lineTo(segX, stepY);
		float twoSeg = segment * 2;
		float thirdSeg = segment / 3;
		float stepX = 0 + twoSeg - thirdSeg;
		p.lineTo(stepX, stepY);
		p.lineTo(stepX, stepY);
		float topY = roofY - segment;
		p.lineTo(stepX, topY);
		float threeSeg = segment * 3;
		float threeSegX = 0 + threeSeg;
		p.lineTo(threeSegX, topY);
		p.lineTo(threeSegX, base);
		// The body is filled with bodyPaint. The vents and antenna that follow are stroked over it
		// with accentPaint.
		canvas.drawPath(p, bodyPaint);

		float sixthSeg = segment / 6;
		float ventX = segX + sixthSeg;
		float ventTop = stepY - segment / 8;
		// Three vertical vent lines, 6 px apart at 1080 (x 42, 48, 54), run from 4.5 px above the
		// step up to topY.
		canvas.drawLine(ventX, ventTop, ventX, topY, accentPaint);
		float ventX2 = ventX + sixthSeg;
		canvas.drawLine(ventX2, ventTop, ventX2, topY, accentPaint);
		float ventX3 = twoSeg / 6 + ventX;
		canvas.drawLine(ventX3, ventTop, ventX3, topY, accentPaint);
		float fiveSeg = segment * 5;
		float fiveHalfSeg = fiveSeg / 2;
		float fifthSeg = segment / 5;
		float antennaX = 0 + fiveHalfSeg - fifthSeg;
		// The antenna sits at 2.5 segments minus a fifth (82.8 px at 1080) and rises two segments
		// above roofY.
		canvas.drawLine(antennaX, topY, antennaX, roofY - twoSeg, accentPaint);

		// Second building with a stepped crown
		p.reset();
		float ninthSeg = segment / 9;
		// The second building starts a ninth of a segment right of the first one's right edge (112
		// px at 1080), so the two outlines don't touch.
		float towerLeft = threeSegX + ninthSeg;
		p.moveTo(towerLeft, base);
		float thirdHalf = half / 3;
		float ledgeY = base - thirdHalf;
		p.lineTo(towerLeft, ledgeY);
		float ledgeX = threeSegX - ninthSeg;
		p.lineTo(ledgeX, ledgeY);
		float ledgeTop = ledgeY - sixthSeg;
		p.lineTo(ledgeX, ledgeTop);
		float towerX = threeSegX + halfSeg;
		p.lineTo(towerX, ledgeTop);
		float quarterSeg = segment / 4;
		float crownY = ledgeY - quarterSeg;
		p.lineTo(towerX, crownY);
		float crownX = towerX + fifthSeg;
		p.lineTo(crownX, crownY);
		p.lineTo(crownX, crownY);
		float spireX = towerX + thirdSeg;
		p.lineTo(spireX, crownY);
		float quarterWidth = half / 2;
		p.lineTo(spireX, base - quarterWidth);
		float thirteenSeg = segment * 13;
		float towerRight = thirteenSeg / 2 + 0;
		// Its y comes from PathMathUtils, and the right edge drops from that point to the base.
		p.lineTo(towerRight, PathMathUtils.scaleAndOffset(half, 13, 20, base));
		p.lineTo(towerRight, base);
		p.lineTo(towerLeft, base);
		canvas.drawPath(p, bodyPaint);

		// Windows of the second building
		float windowX = towerX + halfSeg;
		// towerTop is a quarter of the width below y (1506 at 1080). Many later rows and lines are
		// offset from it.
		float towerTop = y + quarterWidth;
		// The window grid is placed after the outline is filled, because drawSquare resets p. The
		// windows are half-segment squares (18 px at 1080).
		drawSquare(canvas, windowX, towerTop, halfSeg, p);
		float threeHalfSeg = threeSeg / 2;
		float rowY = towerTop + segment;
		drawSquare(canvas, threeSegX + threeHalfSeg, rowY, halfSeg, p);
		float innerX = threeSegX + twoSeg;
		drawSquare(canvas, innerX + thirdSeg, rowY, halfSeg, p);
		float threeQuarterSeg = threeSeg / 4;
		float rowY2 = rowY + threeQuarterSeg;
		drawSquare(canvas, windowX, rowY2, halfSeg, p);
		float windowX2 = towerX + segment + thirdSeg;
		drawSquare(canvas, windowX2, rowY2, halfSeg, p);
		drawSquare(canvas, innerX + halfSeg, rowY2 + threeQuarterSeg, halfSeg, p);
		drawSquare(canvas, windowX, rowY2 + threeHalfSeg, halfSeg, p);
		float rowY3 = rowY + threeSeg;
		drawSquare(canvas, windowX, rowY3, halfSeg, p);
		drawSquare(canvas, windowX2, rowY3, halfSeg, p);
		float fourSeg = segment * 4;
		float rowY4 = rowY + fourSeg;
		drawSquare(canvas, windowX, rowY4, halfSeg, p);
		drawSquare(canvas, windowX2, rowY4, halfSeg, p);
		float nineSeg = segment * 9;
		float nineHalfSeg = nineSeg / 2;
		float rowY5 = rowY + nineHalfSeg + thirdSeg;
		drawSquare(canvas, windowX2, rowY5, halfSeg, p);
		drawSquare(canvas, threeSegX + segment + segment + halfSeg, rowY5, halfSeg, p);

		// Tall rectangular block
		p.reset();
		float sixSeg = segment * 6;
		// Spans 6.75 to 9.75 segments (x 243 to 351 at 1080). The top is a tenth of the width
		// below y.
		float blockLeft = 0 + sixSeg + threeQuarterSeg;
		p.moveTo(blockLeft, base);
		float blockTop = half / 5 + y;
		p.lineTo(blockLeft, blockTop);
		float nineSegX = 0 + nineSeg;
		float blockRight = nineSegX + threeQuarterSeg;
		p.lineTo(blockRight, blockTop);
		p.lineTo(blockRight, base);
		p.lineTo(blockLeft, base);
		canvas.drawPath(p, bodyPaint);

		// Lit window stripes
		p.reset();
		float sevenSeg = segment * 7;
		float stripeX = 0 + sevenSeg;
		float sixthTop = half / 6 + y + segment;
		float stripeY = sixthTop + thirdSeg;
		float stripeEnd = stripeX + halfSeg;
		// Lit stripes are short linePaint strokes, half a segment long. In every loop below, each
		// step moves down by halfSeg.
		canvas.drawLine(stripeX, stripeY, stripeEnd, stripeY, linePaint);
		for (int k = 0; k < 3; k++){
			float lineY = k * halfSeg + (half / 4 + y + segment);
			canvas.drawLine(stripeX, lineY, stripeEnd, lineY, linePaint);
		}
		float thirdTop = y + thirdHalf;
		float thirdTopSeg = thirdTop + segment;
		float stripeY2 = thirdTopSeg + halfSeg;
		canvas.drawLine(stripeX, stripeY2, stripeEnd, stripeY2, linePaint);
		float twoHalf = half * 2;
		float fifthTop = twoHalf / 5 + y;
		float stripeY3 = fifthTop + segment + halfSeg;
		canvas.drawLine(stripeX, stripeY3, stripeEnd, stripeY3, linePaint);
		for (int k = 0; k < 3; k++){
			float lineY = k * halfSeg + rowY;
			canvas.drawLine(stripeX, lineY, stripeEnd, lineY, linePaint);
		}
		canvas.drawLine(stripeX, stripeY3, stripeEnd, stripeY3, linePaint);
		float sevenHalf = 7 * half;
		float stripeY4 = sevenHalf / 10 + y - segment + halfSeg;
		canvas.drawLine(stripeX, stripeY4, stripeEnd, stripeY4, linePaint);
		for (int k = 0; k < 4; k++){
			// Starts three quarters of half plus one segment below y, then adds four stripes 18 px
			// apart at 1080.
			float lineY = k * halfSeg + (half * 3 / 4 + y + segment);
			canvas.drawLine(stripeX, lineY, stripeEnd, lineY, linePaint);
		}
		// This second column of stripes sits one segment to the right of the first.
		float eightSeg = 8 * segment;
		float stripeX2 = 0 + eightSeg;
		float stripeY5 = blockTop + segment + thirdSeg;
		float stripeEnd2 = stripeX2 + halfSeg;
		canvas.drawLine(stripeX2, stripeY5, stripeEnd2, stripeY5, linePaint);
		float stripeY6 = sixthTop - thirdSeg;
		canvas.drawLine(stripeX2, stripeY6, stripeEnd2, stripeY6, linePaint);
		for (int k = 0; k < 10; k++){
			float lineY = k * halfSeg + (half / 4 + y + threeHalfSeg);
			canvas.drawLine(stripeX2, lineY, stripeEnd2, lineY, linePaint);
		}
		for (int k = 0; k < 2; k++){
			float lineY = k * halfSeg + (half * 3 / 4 + y + twoSeg);
			canvas.drawLine(stripeX2, lineY, stripeEnd2, lineY, linePaint);
		}
		for (int k = 0; k < 2; k++){
			float lineY = k * halfSeg + (half * 3 / 5 + y + twoSeg);
			canvas.drawLine(stripeX2, lineY, stripeEnd2, lineY, linePaint);
		}
		// This third column starts at nine segments, next to the tall block's right edge.
		float stripeEnd3 = nineSegX + halfSeg;
		canvas.drawLine(nineSegX, stripeY, stripeEnd3, stripeY, linePaint);
		for (int k = 0; k < 4; k++){
			float lineY = k * halfSeg + (half / 4 + y + threeHalfSeg);
			canvas.drawLine(nineSegX, lineY, stripeEnd3, lineY, linePaint);
		}
		for (int k = 0; k < 3; k++){
			float lineY = k * halfSeg + (towerTop + halfSeg);
			canvas.drawLine(nineSegX, lineY, stripeEnd3, lineY, linePaint);
		}
		for (int k = 0; k < 3; k++){
			float lineY = k * halfSeg + (towerTop + threeSeg);
			canvas.drawLine(nineSegX, lineY, stripeEnd3, lineY, linePaint);
		}
		for (int k = 0; k < 3; k++){
			float lineY = k * halfSeg + (half * 3 / 4 + y + threeHalfSeg);
			canvas.drawLine(nineSegX, lineY, stripeEnd3, lineY, linePaint);
		}

		// Bridge and annex building
		p.reset();
		// Draws a bridge from the block's right edge to 10.75 segments, spanning fifthTop to
		// roofBottom.
		p.moveTo(blockRight, fifthTop);
		float tenSeg = 10 * segment;
		float tenSegX = 0 + tenSeg;
		float roofRight = tenSegX + threeQuarterSeg;
		p.lineTo(roofRight, fifthTop);
		float twoThirdTop = twoHalf / 3 + y;
		float roofBottom = twoThirdTop + halfSeg;
		p.lineTo(roofRight, roofBottom);
		p.lineTo(blockRight, roofBottom);
		// The return value from PathDrawUtils becomes the annex's left x. The annex outline is
		// then appended to p with no reset in this method.
		float annexLeft = PathDrawUtils.drawPathAndOffset(canvas, p, bodyPaint, tenSegX, ninthSeg);
		p.moveTo(annexLeft, base);
		p.lineTo(annexLeft, twoThirdTop);
		float thirteenSegX = 0 + thirteenSeg;
		float annexRight = thirteenSegX - ninthSeg;
		p.lineTo(annexRight, twoThirdTop);
		p.lineTo(annexRight, base);
		p.lineTo(annexRight, base);
		canvas.drawPath(p, bodyPaint);

		// Small windows of the annex
		float squareX = tenSegX + halfSeg;
		float squareY = twoThirdTop + thirdSeg;
		drawSquare(canvas, squareX, squareY, thirdSeg, p);
		float squareX2 = tenSegX + threeHalfSeg;
		drawSquare(canvas, squareX2, squareY, thirdSeg, p);
		float squareX3 = tenSegX + segment;
		float squareY2 = squareY + halfSeg;
		drawSquare(canvas, squareX3, squareY2, thirdSeg, p);
		float squareX4 = tenSegX + twoSeg;
		drawSquare(canvas, squareX4, squareY2, thirdSeg, p);
		float squareY3 = roofBottom + segment;
		drawSquare(canvas, squareX3, squareY3, thirdSeg, p);
		drawSquare(canvas, squareX2, squareY3, thirdSeg, p);
		drawSquare(canvas, squareX4, squareY3, thirdSeg, p);
		float squareY4 = squareY3 + halfSeg;
		drawSquare(canvas, squareX3, squareY4, thirdSeg, p);
		drawSquare(canvas, squareX2, squareY4, thirdSeg, p);
		float squareY5 = squareY3 + segment;
		drawSquare(canvas, squareX3, squareY5, thirdSeg, p);
		drawSquare(canvas, squareX, squareY5, thirdSeg, p);
		drawSquare(canvas, squareX4, squareY5, thirdSeg, p);
		drawSquare(canvas, squareX2, squareY3 + threeHalfSeg, thirdSeg, p);
		float squareY6 = squareY3 + twoSeg;
		drawSquare(canvas, squareX2, squareY6, thirdSeg, p);
		drawSquare(canvas, tenSegX + fiveHalfSeg, squareY6, thirdSeg, p);

		// Terraced building
		p.reset();
		p.moveTo(thirteenSegX, base);
		// The terraced building spans 13 to 14.5 segments. terraceY is 7/20 of half below y (1425
		// at 1080).
		float fourteenX = 14 * segment + 0 + halfSeg;
		p.lineTo(fourteenX, base);
		float terraceY = sevenHalf / 20 + y;
		// The x returned by PathDrawUtils is where the upper step of the terrace is drawn.
		float stepRight = PathDrawUtils.lineToTwiceAndOffset(p, fourteenX, terraceY, fourteenX, terraceY, fourteenX, thirdSeg);
		p.lineTo(stepRight, terraceY);
		float terraceTop = terraceY - thirdSeg;
		p.lineTo(stepRight, terraceTop);
		float twelveX = 12 * segment + 0 + halfSeg;
		float terraceX = twelveX - thirdSeg;
		p.lineTo(terraceX, terraceTop);
		p.lineTo(terraceX, terraceY);
		float twoThirdSeg = twoSeg / 3;
		float terraceX2 = twelveX - twoThirdSeg;
		p.lineTo(terraceX2, terraceY);
		float annexTop = twoThirdTop - ninthSeg;
		p.lineTo(terraceX2, annexTop);
		p.lineTo(thirteenSegX, annexTop);
		p.lineTo(thirteenSegX, base);
		canvas.drawPath(p, bodyPaint);
		// Ten stripes, 18 px apart, cover terraceY down to 162 px below it at 1080.
		for (int k = 0; k < 10; k++){
			float lineY = k * halfSeg + terraceY;
			canvas.drawLine(thirteenSegX + thirdSeg, lineY, fourteenX, lineY, linePaint);
		}
		float mastX = thirteenSegX + quarterSeg;
		float mastTop = terraceY - twoSeg;
		// drawLine always strokes, even though shapePaint's style is FILL, so this draws a 6 px
		// mast two segments high.
		canvas.drawLine(mastX, terraceY, mastX, mastTop, shapePaint);

		// Building drawn with the shape paint
		p.reset();
		// This building is filled with shapePaint instead of bodyPaint, so it takes that paint's
		// color.
		float rightLeft = fourteenX + sixthSeg;
		p.moveTo(rightLeft, base);
		p.lineTo(rightLeft, fifthTop);
		float rightStep = rightLeft + thirdSeg;
		p.lineTo(rightStep, fifthTop);
		float rightStepTop = fifthTop - thirdSeg;
		p.lineTo(rightStep, rightStepTop);
		float rightStepX = fourSeg / 3 + rightLeft;
		p.lineTo(rightStepX, rightStepTop);
		p.lineTo(rightStepX, fifthTop);
		float rightX2 = rightLeft + segment + twoThirdSeg;
		p.lineTo(rightX2, fifthTop);
		p.lineTo(rightX2, towerTop);
		float fifteenX = 15 * segment + 0 + halfSeg;
		float rightX3 = fifteenX + sixthSeg;
		float rightX4 = rightX3 + segment + twoThirdSeg;
		p.lineTo(rightX4, towerTop);
		float rightY = towerTop + thirdSeg;
		// ColorPathUtils supplies the x of the right edge. Later stripes and a ledge line end at
		// that x.
		float rightEdge = ColorPathUtils.lineToAndScale(p, rightX4, rightY, segment, 16, 0);
		float rightX5 = rightEdge + halfSeg + sixthSeg + twoThirdSeg + fifthSeg;
		p.lineTo(rightX5, rightY);
		float fourFifthTop = half * 4 / 5 + y;
		p.lineTo(rightX5, fourFifthTop);
		float rightX6 = 17 * segment + 0 + halfSeg + sixthSeg + twoThirdSeg + fifthSeg;
		p.lineTo(rightX6, fourFifthTop);
		p.lineTo(rightX6, base);
		p.lineTo(rightLeft, base);
		canvas.drawPath(p, shapePaint);
		for (int k = 0; k < 4; k++){
			float lineY = k * halfSeg + rightY;
			canvas.drawLine(rightX3 + thirdSeg, lineY, rightX5, lineY, linePaint);
		}
		for (int k = 0; k < 2; k++){
			float lineY = k * halfSeg + (half * 3 / 5 + y + twoSeg);
			canvas.drawLine(rightLeft, lineY, rightEdge, lineY, linePaint);
		}
		canvas.drawLine(rightStep, fifthTop, rightEdge, fifthTop, linePaint);
		float mastBottom = terraceY + halfSeg;
		// A second mast rises from half a segment below terraceY to the same top as the first
		// mast.
		canvas.drawLine(fifteenX, mastBottom, fifteenX, mastTop, shapePaint);

		// Buildings in the right half
		p.reset();
		// From here on, x positions are offset from the view's center (540 at 1080), placing these
		// buildings in the right half.
		float centerX = 0 + half;
		float sevenHalfSeg = sevenSeg / 2;
		float centerLeft = centerX + sevenHalfSeg + fifthSeg;
		p.moveTo(centerLeft, base);
		// ViewHelper supplies threeFifthTop. It is reused as the top of the rightmost building.
		float threeFifthTop = ViewHelper.scaleAndOffset(half, 3, 5, y);
		float centerTop = threeFifthTop + fiveHalfSeg + thirdSeg;
		p.lineTo(centerLeft, centerTop);
		float centerX2 = centerX + fiveHalfSeg;
		float centerX3 = centerX2 + quarterSeg;
		p.lineTo(centerX3, centerTop);
		p.lineTo(centerX3, blockTop);
		float threeFifthSeg = threeSeg / 5;
		float centerX4 = centerX2 + threeFifthSeg;
		p.lineTo(centerX4, blockTop);
		float centerY = blockTop - thirdSeg;
		p.lineTo(centerX4, centerY);
		float centerX5 = centerX + nineHalfSeg;
		float centerX6 = centerX5 + threeFifthSeg;
		p.lineTo(centerX6, centerY);
		p.lineTo(centerX6, blockTop);
		float centerX7 = centerX5 + segment;
		// ColorPathUtils extends the outline and returns the right edge x, which the path then
		// follows down to the base.
		float centerRight = ColorPathUtils.lineToTwiceAndOffset(p, centerX7, blockTop, centerX7, thirdTopSeg, centerX5, twoSeg);
		float centerY2 = thirdTop + twoSeg;
		p.lineTo(centerRight, centerY2);
		p.lineTo(centerRight, base);
		p.lineTo(centerLeft, base);
		canvas.drawPath(p, bodyPaint);
		// Five thick stripes, 3/5 of a segment apart (21.6 px at 1080), start at centerY2.
		for (int k = 0; k < 5; k++){
			float lineY = k * threeFifthSeg + centerY2;
			canvas.drawLine(centerX7, lineY, centerRight, lineY, thickPaint);
		}
		float antennaX2 = centerX + threeSeg + segment;
		// The tallest mast, at center + 4 segments, reaches y itself, the top of the skyline band.
		canvas.drawLine(antennaX2, mastBottom, antennaX2, y, shapePaint);

		p.reset();
		float towerLeft2 = centerX + sevenSeg - quarterSeg;
		p.moveTo(towerLeft2, base);
		// PathDrawUtils returns the x of the tower's stepped crown. The steps that follow are
		// built from it.
		float towerX2 = PathDrawUtils.lineToAndOffset(towerTop, threeFifthSeg, p, towerLeft2, centerX, sixSeg);
		p.lineTo(towerX2, towerTop - threeHalfSeg + fifthSeg);
		float towerTop2 = towerTop - threeSeg;
		p.lineTo(towerX2, towerTop2);
		float towerX3 = towerX2 + thirdSeg;
		p.lineTo(towerX3, towerTop2);
		float towerY3 = towerTop2 - thirdSeg;
		p.lineTo(towerX3, towerY3);
		float towerX4 = towerX2 + twoThirdSeg;
		p.lineTo(towerX4, towerY3);
		float towerY4 = towerTop2 - twoThirdSeg;
		p.lineTo(towerX2 + threeQuarterSeg, towerY4);
		float towerX5 = towerX2 + segment;
		p.lineTo(towerX5, towerY4);
		float towerY5 = towerTop2 - segment;
		p.lineTo(towerX5, towerY5);
		float towerX6 = towerX2 + threeHalfSeg;
		p.lineTo(towerX6, towerY5);
		p.lineTo(towerX6, towerY4);
		float towerX7 = towerX2 + threeSeg;
		float towerRight2 = ColorPathUtils.lineToTwiceAndOffset(p, towerX7, towerY4, towerX7, towerTop, towerX2, fiveHalfSeg);
		p.lineTo(towerRight2, towerTop);
		p.lineTo(towerRight2, towerTop);
		p.lineTo(towerRight2, base);
		p.lineTo(towerLeft2, base);
		canvas.drawPath(p, bodyPaint);
		// Hatch lines run from each crown step across to towerX7, one line per step level.
		canvas.drawLine(towerX4, towerY4, towerX7, towerY4, hatchPaint);
		canvas.drawLine(towerX3, towerY3, towerX7, towerY3, hatchPaint);
		canvas.drawLine(towerX2, towerTop2, towerX7, towerTop2, hatchPaint);

		p.reset();
		// A plain slab from rightY (a third of a segment below towerTop) down to the base.
		float slabLeft = centerX + eightSeg + segment - fifthSeg;
		p.moveTo(slabLeft, base);
		p.lineTo(slabLeft, rightY);
		float slabX = 11 * segment + centerX + segment;
		float slabRight = slabX - fifthSeg;
		p.lineTo(slabRight, rightY);
		p.lineTo(slabRight, base);
		canvas.drawPath(p, bodyPaint);
		float slabLineX = slabLeft + fifthSeg;
		float slabLineY = towerTop + halfSeg;
		float slabLineX2 = slabLeft + thirdSeg;
		float slabLineEnd = slabLineX2 + halfSeg;
		// The slab's hatched window rows are grouped by offsets from towerTop. In each group, rows
		// are half a segment apart.
		canvas.drawLine(slabLineX, slabLineY, slabLineEnd, slabLineY, hatchPaint);
		for (int k = 0; k < 4; k++){
			float lineY = k * halfSeg + rowY;
			canvas.drawLine(slabLineX, lineY, slabLineEnd, lineY, hatchPaint);
		}
		for (int k = 0; k < 2; k++){
			float lineY = k * halfSeg + (towerTop + sevenHalfSeg);
			canvas.drawLine(slabLineX, lineY, slabLineEnd, lineY, hatchPaint);
		}
		for (int k = 0; k < 5; k++){
			float lineY = k * halfSeg + (towerTop + fiveSeg);
			canvas.drawLine(slabLineX, lineY, slabLineX2 + threeFifthSeg, lineY, hatchPaint);
		}
		for (int k = 0; k < 3; k++){
			// This column is recomputed on every pass but does not depend on k.
			float lineX = centerX + nineSeg + segment - fifthSeg;
			float lineY = k * halfSeg + slabLineY;
			canvas.drawLine(lineX + fifthSeg, lineY, lineX + thirdSeg + halfSeg, lineY, hatchPaint);
		}
		for (int k = 0; k < 5; k++){
			float lineX = centerX + nineSeg + segment - fifthSeg;
			float lineY = k * halfSeg + (towerTop + fiveHalfSeg);
			canvas.drawLine(lineX + fifthSeg, lineY, lineX + thirdSeg + halfSeg, lineY, hatchPaint);
		}
		for (int k = 0; k < 2; k++){
			float lineX = centerX + nineSeg + segment - fifthSeg;
			float lineY = k * halfSeg + (towerTop + sixSeg);
			canvas.drawLine(lineX + fifthSeg, lineY, lineX + thirdSeg + threeFifthSeg, lineY, hatchPaint);
		}
		// The slab's second window column, one segment to the right of the first.
		float tenSegCenter = centerX + tenSeg;
		float slabX2 = tenSegCenter + segment - fifthSeg;
		float slabLineX3 = slabX2 + fifthSeg;
		float slabLineX4 = slabX2 + thirdSeg;
		float slabLineEnd2 = slabLineX4 + halfSeg;
		canvas.drawLine(slabLineX3, slabLineY, slabLineEnd2, slabLineY, hatchPaint);
		for (int k = 0; k < 4; k++){
			float lineY = k * halfSeg + rowY;
			canvas.drawLine(slabLineX3, lineY, slabLineEnd2, lineY, hatchPaint);
		}
		for (int k = 0; k < 2; k++){
			float lineY = k * halfSeg + (towerTop + sevenHalfSeg);
			canvas.drawLine(slabLineX3, lineY, slabLineEnd2, lineY, hatchPaint);
		}
		for (int k = 0; k < 5; k++){
			float lineY = k * halfSeg + (towerTop + fiveSeg);
			canvas.drawLine(slabLineX3, lineY, slabLineX4 + threeFifthSeg, lineY, hatchPaint);
		}

		// Rightmost building
		p.reset();
		// The rightmost building starts where the slab's right edge sits (slabX).
		p.moveTo(slabX, base);
		p.lineTo(slabX, towerTop);
		float lastX = tenSegCenter + halfSeg;
		p.lineTo(lastX, towerTop);
		float quarterTop = half / 4 + y;
		p.lineTo(lastX, quarterTop);
		float lastX2 = centerX + thirteenSeg;
		float lastX3 = lastX2 + halfSeg;
		// ColorPathUtils returns the right edge. From there the outline drops to threeFifthTop and
		// then to the base.
		float lastRight = ColorPathUtils.lineToTwiceAndOffset(p, lastX3, quarterTop + threeSeg, lastX3, threeFifthTop, lastX2, threeHalfSeg);
		p.lineTo(lastRight, threeFifthTop);
		p.lineTo(lastRight, base);
		p.lineTo(slabX, base);
		canvas.drawPath(p, bodyPaint);
		float lastX4 = lastX2 + segment;
		float lastY = towerTop + twoSeg;
		float lastY2 = towerTop + threeSeg;
		// Two thick vertical lines, one segment apart at 1044 and 1026 px when the width is 1080,
		// run from two to three segments below towerTop.
		canvas.drawLine(lastX4, lastY, lastX4, lastY2, thickPaint);
		canvas.drawLine(lastX3, lastY, lastX3, lastY2, thickPaint);
		float lastY3 = towerTop + fourSeg;
		float lastY4 = towerTop + fiveSeg;
		// Two thinner hatch lines, half a segment apart, run from four to five segments below
		// towerTop.
		canvas.drawLine(lastX2, lastY3, lastX2, lastY4, hatchPaint);
		float lastX5 = lastX2 - halfSeg;
		canvas.drawLine(lastX5, lastY3, lastX5, lastY4, hatchPaint);
	}
}
