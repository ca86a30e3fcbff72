/*
 * Logs a user in through a social account. A SocialUserObject is read from the intent, its
 * username and gender are normalized, and the profile is sent as a query to the membership
 * service. The JSON reply is parsed into a UserObject. The broadcast ACTION_SERVICE_SOCIAL_LOGIN
 * is limited to this app's package and carries the parsed user, which is null if parsing fails,
 * together with the original social object.
 */
package com.evmeno.dijiboxtrafik.services;

import android.app.IntentService;
import android.content.Intent;

import com.evmeno.dijiboxtrafik.objects.SocialUserObject;
import com.evmeno.dijiboxtrafik.objects.UserObject;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;

import org.json.JSONObject;

public class ServiceSocialLogin extends IntentService {

	public ServiceSocialLogin() {
		super("ServiceSocialLogin");
	}

	/**
	 * Keys that parseJson expects in the login reply; all seven must be present.
	 */
	private final String TAG_USER_ID = "CihazID";
	private final String TAG_NAME_SURNAME = "AdSoyad";
	private final String TAG_PHONE = "Telefon";
	private final String TAG_EMAIL = "Email";
	private final String TAG_TYPE = "Type";
	private final String TAG_UNIQUE_ID = "UniqueId";
	private final String TAG_USERNAME = "KullaniciAdi";

	@Override
	protected void onHandleIntent(Intent intent) {

		SocialUserObject socialObj = (SocialUserObject) intent.getSerializableExtra("SOCIAL_OBJECT");
		String _type = socialObj.get_type();
		String _id = socialObj.get_id();
		String _userName = socialObj.get_userName();
		String _fullName = socialObj.get_name();
		String _firstName = socialObj.get_firstName();
		String _lastName = socialObj.get_lastName();
		String _email = socialObj.get_email();
		String _gender = socialObj.get_gender();
		String _birthDate = socialObj.get_birthDay();
		// Both tokens are always sent as empty values.
		String _tokenAuth = "";
		String _tokenSecret = "";
		String _userId = intent.getStringExtra("USER_ID");

		// Falls back to the account id when the username is empty; for example, username "" and id
		// "123" send s_username=123. A null username throws NullPointerException.
		if (_userName.equals("")) {
			_userName = _id;
		}

		// Matching ignores case: "Male" maps to "2", "FEMALE" to "4", and anything else, including
		// "", to "0". A null gender throws.
		if (_gender.toLowerCase().equals("male")) {
			_gender = "2";
		} else if (_gender.toLowerCase().equals("female")) {
			_gender = "4";
		} else {
			_gender = "0";
		}

		StringBuilder data = new StringBuilder();
		// Only the username, the full, first and last names, and the email are encoded. The type,
		// id, birth date and user id go raw. A null encoded field throws NullPointerException,
		// which is not caught here.
		try {
			data.append("&s_type=" + _type);
			data.append("&s_id=" + _id);
			data.append("&s_username=" + URLEncoder.encode(_userName, "UTF-8"));
			data.append("&s_fullname=" + URLEncoder.encode(_fullName, "UTF-8"));
			data.append("&s_name=" + URLEncoder.encode(_firstName, "UTF-8"));
			data.append("&s_surname=" + URLEncoder.encode(_lastName, "UTF-8"));
			data.append("&s_mail=" + URLEncoder.encode(_email, "UTF-8"));
			data.append("&s_gender=" + _gender);
			data.append("&s_date_birth=" + _birthDate);
			data.append("&s_token_a=" + _tokenAuth);
			data.append("&s_token_s=" + _tokenSecret);
			data.append("&user_id=" + _userId);
		} catch (UnsupportedEncodingException e) {
		}

		String ret = MyRequest.callServiceQuery("http://www.roadinfo.example/SafeDriveServices/MemberShip.ashx?f=loginSocial", data.toString());

		UserObject userObj = parseJson(ret);

		Intent broadIntent = new Intent();
		broadIntent.setAction("ACTION_SERVICE_SOCIAL_LOGIN");
		// Restricting the broadcast to this package keeps other apps' receivers from getting the
		// user data.
		broadIntent.setPackage(getPackageName());
		broadIntent.putExtra("USER_OBJECT", userObj);
		broadIntent.putExtra("SOCIAL_OBJECT", socialObj);
		sendBroadcast(broadIntent);

	}

	/**
	 * All-or-nothing: if any key is missing or the reply is not JSON, the method returns null
	 * rather than a partly filled object.
	 */
	private UserObject parseJson(String json) {

		UserObject obj = new UserObject();
		try {
			JSONObject object = new JSONObject(json);
			obj.set_id(object.getString(TAG_USER_ID));
			obj.set_userName(object.getString(TAG_USERNAME));
			obj.set_email(object.getString(TAG_EMAIL));
			obj.set_nameSurname(object.getString(TAG_NAME_SURNAME));
			obj.set_phone(object.getString(TAG_PHONE));
			obj.set_type(object.getString(TAG_TYPE));
			obj.set_dbId(object.getString(TAG_UNIQUE_ID));

		} catch (Exception e) {
			obj = null;
		}

		return obj;

	}


}
