/*
 * Keeps the screen awake according to a stored user setting. control() reads the flag and acquires
 * or releases one full wake lock, and destroy() releases it and drops the references.
 */
package com.evmeno.dijiboxtrafik.myneeds;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.PowerManager;

public class MyWakeLock {

    PowerManager powerManager;
    PowerManager.WakeLock wakeLock;
    SharedPreferences sharedPreferences;

    public MyWakeLock(Context context) {
        powerManager = (PowerManager) context.getSystemService(Context.POWER_SERVICE);
        wakeLock = powerManager.newWakeLock(PowerManager.FULL_WAKE_LOCK, "WakeLock");
        sharedPreferences = context.getSharedPreferences("SharedPreferencesApplicationSettings", Context.MODE_PRIVATE);
    }

    public final void control(){
        // A missing key counts as true, so the lock is taken until the setting is saved as false.
        if(sharedPreferences.getBoolean("IsScreenDarkening", true)) {
            acquire();
        } else {
            release();
        }
    }

    /**
     * Must not be called after destroy(), which sets wakeLock to null.
     */
    public final boolean isHeld(){
        return wakeLock.isHeld();
    }

    private final void acquire(){
        // Wake locks count acquisitions by default, so this check keeps repeated control() calls
        // from stacking holds that one release() would not undo.
        if(wakeLock != null && !wakeLock.isHeld()) {
            wakeLock.acquire();
        }
    }

    public final void release(){
        if(wakeLock != null && wakeLock.isHeld()) {
            wakeLock.release();
        }
    }

    public final void destroy() {
        release();
        wakeLock = null;
        powerManager = null;
    }
}
