/*
 * Collects a name, an e-mail address and a message and sends them as feedback through a background
 * service. Pressing send checks that all three fields are filled, shows a progress dialog and
 * starts the service. The service's broadcast arrives at a receiver registered in onCreate and
 * unregistered in onDestroy; it closes the dialog and shows either a thank-you dialog or a failure
 * toast.
 */
package com.evmeno.dijiboxtrafik.ui;

import android.app.Activity;
import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import com.evmeno.dijiboxtrafik.R;
import com.evmeno.dijiboxtrafik.myneeds.MyTypeface;
import com.evmeno.dijiboxtrafik.services.ServiceFeedback;
import com.evmeno.dijiboxtrafik.utils.Constants;
import com.evmeno.dijiboxtrafik.utils.MyProgressDialog;
import com.evmeno.dijiboxtrafik.utils.MyProgressDialog.DialogType;

public class ScreenFeedback extends Activity {

	MyTypeface _myTypeface;
	TextView _titleNameSurnameTextView, _titleEmailTextView, _titleDescriptionTextView;
	EditText _nameSurnameEditText, _emailEditText, _descriptionEditText;
	Button _sendButton;
	
	/**
	 * Created on first use and reused for later sends.
	 */
	ProgressDialog _progressDialog;
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.screen_feedback);
		
		createViews();
		
		// Registered before any send can happen, so the service's reply has a receiver; onDestroy
		// removes it.
		registerReceiver(_broadcastReceiver, Constants.INTENT_FILTER_SCREEN_FEEDBACK);
		
	}
	
	@Override
	protected void onDestroy() {
		unregisterReceiver(_broadcastReceiver);
		super.onDestroy();
	}
	
	private void createViews(){
		_myTypeface = new MyTypeface(this);
		
		_titleNameSurnameTextView = (TextView) findViewById(R.id.title_name_surname_textview);
		_titleNameSurnameTextView.setTypeface(_myTypeface.MyriadPro_Cond());
		_titleEmailTextView = (TextView) findViewById(R.id.title_e_mail_textview);
		_titleEmailTextView.setTypeface(_myTypeface.MyriadPro_Cond());
		_titleDescriptionTextView = (TextView) findViewById(R.id.title_description_textview);
		_titleDescriptionTextView.setTypeface(_myTypeface.MyriadPro_Cond());
		
		_nameSurnameEditText = (EditText) findViewById(R.id.name_surname_edittext);
		_emailEditText = (EditText) findViewById(R.id.e_mail_edittext);
		_descriptionEditText = (EditText) findViewById(R.id.description_edittext);
		
		_sendButton = (Button) findViewById(R.id.send_button);
		_sendButton.setTypeface(_myTypeface.MyriadPro_Cond());
	}
	
	public void backButton(View v){
		finish();
	}
	
	public void sendButton(View v){
		String _userID = "";
		String _nameSurname = _nameSurnameEditText.getText().toString();
		String _email = _emailEditText.getText().toString();
		String _description = _descriptionEditText.getText().toString();
		
		// If any field is empty, a toast is shown and the service is not started.
		if (_email.equals("") || _description.equals("") || _nameSurname.equals("")){
			Toast.makeText(ScreenFeedback.this, "Lütfen tüm alanları doldurunuz.", Toast.LENGTH_SHORT).show();
			return;
		}
		
		callFeedbackService(_userID, _nameSurname, _email, _description);
		
	}
	
	/**
	 * The three values travel as intent extras; the progress dialog shown first stays open until
	 * the receiver dismisses it.
	 */
	private void callFeedbackService(String _userID, String _nameSurname, String _email, String _description){
		showProgressDialog(DialogType.SEND_MESSAGE);
		Intent _serviceFeedback = new Intent(ScreenFeedback.this, ServiceFeedback.class);
		_serviceFeedback.putExtra("NAME_SURNAME", _nameSurname);
		_serviceFeedback.putExtra("E_MAIL", _email);
		_serviceFeedback.putExtra("DESCRIPTION", _description);
		
		startService(_serviceFeedback);
	}
	
	/**
	 * Builds a new thank-you dialog on each call; its OK button only closes it.
	 */
	public Dialog successfullyDialog(){
		
		final Dialog dialog = new Dialog(this);
		dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
		dialog.setContentView(R.layout.dialog_1);

		TextView _headerTextView = (TextView) dialog
				.findViewById(R.id.header_textview);
		TextView _descriptionTextView = (TextView) dialog
				.findViewById(R.id.description_textview);
		Button _okButton = (Button) dialog.findViewById(R.id.button1);
		
		MyTypeface _myTypeface = new MyTypeface(this);

		_headerTextView.setText(R.string.thanks);
		_descriptionTextView.setText(R.string.your_message_was_successfully_transmitted);
		_okButton.setText(R.string.ok);
		_okButton.setTypeface(_myTypeface.MyriadPro_Regular());

		_okButton.setOnClickListener(new View.OnClickListener() {
			public void onClick(View v) {
				dialog.dismiss();
			}
		});
		return dialog;
	}
	
	/**
	 * Creates the dialog once and afterwards only swaps its message, calling show only when it is
	 * hidden.
	 */
	private void showProgressDialog(DialogType _type){
		if (_progressDialog == null){
			new MyProgressDialog(this);
			_progressDialog = MyProgressDialog.create(_type);
		}
		else
			_progressDialog.setMessage(MyProgressDialog.getMessage(_type));
		
		if (!_progressDialog.isShowing())
			_progressDialog.show();
	}
	
	private void dismissProgressDialog(){
		if (_progressDialog != null)
			if (_progressDialog.isShowing())
				_progressDialog.dismiss();
	}
	
	BroadcastReceiver _broadcastReceiver = new BroadcastReceiver(){
		@Override
		public void onReceive(Context context, Intent intent) {
			// Closed before the action check, so any broadcast that reaches this receiver ends the
			// wait.
			dismissProgressDialog();
			
			if (intent.getAction().equals("ACTION_SERVICE_FEEDBACK")){
				String _result = intent.getStringExtra("RESULT");
				// Only a RESULT of exactly OK counts as success; a missing extra is checked for
				// null first and, like any other value, leads to the failure toast.
				if (_result != null && _result.equals("OK"))
					successfullyDialog().show();
				else 
					Toast.makeText(ScreenFeedback.this, "Mesajınız gönderilemedi! Lütfen tekrar deneyiniz..", Toast.LENGTH_SHORT).show();
			}
	    }
	};
}
