package com.evmeno.dijiboxtrafik;

import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.util.Log;

import com.evmeno.dijiboxtrafik.gcm.MyNotifications;
import com.evmeno.dijiboxtrafik.services.ServiceUpdateRegistrationId;
import com.google.android.gcm.GCMBaseIntentService;

public class GCMIntentService extends GCMBaseIntentService {

	Parameters _app;

	public GCMIntentService() {
		super("YOUR_GCM_SENDER_ID");
	}

	/**
	 * Called when the device has been registered. This is called in the worker thread.
	 *
	 * @param context application's context.
	 * @param registrationId registration id.
	 */
	@Override
	protected void onRegistered(Context context, String registrationId) {
		_app = (Parameters) getApplication();
		callUpdateRegistrationId(context, registrationId);
	}

	/**
	 * Called when the device has been unregistered. This is called in the worker thread.
	 *
	 * @param context application's context.
	 * @param registrationId registration id.
	 */
	@Override
	protected void onUnregistered(Context context, String registrationId) {
		_app = (Parameters) getApplication();
	}

	/**
	 * Called when a cloud message has been received.
	 *
	 * @param context application's context.
	 * @param intent intent.
	 */
	@Override
	protected void onMessage(Context context, Intent intent) {
		Notification notification = createNotification(context, intent);
		generateNotification(context, notification);
	}

	/**
	 * Called when the server has deleted pending messages.
	 *
	 * @param context application's context.
	 * @param total number of deleted messages.
	 */
	@Override
	protected void onDeletedMessages(Context context, int total) {
		getString(R.string.gcm_deleted, total);
	}

	/**
	 * Called when a push message error has been received
	 * This is called in the worker thread.
	 *
	 * @param context application's context.
	 * @param errorId error id.
	 */
	@Override
	public void onError(Context context, String errorId) {
		Log.i(GCMBaseIntentService.class.getSimpleName(), "Received error: " + errorId);
	}


	@Override
	protected boolean onRecoverableError(Context context, String errorId) {
		return super.onRecoverableError(context, errorId);
	}

	//show the notification for push message
	private static void generateNotification(Context context, Notification notification) {
		if (notification != null) {
			try {
				NotificationManager notificationManager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
				notificationManager.notify(0, notification);
			} catch (Exception e) {

			}
		}
	}

	//get message and create a notification for push message
	private Notification createNotification(Context context, Intent intent) {
		_app = (Parameters) getApplication();
		String message = intent.getExtras().getString("message");
		String messageType = intent.getExtras().getString("msgtype");
		Notification notification = null;

		if (message != null && messageType!=null) {
			MyNotifications myNot = new MyNotifications(context);
			String title = getResources().getString(R.string.app_name);
			notification  = myNot.newVersionNotification(title, message, 0);
		}
		return notification;

	}

	
	private void callUpdateRegistrationId(Context context, String registrationId){
		Intent servIntent = new Intent(context, ServiceUpdateRegistrationId.class);
		servIntent.putExtra("USER_ID", _app.get_userObject().is_login()?_app.get_userObject().get_id():"");
		servIntent.putExtra("REGISTRATION_ID", registrationId);
		this.startService(servIntent);
	}
	
	private void broadcastMessage(String _action){
		Intent _intent=new Intent();
		_intent.setAction(_action);
		sendBroadcast(_intent);
	}

}
