/*
 * Gathers unrelated static helpers in one object. The parcel readers work in sequence:
 * validateObjectHeader reads an object header and returns the end offset. Each field reader takes
 * that field's header int, reads the size from its upper 16 bits or from the next int, then moves
 * the position past the field, and ensureAtEnd checks that the position lands exactly on the end.
 * The task helpers combine contexts, add the default dispatcher when none is present, and start or
 * resume continuations. Device-feature answers and two reflective lookups are kept in fields
 * filled on first use and never reset.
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
import com.google.android.gms.internal.base.zaq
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
import compat.ResourceCompat
import continuations.ResumableBase
import continuations.ResumableImpl
import app.common.AppDatabase
import dispatch.DispatchedResumable
import dispatch.ScopeImpl
import dispatch.ScopeTask
import dispatch.ThreadContextUtil
import app.color.DrawingUtils
import app.grid.BackAwareEditText
import app.grid.FocusLayoutListener
import app.grid.GridAdapter
import app.grid.RenameClickListener
import app.grid.RenameEditorActionListener
import app.grid.SpacingItemDecoration
import functions.TwoArgFunction
import handlers.ExceptionHandlerImpl
import app.curve.ViewHelper
import home.HomeScreen
import markers.SuspendMarker
import menu.IconLabelRow
import model.AppInfo
import grid.GridOverlayView
import platform.VersionChecks
import app.reflect.DeclarationContainer
import reflectionimpl.ClassBackedContainer
import scheduler.DefaultScheduler
import app.util.AppSettings
import app.util.IconSettings
import app.util.LauncherState
import settings.UiUtils
import taskcontext.ContextFolder
import taskcontext.EmptyTaskContext
import taskcontext.InterceptorKey
import taskcontext.Resumable
import taskcontext.TaskContext
import taskcontext.TaskInterceptor
import tasks.AbstractTask
import tasks.CompletionCallback
import tasks.ContextElement
import tasks.ContextKeys
import tasks.DeferredTask
import tasks.DispatchedJob
import tasks.DispatchedTask
import tasks.DispatcherRegistry
import tasks.Disposable
import tasks.ExceptionHandler
import tasks.FailedResult
import tasks.MiscUtil
import tasks.StandaloneTask
import tasks.Task
import tasks.TaskDispatcher
import tasks.TaskElement
import tasks.TaskScope
import tasks.TaskSupport
import tasks.UndispatchedTask
import themeviews.*
import touch.BlockTouchListener
import values.UnitValue
import viewcompat.KeyDispatcher
import viewcompat.UnhandledKeyManager
import viewcompat.ViewCompatHelper

/**
 * Members of utilities/LauncherUtils.kt that copy library code (kotlinx.coroutines and Kotlin
 * stdlib internals, GMS SafeParcelReader, Preconditions and DeviceProperties, Material and
 * androidx.core helpers). Nothing in the app calls them, and the libraries themselves are served,
 * so they are kept here, as they were, out of the build (see README).
 */
object LauncherUtilsLibraryCopies {
    @JvmField
    var sharedText: String? = null
    /**
     * Null means the question has not been asked yet; isWatchDevice fills it once and every later
     * call reuses it.
     */
    @JvmField
    var watchFeature: Boolean? = null
    /**
     * Filled by hasCnGoogleFeature on its first call; isWatchDevice reaches it only through that
     * method.
     */
    @JvmField
    var cnGoogleFeature: Boolean? = null
    /**
     * Filled by hasCnServicesFeature with the combined answer for two system features.
     */
    @JvmField
    var cnServicesFeature: Boolean? = null
    @JvmField
    var firstDeviceFlag: Boolean? = null
    @JvmField
    var secondDeviceFlag: Boolean? = null
    @JvmField
    var thirdDeviceFlag: Boolean? = null
    /**
     * Set to true after the first lookup even when it fails, so the reflective lookup runs at most
     * once. menuKeyEventMethod then stays null.
     */
    @JvmField
    var menuKeyMethodFetched = false
    /**
     * Looked up on the class of the first action bar that handles a menu key, then used for every
     * later action bar.
     */
    @JvmField
    var menuKeyEventMethod: Method? = null
    /**
     * Same one-shot rule as the menu method: after the first attempt, keyListenerField is reused,
     * or left null for good.
     */
    @JvmField
    var keyListenerFieldFetched = false
    /**
     * Dialog's private key-listener field, made accessible once and read again on each dialog key
     * event.
     */
    @JvmField
    var keyListenerField: Field? = null
    /**
     * Called with the end offset from validateObjectHeader once all fields are read. Any position
     * other than exactly end throws, whether fields were over-read or left unread.
     */
    @JvmStatic
    fun ensureAtEnd(parcel: Parcel, end: Int) {
        // Example: with end 140, positions 136 and 144 both throw, and only 140 returns normally.
        if (parcel.dataPosition() != end) {
            throw androidx.fragment.app.s_2(ViewHelper.concatInt("Overread allowed size end=", end), parcel)
        }
    }

    /**
     * Maps a primitive class to its boxed counterpart, so int gives Integer and void gives Void.
     * Reference classes come back unchanged. The container must be a ClassBackedContainer, or the
     * cast throws ClassCastException.
     */
    @JvmStatic
    fun getWrapperClass(container: DeclarationContainer): Class<*> {
        // The cast runs before any check, so a container of another type fails here even when its
        // class needs no mapping.
        val cls = (container as ClassBackedContainer).jClass
        if (!cls.isPrimitive) return cls
        // Primitive Class objects are named by their keyword, so matching on the name covers all
        // nine of them.
        return when (cls.name) {
            "boolean" -> java.lang.Boolean::class.java
            "byte" -> java.lang.Byte::class.java
            "char" -> java.lang.Character::class.java
            "short" -> java.lang.Short::class.java
            "int" -> java.lang.Integer::class.java
            "float" -> java.lang.Float::class.java
            "long" -> java.lang.Long::class.java
            "double" -> java.lang.Double::class.java
            "void" -> Void::class.java
            else -> cls
        }
    }

    /**
     * Reports a task failure to the ExceptionHandler in the context when there is one, otherwise
     * to the uncaught path. If the lookup or the handler itself throws, both errors go to the
     * uncaught path. The handler's error becomes the cause and the original exception is attached
     * as suppressed.
     */
    @JvmStatic
    fun handleCoroutineException(context: TaskContext, exception: Throwable) {
        try {
            // A handler of any ExceptionHandler type other than ExceptionHandlerImpl fails the
            // cast below. That ClassCastException takes the catch path, just like an error thrown
            // by the handler.
            val handler = context.get(ContextKeys.HANDLER) as ExceptionHandler?
            if (handler != null) {
                (handler as ExceptionHandlerImpl).handleException(context, exception)
                // A handler that returns normally ends the reporting; the uncaught path is not
                // called as well.
                return
            }
        } catch (handlerError: Throwable) {
            // Example: a handler that throws IllegalStateException while handling an IOException
            // produces a RuntimeException whose cause is the IllegalStateException, with the
            // IOException attached as suppressed.
            var error = exception
            // When the handler rethrows the very exception it was given, that exception is
            // reported as is rather than wrapped around itself.
            if (exception !== handlerError) {
                val wrapped = RuntimeException("Exception while trying to handle coroutine exception", handlerError)
                TouchStateQuarterSpan.addSuppressed(wrapped, exception)
                error = wrapped
            }
            TouchStateQuarterSpan.handleUncaught(context, error)
            return
        }
        // Reached only when the context holds no handler.
        TouchStateQuarterSpan.handleUncaught(context, exception)
    }

    /**
     * Returns the continuation wrapped by the context's interceptor. The wrapper is built once and
     * cached on the ResumableImpl, so later calls return the same object. Any other Resumable is
     * returned unchanged.
     */
    @JvmStatic
    fun intercepted(continuation: Resumable): Resumable? {
        var result: Resumable? = continuation
        val impl: ResumableImpl? = if (continuation is ResumableImpl) continuation else null
        if (impl != null) {
            // A cached wrapper is returned without consulting the context again, so the
            // interceptor lookup runs once per continuation.
            result = impl.interceptedCache
            if (result == null) {
                // The stored context is read only when nothing has been cached yet.
                val context = impl.storedContext
                // A ResumableImpl without a stored context throws NullPointerException here, and
                // nothing is cached.
                throwIfNull(context)
                val interceptor = context.get(InterceptorKey.INSTANCE) as TaskInterceptor?
                val wrapped: Resumable = if (interceptor != null) {
                    // The interceptor found under InterceptorKey must be a TaskDispatcher, or this
                    // cast throws.
                    DispatchedResumable(interceptor as TaskDispatcher, impl)
                } else {
                    // With no interceptor, the continuation itself is cached, so the lookup is not
                    // repeated.
                    impl
                }
                // The cache is written only after the wrapper has been built. If the cast above
                // throws, nothing is stored and the next call tries again.
                impl.interceptedCache = wrapped
                result = wrapped
            }
        }
        return result
    }

    /**
     * Bit 1 of mask forces the first flag to false, whatever onCancelling says. Bit 2 sets the
     * second flag. Examples: mask 0 gives (onCancelling, false), mask 1 gives (false, false), and
     * mask 3 gives (false, true).
     */
    @JvmStatic
    fun registerCompletionHandler(task: Task, onCancelling: Boolean, handler: CompletionCallback, mask: Int): Disposable {
        val first = if ((mask and 1) != 0) false else onCancelling
        val second = (mask and 2) != 0
        // task must be a TaskSupport, or the cast throws ClassCastException; the Disposable comes
        // straight from registerCompletion.
        return (task as TaskSupport).registerCompletion(first, second, handler)
    }

    /**
     * Both features must be present. The answer is cached in cnServicesFeature after the first
     * call.
     */
    @JvmStatic
    fun hasCnServicesFeature(context: Context): Boolean {
        if (cnServicesFeature == null) {
            val packageManager = context.packageManager
            // && stops at the first missing feature, so the second query runs only when the first
            // feature is present.
            cnServicesFeature = packageManager.hasSystemFeature("com.google.android.feature.services_updater")
                    && packageManager.hasSystemFeature("cn.google.services")
        }
        return cnServicesFeature!!
    }

    @JvmStatic
    fun isLayoutRtl(view: View): Boolean {
        // layoutDirection is the resolved direction, so a view set to inherit reports its parent's
        // direction once resolution has run.
        return view.layoutDirection == View.LAYOUT_DIRECTION_RTL
    }

    /**
     * True for a watch-type device below API 24, or when hasCnGoogleFeature holds and the
     * VersionChecks condition passes. && binds tighter than ||, so the SDK check applies only to
     * the watch part. Only the feature lookups are cached, so the SDK and version checks run on
     * every call.
     */
    @JvmStatic
    fun isWatchDevice(context: Context): Boolean {
        val packageManager = context.packageManager
        if (watchFeature == null) {
            // Cached whatever the SDK level, so the feature query itself runs once per process.
            watchFeature = packageManager.hasSystemFeature("android.hardware.type.watch")
        }
        // Example: a watch on API 23 returns true without the second check. On API 26 the first
        // part is false, so the cn.google query and the version checks decide.
        return watchFeature!! && Build.VERSION.SDK_INT < 24
                || hasCnGoogleFeature(context) && (!VersionChecks.isRecent() || VersionChecks.isLatest())
    }

    /**
     * Starts a StandaloneTask in the scope's context combined with element. The default dispatcher
     * is added only when the combined context has no interceptor and is not the default dispatcher
     * itself, so a dispatcher from the scope or element takes precedence.
     */
    @JvmStatic
    fun launchTask(scope: TaskScope, element: ContextElement, block: TwoArgFunction): StandaloneTask {
        val combined = TouchStateQuarterSpan.combineContext(scope.scopeContext(), element, true)
        val defaultDispatcher: DefaultScheduler = DispatcherRegistry.DEFAULT
        // Example: a scope context that already holds a dispatcher keeps it, while one with no
        // interceptor gets DispatcherRegistry.DEFAULT added.
        val finalContext = if (combined !== defaultDispatcher && combined.get(InterceptorKey.INSTANCE) == null) {
            combined.plus(defaultDispatcher)
        } else {
            combined
        }
        // The task is built on the final context and started before it is returned to the caller.
        val task = StandaloneTask(finalContext, true)
        task.start(1, task, block)
        return task
    }

    /**
     * Capacity that holds size entries under a 0.75 load factor. Examples: 0 gives 1, 2 gives 3, 3
     * gives 5, and 12 gives 17. From 2^30 upward the result is Int.MAX_VALUE, and negative sizes
     * come back unchanged.
     */
    @JvmStatic
    fun expectedCapacity(size: Int): Int {
        var capacity = size
        if (capacity >= 0) {
            // Sizes 0 to 2 just add one, giving 1, 2 and 3.
            if (capacity < 3) {
                capacity++
            } else if (capacity < 1073741824) {
                // toInt truncates: size 3 gives 3 / 0.75 + 1 = 5.0, so 5, and size 7 gives 10.33,
                // so 10.
                capacity = (capacity / 0.75f + 1.0f).toInt()
            } else {
                capacity = Int.MAX_VALUE
            }
        }
        return capacity
    }

    /**
     * Applies the system font-weight adjustment on API 31 and later. It returns null, not the
     * input, in four cases: the API is older, the adjustment is unset (Int.MAX_VALUE), the
     * adjustment is zero, or typeface is null. Example: weight 400 with adjustment 300 gives 700.
     * The sum is clamped to 1..1000, so 900 + 300 gives 1000.
     */
    @JvmStatic
    fun createWeightAdjustedTypeface(configuration: Configuration, typeface: Typeface?): Typeface? {
        if (Build.VERSION.SDK_INT >= 31 && configuration.fontWeightAdjustment != Int.MAX_VALUE
                && configuration.fontWeightAdjustment != 0 && typeface != null) {
            // weight needs API 28, which the SDK check above already ensures.
            val weight = typeface.weight
            // Example: weight 100 with adjustment -300 sums to -200, which is clamped to 1; italic
            // is kept from the input.
            return Typeface.create(typeface, MiscUtil.clamp(configuration.fontWeightAdjustment + weight, 1, 1000),
                    typeface.isItalic)
        }
        return null
    }

    /**
     * Maps the integer form of a tintMode attribute to its PorterDuff mode. Any other value,
     * including 0, returns defaultMode, which may be null.
     */
    @JvmStatic
    fun parseTintMode(value: Int, defaultMode: PorterDuff.Mode?): PorterDuff.Mode? {
        // Example: parseTintMode(14, null) gives MULTIPLY, and parseTintMode(7, SRC_IN) falls to
        // else and gives SRC_IN.
        return when (value) {
            3 -> PorterDuff.Mode.SRC_OVER
            5 -> PorterDuff.Mode.SRC_IN
            9 -> PorterDuff.Mode.SRC_ATOP
            14 -> PorterDuff.Mode.MULTIPLY
            15 -> PorterDuff.Mode.SCREEN
            16 -> PorterDuff.Mode.ADD
            else -> defaultMode
        }
    }

    /**
     * An empty right-hand context returns base itself without folding. Otherwise each element of
     * context is merged into base.
     */
    @JvmStatic
    fun plusContext(base: TaskContext, context: TaskContext): TaskContext {
        // Identity is tested, so only the EmptyTaskContext singleton counts as empty. fold starts
        // from base and merges the elements of context into it with ContextFolder.MERGE.
        return if (context !== EmptyTaskContext.INSTANCE) context.fold(base, ContextFolder.MERGE) as TaskContext else base
    }

    /**
     * Booleans are stored as a 4-byte int, and any nonzero value reads as true. The size check
     * runs first and throws on any other size.
     */
    @JvmStatic
    fun readBoolean(parcel: Parcel, header: Int): Boolean {
        // ensureSize consumes the size from the header or from the next int, and throws unless it
        // is 4.
        ensureSize(parcel, header, 4)
        // Example: a stored 2 reads as true, and a stored 0 as false.
        return parcel.readInt() != 0
    }

    /**
     * This pattern is shared by all the variable-size readers. Size 0 means the field is null and
     * nothing more is read. Otherwise the start is taken after readSize, which may itself consume
     * an int. Afterwards the position is moved to start + size, so the whole field is passed even
     * if the read used fewer bytes.
     */
    @JvmStatic
    fun readBinder(parcel: Parcel, header: Int): IBinder? {
        val size = readSize(parcel, header)
        val dataPosition = parcel.dataPosition()
        if (size == 0) {
            return null
        }
        val binder = parcel.readStrongBinder()
        // Example: a start of 200 and a size of 12 leave the position at 212, however much
        // readStrongBinder consumed.
        parcel.setDataPosition(dataPosition + size)
        return binder
    }

    @JvmStatic
    fun readInt(parcel: Parcel, header: Int): Int {
        // The declared size must be exactly 4, so a field written as a long throws here instead of
        // being read in halves.
        ensureSize(parcel, header, 4)
        return parcel.readInt()
    }

    @JvmStatic
    fun readLong(parcel: Parcel, header: Int): Long {
        // The declared size must be 8, so a 4-byte field throws before any value is read.
        ensureSize(parcel, header, 8)
        return parcel.readLong()
    }

    /**
     * Example: header 0x000C0003 gives 12 without reading any further. Header 0xFFFF0003 means the
     * next int in the parcel is the size. The low 16 bits of the header are not used here.
     */
    @JvmStatic
    fun readSize(parcel: Parcel, header: Int): Int {
        // Small sizes live in the upper 16 bits of the header; otherwise the size follows as an int
        if ((header and 0xffff.inv()) != -65536) {
            // shr keeps the sign, but toChar keeps only the low 16 bits of the shifted value, so
            // the result is always 0..65535.
            return (header shr 16).toChar().code
        }
        // Example: after header 0xFFFF0003, a following int of 70000 becomes the size, a value too
        // large for the 16 header bits.
        return parcel.readInt()
    }

    /**
     * Turns a FailedResult into a failure result carrying its cause. Every other value passes
     * through as the success value.
     */
    @JvmStatic
    fun toResultValue(value: Any?): Any? {
        // Example: a FailedResult holding e becomes the failure built from e, while a String or
        // null passes through unchanged.
        return if (value is FailedResult) TouchStateQuarterSpan.createFailure(value.cause) else value
    }

    /**
     * When the theme lacks the attribute, this throws IllegalArgumentException naming the
     * component and the attribute's resource name. It never returns null.
     */
    @JvmStatic
    fun requireThemeAttribute(context: Context, componentName: String?, attr: Int): TypedValue {
        val value = resolveThemeAttribute(context, attr)
        if (value == null) {
            // getResourceName throws Resources.NotFoundException when attr is not a valid resource
            // id, and that exception then replaces this message.
            throw IllegalArgumentException(String.format("%1\$s requires a value for the %2\$s attribute to be set in your app theme. You can either set the attribute in your theme or update your theme to inherit from Theme.MaterialComponents (or a descendant).",
                    componentName, context.resources.getResourceName(attr)))
        }
        return value
    }

    /**
     * Null-safe equality: two nulls are equal, a null and a non-null are not, and otherwise
     * first.equals(second) decides.
     */
    @JvmStatic
    fun objectsEqual(first: Any?, second: Any?): Boolean {
        // Only first's equals is called, so with a one-sided equals the argument order can change
        // the answer.
        return if (first == null) second == null else first.equals(second)
    }

    /**
     * Resumes continuation with the task's final state, as a failure result when the state holds
     * an exception. With undispatched set, it resumes the DispatchedResumable's delegate directly
     * on this thread. The delegate's thread context is installed first and restored in finally,
     * even when resume throws.
     */
    @JvmStatic
    fun resumeTask(task: DispatchedJob, continuation: Resumable, undispatched: Boolean) {
        // The state is taken once and read twice: first for an exception, and then, only if there
        // is none, for the success value.
        val state = task.takeState()
        val exception = task.exceptionOf(state)
        val result: Any? = if (exception != null) {
            TouchStateQuarterSpan.createFailure(exception)
        } else {
            task.successValue(state)
        }
        if (undispatched) {
            // On the undispatched path, continuation must be a DispatchedResumable, or the cast
            // throws ClassCastException.
            val dispatched = continuation as DispatchedResumable
            val delegate = dispatched.delegate
            val context = delegate.context
            val oldState = ThreadContextUtil.updateContext(context, dispatched.countOrElement)
            // When updateContext returns NO_ELEMENTS, no UndispatchedTask is sought, and the
            // finally block restores the old state unconditionally.
            val undispatchedTask: UndispatchedTask? = if (oldState !== ThreadContextUtil.NO_ELEMENTS) {
                TouchStateQuarterSpan.updateUndispatched(delegate, context, oldState)
            } else {
                null
            }
            try {
                // The delegate resumes on the calling thread, inside the thread context installed
                // just above.
                delegate.resume(result)
            } finally {
                // An UndispatchedTask can take over the restore. The old state is put back here
                // only when there is no such task or clearContext returns true.
                if (undispatchedTask == null || undispatchedTask.clearContext()) {
                    ThreadContextUtil.restoreContext(context, oldState)
                }
            }
        } else {
            continuation.resume(result)
        }
    }

    /**
     * Same context rule as launchTask but with no extra element, and the result is a DeferredTask.
     */
    @JvmStatic
    fun asyncTask(scope: ScopeImpl, block: TwoArgFunction): DeferredTask {
        val empty = EmptyTaskContext.INSTANCE
        // Combining with the empty context adds nothing, so only the scope's own elements and the
        // dispatcher rule below shape the final context.
        val combined = TouchStateQuarterSpan.combineContext(scope.scopeContext(), empty, true)
        val defaultDispatcher: DefaultScheduler = DispatcherRegistry.DEFAULT
        val finalContext = if (combined !== defaultDispatcher && combined.get(InterceptorKey.INSTANCE) == null) {
            combined.plus(defaultDispatcher)
        } else {
            combined
        }
        // Built on the final context and started before it is returned, like the StandaloneTask in
        // launchTask.
        val task = DeferredTask(finalContext, true)
        task.start(1, task, block)
        return task
    }

    /**
     * Math.round(NaN) would quietly return 0, so NaN is rejected instead. Ties round up: 2.5f
     * gives 3 and -2.5f gives -2. Infinities clamp to the Int bounds.
     */
    @JvmStatic
    fun roundChecked(value: Float): Int {
        if (java.lang.Float.isNaN(value)) {
            throw IllegalArgumentException("Cannot round NaN value.")
        }
        // Example: 3e9f exceeds the Int range and comes back as Int.MAX_VALUE.
        return Math.round(value)
    }

    /**
     * Loopers are compared by identity. A thread without a looper is reported as "null current
     * looper".
     */
    @JvmStatic
    fun checkOnHandlerLooper(handler: zaq) {
        val looper = Looper.myLooper()
        // Example: when called from a worker thread, the message names the handler's thread first
        // and then the worker's.
        if (looper !== handler.looper) {
            val current = if (looper != null) looper.thread.name else "null current looper"
            throw IllegalStateException("Must be called on " + handler.looper.thread.name
                    + " thread, but got " + current + ".")
        }
    }

    /**
     * Throws with the given message on any thread other than the main one. checkNotMainThread is
     * the inverse.
     */
    @JvmStatic
    fun checkMainThread(message: String?) {
        // Looper does not override equals, so this compares identity; a thread with no looper has
        // null here and so throws.
        if (Looper.getMainLooper() != Looper.myLooper()) {
            throw IllegalStateException(message)
        }
    }

    /**
     * Moves past a field without reading it. For a large field, the extra size int is consumed
     * too.
     */
    @JvmStatic
    fun skipField(parcel: Parcel, header: Int) {
        val size = readSize(parcel, header)
        // Example: header 0x00080003 moves the position forward by 8 without reading anything.
        parcel.setDataPosition(parcel.dataPosition() + size)
    }

    /**
     * Both null and "" throw, but a string of spaces passes.
     */
    @JvmStatic
    fun checkNotEmpty(value: String?) {
        if (TextUtils.isEmpty(value)) {
            throw IllegalArgumentException("Given String is empty or null")
        }
    }

    /**
     * Starts block with completion through the intercepted continuation. If starting throws,
     * completion is resumed with the failure first, and the exception still propagates to the
     * caller.
     */
    @JvmStatic
    fun startCancellable(block: TwoArgFunction, receiver: AbstractTask, completion: AbstractTask) {
        try {
            // createTask builds the continuation from block, intercepted wraps it for the
            // context's dispatcher, and resumeCancellable then starts it with the unit value.
            ThreadContextUtil.resumeCancellable(intercepted(createTask(receiver, completion, block)), UnitValue.INSTANCE, null)
        } catch (e: Throwable) {
            completion.resume(TouchStateQuarterSpan.createFailure(e))
            throw e
        }
    }

    @JvmStatic
    fun checkNotMainThread(message: String?) {
        // A thread with no looper passes, since null never equals the main looper.
        if (Looper.getMainLooper() == Looper.myLooper()) {
            throw IllegalStateException(message)
        }
    }

    /**
     * Builds a message such as "lateinit property name has not been initialized", then strips this
     * class's frames so the trace begins at the caller.
     */
    @JvmStatic
    fun throwUninitialized(propertyName: String?) {
        val message = ViewHelper.concat3("lateinit property ", propertyName, " has not been initialized")
        val error = androidx.fragment.app.s_2(message)
        // The trimming is keyed to the class name of LauncherUtils, which is the value
        // sanitizeStackTrace is given.
        sanitizeStackTrace(LauncherUtils::class.java.name, error)
        throw error
    }

    /**
     * Throws an NPE with no message, trimmed to the caller like the other checks.
     */
    @JvmStatic
    fun throwIfNull(value: Any?) {
        if (value == null) {
            val error = NullPointerException()
            sanitizeStackTrace(LauncherUtils::class.java.name, error)
            throw error
        }
    }

    /**
     * Reads an object header and returns the object's absolute end offset, which is later passed
     * to ensureAtEnd. Example: a body starting at 100 with size 40 returns 140.
     */
    @JvmStatic
    fun validateObjectHeader(parcel: Parcel): Int {
        val readInt = parcel.readInt()
        // The header int itself goes through readSize, so a large object consumes a second int for
        // its size.
        val size = readSize(parcel, readInt)
        val dataPosition = parcel.dataPosition()
        // Only the low 16 bits must match the object header tag. readSize has already run, so a
        // bad header may have consumed an extra int before this throws.
        if (readInt.toChar() != '\u4f45') {
            throw androidx.fragment.app.s_2("Expected object header. Got 0x" + Integer.toHexString(readInt), parcel)
        }
        // Example: size 0x7FFFFFF0 at position 100 sums past Int.MAX_VALUE to a negative end,
        // which the check below rejects.
        val end = size + dataPosition
        // end < dataPosition catches a size that overflowed Int. end beyond dataSize means the
        // object runs past the end of the parcel.
        if (end < dataPosition || end > parcel.dataSize()) {
            // The message gives both start and end, so an oversized size can be told from an
            // overflowed one by the numbers.
            throw androidx.fragment.app.s_2(ViewHelper.concatTwoInts("Size read is invalid start=", dataPosition, " end=", end),
                    parcel)
        }
        return end
    }

    @JvmStatic
    fun throwIfNullWithMessage(value: Any?, message: String?) {
        if (value == null) {
            // Like throwIfNull, but the NPE carries message, which may itself be null.
            val error = NullPointerException(message)
            sanitizeStackTrace(LauncherUtils::class.java.name, error)
            throw error
        }
    }

    /**
     * Runs block in the caller's context plus element. copyElements is fixed at false, so the
     * plain plus is always used. There are three paths. An unchanged context runs the block
     * directly. The same interceptor runs it undispatched with the thread context swapped. A
     * different interceptor dispatches it.
     */
    @JvmStatic
    fun withTaskContext(element: TaskElement, block: TwoArgFunction, continuation: Resumable): Any? {
        val context = continuation.context
        val copyElements = false
        val newContext = if (!copyElements) {
            context.plus(element)
        } else {
            TouchStateQuarterSpan.combineContext(context, element, false)
        }
        // A job in the new context that is no longer active stops here with its cancellation
        // cause, before block runs.
        val job = newContext.get(ContextKeys.JOB) as Task?
        if (job != null && !job.isActive()) {
            // The job must be a TaskSupport for this cast; otherwise ClassCastException is thrown
            // in place of the cause.
            throw (job as TaskSupport).getCancellationCause()
        }
        val result: Any?
        if (newContext === context) {
            // Reached only when plus returned the very same context object, compared by identity.
            // The ScopeTask serves as both receiver and completion.
            val scopeTask = ScopeTask(continuation, newContext)
            result = TouchStateQuarterSpan.startUndispatched(scopeTask, scopeTask, block)
        } else {
            val key = InterceptorKey.INSTANCE
            // Interceptors are compared with objectsEqual, so two equal dispatchers count as the
            // same one and take the undispatched path further down.
            if (!objectsEqual(newContext.get(key), context.get(key))) {
                // Another dispatcher: either the block already finished or the caller suspends
                val dispatched = DispatchedTask(continuation, newContext)
                startCancellable(block, dispatched, dispatched)
                // Decision states: 0 is undecided and 1 means the caller suspended. 2 means the
                // dispatched block has already completed, so its state is read and returned, or
                // its cause is thrown. Winning the 0 to 1 swap means the caller suspends and gets
                // the suspend marker. A lost swap goes round the loop again.
                do {
                    val decision = DispatchedTask.DECISION
                    val current = decision.get(dispatched)
                    if (current != 0) {
                        if (current != 2) {
                            throw IllegalStateException("Already suspended")
                        }
                        // unboxState unwraps the stored state before the failure check, so a
                        // failure is thrown as its cause.
                        val state = MiscUtil.unboxState(dispatched.currentState())
                        if (state is FailedResult) {
                            throw state.cause
                        }
                        // The plain value of a block that has already completed goes straight back
                        // to the caller, with no suspension.
                        return state
                    }
                } while (!decision.compareAndSet(dispatched, 0, 1))
                return SuspendMarker.COROUTINE_SUSPENDED
            }
            // Same interceptor but a changed context: block runs on this thread inside an
            // UndispatchedTask that carries the new context.
            val undispatched = UndispatchedTask(continuation, newContext)
            val taskContext = undispatched.taskContext
            // Thread context elements are installed before the block and restored in finally, even
            // when the block throws.
            val oldState = ThreadContextUtil.updateContext(taskContext, null)
            result = try {
                TouchStateQuarterSpan.startUndispatched(undispatched, undispatched, block)
            } finally {
                ThreadContextUtil.restoreContext(taskContext, oldState)
            }
        }
        return result
    }

    /**
     * Plain NPE with a fixed message and no trace trimming.
     */
    @JvmStatic
    fun requireReference(value: Any?) {
        if (value == null) {
            throw NullPointerException("null reference")
        }
    }

    /**
     * Cached after the first package-manager query.
     */
    @JvmStatic
    fun hasCnGoogleFeature(context: Context): Boolean {
        if (cnGoogleFeature == null) {
            // The first caller's context decides the cached answer for every later call.
            cnGoogleFeature = context.packageManager.hasSystemFeature("cn.google")
        }
        return cnGoogleFeature!!
    }

    @JvmStatic
    fun checkReference(value: Any?, message: String?) {
        if (value == null) {
            // message may be null, which gives an NPE with no message.
            throw NullPointerException(message)
        }
    }

    /**
     * For fixed-size fields. A declared size other than expected throws, with both sizes in the
     * message. The size is consumed from the parcel even when this throws.
     */
    @JvmStatic
    fun ensureSize(parcel: Parcel, header: Int, expected: Int) {
        val size = readSize(parcel, header)
        // Example: expected 4 with a declared size of 8 throws "Expected size 4 got 8 (0x8)".
        if (size != expected) {
            val hex = Integer.toHexString(size)
            val message = DrawingUtils.finishString(StringBuilder("Expected size ").append(expected).append(" got ").append(size)
                    .append(" (0x"), hex, ")")
            throw androidx.fragment.app.s_2(message, parcel)
        }
    }

    /**
     * The message reads "<name> must not be null", and the trace is trimmed to the caller.
     */
    @JvmStatic
    fun checkValueNotNull(value: Any?, name: String) {
        if (value == null) {
            val error = NullPointerException(name + " must not be null")
            sanitizeStackTrace(LauncherUtils::class.java.name, error)
            throw error
        }
    }

    @JvmStatic
    fun checkState(message: String?, condition: Boolean) {
        // The message comes before the condition, the reverse of the usual check order; a null
        // message gives an exception with no text.
        if (!condition) {
            throw IllegalStateException(message)
        }
    }

    /**
     * Copies in 8 KB chunks until read returns -1. Neither stream is closed or flushed here.
     */
    @JvmStatic
    @Throws(IOException::class)
    fun copyStream(input: FileInputStream, output: FileOutputStream) {
        val buffer = ByteArray(8192)
        var read = input.read(buffer)
        // Example: a 20000-byte file may be written as 8192, 8192 and 3616 bytes, after which read
        // returns -1 and ends the loop.
        while (read >= 0) {
            output.write(buffer, 0, read)
            read = input.read(buffer)
        }
    }

    /**
     * Follows the readBinder rule: size 0 returns null, and otherwise the position always ends at
     * start + size.
     */
    @JvmStatic
    fun readBundle(parcel: Parcel, header: Int): Bundle? {
        val size = readSize(parcel, header)
        val dataPosition = parcel.dataPosition()
        if (size == 0) {
            return null
        }
        // The bundle reads its own length from the parcel; the reset after it lands on start +
        // size regardless.
        val bundle = parcel.readBundle()
        parcel.setDataPosition(dataPosition + size)
        return bundle
    }

    @JvmStatic
    fun readByteArray(parcel: Parcel, header: Int): ByteArray? {
        val size = readSize(parcel, header)
        val dataPosition = parcel.dataPosition()
        if (size == 0) {
            return null
        }
        // createByteArray reads its own length prefix and then the bytes; the reset to start +
        // size also passes any padding after them.
        val bytes = parcel.createByteArray()
        parcel.setDataPosition(dataPosition + size)
        return bytes
    }

    /**
     * block must be a ResumableBase, or this throws ClassCastException. receiver and completion
     * are passed through to create.
     */
    @JvmStatic
    fun createTask(receiver: Any?, completion: Resumable, block: TwoArgFunction): Resumable {
        // create returns the continuation that startCancellable then intercepts and resumes.
        return (block as ResumableBase).create(receiver, completion)
    }

    /**
     * The creator reads from the current position. Any bytes it leaves unread are passed over by
     * the position reset.
     */
    @JvmStatic
    fun readParcelable(parcel: Parcel, header: Int, creator: Parcelable.Creator<*>): Parcelable? {
        val size = readSize(parcel, header)
        val dataPosition = parcel.dataPosition()
        if (size == 0) {
            return null
        }
        // A creator whose result is not a Parcelable fails this cast with ClassCastException.
        val parcelable = creator.createFromParcel(parcel) as Parcelable
        parcel.setDataPosition(dataPosition + size)
        return parcelable
    }

    @JvmStatic
    fun readString(parcel: Parcel, header: Int): String? {
        val size = readSize(parcel, header)
        val dataPosition = parcel.dataPosition()
        if (size == 0) {
            return null
        }
        // Parcel reads the string's own length; the declared size only fixes where reading ends.
        val value = parcel.readString()
        parcel.setDataPosition(dataPosition + size)
        return value
    }

    @JvmStatic
    fun readStringArray(parcel: Parcel, header: Int): Array<String>? {
        val size = readSize(parcel, header)
        val dataPosition = parcel.dataPosition()
        if (size == 0) {
            return null
        }
        // Null elements in the stored array come back as null entries.
        val values = parcel.createStringArray()
        parcel.setDataPosition(dataPosition + size)
        return values
    }

    @JvmStatic
    fun readStringList(parcel: Parcel, header: Int): ArrayList<String>? {
        val size = readSize(parcel, header)
        val dataPosition = parcel.dataPosition()
        if (size == 0) {
            return null
        }
        val list = parcel.createStringArrayList()
        parcel.setDataPosition(dataPosition + size)
        return list
    }

    @JvmStatic
    fun <T> readTypedArray(parcel: Parcel, header: Int, creator: Parcelable.Creator<T>): Array<T>? {
        val size = readSize(parcel, header)
        val dataPosition = parcel.dataPosition()
        if (size == 0) {
            return null
        }
        // The array's length and elements are read through creator, and any trailing bytes are
        // passed over by the reset.
        val values = parcel.createTypedArray(creator)
        parcel.setDataPosition(dataPosition + size)
        return values
    }

    /**
     * From API 28 this returns false at once. Below that, a manager kept in a view tag tracks
     * which view captured each key. The same KeyEvent instance seen twice is ignored, through the
     * weak reference to the last event. The result is true whenever a captured view reference
     * exists for the key.
     */
    @JvmStatic
    fun dispatchUnhandledKeyEvent(view: View, event: KeyEvent): Boolean {
        var handled = false
        if (Build.VERSION.SDK_INT < 28) {
            // The manager lives in a view tag, so each view keeps its own capture state between
            // calls.
            var manager = view.getTag(R.id.tag_unhandled_key_event_manager) as UnhandledKeyManager?
            if (manager == null) {
                manager = UnhandledKeyManager()
                // All three fields start null; capturedKeys is created on first use below.
                manager.capturedViews = null
                manager.capturedKeys = null
                manager.lastDispatchedEvent = null
                view.setTag(R.id.tag_unhandled_key_event_manager, manager)
            }
            val lastEvent = manager.lastDispatchedEvent
            // Example: the same KeyEvent object passed twice in a row returns false the second
            // time, because nothing below runs.
            if (lastEvent == null || lastEvent.get() !== event) {
                manager.lastDispatchedEvent = WeakReference(event)
                if (manager.capturedKeys == null) {
                    manager.capturedKeys = SparseArray()
                }
                val keys = manager.capturedKeys
                var reference: WeakReference<*>? = null
                // On ACTION_UP the captured entry for this key is removed, so it is used for one
                // down/up pair only.
                if (event.action == KeyEvent.ACTION_UP) {
                    val indexOfKey = keys.indexOfKey(event.keyCode)
                    if (indexOfKey >= 0) {
                        reference = keys.valueAt(indexOfKey) as WeakReference<*>
                        keys.removeAt(indexOfKey)
                    }
                }
                if (reference == null) {
                    // On any action other than ACTION_UP, the entry is looked up but kept, so the
                    // matching ACTION_UP still finds it.
                    reference = keys.get(event.keyCode) as WeakReference<*>?
                }
                if (reference != null) {
                    val target = reference.get() as View?
                    if (target != null && target.isAttachedToWindow) {
                        val listeners = target.getTag(R.id.tag_unhandled_key_listeners) as ArrayList<*>?
                        if (listeners != null) {
                            val lastIndex = listeners.size - 1
                            if (lastIndex >= 0) {
                                ViewHelper.castUnhandledKeyListener(listeners[lastIndex])
                                throw NullPointerException()
                            }
                        }
                    }
                    handled = true
                }
            }
        }
        return handled
    }

    /**
     * A null dispatcher returns false, and from API 28 the event goes straight to the dispatcher.
     * Below API 28 this repeats the platform's activity and dialog order: the action-bar menu key,
     * then the window, then the unhandled-key path, then KeyEvent.dispatch.
     */
    @JvmStatic
    fun dispatchKeyEventCompat(dispatcher: KeyDispatcher?, view: View?, callback: Window.Callback?, event: KeyEvent): Boolean {
        if (dispatcher == null) {
            return false
        }
        // From API 28 the dispatcher handles everything, so the reflection below does not run
        // there.
        if (Build.VERSION.SDK_INT >= 28) {
            return dispatcher.dispatchKey(event)
        }
        // Starts as true, so any earlier step that consumes the event returns true. Only
        // KeyEvent.dispatch can set it to false.
        var handled = true
        if (callback is Activity) {
            // onUserInteraction runs for every key before any dispatch, as
            // Activity.dispatchKeyEvent does.
            callback.onUserInteraction()
            val window = callback.window
            if (window.hasFeature(Window.FEATURE_ACTION_BAR)) {
                val actionBar = callback.actionBar
                if (event.keyCode == KeyEvent.KEYCODE_MENU && actionBar != null) {
                    // After a failed lookup the method stays null, and later menu keys go straight
                    // to the window.
                    if (!menuKeyMethodFetched) {
                        try {
                            menuKeyEventMethod = actionBar.javaClass.getMethod("onMenuKeyEvent", KeyEvent::class.java)
                        } catch (e: NoSuchMethodException) {
                            // not available on this action bar
                        }
                        menuKeyMethodFetched = true
                    }
                    val method = menuKeyEventMethod
                    if (method != null) {
                        try {
                            // invoke returns a boxed Boolean; a null or false result lets the
                            // window try next.
                            val result = method.invoke(actionBar, event)
                            // A true result from the action bar ends dispatch here, before the
                            // window sees the event.
                            if (result != null && result as Boolean) {
                                return handled
                            }
                        } catch (e: IllegalAccessException) {
                            // fall through to the window
                        } catch (e: InvocationTargetException) {
                            // fall through to the window
                        }
                    }
                }
            }
            // superDispatchKeyEvent sends the event down the view tree; false means no view
            // consumed it.
            if (!window.superDispatchKeyEvent(event)) {
                val decorView = window.decorView
                // The decor view's unhandled-key path gets a turn only when no view in the tree
                // used the event.
                if (!ViewCompatHelper.dispatchUnhandledKey(decorView, event)) {
                    // KeyEvent.dispatch calls the activity's onKeyDown or onKeyUp, tracking long
                    // presses through the decor view's dispatcher state.
                    handled = event.dispatch(callback, decorView?.keyDispatcherState, callback)
                }
            }
            return handled
        }
        if (callback is Dialog) {
            if (!keyListenerFieldFetched) {
                try {
                    // Reads a private field of Dialog by reflection. When the field is missing,
                    // the listener is treated as absent.
                    val field = Dialog::class.java.getDeclaredField("mOnKeyListener")
                    keyListenerField = field
                    field.isAccessible = true
                } catch (e: NoSuchFieldException) {
                    // listener stays unavailable
                }
                // Set even after a failed lookup, so the field is sought only once for the
                // process.
                keyListenerFieldFetched = true
            }
            val field = keyListenerField
            val listener: DialogInterface.OnKeyListener? = if (field != null) {
                try {
                    // A failed read yields null, which sends the event on to the window as if no
                    // listener were set.
                    field.get(callback) as DialogInterface.OnKeyListener?
                } catch (e: IllegalAccessException) {
                    null
                }
            } else {
                null
            }
            // The listener gets the first chance. The window sees the event only if there is no
            // listener or the listener returns false.
            if (listener == null || !listener.onKey(callback, event.keyCode, event)) {
                // The same chain as for an activity (window, unhandled-key path, then
                // KeyEvent.dispatch), but without onUserInteraction or the menu-key step.
                val window = callback.window
                if (!window.superDispatchKeyEvent(event)) {
                    val decorView = window.decorView
                    if (!ViewCompatHelper.dispatchUnhandledKey(decorView, event)) {
                        handled = event.dispatch(callback, decorView?.keyDispatcherState, callback)
                    }
                }
            }
            return handled
        }
        // When the callback is neither an activity nor a dialog, the view's unhandled-key path
        // runs first, then the dispatcher.
        return view != null && ViewCompatHelper.dispatchUnhandledKey(view, event) || dispatcher.dispatchKey(event)
    }
}
