/*
 * Handler that reacts to one message code. For what == 1 it asks the availability checker for a
 * status against LauncherFragment.versionCode. When that status is 1, 2, 3 or 9, it posts an error
 * notification whose tap target is an activity PendingIntent built from the checker's error
 * intent. Any other message code is only logged as a warning.
 */
package app.gms.check;

import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.os.Message;
import android.util.Log;

import com.google.android.gms.internal.base.zaq;
import com.google.android.gms.internal.common.zzd;

import java.util.concurrent.atomic.AtomicBoolean;

/**
 * A Handler that, on message 1, checks Google Play services availability and shows an error notification
 * for the error codes that can be resolved by the user.
 */
public final class ApiErrorHandler extends zaq {

    public final ApiAvailabilityChecker availability;
    public final Context context;

    public ApiErrorHandler(ApiAvailabilityChecker availability, Context context) {
        // Binds to the calling thread's looper when it has one and otherwise to the main looper,
        // so construction on a thread without a looper does not throw.
        super(Looper.myLooper() == null ? Looper.getMainLooper() : Looper.myLooper());
        this.availability = availability;
        this.context = context.getApplicationContext();
    }

    @Override
    public void handleMessage(Message message) {
        int i = message.what;
        if (i == 1) {
            int onActivityResult = LauncherFragment.versionCode;
            int status = availability.checkAvailability(context, onActivityResult);
            AtomicBoolean flag = PolarUtils.availabilityFlag;
            // Any other status, including success, returns without notifying.
            if (status == 1 || status == 2 || status == 3 || status == 9) {
                Context context = this.context;
                Intent intent = availability.getErrorIntent(context, "n", status);
                PendingIntent pEndTime = intent == null ? null : PendingIntent.getActivity(context, 0, intent, zzd.zza | 134217728);
                availability.showErrorNotification(context, status, pEndTime);
                return;
            }
            return;
        }
        StringBuilder sb = new StringBuilder(50);
        sb.append("Don't know how to handle this message: ");
        sb.append(i);
        Log.w("GoogleApiAvailability", sb.toString());
    }
}
