/*
 * Registers a new member by URL-encoding the form fields from the intent and sending them as a
 * query to the membership service. The reply is parsed by parseResult, and the resulting code is
 * broadcast under RESULT_CODE with action ACTION_SERVICE_SIGN_UP. Any parse failure is broadcast
 * as a null code.
 */
package com.evmeno.dijiboxtrafik.services;

import android.app.IntentService;
import android.content.Intent;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;

import org.json.JSONObject;

public class ServiceSignUp extends IntentService {

	private static String RESULT_CODE = "ResultCode";
	private static String RESULT_TEXT = "Result";

	public ServiceSignUp() {
		super("ServiceSignUp");
	}


	@Override
	protected void onHandleIntent(Intent intent) {

		String _username = intent.getStringExtra("USERNAME");
		String _nameSurname = intent.getStringExtra("NAME_SURNAME");
		String _phone = intent.getStringExtra("PHONE");
		String _email = intent.getStringExtra("EMAIL");
		String _password = intent.getStringExtra("PASSWORD");
		String _userId = intent.getStringExtra("USER_ID");

		// A null extra makes URLEncoder.encode throw NullPointerException, which this catch does
		// not handle, so the service stops without broadcasting. _userId is sent unencoded.
		try {
			_username = URLEncoder.encode(_username, "UTF-8");
			_nameSurname = URLEncoder.encode(_nameSurname, "UTF-8");
			_password = URLEncoder.encode(_password, "UTF-8");
			_email = URLEncoder.encode(_email, "UTF-8");
			_phone = URLEncoder.encode(_phone, "UTF-8");
		} catch (UnsupportedEncodingException e) {
		}

		String data = "&ka=" + _username + "&as=" + _nameSurname + "&s=" + _password + "&m=" + _email + "&t=" + _phone + "&cId=" + _userId;

		String ret = MyRequest.callServiceQuery("http://www.roadinfo.example/SafeDriveServices/MemberShip.ashx?f=register", data);

		Intent broadIntent = new Intent();
		broadIntent.setAction("ACTION_SERVICE_SIGN_UP");
		broadIntent.putExtra("RESULT_CODE", parseResult(ret));
		sendBroadcast(broadIntent);

	}

	/**
	 * Both keys must be present. For example, {"ResultCode":"1","Result":"ok"} gives "1", but
	 * {"ResultCode":"1"} gives null because getString on the missing Result key throws. A null or
	 * malformed reply also throws and yields null.
	 */
	private String parseResult(String json) {
		String resultCode = null;
		try {
			JSONObject object = new JSONObject(json);
			resultCode = object.getString(RESULT_CODE);
			object.getString(RESULT_TEXT);
		} catch (Exception e) {
			resultCode = null;
		}
		return resultCode;
	}

}
