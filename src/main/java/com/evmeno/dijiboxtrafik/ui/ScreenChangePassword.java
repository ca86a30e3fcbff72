/*
 * Lets the signed-in user set a new password. The form is checked locally, then the user's profile
 * from the application object is sent to ServiceEditProfile together with the new password. A
 * progress dialog stays up until the service broadcasts back. The receiver is registered in
 * onCreate and removed in onDestroy, and it decides whether the screen closes.
 */
package com.evmeno.dijiboxtrafik.ui;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import com.evmeno.dijiboxtrafik.Parameters;
import com.evmeno.dijiboxtrafik.R;
import com.evmeno.dijiboxtrafik.myneeds.MyTypeface;
import com.evmeno.dijiboxtrafik.services.ServiceEditProfile;
import com.evmeno.dijiboxtrafik.utils.Constants;
import com.evmeno.dijiboxtrafik.utils.MyProgressDialog;

public class ScreenChangePassword extends Activity {

	Parameters _app;
	MyTypeface _myTypeface;
	
	TextView _titleNewPasswordTextView;
	TextView _titleNewPasswordAgainTextView;
	
	EditText _newPasswordEditText;
	EditText _newPasswordAgainEditText;
	
	Button _okButton;
	
	ProgressDialog _progressDialog;
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.screen_change_password);
		
		// The Parameters application holds the logged-in user object whose fields fill the service
		// request.
		_app = (Parameters) getApplication();
		
		createViews();
		
		registerReceiver(_broadcastReceiver, Constants.INTENT_FILTER_SCREEN_CHANGE_PASSWORD);
	}
	
	@Override
	protected void onDestroy() {
		unregisterReceiver(_broadcastReceiver);
		super.onDestroy();
	}
	
	BroadcastReceiver _broadcastReceiver = new BroadcastReceiver() {
		
		@Override
		public void onReceive(Context context, Intent intent) {
			
			// The dialog is dismissed for every broadcast this receiver gets, before the action or
			// the result is checked.
			dismissProgressDialog();
			
			if(intent.getAction().equals("ACTION_SERVICE_CHANGE_PASSWORD")) {
				
				String code = intent.getStringExtra("RESULT_CODE");
				
				// A missing code, or any code other than "0", leaves the screen open with no
				// message to the user.
				if(code != null) {
					
					if(code.equals("0")) {
						
						Toast.makeText(ScreenChangePassword.this, "Şifreniz başarılı bir şekilde değiştirildi.", Toast.LENGTH_SHORT).show();
						finish();
					}
				}
			}
		}
	};
	
	private void createViews() {
		
		_myTypeface = new MyTypeface(this);
		
		_titleNewPasswordTextView = (TextView) findViewById(R.id.title_new_password_textview);
		_titleNewPasswordTextView.setTypeface(_myTypeface.MyriadPro_Cond());
		
		_titleNewPasswordAgainTextView = (TextView) findViewById(R.id.title_new_password_again_textview);
		_titleNewPasswordAgainTextView.setTypeface(_myTypeface.MyriadPro_Cond());
		
		_newPasswordEditText = (EditText) findViewById(R.id.new_password_edittext);
		_newPasswordAgainEditText = (EditText) findViewById(R.id.new_password_again_edittext);
		
		_okButton = (Button) findViewById(R.id.ok_button);
		_okButton.setTypeface(_myTypeface.MyriadPro_Cond());
	}
	
	/**
	 * Checks run in order: empty fields, then length, then match. For example, "ab" typed twice
	 * fails on length, while "abc" and "abd" pass the length check but fail the match. Only two
	 * equal entries of three or more characters reach the service.
	 */
	public void okButton(View view) {
		
		String newPassword = _newPasswordEditText.getText().toString();
		String newPasswordAgain = _newPasswordAgainEditText.getText().toString();
	
		if(newPassword.equals("") || newPasswordAgain.equals("")) {
			
			Toast.makeText(ScreenChangePassword.this,
						   "Lütfen şifreyi boş bırakmayınız!",
						   Toast.LENGTH_SHORT).show();
		}
		else {
			
			if(newPassword.length() < 3) {
				
				Toast.makeText(ScreenChangePassword.this,
						   "Şifre en az 3 karakterli olmalı.",
						   Toast.LENGTH_SHORT).show();
			}
			else {
			
				if(!newPassword.equals(newPasswordAgain)) {
					
					Toast.makeText(ScreenChangePassword.this,
								   "Şifreler hatalı!",
								   Toast.LENGTH_SHORT).show();
				}
				else {
					
					callEditUserService(newPassword);
				}
			}
		}
	}
	
	private void callEditUserService(String password) {
		
		// Shown before the service starts, so the user waits until the reply broadcast dismisses
		// it.
		showProgressDialog(MyProgressDialog.DialogType.WAITING);
		
		Intent intent = new Intent(this, ServiceEditProfile.class);
		intent.setAction("ACTION_SERVICE_CHANGE_PASSWORD");
		// The other profile fields come from the current user object, so the service receives a
		// full profile alongside the new password.
		intent.putExtra("USERNAME", _app.get_userObject().get_userName());
		intent.putExtra("NAME_SURNAME", _app.get_userObject().get_nameSurname());
		intent.putExtra("EMAIL", _app.get_userObject().get_email());
		intent.putExtra("PASSWORD", password);
		intent.putExtra("PHONE", _app.get_userObject().get_phone());
		startService(intent);
	}
	
	private void showProgressDialog(MyProgressDialog.DialogType _type){
		
		// The dialog is built on first use and then reused, with only its message swapped for the
		// new type.
		if(_progressDialog == null) {
			
			// This instance is discarded; only the static create call below supplies the dialog.
			new MyProgressDialog(this);
			_progressDialog = MyProgressDialog.create(_type);
		}else{
			_progressDialog.setMessage(MyProgressDialog.getMessage(_type));
		}
		
		if(!_progressDialog.isShowing()){
			_progressDialog.show();
		}
	}
	
	private void dismissProgressDialog(){
		
		// Does nothing when no dialog has been created or when it is already hidden.
		if(_progressDialog != null && _progressDialog.isShowing()){
			_progressDialog.dismiss();
		}
	}
}
