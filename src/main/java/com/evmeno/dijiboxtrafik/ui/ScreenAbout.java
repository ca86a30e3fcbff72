/*
 * About screen that sets a custom typeface on two text views and fills the version line from the
 * installed package's version name. createViews must run before setViews, because setViews writes
 * into the views that createViews looks up. The back button handler just closes the activity.
 */
package com.evmeno.dijiboxtrafik.ui;

import android.app.Activity;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import com.evmeno.dijiboxtrafik.R;
import com.evmeno.dijiboxtrafik.myneeds.MyTypeface;

public class ScreenAbout extends Activity {
	
	MyTypeface _myTypeface;
	
	TextView _applicationNameTextView;
	TextView _versionNameTextView;
	TextView _copyrightTextView;
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.screen_about);
		
		createViews();
		setViews();
	}
	
	private void createViews() {
		
		_myTypeface = new MyTypeface(this);
		
		_applicationNameTextView = (TextView) findViewById(R.id.application_name_textview);
		_applicationNameTextView.setTypeface(_myTypeface.MyriadPro_SemiBoldCond());
		
		_versionNameTextView = (TextView) findViewById(R.id.version_name_textview);
		_versionNameTextView.setTypeface(_myTypeface.MyriadPro_SemiBoldCond());
		
		_copyrightTextView = (TextView) findViewById(R.id.copyright_textview);
	}
	
	private void setViews() {
		
		// If the package lookup fails, the name stays empty and the line shows only the version
		// label followed by a space.
		String nowVersionName = "";
		int version = 0;
		try {
			nowVersionName = getPackageManager().getPackageInfo(getPackageName(), 0).versionName;
			version = getPackageManager().getPackageInfo(getPackageName(), 0).versionCode;
		} catch (PackageManager.NameNotFoundException e) {
			e.printStackTrace();
		}
		
		_versionNameTextView.setText(getResources().getString(R.string.version) + " " +
									 nowVersionName );
	}
	
	public void backButton(View view) {
		finish();
	}
}
