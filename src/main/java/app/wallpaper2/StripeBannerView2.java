/*
 * Draws a flat banner: a full background, two sloped bands hanging from the top edge with thin
 * contrast strips along their lower edges, a ring cut from a large circle centred off-screen to
 * the left, and a bordered triangle pointing down from the top centre. The constructor picks a
 * palette and stores the size. onDraw paints each layer in order with one reused path and paint,
 * so later layers cover earlier ones.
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

public final class StripeBannerView2 extends PatternViewBase {

	public final int width;
	public final int height;
	
	/**
	 * Four colour strings. onDraw reads indices 0 to 3, and every palette below has exactly four
	 * entries.
	 */
	public final String[] colors;
	/**
	 * One sixtieth of the width, e.g. 18 for 1080 pixels. It sets the ring thickness and the
	 * triangle border.
	 */
	public final int strokeWidth;
	public final Path path;
	public final Paint paint;
	
	@Override
	public final boolean isActive(){
		return true;
	}
	public StripeBannerView2(Context context, int inputWidth, int inputHeight, int i)
	{
		super(context);

		// Fall back to the first palette when the index is out of range
		List<String[]> l = getPossibleColorList();
		if (l == null || 0 > i  || i >= l.size()) {
			colors = l.get(0);
		} else {
			colors = l.get(i);
		}

		path = new Path();

		Paint fillPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
		fillPaint.setStyle(Paint.Style.FILL);
		fillPaint.setColor(0xff000000);

		paint = new Paint(Paint.ANTI_ALIAS_FLAG);
		paint.setStyle(Paint.Style.FILL);
		paint.setColor(0xffffffff);

		Paint shinePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
		shinePaint.setStyle(Paint.Style.FILL);
		shinePaint.setColor(Color.parseColor("#26ffffff"));

		Paint bluePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
		bluePaint.setStyle(Paint.Style.FILL);
		// strokeWidth is not assigned yet at this point, so it is still 0
		bluePaint.setStrokeWidth(0);
		bluePaint.setColor(Color.parseColor("#000000"));
		CornerPathEffect ef = new CornerPathEffect(inputWidth/6);
		bluePaint.setPathEffect(ef);

		width = inputWidth;
		height = inputHeight;
		strokeWidth = inputWidth/60;
		new RectF();
	}
	
	@Override
	public List<String[]> getPossibleColorList()
	{
		List<String[]> l = new LinkedList<String[]>();
		l.add(new String[]{
				"#f99300",
				"#29383b",
				"#182626",
				"#314249",
			}
		);
		l.add(new String[]{
				"#12EAD9",
				"#29383b",
				"#182626",
				"#314249",
			}
		);
		l.add(new String[]{
				"#CC3939",
				"#29383b",
				"#182626",
				"#314249",
			}
		);
		l.add(new String[]{
				"#54CD9B",
				"#29383b",
				"#182626",
				"#314249",
			}
		);
		l.add(new String[]{
				"#8ABC7D",
				"#29383b",
				"#182626",
				"#314249",
			}
		);
		l.add(new String[]{
				"#A1C4DD",
				"#29383b",
				"#182626",
				"#314249",
			}
		);
		l.add(new String[]{
				"#4065A5",
				"#29383b",
				"#182626",
				"#314249",
			}
		);
		l.add(new String[]{
				"#A540A3",
				"#29383b",
				"#182626",
				"#314249",
			}
		);
		return l;
	}

	@Override
	public final void onDraw(Canvas canvas) {
		super.onDraw(canvas);

		final int width_6 = width/3;
		
		paint.setColor(Color.parseColor(colors[0]));
    	// Each shape resets the shared path first; otherwise earlier outlines would be filled
    	// again in the new colour.
    	path.reset();
    	path.moveTo(0, 0);
    	path.lineTo(width, 0);
    	path.lineTo(width, height);
    	path.lineTo(0, height);
    	path.lineTo(0, 0);
    	canvas.drawPath(path, paint);
    	
    	// Band from the top down to height/4 on the left and height/3 on the right. The band drawn
    	// next is height/80 shorter, leaving a thin colors[2] strip along the slope. For height
    	// 1920 the band ends at 480 and 640, and the strip is 24 pixels.
    	paint.setColor(Color.parseColor(colors[2]));
    	path.reset();
    	path.moveTo(0, 0);
    	path.lineTo(width, 0);
    	path.lineTo(width, height/3);
    	path.lineTo(0, height/4);
    	path.lineTo(0, 0);
    	canvas.drawPath(path, paint);
    	
    	paint.setColor(Color.parseColor(colors[1]));
    	path.reset();
    	path.moveTo(0, 0);
    	path.lineTo(width, 0);
    	path.lineTo(width, height/3 - height/80);
    	path.lineTo(0, height/4 - height/80);
    	path.lineTo(0, 0);
    	canvas.drawPath(path, paint);

    	// The circle is centred half a width left of the screen with radius width, so only its
    	// right half shows, reaching x = width/2 at y = height/3. The inner circle is 2 *
    	// strokeWidth smaller, leaving a ring 36 pixels thick for strokeWidth 18. The band drawn
    	// next covers part of it near the top.
    	int center_x = -width/2;
    	int center_y = height/3;
    	paint.setColor(Color.parseColor(colors[2]));
    	canvas.drawCircle(center_x, center_y, width, paint);
    	paint.setColor(Color.parseColor(colors[1]));
    	canvas.drawCircle(center_x, center_y, width - 2 * strokeWidth, paint);
    	
    	// Shorter band ending at height/6 on the left and height/4 on the right, with its own
    	// height/80 strip, this time colors[0] showing under colors[3].
    	paint.setColor(Color.parseColor(colors[0]));
    	path.reset();
    	path.moveTo(0, 0);
    	path.lineTo(width, 0);
    	path.lineTo(width, height/4);
    	path.lineTo(0, height/6);
    	path.lineTo(0, 0);
    	canvas.drawPath(path, paint);
    	
    	paint.setColor(Color.parseColor(colors[3]));
    	path.reset();
    	path.moveTo(0, 0);
    	path.lineTo(width, 0);
    	path.lineTo(width, height/4 - height/80);
    	path.lineTo(0, height/6 - height/80);
    	path.lineTo(0, 0);
    	canvas.drawPath(path, paint);

    	// Triangle from both top corners down to the centre at 27% of the height (518 for height
    	// 1920). The colors[0] triangle drawn next is inset by strokeWidth at the corners and
    	// raised by it at the tip, leaving a colors[2] border.
    	paint.setColor(Color.parseColor(colors[2]));
    	path.reset();
    	path.moveTo(0, 0);
    	path.lineTo(width, 0);
    	path.lineTo(width/2, height * 27 / 100);
    	path.lineTo(0, 0);
    	canvas.drawPath(path, paint);


    	paint.setColor(Color.parseColor(colors[0]));
    	path.reset();
    	path.moveTo(strokeWidth, 0);
    	path.lineTo(width - strokeWidth, 0);
    	path.lineTo(width/2, height * 27 / 100 - strokeWidth);
    	path.lineTo(strokeWidth, 0);
    	canvas.drawPath(path, paint);
	}

}
