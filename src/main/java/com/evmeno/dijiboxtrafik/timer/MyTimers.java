/*
 * Keeps at most one choose-route countdown alive through the static ScreenMap._chooseRouteTimer
 * field.
 */
package com.evmeno.dijiboxtrafik.timer;

import android.content.Context;

import com.evmeno.dijiboxtrafik.ui.ScreenMap;

public class MyTimers {
	
	public static void startChooseRouteTimer(Context context, long millisInFuture, long countDownInterval){
		
		// Any running timer is cancelled first, so the null check below always passes and a
		// restart replaces the old countdown.
		stopChooseRouteTimer();
		
		if(ScreenMap._chooseRouteTimer == null){
			ScreenMap._chooseRouteTimer = new ChooseRouteTimer(context, millisInFuture, countDownInterval);
			ScreenMap._chooseRouteTimer.start();
		}
	}
	
	public static void stopChooseRouteTimer(){
		
		if(ScreenMap._chooseRouteTimer != null){
			ScreenMap._chooseRouteTimer.cancel();
			ScreenMap._chooseRouteTimer = null;
		}
	}
}
