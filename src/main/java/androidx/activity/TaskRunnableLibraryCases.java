/*
 * Runs one of fourteen fixed operations on a single target object, chosen by taskId when run() is
 * called. The constructor only stores the pair, and each case casts target to the type it needs,
 * so an id paired with the wrong kind of object fails with ClassCastException only once run()
 * executes. Cases 4 and 5 hand off to private helpers, and case 5's helper in turn calls
 * queryInvalidatedTables for the set of changed table ids. Case 2 is the only one that reposts
 * this same instance, once per animation frame, until its stop conditions clear the helper's flag
 * s.
 */
package androidx.activity;

import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteException;
import android.media.MediaPlayer;
import android.os.RemoteException;
import android.os.SystemClock;
import android.text.TextUtils;
import android.util.Log;
import android.view.MotionEvent;
import android.view.View;
import android.view.animation.AnimationUtils;

import androidx.lifecycle.z_2;
import androidx.work.Worker;
import androidx.work.impl.workers.ConstraintTrackingWorker;

import com.google.android.gms.ads.internal.client.zzbh;
import com.google.android.gms.ads.internal.client.zzew;
import com.google.android.gms.ads.internal.util.client.zzm;
import com.google.android.gms.ads.internal.util.zzb;
import com.google.android.material.bottomsheet.BottomSheetBehavior;
import com.google.android.material.textfield.TextInputLayout;
import com.alvaria.moderntheme.launcher.Launcher;
import com.alvaria.moderntheme.launcher.R;

import i0.d1_2;

import java.util.Collections;
import java.util.HashSet;
import java.util.Map;
import java.util.Set;
import java.util.WeakHashMap;
import java.util.concurrent.locks.Lock;

import app.clock.ClockWidgetCallback;

import app.widget.clock.WidgetFace;

import app.player.ui.SongInfoView;

import app.model.AllAppsPanel;

import util.LauncherUtils;

import app.curve.ViewHelper;

import app.curve.FontAwareWidget;

import app.touch.ThemedWidget;

import launcher.listeners.ClockTicker;

import util.ArcGaugeView;
import util.BatteryBarView;
import util.BatteryIconView;
import util.BatteryTextView;
import util.BatteryView;
import util.CircularBatteryView;
import util.CircularProgressView;
import util.PathBatteryLabel;
import util.PathBatteryPercentLabel;
import util.PercentTextView;
import util.RingGaugeView;
import util.RingTextView;
import util.TypefaceAware;

/**
 * Cases 0-13 of {@link TaskRunnable} and their helpers: library runnables that R8 merged into the app's
 * runnable (ComponentActivity back press, DrawerArrowDrawable, AutoScrollHelper, ViewDragHelper,
 * LiveData.postValue, Room's InvalidationTracker, ViewPager's end-scroll, WorkManager's Worker and
 * ConstraintTrackingWorker, Google Mobile Ads, BottomSheetBehavior, TextInputLayout). The served
 * libraries run their own copies and nothing in the app posts these ids, so this file is kept out
 * of the build (pom exclude list), moved here as it was.
 */
final class TaskRunnableLibraryCases implements Runnable {
    public TaskRunnableLibraryCases(Object target, int taskId) {
        this.taskId = taskId;
        this.target = target;
    }
    /**
     * Ids 0 through 13 each have a case; any other id reaches default and run() does nothing.
     */
    public final int taskId;
    /**
     * Final, so every repost of this runnable in case 2 acts on the same helper object.
     */
    public final Object target;

    @Override
    public final void run() {
        switch (taskId) {
            case 0:
                try {
                    m_2.i((m_2) target);
                } catch (IllegalStateException e) {
                    // Only these two exact messages are swallowed. Any other IllegalStateException
                    // or NullPointerException, even one with a slightly different message, is
                    // rethrown.
                    if (!TextUtils.equals(e.getMessage(), "Can not perform this action after onSaveInstanceState")) {
                        // TextUtils.equals treats a null message as unequal to the literal, so an
                        // exception whose message is null is rethrown as well.
                        throw e;
                    }
                } catch (NullPointerException e2) {
                    if (!TextUtils.equals(e2.getMessage(), "Attempt to invoke virtual method 'android.os.Handler android.app.FragmentHostCallback.getHandler()' on a null object reference")) {
                        throw e2;
                    }
                }
                return;
            case 1:
                g.h_2 drawable = (g.h_2) target;
                // invalidateSelf follows a(true) so the drawable is redrawn with whatever a(true)
                // changed; nothing else happens for this id.
                drawable.a(true);
                drawable.invalidateSelf();
                return;
            case 2:
                o0.g_2 autoScrollHelper = (o0.g_2) target;
                // Flag s gates the whole loop. Once it is cleared, this runnable is no longer
                // reposted.
                if (!autoScrollHelper.s) {
                    return;
                }
                // On the first frame after q is set, the ramp timing restarts from now: e and f
                // become the current time, g goes back to -1 and h to 0.5.
                if (autoScrollHelper.q) {
                    autoScrollHelper.q = false;
                    o0.a_2 scroller = autoScrollHelper.e;
                    // getClass() serves only to throw NullPointerException when e is null, before
                    // any of its fields are written.
                    scroller.getClass();
                    long currentAnimationTimeMillis = AnimationUtils.currentAnimationTimeMillis();
                    scroller.e = currentAnimationTimeMillis;
                    scroller.g = -1;
                    scroller.f = currentAnimationTimeMillis;
                    scroller.h = 0.5f;
                }
                // The same scroller object is read again after the possible reset above, so the
                // checks below see its fresh timing fields.
                o0.a_2 scroller = autoScrollHelper.e;
                // The loop stops once g is set and g + i ms have passed, or when f() reports
                // nothing left to scroll.
                if ((scroller.g > 0 && AnimationUtils.currentAnimationTimeMillis() > scroller.g + scroller.i) || !autoScrollHelper.f()) {
                    autoScrollHelper.s = false;
                    return;
                }
                // A cancel event is sent to the view only once per run, with r guarding it, so the
                // view ends the touch it was handling.
                if (autoScrollHelper.r) {
                    autoScrollHelper.r = false;
                    long uptimeMillis = SystemClock.uptimeMillis();
                    // Action 3 is MotionEvent.ACTION_CANCEL; obtain() takes the event from a
                    // shared pool, which is why it is recycled right after the view has handled
                    // it.
                    MotionEvent cancelEvent = MotionEvent.obtain(uptimeMillis, uptimeMillis, 3, 0.0f, 0.0f, 0);
                    autoScrollHelper.g.onTouchEvent(cancelEvent);
                    cancelEvent.recycle();
                }
                // f is set to the current time on the reset path above. A zero here means the ramp
                // never started.
                if (scroller.f == 0) {
                    throw new RuntimeException("Cannot compute scroll delta before calling start()");
                }
                long now = AnimationUtils.currentAnimationTimeMillis();
                // r comes from scroller.a at the same instant used for the elapsed time below, so
                // both parts of the delta refer to one clock reading.
                float rampValue = scroller.a(now);
                // The delta covers only the time since the previous frame, because f moves forward
                // on every pass.
                long elapsed = now - scroller.f;
                scroller.f = now;
                // The factor 4r - 4r² is 0 at r = 0 and r = 1 and peaks at 1 when r = 0.5. For
                // example, 16 ms at r = 0.5 with d = 2 scrolls 32 pixels.
                autoScrollHelper.u.scrollListBy((int) (elapsed * (rampValue * 4.0f + -4.0f * rampValue * rampValue) * scroller.d));
                View view = autoScrollHelper.g;
                WeakHashMap weakHashMap = d1_2.a;
                // Reposts itself on every animation frame until one of the stop conditions above
                // clears s.
                view.postOnAnimation(this);
                return;
            case 3:
                ((q0.e_2) target).n(0);
                return;
            case 4:
                dispatchPendingValue();
                return;
            case 5:
                syncInvalidationTracker();
                return;
            case 6:
                t1.i_2 viewPager = (t1.i_2) target;
                viewPager.setScrollState(0);
                viewPager.r();
                return;
            case 7:
                Worker worker = (Worker) target;
                try {
                    // Any Throwable from doWork, not just an Exception, is routed to j.j instead
                    // of escaping run().
                    w1.m_2 result = worker.doWork();
                    // j.i sits inside the try as well, so a Throwable thrown by j.i itself is also
                    // passed to j.j after it.
                    worker.j.i(result);
                    return;
                } catch (Throwable th) {
                    worker.j.j(th);
                    return;
                }
            case 8:
                ConstraintTrackingWorker trackingWorker = (ConstraintTrackingWorker) target;
                // An empty or null class name ends the work at once with w1.j_2, without creating
                // a delegate.
                String className = trackingWorker.getInputData().b("androidx.work.impl.workers.ConstraintTrackingWorker.ARGUMENT_CLASS_NAME");
                if (TextUtils.isEmpty(className)) {
                    w1.n_2.h().g(ConstraintTrackingWorker.o, "No worker to delegate to.");
                    trackingWorker.m.i(new w1.j_2());
                    return;
                }
                // The delegate is kept in field n because the start and failure branches further
                // down read it from there; it is built with this worker's own parameters j.
                trackingWorker.n = trackingWorker.getWorkerFactory().a(trackingWorker.getApplicationContext(), className, trackingWorker.j);
                if (trackingWorker.n == null) {
                    w1.n_2.h().f(ConstraintTrackingWorker.o, "No worker to delegate to.");
                    trackingWorker.m.i(new w1.j_2());
                    return;
                }
                // No stored spec for this worker's id also ends with w1.j_2.
                f2.j_2 workSpec = x1.k_2.N(trackingWorker.getApplicationContext()).p.n().h(trackingWorker.getId().toString());
                if (workSpec == null) {
                    trackingWorker.m.i(new w1.j_2());
                    return;
                }
                // A new tracker is created on every run of this case, with the task executor and
                // this worker as its other arguments.
                b2.c_2 constraintTracker = new b2.c_2(trackingWorker.getApplicationContext(), trackingWorker.getTaskExecutor(), trackingWorker);
                // The tracker is given only this worker's own spec, so the check below covers just
                // its constraints.
                constraintTracker.c(Collections.singletonList(workSpec));
                // A false result from a() for this worker's id yields the retry outcome w1.k_2;
                // true goes on to start the delegate.
                if (!constraintTracker.a(trackingWorker.getId().toString())) {
                    w1.n_2.h().f(ConstraintTrackingWorker.o, String.format("Constraints not met for delegate %s. Requesting retry.", className));
                    trackingWorker.m.i(new w1.k_2());
                    return;
                } else {
                    w1.n_2.h().f(ConstraintTrackingWorker.o, String.format("Constraints met for delegate %s", className));
                    try {
                        // Only a Throwable thrown synchronously by startWork reaches the catch
                        // below; a failure that happens later inside the returned future is seen
                        // by the listener instead.
                        k4.a_2 startWork = trackingWorker.n.startWork();
                        // The listener receives the delegate's future and runs on the background
                        // executor, not on the caller's thread.
                        startWork.addListener(new m.c_2(11, trackingWorker, startWork), trackingWorker.getBackgroundExecutor());
                        return;
                    } catch (Throwable th2) {
                        // The exception is logged with the delegate's class name before the
                        // outcome is chosen.
                        w1.n_2 logger = w1.n_2.h();
                        String tag = ConstraintTrackingWorker.o;
                        logger.f(tag, String.format("Delegated worker %s threw exception in startWork.", className), th2);
                        Object workerLock = trackingWorker.k;
                        // Flag l is read under lock k. If it is set, the outcome is w1.k_2, as in
                        // the unmet-constraints branch; otherwise it is w1.j_2.
                        synchronized (workerLock) {
                            if (trackingWorker.l) {
                                w1.n_2.h().f(tag, "Constraints were unmet, Retrying.");
                                trackingWorker.m.i(new w1.k_2());
                            } else {
                                trackingWorker.m.i(new w1.j_2());
                            }
                        }
                        return;
                    }
                }
            case 9:
                zzbh adListener = ((n2.t_2) target).e.e;
                if (adListener != null) {
                    try {
                        // Failure code 1 is reported; a RemoteException is only logged, so run()
                        // returns normally either way, and a null listener skips the report
                        // entirely.
                        adListener.zze(1);
                    } catch (RemoteException e) {
                        zzm.zzk("Could not notify onAdFailedToLoad event.", e);
                    }
                }
                return;
            case 10:
                zzbh listener = ((zzew) target).e;
                if (listener != null) {
                    try {
                        // Same report as case 9, read from the zzew target's own field e.
                        listener.zze(1);
                    } catch (RemoteException e) {
                        zzm.zzk("Could not notify onAdFailedToLoad event.", e);
                    }
                }
                return;
            case 11:
                zzb runner = (zzb) target;
                // The current thread is recorded on the runner before zza() starts.
                zzb.zzc(runner, Thread.currentThread());
                runner.zza();
                return;
            case 12:
                w2.p_2 settlingTracker = (w2.p_2) target;
                // c is cleared first. While the drag helper is still settling, b() reschedules
                // with the same target b. Otherwise the target is applied through D only when L
                // equals 2.
                settlingTracker.c = false;
                // M may be null, in which case the settling check is skipped and only the L test
                // decides.
                q0.e_2 dragHelper = ((BottomSheetBehavior) settlingTracker.e).M;
                if (dragHelper != null && dragHelper.f()) {
                    settlingTracker.b(settlingTracker.b);
                    return;
                } else if (((BottomSheetBehavior) settlingTracker.e).L == 2) {
                    ((BottomSheetBehavior) settlingTracker.e).D(settlingTracker.b);
                    return;
                } else {
                    return;
                }
            case 13:
                // jumpDrawablesToCurrentState after the click ends any running drawable state
                // transitions, so the button shows its new state at once.
                View checkableImageButton = ((TextInputLayout) target).g.k;
                checkableImageButton.performClick();
                checkableImageButton.jumpDrawablesToCurrentState();
                return;
            default:
                return;
        }
    }

    /**
     * Reads the pending value and puts back the sentinel z_2.k_3 in one step under lock a, so a
     * concurrent writer sees the slot as already taken. e() is called after the lock is released.
     */
    private void dispatchPendingValue() {
        Object lock = ((z_2) target).a;
        // pendingValue is declared outside the block so it survives the release of lock a and can
        // be passed to e().
        Object pendingValue;
        synchronized (lock) {
            pendingValue = ((z_2) target).f;
            ((z_2) target).f = z_2.k_3;
        }
        ((z_2) target).e(pendingValue);
    }

    /**
     * Runs only when a() holds, when flag d was set, and when the database is not inside a
     * transaction. The compareAndSet clears d, so each request is consumed by at most one run. A
     * caught IllegalStateException or SQLiteException is logged and leaves set null, so nothing is
     * dispatched afterwards.
     */
    private void syncInvalidationTracker() {
        // This is the read side of c.h; under the ReadWriteLock contract other readers may hold it
        // at the same time, while a holder of the write side keeps this whole block waiting.
        Lock writeLock = ((i1.g_2) target).c.h.readLock();
        // set stays null on every early return and after a caught error, which is what skips the
        // dispatch at the end.
        Set<Integer> set = null;
        try {
            try {
                // The lock is taken inside the try, and the outer finally always unlocks it,
                // including on the early returns below.
                writeLock.lock();
                // A false a() returns before compareAndSet, so flag d stays set and the request
                // survives for a later run.
                if (!((i1.g_2) target).a()) {
                    return;
                }
                if (!((i1.g_2) target).d.compareAndSet(true, false)) {
                    return;
                }
                // d is already cleared at this point, so a run skipped for an open transaction
                // drops the request; d has to be set again for another attempt.
                if (((n1.b_2) ((i1.g_2) target).c.c.d()).e.inTransaction()) {
                    return;
                }
                // When c.f is set, the query runs between database.a() and database.b(). b() sits
                // in a finally so it runs even when the query throws, and g() is reached only if
                // the query completes.
                if (((i1.g_2) target).c.f) {
                    n1.b_2 database = (n1.b_2) ((i1.g_2) target).c.c.d();
                    database.a();
                    try {
                        set = queryInvalidatedTables();
                        database.g();
                    } finally {
                        database.b();
                    }
                } else {
                    // Without c.f the query runs directly, with no a() and b() calls around it.
                    set = queryInvalidatedTables();
                }
            } catch (IllegalStateException | SQLiteException e) {
                // Only these two types are caught; any other exception escapes run() after the
                // outer finally has released the lock.
                Log.e("ROOM", "Cannot run invalidation tracker. Is the db closed?", e);
            }
        } finally {
            writeLock.unlock();
        }
        // A null set, or an empty one where no row was flagged, ends the method without touching
        // the observer map h.
        if (set != null && !set.isEmpty()) {
            l.g_2 observers = ((i1.g_2) target).h;
            // The map h is its own monitor while it is iterated; an empty map returns at once.
            synchronized (observers) {
                l.e_2 iterator = (l.e_2) ((i1.g_2) target).h.iterator();
                if (!iterator.hasNext()) {
                    return;
                }
                ((i1.f_2) ((Map.Entry) iterator.next()).getValue()).getClass();
                throw null;
            }
        }
    }

    /**
     * Collects the int in column 0 of every row whose invalidated flag is 1, and returns an empty
     * set when no row matches.
     */
    public final HashSet queryInvalidatedTables() {
        // Raw HashSet; getInt results are boxed to Integer, matching the Set<Integer> the caller
        // stores the result in.
        HashSet hashSet = new HashSet();
        // c.g runs the SQL wrapped in m.h_2; the returned cursor is owned here and closed in the
        // finally below.
        Cursor cursor = ((i1.g_2) target).c.g(new m.h_2("SELECT * FROM room_table_modification_log WHERE invalidated = 1;"));
        try {
            while (cursor.moveToNext()) {
                // Rows with the same id in column 0 collapse to one entry: for rows 3, 5, 3 the
                // set is {3, 5}.
                hashSet.add(cursor.getInt(0));
            }
        } finally {
            // The cursor is closed even if reading a row throws.
            cursor.close();
        }
        // f.g() runs only when at least one id was found.
        if (!hashSet.isEmpty()) {
            ((i1.g_2) target).f.g();
        }
        // The returned set is never null; an empty one means no row was flagged.
        return hashSet;
    }
}
