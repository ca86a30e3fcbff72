/*
 * Runs a forgotten-password screen with a username field and an e-mail field, of which exactly one
 * must be filled before a request is sent. remindButton checks the input and either marks a bad
 * field with an alert background or shows a progress dialog and starts ServiceForgetPassword with
 * the value. The result comes back as a broadcast to _broadcastReceiver, which is registered for
 * the activity's whole life. The receiver closes the progress dialog and then either shows a
 * success dialog or marks the field that was sent. Touching a field returns it to the normal
 * background.
 */
package com.evmeno.dijiboxtrafik.ui;

import android.app.Activity;
import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.MotionEvent;
import android.view.View;
import android.view.Window;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import com.evmeno.dijiboxtrafik.R;
import com.evmeno.dijiboxtrafik.myneeds.MySyntax;
import com.evmeno.dijiboxtrafik.myneeds.MyTypeface;
import com.evmeno.dijiboxtrafik.services.ServiceForgetPassword;
import com.evmeno.dijiboxtrafik.utils.Constants;
import com.evmeno.dijiboxtrafik.utils.MyProgressDialog;

public class ScreenForgetPassword extends Activity {

	EditText _usernameEdittext, _emailEdittext;
	TextView _orTextView;
	Button _remindButton;
	
	MyTypeface _myTypeface;
	/**
	 * Created on the first request and reused for later ones; it stays null until then, which
	 * dismissProgressDialog checks for.
	 */
	ProgressDialog _progressDialog;
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.screen_forget_password);
		createViews();
		// Registration here and unregistration in onDestroy must stay paired, because
		// unregistering a receiver that was never registered throws.
		registerReceiver(_broadcastReceiver, Constants.INTENT_FILTER_SCREEN_FORGET_PASSWORD);
	}
	
	@Override
	protected void onDestroy() {
		unregisterReceiver(_broadcastReceiver);
		super.onDestroy();
	}
	
	private void createViews(){
		_myTypeface = new MyTypeface(this);
		_usernameEdittext = (EditText)findViewById(R.id.username_edittext);
		// Returning false leaves the touch unconsumed, so the EditText still handles it normally;
		// the listener only clears an earlier alert background.
		_usernameEdittext.setOnTouchListener(new View.OnTouchListener() {
			@Override
			public boolean onTouch(View v, MotionEvent event) {
				setViewNormal(_usernameEdittext);
				return false;
			}
		});
		_emailEdittext = (EditText)findViewById(R.id.email_edittext);
		_emailEdittext.setOnTouchListener(new View.OnTouchListener() {
			@Override
			public boolean onTouch(View v, MotionEvent event) {
				setViewNormal(_emailEdittext);
				return false;
			}
		});
		_orTextView = (TextView)findViewById(R.id.or_textview);
		_orTextView.setTypeface(_myTypeface.MyriadPro_Cond());
		_remindButton = (Button)findViewById(R.id.remind_button);
		_remindButton.setTypeface(_myTypeface.MyriadPro_LightCond());
	}
	
	private void setViewAlert(View view){
		// A null view leaves the id at 0, which resets both fields to the normal background
		// instead of marking one; any other unknown id does nothing.
		int _id = 0;
		if (view != null){
			_id = view.getId();
		}
		switch (_id) {
			case 0:
				_usernameEdittext.setBackgroundResource(R.drawable.new_login_edittext_background);
				_emailEdittext.setBackgroundResource(R.drawable.new_login_edittext_background);
				break;
			case R.id.username_edittext:
				_usernameEdittext.setBackgroundResource(R.drawable.new_login_edittext_background_alert);
				break;
			case R.id.email_edittext:
				_emailEdittext.setBackgroundResource(R.drawable.new_login_edittext_background_alert);
				break;
			default:
				break;
		}
	}
	
	private void setViewNormal(View view){
		// Same dispatch as setViewAlert: id 0 (null view) resets both fields, and a known field id
		// resets only that field.
		int _id = 0;
		if (view != null){
			_id = view.getId();
		}
		switch (_id) {
			case 0:
				_usernameEdittext.setBackgroundResource(R.drawable.new_login_edittext_background);
				_emailEdittext.setBackgroundResource(R.drawable.new_login_edittext_background);
				break;
			case R.id.username_edittext:
				_usernameEdittext.setBackgroundResource(R.drawable.new_login_edittext_background);
				break;
			case R.id.email_edittext:
				_emailEdittext.setBackgroundResource(R.drawable.new_login_edittext_background);
				break;
			default:
				break;
		}
	}
	
	public void remindButton(View view){
		// The input is not trimmed, so a field holding only spaces counts as filled.
		String _username = _usernameEdittext.getText().toString();
		String _email = _emailEdittext.getText().toString();
			// Exactly one field must be filled; both empty or both filled only shows a toast. For
			// example, username "abc" with an empty e-mail goes to the username branch and is
			// checked by MySyntax.controlUsernameCharacter.
			if (_username.equals("") && _email.equals("")){
				Toast.makeText(this, "Kullanını adınızı veya e-mail adresinizi girmelisiniz.", Toast.LENGTH_SHORT).show();
			}else if ((!_username.equals("")) && (!_email.equals(""))){
				Toast.makeText(this, "Kullanıcı adı veya e-mail adresinden bir tanesini girmelisiniz.", Toast.LENGTH_SHORT).show();
			}else if (_username.equals("")){
				// A failed check marks only the e-mail field, and the service starts only when the
				// syntax check passes.
				if (MySyntax.controlMailSyntax(_email)){
					callForgetPasswordService(_email);
				}else{
					Toast.makeText(this, "E-mail adresini kontrol ediniz!", Toast.LENGTH_SHORT).show();
					setViewAlert(_emailEdittext);
				}
			}else if (_email.equals("")){
				if (MySyntax.controlUsernameCharacter(_username)){
					callForgetPasswordService(_username);
				}else{
					Toast.makeText(this, "Kullanıcı adınızı kontrol ediniz!", Toast.LENGTH_SHORT).show();
					setViewAlert(_usernameEdittext);
				}
			}
	}
	
	private void callForgetPasswordService(String username_email){
		// The dialog is shown before startService, and the receiver dismisses it when the result
		// broadcast comes in.
		showProgressDialog(MyProgressDialog.DialogType.FORGET_PASSWORD);
		Intent _fp = new Intent(ScreenForgetPassword.this, ServiceForgetPassword.class);
		// The service gets one value under "USERNAME_EMAIL" whether it is a username or an e-mail,
		// with nothing saying which.
		_fp.putExtra("USERNAME_EMAIL", username_email);
		startService(_fp);
	}
	
	/**
	 * Initialized when the activity object is built, so it already exists when onCreate registers
	 * it; only the "ACTION_SERVICE_FORGET_PASSWORD" action is acted on.
	 */
	BroadcastReceiver _broadcastReceiver = new BroadcastReceiver() {
		@Override
		public void onReceive(Context context, Intent intent) {
			if (intent.getAction().equals("ACTION_SERVICE_FORGET_PASSWORD")){
				dismissProgressDialog();
				// A missing RESULT_CODE, or any code other than "0" or "13", leaves the progress
				// dialog dismissed with no message shown.
				String _code = intent.getStringExtra("RESULT_CODE");
				if (_code != null){
					if (_code.equals("0")){
						successForgetServiceDialog().show();
					}else if (_code.equals("13")){
						// The field to mark is chosen from the current text, not from the value
						// sent. Since only one field was filled when sending, the non-empty one is
						// marked, with the username checked first.
						String _username = _usernameEdittext.getText().toString();
						String _email = _emailEdittext.getText().toString();
						if (!_username.equals("")){
							setViewAlert(_usernameEdittext);
							Toast.makeText(ScreenForgetPassword.this, "Kullanıcı adı bulunamadı! Lütfen bilgilerinizi kontrol ediniz.", Toast.LENGTH_SHORT).show();
						}else if (!_email.equals("")){
							setViewAlert(_emailEdittext);
							Toast.makeText(ScreenForgetPassword.this, "E-mail bulunamadı! Lütfen bilgilerinizi kontrol ediniz.", Toast.LENGTH_SHORT).show();
						}
					}
				}
			}
		}
	};
	
	/**
	 * Builds a new dialog on each call from layout dialog_1; pressing its button closes the dialog
	 * and finishes this activity.
	 */
	private Dialog successForgetServiceDialog(){
		final Dialog _dialog = new Dialog(this);
		_dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
		_dialog.setContentView(R.layout.dialog_1);
		TextView _header = (TextView)_dialog.findViewById(R.id.header_textview);
		TextView _description = (TextView)_dialog.findViewById(R.id.description_textview);
		Button _ok = (Button)_dialog.findViewById(R.id.button1);
		_header.setText("Başarılı");
		_description.setText("Şifre güncelleme linki E-mail ve SMS olarak gönderilmiştir. Gönderilen link üzerinden yeni şifrenizi oluşturabilirsiniz.");
		_ok.setText("Tamam");
		_ok.setTypeface(_myTypeface.MyriadPro_Regular());
		_ok.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				_dialog.dismiss();
				finish();
			}
		});
		return _dialog;
	}
	
	/**
	 * The first call builds the dialog for the given type; later calls reuse it and only swap its
	 * message. It is shown only if not already visible, so repeated requests use a single dialog.
	 */
	private void showProgressDialog(MyProgressDialog.DialogType _type) {
		if (_progressDialog == null) {
			_progressDialog = new MyProgressDialog(this).create(_type);
		} else {
			_progressDialog.setMessage(MyProgressDialog.getMessage(_type));
		}
		if (!_progressDialog.isShowing()) {
			_progressDialog.show();
		}
	}
	
	/**
	 * Does nothing when no dialog was ever created or it is already hidden.
	 */
	private void dismissProgressDialog() {
		if (_progressDialog != null) {
			if (_progressDialog.isShowing()) {
				_progressDialog.dismiss();
			}
		}
	}
}
