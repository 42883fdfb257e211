/*
 * Builds the theme page and applies a theme in two background passes, chosen by step. Step 1 loads
 * fonts, the applied theme number, the saved choices and a rendered preview bitmap off the main
 * thread. It then builds the page: header, hidden overlay, preview, lock badge and apply button.
 * Step 0 shows a progress box on the overlay, changes the theme after a short pause, then replaces
 * the box with a confirmation dialog and relabels the button. Both passes read and write the
 * shared ThemeFragment fields, and step 0 relies on the overlay and applyButton that step 1
 * creates.
 */
package app.image;

import android.content.Context;
import android.graphics.Color;
import android.graphics.PorterDuff;
import android.graphics.Typeface;
import android.os.AsyncTask;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import com.alvaria.moderntheme.launcher.R;

import java.util.ArrayList;

import app.common.AppDatabase;
import app.color.DrawingUtils;
import app.dialog.ActionClickListener;
import app.theme.views.ViewFactory;
import app.util.LauncherState;
import app.util.LauncherThemeBase;
import util.LauncherUtils;
import app.util.SelectionBadgeView;

/**
 * AsyncTask with no parameters or result. doInBackground hands off to runBackground and
 * onPostExecute to onPostResult, so every phase branches on step the same way: 0 is the apply pass
 * and any other value is the page-building pass.
 */
public final class ThemeApplyTask extends AsyncTask<Void, Void, Void>
{
	/**
	 * Read separately in the pre, background and post phases, so it must not change between
	 * execute and onPostExecute or the phases would take different branches.
	 */
	public int step = 0;

	public final ThemeFragment themeFragment;

	public ThemeApplyTask(ThemeFragment fragment, int step)
	{
		this.step = step;
		this.themeFragment = fragment;
	}

	/**
	 * Runs on the AsyncTask worker thread. Any exception is printed and swallowed, so the post
	 * phase still runs; in step 1 that leaves later assignments, such as previewBitmap, undone.
	 */
	public void runBackground()
	{
		if(this.step == 0)
		{
			try
			{
				// Half-second pause while the progress box from onPreExecute is on screen; an
				// interrupt skips the theme change but onPostResult still runs.
				Thread.sleep(500);

				LauncherUtils.changeTheme(themeFragment.themeNumber, themeFragment.activity, themeFragment.context, themeFragment.settings);
			}
			catch(InterruptedException e)
			{
				e.printStackTrace();
			}
		}

		else
		{
			try
			{
				themeFragment.settings.getThemeColor();
				themeFragment.typeface = themeFragment.settings.getTypeface();
				themeFragment.fontWeight = themeFragment.settings.getFontSize();

				// Falls back to theme 33 when nothing is stored; onPostResult compares this with
				// themeNumber to choose the button label.
				themeFragment.appliedThemeNumber = themeFragment.settings.getInt(R.string.pref_key__theme_number, 33);

				// A fresh list is filled on each run; the database is opened before the read and
				// closed after it.
				themeFragment.choices = new ArrayList();
				AppDatabase db = new AppDatabase(themeFragment.context);
				db.openDatabase();
				db.readAll(themeFragment.choices);
				db.closeDatabase();

				LauncherUtils.applyLanguage(themeFragment.activity, themeFragment.settings);

				LauncherUtils.initStatusIcons(themeFragment.context);

				// The presenter is for the theme being viewed, not the applied one, so the preview
				// is rendered before the page is laid out; createPreview also stores that theme's
				// icon pack name in settings.
				LauncherThemeBase theme = ViewFactory.createPresenter(themeFragment.themeNumber, themeFragment.activity, themeFragment.context, themeFragment.settings);
				themeFragment.previewBitmap = ThemeFragment.createPreview(themeFragment, themeFragment.screenWidth, themeFragment.screenHeight, theme);
			}
			catch(Exception e)
			{
				e.printStackTrace();
			}
		}
	}

	/**
	 * Runs on the main thread after runBackground. Step 0 reuses the existing overlay to show the
	 * result; other steps build the whole visible page into rootLayout, which must already exist.
	 */
	public void onPostResult(Void result)
	{
		if(this.step == 0)
		{
			super.onPostExecute(result);
			// With isPaused set, a back press that dismisses the overlay also calls launcher.restartActivity()
			// and closes two fragments.
			LauncherState.isPaused = true;
			// Removes the progress box added in onPreExecute before the confirmation dialog is
			// added.
			themeFragment.overlay.removeAllViews();
			themeFragment.overlay.setVisibility(View.VISIBLE);
			// Emptied first so addButtonRow puts the Applied row in place of the old label instead
			// of beside it.
			themeFragment.applyButton.removeAllViews();
			themeFragment.addButtonRow(themeFragment.unit, R.drawable.right_check, themeFragment.context, themeFragment.typeface, themeFragment.strings.getString(R.string.applied));
			themeFragment.overlay.addView(ThemeFragment.createMessageDialog(themeFragment, themeFragment.strings.getString(R.string.theme_applied)));
			// Clearing this lets ThemeFragment handle back presses again.
			themeFragment.applying = false;
			// Comes after createMessageDialog, which sets the bars to the dim overlay colour, so
			// the bars end up in the page background colour.
			LauncherUtils.setSystemBarColors(themeFragment.activity, themeFragment.backgroundColor, themeFragment.backgroundColor);
		}

		else
		{
			super.onPostExecute(result);

			LinearLayout topLayout = new LinearLayout(themeFragment.context);
			topLayout.setLayoutParams(new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
			topLayout.setOrientation(LinearLayout.VERTICAL);
			topLayout.setBackgroundColor(Color.parseColor("#" + themeFragment.backgroundColor));
			topLayout.setFocusableInTouchMode(true);
			// Added before the overlay, so the overlay, a later child of the RelativeLayout root,
			// draws above the page.
			themeFragment.rootLayout.addView(topLayout);

			// Header height and back-button size are an eighth of the screen width, e.g. 135 px on
			// a 1080 px screen, with an icon inset of a quarter of that (33 px).
			int originalPanelWidth = themeFragment.screenWidth / 8;
			themeFragment.overlay = new RelativeLayout(themeFragment.context);
			themeFragment.overlay.setLayoutParams(new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
			themeFragment.overlay.setBackgroundColor(Color.parseColor("#D9000000"));
			// Clickable so touches on the dimmed overlay are consumed instead of reaching the page
			// beneath; it stays GONE until it is shown.
			themeFragment.overlay.setClickable(true);
			themeFragment.rootLayout.addView(themeFragment.overlay);
			themeFragment.overlay.setVisibility(View.GONE);

			LinearLayout panelLayout = new LinearLayout(themeFragment.context);
			panelLayout.setLayoutParams(new LinearLayout.LayoutParams(themeFragment.screenWidth, originalPanelWidth));
			panelLayout.setOrientation(LinearLayout.HORIZONTAL);
			topLayout.addView(panelLayout);

			int margin = originalPanelWidth / 4;

			// Back button
			ImageView backArrowButton = new ImageView(themeFragment.context);
			backArrowButton.setLayoutParams(new LinearLayout.LayoutParams(originalPanelWidth, originalPanelWidth));
			backArrowButton.setPadding(margin, margin, margin, margin);
			backArrowButton.setImageResource(R.drawable.ic_back);
			backArrowButton.setColorFilter(Color.parseColor("#" + themeFragment.iconColor));
			panelLayout.addView(backArrowButton);
			backArrowButton.setOnClickListener(new PanelClickListener(themeFragment, 0));

			TextView nameTitle = new TextView(themeFragment.context);
			LinearLayout.LayoutParams nameParam = new LinearLayout.LayoutParams(themeFragment.screenWidth, originalPanelWidth, 1.0f);
			// A right margin equal to the back button's width centres the title on the screen, not
			// on the space left after the button.
			nameParam.setMargins(0, 0, originalPanelWidth, 0);
			nameTitle.setLayoutParams(nameParam);
			nameTitle.setText(themeFragment.strings.getString(R.string.applytheme));
			LauncherUtils.styleTextView(nameTitle, 18, themeFragment.fontWeight, themeFragment.textColor, themeFragment.typeface, Typeface.BOLD);
			nameTitle.setGravity(Gravity.CENTER);
			panelLayout.addView(nameTitle);

			themeFragment.addDivider(themeFragment.context, topLayout);

			// Scrollview container
			ScrollView scrollParent = new ScrollView(themeFragment.context);
			scrollParent.setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT));
			topLayout.addView(scrollParent);
			scrollParent.fullScroll(ScrollView.FOCUS_UP);
			scrollParent.scrollTo(0, 0);

			LinearLayout listLayout = new LinearLayout(themeFragment.context);
			listLayout.setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.MATCH_PARENT));
			listLayout.setOrientation(LinearLayout.VERTICAL);
			listLayout.setGravity(Gravity.CENTER_HORIZONTAL);
			scrollParent.addView(listLayout);

			// The preview is 55% of each screen side, e.g. 594 x 1287 px on 1080 x 2340. The grey
			// box spans the full width at that height and centres the preview.
			int userDefinedWidth = themeFragment.screenWidth * 55 / 100;
			int userDefinedHeight = themeFragment.screenHeight * 55 / 100;
			RelativeLayout innerLayout = new RelativeLayout(themeFragment.context);
			innerLayout.setLayoutParams(new RelativeLayout.LayoutParams(themeFragment.screenWidth, userDefinedHeight));
			innerLayout.setBackgroundColor(Color.parseColor("#66000000"));
			innerLayout.setBackgroundColor(Color.parseColor("#383838"));
			listLayout.addView(innerLayout);

			View preview = new SelectionBadgeView(themeFragment.context, userDefinedWidth, userDefinedHeight, themeFragment.previewBitmap);
			RelativeLayout.LayoutParams previewParams = new RelativeLayout.LayoutParams(userDefinedWidth, userDefinedHeight);
			previewParams.addRule(RelativeLayout.CENTER_IN_PARENT);
			preview.setLayoutParams(previewParams);
			preview.setBackgroundColor(Color.TRANSPARENT);
			innerLayout.addView(preview);

			themeFragment.lockIcon = new ImageView(themeFragment.context);
			// Badge size comes from DrawingUtils.scaleRemainder, given unit and the horizontal
			// space left beside the preview.
			int remainingSpace = DrawingUtils.scaleRemainder(themeFragment.unit, 4, (themeFragment.screenWidth - userDefinedWidth), 2);
			RelativeLayout.LayoutParams imageViewParams = new RelativeLayout.LayoutParams(remainingSpace, remainingSpace);
			imageViewParams.setMargins(themeFragment.unit, 0, 0, themeFragment.unit * 3);
			imageViewParams.addRule(RelativeLayout.ALIGN_PARENT_LEFT);
			imageViewParams.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);
			themeFragment.lockIcon.setLayoutParams(imageViewParams);
			themeFragment.lockIcon.setPadding(themeFragment.unit * 2, themeFragment.unit * 2, themeFragment.unit * 2, themeFragment.unit * 2);
			themeFragment.lockIcon.setImageResource(R.drawable.ic_lock);
			DrawingUtils.tintImageView(new StringBuilder("#"), themeFragment.iconColor, themeFragment.lockIcon);
			themeFragment.lockIcon.setBackgroundResource(R.drawable.circular_back);
			innerLayout.addView(themeFragment.lockIcon);

			// The badge is always created, so lockIcon is never null after this pass; for unlocked
			// themes it is only hidden.
			if(!themeFragment.locked)
			{
				themeFragment.lockIcon.setVisibility(View.GONE);
			}

			// Theme name and apply button
			LinearLayout selectionLayout = new LinearLayout(themeFragment.context);
			selectionLayout.setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, themeFragment.unit * 14));
			selectionLayout.setOrientation(LinearLayout.HORIZONTAL);
			selectionLayout.setGravity(Gravity.CENTER_VERTICAL);
			listLayout.addView(selectionLayout);

			TextView nameText = new TextView(themeFragment.context);
			LinearLayout.LayoutParams textParam = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.MATCH_PARENT, 1.0f);
			textParam.setMargins(themeFragment.unit * 2, themeFragment.unit, themeFragment.unit, themeFragment.unit);
			nameText.setLayoutParams(textParam);
			nameText.setPadding(themeFragment.unit, themeFragment.unit, themeFragment.unit, themeFragment.unit);
			nameText.setGravity(Gravity.CENTER_VERTICAL);
			nameText.setText(themeFragment.strings.getString(R.string.theme) + " " + themeFragment.themeNumber);
			LauncherUtils.styleTextView(nameText, 17, themeFragment.fontWeight, themeFragment.textColor, themeFragment.typeface, Typeface.BOLD);
			selectionLayout.addView(nameText);

			Context themeContext = themeFragment.context;
			Typeface tf = themeFragment.typeface;
			int u = themeFragment.unit;
			int buttonW = themeFragment.screenWidth / 3;

			// Replaces the field; step 0's onPostResult later clears and refills this same view.
			themeFragment.applyButton = new LinearLayout(themeContext);
			LinearLayout.LayoutParams buttonParam = new LinearLayout.LayoutParams(buttonW, u * 6);
			buttonParam.setMargins(u,u,2*u,u);
			themeFragment.applyButton.setLayoutParams(buttonParam);
			themeFragment.applyButton.setGravity(Gravity.CENTER);
			themeFragment.applyButton.setBackgroundResource(R.drawable.rounded_corner_green);
			themeFragment.applyButton.setOnClickListener(new ActionClickListener(themeFragment, themeContext, 5));

			// Label choice: an applied theme shows Applied even if it is locked; otherwise a
			// locked theme shows Unlock and an unlocked one shows Apply.
			if(themeFragment.appliedThemeNumber == themeFragment.themeNumber)
			{
				themeFragment.addButtonRow(u, R.drawable.right_check, themeContext, tf, themeFragment.strings.getString(R.string.applied));
			}
			else
			{
				if(themeFragment.locked)
				{
					themeFragment.addButtonRow(u, R.drawable.ic_lock, themeContext, tf, themeFragment.strings.getString(R.string.unlock));
				}
				else
				{
					themeFragment.addButtonRow(u, R.drawable.right_check, themeContext, tf, themeFragment.strings.getString(R.string.apply));
				}
			}

			selectionLayout.addView(themeFragment.applyButton);

			themeFragment.addDivider(themeFragment.context, listLayout);

			// Hides the please-wait view once the page is built.
			if(themeFragment.loadingView != null)
			{
				themeFragment.loadingView.setVisibility(View.GONE);
			}
		}
	}


	/**
	 * Runs on the calling thread inside execute(). For the step-1 run started in onCreateView,
	 * this happens before loadingView is created, so the null check skips showing it.
	 */
	@Override
	public void onPreExecute()
	{
		if(this.step == 0)
		{
			super.onPreExecute();

			themeFragment.overlay.removeAllViews();
			themeFragment.overlay.setVisibility(View.VISIBLE);

			ViewGroup overlay = themeFragment.overlay;
			LauncherUtils.setSystemBarColors(themeFragment.activity, "D9000000", "D9000000");

			// Box geometry comes from the screen width. At 1080 px: unit 27, width 972, height
			// 972/5 + 972/2 = 194 + 486 = 680.
			int messageBoxUnit = themeFragment.screenWidth / 40;
			int messageBoxWidth = themeFragment.screenWidth - (messageBoxUnit * 4);
			int messageBoxHeight = messageBoxWidth / 5;
			messageBoxHeight = (messageBoxWidth / 2) + messageBoxHeight;

			RelativeLayout messageBg = new RelativeLayout(themeFragment.context);
			RelativeLayout.LayoutParams messageBgParams = new RelativeLayout.LayoutParams(messageBoxWidth, messageBoxHeight);
			messageBgParams.addRule(RelativeLayout.CENTER_HORIZONTAL);
			messageBgParams.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);
			messageBg.setLayoutParams(messageBgParams);
			messageBg.setClickable(true);
			messageBg.setBackgroundColor(Color.parseColor("#" + themeFragment.backgroundColor));
			LauncherUtils.setRoundedBackground(messageBg, themeFragment.backgroundColor, "FFFFFF", messageBoxUnit / 5, 0);

			ProgressBar spinner = new ProgressBar(themeFragment.context);
			int spinnerSize = themeFragment.screenWidth / 6;
			RelativeLayout.LayoutParams spinnerParams = new RelativeLayout.LayoutParams(spinnerSize, spinnerSize);
			spinnerParams.addRule(RelativeLayout.CENTER_IN_PARENT);
			spinner.getIndeterminateDrawable().setColorFilter(DrawingUtils.parseHexColor(new StringBuilder("#"), themeFragment.textColor), PorterDuff.Mode.MULTIPLY);
			spinner.setLayoutParams(spinnerParams);
			// The spinner is lifted by screenWidth/12 (90 px at 1080) and the text pushed down by
			// that plus unit, so both sit around the box centre without overlapping.
			spinner.setY(-themeFragment.screenWidth / 12);
			messageBg.addView(spinner);

			TextView tv = new TextView(themeFragment.context);
			RelativeLayout.LayoutParams commonTextParams = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
			commonTextParams.addRule(RelativeLayout.CENTER_IN_PARENT);
			tv.setLayoutParams(commonTextParams);
			tv.setText(themeFragment.strings.getString(R.string.applying_theme));
			tv.setTextColor(Color.parseColor("#" + themeFragment.textColor));
			tv.setGravity(Gravity.CENTER);
			tv.setTextSize(16);
			tv.setY((themeFragment.screenWidth / 12) + themeFragment.unit);
			messageBg.addView(tv);

			overlay.addView(messageBg);

			// Set last, so back presses do nothing from here until onPostResult clears the flag.
			themeFragment.applying = true;
		}
		else
		{
			super.onPreExecute();
			if(themeFragment.loadingView != null)
			{
				themeFragment.loadingView.setVisibility(View.VISIBLE);
			}
		}
	}

	/**
	 * The worker-thread phase; it always returns null as its Void result.
	 */
	@Override
	public Void doInBackground(Void... params)
	{
		runBackground();
		return null;
	}

	@Override
	public void onPostExecute(Void result)
	{
		onPostResult(result);
	}
}
