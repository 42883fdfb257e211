/*
 * Builds the launcher's popup overlays and pattern views, and holds a few persistence and
 * null-check helpers. The two overlay builders size their parts from one integer, statusBarHeight,
 * cut into fixed fractions, and add action rows made by createIconLabel. createFolderView also
 * writes into LauncherState (isReady, overlayLayout) and into this object's appNameEditText and
 * editIcon fields, so other code sees the folder opened last. createWidgetView turns a numeric
 * code into a PatternViewBase and configures several views inline from a palette picked out of
 * possibleColorList. saveRecentApps and renameFolder write through AppSettings and AppDatabase,
 * and checkParameterNotNull uses sanitizeStackTrace to throw an exception whose trace starts at
 * the caller.
 */
package utilities

import android.app.Activity
import android.app.Dialog
import android.content.ContentValues
import android.content.Context
import android.content.DialogInterface
import android.content.Intent
import android.content.res.Configuration
import android.database.sqlite.SQLiteDatabase
import android.graphics.Bitmap
import android.graphics.BlurMaskFilter
import android.graphics.Color
import android.graphics.CornerPathEffect
import android.graphics.DashPathEffect
import android.graphics.LinearGradient
import android.graphics.Paint
import android.graphics.Path
import android.graphics.PorterDuff
import android.graphics.RectF
import android.graphics.Shader
import android.graphics.Typeface
import android.os.Build
import android.os.Bundle
import android.os.IBinder
import android.os.Looper
import android.os.Parcel
import android.os.Parcelable
import android.text.TextUtils
import android.util.Base64
import android.util.SparseArray
import android.util.TypedValue
import android.view.Gravity
import android.view.KeyEvent
import android.view.View
import android.view.Window
import android.view.animation.AnimationUtils
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.alvaria.moderntheme.launcher.R
import com.alvaria.moderntheme.launcher.utils.WrapContentGridLayoutManager
import java.io.FileInputStream
import java.io.FileOutputStream
import java.io.IOException
import java.lang.ref.WeakReference
import java.lang.reflect.Field
import java.lang.reflect.InvocationTargetException
import java.lang.reflect.Method
import java.util.Arrays
import app.model.CloseClickListener
import app.model.IconClickListener
import androidx.core.content.ContextCompat as ResourceCompat
import app.common.AppDatabase
import app.color.DrawingUtils
import app.grid.BackAwareEditText
import app.grid.FocusLayoutListener
import app.grid.GridAdapter
import app.grid.RenameClickListener
import app.grid.RenameEditorActionListener
import app.grid.SpacingItemDecoration
import app.curve.ViewHelper
import settings2.SettingsFragment
import menu.IconLabelRow
import app.model.AppInfo
import grid.GridOverlayView
import app.util.AppSettings
import app.util.IconSettings
import app.util.LauncherState
import util.LauncherUtils as UiUtils
import app.wallpaper2.*
import touch.BlockTouchListener

object LauncherUtils {
    /**
     * Title field of the folder overlay. It is null until createFolderView first runs, and each
     * call then replaces it with a new BackAwareEditText, so it refers only to the folder opened
     * most recently.
     */
    @JvmField
    var appNameEditText: BackAwareEditText? = null
    /**
     * Edit icon (R.drawable.edit) beside the folder title. Like appNameEditText, each
     * createFolderView call creates it anew, and it starts invisible there.
     */
    @JvmField
    var editIcon: ImageView? = null

    /**
     * Converts density-independent pixels to pixels with the display metrics of the given context.
     * The result is not rounded: on a screen with density 2.75, 16 dp gives 44.0 and 5 dp gives
     * 13.75.
     */
    @JvmStatic
    fun dpToPx(context: Context, dp: Int): Float {
        return TypedValue.applyDimension(
                TypedValue.COMPLEX_UNIT_DIP, dp.toFloat(),
                context.resources.displayMetrics)
    }

    /**
     * Builds the black popup shown for a single app: an optional snapshot of its icon, its name
     * and two action rows. Every size here comes from statusBarHeight or iconBitmapSize. The view
     * is centered in its RelativeLayout parent and made clickable, so touches on the popup are
     * consumed by it instead of reaching views beneath. layoutType "GRID_TYPE" adds the icon
     * snapshot and moves the name below it. Any other value leaves the icon out and restyles the
     * name with a larger size argument.
     */
    @JvmStatic
    fun createAppOptionsView(
        context: Context,
        activity: Activity,
        statusBarHeight: Int,
        appName: String?,
        packageName: String?,
        className: String?,
        labelColor: String?,
        typeface: Typeface?,
        iconLayout: RelativeLayout,
        iconBitmapSize: Int,
        textSize: Int,
        iconColor: String?,
        layoutType: String,
        appSettings: AppSettings
    ): GridOverlayView {
        // Colors the system bars while the popup is showing; both bars get the same color string.
        UiUtils.setSystemBarColors(activity, "D9000000", "D9000000")
        // Worked example with statusBarHeight 1080: padding is 27, popupWidth is 1080 - 180 = 900
        // and popupHeight is 95 percent of that, 855. itemW, the action row width, is 720, and
        // actionHeight is 900 / 7 = 128 by integer division.
        val padding = statusBarHeight / 40
        val popupWidth = statusBarHeight - statusBarHeight / 6
        val popupHeight = popupWidth * 95 / 100
        val itemW = popupWidth - popupWidth / 5
        val actionHeight = popupWidth / 7

        // GridOverlayView receives the same width and height as the layout params below, plus
        // labelColor.
        val optionsView = GridOverlayView(popupWidth, popupHeight, context, labelColor)
        val params = RelativeLayout.LayoutParams(popupWidth, popupHeight)
        params.addRule(RelativeLayout.CENTER_IN_PARENT)
        optionsView.layoutParams = params
        optionsView.setBackgroundColor(Color.BLACK)
        optionsView.isClickable = true

        // In grid layout a copy of the icon's current look goes above the name. It sits in a
        // square iconBitmapSize + padding on each side, with a top margin of 2 × padding,
        // horizontally centered.
        if (layoutType == "GRID_TYPE") {
            val gridIconView = ImageView(context)
            val iconParams = RelativeLayout.LayoutParams(
                iconBitmapSize + padding,
                iconBitmapSize + padding
            )
            iconParams.setMargins(0, padding * 2, 0, 0)
            iconParams.addRule(RelativeLayout.CENTER_HORIZONTAL)
            gridIconView.layoutParams = iconParams
            gridIconView.setBackgroundColor(Color.TRANSPARENT)
            // The drawing cache is switched on only long enough to build a bitmap from it. The
            // bitmap is made before the cache is switched off again, which is why these three
            // steps keep this order.
            iconLayout.isDrawingCacheEnabled = true
            val bitmap = Bitmap.createBitmap(iconLayout.drawingCache)
            iconLayout.isDrawingCacheEnabled = false
            gridIconView.setImageBitmap(bitmap)
            optionsView.addView(gridIconView)
        }

        val appNameView = TextView(context)
        val nameParams = RelativeLayout.LayoutParams(
            RelativeLayout.LayoutParams.MATCH_PARENT,
            RelativeLayout.LayoutParams.WRAP_CONTENT
        )
        // Base style with size argument 16. In the non-grid branch the view is styled a second
        // time with 22 in place of 16, and the top margin there is a fixed 7 × padding because no
        // icon sits above.
        UiUtils.styleTextView(appNameView, 16, textSize, iconColor, typeface, 1)
        if (layoutType == "GRID_TYPE") {
            // The top margin is 4 × padding plus the icon size. This clears the icon square, which
            // starts at 2 × padding and is iconBitmapSize + padding tall, and leaves one padding
            // of gap. With padding 27 and icon size 150, the icon spans 54 to 231 and the name
            // starts at 258.
            nameParams.setMargins(padding, padding * 4 + iconBitmapSize, padding, padding)
        } else {
            UiUtils.styleTextView(appNameView, 22, textSize, iconColor, typeface, 1)
            nameParams.setMargins(padding, padding * 7, padding, padding)
        }
        appNameView.layoutParams = nameParams
        // The rule is added after the params were assigned to the view. It still applies because
        // the view holds this same params object and has not been laid out yet.
        nameParams.addRule(RelativeLayout.CENTER_HORIZONTAL)
        appNameView.text = appName
        appNameView.setBackgroundColor(Color.TRANSPARENT)
        appNameView.gravity = Gravity.CENTER
        optionsView.addView(appNameView)

        // Both action rows are itemW wide and actionHeight tall. createIconLabel centers each one
        // horizontally inside popupWidth, so only y is set here.
        val deleteIconView = createIconLabel(
            context, typeface, padding, popupWidth, itemW, actionHeight,
            R.drawable.ic_delete, context.resources.getString(R.string.uninstallApp),
            labelColor, textSize, iconColor
        )
        // Row positions are measured up from the popup's bottom. With popupHeight 855,
        // actionHeight 128 and padding 27, the delete row starts at 855 - 320 - 108 = 427.
        deleteIconView.y = popupHeight.toFloat() - 2.5f * actionHeight - padding * 4
        optionsView.addView(deleteIconView)

        val infoIconView = createIconLabel(
            context, typeface, padding, popupWidth, itemW, actionHeight,
            R.drawable.ic_appinfo, context.resources.getString(R.string.appInfo),
            labelColor, textSize, iconColor
        )
        // The same example gives 855 - 192 - 54 = 609. The info row therefore sits actionHeight +
        // 2 × padding (182) below the delete row, and its bottom at 737 leaves 118 pixels to the
        // popup's bottom edge.
        infoIconView.y = popupHeight.toFloat() - actionHeight * 1.5f - padding * 2
        optionsView.addView(infoIconView)

        // Both listeners receive packageName, and the delete row also gets className and
        // appSettings. This is how each handler knows which app the popup belongs to.
        deleteIconView.setOnClickListener(IconClickListener(context, activity, packageName, className, appSettings, 0))
        infoIconView.setOnClickListener(CloseClickListener(context, packageName, 0))

        return optionsView
    }

    /**
     * Builds a folder overlay: an editable title row with an edit icon, a four-column RecyclerView
     * of the folder's apps below it, and a bottom-up animation on the whole overlay. The overlay
     * is stored in LauncherState.overlayLayout and also returned, so the caller and the shared
     * state hold the same view. Each call replaces the previous overlay and this object's two view
     * fields. appList is passed unchanged to the rename listeners and to GridAdapter.
     */
    @JvmStatic
    fun createFolderView(
        context: Context,
        activity: Activity,
        statusBarHeight: Int,
        appList: List<*>,
        title: String?,
        typeface: Typeface?,
        iconTextSize: Int,
        iconTextColor: String?,
        appSettings: AppSettings
    ): RelativeLayout {
        // Cleared at the start of folder building; this method does not set it back to true.
        LauncherState.isReady = false
        UiUtils.setSystemBarColors(activity, "33000000", "33000000")
        // With statusBarHeight 1080, baseUnit is 27 and folderWidth is 1080 - 135 = 945.
        // estimatedHeight comes from DrawingUtils.scaleRemainder. It is used below as the title
        // area's height, as the grid's top offset and as the grid's bottom padding.
        val baseUnit = statusBarHeight / 40
        val estimatedHeight = DrawingUtils.scaleRemainder(baseUnit, 6, statusBarHeight, 5)
        val folderWidth = statusBarHeight - statusBarHeight / 8

        // A new layout replaces LauncherState.overlayLayout before anything is added, so no view
        // from an earlier folder is reused.
        LauncherState.overlayLayout = RelativeLayout(context)
        val overlayParams = RelativeLayout.LayoutParams(
            RelativeLayout.LayoutParams.WRAP_CONTENT,
            RelativeLayout.LayoutParams.WRAP_CONTENT
        )
        overlayParams.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM)
        overlayParams.addRule(RelativeLayout.CENTER_HORIZONTAL)
        // The overlay is anchored to the bottom center of its parent. Its top margin is a third of
        // estimatedHeight and its bottom margin is 4 × baseUnit, which is 108 in the 1080 example.
        overlayParams.setMargins(0, estimatedHeight / 3, 0, baseUnit * 4)
        LauncherState.overlayLayout.layoutParams = overlayParams

        val folderContainer = RelativeLayout(context)
        // The title area is folderWidth wide and estimatedHeight tall. The RecyclerView added
        // later is shifted down by the same estimatedHeight, so it starts just below this box.
        ViewHelper.setLayoutSize(folderWidth, estimatedHeight, folderContainer)
        LauncherState.overlayLayout.addView(folderContainer)

        // Height of the title row and side of the edit icon's square: 108 when statusBarHeight is
        // 1080.
        val nameHeight = statusBarHeight / 10

        // Kept in the object field rather than a local, so the instance outlives this call.
        appNameEditText = BackAwareEditText(context)
        val nameParams = RelativeLayout.LayoutParams(
            RelativeLayout.LayoutParams.MATCH_PARENT, nameHeight
        )
        nameParams.addRule(RelativeLayout.ALIGN_LEFT)
        nameParams.addRule(RelativeLayout.ALIGN_PARENT_TOP)
        appNameEditText!!.layoutParams = nameParams
        appNameEditText!!.setText(title)
        // Left inset of 1.5 × baseUnit, which is 40 with baseUnit 27. The edit icon uses the same
        // value as its right margin, so both ends of the title row are inset equally.
        val namePadding = baseUnit * 3 / 2
        appNameEditText!!.setPadding(namePadding, 0, 0, 0)
        appNameEditText!!.gravity = Gravity.LEFT or Gravity.CENTER_VERTICAL
        appNameEditText!!.setBackgroundColor(Color.TRANSPARENT)
        appNameEditText!!.setSingleLine(true)
        appNameEditText!!.setMaxLines(1)
        appNameEditText!!.setLines(1)
        appNameEditText!!.clearFocus()

        UiUtils.styleTextView(appNameEditText, 24, iconTextSize, iconTextColor, typeface, 0)
        folderContainer.addView(appNameEditText)

        // The title starts read-only: it cannot take focus, and its touches go to
        // BlockTouchListener. The edit icon below starts hidden and gets RenameClickListener,
        // which receives the same sizes and appList.
        appNameEditText!!.isFocusable = false
        appNameEditText!!.hasFocus()
        appNameEditText!!.setOnTouchListener(BlockTouchListener(1))

        editIcon = ImageView(context)
        val editParams = RelativeLayout.LayoutParams(nameHeight, nameHeight)
        editParams.setMargins(0, 0, namePadding, 0)
        editIcon!!.layoutParams = editParams
        editIcon!!.setImageResource(R.drawable.edit)
        editParams.addRule(RelativeLayout.ALIGN_PARENT_RIGHT)
        editParams.addRule(RelativeLayout.CENTER_HORIZONTAL)
        // Invisible rather than gone, so the icon still holds its place at the right end of the
        // title row.
        editIcon!!.visibility = View.INVISIBLE
        folderContainer.addView(editIcon)

        editIcon!!.setOnClickListener(RenameClickListener(statusBarHeight, nameHeight, context, appList))
        // Focus changes and editor actions on the title go to separate listeners. The focus
        // listener gets the same statusBarHeight and nameHeight that sized the row.
        appNameEditText!!.setOnFocusChangeListener(
            FocusLayoutListener(
                statusBarHeight,
                nameHeight
            )
        )
        appNameEditText!!.setOnEditorActionListener(RenameEditorActionListener(context, appList))

        // gridPadding is 5 percent of folderWidth, which is 47 for 945. iconHeight is 130 percent
        // of iconWidth, so an icon 160 wide becomes 208 tall.
        val gridPadding = folderWidth * 5 / 100
        val columnIndices = intArrayOf(12)
        val iconWidth = DrawingUtils.scaleRemainder(gridPadding, 5, folderWidth, 4)
        val iconHeight = iconWidth * 130 / 100

        val iconSettings = IconSettings()
        iconSettings.width = iconWidth
        iconSettings.height = iconHeight
        // Apart from the fixed percentages and flags set here, folder icons read their look from
        // LauncherState.currentPanel, so they follow whichever panel is current when the folder
        // opens.
        val panel = LauncherState.currentPanel
        iconSettings.labelHeight = panel.labelHeight
        iconSettings.widthPercent = 90
        iconSettings.heightPercent = 90
        iconSettings.labelPercent = 70
        iconSettings.textSize = panel.textColor
        iconSettings.textColor = panel.folderName
        iconSettings.typeface = panel.typeface
        iconSettings.iconStyle = panel.pageIndex
        iconSettings.themeColor = panel.pageName
        iconSettings.showLabel = true
        iconSettings.x = 0
        iconSettings.y = 0
        iconSettings.iconPercent = 0
        iconSettings.rules = columnIndices
        iconSettings.clickEnabled = true
        iconSettings.longClickEnabled = false

        // The grid is added to the overlay itself, not to the title container. It is placed by its
        // y offset rather than by layout rules.
        val recyclerView = RecyclerView(context, null)
        recyclerView.layoutParams = LinearLayout.LayoutParams(folderWidth, LinearLayout.LayoutParams.WRAP_CONTENT)
        recyclerView.y = estimatedHeight.toFloat()
        recyclerView.setPadding(0, 0, 0, estimatedHeight)
        LauncherState.overlayLayout.addView(recyclerView)

        // The spacing splits one column's leftover width evenly. Each of the four columns is
        // folderWidth / 4 wide, so with folderWidth 945 and iconWidth 160 the spacing is (236 -
        // 160) / 2 = 38.
        val spacing = (folderWidth / 4 - iconWidth) / 2
        val decoration = SpacingItemDecoration()
        decoration.spacing = spacing
        recyclerView.addItemDecoration(decoration)

        // Half of gridPadding (23 for 47) is handed to the adapter together with the icon
        // settings.
        val labelMargin = gridPadding / 2
        recyclerView.adapter = GridAdapter(context, activity, appList, statusBarHeight, iconSettings, labelMargin, appSettings)

        // Four columns, matching the folderWidth / 4 used for spacing. The manager is typed as
        // LinearLayoutManager so that its orientation can be set to vertical.
        val layoutManager: LinearLayoutManager = WrapContentGridLayoutManager(4)
        layoutManager.orientation = RecyclerView.VERTICAL
        recyclerView.layoutManager = layoutManager

        // The animation runs on the whole overlay, title and grid together, and starts before the
        // overlay is returned.
        val animation = AnimationUtils.loadAnimation(context, R.anim.bottom_up)
        LauncherState.overlayLayout.startAnimation(animation)
        return LauncherState.overlayLayout
    }

    /**
     * Builds one action row, a white-tinted icon followed by a label, centered horizontally in a
     * parent parentWidth wide. The row is rowWidth by rowHeight, and the caller sets its y.
     * rowColor goes to IconLabelRow itself, while the label is styled from textSize, textColor and
     * typeface.
     */
    @JvmStatic
    fun createIconLabel(
        context: Context,
        typeface: Typeface?,
        padding: Int,
        parentWidth: Int,
        rowWidth: Int,
        rowHeight: Int,
        iconRes: Int,
        label: String?,
        rowColor: String?,
        textSize: Int,
        textColor: String?
    ): IconLabelRow {
        val row = IconLabelRow(context, rowColor)
        row.layoutParams = LinearLayout.LayoutParams(rowWidth, rowHeight)
        row.orientation = LinearLayout.HORIZONTAL
        // Centers the row in its parent by x: with parentWidth 900 and rowWidth 720, x is 450 -
        // 360 = 90.
        row.x = (parentWidth / 2 - rowWidth / 2).toFloat()
        row.setGravity(Gravity.CENTER_VERTICAL)
        row.setBackgroundColor(Color.TRANSPARENT)

        val iconView = ImageView(context)
        // The icon is square, rowHeight - padding on each side, which is 101 for row height 128
        // and padding 27. Its left padding shrinks the area the image is drawn in, and the color
        // filter tints the image white.
        val iconSize = rowHeight - padding
        val iconParams = RelativeLayout.LayoutParams(iconSize, iconSize)
        iconParams.addRule(RelativeLayout.CENTER_VERTICAL)
        iconView.layoutParams = iconParams
        iconView.setImageResource(iconRes)
        row.addView(iconView)
        iconView.setPadding(padding, 0, 0, 0)
        iconView.setColorFilter(ResourceCompat.getColor(context, R.color.white))

        val labelView = TextView(context)
        // The label is as tall as the row and left aligned, with the same padding separating it
        // from the icon.
        labelView.layoutParams = RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, rowHeight)
        labelView.text = label
        labelView.gravity = Gravity.LEFT or Gravity.CENTER_VERTICAL
        labelView.setPadding(padding, 0, 0, 0)
        UiUtils.styleTextView(labelView, 14, textSize, textColor, typeface, 1)
        row.addView(labelView)
        return row
    }

    /**
     * Maps widgetType to a view. Codes 1 to 193 and 203 to 205 each create their own class. Any
     * other code, 194 to 202 included, falls back to CircuitView, the same as code 1. Codes 1 to
     * 40 and the fallback receive widgetColor; from 41 on it is not passed, and activity goes only
     * to code 77. In the branches configured inline, statusBarHeight is used as an index into the
     * view's possibleColorList to pick a palette.
     */
    @JvmStatic
    fun createWidgetView(
        widgetType: Int,
        context: Context,
        width: Int,
        height: Int,
        widgetColor: String?,
        activity: Activity?,
        statusBarHeight: Int
    ): PatternViewBase {
        // Some constructors take no height (codes 6, 14, 32 and 147), and code 15 takes neither
        // width nor height. Codes 189 to 193 take width and height as floats.
        return when (widgetType) {
            1 -> CircuitView(width, height, statusBarHeight, context, widgetColor)
            2 -> StrokePatternView(width, height, statusBarHeight, context, widgetColor)
            3 -> LeafPatternView(width, height, statusBarHeight, context, widgetColor)
            4 -> GridPatternView(width, height, statusBarHeight, context, widgetColor)
            5 -> DigitalPatternView(width, height, statusBarHeight, context, widgetColor)
            6 -> BinaryGridView(width, statusBarHeight, context, widgetColor)
            7 -> GridIconView(width, height, statusBarHeight, context, widgetColor)
            8 -> GridWallpaperView(width, height, statusBarHeight, context, widgetColor)
            9 -> LineGridView(width, height, statusBarHeight, context, widgetColor)
            10 -> RandomTextWallView(width, height, statusBarHeight, context, widgetColor)
            11 -> OrnamentView(width, height, statusBarHeight, context, widgetColor)
            12 -> IconPatternView(width, height, statusBarHeight, context, widgetColor)
            13 -> SpinnerView(width, height, statusBarHeight, context, widgetColor)
            14 -> TilePatternView2(width, statusBarHeight, context, widgetColor)
            15 -> SolidColorView2(statusBarHeight, context, widgetColor)
            16 -> PathPatternView(width, height, statusBarHeight, context, widgetColor)
            17 -> PerspectiveGridView(width, height, statusBarHeight, context, widgetColor)
            18 -> ShadowPatternView(width, height, statusBarHeight, context, widgetColor)
            19 -> DotSparkleView(width, height, statusBarHeight, context, widgetColor)
            20 -> PatternWallpaperView(width, height, statusBarHeight, context, widgetColor)
            21 -> ArcPattern(width, height, statusBarHeight, context, widgetColor)
            22 -> CirclesWallpaperView(width, height, statusBarHeight, context, widgetColor)
            23 -> DashedArcView(width, height, statusBarHeight, context, widgetColor)
            24 -> GridRingView(width, height, statusBarHeight, context, widgetColor)
            25 -> DialView(width, height, statusBarHeight, context, widgetColor)
            26 -> GridPatternView2(width, height, statusBarHeight, context, widgetColor)
            27 -> DialView2(width, height, statusBarHeight, context, widgetColor)
            28 -> LightPatternView(width, height, statusBarHeight, context, widgetColor)
            29 -> PolygonRippleView(width, height, statusBarHeight, context, widgetColor)
            30 -> GlowSpinnerView(width, height, statusBarHeight, context, widgetColor)
            31 -> LinePatternView(width, height, statusBarHeight, context, widgetColor)
            32 -> TilePatternView3(width, statusBarHeight, context, widgetColor)
            33 -> HexagonTileView(width, height, statusBarHeight, context, widgetColor)
            34 -> TornPatternView(width, height, statusBarHeight, context, widgetColor)
            35 -> PlainPatternView(width, height, statusBarHeight, context, widgetColor)
            36 -> BubbleWallpaperView(width, height, statusBarHeight, context, widgetColor)
            37 -> GridPatternView3(width, height, statusBarHeight, context, widgetColor)
            38 -> LineArtView(width, height, statusBarHeight, context, widgetColor)
            39 -> DecorativeView(width, height, statusBarHeight, context, widgetColor)
            40 -> DotGridView(width, height, statusBarHeight, context, widgetColor)
            // From here the argument order puts context first, and no color string is passed.
            41 -> StarfieldView(context, width, height, statusBarHeight)
            42 -> LeafGradientView(context, width, height, statusBarHeight)
            43 -> GradientScene(context, width, height, statusBarHeight)
            44 -> RadialPatternView(context, width, height, statusBarHeight)
            45 -> GradientPatternView(context, width, height, statusBarHeight)
            46 -> DiamondWallpaperView(context, width, height, statusBarHeight)
            47 -> GridWaveView(context, width, height, statusBarHeight)
            48 -> ShapeWallpaperView(context, width, height, statusBarHeight)
            49 -> LayeredHillsView(context, width, height, statusBarHeight)
            50 -> ColorWaveView(context, width, height, statusBarHeight)
            51 -> SpinningRaysView2(context, width, height, statusBarHeight)
            52 -> DotPatternView(context, width, height, statusBarHeight)
            53 -> GridGradientView(context, width, height, statusBarHeight)
            54 -> GridGradientView2(context, width, height, statusBarHeight)
            55 -> PinwheelView(context, width, height, statusBarHeight)
            56 -> HeartWallpaperView(context, width, height, statusBarHeight)
            57 -> DiamondLoaderView(context, width, height, statusBarHeight)
            58 -> WavePatternView(context, width, height, statusBarHeight)
            59 -> ArcRingsView(context, width, height, statusBarHeight)
            60 -> GridWaveView2(context, width, height, statusBarHeight)
            61 -> GradientWallpaperView(context, width, height, statusBarHeight)
            62 -> GradientView4(context, width, height, statusBarHeight)
            63 -> RingCircleView(context, width, height, statusBarHeight)
            64 -> CircleRippleView(context, width, height, statusBarHeight)
            65 -> DotGridView2(context, width, height, statusBarHeight)
            66 -> RoundRectWallpaperView(context, width, height, statusBarHeight)
            67 -> SpinningRaysView(context, width, height, statusBarHeight)
            68 -> PetalRingView(context, width, height, statusBarHeight)
            69 -> BubbleView(context, width, height, statusBarHeight)
            70 -> LeafWaveView(context, width, height, statusBarHeight)
            71 -> GradientArcView(context, width, height, statusBarHeight)
            72 -> ScrollTextView(context, width, height, statusBarHeight)
            73 -> CircleWaveView(context, width, height, statusBarHeight)
            74 -> SceneView3(context, width, height, statusBarHeight)
            75 -> BottleScene(context, width, height, statusBarHeight)
            76 -> WaveView3(context, width, height, statusBarHeight)
            // The only branch that receives the activity.
            77 -> LoveTextView(context, width, height, statusBarHeight, activity)
            78 -> TileWallpaperView(context, width, height, statusBarHeight)
            79 -> PalettePatternView(context, width, height, statusBarHeight)
            80 -> PatternView4(context, width, height, statusBarHeight)
            81 -> LayeredGradientView(context, width, height, statusBarHeight)
            82 -> RotatedArcWallpaperView(context, width, height, statusBarHeight)
            83 -> StripeIconView(context, width, height, statusBarHeight)
            84 -> SplitShapeView(context, width, height, statusBarHeight)
            85 -> GeometricBackgroundView(context, width, height, statusBarHeight)
            86 -> CornerPathView(context, width, height, statusBarHeight)
            87 -> WaveView4(context, width, height, statusBarHeight)
            88 -> HillSceneView2(context, width, height, statusBarHeight)
            89 -> LandscapeView(context, width, height, statusBarHeight)
            90 -> StripedWaveView(context, width, height, statusBarHeight)
            91 -> SunsetLandscapeView(context, width, height, statusBarHeight)
            92 -> LandscapeView4(context, width, height, statusBarHeight)
            93 -> TrianglePatternView(context, width, height, statusBarHeight)
            94 -> GradientHillView(context, width, height, statusBarHeight)
            95 -> LandscapeView5(context, width, height, statusBarHeight)
            96 -> StripeFaceView(context, width, height, statusBarHeight)
            97 -> GradientView3(context, width, height, statusBarHeight)
            98 -> LandscapeView8(context, width, height, statusBarHeight)
            99 -> WaveScene(context, width, height, statusBarHeight)
            100 -> LandscapeView2(context, width, height, statusBarHeight)
            101 -> SlantedLinesView(context, width, height, statusBarHeight)
            102 -> SplitTriangleView(context, width, height, statusBarHeight)
            103 -> MountainSunView(context, width, height, statusBarHeight)
            104 -> GradientView2(context, width, height, statusBarHeight)
            105 -> FaceIconView(context, width, height, statusBarHeight)
            106 -> StripeView(context, width, height, statusBarHeight)
            107 -> SolidColorView(context, width, height, statusBarHeight)
            108 -> DiamondPatternView(context, width, height, statusBarHeight)
            109 -> FlaskView(context, width, height, statusBarHeight)
            110 -> LandscapeView9(context, width, height, statusBarHeight)
            111 -> StripeBannerView2(context, width, height, statusBarHeight)
            112 -> CircleStackView(context, width, height, statusBarHeight)
            113 -> TrianglePanelView(context, width, height, statusBarHeight)
            114 -> WaveGradientView2(context, width, height, statusBarHeight)
            115 -> SunsetView(context, width, height, statusBarHeight)
            116 -> ColorBlockView(context, width, height, statusBarHeight)
            117 -> WaveLogoView(context, width, height, statusBarHeight)
            118 -> MountainLineView(context, width, height, statusBarHeight)
            119 -> ArcMotifView(context, width, height, statusBarHeight)
            120 -> SwatchIconView(context, width, height, statusBarHeight)
            121 -> SunWaveView(context, width, height, statusBarHeight)
            122 -> SceneView4(context, width, height, statusBarHeight)
            123 -> WaveGradientView(context, width, height, statusBarHeight)
            124 -> PaletteLogoView(context, width, height, statusBarHeight)
            125 -> GradientView(context, width, height, statusBarHeight)
            126 -> LandscapeView3(context, width, height, statusBarHeight)
            127 -> GradientOverlayView(context, width, height, statusBarHeight)
            128 -> NatureView(context, width, height, statusBarHeight)
            129 -> ThemedLogoView(context, width, height, statusBarHeight)
            130 -> WaveView2(context, width, height, statusBarHeight)
            131 -> SunCloudIcon(context, width, height, statusBarHeight)
            132 -> LandscapeView7(context, width, height, statusBarHeight)
            133 -> HillSceneView(context, width, height, statusBarHeight)
            134 -> StripeGradientView(context, width, height, statusBarHeight)
            135 -> DotGridView3(context, width, height, statusBarHeight)
            136 -> PatternView(context, width, height, statusBarHeight)
            137 -> PatternView2(context, width, height, statusBarHeight)
            138 -> TextPatternView(context, width, height, statusBarHeight)
            139 -> BlurWallpaperView(context, width, height, statusBarHeight)
            140 -> HillsWallpaperView(context, width, height, statusBarHeight)
            141 -> WaveBackground(context, width, height, statusBarHeight)
            142 -> LeafGradientView2(context, width, height, statusBarHeight)
            143 -> GradientGridView(context, width, height, statusBarHeight)
            144 -> GradientSplitView(context, width, height, statusBarHeight)
            145 -> SweepGradientView(context, width, height, statusBarHeight)
            146 -> CurveChartView(context, width, height, statusBarHeight)
            147 -> CircleRingsView(context, width, statusBarHeight)
            148 -> TilePatternView(context, width, height, statusBarHeight)
            149 -> GradientLogoView(context, width, height, statusBarHeight)
            150 -> GradientFrameView(context, width, height, statusBarHeight)
            151 -> WaterWaveView(context, width, height, statusBarHeight)
            152 -> PaletteIconView(context, width, height, statusBarHeight)
            // These codes build the view from a context alone and set its fields here. Where one
            // field is computed from another, as shaders are from palette entries, the source must
            // be assigned first.
            153 -> StripeBannerView(context).apply {
                this.width = width
                this.height = height
                path = Path()
                paint = Paint().apply {
                    isDither = true
                    style = Paint.Style.FILL
                }
                // Palette pick shared by the inline branches. If statusBarHeight is a valid index
                // into possibleColorList, that palette is used; otherwise the first one is. With
                // three palettes, 1 picks the second, while 7 or -1 picks the first. A null list
                // reaches the !! and throws a NullPointerException, and the chosen element is cast
                // to Array<String>.
                val colorList = possibleColorList
                colors = (if (colorList != null && statusBarHeight >= 0 && statusBarHeight < colorList.size) {
                    colorList[statusBarHeight]
                } else {
                    colorList!![0]
                }) as Array<String>
            }
            154 -> DotLinesView(context, width, height, statusBarHeight)
            155 -> StripedShapeView(context).apply {
                val colorList = possibleColorList
                colors = (if (colorList != null && statusBarHeight >= 0 && statusBarHeight < colorList.size) {
                    colorList[statusBarHeight]
                } else {
                    colorList!![0]
                }) as Array<String>
                this.width = width
                this.height = height
                // unit is a fortieth of the width, 27 for 1080. The two corner effects round
                // outline joins with radius 70 and filled shapes with radius 200.
                unit = width / 40
                path = Path()
                paint = Paint(Paint.ANTI_ALIAS_FLAG).apply { isDither = true }
                outlineEffect = CornerPathEffect(70f)
                fillEffect = CornerPathEffect(200f)
            }
            156 -> ArrowIcon(context).apply {
                val colorList = possibleColorList
                colors = (if (colorList != null && statusBarHeight >= 0 && statusBarHeight < colorList.size) {
                    colorList[statusBarHeight]
                } else {
                    colorList!![0]
                }) as Array<String>
                this.width = width
                this.height = height
                strokeUnit = width / 40
                // strokeUnit is a fortieth of the width. The pivot sits at two thirds of the width
                // and a quarter of the height: (720, 150) for a 1080 by 600 view.
                pivotX = width * 2 / 3
                pivotY = height * 25 / 100
                path = Path()
                paint = Paint(Paint.ANTI_ALIAS_FLAG).apply { isDither = true }
                cornerEffect = CornerPathEffect(70f)
            }
            157 -> TideIconView(context, width, height, statusBarHeight)
            158 -> LeafIconView(context).apply {
                this.width = width
                this.height = height
                strokeUnit = width / 60
                path = Path()
                leafPaint = Paint(Paint.ANTI_ALIAS_FLAG)
                val colorList = possibleColorList
                colors = (if (colorList != null && statusBarHeight >= 0 && statusBarHeight < colorList.size) {
                    colorList[statusBarHeight]
                } else {
                    colorList!![0]
                }) as Array<String>
            }
            159 -> WaveSunView(context).apply {
                val colorList = possibleColorList
                // Here the palette goes to the field palette. The gradients below read entries 0
                // to 4 from it, so it must hold at least five colors and be set before them.
                palette = (if (colorList != null && statusBarHeight >= 0 && statusBarHeight < colorList.size) {
                    colorList[statusBarHeight]
                } else {
                    colorList!![0]
                }) as Array<String>
                this.width = width
                this.height = height
                // unit is a thirty-fifth of the width, 30 for 1080. It sets the circle's stroke
                // width and, times five, the corner radius of the gradient fill.
                val unit = width / 35
                step = unit
                originX = width / 2
                baseY = height
                wavePath = Path()
                circlePaint = Paint(Paint.ANTI_ALIAS_FLAG).apply {
                    style = Paint.Style.STROKE
                    strokeWidth = unit.toFloat()
                    color = Color.BLACK
                }
                val cornerEffect = CornerPathEffect((unit * 5).toFloat())
                gradientPaint = Paint(Paint.ANTI_ALIAS_FLAG).apply {
                    isDither = true
                    style = Paint.Style.FILL
                    pathEffect = cornerEffect
                }
                // The sun gradient runs vertically over a band 2 × sunSpread tall, centered on
                // sunY. For 1080 by 600, sunX is 270, sunY is 390 and the spread is 180, so the
                // band runs from y 210 (entry 1) to y 570 (entry 3), clamped outside it.
                val widthF = width.toFloat()
                val sunX = widthF / 4f
                val sunY = height * 65 / 100f
                val sunSpread = widthF / 6f
                val mode = Shader.TileMode.CLAMP
                sunGradient = LinearGradient(
                    sunX, sunY - sunSpread,
                    sunX, sunY + sunSpread,
                    intArrayOf(Color.parseColor(palette[1]), Color.parseColor(palette[3])),
                    floatArrayOf(0f, 1f),
                    mode
                )
                // waveHeight comes from ViewHelper.subtractScaled with 20 and 100. Gradients A to
                // C start at height - waveY and end at the bottom edge. A and B have stops at 0.5
                // and 1, so their first color fills the upper half of that span; A uses entry 0 at
                // both stops and so gives one flat color.
                val waveHeight = ViewHelper.subtractScaled(height, 20, 100, height)
                waveY = waveHeight
                val heightF = height.toFloat()
                waveGradientA = LinearGradient(0f, (height - waveY).toFloat(), 0f, heightF,
                    intArrayOf(Color.parseColor(palette[0]), Color.parseColor(palette[0])),
                    floatArrayOf(0.5f, 1f),
                    mode
                )
                waveGradientB = LinearGradient(0f, (height - waveY).toFloat(), 0f, heightF,
                    intArrayOf(Color.parseColor(palette[4]), Color.parseColor(palette[2])),
                    floatArrayOf(0.5f, 1f),
                    mode
                )
                // waveY is assigned the same value again. Gradient C runs diagonally toward the
                // bottom-right corner.
                waveY = waveHeight
                waveGradientC = LinearGradient(0f, (height - waveY).toFloat(), widthF, heightF,
                    intArrayOf(Color.parseColor(palette[2]), Color.parseColor(palette[3])),
                    floatArrayOf(0f, 1f),
                    mode
                )
                // D uses 15 in place of 20, and this is the value waveY keeps once the block ends.
                waveY = ViewHelper.subtractScaled(height, 15, 100, height)
                waveGradientD = LinearGradient(0f, (height - waveY).toFloat(), widthF, heightF,
                    intArrayOf(Color.parseColor(palette[2]), Color.parseColor(palette[3])),
                    floatArrayOf(0f, 1f),
                    mode
                )
            }
            160 -> GaugeView(context).apply {
                val colorList = possibleColorList
                // The palette is held only in a local here and is read just for the shader's two
                // colors, entries 0 and 1.
                val colors = (if (colorList != null && statusBarHeight >= 0 && statusBarHeight < colorList.size) {
                    colorList[statusBarHeight]
                } else {
                    colorList!![0]
                }) as Array<String>
                this.width = width
                this.height = height
                // gap is a fortieth of the width and the stroke width a tenth of gap: 27 and 2.7
                // for a view 1080 wide. The dash pattern draws 2 pixels and skips 6.
                val gap = width / 40
                this.gap = gap
                dashEffect = DashPathEffect(floatArrayOf(2f, 6f), 0f)
                path = Path()
                arcRect = RectF()
                strokePaint = Paint(Paint.ANTI_ALIAS_FLAG).apply {
                    color = Color.GRAY
                    strokeWidth = gap / 10f
                    isDither = true
                }
                // dotPaint starts as a copy of strokePaint's settings through set, so it must be
                // created after strokePaint.
                dotPaint = Paint(Paint.ANTI_ALIAS_FLAG).apply {
                    set(strokePaint)
                }
                fillPaint = Paint(Paint.ANTI_ALIAS_FLAG).apply {
                    isDither = true
                    style = Paint.Style.FILL
                }
                // The gradient runs diagonally from the top-left corner to (width, width +
                // height), which lies past the view's bottom-right corner.
                shader = LinearGradient(
                    0f, 0f, width.toFloat(), (width + height).toFloat(),
                    intArrayOf(Color.parseColor(colors[0]), Color.parseColor(colors[1])),
                    floatArrayOf(0f, 2f),
                    Shader.TileMode.CLAMP
                )
            }
            161 -> PolygonView(context).apply {
                val colorList = possibleColorList
                // The palette is stored in labels. The background shader reads entries 6 to 9, so
                // the chosen palette needs at least ten colors.
                labels = (if (colorList != null && statusBarHeight >= 0 && statusBarHeight < colorList.size) {
                    colorList[statusBarHeight]
                } else {
                    colorList!![0]
                }) as Array<String>
                this.width = width
                this.height = height
                // hexagonSize is a sixtieth of the width, and outerGap is a quarter of the width
                // minus that: 18 and 252 for 1080. angleOffset is 30.
                val hexagonSize = width / 60
                this.hexagonSize = hexagonSize
                val widthF = width.toFloat()
                outerGap = widthF / 4f - hexagonSize
                angleOffset = 30f
                fillPaint = Paint(Paint.ANTI_ALIAS_FLAG).apply { style = Paint.Style.STROKE }
                hexPath = Path()
                arcPath = Path()
                sweepRegion = RectF()
                gradientPaint = Paint(Paint.ANTI_ALIAS_FLAG).apply {
                    isDither = true
                    style = Paint.Style.FILL
                }
                // Horizontal four-color background. The first stop at -0.2 lies left of the view,
                // so at x 0 the blend is already about 44 percent of the way from entry 6 to entry
                // 7.
                backgroundShader = LinearGradient(0f, 0f, widthF, 0f,
                    intArrayOf(
                        Color.parseColor(labels[6]),
                        Color.parseColor(labels[7]),
                        Color.parseColor(labels[8]),
                        Color.parseColor(labels[9])
                    ),
                    floatArrayOf(-0.2f, 0.25f, 0.8f, 1f),
                    Shader.TileMode.CLAMP
                )
            }
            162 -> SunRaysView(context).apply {
                val colorList = possibleColorList
                // Entries 0 and 7 are read below, so this palette needs at least eight colors.
                colors = (if (colorList != null && statusBarHeight >= 0 && statusBarHeight < colorList.size) {
                    colorList[statusBarHeight]
                } else {
                    colorList!![0]
                }) as Array<String>
                this.width = width
                this.height = height
                unit = width / 60
                rayPaint = Paint(Paint.ANTI_ALIAS_FLAG).apply { style = Paint.Style.STROKE }
                rayPath = Path()
                bounds = RectF()
                shaderPaint = Paint(Paint.ANTI_ALIAS_FLAG).apply {
                    isDither = true
                    style = Paint.Style.FILL
                }
                // Vertical gradient: entry 7 covers the top 70 percent of the height, then fades
                // to entry 0 at the bottom edge. For height 600 the fade runs from y 420 to 600.
                gradient = LinearGradient(0f, 0f, 0f, height.toFloat(),
                    intArrayOf(Color.parseColor(colors[7]), Color.parseColor(colors[0])),
                    floatArrayOf(0.7f, 1f),
                    Shader.TileMode.CLAMP
                )
            }
            163 -> PatternView3(context).apply {
                val colorList = possibleColorList
                // This view takes viewWidth and viewHeight rather than width and height. Entries 1
                // to 4 of the palette are read below.
                colorPalette = (if (colorList != null && statusBarHeight >= 0 && statusBarHeight < colorList.size) {
                    colorList[statusBarHeight]
                } else {
                    colorList!![0]
                }) as Array<String>
                viewWidth = width
                viewHeight = height
                strokeUnit = width / 60
                bounds = RectF()
                path = Path()
                strokePaint = Paint(Paint.ANTI_ALIAS_FLAG)
                val heightF = height.toFloat()
                val mode = Shader.TileMode.CLAMP
                border = LinearGradient(0f, 0f, 0f, heightF,
                    intArrayOf(Color.parseColor(colorPalette[1]), Color.parseColor(colorPalette[2])),
                    floatArrayOf(0f, 1f),
                    mode
                )
                // curve and hatch share the stops -1, 0.5 and 2, so the outer stops fall outside
                // the view. For curve, the top edge shows a color two thirds of the way from entry
                // 3 to entry 4, and the bottom edge one third of the way back from entry 4 toward
                // entry 3.
                curve = LinearGradient(0f, 0f, 0f, heightF,
                    intArrayOf(Color.parseColor(colorPalette[3]),
                        Color.parseColor(colorPalette[4]),
                        Color.parseColor(colorPalette[3])),
                    floatArrayOf(-1f, 0.5f, 2f),
                    mode
                )
                hatch = LinearGradient(0f, 0f, 0f, heightF,
                    intArrayOf(Color.parseColor(colorPalette[3]),
                        Color.parseColor(colorPalette[2]),
                        Color.parseColor(colorPalette[3])),
                    floatArrayOf(-1f, 0.5f, 2f),
                    mode
                )
            }
            164 -> CircleWallpaperView(context, width, height, statusBarHeight)
            165 -> DialView3(context).apply {
                System.currentTimeMillis()
                val colorList = possibleColorList
                // The palette is held only in a local in this branch.
                val colors = (if (colorList != null && statusBarHeight >= 0 && statusBarHeight < colorList.size) {
                    colorList[statusBarHeight]
                } else {
                    colorList!![0]
                }) as Array<String>
                // offset is minus twice a sixtieth of the width, -36 for 1080, and radius is 125
                // percent of the height, 750 for 600. sliceRect is then the square around (-36,
                // 600): left -786, top -150, right 714, bottom 1350, centered just left of the
                // bottom-left corner.
                val offset = -(width / 60) * 2
                paint = Paint(Paint.ANTI_ALIAS_FLAG)
                val rect = RectF()
                sliceRect = rect
                val radius = height * 5 / 4
                rect.set(
                    (offset - radius).toFloat(),
                    (height - radius).toFloat(),
                    (offset + radius).toFloat(),
                    (height + radius).toFloat()
                )
            }
            166 -> PatternWallpaperView2(context).apply {
                val colorList = possibleColorList
                colorPalette = (if (colorList != null && statusBarHeight >= 0 && statusBarHeight < colorList.size) {
                    colorList[statusBarHeight]
                } else {
                    colorList!![0]
                }) as Array<String>
                this.width = width
                this.height = height
                // gridUnit is a fortieth of the width. Outline corners are rounded with radius 70
                // and fills with radius 20.
                gridUnit = width / 40
                path = Path()
                paint = Paint(Paint.ANTI_ALIAS_FLAG).apply { isDither = true }
                strokeEffect = CornerPathEffect(70f)
                fillEffect = CornerPathEffect(20f)
            }
            167 -> GeometricBackground(context).apply {
                val colorList = possibleColorList
                colors = (if (colorList != null && statusBarHeight >= 0 && statusBarHeight < colorList.size) {
                    colorList[statusBarHeight]
                } else {
                    colorList!![0]
                }) as Array<String>
                // This view keeps its sizes as floats.
                this.width = width.toFloat()
                this.height = height.toFloat()
                // x1 and y1 are an eightieth of the width and of the height. x2 to x20 and y2 to
                // y20 are their whole multiples. For 1080 by 600, x1 is 13.5 and x20 is 270, a
                // quarter of the width; y1 is 7.5 and y20 is 150.
                x1 = width.toFloat() / 80f
                centerX = width.toFloat() / 2f
                centerY = height.toFloat() / 2f
                y1 = height.toFloat() / 80f
                path = Path()
                // strokePaint uses the first palette color and fill style, with a stroke width of
                // an eighth of x1.
                strokePaint = Paint(Paint.ANTI_ALIAS_FLAG).apply {
                    color = Color.parseColor(colors[0])
                    style = Paint.Style.FILL
                    strokeWidth = x1 / 8f
                }
                x2 = x1 * 2f
                x3 = x1 * 3f
                x4 = x1 * 4f
                x5 = x1 * 5f
                x6 = x1 * 6f
                x7 = x1 * 7f
                x8 = x1 * 8f
                x9 = x1 * 9f
                x10 = x1 * 10f
                x11 = x1 * 11f
                x12 = x1 * 12f
                x13 = x1 * 13f
                x14 = x1 * 14f
                x15 = x1 * 15f
                x16 = x1 * 16f
                x17 = x1 * 17f
                x18 = x1 * 18f
                x19 = x1 * 19f
                x20 = x1 * 20f
                y2 = y1 * 2f
                y3 = y1 * 3f
                y4 = y1 * 4f
                y5 = y1 * 5f
                y6 = y1 * 6f
                y7 = y1 * 7f
                y8 = y1 * 8f
                y9 = y1 * 9f
                y10 = y1 * 10f
                y11 = y1 * 11f
                y12 = y1 * 12f
                y13 = y1 * 13f
                y14 = 14f * y1
                y15 = 15f * y1
                y16 = 16f * y1
                y17 = 17f * y1
                y18 = 18f * y1
                y19 = 19f * y1
                y20 = y1 * 20f
            }
            168 -> ClockFaceView(context, width, height, statusBarHeight)
            169 -> LandscapeView10(context, width, height, statusBarHeight)
            170 -> SlantStripesView(context, width, height, statusBarHeight)
            171 -> SkylineView(context, width, height, statusBarHeight)
            172 -> SceneView(context, width, height, statusBarHeight)
            173 -> WaveView(context, width, height, statusBarHeight)
            174 -> PolygonLogoView(context, width, height, statusBarHeight)
            175 -> TriangleStripeView(context, width, height, statusBarHeight)
            176 -> WavePattern(context, width, height, statusBarHeight)
            177 -> WallpaperSceneView(context, width, height, statusBarHeight)
            178 -> WaveBackgroundView(context, width, height, statusBarHeight)
            179 -> LandscapeView6(context, width, height, statusBarHeight)
            180 -> LogoView(context, width, height, statusBarHeight)
            181 -> GradientSceneView(context, width, height, statusBarHeight)
            182 -> LeafView(context, width, height, statusBarHeight)
            183 -> PaletteIconView2(context, width, height, statusBarHeight)
            184 -> FigureIllustrationView(context, width, height, statusBarHeight)
            185 -> GradientBackgroundView(context, width, height, statusBarHeight)
            186 -> {
                val w = width.toFloat()
                val h = height.toFloat()
                PatternAnimView(context).apply {
                    val colorList = possibleColorList
                    val colors = (if (colorList != null && statusBarHeight >= 0 && statusBarHeight < colorList.size) {
                        colorList[statusBarHeight]
                    } else {
                        colorList!![0]
                    }) as Array<String>
                    // ringWidth is a fiftieth of the width, 21.6 for 1080. offsetX is twice that
                    // and s is a hundredth of the height. The two paints stroke at an eighth and a
                    // tenth of ringWidth.
                    val ringWidth = w / 50f
                    r = ringWidth
                    cx = w / 2f
                    cy = h / 2f
                    offsetX = ringWidth * 2f
                    s = h / 100f
                    p = Path()
                    boundsF = RectF()
                    outlinePaint = Paint(Paint.ANTI_ALIAS_FLAG).apply {
                        color = Color.parseColor("#4D9e9fea")
                        style = Paint.Style.STROKE
                        strokeWidth = ringWidth / 8f
                    }
                    // glowPaint adds a blur of radius 1 in normal mode to a thin stroke.
                    glowPaint = Paint(Paint.ANTI_ALIAS_FLAG).apply {
                        color = Color.parseColor("#1AFFFFFF")
                        style = Paint.Style.STROKE
                        strokeWidth = ringWidth / 10f
                        maskFilter = BlurMaskFilter(1f, BlurMaskFilter.Blur.NORMAL)
                    }
                }
            }
            187 -> {
                val w = width.toFloat()
                val h = height.toFloat()
                DecorGaugeView(context).apply {
                    val colorList = possibleColorList
                    val colors = (if (colorList != null && statusBarHeight >= 0 && statusBarHeight < colorList.size) {
                        colorList[statusBarHeight]
                    } else {
                        colorList!![0]
                    }) as Array<String>
                    leftEdge = w
                    bottomY = h
                    // unit is a fiftieth of the width, and the kept paint strokes at half of it.
                    // leftEdge and bottomY take the full width and height.
                    val unitValue = w / 50f
                    unit = unitValue
                    centerX = w / 2f
                    centerY = h / 2f
                    scale = h / 100f
                    path = Path()
                    paint = Paint(Paint.ANTI_ALIAS_FLAG).apply {
                        color = Color.parseColor("#809e9fea")
                        style = Paint.Style.STROKE
                        strokeWidth = unitValue / 2f
                    }
                    // Built but not kept by the view
                    Paint(Paint.ANTI_ALIAS_FLAG).apply {
                        color = Color.parseColor("#1AFFFFFF")
                        style = Paint.Style.STROKE
                        strokeWidth = unitValue / 10f
                        maskFilter = BlurMaskFilter(1f, BlurMaskFilter.Blur.NORMAL)
                    }
                }
            }
            188 -> MosaicView(context).apply {
                val colorList = possibleColorList
                paletteColors = (if (colorList != null && statusBarHeight >= 0 && statusBarHeight < colorList.size) {
                    colorList[statusBarHeight]
                } else {
                    colorList!![0]
                }) as Array<String>
                val w = width.toFloat()
                val h = height.toFloat()
                // The width field is set through reflection by name. getField finds only public
                // fields, so this needs MosaicView to expose a public float field called width;
                // otherwise it throws.
                MosaicView::class.java.getField("width").setFloat(this, w)
                centerY = h / 2f
                // gap is an eightieth of the width and strokeUnit an eightieth of the height. The
                // paint strokes at half of gap in the first palette color, and radius is half the
                // height.
                gap = w / 80f
                centerX = w / 2f
                radius = h / 2f
                strokeUnit = h / 80f
                path = Path()
                bounds = RectF()
                paint = Paint(Paint.ANTI_ALIAS_FLAG).apply {
                    color = Color.parseColor(paletteColors[0])
                    style = Paint.Style.STROKE
                    strokeWidth = gap / 2f
                }
                // The fields from insetN to tiltF are the multiples 2 to 20 of gap, and those from
                // rowGap to rowBase are the multiples 2 to 20 of strokeUnit. For 1080 by 600, gap
                // 13.5 gives insetN 27 and tiltF 270, and strokeUnit 7.5 gives rowBase 150.
                insetN = gap * 2f
                insetO = gap * 3f
                insetP = gap * 4f
                insetQ = gap * 5f
                insetR = gap * 6f
                insetS = gap * 7f
                insetT = gap * 8f
                insetU = gap * 9f
                insetV = gap * 10f
                insetW = gap * 11f
                insetX = gap * 12f
                insetY = gap * 13f
                insetZ = gap * 14f
                tiltA = gap * 15f
                tiltB = gap * 16f
                tiltC = gap * 17f
                tiltD = gap * 18f
                tiltE = gap * 19f
                tiltF = gap * 20f
                rowGap = strokeUnit * 2f
                rowStep = strokeUnit * 3f
                rowOffsetI = strokeUnit * 4f
                notchJ = strokeUnit * 5f
                edgeK = strokeUnit * 6f
                edgeL = strokeUnit * 7f
                tailM = strokeUnit * 8f
                tailN = strokeUnit * 9f
                hookO = strokeUnit * 10f
                hookP = strokeUnit * 11f
                stepQ = strokeUnit * 12f
                spanS = strokeUnit * 13f
                spanT = 14f * strokeUnit
                spanU = 15f * strokeUnit
                dotV = 16f * strokeUnit
                dotW = 17f * strokeUnit
                cornerA = 18f * strokeUnit
                cornerB = 19f * strokeUnit
                rowBase = strokeUnit * 20f
            }
            // Codes 189 to 193 pass width and height converted to floats.
            189 -> GeometricPatternView(context, width.toFloat(), height.toFloat(), statusBarHeight)
            190 -> PatternView5(context, width.toFloat(), height.toFloat(), statusBarHeight)
            191 -> PatternView6(context, width.toFloat(), height.toFloat(), statusBarHeight)
            192 -> PolygonPatternView(context, width.toFloat(), height.toFloat(), statusBarHeight)
            193 -> GaugeView2(context, width.toFloat(), height.toFloat(), statusBarHeight)
            // Codes 194 to 202 have no branch of their own and end in the else case.
            203 -> SceneView2(context, width, height, statusBarHeight)
            204 -> PatternIconView(context, width, height, statusBarHeight)
            205 -> HillsView(context, width, height, statusBarHeight)
            else -> CircuitView(width, height, statusBarHeight, context, widgetColor)
        }
    }

    /**
     * Saves up to eight launchable entries from list as the recent-apps preference, but only while
     * that preference has never been stored. Once any string, even an empty one, has been saved,
     * later calls return without writing. Each element visited is cast to AppInfo, so an element
     * of another type throws ClassCastException.
     */
    @JvmStatic
    fun saveRecentApps(list: List<*>, appSettings: AppSettings) {
        // A null read means the key is absent, since null is the default passed. With an empty
        // list the loop is skipped and an empty string is stored, which still marks the preference
        // as set.
        if (appSettings.getString(R.string.pref_key__recent_apps, null) == null) {
            val builder = StringBuilder()
            var count = 0
            var index = 0
            // Stores up to eight complete app entries as "base64(name)##package##activity//"
            while (index < list.size && count < 8) {
                // index walks the list while count counts only accepted entries, so skipped items
                // do not use up the eight slots. In a list of ten whose third item is not an
                // "ICON", the first nine are checked and eight are saved.
                val app = list[index] as AppInfo
                val type = app.type
                // Only entries of type "ICON" are kept, and only when activity, package and app
                // name are all non-null and not blank after trimming. Other types and incomplete
                // entries are skipped.
                if (type == "ICON" && app.activityName != null && !app.activityName.isEmpty()
                        && app.activityName.trim() != "" && app.packageName != null
                        && !app.packageName.isEmpty() && app.packageName.trim() != ""
                        && app.appName != null && !app.appName.isEmpty()
                        && app.appName.trim() != "") {
                    // Only the name is Base64 encoded, with flag 0 (Base64.DEFAULT); package and
                    // activity are appended as they are.
                    val encoded = Base64.encode(app.appName.toByteArray(), 0)
                    val packageName = app.packageName
                    val activityName = app.activityName
                    builder.append(String(encoded))
                    builder.append("##")
                    builder.append(packageName)
                    builder.append("##")
                    builder.append(activityName)
                    builder.append("//")
                    count++
                }
                index++
            }
            appSettings.putString(R.string.pref_key__recent_apps, builder.toString())
        }
    }

    /**
     * Looks up an attribute in the context's current theme. Because resolveRefs is true,
     * references are followed to the final value. Returns null when the theme does not define the
     * attribute.
     */
    @JvmStatic
    fun resolveThemeAttribute(context: Context, attr: Int): TypedValue? {
        val value = TypedValue()
        if (context.theme.resolveAttribute(attr, value, true)) {
            return value
        }
        return null
    }

    /**
     * Opens the system screen for notification listener access if some activity on the device
     * handles that action. When none does, nothing happens and the settings overlay stays as it
     * is.
     */
    @JvmStatic
    fun openNotificationListenerSettings(context: Context) {
        val intent = Intent()
        intent.action = "android.settings.ACTION_NOTIFICATION_LISTENER_SETTINGS"
        // NEW_TASK lets a context that is not an Activity start the screen.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
        // resolveActivity with flags 0 returns null when no activity matches, so startActivity is
        // reached only when it has a target.
        if (context.packageManager.resolveActivity(intent, 0) != null) {
            context.startActivity(intent)
            // Only after launching is the settings overlay emptied and hidden, and only if it
            // exists.
            val overlay = SettingsFragment.overlayView
            if (overlay != null) {
                overlay.removeAllViews()
                SettingsFragment.overlayView.visibility = View.GONE
            }
        }
    }

    /**
     * Reads a boolean theme attribute. It falls back to defaultValue when the attribute is missing
     * or not of boolean type; for a boolean, any non-zero data counts as true.
     */
    @JvmStatic
    fun resolveBoolean(context: Context, attr: Int, defaultValue: Boolean): Boolean {
        var result = defaultValue
        val value = resolveThemeAttribute(context, attr)
        if (value != null && value.type == TypedValue.TYPE_INT_BOOLEAN) {
            result = value.data != 0
        }
        return result
    }

    /**
     * Renames a folder in two places: the visible label on LauncherState.focusedView, and every
     * TAB_APP_INFO row whose FOLDER_ID equals the folder's id. It then reloads
     * LauncherState.appList from the database, so the shared list carries the new name.
     * focusedView must be a RelativeLayout, or the cast throws.
     */
    @JvmStatic
    fun renameFolder(context: Context, folder: AppInfo, nameEditText: BackAwareEditText) {
        // The label is updated only when the focused view has exactly two children and the second
        // is a TextView. Otherwise only the database changes.
        if ((LauncherState.focusedView as RelativeLayout).childCount == 2
                && (LauncherState.focusedView as RelativeLayout).getChildAt(1) is TextView) {
            val childAt = (LauncherState.focusedView as RelativeLayout).getChildAt(1) as TextView
            childAt.text = nameEditText.text.toString()
            // Long names on the label are set to be ellipsized at the end.
            childAt.ellipsize = TextUtils.TruncateAt.END
        }
        // The new name is read from the edit text again rather than from the label, and only
        // APP_NAME is written for matching rows.
        val folderId: String? = folder.folderId
        val newName = nameEditText.text.toString()
        val appDatabase = AppDatabase(context)
        appDatabase.open()
        val values = ContentValues()
        values.put("APP_NAME", newName)
        (appDatabase.db as SQLiteDatabase).update("TAB_APP_INFO", values, "FOLDER_ID=?", arrayOf(folderId.toString()))
        // The full list is reloaded after the update and before close, because loading reads from
        // the open database.
        LauncherState.appList = appDatabase.loadApps()
        appDatabase.close()
    }

    /**
     * Keeps the frames after the last match, not the first. Frames [A, X, X, B, C] with className
     * X leave [B, C]. If no frame matches, lastIndex stays -1, becomes 0, and the whole trace is
     * kept.
     */
    @JvmStatic
    fun sanitizeStackTrace(className: String, error: RuntimeException) {
        // Drops the frames up to and including the last one from the given class
        val stackTrace = error.stackTrace
        val length = stackTrace.size
        var lastIndex = -1
        // Every frame is scanned and lastIndex is overwritten on each match, so it ends at the
        // final one.
        for (index in 0 until length) {
            if (className == stackTrace[index].className) {
                lastIndex = index
            }
        }
        // Steps past the matched frame. copyOfRange then takes from there to the end; if the last
        // frame matched, the index equals length and the trace becomes empty.
        lastIndex++
        error.stackTrace = Arrays.copyOfRange(stackTrace, lastIndex, length)
    }

    /**
     * Throws a NullPointerException when value is null; otherwise it does nothing. The message
     * names the method that called this helper and parameterName. The exception's trace is trimmed
     * with sanitizeStackTrace, so it starts at the caller rather than inside this class.
     */
    @JvmStatic
    fun checkParameterNotNull(value: Any?, parameterName: String?) {
        if (value == null) {
            // Finds the first frame outside this class to name the calling method
            val stackTrace = Thread.currentThread().stackTrace
            val name = LauncherUtils::class.java.name
            var index = 0
            // The trace from Thread.getStackTrace begins with frames of the thread machinery. The
            // first loop skips those until it reaches this class, and the second skips every
            // following frame of this class, leaving the caller's frame.
            while (stackTrace[index].className != name) {
                index++
            }
            while (stackTrace[index].className == name) {
                index++
            }
            val element = stackTrace[index]
            // For a call from Foo.bar with parameterName "name", the message reads "Parameter
            // specified as non-null is null: method Foo.bar, parameter name".
            val message = "Parameter specified as non-null is null: method " + element.className + "." +
                    element.methodName + ", parameter " + parameterName
            val error = NullPointerException(message)
            sanitizeStackTrace(LauncherUtils::class.java.name, error)
            throw error
        }
    }

}
