/*
 * Draws a static fan of straight lines on black. The constructor resolves a color set, spacing and
 * two 2 px stroke paints. onDraw draws eight families of lines: four start at points spaced along
 * the top edge and meet at fixed points on the right edge, and four start along the bottom edge
 * and meet at points on the left edge. Small circles mark three heights. Nothing changes between
 * frames, so each onDraw repeats the same picture.
 */
package app.wallpaper2;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.CornerPathEffect;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.RectF;

import java.util.LinkedList;
import java.util.List;

// 线形图案
public final class LinePatternView extends PatternViewBase
{
	/**
	 * Six color strings in #AARRGGBB form. Only colors[0] is read, as the line and dot color, so the other
	 * five entries have no effect on what is drawn.
	 */
	public final String[] colors;

	public final Paint dotPaint;
	public final Paint linePaint;

	public final float width;
	public final float height;
	/**
	 * Gap between line start points, width / 30; e.g. width 1080 gives 36.
	 */
	public final float spacing;

	@Override
	public final boolean isActive()
	{
		return true;
	}

	public LinePatternView(final int width, final int height, final int colorType, final Context context, String singleColor)
	{
		super(context);

		// -1 表示使用传入的单一颜色
		if (colorType == -1 && singleColor != null)
		{
			this.colors = new String[]
					{"#26" + singleColor,
							"#33" + singleColor,
							"#4D" + singleColor,
							"#66" + singleColor,
							"#40" + singleColor,
							"#80" + singleColor};
		} else
		{
			List<String[]> colorList = getPossibleColorList();
			// An out-of-range colorType uses palette 0.
			if (colorList != null && colorType >= 0 && colorType < colorList.size())
			{
				this.colors = colorList.get(colorType);
			} else
			{
				this.colors = colorList.get(0);
			}
		}
		this.width = width;
		this.height = height;
		this.spacing = this.width / 30;
		dotPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
		dotPaint.setDither(true);
		dotPaint.setColor(Color.parseColor(colors[0]));// 设置画笔颜色
		// 只限于 Stroke 画笔
		dotPaint.setStrokeWidth(2);
		dotPaint.setStyle(Paint.Style.STROKE);// 设置非填充
		dotPaint.setStrokeJoin(Paint.Join.ROUND);// 设置线条样式
		dotPaint.setStrokeCap(Paint.Cap.ROUND);// 设置线条头样式
		linePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
		linePaint.setDither(true);
		linePaint.setColor(Color.parseColor(colors[0]));// 设置画笔颜色
		linePaint.setStrokeWidth(2);
		linePaint.setStyle(Paint.Style.STROKE);// 设置非填充
		linePaint.setStrokeJoin(Paint.Join.ROUND);// 设置线条样式
		linePaint.setStrokeCap(Paint.Cap.ROUND);// 设置线条头样式
		linePaint.setPathEffect(new CornerPathEffect(100));
		Paint strokePaint = new Paint(Paint.ANTI_ALIAS_FLAG); // 画笔
		strokePaint.setDither(true);
		strokePaint.setColor(Color.parseColor(colors[0]));    // 设置画笔颜色
		strokePaint.setStrokeWidth(2); // 只限于 Stroke 画笔
		strokePaint.setStyle(Paint.Style.STROKE); // 设置非填充
		strokePaint.setStrokeJoin(Paint.Join.ROUND); // 设置线条样式
		strokePaint.setStrokeCap(Paint.Cap.ROUND); // 设置线条头样式
		strokePaint.setPathEffect(new CornerPathEffect(100));
		final Path mPath = new Path();
		final RectF mRectF = new RectF();
	}

	@Override
	public final void onDraw(Canvas canvas)
	{
		super.onDraw(canvas);

		long startTime = System.currentTimeMillis();
		// Black is painted first, so nothing from an earlier frame shows through.
		canvas.drawColor(Color.BLACK);
        /*
         * 这个类是个很直接的类，这个类不做变形，不做动画效果，最原始简单的绘图
         */
		for (int i = 0; i < width; i += (int) spacing)
		{
			canvas.drawLine(i, 0, width, height / 4, linePaint);
			canvas.drawCircle(i, height / 4, spacing / 5, dotPaint);
		}
		// Same fan meeting the middle of the right edge, with the circles at half height.
		for (int i = 0; i < width; i += (int) spacing)
		{
			canvas.drawLine(i, 0, width, height / 2, linePaint);
			canvas.drawCircle(i, height / 2, spacing / 5, dotPaint);
		}
		for (int i = 0; i < width; i += (int) spacing)
		{
			canvas.drawLine(i, 0, width, 3 * height / 4, linePaint);
			canvas.drawCircle(i, 3 * height / 4, spacing / 5, dotPaint);
		}
		// The fourth top fan meets the bottom-right corner and draws no circles.
		for (int i = 0; i < width; i += (int) spacing)
			canvas.drawLine(i, 0, width, height, linePaint);
		// Bottom fans count i down from width, so x = width - i runs 0, 36, …, 1044 at width 1080,
		// mirroring the top starts. They meet at the top-left corner, then at height/4, height/2
		// and 3·height/4 on the left edge.
		for (int i = (int) width; i > 0; i -= (int) spacing)
			canvas.drawLine(width - i, height, 0, 0, linePaint);
		for (int i = (int) width; i > 0; i -= (int) spacing)
			canvas.drawLine(width - i, height, 0, height / 4, linePaint);
		for (int i = (int) width; i > 0; i -= (int) spacing)
			canvas.drawLine(width - i, height, 0, height / 2, linePaint);
		for (int i = (int) width; i > 0; i -= (int) spacing)
			canvas.drawLine(width - i, height, 0, 3 * height / 4, linePaint);
		return;
	}

	@Override
	public List<String[]> getPossibleColorList()
	{
		// Twenty palettes, each one RGB value with alpha prefixes 26, 33, 4D, 66, 40 and 80, the
		// same prefixes the constructor uses for a single color.
		LinkedList<String[]> colorList = new LinkedList<String[]>();
		colorList.add(new String[]{"#26FF0000", "#33FF0000", "#4DFF0000", "#66FF0000", "#40FF0000", "#80FF0000"});
		colorList.add(new String[]{"#26FFCD02", "#33FFCD02", "#4DFFCD02", "#66FFCD02", "#40FFCD02", "#80FFCD02"});
		colorList.add(new String[]{"#260BD318", "#330BD318", "#4D0BD318", "#660BD318", "#400BD318", "#800BD318"});
		colorList.add(new String[]{"#2687CEFA", "#3387CEFA", "#4D87CEFA", "#6687CEFA", "#4087CEFA", "#8087CEFA"});
		colorList.add(new String[]{"#2601FDD7", "#3301FDD7", "#4D01FDD7", "#6601FDD7", "#4001FDD7", "#8001FDD7"});
		colorList.add(new String[]{"#26FF2D55", "#33FF2D55", "#4DFF2D55", "#66FF2D55", "#40FF2D55", "#80FF2D55"});
		colorList.add(new String[]{"#26C86EDF", "#33C86EDF", "#4DC86EDF", "#66C86EDF", "#40C86EDF", "#80C86EDF"});
		colorList.add(new String[]{"#26808000", "#33808000", "#4D808000", "#66808000", "#40808000", "#80808000"});
		colorList.add(new String[]{"#26F0A30A", "#33F0A30A", "#4DF0A30A", "#66F0A30A", "#40F0A30A", "#80F0A30A"});
		colorList.add(new String[]{"#26A04000", "#33A04000", "#4DA04000", "#66A04000", "#40A04000", "#80A04000"});
		colorList.add(new String[]{"#26CCCCCC", "#33CCCCCC", "#4DCCCCCC", "#66CCCCCC", "#40CCCCCC", "#80CCCCCC"});
		colorList.add(new String[]{"#2676608A", "#3376608A", "#4D76608A", "#6676608A", "#4076608A", "#8076608A"});
		colorList.add(new String[]{"#2687794E", "#3387794E", "#4D87794E", "#6687794E", "#4087794E", "#8087794E"});
		colorList.add(new String[]{"#26D80073", "#33D80073", "#4DD80073", "#66D80073", "#40D80073", "#80D80073"});
		colorList.add(new String[]{"#266D8764", "#336D8764", "#4D6D8764", "#666D8764", "#406D8764", "#806D8764"});
		colorList.add(new String[]{"#26825A2C", "#33825A2C", "#4D825A2C", "#66825A2C", "#40825A2C", "#80825A2C"});
		colorList.add(new String[]{"#264d79ff", "#334d79ff", "#4D4d79ff", "#664d79ff", "#404d79ff", "#804d79ff"});
		colorList.add(new String[]{"#26ff6600", "#33ff6600", "#4Dff6600", "#66ff6600", "#40ff6600", "#80ff6600"});
		colorList.add(new String[]{"#266A00FF", "#336A00FF", "#4D6A00FF", "#666A00FF", "#406A00FF", "#806A00FF"});
		colorList.add(new String[]{"#261BA1E2", "#331BA1E2", "#4D1BA1E2", "#661BA1E2", "#401BA1E2", "#801BA1E2"});
		return colorList;
	}
}
