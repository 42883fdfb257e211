// Library code that R8 had merged into app.theme.widgets.WidgetFactory (GMS ads, ProfileInstaller, WorkManager, Dynamite flags, TabLayout, ViewModelProvider, image cropper) (not app code; its library is not served).
// Kept here verbatim from the first commit; this directory is not compiled.
package app.theme.widgets;

import com.canhub.cropper.CropOverlayView;
import com.google.android.gms.ads.internal.util.zzbl;
import com.google.android.gms.ads.internal.util.zzbv;
import com.google.android.gms.ads.rewarded.RewardItem;
import com.google.android.material.tabs.TabLayout;
import callbacks.LaunchCallback;
import data.BundleData;
import flags.FlagComparison;
import flags.FlagResolver;
import flags.FlagSource;
import interp.Interpolation;
import launch.AppLaunchInfo;
import launch.LaunchWorker;
import launch.LaunchWorkerFactory;
import numbers.NumberUtils;
import owner.ModelOwner;
import owner.ModelProvider;
import app.theme.pages.LauncherUtils;
import tabs.TabBadge;
import worker.DefaultLaunchWorker;

/**
 * The static factories here use no instance state. Only compareFlags depends on kind.
 */
public class WidgetFactory implements SwipeStateRight, LaunchWorkerFactory, zzbl, zzbv, RewardItem, BundleData, FlagSource {
    /**
     * Kinds 20 to 25 select dedicated branches in compareFlags. Every other value takes the
     * default branch.
     */
    public int kind;

    /**
     * Plain flag lookup, delegated to FlagResolver.readFlag. compareFlags reaches it only through
     * the FlagSource it is handed, which may or may not be this object.
     */
    @Override
    public final int resolveFlag(Context context, String flagName) {
        return FlagResolver.readFlag(context, flagName);
    }

    /**
     * defaultValue is forwarded unchanged to FlagResolver.readFlagWithDefault. compareFlags passes
     * true or false here depending on kind and, for some kinds, on the plain value.
     */
    @Override
    public final int resolveFlagWithDefault(Context context, String flagName, boolean defaultValue) {
        return FlagResolver.readFlagWithDefault(context, flagName, defaultValue);
    }

    @Override
    public final void logProfileDiagnostic() {
        // This always logs one fixed diagnostic line under the ProfileInstaller tag.
        Log.d("ProfileInstaller", "DIAGNOSTIC_PROFILE_IS_COMPRESSED");
    }

    /**
     * A new worker is built on every call from the four fields of info. Nothing is cached or
     * reused.
     */
    @Override
    public final LaunchWorker createWorker(AppLaunchInfo info) {
        // info.context and info.callback are cast without checks. Other types throw
        // ClassCastException, while null passes through.
        DefaultLaunchWorker worker = new DefaultLaunchWorker(
                (Context) info.context,
                info.name,
                (LaunchCallback) info.callback,
                info.flag
        );
        return worker;
    }

    @Override
    public final int getAmount() {
        // This is a constant and does not depend on kind.
        return 1;
    }

    @Override
    public final String getType() {
        // This is always an empty string.
        return "";
    }

    // Chooses between the plain and the defaulted flag value by kind; selection ends up -1, 0 or 1.
    public final FlagComparison compareFlags(Context context, String flagName, FlagSource flagsProvider) {
        // Each branch builds its own FlagComparison, so no result object is shared between calls.
        // All reads go through flagsProvider rather than through this object.
        FlagComparison comparedFlags;
        switch (this.kind){
            case 20:
                comparedFlags = new FlagComparison();
                comparedFlags.flagValueWithDefault = flagsProvider.resolveFlagWithDefault(context,flagName,true);
                // The defaulted read has priority here. When it is non-zero, the plain flag is
                // never read and keeps FlagComparison's initial value.
                if (comparedFlags.flagValueWithDefault != 0) {
                    comparedFlags.selection = 1;
                } else {
                    comparedFlags.flagValue = flagsProvider.resolveFlag(context,flagName);
                    // This inner check runs only when the defaulted read was 0. A non-zero plain
                    // value then gives -1.
                    if (comparedFlags.flagValue != 0) {
                        // When both reads are zero, selection is not assigned in this branch and
                        // keeps FlagComparison's initial value.
                        comparedFlags.selection = -1;
                    }
                }
                // For example, a defaulted read of 4 returns selection 1 with flagValue unread,
                // while defaulted 0 and plain 2 return -1.
                return comparedFlags;
            case 21:
                comparedFlags = new FlagComparison();
                // This is the reverse priority of kind 20: the plain flag is read first, and the
                // defaulted read only happens when the plain one is zero.
                comparedFlags.flagValue = flagsProvider.resolveFlag(context,flagName);
                if (comparedFlags.flagValue != 0) {
                    comparedFlags.selection = -1;
                } else {
                    comparedFlags.flagValueWithDefault = flagsProvider.resolveFlagWithDefault(context,flagName,true);
                    // Reached only when the plain value was 0. The defaulted read uses default
                    // true, as in kind 20.
                    if (comparedFlags.flagValueWithDefault != 0) {
                        comparedFlags.selection = 1;
                    }
                }
                // For example, plain 3 returns -1 without a second read, while plain 0 and
                // defaulted 1 return 1.
                return comparedFlags;
            case 22:
                comparedFlags = new FlagComparison();
                // Only the defaulted read takes part, with default false. The plain value is never
                // read for this kind.
                comparedFlags.flagValueWithDefault = flagsProvider.resolveFlagWithDefault(context,flagName,false);
                // For example, a defaulted read of 7 gives 1 and 0 gives 0. Negative values also
                // count as non-zero and give 1.
                comparedFlags.selection = comparedFlags.flagValueWithDefault != 0 ? 1 : 0;
                return comparedFlags;
            case 23:
                FlagComparison comparedFlags2 = new FlagComparison();
                // Kind 23 reads the plain value first and then the defaulted one with default
                // true, whatever the first result was.
                comparedFlags2.flagValue = flagsProvider.resolveFlag(context,flagName);
                comparedFlags2.flagValueWithDefault = flagsProvider.resolveFlagWithDefault(context,flagName,true);
                // Both flags are always read. Selection is 0 only when both are zero.
                if (comparedFlags2.flagValue != 0 || comparedFlags2.flagValueWithDefault != 0) {
                    // For example, plain 2 and defaulted 5 give 1, while plain 5 and defaulted 5
                    // give -1, since ties favour the plain value here.
                    comparedFlags2.selection = comparedFlags2.flagValue >= comparedFlags2.flagValueWithDefault ? -1 : 1;
                } else {
                    comparedFlags2.selection = 0;
                }
                return comparedFlags2;
            case 24:
                // z records whether the plain value is non-zero. It starts true and is cleared
                // below when the plain read returns 0.
                boolean z = true;
                FlagComparison comparedFlags3 = new FlagComparison();
                comparedFlags3.flagValue = flagsProvider.resolveFlag(context,flagName);
                if (comparedFlags3.flagValue == 0) {
                    z = false;
                }
                comparedFlags3.flagValueWithDefault = flagsProvider.resolveFlagWithDefault(context,flagName,!z);
                // When the plain value is zero, the second read above uses default true. When it
                // is non-zero, it uses default false.
                boolean firstNotLower = comparedFlags3.flagValue >= comparedFlags3.flagValueWithDefault;
                // firstNotLower is computed before the zero check but is used only when at least
                // one value is non-zero.
                if (comparedFlags3.flagValue != 0 || comparedFlags3.flagValueWithDefault != 0) {
                    // A tie of non-zero values goes to -1 here. For example, plain 3 and defaulted
                    // 3 give -1, while plain 0 and defaulted 1 give 1.
                    comparedFlags3.selection = firstNotLower ? -1 : 1;
                } else {
                    comparedFlags3.selection = 0;
                }
                return comparedFlags3;
            case 25:
                FlagComparison comparedFlags4 = new FlagComparison();
                // Kind 25 performs the same two reads as kind 23, in the same order and with
                // default true.
                comparedFlags4.flagValue = flagsProvider.resolveFlag(context,flagName);
                comparedFlags4.flagValueWithDefault = flagsProvider.resolveFlagWithDefault(context,flagName,true);
                if (comparedFlags4.flagValue != 0 || comparedFlags4.flagValueWithDefault != 0) {
                    // Unlike kind 23, a tie goes to 1 here. For example, plain 2 and defaulted 2
                    // give 1, and plain 5 and defaulted 2 give -1.
                    comparedFlags4.selection = comparedFlags4.flagValueWithDefault >= comparedFlags4.flagValue ? 1 : -1;
                } else {
                    comparedFlags4.selection = 0;
                }
                return comparedFlags4;
            default:
                FlagComparison comparedFlagsDefault = new FlagComparison();
                comparedFlagsDefault.flagValue = flagsProvider.resolveFlag(context,flagName);
                // tb plays the same role as z in kind 24, so the defaulted read uses default true
                // only when the plain value is 0.
                boolean tb = comparedFlagsDefault.flagValue == 0 ? false : true;
                // The defaulted read here always follows the plain read, so the provider is called
                // twice on every call for this kind.
                comparedFlagsDefault.flagValueWithDefault = flagsProvider.resolveFlagWithDefault(context,flagName,!tb);
                if (comparedFlagsDefault.flagValue != 0 || comparedFlagsDefault.flagValueWithDefault != 0) {
                    // Ties go to 1, as in kind 25, but the default passed to the second read
                    // depends on the plain value, as in kind 24.
                    comparedFlagsDefault.selection = comparedFlagsDefault.flagValueWithDefault >= comparedFlagsDefault.flagValue ? 1 : -1;
                } else {
                    comparedFlagsDefault.selection = 0;
                }
                // For example, plain 0 and defaulted 1 give 1, plain 4 and defaulted 4 give 1, and
                // plain 4 and defaulted 2 give -1.
                return comparedFlagsDefault;
        }
    }

    /**
     * Maps a ProfileInstaller result code to its constant name and logs it under the
     * ProfileInstaller tag. throwable is typed Object and is used only for codes 6 to 8.
     */
    @Override
    public final void logResultCode(int resultCode, Object throwable) {
        String message;
        switch (resultCode) {
            case 1:
                message = "RESULT_INSTALL_SUCCESS";
                break;
            case 2:
                message = "RESULT_ALREADY_INSTALLED";
                break;
            case 3:
                message = "RESULT_UNSUPPORTED_ART_VERSION";
                break;
            case 4:
                message = "RESULT_NOT_WRITABLE";
                break;
            case 5:
                message = "RESULT_DESIRED_FORMAT_UNSUPPORTED";
                break;
            case 6:
                message = "RESULT_BASELINE_PROFILE_NOT_FOUND";
                break;
            case 7:
                message = "RESULT_IO_EXCEPTION";
                break;
            case 8:
                message = "RESULT_PARSE_EXCEPTION";
                break;
            case 10:
                message = "RESULT_INSTALL_SKIP_FILE_SUCCESS";
                break;
            case 11:
                message = "RESULT_DELETE_SKIP_FILE_SUCCESS";
                break;
            // Codes 9, 0, negatives and anything above 11 map to an empty message, yet are still
            // logged.
            default:
                message = "";
                break;
        }
        // Only the failure codes 6, 7 and 8 are logged at error level with the throwable attached.
        // Every other code, including unmapped ones, is logged at debug level and the throwable is
        // dropped.
        if (resultCode == 6 || resultCode == 7 || resultCode == 8) {
            // The throwable is cast to Throwable. Null passes the cast, but any other
            // non-Throwable object makes it throw ClassCastException.
            Log.e("ProfileInstaller", message, (Throwable) throwable);
        } else {
            // Success codes, skip codes and unmapped codes end up here at debug level. An empty
            // message is logged as it is.
            Log.d("ProfileInstaller", message);
        }
    }

    /**
     * Static and stateless: each call with a positive size returns a new anti-aliased stroke paint
     * of that width and colour.
     */
    public static final Paint createStrokePaint(float size, int color) {
        Paint paint = null;
        int i = CropOverlayView.H;
        // Any size that is zero, negative or NaN yields null instead of a Paint, so callers must
        // check for null.
        if (size > 0) {
            paint = new Paint();
            paint.setColor(color);
            // The width is the size argument itself, so 2.5 gives a 2.5px stroke with no dp
            // conversion.
            paint.setStrokeWidth(size);
            paint.setStyle(Paint.Style.STROKE);
            paint.setAntiAlias(true);
        }
        return paint;
    }

    /**
     * Static and stateless. Every call returns a new RectF, so callers may change it without
     * affecting later results.
     */
    public static RectF getViewBounds(TabLayout tab, View tabView) {
        // A null view gives an empty rect at the origin rather than failing.
        if (tabView == null) {
            return new RectF();
        }
        // Badges get a box centred on the view. Every other view, and every view while tab.I is
        // true, uses its full layout bounds.
        if (!tab.I && (tabView instanceof TabBadge)) {
            TabBadge badge = (TabBadge) tabView;
            // Only the width is raised to the 24dp minimum below. The height is used as reported,
            // so a 10px tall badge gives a 10px tall box.
            int contentWidth = badge.getContentWidth();
            // Both sizes come from the badge's content, so the box follows the content rather than
            // the full view size.
            int contentHeight = badge.getContentHeight();
            // The badge box is never narrower than 24dp, even when its content is smaller.
            int minSize = (int) LauncherUtils.dpToPx(badge.getContext(), 24);
            if (contentWidth < minSize) {
                contentWidth = minSize;
            }
            int x1 = badge.getLeft();
            int x2 = badge.getRight();
            // With left 100 and right 200, centerX is 150. A content width of 40 then spans 130 to
            // 170. Halving by integer division drops the odd pixel, so a width of 25 spans only
            // 24.
            int centerX = (x1 + x2) / 2;
            int y1 = badge.getTop();
            int y2 = badge.getBottom();
            // With top 10 and bottom 60, centerY is 35, so a content height of 20 spans 25 to 45.
            int centerY = (y1 + y2) / 2;
            return new RectF(
                    centerX - contentWidth / 2,
                    centerY - contentHeight / 2,
                    centerX + contentWidth / 2,
                    centerY + contentHeight / 2
            );
        } else {
            // Layout edges are ints. They are widened to float without change.
            return new RectF(
                    (float) tabView.getLeft(),
                    (float) tabView.getTop(),
                    (float) tabView.getRight(),
                    (float) tabView.getBottom()
            );
        }
    }

    /**
     * Static. Each call returns a new ModelProvider for the given owner.
     */
    public static ModelProvider createViewModelProvider(ModelOwner owner) {
        // The owner is checked before the provider is built.
        LauncherUtils.checkParameterNotNull(owner, "owner");
        return new ModelProvider(owner);
    }

    /**
     * The path holds one straight segment and no close, so only stroke-style paints draw anything.
     */
    public static Path createLinePath(float startX, float startY, float endX, float endY) {
        // A new Path is created on every call, so callers may add to it without affecting other
        // callers.
        Path path = new Path();
        path.moveTo(startX, startY);
        path.lineTo(endX, endY);
        return path;
    }

    /**
     * Moves the indicator's horizontal edges by fraction between the bounds of two tab views. Both
     * bounds come from getViewBounds, so a null view contributes an empty rect at 0 and a badge
     * contributes its centred box.
     */
    public void setIndicatorBounds(TabLayout tabLayout, View startView, View endView, float fraction, Drawable indicator) {
        RectF startBounds = getViewBounds(tabLayout, startView);
        // The float edges are truncated to int before interpolation, so a left edge of 130.7 is
        // passed as 130.
        RectF endBounds = getViewBounds(tabLayout, endView);
        // Only the left and right edges move. Top and bottom are copied from the indicator's
        // current bounds, so vertical placement must be set elsewhere.
        indicator.setBounds(
                Interpolation.lerp(fraction, (int) startBounds.left, (int) endBounds.left),
                indicator.getBounds().top,
                Interpolation.lerp(fraction, (int) startBounds.right, (int) endBounds.right),
                indicator.getBounds().bottom
        );
    }

    // Only kinds 3, 4 and 9 to 14 are kept; any other kind becomes 2.
    public WidgetFactory(int kind, int zero) {
        // Kinds 20 to 25 never survive this filter, so an instance built here always takes the
        // default branch of compareFlags.
        this((kind == 3 || kind == 4 || (kind >= 9 && kind <= 14)) ? kind : 2, (Object) null);
    }

    /**
     * obj is ignored, and kind is stored unfiltered.
     */
    public WidgetFactory(int kind, Object obj) {
        // Stores kind as given. The two-int constructor routes here after filtering, and
        // compareFlags reads the value on every call.
        this.kind = kind;
    }

    /**
     * Unlike the two-int constructor, any kind, including 20 to 25, is kept here.
     */
    public WidgetFactory(int kind) {
        // There is no validation, so negative or very large kinds are stored and take the default
        // branch of compareFlags.
        this.kind = kind;
    }
}
