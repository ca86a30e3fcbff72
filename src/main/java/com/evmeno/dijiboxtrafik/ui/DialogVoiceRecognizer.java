/*
 * Activity that only shows the speech recognition dialog layout and adds no behaviour of its own.
 */
package com.evmeno.dijiboxtrafik.ui;

import android.app.Activity;
import android.os.Bundle;

import com.evmeno.dijiboxtrafik.R;

public class DialogVoiceRecognizer extends Activity {
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.dialog_speech_recognize);
	}
}
