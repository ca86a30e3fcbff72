/*
 * Shows the signed-in user's profile and lets them edit and save the email and phone. onCreate
 * loads three social-login preference stores, binds the views, fills them from the application's
 * user object and the first logged-in social account, then registers a broadcast receiver. Saving
 * compares the current field values with the stored user values and starts an edit service only
 * when something differs. The receiver closes the progress dialog and, on result code "0", copies
 * the pending values into the user object and refreshes the screen. The profile picture is fetched
 * directly in a background task and also requested from a download service, whose broadcast loads
 * the saved file from external storage.
 */
package com.evmeno.dijiboxtrafik.ui;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.AsyncTask;
import android.os.Bundle;
import android.os.Environment;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.view.View.OnFocusChangeListener;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import com.evmeno.dijiboxtrafik.Parameters;
import com.evmeno.dijiboxtrafik.R;
import com.evmeno.dijiboxtrafik.myneeds.MyTypeface;
import com.evmeno.dijiboxtrafik.services.ServiceDownloadUserImage;
import com.evmeno.dijiboxtrafik.services.ServiceEditProfile;
import com.evmeno.dijiboxtrafik.utils.Constants;
import com.evmeno.dijiboxtrafik.utils.MyProgressDialog;
import com.evmeno.dijiboxtrafik.utils.MyProgressDialog.DialogType;

import java.io.InputStream;
import java.net.URL;

import org.apache.http.HttpEntity;
import org.apache.http.HttpResponse;
import org.apache.http.client.HttpClient;
import org.apache.http.client.methods.HttpGet;
import org.apache.http.entity.BufferedHttpEntity;
import org.apache.http.impl.client.DefaultHttpClient;

/**
 * Activity state lives in the view fields and the pending _new* values, which saveButton writes
 * and the receiver reads once the edit succeeds.
 */
public class ScreenProfile extends Activity {
	
	MyTypeface           _myTypeface;
	Parameters           _app;
	ProgressDialog       _progressDialog;
	/**
	 * Each store is checked in the order Facebook, Twitter, Google, and only the first whose
	 * LoginState is true supplies data.
	 */
	SharedPreferences    _facebookShared, _twitterShared, _googleShared;
	
	// UI
	ImageView            _userImageView;
	TextView             _nameSurnameTextView, _userNameTextView, _titleUserUsernameTextView,
						 _titleBirthdayTextView, _titleEmailTextView, _titleGenderTextView,
						 _titleMobilePhoneTextView, _titleChangePasswordTextView, _genderTextView;
	EditText             _emailEditText, _mobilePhoneEditText, _birthdayEditText;
	Button               _saveButton;
	
	// => INFO
	String               _newNameSurname = "", _newEmail = "", _newPhone = "";

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.screen_profile);
		// The keyboard starts hidden; the focus listeners set in setListeners force it open when a
		// field is touched.
		getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_HIDDEN);
		
		// APP
		_app = (Parameters)(getApplication());
		
		// The order matters: setViews reads the preference stores and the views, so both must be
		// set first, or it throws a NullPointerException.
		setSharedPreferences();
		createViews();
		setViews();
		setListeners();
		
		// => REGISTER BROADCAST
		registerReceiver(_broadcastReceiver, Constants.INTENT_FILTER_SCREEN_EDIT_PROFILE);
	}
	
	/**
	 * Unregistering here pairs with registerReceiver in onCreate, so broadcasts after destroy no
	 * longer touch released views.
	 */
	@Override
	protected void onDestroy(){
		// => UNREGISTER BROADCAST
		unregisterReceiver(_broadcastReceiver);
		super.onDestroy();
	}
	
	/**
	 * Looks up every view once and gives the title labels and save button the condensed typeface;
	 * the later methods assume these fields are non-null.
	 */
	private void createViews(){
		_myTypeface                    = new MyTypeface(this);
		_userImageView                 = (ImageView)findViewById(R.id.user_imageview);
		_nameSurnameTextView           = (TextView)findViewById(R.id.user_name_surname_textview);   _nameSurnameTextView.setTypeface(_myTypeface.MyriadPro_Cond());
		_userNameTextView              = (TextView)findViewById(R.id.user_username_textview);
		_titleUserUsernameTextView     = (TextView)findViewById(R.id.title_user_username_textview); _titleUserUsernameTextView.setTypeface(_myTypeface.MyriadPro_Cond());
		_emailEditText                 = (EditText)findViewById(R.id.user_email_edittext);
		_titleEmailTextView            = (TextView)findViewById(R.id.title_user_email_textview);    _titleEmailTextView.setTypeface(_myTypeface.MyriadPro_Cond());
		_birthdayEditText              = (EditText)findViewById(R.id.user_birthday_edittext);
		_titleBirthdayTextView         = (TextView)findViewById(R.id.title_user_birthday_textview); _titleBirthdayTextView.setTypeface(_myTypeface.MyriadPro_Cond());
		_mobilePhoneEditText           = (EditText)findViewById(R.id.user_mobile_edittext);
		_titleMobilePhoneTextView      = (TextView)findViewById(R.id.title_user_mobile_textview);   _titleMobilePhoneTextView.setTypeface(_myTypeface.MyriadPro_Cond());
		_genderTextView                = (TextView)findViewById(R.id.user_gender_textview);
		_titleGenderTextView           = (TextView)findViewById(R.id.title_user_gender_textview);   _titleGenderTextView.setTypeface(_myTypeface.MyriadPro_Cond());
		_titleChangePasswordTextView   = (TextView)findViewById(R.id.title_change_password_textview);  _titleChangePasswordTextView.setTypeface(_myTypeface.MyriadPro_Cond());
		_saveButton                    = (Button)findViewById(R.id.save_button); _saveButton.setTypeface(_myTypeface.MyriadPro_Cond());
	}
	
	/**
	 * Takes the username from the user object, falling back to the first logged-in social account
	 * when it is empty. If no account is logged in, the username label keeps its layout text and
	 * pictureLink stays empty, so no image is loaded. Birthday, gender, picture link and social id
	 * all come from that same first account.
	 */
	private void setViews(){
		String pictureLink = "", socialId = "";
		
		if(_app.get_userObject().get_userName().equals("")){
			// => FACEBOOK
			if(_facebookShared.getBoolean("LoginState",false)){
				_userNameTextView.setText(_facebookShared.getString("Username", ""));
			}
			
			// => TWITTER
			else if(_twitterShared.getBoolean("LoginState",false)){
				_userNameTextView.setText(_twitterShared.getString("Username", ""));
			}
			
			// => GOOGLE
			else if(_googleShared.getBoolean("LoginState",false)){
				_userNameTextView.setText(_googleShared.getString("Username", ""));
			}
		}
		else{
			_userNameTextView.setText(_app.get_userObject().get_userName());
		}
		_nameSurnameTextView.setText(_app.get_userObject().get_nameSurname());
		_emailEditText.setText(_app.get_userObject().get_email());
		_mobilePhoneEditText.setText(_app.get_userObject().get_phone());
		
		// => FACEBOOK
		if(_facebookShared.getBoolean("LoginState",false)){
			_birthdayEditText.setText(_facebookShared.getString("BirthDate", ""));
			_genderTextView.setText(getGender(_facebookShared.getString("Gender", "")));
			pictureLink = _facebookShared.getString("PictureLink", "");
			socialId = _facebookShared.getString("SocialId", "");
		}
		
		// => TWITTER
		else if(_twitterShared.getBoolean("LoginState",false)){
			_birthdayEditText.setText(_twitterShared.getString("BirthDate", ""));
			_genderTextView.setText(getGender(_twitterShared.getString("Gender", "")));
			pictureLink = _twitterShared.getString("PictureLink", "");
			socialId = _twitterShared.getString("SocialId", "");
		}
		
		// => GOOGLE
		else if(_googleShared.getBoolean("LoginState",false)){
			_birthdayEditText.setText(_googleShared.getString("BirthDate", ""));
			_genderTextView.setText(getGender(_googleShared.getString("Gender", "")));
			pictureLink = _googleShared.getString("PictureLink", "");
			socialId = _googleShared.getString("SocialId", "");
		}
		
		setUserImageView(pictureLink);
		// Two picture paths run side by side: LoadProfileImage shows the remote image now, and the
		// service's broadcast later leads to setUserImage, which shows the cached file.
		if (!pictureLink.equals(""))
			callDownloadImageService(socialId, pictureLink);
	}
	
	// => USER IMAGE
	private void setUserImageView(String pictureLink) {
		// An empty link skips the network request entirely, leaving the layout's default image.
		if (!pictureLink.equals(""))
			new LoadProfileImage().execute(pictureLink);
	}
	/**
	 * Downloads the picture off the UI thread and shows it on completion. Any exception, such as a
	 * malformed URL or network failure, is swallowed and yields null, which leaves the current
	 * image in place.
	 */
	private class LoadProfileImage extends AsyncTask<String, Void, Bitmap> {
	    @Override
	    protected Bitmap doInBackground(String... urls) {
	        String urldisplay = urls[0];
	        Bitmap bitmap = null;
	        try {
	        	URL url = new URL(urldisplay);
	        	HttpGet httpRequest = new HttpGet(url.toURI());
	        	HttpClient httpclient = new DefaultHttpClient();
	            HttpResponse response = httpclient.execute(httpRequest);
	            HttpEntity entity = response.getEntity();
	            // BufferedHttpEntity reads the whole response body into memory before decoding, so
	            // the stream handed to BitmapFactory is fully available.
	            BufferedHttpEntity bufHttpEntity = new BufferedHttpEntity(entity);
	            InputStream instream = bufHttpEntity.getContent();
	            bitmap = BitmapFactory.decodeStream(instream);
	        } catch (Exception e) {
	        	
	        }
	        return bitmap;
	    }
	    @Override
	    protected void onPostExecute(Bitmap result) {
	    	// A null result, from a failed download or undecodable data, leaves the image view as
	    	// it is.
	    	if(result != null)
	    		_userImageView.setImageBitmap(result);
	    }
	}
	/**
	 * getUserBitmap returns null when the file is missing or cannot be decoded, and then this call
	 * clears the image view.
	 */
	private void setUserImage(String userId){
		_userImageView.setImageBitmap(getUserBitmap(userId));
	}
	
	/**
	 * Each store is private to the app. The keys read from them are LoginState, Username,
	 * BirthDate, Gender, PictureLink and SocialId.
	 */
	private void setSharedPreferences(){
		_facebookShared = getSharedPreferences("SharedPreferencesFacebookLogin", MODE_PRIVATE);
		_twitterShared = getSharedPreferences("SharedPreferencesTwitterLogin", MODE_PRIVATE);
		_googleShared = getSharedPreferences("SharedPreferencesGoogleLogin", MODE_PRIVATE);
	}
	
	/**
	 * The focus listeners ignore hasFocus, so the keyboard is requested both when a field gains
	 * focus and when it loses it. The text watchers mark a title with "*" whenever the field
	 * differs from the stored user value.
	 */
	private void setListeners(){		
		_emailEditText.setOnFocusChangeListener(new OnFocusChangeListener() {
	        @Override
	        public void onFocusChange(View v, boolean hasFocus) {
	            InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
	            imm.showSoftInput(_emailEditText, InputMethodManager.SHOW_FORCED);
	        }
		});
		
		_mobilePhoneEditText.setOnFocusChangeListener(new OnFocusChangeListener() {
	        @Override
	        public void onFocusChange(View v, boolean hasFocus) {
	            InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
	            imm.showSoftInput(_mobilePhoneEditText, InputMethodManager.SHOW_FORCED);
	        }
		});
		
		_birthdayEditText.setOnFocusChangeListener(new OnFocusChangeListener() {
	        @Override
	        public void onFocusChange(View v, boolean hasFocus) {
	            InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
	            imm.showSoftInput(_birthdayEditText, InputMethodManager.SHOW_FORCED);
	        }
		});
		
		// TEXT LISTENERS
		_emailEditText.addTextChangedListener(new TextWatcher() {
			public void afterTextChanged(Editable s) {}
			public void beforeTextChanged(CharSequence s, int start, int count, int after) {}
			public void onTextChanged(CharSequence s, int start, int before, int count) {
				if(s.toString().equals(_app.get_userObject().get_email()))
					setViewsNormal(_titleEmailTextView);
				else
					setViewsInfo(_titleEmailTextView);
			}
		});
		
		_mobilePhoneEditText.addTextChangedListener(new TextWatcher() {
			public void afterTextChanged(Editable s) {}
			public void beforeTextChanged(CharSequence s, int start, int count, int after) {}
			public void onTextChanged(CharSequence s, int start, int before, int count) {
				// Works like the email watcher but compares against the stored phone. It also
				// fires when setViews sets the text, and then the value matches and the title
				// stays unmarked.
				if(s.toString().equals(_app.get_userObject().get_phone()))
					setViewsNormal(_titleMobilePhoneTextView);
				else
					setViewsInfo(_titleMobilePhoneTextView);
			}
		});
	}
	
	/**
	 * Used after a successful save to clear any marks left on the two editable titles.
	 */
	private void setAllViewsNormal(){
		setViewsNormal(_titleEmailTextView);
		setViewsNormal(_titleMobilePhoneTextView);
	}
	
	/**
	 * Strips any existing "*" before appending one, so repeated calls keep a single mark: "Email"
	 * becomes "Email*", and a second call still gives "Email*". In this class only the email and
	 * phone watchers call it.
	 */
	private void setViewsInfo(View v){
		switch(v.getId()){
			case R.id.title_user_email_textview:
				setViewsNormal(_titleEmailTextView);
				_titleEmailTextView.setText(_titleEmailTextView.getText().toString() + "*");
				break;
			case R.id.title_user_mobile_textview:
				setViewsNormal(_titleMobilePhoneTextView);
				_titleMobilePhoneTextView.setText(_titleMobilePhoneTextView.getText().toString() + "*");
				break;
			case R.id.title_user_birthday_textview:
				setViewsNormal(_titleBirthdayTextView);
				_titleBirthdayTextView.setText(_titleBirthdayTextView.getText().toString() + "*");
				break;
			case R.id.title_user_gender_textview:
				setViewsNormal(_titleGenderTextView);
				_titleGenderTextView.setText(_titleGenderTextView.getText().toString() + "*");
				break;
			case R.id.title_change_password_textview:
				setViewsNormal(_titleChangePasswordTextView);
				_titleChangePasswordTextView.setText(_titleChangePasswordTextView.getText().toString() + "*");
				break;
		}
	}
	
	/**
	 * replace removes every "*" in the title, so a label whose own text contains an asterisk would
	 * lose it as well.
	 */
	private void setViewsNormal(View v){
		switch(v.getId()){
			case R.id.title_user_email_textview:
				_titleEmailTextView.setText(_titleEmailTextView.getText().toString().replace("*", ""));
				break;
			case R.id.title_user_mobile_textview:
				_titleMobilePhoneTextView.setText(_titleMobilePhoneTextView.getText().toString().replace("*", ""));
				break;
			case R.id.title_user_birthday_textview:
				_titleBirthdayTextView.setText(_titleBirthdayTextView.getText().toString().replace("*", ""));
				break;
			case R.id.title_user_gender_textview:
				_titleGenderTextView.setText(_titleGenderTextView.getText().toString().replace("*", ""));
				break;
			case R.id.title_change_password_textview:
				_titleChangePasswordTextView.setText(_titleChangePasswordTextView.getText().toString().replace("*", ""));
				break;
		}
	}
	
	////////////////////////////////////////////////////////////////////////////////////////////////////////////
	// => BUTTONS
	public void backButton(View v){
		finish();
	}
	
	/**
	 * Requesting focus fires the focus listener, which opens the keyboard, and the cursor is moved
	 * to the end of the current text.
	 */
	public void changeEmailButton(View v){
		_emailEditText.requestFocus();
		_emailEditText.setSelection(_emailEditText.getText().toString().length());
	}
	
	public void changeMobilePhoneButton(View v){
		_mobilePhoneEditText.requestFocus();
		_mobilePhoneEditText.setSelection(_mobilePhoneEditText.getText().toString().length());
	}
	
	public void changeBirthDateButton(View v){
		_birthdayEditText.requestFocus();
		_birthdayEditText.setSelection(_birthdayEditText.getText().toString().length());
	}
	
	public void changeGenderButton(View v){
	}
	
	public void changePasswordButton(View v){
		startActivity(new Intent(ScreenProfile.this, ScreenChangePassword.class));
	}
	
	/**
	 * The new values are kept in fields rather than locals, so the receiver can write them into
	 * the user object only after the service reports success. Example: if only the phone changed,
	 * all three values are still sent.
	 */
	public void saveButton(View v){
		_newNameSurname = _nameSurnameTextView.getText().toString();
		_newEmail = _emailEditText.getText().toString();
		_newPhone = _mobilePhoneEditText.getText().toString();
		
		String oldNameSurname = _app.get_userObject().get_nameSurname();
		String oldEmail = _app.get_userObject().get_email();
		String oldPhone = _app.get_userObject().get_phone();
		
		// => SUNUCUYA BILGI GONDERILMESI GEREK YOK.
		if(oldEmail.equals(_newEmail) && oldPhone.equals(_newPhone) && oldNameSurname.equals(_newNameSurname)){
			// With nothing changed, no dialog is shown and no service starts.
			return;
		}
		// DEGISTIR
		else{
			callEditUserService(_newNameSurname, _newEmail, _newPhone);
		}
	}
	
	public void accountsButton(View v){
		startActivity(new Intent(ScreenProfile.this, ScreenLinkedAccounts.class));
	}
	
	public void settingsButton(View v){
		startActivity(new Intent(ScreenProfile.this, ScreenSettings.class));
	}
	
	
	////////////////////////////////////////////////////////////////////////////////////////////////////////////
	// => SERVICE EDIT USER
	private void callEditUserService(String nameSurname, String email, String phone){
		
		// The dialog stays open until the receiver gets a broadcast, because only onReceive
		// dismisses it.
		showProgressDialog(DialogType.UPDATE_PROFILE);
		Intent service = new Intent(ScreenProfile.this, ServiceEditProfile.class);
		service.setAction("ACTION_SERVICE_EDIT_PROFILE");
		service.putExtra("USERNAME", _app.get_userObject().get_userName());
		service.putExtra("NAME_SURNAME", nameSurname);
		service.putExtra("EMAIL", email);
		service.putExtra("PASSWORD", "");
		service.putExtra("PHONE", phone);
		
		// START SERVICE
		startService(service);
	}
	
	// => SERVICE DOWNLOAD IMAGE
	private void callDownloadImageService(String userId, String imageUrl){
		// The social id is passed as USER_ID; the broadcast returns it, and setUserImage uses it
		// as the cached file name.
		Intent service = new Intent(ScreenProfile.this, ServiceDownloadUserImage.class);
		service.putExtra("USER_ID", userId);
		service.putExtra("IMAGE_URL", imageUrl);
		
		// START SERVICE
		startService(service);
	}
	
	
	////////////////////////////////////////////////////////////////////////////////////////////////////////////
	// => BROADCAST RECEIVER
	BroadcastReceiver _broadcastReceiver = new BroadcastReceiver() {
		// Dismissal happens before the action is checked, so every broadcast received, including
		// an image-download result, closes an open dialog.
		public void onReceive(Context context, Intent intent) {
			dismissProgressDialog();
			if(intent.getAction().equals("ACTION_SERVICE_EDIT_PROFILE")){
				String resultCode = intent.getStringExtra("RESULT_CODE");
				if(resultCode != null){
					// A missing code or any value other than "0" only closes the dialog: the user
					// object is left unchanged and the "*" marks remain.
					if(resultCode.equals("0")){
						
						// => SET NEW USER VALUES
						_app.get_userObject().set_nameSurname(_newNameSurname);
						_app.get_userObject().set_email(_newEmail);
						_app.get_userObject().set_phone(_newPhone);
						
						Toast.makeText(ScreenProfile.this, "Bilgileriniz başarılı bir şekilde güncellenmiştir.", Toast.LENGTH_SHORT).show();
						
						// => REFRESH VIEWS AND CLEAR CHANGE MARKS
						setViews();
						setAllViewsNormal();
					}
				}
			}
			else if(intent.getAction().equals("ACTION_SERVICE_DOWNLOAD_USER_IMAGE")){
				// A missing RESULT extra defaults to false, so no image is loaded.
				boolean result = intent.getBooleanExtra("RESULT", false);
				String userId = intent.getStringExtra("USER_ID");
				if(result == true){
					setUserImage(userId);
				}
			}
		}
	};
	
	
	////////////////////////////////////////////////////////////////////////////////////////////////////////////
	// => PROGRESS DIALOG
	private void showProgressDialog(DialogType _type){
		// The dialog is built once and reused; later calls only swap its message for the given
		// type and show it if hidden.
		if(_progressDialog ==  null){
			MyProgressDialog progressDialog = new MyProgressDialog(this);
			_progressDialog = progressDialog.create(_type);
		}
		else{
			_progressDialog.setMessage(MyProgressDialog.getMessage(_type));
		}
		if(!_progressDialog.isShowing()){
			_progressDialog.show();
		}
	}
	
	/**
	 * Safe to call before any dialog exists or when it is already hidden.
	 */
	private void dismissProgressDialog(){
		if(_progressDialog != null){
			if (_progressDialog.isShowing()) {
				_progressDialog.dismiss();
			}
		}
	}
	
	
	// #########################################################################################################
	/**
	 * CINSIYETI SECILI DILE GORE ALIR.
	 * @param gen (male, female)
	 * @return Cinsiyet
	 */
	// #########################################################################################################
	private String getGender(String gen){
		// The match ignores case, so "Male" and "MALE" both map to R.string.male. Any other value,
		// including the empty default from the preferences, returns an empty string.
		String gender = "";
		if(gen.toLowerCase().equals("male"))
			gender = getResources().getString(R.string.male);
		else if(gen.toLowerCase().equals("female"))
			gender = getResources().getString(R.string.female);
		return gender;
	}
	
	// #########################################################################################################
	/**
	 * KULLANICININ RESMINI DONDURUR
	 */
	// #########################################################################################################
	public static Bitmap getUserBitmap(String userId){
		// An inSampleSize of 2 halves each dimension, for example 800x600 to 400x300, which uses a
		// quarter of the memory. The method is static and reads only the file under the external
		// storage directory named after userId with a .jpg extension.
		BitmapFactory.Options options = new BitmapFactory.Options();
		options.inSampleSize = 2;
		Bitmap bm = BitmapFactory.decodeFile(Environment.getExternalStorageDirectory() + "/RoadApp/TrafficApp/images/" + userId + ".jpg", options);
		return bm;
	}
}
