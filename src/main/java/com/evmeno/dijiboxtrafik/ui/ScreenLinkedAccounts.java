/*
 * Shows which social accounts are linked. onCreate binds the three TextViews, then reads each
 * provider's LoginState flag, which ScreenAccounts sets on social sign-in. It loads the stored
 * profile only for providers whose flag is set. Last, it writes each profile into its TextView, or
 * a "not linked" string when no profile was loaded.
 */
package com.evmeno.dijiboxtrafik.ui;

import android.app.Activity;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import com.evmeno.dijiboxtrafik.R;
import com.evmeno.dijiboxtrafik.objects.AccountsObject;
import com.evmeno.dijiboxtrafik.objects.SocialUserObject;
import com.evmeno.dijiboxtrafik.social.FacebookProcess;
import com.evmeno.dijiboxtrafik.social.GoogleProcess;
import com.evmeno.dijiboxtrafik.social.TwitterProcess;

/*
 * LINKED ACCOUNTS SCREEN: kullaniciya bagli sosyal hesaplar
 */

public class ScreenLinkedAccounts extends Activity {

	AccountsObject	_accountsObject;

	// UI
	TextView		_facebookAccountTextView, _twitterAccountTextView, _googleAccountTextView;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.screen_linked_accounts);

		createViews();
		// Must run before setViews, which reads the AccountsObject built here.
		setAccounts();
		setViews();
	}

	private void createViews() {
		_facebookAccountTextView = (TextView) findViewById(R.id.facebook_account_textview);
		_twitterAccountTextView = (TextView) findViewById(R.id.twitter_account_textview);
		_googleAccountTextView = (TextView) findViewById(R.id.google_account_textview);
	}

	// giris yapilmis sosyal hesaplari oku
	private void setAccounts() {
		_accountsObject = new AccountsObject();

		if (isLinked("SharedPreferencesFacebookLogin"))
			_accountsObject.set_userFacebookObject(FacebookProcess.getFacebookObject(this));

		if (isLinked("SharedPreferencesTwitterLogin"))
			_accountsObject.set_userTwitterObject(TwitterProcess.getTwitterObject(this));

		if (isLinked("SharedPreferencesGoogleLogin"))
			_accountsObject.set_userGoogleObject(GoogleProcess.getGoogleObject(this));
	}

	private boolean isLinked(String _sharedName) {
		SharedPreferences _shared = getSharedPreferences(_sharedName, MODE_PRIVATE);
		// Returns false when the preferences file or key does not exist, so a provider that was
		// not signed in counts as unlinked.
		return _shared.getBoolean("LoginState", false);
	}

	private void setViews() {
		setAccountView(_facebookAccountTextView, _accountsObject.get_userFacebookObject());
		setAccountView(_twitterAccountTextView, _accountsObject.get_userTwitterObject());
		setAccountView(_googleAccountTextView, _accountsObject.get_userGoogleObject());
	}

	private void setAccountView(TextView _textView, SocialUserObject _socialUserObject) {
		if (_socialUserObject == null) {
			_textView.setText(R.string.linked_accounts_not_linked);
		} else {
			// An empty e-mail falls back to the user name; get_email() must not be null, because
			// equals is called on it. The text shows the name and that account on two lines.
			String _account = _socialUserObject.get_email().equals("") ? _socialUserObject.get_userName() : _socialUserObject.get_email();
			_textView.setText(_socialUserObject.get_name() + "\n" + _account);
		}
	}

	public void backButton(View view) {
		finish();
	}
}
