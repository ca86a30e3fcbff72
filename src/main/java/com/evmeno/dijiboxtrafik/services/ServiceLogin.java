/*
 * Signs a user in with the USERNAME and PASSWORD extras and reports the outcome by broadcast. The
 * credentials are URL-encoded into the query, and parseResult reads the JSON reply.
 * ACTION_SERVICE_LOGIN goes only to this app's package, with RESULT_CODE and USER_DATA extras that
 * are both null when the reply could not be parsed.
 */
package com.evmeno.dijiboxtrafik.services;

import android.app.IntentService;
import android.content.Intent;

import com.evmeno.dijiboxtrafik.objects.UserObject;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;

import org.json.JSONObject;

public class ServiceLogin extends IntentService {

	private static final String TAG_RESULT_CODE = "ResultCode";
	private static final String TAG_MEMBER_ID = "CihazID";
	private static final String TAG_EMAIL = "Email";
	private static final String TAG_MEMBER_STATUS = "Type";
	private static final String TAG_NAMESURNAME = "AdSoyad";
	private static final String TAG_PHONE = "Telefon";
	private static final String TAG_UNIQUE_ID = "UniqueId";

	public ServiceLogin() {
		super("ServiceLogin");
	}

	@Override
	protected void onHandleIntent(Intent intent) {
		String _username=intent.getStringExtra("USERNAME");
		String _password=intent.getStringExtra("PASSWORD");
		// Both values are escaped, so characters such as & or = in a password cannot split the
		// query.
		String data="&ka="+encode(_username)+"&s="+encode(_password);
		String json=MyRequest.callServiceQuery("http://www.traffic-services.example/SafeDriveServices/MemberShip.ashx?f=login", data);

		ResultObject resultObject=parseResult(json);

		Intent broadIntent = new Intent();
		broadIntent.setAction("ACTION_SERVICE_LOGIN");
		broadIntent.setPackage(getPackageName());
		broadIntent.putExtra("RESULT_CODE", resultObject!=null?resultObject.getResultCode():null);
		broadIntent.putExtra("USER_DATA", resultObject!=null?resultObject.getUserData():null);
		sendBroadcast(broadIntent);
	}

	// Escapes a query parameter value; null is passed through unchanged
	private String encode(String value)
	{
		if(value==null)
			return null;
		try {
			return URLEncoder.encode(value, "UTF-8");
		} catch (UnsupportedEncodingException e) {
			return value;
		}
	}

	/**
	 * Returns a result holding only the code for any code other than "12", and one with a filled
	 * UserObject when the code is "12". It returns null if the reply is not JSON or lacks
	 * ResultCode or any of the six user fields.
	 */
	private ResultObject parseResult(String json)
	{
		ResultObject resultObject=new ResultObject();
		try
		{
			JSONObject object=new JSONObject(json);
			String code=object.getString(TAG_RESULT_CODE);
			resultObject.setResultCode(code);
			if(code.equals("12"))
			{
				UserObject userData=new UserObject();
				userData.set_id(object.getString(TAG_MEMBER_ID));
				userData.set_email(object.getString(TAG_EMAIL));
				userData.set_nameSurname(object.getString(TAG_NAMESURNAME));
				userData.set_type(object.getString(TAG_MEMBER_STATUS));
				userData.set_phone(object.getString(TAG_PHONE));
				userData.set_dbId(object.getString(TAG_UNIQUE_ID));
				resultObject.setUserData(userData);
			}
		}
		catch(Exception e)
		{
			resultObject=null;
		}

		return resultObject;
	}

	/**
	 * Pairs the server's result code with the user data; it starts with an empty code and no user.
	 */
	class ResultObject
	{
		String resultCode="";
		UserObject userData=null;
		public String getResultCode() {
			return resultCode;
		}
		public void setResultCode(String resultCode) {
			this.resultCode = resultCode;
		}
		public UserObject getUserData() {
			return userData;
		}
		public void setUserData(UserObject userData) {
			this.userData = userData;
		}


	}
}
