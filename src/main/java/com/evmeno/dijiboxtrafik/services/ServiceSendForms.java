/*
 * Posts a filled-in form for a map point to a remote service and broadcasts the raw reply. The
 * point fields travel in the URL query, while the form JSON is URL-encoded and sent as the POST
 * body. The ACTION_SERVICE_SEND_FORMS broadcast carries the reply under RESULT.
 */
package com.evmeno.dijiboxtrafik.services;

import android.app.IntentService;
import android.content.Intent;

import com.evmeno.dijiboxtrafik.Parameters;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;

public class ServiceSendForms extends IntentService {

	Parameters _app;

	public ServiceSendForms() {
		super("ServiceSendForms");
	}

	@Override
	public void onCreate() {

		_app = (Parameters) getApplication();

		super.onCreate();

	}

	@Override
	protected void onHandleIntent(Intent intent) {

		String _userId = intent.getStringExtra("USER_ID");
		String _pointType = intent.getStringExtra("POINT_TYPE");
		String _longitude = intent.getStringExtra("LONGITUDE");
		String _latitude = intent.getStringExtra("LATITUDE");
		String _formJson = intent.getStringExtra("FORM_JSON");

		// trim() needs all four extras present; a missing one throws NullPointerException and no
		// broadcast is sent. The values are not URL-encoded.
		String data = "&userId=" + _userId.trim() + "&pointType=" + _pointType.trim() + "&longitude=" + _longitude.trim() + "&latitude=" + _latitude.trim();
		
		try {
			// UTF-8 is always supported, so the empty catch is not reached in practice.
			_formJson = URLEncoder.encode(_formJson, "UTF-8");
		} catch (UnsupportedEncodingException e) {
		}
		String dataJson = "formJson=" + _formJson;

		String ret = MyRequest.callServicePost("http://www.roadinfo.example/SafeDriveServices/PointProcesses.ashx?f=setForms" + data, dataJson);

		
		Intent broadIntent = new Intent();
		broadIntent.setAction("ACTION_SERVICE_SEND_FORMS");
		// RESULT holds whatever callServicePost returned, unparsed.
		broadIntent.putExtra("RESULT", ret);
		sendBroadcast(broadIntent);

	}

}
