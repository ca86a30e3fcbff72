/*
 * Lets the user pick the app language from two radio buttons, saves the choice under
 * "SelectedLanguage" in the shared settings file and applies it as the default locale. The buttons
 * are kept mutually exclusive by hand through a listener list rather than a group. Each language
 * handler stores the code, switches the locale and then asks ChangeLanguage to refresh activities.
 */
package com.evmeno.dijiboxtrafik.ui;

import android.app.Activity;
import android.content.SharedPreferences;
import android.content.res.Configuration;
import android.os.Bundle;
import android.view.View;
import android.widget.CompoundButton;
import android.widget.RadioButton;
import android.widget.TextView;

import com.evmeno.dijiboxtrafik.R;
import com.evmeno.dijiboxtrafik.myneeds.ChangeLanguage;
import com.evmeno.dijiboxtrafik.myneeds.MyTypeface;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

public class ScreenSettingsLanguage extends Activity {
	SharedPreferences _sharedPreferences;
	SharedPreferences.Editor _editor;
	
	public static TextView _screenSettingsLanguageHeaderTextView;
	
	public static RadioButton _turkishRadioButton;
	public static RadioButton _englishRadioButton;
	
	List<RadioButton> _languageRadioList;
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.screen_settings_language);
			
		_sharedPreferences = getSharedPreferences("SharedPreferencesApplicationSettings", MODE_PRIVATE);
		_editor = _sharedPreferences.edit();
		
		createViews();
		
		ChangeLanguage.createNotUseViewsForScreenSettingsLanguage(this);
		
		setViews();
	}
	
	private void createViews() {
		MyTypeface _myTypeface = new MyTypeface(this);
		
		_turkishRadioButton = (RadioButton) findViewById(R.id.turkish_radio_button);
		_turkishRadioButton.setTypeface(_myTypeface.MyriadPro_Regular());
		
		_englishRadioButton = (RadioButton) findViewById(R.id.english_radio_button);
		_englishRadioButton.setTypeface(_myTypeface.MyriadPro_Regular());
		
		_languageRadioList = new ArrayList<RadioButton>();
		_languageRadioList.add(_turkishRadioButton);
		_languageRadioList.add(_englishRadioButton);
		// Each button gets a listener that reacts only to becoming checked, and then unchecks the
		// others. Those unchecks fire with isChecked false and are ignored, so the listeners do
		// not loop.
		for (RadioButton rb : _languageRadioList) {
			rb.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
				@Override
				public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
					if (isChecked) {
						processRadioButtonListener(buttonView);
					}
				}
			});
		}
	}
	
	/**
	 * The initial check state comes from the saved code, "tr" when none is saved. Any other code
	 * leaves both buttons unchecked.
	 */
	private void setViews() {
		String langId = _sharedPreferences.getString("SelectedLanguage", "tr");
		if (langId.equals("tr")) {
			_turkishRadioButton.setChecked(true);
		}
		else if (langId.equals("en")) {
			_englishRadioButton.setChecked(true);
		}
		
	}
	
	// GERI BUTONU
	public void backButton(View view) {
		finish();
	}
	
	/**
	 * Checks the button, commits "tr", then reads it back and applies it. The commit must come
	 * first so the read returns the new code.
	 */
	public void turkishButton(View view) {
		_turkishRadioButton.setChecked(true);
		_editor.putString("SelectedLanguage", "tr");
		_editor.commit();
		
		setLocale(_sharedPreferences.getString("SelectedLanguage", "tr"));
	}
	
	public void englishButton(View view) {
		_englishRadioButton.setChecked(true);
		_editor.putString("SelectedLanguage", "en");
		_editor.commit();
		
		setLocale(_sharedPreferences.getString("SelectedLanguage", "tr"));
	}
	
	private void processRadioButtonListener(CompoundButton view) {
		for (RadioButton button : _languageRadioList) {
			if (button != view) {
		        button.setChecked(false);
			}
		}
	}
	
	/**
	 * Sets the JVM default locale, then pushes a configuration holding that locale into the base
	 * context's resources. ChangeLanguage.refreshActivities runs only after the resources are
	 * updated.
	 */
	private void setLocale(String lang) {
		Locale myLocale = new Locale(lang);
	    Locale.setDefault(myLocale);
	    Configuration config = new Configuration();
	    config.locale = myLocale;
	    getBaseContext().getResources().updateConfiguration(
	    		config, 
	    		getBaseContext().getResources().getDisplayMetrics());
	    
	    ChangeLanguage.refreshActivities();
	}
}
