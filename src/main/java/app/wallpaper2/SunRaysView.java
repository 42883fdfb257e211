/*
 * Paints diagonal bands and overlapping filled and outlined circles over a background from
 * colors[0], then covers the whole view with a gradient rectangle. Every shape goes through the
 * single rayPaint, whose color, stroke width and style are changed before each draw, so each shape
 * depends on the settings made just before it. The constructor only calls super, so colors, the
 * paints, rayPath, bounds, gradient, width, height and unit must hold values before onDraw runs.
 * Colors needs at least seven entries, since indices up to 6 are read.
 */
package app.wallpaper2;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.LinearGradient;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.RectF;

import java.util.LinkedList;
import java.util.List;

public final class SunRaysView extends BaseColorView {
	 /**
	  * onDraw reads indices 0 to 6.
	  */
	 public String[] colors;
	public Paint rayPaint;

	public RectF bounds;
	 public Path rayPath;
	 public Paint shaderPaint;
	public LinearGradient gradient;
	 public int width;
	public int height;
	public int unit;

	/**
	 * Returns a new list on each call; eight-digit strings parse as #AARRGGBB, six-digit ones as
	 * opaque #RRGGBB.
	 */
	@Override
	public List<String[]> getPossibleColorList()
	{
		List colorList = new LinkedList<>();

		colorList.add(new String[] { "#004080", "#FFFFFF", "#99e6ff", "#ffbf00", "#ff80bf", "#ffe6f2", "#e60073", "#00000000" });
		colorList.add(new String[] { "#438BA7", "#AAC355", "#ecb456", "#C26E3B", "#00080A09", "#000c142b", "#79C395", "#00B8254B", "#9E79C3", "#00330E42", "#00270831" });
		colorList.add(new String[] { "#AF7536", "#9DB04A", "#ecb456", "#5C9088", "#00080A09", "#000c142b", "#AB604A", "#00B8254B", "#712121", "#00330E42", "#00270831" });
		colorList.add(new String[] { "#565674", "#BCC43B", "#ecb456", "#DC4A5D", "#00080A09", "#000c142b", "#565674", "#00B8254B", "#466E51", "#00330E42", "#00270831" });
		colorList.add(new String[] { "#7F7977", "#CF5E38", "#ecb456", "#DE668C", "#00080A09", "#000c142b", "#565674", "#00B8254B", "#A06749", "#00330E42", "#00270831" });

		return colorList;
	}

	@Override
	public final boolean isActive() {
		return true;
	}

	public SunRaysView(Context context)
	{
		super(context);
	}

	@Override
	public final void onDraw(Canvas canvas)
	{
		super.onDraw(canvas);

		String[] colors = this.colors;
		canvas.drawColor(Color.parseColor(colors[0]));
		Paint rayPaint = this.rayPaint;
		rayPaint.setColor(Color.parseColor(colors[4]));
		int unit, i;
		unit = this.unit;
		rayPaint.setStrokeWidth(unit * 3);
		rayPaint.setStyle(Paint.Style.STROKE);
		Path rayPath = this.rayPath;
		// rayPath persists between frames, so without the reset each draw would add ten more bands
		// to the old ones.
		rayPath.reset();
		// Ten parallel bands run from just past the right edge to x 0, each falling by height/4
		// toward the right end; with height 1920 and unit 30 the first goes from y 960 to 480, and
		// each next starts 270 higher, so the later ones begin above the view.
		for (i = 0; i < 10; i++) {
			 rayPath.moveTo(this.width + unit, this.height / 2.0F - unit * 9 * i);
			rayPath.lineTo(0.0F, this.height / 4.0F - unit * 9 * i);
		}
		canvas.drawPath(rayPath, rayPaint);
		rayPaint.setStyle(Paint.Style.FILL);
		rayPaint.setColor(Color.parseColor(colors[4]));
		// coord is first the big circle's x, then reused as the bottom of bounds.
		float coord = this.width / 10.0F;
		// Centred at a tenth of the width with radius 70% of the width, the circle extends past
		// the left edge.
		canvas.drawCircle(coord, this.height * 50 / 100.0F, this.width * 70 / 100.0F, rayPaint);
		rayPaint.setColor(Color.parseColor(colors[2]));
		rayPaint.setStrokeWidth(0.0F);
		rayPaint.setStyle(Paint.Style.FILL);
		RectF bounds = this.bounds;

		float valueA = -this.width / 3.0F;
		float valueB = -this.height / 20.0F;
		float valueC = this.width * 60 / 100.0F;
		coord = this.height / 3.0F;
		// The oval spans x -width/3 to 60% of the width and y -height/20 to height/3; a 360-degree
		// sweep fills the whole ellipse.
		bounds.set(valueA, valueB, valueC, coord);
		canvas.drawArc(bounds, 0.0F, 360.0F, false, rayPaint);
		rayPaint.setStyle(Paint.Style.FILL);
		rayPaint.setColor(Color.parseColor(colors[5]));
		canvas.drawCircle(this.width * 85 / 100.0F, this.height * 55 / 100.0F, this.width / 3.0F, rayPaint);
		rayPaint.setColor(Color.parseColor(colors[6]));
		canvas.drawCircle(this.width * 85 / 100.0F + this.unit * 2, this.height * 55 / 100.0F + this.unit * 3, this.width / 4.0F, rayPaint);
		rayPaint.setStrokeWidth(this.unit * 2);
		rayPaint.setStyle(Paint.Style.STROKE);
		rayPaint.setColor(Color.parseColor(colors[4]));
		canvas.drawCircle(this.width / 5.0F, this.height * 32 / 100.0F, this.unit * 5, rayPaint);
		rayPaint.setStyle(Paint.Style.FILL);
		canvas.drawCircle(this.width / 2.0F, this.height * 20 / 100.0F, this.unit * 3, rayPaint);
		rayPaint.setStrokeWidth(this.unit * 2);
		rayPaint.setColor(Color.parseColor(colors[3]));
		rayPaint.setStyle(Paint.Style.STROKE);
		canvas.drawCircle(this.width / 2.0F, this.unit, this.unit * 5, rayPaint);
		rayPaint.setStyle(Paint.Style.FILL);
		canvas.drawCircle(this.width / 9.0F, this.height * 72 / 100.0F, this.unit * 3, rayPaint);
		rayPaint.setStrokeWidth(this.unit * 4);
		rayPaint.setColor(Color.parseColor(colors[0]));
		rayPaint.setStyle(Paint.Style.STROKE);
		canvas.drawCircle(this.width / 20.0F, this.height / 2.0F, this.width / 6.0F, rayPaint);
		rayPaint.setColor(Color.parseColor(colors[1]));
		rayPaint.setStyle(Paint.Style.FILL);
		// The centre lies width/2 below the bottom edge and the radius is width, so only a cap of
		// height width/2 shows: 540 pixels for width 1080.
		canvas.drawCircle(this.width / 2.0F, this.height + this.width / 2.0F, this.width, rayPaint);
		Paint shaderPaint = this.shaderPaint;
		// Drawn last, the gradient rectangle lies on top of every earlier shape.
		shaderPaint.setShader(this.gradient);
		canvas.drawRect(0.0F, 0.0F, this.width, this.height, shaderPaint);
	}
}
