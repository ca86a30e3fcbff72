/*
 * Counts down the route choice, writing the remaining whole seconds into the static
 * ScreenMap._chooseRouteTimeTextView on each tick and broadcasting ACTION_TIMER_CHOOSE_ROUTE when
 * time runs out.
 */
package com.evmeno.dijiboxtrafik.timer;

import android.content.Context;
import android.content.Intent;
import android.os.CountDownTimer;

import com.evmeno.dijiboxtrafik.ui.ScreenMap;

public class ChooseRouteTimer  extends CountDownTimer {

	Context context;
	
	public ChooseRouteTimer(Context context, long millisInFuture, long countDownInterval) {
		super(millisInFuture, countDownInterval);
		this.context = context;
	}

	@Override
	public void onFinish() {
		
		Intent intent = new Intent();
		intent.setAction("ACTION_TIMER_CHOOSE_ROUTE");
		context.sendBroadcast(intent);
	}

	@Override
	public void onTick(long millisUntilFinished) {
		
		// Integer division drops the fraction, so 4999 ms left shows 4.
		int second = (int) (millisUntilFinished / 1000);
		ScreenMap._chooseRouteTimeTextView.setText(""+ second);
	}

}
