/*
 * Builds, but does not post, a notification whose tap opens the application's details page in the
 * store through a market: URI. On API 26 and later it first registers a channel under the fixed
 * CHANNEL_ID, named with the title, and builds on that channel. Older versions use the builder
 * without a channel.
 */
package com.evmeno.dijiboxtrafik.gcm;

import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;

public class MyNotifications {

	private static final String CHANNEL_ID = "dijiboxtrafik";

	Context _context;

	public MyNotifications(Context context) {
		_context = context;
	}

	/**
	 * Notification of a new version: a touch opens the application's store page.
	 */
	@SuppressWarnings("deprecation")
	public Notification newVersionNotification(String title, String message, int requestCode) {
		Intent _intent = new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=" + _context.getPackageName()));
		// Calls with the same requestCode share one PendingIntent, and FLAG_UPDATE_CURRENT
		// replaces its extras instead of creating a second one.
		PendingIntent _pendingIntent = PendingIntent.getActivity(_context, requestCode, _intent, PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE);

		Notification.Builder _builder;
		if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
			NotificationManager _manager = (NotificationManager) _context.getSystemService(Context.NOTIFICATION_SERVICE);
			_manager.createNotificationChannel(new NotificationChannel(CHANNEL_ID, title, NotificationManager.IMPORTANCE_DEFAULT));
			_builder = new Notification.Builder(_context, CHANNEL_ID);
		} else {
			_builder = new Notification.Builder(_context);
		}
		// The icon is 0 when the manifest declares none, and a system drawable is used instead.
		int _icon = _context.getApplicationInfo().icon;
		return _builder.setSmallIcon(_icon != 0 ? _icon : android.R.drawable.stat_notify_more)
				.setContentTitle(title)
				.setContentText(message)
				.setContentIntent(_pendingIntent)
				.setAutoCancel(true)
				.build();
	}
}
