/*
 * Shows a preview of one numbered launcher theme with a button to apply or unlock it, and handles
 * back presses for that page. onCreateView reads settings and arguments, picks a dark or light
 * palette and tints the system bars. It then starts a step-1 ThemeApplyTask and returns a root
 * holding only a loading view; the task's post phase builds the rest from the public fields here.
 * Those fields are shared with the task and the click listeners, including the applying and
 * dialogShown flags that control back handling. Static helpers build the confirmation dialog and
 * render a theme layout into a rounded, scaled bitmap.
 */
package app.image;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.graphics.Rect;
import android.graphics.RectF;
import android.graphics.Typeface;
import android.os.Build;
import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;

import com.alvaria.moderntheme.launcher.Launcher;
import com.alvaria.moderntheme.launcher.R;

import java.util.ArrayList;

import app.base.BaseLauncherFragment;
import app.curve.ViewHelper;
import app.gms.check.StringResolver;
import app.shape.AppPrefs;
import app.util.AppSettings;
import app.util.LauncherState;
import app.util.PanelState;
import app.util.LauncherThemeBase;
import util.LauncherUtils;

public class ThemeFragment extends BaseLauncherFragment
{
	public Launcher launcher = null;
	public FragmentActivity activity;
	public Context context;
	public RelativeLayout rootLayout;
	public RelativeLayout overlay;

	public int screenWidth;
	public int screenHeight;
	/**
	 * Base spacing unit, screenWidth / 60 (18 px on a 1080 px screen), set in onCreateView.
	 */
	public int unit;

	/**
	 * Colours are six-digit hex strings without '#'; every use adds the '#' before parsing.
	 */
	public String backgroundColor;
	public String textColor;
	public String iconColor;
	public String dividerColor;
	public boolean darkTheme;

	public AppSettings settings;
	public StringResolver strings;
	public Typeface typeface;
	public int fontWeight;
	public int themeNumber;
	public int appliedThemeNumber;
	public ImageView lockIcon;
	/**
	 * The true default is always replaced in onCreateView from the isThemeLocked argument.
	 */
	public boolean locked = true;
	public LinearLayout applyButton;
	/**
	 * True from the apply pass's onPreExecute until its onPostResult.
	 */
	public boolean applying = false;
	public boolean dialogShown = false;
	/**
	 * Raw list filled from AppDatabase by the step-1 background pass.
	 */
	public ArrayList choices;
	public RelativeLayout loadingView;
	public Bitmap previewBitmap;

	public ThemeFragment()
	{
		// Required empty public constructor
	}

	@Override
	public void onCreate(Bundle savedInstanceState)
	{
		super.onCreate(savedInstanceState);
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState)
	{
		this.context = getContext();
		this.activity = getActivity();
		this.launcher = (Launcher) activity;
		this.settings = launcher.appSettings;
		this.strings = launcher.stringResolver;

		// Both passes size their views from these raw pixel values.
		screenWidth = getResources().getDisplayMetrics().widthPixels;
		screenHeight = getResources().getDisplayMetrics().heightPixels;
		unit = screenWidth / 60;

		// Uses the same default of 33 as the task, which reloads it in its background pass.
		appliedThemeNumber = settings.getInt(R.string.pref_key__theme_number, 33);

		if(this.settings.isDarkModeEnabled())
		{
			this.backgroundColor = "000000";
			this.textColor = "FFFFFF";
			this.iconColor = "D3D3D3";
			this.dividerColor = "282828";
			darkTheme = true;

		}
		else
		{
			this.backgroundColor = "FFFFFF";
			this.textColor = "000000";
			this.iconColor = "000000";
			this.dividerColor = "E8E8E8";
			darkTheme = false;

		}

		if(android.os.Build.VERSION.SDK_INT >= Build.VERSION_CODES.M)
		{
			// Dark system bar icons on a light background
			int flags = activity.getWindow().getDecorView().getSystemUiVisibility();
			// Light bar flags ask for dark icons, so they are added only for the light palette.
			if(!darkTheme)
			{
				flags |= View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR;
				// The light navigation bar flag needs API 26 (O); the status bar flag needs only
				// M.
				if(android.os.Build.VERSION.SDK_INT >= Build.VERSION_CODES.O)
				{
					flags |= View.SYSTEM_UI_FLAG_LIGHT_NAVIGATION_BAR;
				}
			}
			activity.getWindow().getDecorView().setSystemUiVisibility(flags);
			ViewHelper.setStatusBarColorHex(new StringBuilder("#"), backgroundColor, activity.getWindow());
			activity.getWindow().setNavigationBarColor(Color.parseColor("#" + backgroundColor));
		}
		else
		{
			activity.getWindow().setFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS, WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
			activity.getWindow().setNavigationBarColor(Color.parseColor("#" + backgroundColor));
			ViewHelper.setStatusBarColorHex(new StringBuilder("#"), backgroundColor, activity.getWindow());
		}

		Bundle bundle = getArguments();
		bundle.getString("themeCategory");
		this.themeNumber = bundle.getInt("themeNumber", 1);
		String isThemeLocked = bundle.getString("isThemeLocked");
		// Only the exact string YES locks the theme; a missing or different value unlocks it.
		if("YES".equals(isThemeLocked))
		{
			locked = true;
		}
		else
		{
			locked = false;
		}

		// execute() runs onPreExecute at once, before loadingView exists. onPostExecute is posted
		// to this main thread and so runs after this method returns, when rootLayout and
		// loadingView are set.
		new ThemeApplyTask(this, 1).execute();

		rootLayout = new RelativeLayout(context);
		RelativeLayout.LayoutParams rootParams = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
		rootLayout.setLayoutParams(rootParams);
		rootLayout.setBackgroundColor(Color.parseColor("#" + backgroundColor));

		this.loadingView = LauncherUtils.createLoadingView(context, screenWidth, unit, strings.getString(R.string.please_wait), "#" + backgroundColor, "#" + textColor);
		rootLayout.addView(this.loadingView);

		LauncherUtils.setDefaultClickListener(rootLayout);

		launcher.applySystemBarColors();
		return rootLayout;
	}


	/**
	 * Always returns true. When the overlay is showing, a press only dismisses it and resets the
	 * bars, along with the isPaused handling; otherwise it closes this fragment.
	 */
	@Override
	public boolean dispatchBackPress()
	{
		if(dialogShown)
		{
			dialogShown = false;
		}
		// Back is ignored while the theme is being applied
		if(!applying)
		{
			if(overlay != null && overlay.getVisibility() == View.VISIBLE)
			{
				overlay.removeAllViews();
				overlay.setVisibility(View.GONE);
				LauncherUtils.setSystemBarColors(activity, this.backgroundColor, this.backgroundColor);

				if(LauncherState.isPaused)
				{
					launcher.restartActivity();
					LauncherUtils.closeTopFragment(launcher);
					LauncherUtils.closeTopFragment(launcher);
				}
			}
			else
			{
				LauncherUtils.closeTopFragment(launcher);
			}
		}
		return true;
	}

	/**
	 * Alternate back path. It also always returns true and does nothing while applying. Otherwise
	 * it restarts the activity after an apply, then closes any folder or popup.
	 */
	@Override
	public boolean dispatchBackFallback()
	{
		if(dialogShown)
		{
			dialogShown = false;
		}
		if(!applying)
		{
			if(LauncherState.isPaused)
			{
				launcher.restartActivity();
			}

			LauncherUtils.closeFolderOrPopup(launcher);
		}
		return true;
	}


	/**
	 * Appends an icon-and-label row to applyButton, which must already exist. The label uses the
	 * fragment's fontWeight, not a parameter, and both icon and text are white to sit on the green
	 * background.
	 */
	public void addButtonRow(int unit, int icon, Context context, Typeface typeface, String text)
	{
		LinearLayout listItemLayout = new LinearLayout(context);
		listItemLayout.setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.MATCH_PARENT));
		listItemLayout.setOrientation(LinearLayout.HORIZONTAL);
		listItemLayout.setGravity(Gravity.CENTER);
		applyButton.addView(listItemLayout);

		//Item Image
		ImageView iconImage = new ImageView(context);
		RelativeLayout.LayoutParams iconParams = new RelativeLayout.LayoutParams(unit * 3, unit * 3);
		iconParams.addRule(RelativeLayout.CENTER_VERTICAL);
		iconImage.setLayoutParams(iconParams);
		iconImage.setImageResource(icon);
		iconImage.setColorFilter(Color.parseColor("#ffffff"));
		listItemLayout.addView(iconImage);

		//Item Text
		TextView iconText = new TextView(context);
		RelativeLayout.LayoutParams textParam = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.MATCH_PARENT);
		textParam.setMargins(unit / 2, 0, 0, 0);
		iconText.setLayoutParams(textParam);
		iconText.setText(text);
		iconText.setGravity(Gravity.LEFT | Gravity.CENTER_VERTICAL);
		LauncherUtils.styleTextView(iconText, 12, fontWeight, "ffffff", typeface, Typeface.BOLD);
		listItemLayout.addView(iconText);
	}


	/**
	 * A one-pixel line in dividerColor across the full width of the given layout.
	 */
	public void addDivider(Context context, LinearLayout quickOptionLayout)
	{
		RelativeLayout dividerLayout = new RelativeLayout(context);
		RelativeLayout.LayoutParams dividerParams = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, 1);
		dividerLayout.setLayoutParams(dividerParams);
		dividerLayout.setBackgroundColor(Color.parseColor("#" + dividerColor));
		quickOptionLayout.addView(dividerLayout);
	}

	/**
	 * Sets dialogShown, dims the system bars and returns a bottom-aligned box that the caller must
	 * add to a parent. At 1080 px: unit 27, box 972 x 486, OK button 365 x 121 at x = 486 - 182 =
	 * 304 (centred) and y = 365 - 81 = 284.
	 */
	public static RelativeLayout createMessageDialog(ThemeFragment res, String msg)
	{
		res.dialogShown = true;
		//Message dialog view
		LauncherUtils.setSystemBarColors(res.activity, "D9000000", "D9000000");
		int unit = res.screenWidth / 40;
		int messageBoxUnit = res.screenWidth / 40;
		int messageBoxWidth = res.screenWidth - (messageBoxUnit * 4);
		int okButtonWidth = (messageBoxWidth / 2 - (messageBoxWidth / 8));
		int okButtonHeight = messageBoxWidth / 8;

		RelativeLayout messageBg = new RelativeLayout(res.context);
		RelativeLayout.LayoutParams messageBgParams = new RelativeLayout.LayoutParams(messageBoxWidth, messageBoxWidth / 2);
		messageBgParams.addRule(RelativeLayout.CENTER_HORIZONTAL);
		messageBgParams.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);
		messageBg.setLayoutParams(messageBgParams);
		messageBg.setClickable(true);
		messageBg.setBackgroundColor(Color.parseColor("#" + res.backgroundColor));
		LauncherUtils.setRoundedBackground(messageBg, res.backgroundColor, "FFFFFF", messageBoxUnit / 5, 0);

		TextView tv = new TextView(res.context);
		RelativeLayout.LayoutParams commonTextParams = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
		commonTextParams.setMargins(unit * 2, unit * 4, unit * 2, unit);
		tv.setLayoutParams(commonTextParams);
		tv.setText(msg);
		tv.setGravity(Gravity.CENTER);
		LauncherUtils.styleTextView(tv, 16, res.fontWeight, res.textColor, res.typeface, Typeface.BOLD);
		tv.setMaxLines(Integer.MAX_VALUE);
		messageBg.addView(tv);

		TextView positiveButton = new TextView(res.context);
		RelativeLayout.LayoutParams positiveParams = new RelativeLayout.LayoutParams(okButtonWidth, okButtonHeight);
		positiveButton.setLayoutParams(positiveParams);
		positiveButton.setText(res.strings.getString(R.string.ok));
		positiveButton.setGravity(Gravity.CENTER);
		positiveButton.setBackgroundResource(R.drawable.rounded_corner_green);
		positiveButton.setY(okButtonWidth - 3 * unit);
		positiveButton.setX(messageBoxWidth / 2 - okButtonWidth / 2);
		LauncherUtils.styleTextView(positiveButton, 15, res.fontWeight, res.textColor, res.typeface, Typeface.BOLD);
		messageBg.addView(positiveButton);
		positiveButton.setOnClickListener(new PanelClickListener(res, 2));

		return messageBg;
	}

	/**
	 * Fills a PanelState from the theme's values and applies it. It stores the theme's icon pack
	 * name, reloads AppPrefs, decorates a layout and renders it with layoutToBitmap. Called from
	 * the background pass.
	 */
	public static Bitmap createPreview(ThemeFragment fragment, int width, int height, LauncherThemeBase baseTheme)
	{
		int unit = width / 60;
		// Throws if the font asset is missing; in the background pass this is caught and the
		// preview is left unset.
		Typeface typeface = Typeface.createFromAsset(fragment.context.getAssets(), baseTheme.fontName);

		int dockSize1 = width / 5;
		// Dock height is a fifth of the width plus eight units, e.g. 216 + 144 = 360 px at 1080.
		int dockSize = dockSize1 + unit * 8;
		// columnGap, padding and the scale fields are percentages of the width or of the derived
		// grid and icon sizes.
		int gridSize = (width * baseTheme.columnGap) / 100;
		int padding = (width * baseTheme.padding) / 100;
		int iconSize = (baseTheme.iconScale * gridSize) / 100;
		int textSize = (gridSize * baseTheme.labelScale) / 100;
		int rowGap = (baseTheme.rowGap * iconSize) / 100;
		int paddingDock = (baseTheme.colorIndex * iconSize) / 100;
		int animationSpeed = (baseTheme.animDuration * iconSize) / 100;

		PanelState launcherState2 = new PanelState();
		launcherState2.screenWidth = width;
		launcherState2.iconPadding = height;
		launcherState2.labelHeight = unit;
		launcherState2.iconSize = iconSize;
		launcherState2.pageIndex = baseTheme.tintAlpha;
		launcherState2.pageName = baseTheme.backgroundPath;
		launcherState2.folderName = baseTheme.iconFont;
		launcherState2.textColor = baseTheme.spacing;
		launcherState2.pageTitle = baseTheme.themeName;
		launcherState2.dockSize = baseTheme.iconWidth;
		launcherState2.columnCount = baseTheme.iconHeight;
		launcherState2.typeface = typeface;
		launcherState2.isDragging = true;
		launcherState2.gridSize = dockSize;
		baseTheme.applyState(launcherState2);
		// AppPrefs.loaded is cleared and the icon pack stored before AppPrefs.load runs.
		AppPrefs.loaded = false;
		fragment.settings.setIconPackName(baseTheme.iconPack);
		AppPrefs.load(fragment.context);

		Bitmap previewBitmap;
		// Dock themes get a dock-sized root with an upward drawer arrow (the down arrow rotated
		// 180 degrees) for decorate to fill; other themes let decorate build its own root from
		// null.
		if(baseTheme.appListType.equals("THEME_APP_LIST_TYPE_DOCK"))
		{
			RelativeLayout dockRoot = new RelativeLayout(fragment.context);
			RelativeLayout.LayoutParams dockRootParams = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, dockSize);
			dockRoot.setLayoutParams(dockRootParams);
			dockRootParams.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);

			ImageView drawerSymbol = new ImageView(fragment.context);
			RelativeLayout.LayoutParams drawerSymbolParams = new RelativeLayout.LayoutParams(unit * 2, unit * 2);
			drawerSymbolParams.setMargins(0, unit * 3, 0, 0);
			drawerSymbolParams.addRule(RelativeLayout.CENTER_HORIZONTAL);
			drawerSymbolParams.addRule(RelativeLayout.ALIGN_PARENT_TOP);
			drawerSymbol.setLayoutParams(drawerSymbolParams);
			drawerSymbol.setImageResource(R.drawable.arrow_down);
			drawerSymbol.setRotation(180);
			dockRoot.addView(drawerSymbol);
			RelativeLayout dockLayout = baseTheme.decorate(dockRoot);
			previewBitmap = layoutToBitmap(width, height, dockLayout);
		}
		else
		{
			RelativeLayout verticalRoot = baseTheme.decorate(null);
			previewBitmap = layoutToBitmap(width, height, verticalRoot);
		}

		return previewBitmap;
	}

	/**
	 * Measures and lays out the view at exactly width x height, draws it inside a rounded
	 * rectangle and returns a copy scaled to 70% per side, e.g. 1080 x 2340 becomes 756 x 1638.
	 */
	public static Bitmap layoutToBitmap(int width, int height, RelativeLayout layout)
	{
		Bitmap main = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_4444);
		Canvas c = new Canvas(main);
		layout.setDrawingCacheEnabled(true);
		layout.measure(View.MeasureSpec.makeMeasureSpec(c.getWidth(), View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(c.getHeight(), View.MeasureSpec.EXACTLY));
		layout.layout(0, 0, layout.getMeasuredWidth(), layout.getMeasuredHeight());

		Paint finalPaint = new Paint();
		Rect l1 = new Rect(0, 0, width, height);
		RectF l2 = new RectF(l1);

		// Corner radius is width / 20 in integer maths, 54 px at 1080 px.
		float blurR = width / 20;
		finalPaint.setAntiAlias(true);
		finalPaint.setColor(0xff424242);
		c.drawRoundRect(l2, blurR, blurR, finalPaint);

		// Layout drawing clipped to the rounded base
		finalPaint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.SRC_IN));
		// With SRC_IN the layout pixels take the grey base's alpha, so the corners outside the
		// rounded rectangle stay transparent.
		c.drawBitmap(layout.getDrawingCache(), l1, l1, finalPaint);
		return Bitmap.createScaledBitmap(main, width * (80 - 10) / 100, height * (80 - 10) / 100, true);
	}
}
