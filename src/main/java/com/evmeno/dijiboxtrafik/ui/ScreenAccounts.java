/*
 * Sign-in screen: its buttons open local login or sign-up, or sign in through Facebook, Twitter or
 * Google. Each social path shows a progress dialog, obtains a SocialUserObject and hands it to
 * callSocialLoginService. On null that method shows a failure toast; otherwise it starts
 * ServiceSocialLogin. The answer comes back as the "ACTION_SERVICE_SOCIAL_LOGIN" broadcast, and
 * the receiver stores the user in the Parameters application object and in shared preferences. It
 * then sets the provider's LoginState flag and opens ScreenMap.
 */
package com.evmeno.dijiboxtrafik.ui;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.view.View;
import android.widget.Toast;

import com.evmeno.dijiboxtrafik.Parameters;
import com.evmeno.dijiboxtrafik.R;
import com.evmeno.dijiboxtrafik.objects.SocialUserObject;
import com.evmeno.dijiboxtrafik.objects.UserObject;
import com.evmeno.dijiboxtrafik.services.ServiceSocialLogin;
import com.evmeno.dijiboxtrafik.social.FacebookProcess;
import com.evmeno.dijiboxtrafik.social.GoogleProcess;
import com.evmeno.dijiboxtrafik.social.TwitterProcess;
import com.evmeno.dijiboxtrafik.utils.MyProgressDialog;
import com.evmeno.dijiboxtrafik.utils.MyProgressDialog.DialogType;
import com.google.android.gms.common.ConnectionResult;
import com.google.android.gms.common.api.GoogleApiClient;
import com.sromku.simple.fb.SimpleFacebook;

import twitter4j.TwitterException;
import twitter4j.auth.TwitterSignIn;

/*
 * ACCOUNTS SCREEN: giris, uye ol ve sosyal hesaplar ile giris
 */

public class ScreenAccounts extends Activity implements GoogleApiClient.ConnectionCallbacks, GoogleApiClient.OnConnectionFailedListener {

	Parameters		_app;
	/**
	 * Created on the first showProgressDialog call and reused by later attempts; it is null until
	 * then.
	 */
	ProgressDialog	_progressDialog;
	/**
	 * Built only by googleButton, so it stays null when Google sign-in was not tried, which the
	 * null check in onDestroy allows for.
	 */
	GoogleApiClient	_googleApiClient;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.screen_accounts);

		_app = (Parameters) getApplication();

		// Registered for the whole activity lifetime rather than in onResume/onPause, so a login
		// result that arrives while another screen is in front is still handled.
		registerReceiver(_broadcastReceiver, new IntentFilter("ACTION_SERVICE_SOCIAL_LOGIN"));
	}

	@Override
	protected void onDestroy() {
		// Must pair with the registration in onCreate; unregistering a receiver that is not
		// registered throws IllegalArgumentException.
		unregisterReceiver(_broadcastReceiver);
		if (_googleApiClient != null)
			_googleApiClient.disconnect();
		super.onDestroy();
	}

	/*
	 * BUTTONS
	 */

	public void loginButton(View view) {
		startActivity(new Intent(this, ScreenLogin.class));
	}

	public void signUpButton(View view) {
		startActivity(new Intent(this, ScreenSignUp.class));
	}

	public void facebookButton(View view) {
		showProgressDialog(DialogType.FACEBOOK_CONNECTION);
		final SimpleFacebook _simpleFacebook = SimpleFacebook.getInstance(this);
		_simpleFacebook.login(new SimpleFacebook.OnLoginListener() {
			@Override
			public void onLogin() {
				// The profile is fetched only after login succeeds, and whatever parseJson
				// returns, with null meaning failure, goes to callSocialLoginService.
				_simpleFacebook.getProfile(new SimpleFacebook.OnProfileListener() {
					@Override
					public void onComplete(String graphJson) {
						callSocialLoginService(FacebookProcess.parseJson(graphJson));
					}
				});
			}
		});
	}

	public void twitterButton(View view) {
		showProgressDialog(DialogType.TWITTER_CONNECTION);
		try {
			// Sign-in runs inline in the click handler, and a TwitterException is turned into the
			// same null failure path the other providers use.
			callSocialLoginService(TwitterProcess.parseTwitterUser(TwitterSignIn.signIn()));
		} catch (TwitterException e) {
			callSocialLoginService(null);
		}
	}

	public void googleButton(View view) {
		showProgressDialog(DialogType.GOOGLE_CONNECTION);
		// The outcome arrives through this activity's onConnected or onConnectionFailed callbacks.
		_googleApiClient = new GoogleApiClient.Builder(this)
				.addConnectionCallbacks(this)
				.addOnConnectionFailedListener(this)
				.build();
		_googleApiClient.connect();
	}

	/*
	 * GOOGLE CONNECTION
	 */

	@Override
	public void onConnected(Bundle bundle) {
		callSocialLoginService(GoogleProcess.parseUser(_googleApiClient));
	}

	/**
	 * Does nothing, so a suspended connection leaves the progress dialog as it is.
	 */
	@Override
	public void onConnectionSuspended(int cause) {
	}

	@Override
	public void onConnectionFailed(ConnectionResult connectionResult) {
		callSocialLoginService(null);
	}

	/*
	 * SUB METHODS
	 */

	private void callSocialLoginService(SocialUserObject _socialUserObject) {
		// Null stands for a failed provider step. The dialog is closed here because no service is
		// started, so no broadcast will follow.
		if (_socialUserObject == null) {
			dismissProgressDialog();
			Toast.makeText(this, "Sosyal hesap ile giriş yapılamadı!", Toast.LENGTH_SHORT).show();
			return;
		}
		Intent intent = new Intent(ScreenAccounts.this, ServiceSocialLogin.class);
		intent.putExtra("SOCIAL_OBJECT", _socialUserObject);
		// A fresh id from ScreenSignUp.createUserId is sent with every attempt, alongside the
		// social profile.
		intent.putExtra("USER_ID", ScreenSignUp.createUserId());
		startService(intent);
	}

	// sosyal hesabin bilgilerini ve giris durumunu kaydet
	private void setSocialSharedPreferences(SocialUserObject _socialUserObject) {
		String _sharedName;
		// Type "1" goes to FacebookProcess, "2" to TwitterProcess, and any other value to
		// GoogleProcess. Each branch attaches the profile to the application's user object and
		// picks the preferences file whose LoginState flag ScreenLinkedAccounts reads.
		if (_socialUserObject.get_type().equals("1")) {
			FacebookProcess.setSharedPreferences(this, _socialUserObject);
			_app.get_userObject().set_facebookUser(_socialUserObject);
			_sharedName = "SharedPreferencesFacebookLogin";
		} else if (_socialUserObject.get_type().equals("2")) {
			TwitterProcess.setSharedPreferences(this, _socialUserObject);
			_app.get_userObject().set_twitterUser(_socialUserObject);
			_sharedName = "SharedPreferencesTwitterLogin";
		} else {
			GoogleProcess.setSharedPreferences(this, _socialUserObject);
			_app.get_userObject().set_googleUser(_socialUserObject);
			_sharedName = "SharedPreferencesGoogleLogin";
		}
		SharedPreferences.Editor _editor = getSharedPreferences(_sharedName, Context.MODE_PRIVATE).edit();
		_editor.putBoolean("LoginState", true);
		// commit writes synchronously, so the flag is stored before ScreenMap opens.
		_editor.commit();
	}

	private void showProgressDialog(DialogType _type) {
		// On later calls only the message changes, so one dialog serves every attempt and no
		// second dialog stacks up.
		if (_progressDialog == null) {
			new MyProgressDialog(this);
			_progressDialog = MyProgressDialog.create(_type);
		} else {
			_progressDialog.setMessage(MyProgressDialog.getMessage(_type));
		}
		if (!_progressDialog.isShowing()) {
			_progressDialog.show();
		}
	}

	private void dismissProgressDialog() {
		// The null check lets failure paths call this even when no dialog was ever created.
		if (_progressDialog != null && _progressDialog.isShowing()) {
			_progressDialog.dismiss();
		}
	}

	/*
	 * BROADCAST RECIVER
	 */

	BroadcastReceiver _broadcastReceiver = new BroadcastReceiver() {

		@Override
		public void onReceive(Context context, Intent intent) {
			// Closed first so that neither the failure branch nor the success branch leaves a
			// dialog behind.
			dismissProgressDialog();

			if (intent.getAction().equals("ACTION_SERVICE_SOCIAL_LOGIN")) {
				UserObject _userDataObj = (UserObject) intent.getSerializableExtra("USER_OBJECT");
				SocialUserObject _socialUserObject = (SocialUserObject) intent.getSerializableExtra("SOCIAL_OBJECT");

				// Either extra missing counts as failure, and nothing is stored.
				if (_userDataObj == null || _socialUserObject == null) {
					Toast.makeText(ScreenAccounts.this, "Sosyal hesap ile giriş yapılamadı!", Toast.LENGTH_SHORT).show();
					return;
				}

				// Set user data
				_userDataObj.set_login(true);
				// Must come before setSocialSharedPreferences, which writes the social profile
				// into _app.get_userObject().
				_app.set_userObject(_userDataObj);
				setSocialSharedPreferences(_socialUserObject);

				// Save to shared preferences
				ScreenLogin.setSharedPreferences(ScreenAccounts.this, _userDataObj, _userDataObj.get_userName());

				Toast.makeText(ScreenAccounts.this, "Giriş başarılı.", Toast.LENGTH_SHORT).show();

				Intent actIntent = new Intent(ScreenAccounts.this, ScreenMap.class);
				// CLEAR_TOP plus finish drops this screen, so Back from the map does not return to
				// sign-in.
				actIntent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
				startActivity(actIntent);
				finish();
			}
		}
	};
}
