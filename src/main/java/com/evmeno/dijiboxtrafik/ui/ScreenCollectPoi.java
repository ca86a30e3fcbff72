/*
 * Lets the user save a map point as a favourite. The coordinates and address arrive as intent
 * extras, and the user adds a name and a description. A confirmation dialog shows all of this
 * before ServiceAddFavourite is started. The service gets the reply action through an ACTION
 * extra, and the receiver, registered for the screen's lifetime, shows a toast when that action
 * comes back.
 */
package com.evmeno.dijiboxtrafik.ui;

import android.app.Activity;
import android.app.Dialog;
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

import com.evmeno.dijiboxtrafik.Parameters;
import com.evmeno.dijiboxtrafik.R;
import com.evmeno.dijiboxtrafik.myneeds.MyTypeface;
import com.evmeno.dijiboxtrafik.services.ServiceAddFavourite;
import com.evmeno.dijiboxtrafik.utils.Constants;

public class ScreenCollectPoi extends Activity {

	Parameters _app;
	
	MyTypeface _myTypeface;
	
	TextView _titleNameTextView;
	TextView _titleDescriptionTextView;
	TextView _coordinateTextView;
	TextView _addressTextView;
	EditText _nameEditText;
	EditText _descriptionEditText;
	
	/**
	 * Coordinates are kept as strings, exactly as received, and are passed on to the service
	 * without parsing.
	 */
	String _selectLongitude;
	String _selectLatitude;
	String _selectAddress;
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.screen_collect_poi);
		
		_app = (Parameters) getApplication();
		
		createViews();
		setViews();
		
		registerReceiver(_broadcastReceiver, Constants.INTENT_FILTER_SCREEN_COLLECT_POI);
	}
	
	@Override
	protected void onDestroy() {
		unregisterReceiver(_broadcastReceiver);
		super.onDestroy();
	}
	
	BroadcastReceiver _broadcastReceiver = new BroadcastReceiver() {
		
		@Override
		public void onReceive(Context context, Intent intent) {
			
			// Any reply with this action is treated as success, and the screen stays open after
			// the toast.
			if(intent.getAction().equals("ACTION_SERVICE_ADD_FAVOURITE_COLLECT_POI")) {
				
				Toast.makeText(ScreenCollectPoi.this, "Add favourite success!", Toast.LENGTH_SHORT).show();
			}
		}
	};
	
	private void createViews() {
		
		_myTypeface = new MyTypeface(this);
		
		_titleNameTextView = (TextView) findViewById(R.id.title_name_textview);
		_titleNameTextView.setTypeface(_myTypeface.MyriadPro_Cond());
		
		_titleDescriptionTextView = (TextView) findViewById(R.id.title_description_textview);
		_titleDescriptionTextView.setTypeface(_myTypeface.MyriadPro_Cond());
		
		_coordinateTextView = (TextView) findViewById(R.id.coordinate_textview);
		_addressTextView = (TextView) findViewById(R.id.address_textview);
		_nameEditText = (EditText) findViewById(R.id.name_edittext);
		_descriptionEditText = (EditText) findViewById(R.id.description_edittext);
	}
	
	private void setViews() {
		
		// Absent extras come back null, and string concatenation then shows the text null in the
		// coordinate line.
		_selectLongitude = getIntent().getStringExtra("LONGITUDE");
		_selectLatitude = getIntent().getStringExtra("LATITUDE");
		_selectAddress = getIntent().getStringExtra("ADDRESS");
		
		// Latitude is shown first: latitude 41.0 and longitude 29.0 display as "41.0, 29.0".
		_coordinateTextView.setText(_selectLatitude + ", " + _selectLongitude);
		_addressTextView.setText(_selectAddress);
	}
	
	public void sendButton(View view) {
		
		// An empty name or description is not checked here and goes straight into the confirmation
		// dialog.
		String name = _nameEditText.getText().toString();
		String description = _descriptionEditText.getText().toString();
		
		addFavouriteDialog(name, description, _selectLongitude, _selectLatitude).show();
	}
	
	public void backButton(View view) {
		
		onBackPressed();
	}
	
	private void callAddFavouriteService(String favouriteName, String longitude, String latitude, String description) {
		
		Intent intent = new Intent(this, ServiceAddFavourite.class);
		// The reply action travels as an extra, not as the intent's own action, and it matches the
		// action this screen's receiver listens for.
		intent.putExtra("ACTION", "ACTION_SERVICE_ADD_FAVOURITE_COLLECT_POI");
		intent.putExtra("USER_ID", _app.get_userObject().get_id());
		intent.putExtra("FAVOURITE_NAME", favouriteName);
		intent.putExtra("LONGITUDE", longitude);
		intent.putExtra("LATITUDE", latitude);
		intent.putExtra("DESCRIPTION", description);
		startService(intent);
	}
	
	/**
	 * Builds the dialog but does not show it; the caller calls show. The parameters are final
	 * because the click listeners capture them.
	 */
	private Dialog addFavouriteDialog(final String name, final String description, final String longitude, final String latitude) {
		
		final Dialog dialog = new Dialog(this);
		dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
		dialog.setContentView(R.layout.dialog_2);
		
		TextView _headerTextView = (TextView) dialog.findViewById(R.id.header_textview);
		TextView _descriptionTextView = (TextView) dialog.findViewById(R.id.description_textview);
		Button _updateButton = (Button) dialog.findViewById(R.id.button1); 
		Button _approveButton = (Button) dialog.findViewById(R.id.button2); 
		
		// The body reads coordinates, then name, then description, each block followed by a blank
		// line.
		String _coordinat = latitude + ", " + longitude + "\n\n";
		String _name = name + "\n\n";
		
		_headerTextView.setText(R.string.approve);
		_descriptionTextView.setText(_coordinat + _name + description);
		_updateButton.setText(R.string.update);
		_approveButton.setText(R.string.approve);
		
		// The update button only closes the dialog, which returns the user to the form to edit the
		// fields.
		_updateButton.setOnClickListener(new View.OnClickListener() {
			
			@Override
			public void onClick(View v) {
				
				dialog.dismiss();
			}
		});
		
		_approveButton.setOnClickListener(new View.OnClickListener() {
			
			@Override
			public void onClick(View v) {
				
				// The argument order differs from this method's own: longitude comes before
				// latitude, and description comes last.
				dialog.dismiss();
				callAddFavouriteService(name, longitude, latitude, description);
			}
		});
		
		return dialog;
	}
}
