/*
 * Holds the data for one report about this app: the application context, a label, optional summary
 * and detail text, and a sorted map of entries. The constructor works out packageVersion as the
 * package name, a dash and the installed versionName, and it uses "missing" when the package
 * lookup fails.
 */
package app.report;

import android.content.Context;
import android.content.pm.PackageManager;

import app.cache.CacheProvider;

import com.google.android.gms.ads.internal.util.client.zzm;

import java.util.TreeMap;

public final class PackageReportInfo
{
    public final Context appContext;
    public final String label;
    public final String packageVersion;
    public String summary;
    public String detail;
    public final TreeMap<String, String> entries;

    public PackageReportInfo(final Context ctx, final String label)
    {
        // The application context is kept rather than ctx, so that the report does not hold a
        // short-lived context such as an Activity.
        appContext = ctx.getApplicationContext();
        this.label = label;
        entries = new TreeMap<>();

        final String pn = ctx.getPackageName();
        final String pv;
        try
        {
            // For package "x.y" with versionName "2.0" this gives "x.y-2.0".
            pv = pn + "-" + CacheProvider.getCache(ctx).getPackageInfo(0, ctx.getPackageName()).versionName;
        }
        catch (final PackageManager.NameNotFoundException e)
        {
            // The lookup failure is passed to zzm.zzh, and the object is still built with a
            // fallback version.
            zzm.zzh("Unable to get package version name for reporting", e);
            packageVersion = pn + "-missing";
            // The early return ends the constructor with packageVersion set; summary and detail
            // stay null until assigned.
            return;
        }
        packageVersion = pv;
    }
}
