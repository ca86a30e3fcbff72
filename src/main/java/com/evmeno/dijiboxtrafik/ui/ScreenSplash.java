/*
 * Startup screen that restores saved settings and login state, asks once for acceptance of the
 * user agreement, and after a short delay opens the map or the accounts screen. onCreate applies
 * the stored language before inflating the layout and loads the logged-in user and any social
 * logins into the shared Parameters object. It then either starts SplashTimer or first opens
 * ScreenUserAgreement with request code 2002. onActivityResult records acceptance and starts the
 * timer, or finishes on refusal. SplashTimer.onFinish picks the next screen from connectivity and
 * the login flag.
 */
package com.evmeno.dijiboxtrafik.ui;

import android.app.Activity;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.res.Configuration;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.evmeno.dijiboxtrafik.Parameters;
import com.evmeno.dijiboxtrafik.R;
import com.evmeno.dijiboxtrafik.myneeds.MyApp;
import com.evmeno.dijiboxtrafik.myneeds.MyTypeface;
import com.evmeno.dijiboxtrafik.myneeds.MyViews;
import com.evmeno.dijiboxtrafik.objects.SocialUserObject;
import com.evmeno.dijiboxtrafik.objects.UserObject;
import com.evmeno.dijiboxtrafik.social.FacebookProcess;
import com.evmeno.dijiboxtrafik.social.TwitterProcess;

import java.io.File;
import java.util.Locale;

public class ScreenSplash extends Activity{

	MyTypeface _myTypeFace;
	Parameters _app;

	//arayuz
	TextView _descriptionTextview;
	
	//countdown timer
	SplashTimer _splashTimer = null;
	
	//sharedPreferences
	SharedPreferences _sharedUserLogin, _sharedFacebook, _sharedTwitter, _sharedGoogle, _sharedSettings, _sharedAppData;
	/**
	 * Editor for the app data file, used for the agreement flag and the folder-rename flag; both
	 * writes use commit, so each value is stored before the next step runs.
	 */
	SharedPreferences.Editor _editorAppData;
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		_app = (Parameters) getApplication();
		
		//harita acik iken tekrar cakismasini onle
		if(_app.is_isMapActivityRunning()){
			finish();
		}else{
			setSharedPreferences();
			// Applied before setContentView so the layout is inflated with the chosen language;
			// "tr" is used when no language was saved.
			setLocale(_sharedSettings.getString("SelectedLanguage", "tr"));
			
			setContentView(R.layout.screen_splash);
	
			createViews();
			setUserData();
	
			// The flag is only set after the agreement is accepted, so on the first start the
			// agreement always comes before the timer.
			if (_sharedAppData.getBoolean("IsShowEula", false))
				startSplashTimer();
			else
				startActivityForResult(new Intent(ScreenSplash.this, ScreenUserAgreement.class), 2002);
				
			// Runs on every start, whether the timer or the agreement was launched; the method
			// itself stops it from repeating.
			renameFolderPath();
	
			_app.set_isSplashRunning(true);
		}
	}
	
	@Override
	protected void onStart() {

		super.onStart();
	}

	@Override
	protected void onResume() {
	
		// The margin is set here as well as in onConfigurationChanged, so the screen is correct
		// when it first appears, not only after a rotation.
		if (getResources().getConfiguration().orientation == Configuration.ORIENTATION_LANDSCAPE) 
			setViewsLandscape();
		else if (getResources().getConfiguration().orientation == Configuration.ORIENTATION_PORTRAIT) 
			setViewsPortrait();
		
		super.onResume();
	}
	
	/**
	 * sayfa uzerinde bulunan nesneleri olustur
	 */
	private void createViews(){
		
		_myTypeFace = new MyTypeface(this);
		_descriptionTextview = (TextView) findViewById(R.id.description_textview);
		_descriptionTextview.setTypeface(_myTypeFace.MyriadPro_LightCond());
	}
	
	
	private void setSharedPreferences(){
		
		_sharedUserLogin = getSharedPreferences("SharedPreferencesUserLogin", MODE_PRIVATE);
		_sharedFacebook = getSharedPreferences("SharedPreferencesFacebookLogin", MODE_PRIVATE);
		_sharedTwitter = getSharedPreferences("SharedPreferencesTwitterLogin", MODE_PRIVATE);
		_sharedGoogle = getSharedPreferences("SharedPreferencesGoogleLogin", MODE_PRIVATE);
		_sharedSettings = getSharedPreferences("SharedPreferencesApplicationSettings", MODE_PRIVATE);
		_sharedAppData = getSharedPreferences("SharedPreferencesApplicationData", MODE_PRIVATE);
		
		_editorAppData = _sharedAppData.edit();
	}
	
	@Override
	protected void onDestroy() {
		
		// Cancelling stops onFinish from opening another screen after this one is gone.
		if(_splashTimer != null)
			_splashTimer.cancel();
		
		super.onDestroy();
	}
	
	@Override
	public void onConfigurationChanged(Configuration newConfig) {
		
		// changed orientation
		super.onConfigurationChanged(newConfig);
		
		// Only called when the activity handles configuration changes itself; otherwise the
		// activity is recreated and onResume sets the margin.
		if (newConfig.orientation == Configuration.ORIENTATION_LANDSCAPE) 
			setViewsLandscape();
		else if (newConfig.orientation == Configuration.ORIENTATION_PORTRAIT) 
			setViewsPortrait();
	}
	
	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		
		// 2002 matches the request code used to start ScreenUserAgreement. The result code is not
		// checked, only the AGREE_RESULT extra, and a missing extra counts as refusal.
		if(requestCode == 2002 && data != null){
			
			boolean _isAgree = data.getBooleanExtra("AGREE_RESULT", false);
			
			if(_isAgree){
				_editorAppData.putBoolean("IsShowEula", true);
				_editorAppData.commit();
				startSplashTimer();
			}
			else{
				finish();
			}
		}
		
		super.onActivityResult(requestCode, resultCode, data);
	}
	
	//gecisi baslat
	private void startSplashTimer(){
		
		// 2000 ms in total with 1000 ms ticks; onTick is empty, so only onFinish has any effect.
		_splashTimer = new SplashTimer(2000, 1000);
		_splashTimer.start();
	}
	
	//dil secimini uygula
	private void setLocale(String lang) {
		
        Locale myLocale = new Locale(lang);
        Locale.setDefault(myLocale);
        Configuration config = new Configuration();
        config.locale = myLocale;
        getBaseContext().getResources().updateConfiguration(config, getBaseContext().getResources().getDisplayMetrics());
    }
	
	//kullanici giris servisi sonuclari parametre nesnesine aktar
	private void setUserData(){
		
		//kullanici giris servisi
		UserObject _userData = new UserObject();
		
		// The user object is built and stored in Parameters only when a login was saved. Missing
		// values default to empty strings, which setSyncData may then fill from a social login.
		if(_sharedUserLogin.getBoolean("LoginState", false)){
			
			_userData.set_id(_sharedUserLogin.getString("UserId", ""));
			_userData.set_userName(_sharedUserLogin.getString("Username", ""));
			_userData.set_email(_sharedUserLogin.getString("Email", ""));
			_userData.set_phone(_sharedUserLogin.getString("Phone", ""));
			_userData.set_nameSurname(_sharedUserLogin.getString("NameSurname", ""));
			_userData.set_type(_sharedUserLogin.getString("MembershipStatus", ""));
			_userData.set_login(true);
			_app.set_userObject(_userData);
			
			//facebook servisi
			if(_sharedFacebook.getBoolean("LoginState", false)){
				_app.get_userObject().set_facebookUser(FacebookProcess.getFacebookObject(this));
			}

			//twitter servisi
			if(_sharedTwitter.getBoolean("LoginState", false)){
				_app.get_userObject().set_twitterUser(TwitterProcess.getTwitterObject(this));
			}

			//google servisi
			if(_sharedGoogle.getBoolean("LoginState", false)){
				// No Google data is read from preferences; an empty SocialUserObject only marks
				// the login.
				_app.get_userObject().set_googleUser(new SocialUserObject());
			}
			
			//asil kullanici nesnesinin veri eksikligi var ise doldur
			synchronizedUserObject();
		}
	}
	
	private void synchronizedUserObject(){
		
		// Only the first social login found is used, in the order Facebook, Twitter, Google.
		if(_sharedFacebook.getBoolean("LoginState", false)){
			setSyncData(_sharedFacebook);
		}else if(_sharedTwitter.getBoolean("LoginState", false)){
			setSyncData(_sharedTwitter);
		}else if(_sharedGoogle.getBoolean("LoginState", false)){
			setSyncData(_sharedGoogle);
		}
	}
	
	private void setSyncData(SharedPreferences _sharedPreferences){
		
		// Only blank fields are filled, so a saved email is kept even if the social file holds a
		// different one; a blank type becomes "2".
		if(_app.get_userObject().get_email().equals(""))
			_app.get_userObject().set_email(_sharedPreferences.getString("Email", ""));
		
		if(_app.get_userObject().get_nameSurname().equals(""))
			_app.get_userObject().set_nameSurname(_sharedPreferences.getString("NameSurname", ""));
		
		if(_app.get_userObject().get_type().equals(""))
			_app.get_userObject().set_type("2");
	}
	
	/**
	 * ekran yonune gore parametreleri ayarlıyor
	 */
	
	private void setViewsPortrait(){
		
		//resim sonrasi/alt metin
		RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
		params.addRule(RelativeLayout.BELOW, R.id.imageView1);
		params.addRule(RelativeLayout.CENTER_HORIZONTAL);
		// Portrait puts the text 100 dp below the image and landscape puts it 40 dp below; both
		// keep it centred horizontally under imageView1.
		params.setMargins(0, MyViews.dpToPx(this, 100), 0, 0);
		_descriptionTextview.setLayoutParams(params);
	}
	
	private void setViewsLandscape(){
		
		//resim sonrasi/alt metin
		RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
		params.addRule(RelativeLayout.BELOW, R.id.imageView1);
		params.addRule(RelativeLayout.CENTER_HORIZONTAL);
		params.setMargins(0, MyViews.dpToPx(this, 40), 0, 0);
		_descriptionTextview.setLayoutParams(params);
	}
	
	class SplashTimer extends CountDownTimer{

		public SplashTimer(long millisInFuture, long countDownInterval) {
			
			super(millisInFuture, countDownInterval);
		}

		@Override
		public void onTick(long millisUntilFinished) {
			
		}

		@Override
		public void onFinish() {
			
			// With no connection the accounts screen opens even for a logged-in user. With a
			// connection, a logged-in user goes to the map with CLEAR_TOP and anyone else goes to
			// accounts.
			if(MyApp.isConnection(ScreenSplash.this)){
				//kullanici giris yapmis ise haritaya git
				if(_app.get_userObject().is_login()){
					Intent _intent = new Intent(ScreenSplash.this, ScreenMap.class);
					_intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
					startActivity(_intent);
			        finish();
				}
				//giris yapmamis ise hesap sayfasina yonlendir
				else{
					startActivity(new Intent(ScreenSplash.this, ScreenAccounts.class));
					finish();
				}
			}
			else{
				//interner yoksa hesap sayfasina yonlendir
				startActivity(new Intent(ScreenSplash.this, ScreenAccounts.class));
				finish();
			}
		}	
	}
	
	/**
	 * osmdroid harita klasorunu blue olarak yeniden adlandir
	 */
	private void renameFolderPath(){
		
		//klasör yolu degistirilmis mi?
		if(!_sharedAppData.getBoolean("CopyFolder", false)){			
			// The flag is written whatever renameTo returns, so the move is tried only once; if
			// the old folder does not exist, nothing changes on disk.
			File oldPath = new File("/sdcard/Examplesoft/ExampleTrafik/maps/osmdroid");
			File newPath = new File("/sdcard/Examplesoft/ExampleTrafik/maps/blue");
			oldPath.renameTo(newPath);
			
			_editorAppData.putBoolean("CopyFolder", true);
			_editorAppData.commit();
		}			
	}
}
