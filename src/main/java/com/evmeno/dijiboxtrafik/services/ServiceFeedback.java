/*
 * Posts a feedback message with the sender's id, name and email to the membership service. It then
 * broadcasts the server's Result text under ACTION_SERVICE_FEEDBACK.
 */
package com.evmeno.dijiboxtrafik.services;

import android.app.IntentService;
import android.content.Intent;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;

import org.json.JSONObject;

public class ServiceFeedback extends IntentService {

	private final String RESULT = "Result";

	public ServiceFeedback() {
		super("ServiceSendFeedback");
	}

	@Override
	protected void onHandleIntent(Intent intent) {

		String _userId = intent.getStringExtra("USER_ID");
		String _nameSurname = intent.getStringExtra("NAME_SURNAME");
		String _email = intent.getStringExtra("E_MAIL");
		String _description = intent.getStringExtra("DESCRIPTION");

		String postData = "";        
		try {
			// If encoding throws, postData stays empty and the request is sent with no fields.
			postData = "&cid="+_userId+"&as="+URLEncoder.encode(_nameSurname,"UTF-8") +"&m="+URLEncoder.encode(_email,"UTF-8")+"&d="+URLEncoder.encode(_description,"UTF-8");
		} catch (UnsupportedEncodingException e) {
		}

		String jsonResult = MyRequest.callServiceQuery("http://www.roadinfo.example/DriverServices/MemberShip.ashx?f=feed", postData);        

		String retVal = parseJson(jsonResult);

		Intent broadIntent = new Intent();
		broadIntent.setAction("ACTION_SERVICE_FEEDBACK");
		broadIntent.putExtra("RESULT", retVal); 
		sendBroadcast(broadIntent);
	}

	/**
	 * Returns the Result string with every full stop removed, so "Saved." becomes "Saved". Returns
	 * null when the reply cannot be parsed or lacks that key.
	 */
	private String parseJson(String jsonData) {

		String retVal = null;

		try {
			JSONObject jsonObj = new JSONObject(jsonData);
			retVal = jsonObj.getString(RESULT);
			retVal = retVal.replace(".", "");
		} catch (Exception e) {}

		return retVal;
	}
}
