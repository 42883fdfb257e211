// Library code that R8 had merged into app.report.BackgroundTask (GMS ads: the AD_URL_LOADING mode) (not app code; its library is not served).
// Kept here verbatim from the first commit; this directory is not compiled.
package app.report;

import android.net.Uri;
import android.webkit.WebView;
import com.google.android.gms.ads.internal.util.client.zzm;
import com.google.android.gms.ads.internal.zzt;
import com.google.android.gms.internal.ads.zzaxd;
import com.google.android.gms.internal.ads.zzaxe;
import com.google.android.gms.internal.ads.zzbfx;
import java.util.TreeMap;
import java.util.concurrent.ExecutionException;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.TimeoutException;

        /**
         * Worker-thread half of the ad URL task: it waits for the pending processor, then builds
         * the request URL and returns it as the task result.
         */
        if (this.taskType == BackgroundTaskMode.AD_URL_LOADING)
        {
            // taskData is cast without a check, so a task of this type built around any other
            // object throws ClassCastException here.
            final zzt adManager = (zzt) this.taskData;
            try
            {
                // Waits at most one second. On timeout, interruption or failure the assignment is
                // skipped and the field keeps its earlier value, which may be null. The null check
                // below then skips the processing step.
                adManager.l = (zzaxd) adManager.g.get(1000L, TimeUnit.MILLISECONDS);
            }
            catch (InterruptedException | ExecutionException e)
            {
                // Both catch arms only log, with an empty message, and fall through, so the URL is
                // built whether or not the wait succeeded.
                zzm.zzk("", e);
            }
            catch (TimeoutException e)
            {
                zzm.zzk("", e);
            }

            // The scheme and path are set before any query parameters. The path value is cast to
            // String, so any other type throws ClassCastException.
            final Uri.Builder builder = new Uri.Builder();
            // The path is appended as already encoded, so its characters are not escaped again.
            // The three fixed parameters and the extras below are encoded by appendQueryParameter.
            builder.scheme("https://").appendEncodedPath((String) zzbfx.zzd.zze());
            // adManager.i supplies the query, publisher id and app version in that fixed order,
            // ahead of any extras.
            final AdQueryInfo queryInfo = adManager.i;
            builder.appendQueryParameter("query", queryInfo.query);
            builder.appendQueryParameter("pubId", queryInfo.publisherId);
            builder.appendQueryParameter("mappver", queryInfo.appVersion);
            // A TreeMap iterates in ascending key order, so the extra parameters follow query,
            // pubId and mappver sorted by key. Keys "b" and "a" are appended as a, then b. A key
            // equal to one of the three fixed names is appended a second time. A value that is not
            // a String throws ClassCastException here, which nothing in this branch catches.
            final TreeMap extraParams = queryInfo.extraParams;
            for (String key : (Set<String>) extraParams.keySet())
            {
                builder.appendQueryParameter(key, (String) extraParams.get(key));
            }
            Uri uri = builder.build();
            // l is read again after the wait, so it holds whatever the try block above left there.
            // adManager.h is passed to the processor along with the URI.
            final zzaxd adDataProcessor = adManager.l;
            if (adDataProcessor != null)
            {
                try
                {
                    // If processing throws zzaxe, uri keeps the unprocessed value built above and
                    // is still used for the result.
                    uri = adDataProcessor.zzb(uri, adManager.h);
                }
                catch (zzaxe e)
                {
                    zzm.zzk("Unable to process ad data", e);
                }
            }
            // This string is the result onPostExecute receives for mode 0.
            return DrawingUtils.concat(adManager.zzq(), "#", uri.getEncodedQuery());
        }
        /**
         * Main-thread half of the same type: it receives the string returned above as result.
         */
        if (this.taskType == BackgroundTaskMode.AD_URL_LOADING)
        {
            final zzt adManager = (zzt) this.taskData;
            // The result is cast to String. A null result passes the cast and is then skipped by
            // the check below.
            final String url = (String) result;
            final WebView webView = adManager.j;
            // Loads only when both the view and the string are present. A null view drops the URL
            // without any log.
            if (webView != null && url != null)
            {
                webView.loadUrl(url);
            }
        }
    /**
     * Mode 0. Both fields are assigned directly instead of through the general constructor. The
     * zzt object is read and written on the worker thread in doInBackground, and read again on the
     * main thread in onPostExecute.
     */
    public BackgroundTask(zzt g)
    {
        // Storing type 0 routes this task to the mode 0 branches, which build the ad URL and then
        // load it.
        this.taskType = 0;
        this.taskData = g;
    }

