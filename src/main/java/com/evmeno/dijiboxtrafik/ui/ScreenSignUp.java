/*
 * Collects sign-up details, checks them on the device and passes them to ServiceSignUp, then shows
 * the result that the service broadcasts back. signUpButton checks the fields in a fixed order;
 * when all checks pass, callSignUpService shows a progress dialog and starts the service with the
 * data and a newly generated user id. The receiver registered in onCreate closes that dialog. For
 * result code "0" it shows the success dialog; for any other code it shows the matching message
 * from getResultText and highlights the email or username field. setViewAlert sets a field's
 * highlight, and setViewNormal clears it when the user touches that field.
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
import com.evmeno.dijiboxtrafik.services.ServiceSignUp;
import com.evmeno.dijiboxtrafik.utils.Constants;
import com.evmeno.dijiboxtrafik.utils.MyProgressDialog;

import java.security.SecureRandom;
import java.util.ArrayList;
import java.util.Random;

public class ScreenSignUp extends Activity{
	
	/**
	 * Username, email and both password fields are required and can be highlighted; name, surname
	 * and phone are optional and are never highlighted.
	 */
	EditText _usernameEdittext, _nameEdittext, _surnameEdittext, _phoneEdittext, _emailEdittext, _passwordEdittext, _passwordEdittext2;
	Button _signUpButton;
	
	/**
	 * Created on first use in showProgressDialog and reused after that, so this screen keeps at
	 * most one progress dialog.
	 */
	ProgressDialog _progressDialog = null;
	
	private static final String ASSETS_PATH = "fonts/";
	MyTypeface _myTypeface;
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.screen_sing_up);
		
		createViews();
		setViews();
		
		// Registered here and unregistered in onDestroy; keep the two paired, because
		// unregistering a receiver that was never registered throws.
		registerReceiver(_broadcastReceiver, Constants.INTENT_FILTER_SCREEN_SIGN_UP);
	}

	@Override
	protected void onDestroy() {
		unregisterReceiver(_broadcastReceiver);
		super.onDestroy();
	}

	private void createViews(){
		_usernameEdittext = (EditText) findViewById(R.id.username_edittext);
		// Each touch listener returns false so the touch still reaches the EditText for focus and
		// typing; its only extra effect is clearing the alert background.
		_usernameEdittext.setOnTouchListener(new View.OnTouchListener() {
			@Override
			public boolean onTouch(View v, MotionEvent event) {
				setViewNormal(_usernameEdittext);
				return false;
			}
		});
		_nameEdittext = (EditText) findViewById(R.id.name_edittext);
		_surnameEdittext = (EditText) findViewById(R.id.surname_edittext);
		_phoneEdittext = (EditText) findViewById(R.id.phone_edittext);
		_phoneEdittext.setOnTouchListener(new View.OnTouchListener() {
			@Override
			public boolean onTouch(View v, MotionEvent event) {
				setViewNormal(_phoneEdittext);
				return false;
			}
		});
		_emailEdittext = (EditText) findViewById(R.id.email_edittext);
		_emailEdittext.setOnTouchListener(new View.OnTouchListener() {
			@Override
			public boolean onTouch(View v, MotionEvent event) {
				setViewNormal(_emailEdittext);
				return false;
			}
		});
		_passwordEdittext = (EditText) findViewById(R.id.password_edittext);
		// Touching either password field clears both, because a mismatch highlights the two
		// together.
		_passwordEdittext.setOnTouchListener(new View.OnTouchListener() {
			@Override
			public boolean onTouch(View v, MotionEvent event) {
				setViewNormal(_passwordEdittext);
				setViewNormal(_passwordEdittext2);
				return false;
			}
		});
		_passwordEdittext2 = (EditText) findViewById(R.id.password_edittext_2);
		_passwordEdittext2.setOnTouchListener(new View.OnTouchListener() {
			@Override
			public boolean onTouch(View v, MotionEvent event) {
				setViewNormal(_passwordEdittext);
				setViewNormal(_passwordEdittext2);
				return false;
			}
		});
		_signUpButton = (Button) findViewById(R.id.sign_up_button);
	}
	
	private void setViews(){
		_myTypeface = new MyTypeface(this);
		_signUpButton.setTypeface(_myTypeface.MyriadPro_LightCond());
	}
	
	/**
	 * bos veya hatali alanlari belirle
	 * 
	 * @param view
	 */
	private void setViewAlert(View view){
		
		// A null view leaves the id at 0, and that case sets all four required fields to the
		// normal background.
		int _id = 0;
		
		if(view != null)
			_id = view.getId();
		
		switch (_id) {
		case 0:
			_usernameEdittext.setBackgroundResource(R.drawable.new_login_edittext_background);
			_emailEdittext.setBackgroundResource(R.drawable.new_login_edittext_background);
			_passwordEdittext.setBackgroundResource(R.drawable.new_login_edittext_background);
			_passwordEdittext2.setBackgroundResource(R.drawable.new_login_edittext_background);
			break;
		case R.id.username_edittext:
			_usernameEdittext.setBackgroundResource(R.drawable.new_login_edittext_background_alert);
			break;
		case R.id.email_edittext:
			_emailEdittext.setBackgroundResource(R.drawable.new_login_edittext_background_alert);
			break;
		case R.id.password_edittext:
			_passwordEdittext.setBackgroundResource(R.drawable.new_login_edittext_background_alert);
			break;
		case R.id.password_edittext_2:
			_passwordEdittext2.setBackgroundResource(R.drawable.new_login_edittext_background_alert);
			break;
		default:
			break;
		}
	}
	
	/**
	 * hatali alanlari normal duruma getir
	 * 
	 * @param view
	 */
	private void setViewNormal(View view){
		
		// Restores the normal background of the field whose id matches; a null view leaves the id
		// at 0 and resets all four required fields at once.
		int _id = 0;
		
		if(view != null)
			_id = view.getId();
		
		switch (_id) {
		case 0:
			_usernameEdittext.setBackgroundResource(R.drawable.new_login_edittext_background);
			_emailEdittext.setBackgroundResource(R.drawable.new_login_edittext_background);
			_passwordEdittext.setBackgroundResource(R.drawable.new_login_edittext_background);
			_passwordEdittext2.setBackgroundResource(R.drawable.new_login_edittext_background);
			break;
		case R.id.username_edittext:
			_usernameEdittext.setBackgroundResource(R.drawable.new_login_edittext_background);
			break;
		case R.id.email_edittext:
			_emailEdittext.setBackgroundResource(R.drawable.new_login_edittext_background);
			break;
		case R.id.password_edittext:
			_passwordEdittext.setBackgroundResource(R.drawable.new_login_edittext_background);
			break;
		case R.id.password_edittext_2:
			_passwordEdittext2.setBackgroundResource(R.drawable.new_login_edittext_background);
			break;
		default:
			break;
		}
	}
	
	/**
	 * button touch event
	 * 
	 * @param view
	 */
	public void signUpButton(View view){	
		
		// Public with a single View parameter, so it fits an android:onClick binding. Checks run
		// in this order: required fields not empty, username characters, email syntax, matching
		// passwords. Only the first failing check is reported, and the service is called only when
		// every check passes.
		String _username = _usernameEdittext.getText().toString();
		String _name = _nameEdittext.getText().toString();
		String _surname = _surnameEdittext.getText().toString();
		String _phone = _phoneEdittext.getText().toString();
		String _email = _emailEdittext.getText().toString();
		String _password = _passwordEdittext.getText().toString();
		String _password2 = _passwordEdittext2.getText().toString();
		
		//bos alanlari kontrol et
		if(!_username.equals("") && !_email.equals("") && !_password.equals("") && !_password2.equals("")){
						
			//kullanici adi kontrolu
			if(!MySyntax.controlUsernameCharacter(_username)){
				setViewAlert(_usernameEdittext);
				Toast.makeText(this, "Kullanıcı adını kontrol ediniz!", Toast.LENGTH_SHORT).show();
			}
			//e-posta adresi kontrolu
			else if(!MySyntax.controlMailSyntax(_email)){
				setViewAlert(_emailEdittext);
				Toast.makeText(this, "E-mail adresini kontrol ediniz!", Toast.LENGTH_SHORT).show();
			}
			//sifre kontrolu
			else if(!_password.equals(_password2)){
				// A mismatch marks both password fields, since either one may hold the typo.
				setViewAlert(_passwordEdittext);
				setViewAlert(_passwordEdittext2);
				Toast.makeText(this, "Şifrenizi kontrol ediniz!", Toast.LENGTH_SHORT).show();
			}
			//servise gonder
			else{
				callSignUpService(_username, _name, _surname, _phone, _email, _password);
			}
		}
		else{
			// Each empty required field is marked on its own; for example, leaving email and the
			// second password empty marks exactly those two, and a single toast covers all of
			// them.
			if(_username.equals(""))
				setViewAlert(_usernameEdittext);
			if(_email.equals(""))
				setViewAlert(_emailEdittext);
			if(_password.equals(""))
				setViewAlert(_passwordEdittext);
			if(_password2.equals(""))
				setViewAlert(_passwordEdittext2);
			
			Toast.makeText(this, "Lütfen zorunlu alanları doldurunuz!", Toast.LENGTH_SHORT).show();
		}
	}
	
	/**
	 * servisi cagir
	 * 
	 * @param _username
	 * @param _name
	 * @param _surname
	 * @param _phone
	 * @param _email
	 * @param _password
	 */
	private void callSignUpService(String _username, String _name, String _surname, String _phone, String _email, String _password){
		
		// The progress dialog is shown before the service starts and stays up until the receiver
		// below gets a broadcast.
		showProgressDialog(MyProgressDialog.DialogType.REGISTER);
		
		Intent _intentService = new Intent(this, ServiceSignUp.class);
		_intentService.putExtra("USERNAME", _username);
		// Name and surname are joined with one space, so if both optional fields are empty a
		// single space is sent.
		_intentService.putExtra("NAME_SURNAME", _name+" "+_surname);
		_intentService.putExtra("PHONE", _phone);
		_intentService.putExtra("EMAIL", _email);
		_intentService.putExtra("PASSWORD", _password);
		// A new 15-character id is generated on every submission, so a retry after a failure sends
		// a different id.
		_intentService.putExtra("USER_ID", createUserId());
		startService(_intentService);
	}
	
	/**
	 * kayit servisinin sonucunu dinle
	 */
	BroadcastReceiver _broadcastReceiver = new BroadcastReceiver() {
		
		// The progress dialog is dismissed for every intent that arrives, before the action is
		// checked.
		@Override
		public void onReceive(Context _context, Intent _intent) {
			
			dismissProgressDialog();
			
			if (_intent.getAction().equals("ACTION_SERVICE_SIGN_UP")) {
				
				String _resultCode = _intent.getStringExtra("RESULT_CODE");
				
				// A null code or any code other than "0" goes to the error branch. For example,
				// "9" shows its message and marks the email field, "8" marks the username field,
				// and a code such as "3" only shows the message.
				if(_resultCode != null && _resultCode.equals("0")){
					successRegisterDialog().show();
				}		
				else{
					Toast.makeText(ScreenSignUp.this, getResultText(_resultCode), Toast.LENGTH_SHORT).show();
					
					if("1".equals(_resultCode) || "9".equals(_resultCode))
						setViewAlert(_emailEdittext);
					else if("2".equals(_resultCode) || "8".equals(_resultCode))
						setViewAlert(_usernameEdittext);
				}
			}
		}
	};
	
	/**
	 * kullanici basariyla kaydoldu - uyari mesaji
	 * 
	 * @return
	 */
	private Dialog successRegisterDialog(){
		
		// Built anew on each success; the close button and the continue button both just dismiss
		// the dialog and stay on this screen.
		final Dialog _dialog = new Dialog(this);
		_dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
		_dialog.setContentView(R.layout.dialog_2);
		
		TextView _headerTextView = (TextView) _dialog.findViewById(R.id.header_textview);
		TextView _descriptionTextView = (TextView) _dialog.findViewById(R.id.description_textview);
		Button _closeButton = (Button) _dialog.findViewById(R.id.button1);
		Button _continueButton = (Button) _dialog.findViewById(R.id.button2);
		
		_headerTextView.setText("Başarılı");
		_descriptionTextView.setText("Üyelik işlemi başarılı bir şekilde gerçekleşti. Lütfen size gönderilen E-Mail ya da SMS ile üyeliğinizi aktifleştiriniz.");
		_closeButton.setText("KAPAT");
		_closeButton.setTypeface(_myTypeface.MyriadPro_Regular());
		_continueButton.setText("DEVAM ET");
		_continueButton.setTypeface(_myTypeface.MyriadPro_Regular());
		
		_closeButton.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				_dialog.dismiss();
			}
		});
		_continueButton.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				_dialog.dismiss();
			}
		});
		
		return _dialog;
	}
	
	/**
	 * sonuc koduna gore alert mesaji
	 * 
	 * @param _code
	 * @return
	 */
	private String getResultText(String _code){
		
		// Linear lookup by code string: "2" matches the third row and returns its message. A null
		// or unknown code matches no row and returns an empty string, so the toast shows no text.
		String[][] _resultList = {{"0", "Başarılı"},
								{"1", "Lütfen e-mail adresinizi kontrol ediniz!"},
								{"2", "Bu kullanıcı adı daha önce kullanılmış!"},
								{"3", "Mesaj gönderilemedi. Lütfen tekrar deneyiniz."},
								{"4", "E-posta adresinize mail gönderilemedi. Lütfen tekrar deneyiniz!"},
								{"5", "Bilgileriniz kaydedilemedi. Lütfen tekrar deneyiniz!"},
								{"6", "Beklenmedik bir hata oluştu. Lütfen tekrar deneyiniz!"},
								{"7", "Bilgileriniz güncellenemedi. Lütfen tekrar deneyiniz!"},
								{"8", "Tanımlı olmayan kullanıcı adı ya da şifre!"},
								{"9", "Bu mail adresi kullanılmaktadır!"}};
		
		for (int i = 0; i < _resultList.length; i++) {
			if(_resultList[i][0].equals(_code))
				return _resultList[i][1];
		}
		
		return "";
	}
	
	/**
	 * 15 karakterlik rastgele string uretir
	 * 
	 * @return random string
	 */
	public static String createUserId() {
		
		// The alphabet is built from character codes 48–57, 65–90 and 97–122: 10 digits, 26
		// uppercase and 26 lowercase letters, 62 characters in all.
		ArrayList<String> _charList = new ArrayList<String>();
		
		for (int i = 48; i < 58; i++)
			_charList.add(""+(char)i);		
		
		for (int i = 65; i < 91; i++)
			_charList.add(""+(char)i);
		
		for (int i = 97; i < 123; i++)
			_charList.add(""+(char)i);
		
		String _createString = "";
		// SecureRandom picks each of the 15 characters independently and uniformly from the 62,
		// which gives 62^15 possible ids.
		Random _random = new SecureRandom();
		
		for (int i = 0; i < 15; i++) {
			_createString += _charList.get(_random.nextInt(_charList.size()));
		}			
		return _createString;
	}
	
	/**
	 * ProgressDialog
	 * 
	 * @param _type
	 */
	private void showProgressDialog(MyProgressDialog.DialogType _type){		
		// The instance from the constructor is not stored, and create is called statically right
		// after it, so keep these two calls in this order. Later calls only change the message of
		// the existing dialog and show it again if it is hidden.
		if(_progressDialog == null){
			new MyProgressDialog(this);
			_progressDialog = MyProgressDialog.create(_type);
		}
		else{
			_progressDialog.setMessage(MyProgressDialog.getMessage(_type));
		}
		
		if(!_progressDialog.isShowing())
			_progressDialog.show();
	}
	/**
	 * Does nothing when no dialog has been created or it is already hidden, so the receiver can
	 * call it for any broadcast.
	 */
	private void dismissProgressDialog(){
		if(_progressDialog != null && _progressDialog.isShowing())
			_progressDialog.dismiss();
	}
}
