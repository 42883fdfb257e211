/*
 * Draws a launcher icon cell as a filled octagon in the theme colour. On top of it goes one
 * centred app icon or, for a folder item, up to four small icons taken from the start of its list,
 * then an optional label and a red count badge. computeLayout derives every pixel size from
 * config.width and the IconSettings percentages and fills four drawable slots; the constructor and
 * bindAppInfo call it, and onDraw only reads its results. List index 0 to 3 decides both where a
 * mini icon is drawn and which slot isReady checks, so loadIcons, onDraw and isReady must keep the
 * same mapping.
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

public final class OctagonIconView extends BadgedIconView {
	public int centerX;
	public int centerY;
	public int contentSize;
	public int orbitRadius;
	public int miniIconSize;
	/**
	 * Holds folder index 0 and also a plain item's single icon; setIcon overwrites it in both
	 * cases.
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
	/**
	 * Fixed from the constructor's config; a later bindAppInfo with another theme colour leaves
	 * the octagon in the first colour.
	 */
	public final String colorHex;

	public final Paint fillPaint = new Paint(Paint.ANTI_ALIAS_FLAG);

	/**
	 * Reused in turn for the outline, the label baseline and the badge text within one onDraw.
	 */
	public final Path path = new Path();
	public List items;
	public double sectorAngle;
	/**
	 * Set by onDraw immediately before each drawMiniIcon call and read there for placement, so
	 * that ordering must be kept.
	 */
	public double currentAngle = 0;

	public OctagonIconView(Context context, AppInfo info, IconSettings config) {
		super(context);
		this.context = context;
		this.config = config;
		this.info = info;
		this.colorHex = config.themeColor;

		// context is assigned above because computeLayout reads it for text sizing and drawable
		// loading; config.themeColor above already requires a non-null config.
		computeLayout(info, config);
	}

	@Override
	public int getIconBadgeCount() {
		return badgeCount;
	}

	@Override
	public final void setBadgeCount(int count) {
		this.badgeCount = count;
		// The badge shows for any count other than zero, negative values included.
		invalidate();
	}

	@Override
	public final void bindAppInfo(AppInfo info, IconSettings config) {
		this.config = config;
		this.info = info;

		// Dereferences info before computeLayout's null check, so a null info fails here.
		LauncherUtils.setIconTags(this, info.appName, info.packageName, info.activityName,
				info.iconNumber, info.type, info.folderId, info.folderItems, config);

		computeLayout(info, config);
		invalidate();
	}

	/**
	 * Every size derives from config.width. For example, size 100 with badgeSize 16 gives centre
	 * 50, contentSize 84 and badgeLeft = badgeTop = 50 - 42 = 8.
	 */
	public final void computeLayout(AppInfo info, IconSettings config) {
		int size = config.width;
		centerX = size / 2;
		centerY = size / 2;

		badgeSize = PathMathUtils.scaleDivide(size, config.widthPercent, 100, 15, 100);
		contentSize = size - badgeSize;

		// For size 120 and badgeSize 18: centre 60, contentSize 102, halfContent 51, so badgeLeft
		// = badgeTop = 9.
		int halfContent = contentSize / 2;
		badgeTop = badgeLeft = (size / 2) - halfContent;
		// Integer percent: width 120 at iconPercent 50 gives 60, drawn from 30 to 90.
		iconSize = (size * config.iconPercent) / 100;
		// Places the label baseline a quarter of the width below the cell, y 150 for width 120.
		labelY = config.width * 1.25F;

		// Rebuilt on each layout so a new config.textSize applies.
		textPaint = new TextPaint(Paint.ANTI_ALIAS_FLAG);
		textPaint.setTextSize(LauncherUtils.toDensityPixels(context, 12F, config.textSize));
		textPaint.setColor(Color.WHITE);
		textPaint.setStrokeWidth(5F);
		textPaint.setTextAlign(Paint.Align.CENTER);

		// info.type must be set whenever info is. The early return means a folder's own icon is
		// never loaded; firstIcon comes from its first list item.
		if (info != null && info.type.equals("FOLDER")) {
			items = info.folderItems;
			if (items != null) {
				// contentSize 102 at heightPercent 90: total 9180 / 100 = 91, orbitRadius 2730 /
				// 100 = 27, miniIconSize 3458 / 100 = 34.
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
		// The theme colour is applied again each frame because the badge step turns this shared
		// paint red.
		DrawingUtils.setPaintColor(PathMathUtils.newBuilderWithStyle(paint, Paint.Style.FILL, "#"), colorHex, paint);
		float centerX = this.centerX, centerY = this.centerY;
		path.reset();
		int sides = 8;
		sectorAngle = 2 * Math.PI / sides;
		// The polygon spans the whole icon width
		float polygonRadius = centerX;

		path.moveTo((float) ViewHelper.cosWeighted(0, polygonRadius, centerX),
				(float) ViewHelper.sinWeighted(0, polygonRadius, centerY));
		// Vertices every 45 degrees; with centre and radius 60, i = 1 gives about (102.4, 102.4)
		// and i = 2 gives (60, 120), so the octagon touches the middle of all four cell edges.
		for (int i = 1; i < sides; i++) {
			path.lineTo((float) (centerX + polygonRadius * Math.cos(i * sectorAngle)),
					(float) (centerY + polygonRadius * Math.sin(i * sectorAngle)));
		}
		path.close();
		canvas.drawPath(path, paint);
		if (info != null && info.type.equals("FOLDER")) {
			if (items != null) {
				// Up to four mini icons placed around the centre
				for (int i = 0; i < items.size(); i++) {
					// Position comes from the list index: an item with a null appName leaves its
					// spot empty without moving the later ones, and indices above 3 draw nothing.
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
			// iconSize / 2 truncates, so an odd iconSize draws one pixel smaller.
			int left = this.centerX - iconSize / 2;
			int top = this.centerY - iconSize / 2;
			int right = this.centerX + iconSize / 2;
			int bottom = this.centerY + iconSize / 2;
			firstIcon.setBounds(left, top, right, bottom);
			firstIcon.draw(canvas);
		}

		if (config.showLabel && label != null) {
			path.reset();
			path.moveTo(0, labelY);
			path.lineTo(config.width, labelY);
			// Stores the shortened text back into label, so each later frame works on the
			// shortened string.
			label = (String) TextUtils.ellipsize(label, textPaint, config.width, TextUtils.TruncateAt.END);
			canvas.drawTextOnPath(label, path, 0, 0, textPaint);
		}

		if (badgeCount != 0) {
			paint.setColor(Color.RED);
			paint.setStyle(Paint.Style.FILL);

			// With badgeLeft 9, contentSize 102 and badgeSize 18 the centre is (102, 18). Using
			// badgeSize as the radius makes the circle span x 84 to 120 and y 0 to 36.
			float cx = badgeLeft + contentSize - (badgeSize / 2F);
			float cy = badgeTop + (badgeSize / 2F);
			canvas.drawCircle(cx, cy, badgeSize, paint);

			// Saves the label size before the badge size is applied and restores it below, so the
			// next frame's label keeps the size computeLayout set.
			float labelTextSize = textPaint.getTextSize();
			DrawUtils.setTextSizeScaled(context, 9F, 0F, textPaint, path);
			// The text line goes from x 84 to 129 for those numbers, and the count starts 5 pixels
			// left of it.
			DrawingUtils.moveToOffset(badgeSize, 0.85F, badgeTop, path, badgeLeft + contentSize - (badgeSize * 1.5F));
			util.ViewHelper.lineToScaled(badgeSize, 0.85F, badgeTop, path, badgeLeft + contentSize + badgeSize);
			String s = String.valueOf(badgeCount);
			String badgeText = (String) TextUtils.ellipsize(s, textPaint, config.width, TextUtils.TruncateAt.END);
			canvas.drawTextOnPath(badgeText, path, -5F, 0, textPaint);
			textPaint.setTextSize(labelTextSize);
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
		// Ignores null and keeps the old slots. A shorter list leaves higher slots filled, but
		// drawing and readiness only consult as many slots as the list holds.
		if (items != null) {
			this.items = items;

			loadIcons(context);
			invalidate();
		}
	}

	@Override
	public final boolean isReady() {
		// Folder readiness needs one non-null slot per item, capped at four; a null or empty list
		// is never ready. A null-appName item is skipped by loadIcons, so its slot keeps its old
		// value.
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
			// Takes the angle onDraw just stored, plus orbitRadius and the cell centre.
			int x = (int) ViewHelper.sinWeighted(currentAngle, orbitRadius, centerX);
			int y = (int) ViewHelper.cosWeighted(currentAngle, orbitRadius, centerY);

			// miniIconSize 34 gives halfSize 17 and a 34-pixel square; an odd size loses one
			// pixel.
			int halfSize = miniIconSize / 2;
			icon.setBounds(x - halfSize, y - halfSize, x + halfSize, y + halfSize);
			icon.draw(canvas);
		}
	}

	public static Drawable loadDrawable(Context context, AppInfo info) {
		// A drawable cached in LauncherState.pendingIcons under the item's key is used first;
		// otherwise LauncherUtils.loadAppIcon loads one.
		if (LauncherState.pendingIcons != null) {
			Drawable drawable = (Drawable) LauncherState.pendingIcons.get(info.getKey());
			if (drawable != null) {
				return drawable;
			}
		}

		// activityName is passed first and packageName second; a null result leaves the slot empty
		// and isReady false.
		String packageName = info.activityName;
		String className = info.packageName;
		return LauncherUtils.loadAppIcon(context, packageName, className, null, null);
	}

	public final void loadIcons(Context context) {
		// Callers guarantee items is non-null. Slot i gets index i for i from 0 to 3; null-appName
		// items are skipped without shifting later slots.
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
