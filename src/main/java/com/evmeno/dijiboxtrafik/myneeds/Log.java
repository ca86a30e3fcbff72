/*
 * Wraps android.util.Log at the info, error and warning levels, silently dropping any call whose
 * tag or message is null instead of passing it on.
 */
package com.evmeno.dijiboxtrafik.myneeds;

public class Log {
    public static void i(String tag, String msg) {
        if(tag != null && msg != null) {
        android.util.Log.i(tag, msg); }
    }
    public static void e(String tag, String msg) {
        if(tag != null && msg != null) {
            android.util.Log.e(tag, msg); }
    }
    public static void w(String tag, String msg) {
        if(tag != null && msg != null) {
            android.util.Log.w(tag, msg); }
    }
}
