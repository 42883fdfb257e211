/*
 * Wraps one SharedPreferences file in a lazily created singleton shared across the process.
 * getInstance takes a static lock, so concurrent first calls still create exactly one instance. It
 * stores the application context, so the singleton does not hold on to the caller's context.
 * getString reads under a per-instance lock and returns null when the key is absent.
 */
package app.signin;

import android.content.Context;
import android.content.SharedPreferences;

import java.util.concurrent.locks.ReentrantLock;

import app.theme.pages.LauncherUtils;

public final class SignInPrefs {
    public static final ReentrantLock instanceLock;
    public static SignInPrefs instance;
    public final SharedPreferences prefs;
    public final ReentrantLock lock = new ReentrantLock();
    
    static {
        instanceLock = new ReentrantLock();
    }
    
    public SignInPrefs(final Context context) {
        // Mode 0 is Context.MODE_PRIVATE.
        this.prefs = context.getSharedPreferences("com.google.android.gms.signin", 0);
    }
    
    public static SignInPrefs getInstance(final Context context) {
        LauncherUtils.checkNotNullRef(context);
        SignInPrefs.instanceLock.lock();
        try {
            if (SignInPrefs.instance == null) {
                SignInPrefs.instance = new SignInPrefs(context.getApplicationContext());
            }
            return SignInPrefs.instance;
        }
        finally {
            SignInPrefs.instanceLock.unlock();
        }
    }
    
    public final String getString(final String s) {
        this.lock.lock();
        try {
            return this.prefs.getString(s, (String)null);
        }
        finally {
            this.lock.unlock();
        }
    }
}
