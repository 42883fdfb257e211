/*
 * Draws a launcher icon cell as a squircle outline in the theme colour, built from four quadratic
 * curves. Inside it goes a centred app icon or, for a folder item, up to four small icons from the
 * start of its list, then an optional label and a red count badge. computeLayout derives all sizes
 * from config.width, including the stroke and corner values that shape the outline, and fills four
 * drawable slots. The constructor and bindAppInfo run it, and onDraw reads the results. List index
 * 0 to 3 fixes each mini icon's slot, position and readiness check.
 */
package app.badge2;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.drawable.Drawable;
import android.text.TextPaint;
import android.text.TextUtils;

import java.util.List;

import app.wallpaper2.DrawUtils;
import app.curve.ViewHelper;
import app.badge.PathMathUtils;
import app.color.DrawingUtils;
import app.model.AppInfo;
import app.util.IconSettings;
import app.util.LauncherState;
import util.LauncherUtils;

public final class SquircleIconView extends BadgedIconView {
	public int centerX;
	public int centerY;
	public int contentSize;
	public int orbitRadius;
	public int miniIconSize;
	/**
	 * Folder index 0, or a plain item's only icon; setIcon replaces it either way.
	 */
	public Drawable firstIcon;
	public Drawable secondIcon;
	public Drawable thirdIcon;
	public Drawable fourthIcon;
	public String label;
	public float labelY;
	public IconSettings config;
	public AppInfo info;
	public int iconSize;

	public TextPaint textPaint;

	public int badgeSize;
	public int badgeCount = 0;
	public int badgeLeft;
	public int badgeTop;

	public final Context context;

	public final Paint fillPaint = new Paint(Paint.ANTI_ALIAS_FLAG);

	/**
	 * Shared by the outline, the label baseline and the badge text, reset before the outline and
	 * before the label.
	 */
	public final Path path = new Path();
	public List items;
	/**
	 * Left by onDraw for the following drawMiniIcon call, which reads it to place the icon.
	 */
	public double currentAngle = 0;

	/**
	 * Both set to config.width, so the outline fills the square cell.
	 */
	public float width;
	public float height;
	/**
	 * Always ten stroke lengths, a sixth of the width: 20 for width 120.
	 */
	public float cornerRadius;
	/**
	 * width / 60, so 2 for width 120; onDraw strokes with twice this.
	 */
	public float strokeLength;

	public SquircleIconView(Context context, AppInfo info, IconSettings config) {
		super(context);
		this.context = context;
		this.config = config;
		this.info = info;

		// There is no cached colour here; onDraw reads config.themeColor each frame, so a config from
		// bind takes effect.
		computeLayout(info, config);
	}

	@Override
	public int getIconBadgeCount() {
		return badgeCount;
	}

	@Override
	public final void setBadgeCount(int count) {
		// Any non-zero count shows the badge, negative ones included.
		this.badgeCount = count;
		invalidate();
	}

	@Override
	public final void bindAppInfo(AppInfo info, IconSettings config) {
		this.config = config;
		this.info = info;

		// info is read here before any null check, so it must be non-null.
		LauncherUtils.setIconTags(this, info.appName, info.packageName, info.activityName,
				info.iconNumber, info.type, info.folderId, info.folderItems, config);

		computeLayout(info, config);
		invalidate();
	}

	/**
	 * All sizes derive from config.width. For example, size 100 with badgeSize 16 gives centre 50,
	 * contentSize 84 and badgeLeft = badgeTop = 8.
	 */
	public final void computeLayout(AppInfo info, IconSettings config) {
		int size = config.width;
		centerX = size / 2;
		centerY = size / 2;

		badgeSize = PathMathUtils.scaleDivide(size, config.widthPercent, 100, 15, 100);
		contentSize = size - badgeSize;

		// For size 120 and badgeSize 20: centre 60, contentSize 100, halfContent 50, so badgeLeft
		// = badgeTop = 10.
		int halfContent = contentSize / 2;
		badgeTop = badgeLeft = (size / 2) - halfContent;

		width = size;
		height = size;

		strokeLength = width / 60F;
		// The last value sets the roundness of the squircle
		cornerRadius = strokeLength * 10F;

		// iconSize for width 120 at iconPercent 50 is 60, drawn from 30 to 90.
		iconSize = (size * config.iconPercent) / 100;
		// The label baseline sits below the cell, at y 150 for width 120.
		labelY = config.width * 1.25F;

		// A new paint per layout, so a changed config.textSize takes effect on the next draw.
		textPaint = new TextPaint(Paint.ANTI_ALIAS_FLAG);
		textPaint.setTextSize(LauncherUtils.toDensityPixels(context, 12F, config.textSize));
		textPaint.setColor(Color.WHITE);
		textPaint.setStrokeWidth(5F);
		textPaint.setTextAlign(Paint.Align.CENTER);

		// info.type must be non-null when info is. A folder returns before the single-icon load,
		// so firstIcon comes from its first list item.
		if (info != null && info.type.equals("FOLDER")) {
			items = info.folderItems;
			if (items != null) {
				// contentSize 100 at heightPercent 100 gives total 100, orbitRadius 30 and
				// miniIconSize 38.
				int miniPercentTotal = (contentSize * config.heightPercent) / 100;
				orbitRadius = (miniPercentTotal * 30) / 100;
				miniIconSize = (miniPercentTotal * 38) / 100;
				loadIcons(context);
			}
			return;
		}

		if (info != null) {
			firstIcon = loadDrawable(context, info);
		}
	}

	@Override
	public final void onDraw(Canvas canvas) {
		super.onDraw(canvas);

		Paint paint = fillPaint;
		// Style and width are set each frame because the badge step below leaves this same paint
		// filled and red.
		paint.setStyle(Paint.Style.STROKE);
		paint.setStrokeWidth(strokeLength * 2.0F);
		DrawingUtils.setPaintColor(new StringBuilder("#"), config.themeColor, paint);
		path.reset();
		cornerRadius = strokeLength * 10F;
		// For width 120 the four curve ends are (20, 20), (100, 20), (100, 100) and (20, 100),
		// with controls (60, 0), (120, 60), (60, 120) and (2, 60).
		path.moveTo(cornerRadius, cornerRadius);
		// A quadratic curve's midpoint is a quarter of each end plus half the control, so the top
		// edge bulges to y 10, the right to x 110, the bottom to y 110 and the left to x 11.
		path.quadTo(width / 2F, 0F,
				width - cornerRadius, cornerRadius);

		path.quadTo(width, height / 2F,
				width - cornerRadius, height - cornerRadius);

		path.quadTo(width / 2F, height,
				cornerRadius, height - cornerRadius);

		path.quadTo(strokeLength, height / 2F,
				cornerRadius, cornerRadius);
		// Outline only; the stroke is centred on the path, so at width 4 it reaches 2 pixels
		// beyond each curve.
		canvas.drawPath(path, paint);

		if (info != null && info.type.equals("FOLDER")) {
			if (items != null) {
				// Up to four mini icons placed around the centre
				for (int i = 0; i < items.size(); i++) {
					// The drawing position follows the list index: a null-appName item leaves its
					// position empty without moving the later ones, and indices above 3 draw
					// nothing.
					if (((AppInfo) items.get(i)).appName != null) {
						if (i == 4) {
							break;
						}

						if (i == 0) {
							currentAngle = 5 * Math.PI / 4;
							drawMiniIcon(canvas, firstIcon);
						} else if (i == 1) {
							currentAngle = 3 * Math.PI / 4;
							drawMiniIcon(canvas, secondIcon);
						} else if (i == 2) {
							currentAngle = -Math.PI / 4;
							drawMiniIcon(canvas, thirdIcon);
						} else if (i == 3) {
							currentAngle = Math.PI / 4;
							drawMiniIcon(canvas, fourthIcon);
						}
					}
				}
			}
		} else if (firstIcon != null) {
			// iconSize / 2 truncates, so an odd iconSize draws a square one pixel smaller.
			int left = centerX - iconSize / 2;
			int top = centerY - iconSize / 2;
			int right = centerX + iconSize / 2;
			int bottom = centerY + iconSize / 2;
			firstIcon.setBounds(left, top, right, bottom);
			firstIcon.draw(canvas);
		}

		if (config.showLabel && label != null) {
			path.reset();
			path.moveTo(0, labelY);
			path.lineTo(config.width, labelY);
			// The shortened text replaces label, so later frames ellipsize the already shortened
			// value.
			label = (String) TextUtils.ellipsize(label, textPaint, config.width, TextUtils.TruncateAt.END);
			canvas.drawTextOnPath(label, path, 0, 0, textPaint);
		}

		if (badgeCount != 0) {
			paint.setColor(Color.RED);
			paint.setStyle(Paint.Style.FILL);

			// With badgeLeft 10, contentSize 100 and badgeSize 20 the centre is (100, 20). The
			// radius is the whole badgeSize, so the circle covers x 80 to 120 and y 0 to 40.
			float cx = badgeLeft + contentSize - (badgeSize / 2F);
			float cy = badgeTop + (badgeSize / 2F);
			canvas.drawCircle(cx, cy, badgeSize, paint);

			DrawUtils.setTextSizeScaled(context, 9F, 0F, textPaint, path);
			// For those numbers the text line runs from x 80 to 130, and the count starts 5 pixels
			// left of it.
			DrawingUtils.moveToOffset(badgeSize, 0.85F, badgeTop, path, badgeLeft + contentSize - (badgeSize * 1.5F));
			util.ViewHelper.lineToScaled(badgeSize, 0.85F, badgeTop, path, badgeLeft + contentSize + badgeSize);
			String s = String.valueOf(badgeCount);
			String badgeText = (String) TextUtils.ellipsize(s, textPaint, config.width, TextUtils.TruncateAt.END);
			canvas.drawTextOnPath(badgeText, path, -5F, 0, textPaint);
		}
	}

	@Override
	public final void setIcon(Drawable icon) {
		this.firstIcon = icon;
		invalidate();
	}

	@Override
	public final void reset() {
	}

	@Override
	public final void setFolderApps(List items) {
		// A null list is ignored. Slots above a shorter new list keep their drawables, but onDraw
		// and isReady only use as many slots as the list has.
		if (items != null) {
			this.items = items;

			loadIcons(context);
			invalidate();
		}
	}

	@Override
	public final boolean isReady() {
		// A folder is ready once each item up to the fourth has a non-null slot; a null or empty
		// list reports false. Skipped null-appName items keep their slot's old value, which can
		// hold this false.
		if (info != null && info.type.equals("FOLDER")) {
			if (items != null) {
				if (items.size() >= 4) {
					return ((firstIcon != null) && (secondIcon != null)
							&& (thirdIcon != null) && (fourthIcon != null));
				} else if (items.size() == 3) {
					return ((firstIcon != null) && (secondIcon != null) && (thirdIcon != null));
				} else if (items.size() == 2) {
					return ((firstIcon != null) && (secondIcon != null));
				} else if (items.size() == 1) {
					return firstIcon != null;
				}
			}
			return false;
		}
		return firstIcon != null;
	}

	public final void drawMiniIcon(Canvas canvas, Drawable icon) {
		if (icon != null) {
			// Reads the angle just stored by onDraw, with orbitRadius and the cell centre.
			int x = (int) ViewHelper.sinWeighted(currentAngle, orbitRadius, centerX);
			int y = (int) ViewHelper.cosWeighted(currentAngle, orbitRadius, centerY);

			// miniIconSize 38 gives halfSize 19 and a 38-pixel square; odd sizes lose a pixel.
			int halfSize = miniIconSize / 2;
			icon.setBounds(x - halfSize, y - halfSize, x + halfSize, y + halfSize);
			icon.draw(canvas);
		}
	}

	public static Drawable loadDrawable(Context context, AppInfo info) {
		// A drawable cached in LauncherState.pendingIcons under the item's key takes precedence; a
		// missing map or entry falls through to LauncherUtils.loadAppIcon.
		if (LauncherState.pendingIcons != null) {
			Drawable drawable = (Drawable) LauncherState.pendingIcons.get(info.getKey());
			if (drawable != null) {
				return drawable;
			}
		}

		// activityName goes in the first argument and packageName in the second. A null result
		// leaves the slot null, so isReady stays false.
		String packageName = info.activityName;
		String className = info.packageName;
		return LauncherUtils.loadAppIcon(context, packageName, className, null, null);
	}

	public final void loadIcons(Context context) {
		// items must be non-null, which both callers check. Index i loads into slot i for i from 0
		// to 3, and a null appName leaves that slot as it was.
		for (int i = 0; i < items.size(); i++) {
			if (((AppInfo) items.get(i)).appName != null) {
				if (i == 4) {
					break;
				}

				if (i == 0) {
					firstIcon = loadDrawable(context, (AppInfo) items.get(i));
				} else if (i == 1) {
					secondIcon = loadDrawable(context, (AppInfo) items.get(i));
				} else if (i == 2) {
					thirdIcon = loadDrawable(context, (AppInfo) items.get(i));
				} else if (i == 3) {
					fourthIcon = loadDrawable(context, (AppInfo) items.get(i));
				}
			}
		}
	}
}
