/*
 * Asks the membership service to start password recovery for a username or email address. It
 * broadcasts the returned result code, or null on an unreadable reply, under
 * ACTION_SERVICE_FORGET_PASSWORD.
 */
package com.evmeno.dijiboxtrafik.services;

import android.app.IntentService;
import android.content.Intent;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;

import org.json.JSONObject;

public class ServiceForgetPassword extends IntentService {

	private static final String TAG_RESULT_CODE = "ResultCode";
	
	public ServiceForgetPassword() {
		super("ServiceForgetPassword");
	}
	
	@Override
	protected void onHandleIntent(Intent intent) {
		String code = null;
		String usernameEmail = intent.getStringExtra("USERNAME_EMAIL");
		try {
			// One field carries either a username or an email; encoding turns characters such as
			// "@" and "+" into percent escapes so they cannot break the form body.
			usernameEmail = URLEncoder.encode(usernameEmail, "UTF-8");
		} catch (UnsupportedEncodingException e) {
		}
		
		String postData = "&kam="+usernameEmail;
		String jsonResult = MyRequest.callServiceQuery("http://www.roadinfo.example/DriverServices/MemberShip.ashx?f=lostpassword", postData);
		code = parseResult(jsonResult);
		
		Intent broadIntent = new Intent();
		broadIntent.setAction("ACTION_SERVICE_FORGET_PASSWORD");
		broadIntent.putExtra("RESULT_CODE", code); 
		sendBroadcast(broadIntent);
	}
	
	/**
	 * Only ResultCode is read; any message text in the reply is ignored.
	 */
	private String parseResult(String jsonData) {
		String code = null;
		
		try {
			JSONObject jsonObj = new JSONObject(jsonData);
			code = jsonObj.getString(TAG_RESULT_CODE);
		} catch (Exception e) {}

		return code;
	}

}
