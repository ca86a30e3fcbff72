/*
 * Login screen that checks the username and password fields, starts ServiceLogin with them while a
 * progress dialog is shown, then waits for a broadcast matching
 * Constants.INTENT_FILTER_SCREEN_LOGIN. Result code "8" or "11" marks the username or password
 * field with an alert background. Result code "12" stores the user in the Parameters application
 * object and in shared preferences, then opens ScreenMap and finishes. The receiver is registered
 * in onCreate and unregistered in onDestroy, so results arrive only while the activity exists.
 * Touching a field resets its background.
 */
package com.evmeno.dijiboxtrafik.ui;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Build;
import android.os.Bundle;
import android.view.MotionEvent;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.Toast;

import com.evmeno.dijiboxtrafik.Parameters;
import com.evmeno.dijiboxtrafik.R;
import com.evmeno.dijiboxtrafik.myneeds.MySyntax;
import com.evmeno.dijiboxtrafik.myneeds.MyTypeface;
import com.evmeno.dijiboxtrafik.objects.UserObject;
import com.evmeno.dijiboxtrafik.services.ServiceLogin;
import com.evmeno.dijiboxtrafik.utils.Constants;
import com.evmeno.dijiboxtrafik.utils.MyProgressDialog;

/*
 * LOGIN SCREEN CLASS
 */

public class ScreenLogin extends Activity {

	/*
	 * OBJECTS
	 */

	EditText		_usernameEdittext;
	EditText		_passwordEdittext;
	Button			_loginButton;
	Button			_forgetPasswordButton;

	Parameters		_app;
	MyTypeface		_myTypeface;

	/*
	 * PROGRESS DIALOG AREA
	 */

	ProgressDialog	_progressDialog;

	/*
	 *  ACTIVITY BASIC METHODS AREA
	 */

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.screen_login);

		// The cast requires Parameters to be the manifest's application class, otherwise it throws
		// ClassCastException.
		_app = (Parameters) getApplication();

		createViews();
		// On API 33 and later the receiver is registered as not exported, so broadcasts from other
		// apps are not delivered; older releases use the two-argument overload.
		if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
			registerReceiver(_broadcastReceiver, Constants.INTENT_FILTER_SCREEN_LOGIN, Context.RECEIVER_NOT_EXPORTED);
		} else {
			registerReceiver(_broadcastReceiver, Constants.INTENT_FILTER_SCREEN_LOGIN);
		}
	}

	@Override
	protected void onDestroy() {
		// Pairs with the registration in onCreate so the receiver does not outlive the activity.
		unregisterReceiver(_broadcastReceiver);
		super.onDestroy();
	}

	/*
	 * START OF CUSTOME METHOS
	 */

	public void loginButton(View view) {
		String _username = _usernameEdittext.getText().toString();
		String _password = _passwordEdittext.getText().toString();

		// Both empty fields get flagged, not just the first; username "" with password "x" flags
		// only the username. A field holding only spaces counts as filled.
		if (_username.equals("") || _password.equals("")) {
			Toast.makeText(this, "Lütfen tüm alanları doldurunuz!", Toast.LENGTH_SHORT).show();
			if (_username.equals("")) {
				setViewAlert(_usernameEdittext);
			}
			if (_password.equals("")) {
				setViewAlert(_passwordEdittext);
			}
		} else {
			// The character check runs only when both fields are filled, and a failure stops
			// before any service call.
			if (!MySyntax.controlUsernameCharacter(_username)) {
				Toast.makeText(this, "Kullanıcı adını kontrol ediniz!", Toast.LENGTH_SHORT).show();
				setViewAlert(_usernameEdittext);
			} else {
				callLoginService(_username, _password);
			}
		}
	}

	public void forgetPasswordButton(View view) {
		startActivity(new Intent(this, ScreenForgetPassword.class));
	}


	/**
	 * SUB METHODS
	 */

	private void createViews() {
		_myTypeface = new MyTypeface(this);

		_usernameEdittext = (EditText) findViewById(R.id.username_edittext);
		// Touching the field clears its alert; returning false lets the EditText still take focus
		// and place the cursor.
		_usernameEdittext.setOnTouchListener(new View.OnTouchListener() {
			@Override
			public boolean onTouch(View v, MotionEvent event) {
				setViewNormal(_usernameEdittext);
				return false;
			}
		});

		_passwordEdittext = (EditText) findViewById(R.id.password_edittext);
		_passwordEdittext.setOnTouchListener(new View.OnTouchListener() {		
			@Override
			public boolean onTouch(View v, MotionEvent event) {
				setViewNormal(_passwordEdittext);
				return false;
			}
		});

		_loginButton = (Button) findViewById(R.id.login_button);
		_forgetPasswordButton = (Button) findViewById(R.id.forget_password_button);

		_loginButton.setTypeface(_myTypeface.MyriadPro_LightCond());
		_forgetPasswordButton.setTypeface(_myTypeface.MyriadPro_LightCond());
	}

	/**
	 * Chooses the field by view id; a null view gives key 0, which resets both fields to the
	 * normal background instead of alerting, and unknown ids do nothing.
	 */
	private void setViewAlert(View view) {
		int key = 0;
		if (view != null) {
			key = view.getId();
		}
		switch (key) {
		case 0:
			_usernameEdittext.setBackgroundResource(R.drawable.new_login_edittext_background);
			_passwordEdittext.setBackgroundResource(R.drawable.new_login_edittext_background);
			break;
		case R.id.username_edittext:
			_usernameEdittext.setBackgroundResource(R.drawable.new_login_edittext_background_alert);
			break;
		case R.id.password_edittext:
			_passwordEdittext.setBackgroundResource(R.drawable.new_login_edittext_background_alert);
			break;
		default:
			break;
		}
	}

	/**
	 * Same id mapping as setViewAlert, but every branch applies the normal background.
	 */
	private void setViewNormal(View view) {
		int key = 0;
		if (view != null) {
			key = view.getId();
		}
		switch (key) {
		case 0:
			_usernameEdittext.setBackgroundResource(R.drawable.new_login_edittext_background);
			_passwordEdittext.setBackgroundResource(R.drawable.new_login_edittext_background);
			break;
		case R.id.username_edittext:
			_usernameEdittext.setBackgroundResource(R.drawable.new_login_edittext_background);
			break;
		case R.id.password_edittext:
			_passwordEdittext.setBackgroundResource(R.drawable.new_login_edittext_background);
			break;
		default:
			break;
		}
	}

	/**
	 * Writes the login under the "SharedPreferencesUserLogin" file with LoginState true; commit is
	 * synchronous, here on the main thread from onReceive, and userDataObj must be non-null.
	 */
	static void setSharedPreferences(Context context, UserObject userDataObj, String _username) {
		SharedPreferences _sharedPrefs = context.getSharedPreferences("SharedPreferencesUserLogin", Context.MODE_PRIVATE);
		SharedPreferences.Editor _sharedPrefsEditor = _sharedPrefs.edit();

		_sharedPrefsEditor.putString("Username", _username);
		_sharedPrefsEditor.putBoolean("LoginState", true);

		_sharedPrefsEditor.putString("UserId", userDataObj.get_id());
		_sharedPrefsEditor.putString("Email", userDataObj.get_email());
		_sharedPrefsEditor.putString("Phone", userDataObj.get_phone());
		_sharedPrefsEditor.putString("NameSurname", userDataObj.get_nameSurname());
		_sharedPrefsEditor.putString("MembershipStatus", userDataObj.get_type());

		_sharedPrefsEditor.commit();
	}

	private void callLoginService(String _username, String _password) {
		// The dialog is shown before the service starts so it covers the whole wait; onReceive
		// dismisses it.
		showProgressDialog(MyProgressDialog.DialogType.LOGIN);
		// Login servisini çağır
		Intent intent = new Intent(ScreenLogin.this, ServiceLogin.class);
		intent.putExtra("USERNAME", _username);
		intent.putExtra("PASSWORD", _password);
		startService(intent);
	}

	private void showProgressDialog(MyProgressDialog.DialogType _type) {
		// Later calls reuse the dialog and only change its message, and show is skipped if it is
		// already visible, so repeated taps do not stack dialogs.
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
		// The null check covers a broadcast that arrives before any dialog was created.
		if (_progressDialog != null && _progressDialog.isShowing()) {
			_progressDialog.dismiss();
		}
	}

	/*
	 * BROADCAST RECIVER
	 */

	BroadcastReceiver		_broadcastReceiver = new BroadcastReceiver() {

		@Override
		public void onReceive(Context context, Intent intent) {
			// Runs before the action check, so any broadcast passing the filter closes the dialog.
			dismissProgressDialog();

			if (intent.getAction().equals("ACTION_SERVICE_LOGIN")) {
				String	_resultCode = intent.getStringExtra("RESULT_CODE");
				UserObject _userDataObj = (UserObject) intent.getSerializableExtra("USER_DATA");

				// A missing result code leaves the fields unchanged.
				if (_resultCode == null) {
					return;
				}

				// Codes other than "8", "11" and "12" only close the dialog, with no message.
				if (_resultCode.equals("8")) {
					Toast.makeText(ScreenLogin.this, "Lütfen kullanıcı adınızı kontrol ediniz!", Toast.LENGTH_SHORT).show();
					setViewAlert(_usernameEdittext);
				} else if (_resultCode.equals("11")) {
					Toast.makeText(ScreenLogin.this, "Lütfen şifrenizi kontrol ediniz!", Toast.LENGTH_SHORT).show();
					setViewAlert(_passwordEdittext);
				} else if (_resultCode.equals("12")) {
					// The username is read from the field now, not taken from the intent sent to
					// the service, so an edit made during the wait is what gets stored.
					String _username = _usernameEdittext.getText().toString();

					// Set user data
					_userDataObj.set_userName(_username);
					_app.set_userObject(_userDataObj);
					_app.get_userObject().set_login(true);

					// Save to shared preferences
					setSharedPreferences(ScreenLogin.this, _userDataObj, _username);

					Toast.makeText(ScreenLogin.this, "Giriş başarılı.", Toast.LENGTH_SHORT).show();

					Intent actIntent = new Intent(ScreenLogin.this, ScreenMap.class);
					// CLEAR_TOP removes activities above an existing ScreenMap, and finish drops
					// the login screen so Back does not return to it.
					actIntent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
					startActivity(actIntent);
					finish();
				}
			}
		}
	};
}
