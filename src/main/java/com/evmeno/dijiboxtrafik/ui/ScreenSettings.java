/*
 * Main settings screen that shows a few boolean and string entries of the shared
 * "SharedPreferencesApplicationSettings" file and opens sub-screens for the rest. onCreate looks
 * up the views, creates one editor and attaches long-press help dialogs. onResume re-reads the
 * preferences, so values changed in a sub-screen, such as the language, appear when the user comes
 * back. Tap handlers do one of four things: flip a checkbox and commit its new state at once,
 * start another activity, delete the map cache file, or clear search history after a confirmation
 * dialog.
 */
package com.evmeno.dijiboxtrafik.ui;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.os.Environment;
import android.view.View;
import android.view.Window;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.evmeno.dijiboxtrafik.Parameters;
import com.evmeno.dijiboxtrafik.R;
import com.evmeno.dijiboxtrafik.database.BasarTrafikDB;
import com.evmeno.dijiboxtrafik.database.Database;
import com.evmeno.dijiboxtrafik.myneeds.ChangeLanguage;
import com.evmeno.dijiboxtrafik.myneeds.MyDialogs;
import com.evmeno.dijiboxtrafik.myneeds.MyTypeface;
import com.evmeno.dijiboxtrafik.myneeds.MyWakeLock;

import java.io.File;

public class ScreenSettings extends Activity {
	Parameters _app;
	MyWakeLock _myWakeLock;
	
	Activity activity;
	
	/**
	 * Same preference file name as the language and layer-warning screens, so all three read and
	 * write one store.
	 */
	SharedPreferences _sharedPreferences;
	/**
	 * One editor is made per instance and reused by every toggle, and each toggle commits right
	 * after its put.
	 */
	SharedPreferences.Editor _editor;
	
	// Menu
	public static TextView _screenSettingsHeaderTextView;
	/**
	 * These view references are static, so each onCreate overwrites them with the views of the
	 * newest instance, and the class keeps holding them after that instance finishes.
	 */
	public static TextView _titleLayersTextView;
	public static TextView _titleFavouritesTextView;
	public static TextView _titlePerformanceTextView;
	public static TextView _titleWarningsTextView;
	public static TextView _titleScreenTextView;
	public static TextView _titleRecordTextView;
	public static TextView _titleLanguageTextView;
	public static TextView _titleLegalNoticesTextView;
	public static TextView _titleTutorialTextView;
	public static TextView _titleClearSearchHistory;
	public static TextView _titleAdvertisingTextView;
	
	public static TextView _languageValueTextView;
	
	public static CheckBox _favouriteCheckBox;
	public static CheckBox _recordCheckBox;
	public static CheckBox _advertisingCheckBox;
	
	// Buttons
	LinearLayout _settingRecordButton;
	LinearLayout _settingScreenButton;
	
	public static TextView _personalizationSettingsTextView;
	public static TextView _usageDataTextView;
	public static TextView _trafficPointsWarningsTextView;
	public static TextView _applicationPerformanceTextView;
	public static TextView _screenDarkeningTextView;
	public static TextView _trafficLayerAndWarningPoints;
	public static TextView _favouritePointsTextView;
	public static TextView _advertisingDescriptionTextView;
	public static TextView _titlePersonalizationTextView;
	
	LinearLayout _settingCacheButton;
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.screen_settings);
			
		_app = (Parameters) getApplication();
		_myWakeLock = new MyWakeLock(this);
		
		activity = ScreenMap._thisActivity;
		
		_sharedPreferences = getSharedPreferences("SharedPreferencesApplicationSettings", MODE_PRIVATE);
		_editor = _sharedPreferences.edit();
		
		// Views must be looked up before the long-click listeners are attached, because those
		// listeners go on the buttons found in createViews.
		createViews();
		
		ChangeLanguage.createNotUseViewsForScreenSettings(this);
		
		setViewsLongClickListener();
	}
	
	@Override
	protected void onResume() {
		// Refreshing here, not only in onCreate, makes the language label and checkboxes reflect
		// changes made while a sub-screen was on top. For example, picking English in the language
		// screen shows the English name on return.
		setViews();
		super.onResume();
	}

	/**
	 * Finds every view this screen touches. Only the title labels get the custom typeface; the
	 * personalization labels, language value label and checkboxes keep the layout's font.
	 */
	private void createViews() {
		MyTypeface _myTypeFace = new MyTypeface(this);
		
		_titleLayersTextView = (TextView) findViewById(R.id.title_layers_textview);
		_titleLayersTextView.setTypeface(_myTypeFace.MyriadPro_Regular());
		
		_titleFavouritesTextView = (TextView) findViewById(R.id.title_favourites_textview);
		_titleFavouritesTextView.setTypeface(_myTypeFace.MyriadPro_Regular());
		
		_titlePerformanceTextView = (TextView) findViewById(R.id.title_performance_textview);
		_titlePerformanceTextView.setTypeface(_myTypeFace.MyriadPro_Regular());
		
		_titleWarningsTextView = (TextView) findViewById(R.id.title_warnings_textview);
		_titleWarningsTextView.setTypeface(_myTypeFace.MyriadPro_Regular());
		
		_titleScreenTextView = (TextView) findViewById(R.id.title_screen_textview);
		_titleScreenTextView.setTypeface(_myTypeFace.MyriadPro_Regular());
		
		_titleRecordTextView = (TextView) findViewById(R.id.title_record_textview);
		_titleRecordTextView.setTypeface(_myTypeFace.MyriadPro_Regular());
		
		_titleLanguageTextView = (TextView) findViewById(R.id.title_language_textview);
		_titleLanguageTextView.setTypeface(_myTypeFace.MyriadPro_Regular());
		
		_titleLegalNoticesTextView = (TextView) findViewById(R.id.title_legal_notices_textview);
		_titleLegalNoticesTextView.setTypeface(_myTypeFace.MyriadPro_Regular());
		
		_titleTutorialTextView = (TextView) findViewById(R.id.title_tutorial_textview);
		_titleTutorialTextView.setTypeface(_myTypeFace.MyriadPro_Regular());
		
		_titleClearSearchHistory = (TextView) findViewById(R.id.title_clear_history_textview);
		_titleClearSearchHistory.setTypeface(_myTypeFace.MyriadPro_Regular());
		
		_titleAdvertisingTextView = (TextView) findViewById(R.id.title_advertising_textview);
		_titleAdvertisingTextView.setTypeface(_myTypeFace.MyriadPro_Regular());
		
		_titlePersonalizationTextView = (TextView) findViewById(R.id.title_personalization_textview);
		_personalizationSettingsTextView = (TextView) findViewById(R.id.personalization_settings_textview);
		
		_languageValueTextView = (TextView) findViewById(R.id.language_value_textview);
		
		_favouriteCheckBox = (CheckBox) findViewById(R.id.favourites_checkbox);
		
		_recordCheckBox = (CheckBox) findViewById(R.id.record_checkbox);
		
		_advertisingCheckBox = (CheckBox) findViewById(R.id.advertising_checkbox);
		
		_settingRecordButton = (LinearLayout) findViewById(R.id.setting_record_button);
		_settingScreenButton = (LinearLayout) findViewById(R.id.setting_screen_button);
		
		_settingCacheButton = (LinearLayout) findViewById(R.id.setting_cache_button);
	}
	
	/**
	 * Defaults apply when a key was never written: Turkish language, favourites shown, recording
	 * off, advertising shown. Another reader of these keys sees the same value only if it passes
	 * the same defaults.
	 */
	private void setViews() {
		_languageValueTextView.setText(getLanguageName(_sharedPreferences.getString("SelectedLanguage", "tr")));
		_favouriteCheckBox.setChecked(_sharedPreferences.getBoolean("IsShowFavourites", true));
		_recordCheckBox.setChecked(_sharedPreferences.getBoolean("IsRecord", false));
		_advertisingCheckBox.setChecked(_sharedPreferences.getBoolean("IsShowAdvertising", true));
	}
	
	/**
	 * A long press on the record or screen row opens a help dialog with that row's name,
	 * description and icon. Returning true consumes the press, so the row's normal tap handler
	 * does not also run.
	 */
	private void setViewsLongClickListener() {
		_settingRecordButton.setOnLongClickListener(new View.OnLongClickListener() {
			@Override
			public boolean onLongClick(View v) {
				MyDialogs.showViewDialog(ScreenSettings.this, getString(R.string.setting_record_button_name), 
						getString(R.string.setting_record_button_desc),
						getResources().getDrawable(R.drawable.record_icon)).show();
				
				return true;
			}
		});
		_settingScreenButton.setOnLongClickListener(new View.OnLongClickListener() {
			@Override
			public boolean onLongClick(View v) {
				MyDialogs.showViewDialog(ScreenSettings.this, getString(R.string.setting_screen_button_name), 
						getString(R.string.setting_screen_button_desc),
						getResources().getDrawable(R.drawable.phone_icon)).show();
				
				return true;
			}
		});
	}
	
	// GERI BUTONU
	public void backButton(View view) {
		finish();
					
	}
	
	// Menu Buttons
	public void settingLayersButton(View view) {
		Intent screenSettingsLayersIntent = new Intent(ScreenSettings.this, ScreenSettingsLayers.class);
		startActivity(screenSettingsLayersIntent);
	}
	
	/**
	 * Flips the checkbox first and then stores its new state, so the saved value matches what is
	 * shown. commit writes synchronously before returning.
	 */
	public void settingFavouriteButton(View view) {
		_favouriteCheckBox.setChecked(!_favouriteCheckBox.isChecked());
		_editor.putBoolean("IsShowFavourites", _favouriteCheckBox.isChecked());
		_editor.commit();
	}
	
	public void settingPerformanceButton(View view) {
		Intent screenSettingsPerformanceIntent = new Intent(ScreenSettings.this, ScreenSettingsPerformance.class);
		startActivity(screenSettingsPerformanceIntent);
	}
	
	public void settingWarningsButton(View view) {
		Intent screenSettingsWarningsIntent = new Intent(ScreenSettings.this, ScreenSettingsWarnings.class);
		startActivity(screenSettingsWarningsIntent);
	}
	
	public void settingScreenButton(View view) {
		Intent screenSettingsRouteIntent = new Intent(ScreenSettings.this, ScreenSettingsRoute.class);
		startActivity(screenSettingsRouteIntent);
	}
	
	public void settingPersonalizationButton(View view) {
		startActivity(new Intent(ScreenSettings.this, ScreenSettingsPersonalization.class));
	}
	
	/**
	 * Same flip-then-commit pattern as the favourites toggle, applied to the recording flag, whose
	 * default is off.
	 */
	public void settingRecordButton(View view) {
		_recordCheckBox.setChecked(!_recordCheckBox.isChecked());
		_editor.putBoolean("IsRecord", _recordCheckBox.isChecked());
		_editor.commit();
	}
	
	/**
	 * Advertising defaults to on, so the first tap on a fresh install stores false.
	 */
	public void settingAdvertisingButton(View view) {
		_advertisingCheckBox.setChecked(!_advertisingCheckBox.isChecked());
		_editor.putBoolean("IsShowAdvertising", _advertisingCheckBox.isChecked());
		_editor.commit();
	}
	
	public void settingLanguageButton(View view) {
		Intent screenSettingsLanguageIntent = new Intent(ScreenSettings.this, ScreenSettingsLanguage.class);
		startActivity(screenSettingsLanguageIntent);
	}
	
	/**
	 * Asks for confirmation first. Nothing is cleared unless the dialog's clear button is pressed.
	 */
	public void settingClearHistoryButton(View view) {
		clearHistoryDialog().show();
	}
	
	public void settingLegalNoticesButton(View view) {
		Intent screenLegalNoticesIntent = new Intent(ScreenSettings.this, ScreenLegalNotices.class);
		startActivity(screenLegalNoticesIntent);
	}
	
	public void settingTutorialButton(View view) {
		Intent screenTutorialIntent = new Intent(ScreenSettings.this, ScreenTutorial.class);
		startActivity(screenTutorialIntent);
	}
	
	// Deletes the tile cache database on external storage
	public void settingCacheButton(View view) {
		// The path is built from the external storage root plus a fixed file name.
		String cacheFile = Environment.getExternalStorageDirectory() + "/basartilecache.db";
		try {
	        File cachedData = new File(cacheFile);
	        // A file that was already missing counts as cleared, because the success toast shows
	        // when delete succeeds or when the file no longer exists. Only a file that remains
	        // after the delete attempt triggers the failure toast.
	        if (cachedData.delete() || !cachedData.exists())
	        	Toast.makeText(getApplicationContext(), "Ön bellek temizlendi", Toast.LENGTH_SHORT).show();
	        else
	        	Toast.makeText(getApplicationContext(), "Ön bellek temizlenemedi", Toast.LENGTH_SHORT).show();
			
	    } 
	    catch (Exception e) { 
	        // An exception is only printed, so the user then sees neither toast.
	        e.printStackTrace(); 
	    }
	}
	
	/**
	 * Maps a stored language code to its display name from resources. "tr" gives the Turkish name,
	 * "en" the English one, and any other code gives an empty label.
	 */
	private String getLanguageName(String langId) {
		if (langId.equals("tr")) {
			return getResources().getString(R.string.turkish);
		}
		else if (langId.equals("en")) {
			return getResources().getString(R.string.english);
		}
				
		return "";
	}
	
	/**
	 * Builds a fresh dialog with no title from the two-button layout on each call. button1 only
	 * dismisses; button2 clears the stored search history, shows a toast and then dismisses.
	 */
	private Dialog clearHistoryDialog() {
		final Dialog dialog = new Dialog(this);
		dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
		dialog.setContentView(R.layout.dialog_2);
		
		TextView _headerTextView = (TextView) dialog.findViewById(R.id.header_textview);
		TextView _descriptionTextView = (TextView) dialog.findViewById(R.id.description_textview);
		Button _closeButton = (Button) dialog.findViewById(R.id.button1);
		Button _okButton = (Button) dialog.findViewById(R.id.button2);
		
		_headerTextView.setText("Başar Trafik");
		_descriptionTextView.setText("Arama geçmişini temizlemek istiyor musunuz?");
		_closeButton.setText(R.string.close);
		_okButton.setText(R.string.clear);
		
		_closeButton.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				dialog.dismiss();
			}
		});
		_okButton.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				// A new database helper is created on each press and passed straight to the clear
				// call.
				Database.clearSearchHistory(new BasarTrafikDB(ScreenSettings.this));
				Toast.makeText(ScreenSettings.this, "Arama geçmişi temizlendi.", Toast.LENGTH_SHORT).show();
				dialog.dismiss();
			}
		});
		
		return dialog;
	}
	
}
