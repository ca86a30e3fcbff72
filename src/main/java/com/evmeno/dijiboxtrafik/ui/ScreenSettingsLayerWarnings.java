/*
 * Settings screen with eight on/off warning categories, each shown as a checkbox in a tappable
 * row. onCreate opens the shared settings file, finds the views and sets each checkbox from its
 * "IsWarn..." key, treating a missing key as on. Each row handler flips its checkbox and commits
 * the new value at once, so the stored flags follow every tap and nothing needs saving on exit.
 */
package com.evmeno.dijiboxtrafik.ui;

import android.app.Activity;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.view.View;
import android.widget.CheckBox;
import android.widget.TextView;

import com.evmeno.dijiboxtrafik.R;
import com.evmeno.dijiboxtrafik.myneeds.MyTypeface;

public class ScreenSettingsLayerWarnings extends Activity {
	SharedPreferences _sharedPreferences;
	SharedPreferences.Editor _editor;
	
	TextView _titleStationaryRadarTextView;
	TextView _titleMobileRadarTextView;
	TextView _titleEdsCameraTextView;
	TextView _titleAccidentTextView;
	TextView _titleRoadWorkTextView;
	TextView _titleDefectiveVehicleTextView;
	TextView _titleNaturalEventsTextView;
	TextView _titleSchoolTextView;
	
	CheckBox _stationaryRadarCheckBox;
	CheckBox _mobileRadarCheckBox;
	CheckBox _edsCameraCheckBox;
	CheckBox _accidentCheckBox;
	CheckBox _roadWorkCheckBox;
	CheckBox _defectiveVehicleCheckBox;
	CheckBox _naturalEventsCheckBox;
	CheckBox _schoolCheckBox;
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.screen_settings_layer_warnings);
			
		// Same preference file that the main settings and language screens use, so these flags sit
		// beside the other app settings.
		_sharedPreferences = getSharedPreferences("SharedPreferencesApplicationSettings", MODE_PRIVATE);
		_editor = _sharedPreferences.edit();
		
		createViews();
		
		setViews();
	}
	
	/**
	 * Only the eight title labels receive the custom typeface; the checkboxes are looked up but
	 * keep the layout's font.
	 */
	private void createViews() {
		MyTypeface _myTypeface = new MyTypeface(this);
		
		_titleStationaryRadarTextView = (TextView) findViewById(R.id.title_stationary_radar_textview);
		_titleStationaryRadarTextView.setTypeface(_myTypeface.MyriadPro_Regular());
		_titleMobileRadarTextView = (TextView) findViewById(R.id.title_mobile_radar_textview);
		_titleMobileRadarTextView.setTypeface(_myTypeface.MyriadPro_Regular());
		_titleEdsCameraTextView = (TextView) findViewById(R.id.title_eds_camera_textview);
		_titleEdsCameraTextView.setTypeface(_myTypeface.MyriadPro_Regular());
		_titleAccidentTextView = (TextView) findViewById(R.id.title_accident_textview);
		_titleAccidentTextView.setTypeface(_myTypeface.MyriadPro_Regular());
		_titleRoadWorkTextView = (TextView) findViewById(R.id.title_road_work_textview);
		_titleRoadWorkTextView.setTypeface(_myTypeface.MyriadPro_Regular());
		_titleDefectiveVehicleTextView = (TextView) findViewById(R.id.title_defective_vehicle_textview);
		_titleDefectiveVehicleTextView.setTypeface(_myTypeface.MyriadPro_Regular());
		_titleNaturalEventsTextView = (TextView) findViewById(R.id.title_natural_events_textview);
		_titleNaturalEventsTextView.setTypeface(_myTypeface.MyriadPro_Regular());
		_titleSchoolTextView = (TextView) findViewById(R.id.title_school_textview);
		_titleSchoolTextView.setTypeface(_myTypeface.MyriadPro_Regular());
		
		_stationaryRadarCheckBox = (CheckBox) findViewById(R.id.stationary_radar_check_box);
		_mobileRadarCheckBox = (CheckBox) findViewById(R.id.mobile_radar_check_box);
		_edsCameraCheckBox = (CheckBox) findViewById(R.id.eds_camera_check_box);
		_accidentCheckBox = (CheckBox) findViewById(R.id.accident_check_box);
		_roadWorkCheckBox = (CheckBox) findViewById(R.id.road_work_check_box);
		_defectiveVehicleCheckBox = (CheckBox) findViewById(R.id.defective_vehicle_check_box);
		_naturalEventsCheckBox = (CheckBox) findViewById(R.id.natural_events_check_box);
		_schoolCheckBox = (CheckBox) findViewById(R.id.school_check_box);
	}
	
	/**
	 * Every warning key defaults to true, so on a fresh install all eight boxes start checked. The
	 * stored state is read only here from onCreate, not again on resume.
	 */
	private void setViews() {
		_stationaryRadarCheckBox.setChecked(_sharedPreferences.getBoolean("IsWarnStationaryRadar", true));
		_mobileRadarCheckBox.setChecked(_sharedPreferences.getBoolean("IsWarnMobileRadar", true));
		_edsCameraCheckBox.setChecked(_sharedPreferences.getBoolean("IsWarnEdsCamera", true));
		_accidentCheckBox.setChecked(_sharedPreferences.getBoolean("IsWarnAccident", true));
		_roadWorkCheckBox.setChecked(_sharedPreferences.getBoolean("IsWarnRoadWork", true));
		_defectiveVehicleCheckBox.setChecked(_sharedPreferences.getBoolean("IsWarnDefectiveVehicle", true));
		_naturalEventsCheckBox.setChecked(_sharedPreferences.getBoolean("IsWarnNaturalEvents", true));
		_schoolCheckBox.setChecked(_sharedPreferences.getBoolean("IsWarnSchool", true));
	}
	
	// GERI BUTONU
	public void backButton(View view) {
		// Nothing is left to save here, because every toggle has already committed its value.
		finish();
	}
	
	/**
	 * Pattern shared by all eight handlers: invert the box, then store its new state under its key
	 * and commit. For example, a checked stationary-radar box becomes unchecked and
	 * IsWarnStationaryRadar is written as false.
	 */
	public void stationaryRadarButton(View view) {
		_stationaryRadarCheckBox.setChecked(!_stationaryRadarCheckBox.isChecked());
		_editor.putBoolean("IsWarnStationaryRadar", _stationaryRadarCheckBox.isChecked());
		_editor.commit();
	}
	
	public void mobileRadarButton(View view) {
		_mobileRadarCheckBox.setChecked(!_mobileRadarCheckBox.isChecked());
		_editor.putBoolean("IsWarnMobileRadar", _mobileRadarCheckBox.isChecked());
		_editor.commit();
	}
	
	/**
	 * The key name must match the one read in setViews, or the box would show the default true
	 * after a restart.
	 */
	public void edsCameraButton(View view) {
		_edsCameraCheckBox.setChecked(!_edsCameraCheckBox.isChecked());
		_editor.putBoolean("IsWarnEdsCamera", _edsCameraCheckBox.isChecked());
		_editor.commit();
	}
	
	public void accidentButton(View view) {
		_accidentCheckBox.setChecked(!_accidentCheckBox.isChecked());
		_editor.putBoolean("IsWarnAccident", _accidentCheckBox.isChecked());
		_editor.commit();
	}
	
	public void roadWorkButton(View view) {
		_roadWorkCheckBox.setChecked(!_roadWorkCheckBox.isChecked());
		_editor.putBoolean("IsWarnRoadWork", _roadWorkCheckBox.isChecked());
		_editor.commit();
	}
	
	/**
	 * Each key is written only by its own handler, so tapping one row leaves the other seven flags
	 * untouched.
	 */
	public void defectiveVehicleButton(View view) {
		_defectiveVehicleCheckBox.setChecked(!_defectiveVehicleCheckBox.isChecked());
		_editor.putBoolean("IsWarnDefectiveVehicle", _defectiveVehicleCheckBox.isChecked());
		_editor.commit();
	}
	
	public void naturalEventsButton(View view) {
		_naturalEventsCheckBox.setChecked(!_naturalEventsCheckBox.isChecked());
		_editor.putBoolean("IsWarnNaturalEvents", _naturalEventsCheckBox.isChecked());
		_editor.commit();
	}
	
	/**
	 * commit returns only after the write, so code that reads IsWarnSchool after this handler sees
	 * the new value.
	 */
	public void schoolButton(View view) {
		_schoolCheckBox.setChecked(!_schoolCheckBox.isChecked());
		_editor.putBoolean("IsWarnSchool", _schoolCheckBox.isChecked());
		_editor.commit();
	}
}
