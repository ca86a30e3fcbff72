/*
 * Runs one of three refresh jobs, chosen by a string action, when a java.util.Timer fires. The
 * timer thread only posts a Runnable to the main looper, so the ScreenMap service calls and the
 * broadcasts all run on the UI thread.
 */
package com.evmeno.dijiboxtrafik.timer;

import android.content.Context;
import android.content.Intent;
import android.os.Handler;
import android.os.Looper;

import com.evmeno.dijiboxtrafik.ui.ScreenMap;

import java.util.TimerTask;

public class MyTimerTask extends TimerTask {

	Handler handler;
	ScreenMap screenMap;
	String taskAction;
	Context context;
	
	/**
	 * Uygulamanın harita sayfasındaki timer görevleri için kullanılacak constructor
	 * 
	 * @param screenMap
	 * @param taskAction
	 */
	public MyTimerTask(ScreenMap screenMap, String taskAction) { 
		
		this.screenMap = screenMap;
		this.taskAction = taskAction;
		handler = new Handler(Looper.getMainLooper());
	}
	
	/**
	 * Uygulamanın harita sayfası dışındaki timer görevleri için kullanılacak constructor
	 * 
	 * @param context
	 * @param screenMap
	 * @param taskAction
	 */
	public MyTimerTask(Context context, ScreenMap screenMap, String taskAction) {
		
		// Only this constructor sets context, which the ROUTE_REFRESH and TRAFFIC_REFRESH branches
		// need for sendBroadcast.
		this.context = context;
		this.screenMap = screenMap;
		this.taskAction = taskAction;
		handler = new Handler(Looper.getMainLooper());
	}
	
	@Override
	public void run() {
		handler.post(new Runnable() {		
			public void run() {
				// An action matching none of the three strings makes the posted Runnable do
				// nothing.
				if(taskAction.equals("GET_SAFE_POINTS")){
					screenMap.callGetSafePointService();
					screenMap.callGetAdvertisePointsService();
				}else if(taskAction.equals("ROUTE_REFRESH")){
					Intent intent = new Intent();
					intent.setAction("ACTION_TIMER_ROUTE_REFRESH");
					context.sendBroadcast(intent);
				}else if(taskAction.equals("TRAFFIC_REFRESH")){
					Intent intent = new Intent();
					intent.setAction("ACTION_TIMER_TRAFFIC_REFRESH");
					context.sendBroadcast(intent);
				}
			}
		});
	}
}
