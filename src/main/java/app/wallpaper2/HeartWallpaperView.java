/*
 * Draws a static heart-themed wallpaper frame. The constructor picks a seven-color palette by
 * index and turns the width into a ladder of unit lengths and paints. onDraw then paints a
 * vertical gradient background, a rotated ring holding two small arc pairs, two filled ovals and a
 * pointed path, then a caption and two batches of 40 random specks. Sizes are multiples of unit
 * (width / 80), so the picture scales with the width; height sets only the centre, the caption
 * line, the gradient and the dot area. onDraw reuses the public fields arcCenterX/Y, arcRadiusX/Y,
 * arcRadius, angleRadians, pointX, bounds and path as scratch, setting each before use.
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
import android.util.Log;

import app.badge.PathMathUtils;
import app.curve.ViewHelper;

import java.util.LinkedList;
import java.util.List;

public final class HeartWallpaperView extends PatternViewBase
{
	/**
	 * One oval reused for every drawArc call; the last half-circle leaves its box here for the
	 * path's addArc calls.
	 */
	public RectF  bounds;
	public Paint  strokePaint;
	public Paint  fillPaint;
	public float  width;
	public float  height;
	public float  textY;
	public float  radius;
	public float  arcCenterX;   //小圆弧原点X
	public float  arcCenterY;   //小圆弧原点Y
	public float  arcRadiusX;   //小圆弧半径X
	public float  arcRadiusY;   //小圆弧半径Y
	public float  halfUnit;     //半个单位长度
	public float  unit;         //单位长度
	public float  doubleUnit;   //2个单位长度
	public float  tripleUnit;   //3个单位长度
	public float  quadUnit;     //4个单位长度
	public float  armLength;    //拟箭画弧的长度
	public float  strokeWidth;  //画心形的笔画宽度
	public float  smallOffset;  //小偏移
	public float  offset;       //偏移
	/**
	 * Reused for the arrow path, the caption baseline and the dot strokes, and reset before each
	 * of these uses.
	 */
	public Path   path;
	public float  centerX;      //当前中心X
	public float  centerY;      //当前中心Y
	public double angleRadians; //弧度
	public float  arcRadius;   //弧度半径
	public float  pointX;      //点X
	public String[] colors;
	/**
	 * Set at the start of onDraw and compared with the end time in the frame-time log line.
	 */
	public long lastFrameTime;

	@Override
	public final boolean isActive()
	{
		return true;
	}

	public HeartWallpaperView(final Context context, final int w, final int h, final int curViewIdx)
	{
		super(context);
		// When both sizes are zero the constructor returns here, leaving colors, the paints,
		// bounds and path null, and onDraw reads all of them.
		if (w == 0 && h == 0)
			return;
		// An index outside the palette list falls back to palette 0; e.g. curViewIdx 7 with four
		// palettes uses the first one.
		List<String[]> colorList = getPossibleColorList();
		if (colorList != null && curViewIdx >= 0 && curViewIdx < colorList.size())
			this.colors = colorList.get(curViewIdx);
		else
			this.colors = colorList.get(0);
		this.width  = w;
		this.height = h;

		// width is a float, so this is float division. For width 800: unit 10, doubleUnit 20,
		// tripleUnit 30, quadUnit 40, armLength 27.5, strokeWidth 15, halfUnit 5, radius 200,
		// offset about 133.3, smallOffset about 57.1.
		this.unit = this.width / 80;
		this.doubleUnit = unit * 2;
		this.tripleUnit = unit * 3;
		this.quadUnit = unit * 4;
		this.armLength = this.unit * 11 / 4;
		this.strokeWidth = this.tripleUnit / 2;
		this.halfUnit = unit / 2;
		this.radius = this.width / 4;
		this.offset = this.width / 6;
		this.smallOffset = this.width / 14;
		this.textY = this.height / 4;
		this.centerX = this.width / 2;
		this.centerY = this.height / 2;

		// Shared by every stroke, fill and text draw in onDraw; its round cap is never changed, so
		// the one-pixel dot segments come out as rounded specks.
		this.strokePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
		this.strokePaint.setDither(true);
		this.strokePaint.setColor(Color.parseColor(this.colors[0]));
		this.strokePaint.setStrokeWidth(2);
		this.strokePaint.setStrokeJoin(Paint.Join.ROUND);
		this.strokePaint.setStrokeCap(Paint.Cap.ROUND);
		this.strokePaint.setTextAlign(Paint.Align.CENTER);
		this.strokePaint.setPathEffect(new CornerPathEffect(20));
		this.strokePaint.setTextSize(8 * unit);
		this.fillPaint = new Paint();
		this.fillPaint.setDither(true);// 获取跟清晰的图像采样
		this.fillPaint.setStyle(Paint.Style.FILL);// 设置填充
		// Vertical gradient from colors[5] at the top edge to colors[6] at the bottom, clamped
		// beyond; only the background rectangle uses fillPaint.
		final Shader mShader = new LinearGradient(this.centerX, 0, this.centerX, this.height, new int[]
				{
						Color.parseColor(this.colors[5]),
						Color.parseColor(this.colors[6]),
				}, new float[]
				{
						0, 1
				}, Shader.TileMode.CLAMP);
		this.fillPaint.setShader(mShader);

		this.bounds = new RectF();
		this.path = new Path();
	}

	@Override
	public final void onDraw(Canvas canvas)
	{
		super.onDraw(canvas);

		long startTime       = System.currentTimeMillis();
		this.lastFrameTime = startTime;
		this.strokePaint.setStyle(Paint.Style.FILL);
		this.strokePaint.setColor(Color.parseColor(this.colors[1]));
		canvas.drawRect(new RectF(0, 0, this.width, this.height), this.fillPaint);
		this.strokePaint.setStyle(Paint.Style.STROKE);
		//先在画布中间画一个大圆
		canvas.save();
		// Everything until the matching restore is turned 20 degrees clockwise about the view
		// centre.
		canvas.rotate(20, this.centerX, this.centerY);
		// The centre is kept locally because centerX/centerY are overwritten by the dot loops
		// later in the frame.
		float cX = this.centerX;
		float cY = this.centerY;
		this.strokePaint.setStyle(Paint.Style.STROKE);
		this.strokePaint.setStrokeWidth(strokeWidth);
		this.strokePaint.setColor(Color.parseColor(this.colors[1]));
		this.arcRadiusX = this.radius;
		this.arcRadiusY = this.radius;
		this.bounds.set(cX - this.arcRadiusX, cY - this.arcRadiusY, cX + this.arcRadiusX, cY
				+ this.arcRadiusY);
		// A 360-degree sweep closes the ring: radius 200 with a 15 px stroke at width 800.
		canvas.drawArc(this.bounds, 0, 360, false, this.strokePaint);
		//画两个小圆
		this.strokePaint.setStrokeWidth(2);
		// Left pair is centred offset - halfUnit left of cX and tripleUnit above cY, inside a
		// further 70-degree turn about that point; the nested save keeps this turn away from the
		// right pair.
		this.arcCenterX = cX - offset + halfUnit;
		this.arcCenterY = cY - tripleUnit;
		canvas.save();
		canvas.rotate(70, arcCenterX, arcCenterY);
		this.arcRadiusX = this.arcRadiusY = this.doubleUnit;
		this.strokePaint.setStrokeWidth(this.unit);
		this.strokePaint.setStyle(Paint.Style.STROKE);
		this.strokePaint.setColor(Color.parseColor(this.colors[1]));
		this.bounds.set(arcCenterX - arcRadiusX, arcCenterY - arcRadiusY, arcCenterX + arcRadiusX,
				arcCenterY + arcRadiusY);
		canvas.drawArc(this.bounds, 120, 120, false, this.strokePaint);
		// The second left arc moves halfUnit further left and uses an oval unit wide and
		// doubleUnit tall in colors[4]; its 360-degree sweep draws the whole ellipse.
		this.arcCenterX = cX - offset;
		this.arcRadiusX = unit;
		this.arcRadiusY = doubleUnit;
		this.strokePaint.setColor(Color.parseColor(this.colors[4]));
		this.bounds.set(arcCenterX - arcRadiusX, arcCenterY - arcRadiusY, arcCenterX + arcRadiusX,
				arcCenterY + arcRadiusY);
		canvas.drawArc(this.bounds, 140, 360, false, this.strokePaint);
		canvas.restore();
		// Right pair mirrors the left with a -70 degree turn; its arcs start at -60 and -40
		// instead of 120 and 140, and the ellipse sweeps only 180 degrees.
		this.arcCenterX = cX + offset - halfUnit;
		this.arcCenterY = cY - tripleUnit;
		canvas.save();
		canvas.rotate(-70, arcCenterX, arcCenterY);
		this.arcRadiusX = this.arcRadiusY = this.doubleUnit;
		this.strokePaint.setColor(Color.parseColor(this.colors[1]));
		this.bounds.set(arcCenterX - arcRadiusX, arcCenterY - arcRadiusY, arcCenterX + arcRadiusX,
				arcCenterY + arcRadiusY);
		canvas.drawArc(this.bounds, -60, 120, false, this.strokePaint);
		this.arcCenterX = cX + offset;
		this.arcRadiusX = unit;
		this.arcRadiusY = doubleUnit;
		this.strokePaint.setColor(Color.parseColor(this.colors[4]));
		this.bounds.set(arcCenterX - arcRadiusX, arcCenterY - arcRadiusY, arcCenterX + arcRadiusX,
				arcCenterY + arcRadiusY);
		canvas.drawArc(this.bounds, -40, 180, false, this.strokePaint);
		canvas.restore();
		//画箭头
		//箭头圆心
		this.arcCenterX = cX - quadUnit;
		this.arcCenterY = cY - smallOffset;
		this.arcRadiusX = strokeWidth;
		this.arcRadiusY = armLength;
		//先画一个小圆
		this.strokePaint.setStyle(Paint.Style.FILL);//设置填满
		this.strokePaint.setColor(Color.parseColor(this.colors[1]));
		this.bounds.set(arcCenterX - arcRadiusX, arcCenterY - arcRadiusY, arcCenterX + arcRadiusX,
				arcCenterY + arcRadiusY);
		canvas.drawArc(this.bounds, 0, 360, false, this.strokePaint);
		//右侧小圆
		this.arcCenterX = cX + quadUnit;
		this.strokePaint.setColor(Color.parseColor(this.colors[1]));
		this.bounds.set(arcCenterX - arcRadiusX, arcCenterY - arcRadiusY, arcCenterX + arcRadiusX,
				arcCenterY + arcRadiusY);
		canvas.drawArc(this.bounds, 0, 360, false, this.strokePaint);
		//下方笔画圆
		this.arcCenterX = cX;
		this.arcCenterY = cY - quadUnit;
		this.arcRadiusX = this.arcRadiusY = this.offset;
		this.strokePaint.setStyle(Paint.Style.STROKE);
		this.strokePaint.setStrokeWidth(unit);
		this.strokePaint.setColor(Color.parseColor(this.colors[1]));
		this.bounds.set(cX - arcRadiusX, arcCenterY - arcRadiusY, cX + arcRadiusX, arcCenterY
				+ arcRadiusY);
		canvas.drawArc(this.bounds, 0, 180, false, this.strokePaint);
		this.bounds.set(cX - arcRadiusX, arcCenterY - arcRadiusY, cX + arcRadiusX, arcCenterY
				+ arcRadiusY - unit);
		canvas.drawArc(this.bounds, 0, 180, false, this.strokePaint);
		//弧度半径是偏移值，就是偏移的弦长相当于半径为offset的的圆的其中的一段弧
		this.arcRadius = this.offset;
		this.path.reset();
		//第一段真正的弧，不用管角度
		this.path.addArc(this.bounds, 30, 0);
		this.path.addArc(this.bounds, 60, 0);
		this.strokePaint.setStyle(Paint.Style.STROKE);
		//30度对应的弧度
		this.angleRadians = 0.5235987755982988;
		this.pointX = (float) ViewHelper.cosWeighted(angleRadians, this.arcRadius, (double)
				this.arcCenterX);
		float pointY = (float) ViewHelper.sinWeighted(angleRadians, this.arcRadius, (double)
				this.arcCenterY);
		this.path.moveTo(this.pointX, pointY);
		//这样就画好第一条直线
		this.arcRadius = (this.radius - doubleUnit);
		//32度
		this.angleRadians = 0.5585053606381855;
		this.pointX = (float) ViewHelper.cosWeighted(angleRadians, this.arcRadius, (double)
				this.arcCenterX);
		pointY = (float) ViewHelper.sinWeighted(angleRadians, this.arcRadius, (double)
				this.arcCenterY);
		this.path.lineTo(this.pointX, pointY);
		this.arcRadius = this.radius;
		//45度
		this.angleRadians = 0.7853981633974483;
		this.pointX = (float) ViewHelper.cosWeighted(angleRadians, this.arcRadius, (double)
				this.arcCenterX);
		pointY = (float) ViewHelper.sinWeighted(angleRadians, this.arcRadius, (double)
				this.arcCenterY);
		this.path.lineTo(this.pointX, pointY);
		this.arcRadius = (this.radius - doubleUnit);
		//57度
		this.angleRadians = 0.9948376736367678;
		this.pointX = (float) ViewHelper.cosWeighted(angleRadians, this.arcRadius, (double)
				this.arcCenterX);
		pointY = (float) ViewHelper.sinWeighted(angleRadians, this.arcRadius, (double)
				this.arcCenterY);
		this.path.lineTo(this.pointX, pointY);
		this.arcRadius = this.offset;
		//60度
		this.angleRadians = 1.0471975511965976;
		this.pointX = (float) ViewHelper.cosWeighted(angleRadians, this.arcRadius, (double)
				this.arcCenterX);
		pointY = (float) ViewHelper.sinWeighted(angleRadians, this.arcRadius, (double)
				this.arcCenterY);
		this.path.lineTo(this.pointX, pointY);
		this.arcRadius = this.offset;
		//45度
		this.angleRadians = 0.7853981633974483;
		this.pointX = (float) ViewHelper.cosWeighted(angleRadians, this.arcRadius, (double)
				this.arcCenterX);
		pointY = (float) ViewHelper.sinWeighted(angleRadians, this.arcRadius, (double)
				this.arcCenterY);
		// A separate subpath: one segment at 45 degrees, with the radius going from offset out to
		// offset + tripleUnit.
		this.path.moveTo(this.pointX, pointY);
		this.arcRadius = this.offset + tripleUnit;
		this.angleRadians = 0.7853981633974483;
		this.pointX = (float) ViewHelper.cosWeighted(angleRadians, this.arcRadius, (double)
				this.arcCenterX);
		pointY = (float) ViewHelper.sinWeighted(angleRadians, this.arcRadius, (double)
				this.arcCenterY);
		this.path.lineTo(this.pointX, pointY);
		// Stroked unit wide in colors[1], still inside the 20-degree turn.
		canvas.drawPath(this.path, this.strokePaint);
		// Ends the 20-degree turn; the caption and dots are drawn upright.
		canvas.restore();
		// The caption uses FILL with no path effect, text size 8 * unit and centre alignment from
		// the constructor, still in colors[1].
		this.strokePaint.setPathEffect(null);
		this.strokePaint.setStrokeWidth(4);
		this.strokePaint.setStyle(Paint.Style.FILL);
		this.path.reset();
		// A horizontal line across the full width at textY; centre alignment places the caption at
		// its middle.
		this.path.moveTo(0, this.textY);
		this.path.lineTo(this.width, this.textY);
		canvas.drawTextOnPath("Be happy", this.path, 0, 0, this.strokePaint);
		this.path.reset();
		this.strokePaint.setColor(Color.parseColor(this.colors[2]));
		this.strokePaint.setStyle(Paint.Style.STROKE);
		// Each pass adds a one-pixel vertical segment as its own subpath, so one drawPath paints
		// 40 specks in colors[2] at width 4. Positions come from PathMathUtils.randomInt with the
		// view size, using centerX/centerY as scratch.
		for (int i = 0; i < 40; i++)
		{
			this.centerX = PathMathUtils.randomInt((int) this.width);
			this.centerY = PathMathUtils.randomInt((int) this.height);
			this.path.moveTo(this.centerX, this.centerY);
			this.path.lineTo(this.centerX, this.centerY+1);
		}
		canvas.drawPath(this.path, this.strokePaint);
		this.path.reset();
		this.strokePaint.setColor(Color.parseColor(this.colors[3]));
		// The second batch of 40 uses colors[3] and goes to DrawUtils.drawAndStartText with the
		// paint and a label, not to a direct drawPath.
		for (int i = 0; i < 40; i++)
		{
			this.centerX = PathMathUtils.randomInt((int) this.width);
			this.centerY = PathMathUtils.randomInt((int) this.height);
			this.path.moveTo(this.centerX, this.centerY);
			this.path.lineTo(this.centerX, this.centerY+1);
		}
		// Puts back the centre the loops overwrote; the next onDraw reads centerX/centerY as the
		// rotation pivot and as cX/cY.
		this.centerX = cX;
		this.centerY = cY;
		StringBuilder debugText = DrawUtils.drawAndStartText(canvas, this.path, this.strokePaint, "WallPaper3_Time: ");
		// Logs, under tag "time", the string that PathMathUtils.appendDifference builds from the
		// end time, lastFrameTime and the builder returned above.
		Log.d("time", PathMathUtils.appendDifference(System.currentTimeMillis(), lastFrameTime, debugText));
	}

	@Override
	public List<String[]> getPossibleColorList()
	{
		// Four palettes of seven entries. Slots 0 to 4 are equal in all of them, and only the
		// gradient pair at 5 and 6 differs. Slot 0 is the initial stroke color, 1 the ring, arrow
		// and caption, 2 and 3 the two dot batches, and 4 the small inner ellipses.
		LinkedList<String[]> colorList = new LinkedList<String[]>();
		colorList.add(new String[]{"#FF0065", "#000000", "#368FD5", "#80FF0065", "#00000000", "#FFDBE6F6", "#FFC5796D"});
		colorList.add(new String[]{"#FF0065", "#000000", "#368FD5", "#80FF0065", "#00000000", "#43cea2", "#185a9d"});
		colorList.add(new String[]{"#FF0065", "#000000", "#368FD5", "#80FF0065", "#00000000", "#F9D423", "#FF4E50"});
		colorList.add(new String[]{"#FF0065", "#000000", "#368FD5", "#80FF0065", "#00000000", "#F8CDDA", "#1D2B64"});
		return colorList;
	}

}
