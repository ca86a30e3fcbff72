/*
 * Shows the agreement text and returns the user's choice to the caller in the boolean AGREE_RESULT
 * extra: true from the accept button, false on Back.
 */
package com.evmeno.dijiboxtrafik.ui;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Typeface;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import com.evmeno.dijiboxtrafik.R;
import com.evmeno.dijiboxtrafik.file.ReadFile;

public class ScreenUserAgreement extends Activity{

	private static final String ASSETS_PATH = "fonts/";
	Typeface _typefaceMyriadCond;
	Button _acceptButton;
	TextView _agreementTextview, _headerTextview;
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.screen_user_agreement);
		
		_acceptButton = (Button) findViewById(R.id.accept_button);
		_agreementTextview = (TextView) findViewById(R.id.agreement_textview);
		_headerTextview = (TextView) findViewById(R.id.header_textview);
		
		_typefaceMyriadCond = Typeface.createFromAsset(getAssets(), ASSETS_PATH+"MyriadPro-Cond.otf");
		_headerTextview.setTypeface(_typefaceMyriadCond);
		_acceptButton.setTypeface(_typefaceMyriadCond);
		
		// The text comes from one fixed raw resource, so this screen shows the same file whatever
		// language is selected.
		_agreementTextview.setText(ReadFile.readFile(this, R.raw.trafik_eula_tr));
	}
	
	@Override
	public void onBackPressed() {
	
		Intent _intent = new Intent();
		_intent.putExtra("AGREE_RESULT", false);
		// Both ways out pass 2002 as the result code; the caller checks only the request code and
		// the extra.
		setResult(2002, _intent);
		finish();
	}
	
	public void acceptButton(View view){
		
		Intent _intent = new Intent();
		_intent.putExtra("AGREE_RESULT", true);
		setResult(2002, _intent);
		finish();
	}
}
