// Stand-in, written for this project, for simple-fb's SimpleFacebook (simple-fb and the Facebook SDK it runs on are not served
// by any reachable registry). A plain sign-in stand-in: login succeeds at once, and the profile is a fixed local sample
// account, handed out as the Graph API's JSON of the user; its picture is on this machine's replacement server.
package com.sromku.simple.fb;

import android.app.Activity;

public class SimpleFacebook {

	public interface OnLoginListener {
		void onLogin();
	}

	public interface OnProfileListener {
		void onComplete(String graphJson);
	}

	static SimpleFacebookConfiguration _configuration;
	static SimpleFacebook _instance;
	boolean _login = false;

	public static void setConfiguration(SimpleFacebookConfiguration configuration) {
		_configuration = configuration;
	}

	public static SimpleFacebook getInstance(Activity activity) {
		if (_instance == null)
			_instance = new SimpleFacebook();
		return _instance;
	}

	public void login(OnLoginListener listener) {
		_login = true;
		listener.onLogin();
	}

	public boolean isLogin() {
		return _login;
	}

	public void getProfile(OnProfileListener listener) {
		if (!_login)
			return;
		listener.onComplete("{\"id\":\"100004815162342\",\"name\":\"Ayşe Demir\",\"first_name\":\"Ayşe\",\"last_name\":\"Demir\","
				+ "\"email\":\"ayse.demir@example.com\",\"gender\":\"female\",\"birthday\":\"07/15/1990\",\"locale\":\"tr_TR\","
				+ "\"link\":\"https://www.facebook.com/100004815162342\",\"location\":{\"name\":\"Ankara, Turkey\"},"
				+ "\"picture\":{\"data\":{\"url\":\"http://127.0.0.1:" + Integer.getInteger("http.proxyPort", 18480) + "/files/user100004815162342.jpg\"}}}");
	}
}
