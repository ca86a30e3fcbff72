package com.evmeno.dijiboxtrafik.myneeds;

import android.content.Context;

public class MyViews {
	/**
	 * Converts dp to pixels on the device's screen.
	 */
	public static int dpToPx(Context context, int dp) {
		return Math.round(dp * context.getResources().getDisplayMetrics().density);
	}
}
