/*
 * Sends one advertisement log entry (point id, log type, user id) to the remote service and
 * ignores the reply; nothing is broadcast.
 */
package com.evmeno.dijiboxtrafik.services;

import android.app.IntentService;
import android.content.Intent;

public class ServiceSetAdvertiseLog extends IntentService {


	public ServiceSetAdvertiseLog() {
		super("ServiceSetAdvertiseLog");
	}


	@Override
	protected void onHandleIntent(Intent intent) {

		String _pointId = intent.getStringExtra("POINT_ID");
		String _logType = intent.getStringExtra("LOG_TYPE");
		String _userId = intent.getStringExtra("USER_ID");

		// Appended without encoding, so a missing extra is sent as "null".
		String data = "&pointId=" + _pointId + "&logType=" + _logType + "&userId=" + _userId;

		MyRequest.callServiceQuery("http://www.roadinfo.example/SafeDriveServices/Advertise.ashx?f=setLog", data);

	}

}
