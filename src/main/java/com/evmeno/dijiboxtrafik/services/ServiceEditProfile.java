/*
 * Sends edited profile fields to the membership service and broadcasts the server's result code
 * under the action the caller set on the intent. Each field is URL-encoded before being joined
 * into the form body. parseResult extracts the code and gives null for an unreadable reply.
 */
package com.evmeno.dijiboxtrafik.services;

import android.app.IntentService;
import android.content.Intent;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;

import org.json.JSONObject;

public class ServiceEditProfile extends IntentService {

	private static String RESULT_CODE = "ResultCode";
	private static String RESULT_TEXT = "Result";

	public ServiceEditProfile() {
		super("ServiceEditProfile");
	}

	@Override
	protected void onHandleIntent(Intent intent) {
		// Uses the intent's own action, whereas ServiceAddFavourite reads it from an ACTION extra.
		String action = intent.getAction();

		String username = intent.getStringExtra("USERNAME");
		String nameSurname = intent.getStringExtra("NAME_SURNAME");
		String phone = intent.getStringExtra("PHONE");
		String email = intent.getStringExtra("EMAIL");
		String password = intent.getStringExtra("PASSWORD");

		try {
			username = URLEncoder.encode(username, "UTF-8");
			nameSurname = URLEncoder.encode(nameSurname, "UTF-8");
			password = URLEncoder.encode(password, "UTF-8");
			email = URLEncoder.encode(email, "UTF-8");
			phone = URLEncoder.encode(phone, "UTF-8");
		} catch (UnsupportedEncodingException e) {
		}

		// Form keys map as follows: ka is the username, as is name and surname, s is the password,
		// m is the email and t is the phone.
		String postData = "&ka=" + username + "&as=" + nameSurname + "&s="
				+ password + "&m=" + email + "&t=" + phone;
		String jsonResult = MyRequest.callServiceQuery("http://www.roadinfo.example/DriverServices/MemberShip.ashx?f=edit", postData);

		Intent broadIntent = new Intent();
		broadIntent.setAction(action);
		broadIntent.putExtra("RESULT_CODE", parseResult(jsonResult));
		sendBroadcast(broadIntent);
	}

	/**
	 * Because Result is read as well as ResultCode, a reply without a Result key makes getString
	 * throw, and the code becomes null.
	 */
	private String parseResult(String jsonData) {
		String code = null;
		
		try {
			JSONObject jsonObj = new JSONObject(jsonData);
			code = jsonObj.getString(RESULT_CODE);
			jsonObj.getString(RESULT_TEXT);
		} catch (Exception e) {
			code = null;
		}

		return code;
	}
}
