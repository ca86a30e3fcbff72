/*
 * Builds and pushes the home-screen widget's views. On each update it fires the UPDATE_DISTANCE
 * broadcast to TrafficWidgetIntentReceiver so fresh data is fetched, then wires the settings area
 * to WidgetConfigurationActivity and the refresh button to that same broadcast. The static helpers
 * are shared with the receiver and the configuration screen, which rebuild the views and push them
 * to every instance of this provider.
 */
package com.evmeno.dijiboxtrafik.widget;

import android.app.PendingIntent;
import android.appwidget.AppWidgetManager;
import android.appwidget.AppWidgetProvider;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.widget.RemoteViews;

import com.evmeno.dijiboxtrafik.R;

public class TrafficWidget extends AppWidgetProvider {

	RemoteViews views;

	@Override
	public void onUpdate(Context context, AppWidgetManager appWidgetManager,
			int[] appWidgetIds) {

		// configuration activity ya gidecek olan intent yapısı
		Intent intent = new Intent(context, WidgetConfigurationActivity.class);
		PendingIntent pendingIntent = PendingIntent.getActivity(context, 0,
				intent, 0);

		Intent intent_ = new Intent(context, TrafficWidgetIntentReceiver.class);
		intent_.setAction("com.evmeno.intent.action.UPDATE_DISTANCE");

		// Sending right away starts a data refresh on every widget update instead of waiting for a
		// tap.
		PendingIntent pi = PendingIntent.getBroadcast(context, 0, intent_,
				PendingIntent.FLAG_UPDATE_CURRENT);
		try {
			pi.send();
		} catch (PendingIntent.CanceledException e) {
			e.printStackTrace();
		}

		views = new RemoteViews(context.getPackageName(), R.layout.widget_layout);

		views.setOnClickPendingIntent(R.id.widget_settings_n, pendingIntent);
		// Same component, action and request code 0 as pi, so with FLAG_UPDATE_CURRENT this
		// resolves to the same pending broadcast.
		views.setOnClickPendingIntent(R.id.button_refresh_widget_n,
				PendingIntent.getBroadcast(context, 0, intent_, PendingIntent.FLAG_UPDATE_CURRENT));
		appWidgetManager.updateAppWidget(appWidgetIds, views);

		pushWidgetUpdate(context, views);
	}

	public static PendingIntent buildButtonPendingIntent(Context context) {

		Intent intent = new Intent(context, TrafficWidgetIntentReceiver.class);
		intent.setAction("com.evmeno.intent.action.UPDATE_DISTANCE");
		return PendingIntent.getBroadcast(context, 0, intent,
				PendingIntent.FLAG_UPDATE_CURRENT);

	}

	/* widget texts değiştirmeyi sağlar */
	public static void pushWidgetUpdate(Context context, RemoteViews remoteViews) {
		ComponentName myWidget = new ComponentName(context, TrafficWidget.class);

		AppWidgetManager manager = AppWidgetManager.getInstance(context);

		manager.updateAppWidget(myWidget, remoteViews);
	}

}
