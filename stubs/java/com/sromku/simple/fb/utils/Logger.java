// Stand-in, written for this project, for simple-fb's Logger (simple-fb is not served by any reachable registry).
package com.sromku.simple.fb.utils;

public class Logger {
	public static boolean DEBUG_WITH_STACKTRACE = false;
}
