/*
 * Shows the logged-in user's favourite places in a list that a search box filters as the user
 * types, and offers actions for each item through a popup menu. The list and the filter both read
 * the favourites held on the application-wide user object, so a removal is applied there first and
 * the list is then rebuilt from it. Going to a favourite or showing it on the map ends the screen
 * with result code 2001, the chosen favourite and a TYPE extra for the caller. Removal is handed
 * to a background service, whose answer arrives through a broadcast receiver registered in
 * onCreate and unregistered in onDestroy.
 */
package com.evmeno.dijiboxtrafik.ui;

import android.app.Activity;
import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.AdapterView;
import android.widget.AdapterView.OnItemClickListener;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.ListView;
import android.widget.Toast;

import com.evmeno.dijiboxtrafik.Parameters;
import com.evmeno.dijiboxtrafik.R;
import com.evmeno.dijiboxtrafik.adapters.AdapterFavouriteList;
import com.evmeno.dijiboxtrafik.myneeds.BasarTrafik;
import com.evmeno.dijiboxtrafik.myneeds.MyOverlay;
import com.evmeno.dijiboxtrafik.myneeds.MyTypeface;
import com.evmeno.dijiboxtrafik.objects.FavouriteObject;
import com.evmeno.dijiboxtrafik.services.ServiceRemoveFavourites;
import com.evmeno.dijiboxtrafik.utils.Constants;
import com.evmeno.dijiboxtrafik.utils.MyProgressDialog;
import com.evmeno.dijiboxtrafik.utils.MyProgressDialog.DialogType;
import com.evmeno.dijiboxtrafik.utils.TouchListView;

import java.util.ArrayList;

import org.osmdroid.util.GeoPoint;
import org.osmdroid.views.overlay.ItemizedIconOverlay;
import org.osmdroid.views.overlay.OverlayItem;

public class ScreenFavouritesList extends Activity {

	MyTypeface _myTypeface;
	TouchListView _favouritesListView;
	private AdapterFavouriteList adapter;
	ProgressDialog _progressDialog;
	Parameters _app;
	EditText  searchFavourite;
	/**
	 * Holds the favourites that match the search text; while the search box is non-empty it backs
	 * the adapter, so clicked positions index into it rather than into the full list.
	 */
	ArrayList<FavouriteObject> filterFavArray = null ;
	
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.screen_favourite_list);
		
		// Must be set before createViews, which reads the favourite list from the user object.
		_app = (Parameters) getApplication();
		
		createViews();
		setListener();
		
		createList();
		
		hideKeyboard();                                        //klavyeeyi gizların...
	
		searchFavourite.addTextChangedListener(new TextWatcher() {
			
			
			@Override
			public void onTextChanged(CharSequence s, int start, int before, int count) {
				
			  // Rebuilds the filter from scratch on each keystroke: for favourites named Ev, Okul
			  // and Evren, typing eV keeps Ev and Evren, because each name is at least as long as
			  // the text and its lower-cased form contains ev, while Okul is dropped.
			  int textlength=searchFavourite.getText().length();
				
			  filterFavArray.clear();
			  
				// When no user is logged in or the list is null, the filter is left empty and the
				// adapter already shown is not replaced.
				if(_app.get_userObject().is_login()){
					if(_app.get_userObject().get_favouriteList() != null){
						for(int okan=0; okan<_app.get_userObject().get_favouriteList().size() ;okan++){
							
						   if(textlength<=_app.get_userObject().get_favouriteList().get(okan).get_name().length()){   //mekan ismi aranan metinden kısa değilse
					
				            if((_app.get_userObject().get_favouriteList().get(okan).get_name().toLowerCase().contains(searchFavourite.getText().toString().toLowerCase().trim())))
		    		           {
						        filterFavArray.add(_app.get_userObject().get_favouriteList().get(okan));
							   
						        }
						   }
						}
			      
				    // A new adapter is installed on every change; an empty search text matches
				    // every name, so clearing the box shows the full list again in its original
				    // order.
				    adapter = new AdapterFavouriteList(getApplicationContext(), R.layout.row_favourite_list, filterFavArray);
				    adapter.notifyDataSetChanged();
				    _favouritesListView.setAdapter(adapter);
				    setListener();
					}
				}
			}
			
			

			@Override
			public void beforeTextChanged(CharSequence s, int start, int count,
					int after) {
				
			}

			@Override
			public void afterTextChanged(Editable s) {
				
			}
		});
	
		
		// Replies from the removal service arrive through this receiver, so the filter must
		// include the action that onReceive tests.
		registerReceiver(_broadcastReceiver, Constants.INTENT_FILTER_SCREEN_FAVOURITES_LIST);
	}
	
	public void hideKeyboard() {   
        // ALWAYS_HIDDEN keeps the soft keyboard closed when the window gains focus, so the search
        // box does not open it as soon as the screen appears.
        getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_HIDDEN);
	}

	
	@Override
	protected void onDestroy() {
		// Matches the registration in onCreate, so the receiver does not stay registered after the
		// activity is gone.
		unregisterReceiver(_broadcastReceiver);
		super.onDestroy();
	}
	
	@Override
	public void onBackPressed() {
		Intent _data = new Intent();
		// Returns code 2001 with an empty intent; unlike showOnMap and goFavourite, it carries no
		// TYPE or FAVOURITE_OBJECT extra.
		setResult(2001, _data);
		super.onBackPressed();
	}
	
	private void createViews(){
		_myTypeface = new MyTypeface(this);
		_favouritesListView = (TouchListView) findViewById(R.id.favourite_listview);
		searchFavourite     = (EditText)findViewById(R.id.searchFavourite);
		filterFavArray = new ArrayList<FavouriteObject>();
		
		_favouritesListView.setFavouriteList(_app.get_userObject().get_favouriteList());
		_favouritesListView.setChoiceMode(ListView.CHOICE_MODE_SINGLE);
		
	}
	
	private void setListener(){
		_favouritesListView.setOnItemClickListener(new OnItemClickListener() {

			@Override
			public void onItemClick(AdapterView<?> parent, View view,
					int position, long id) {
				
						// Which list the position indexes depends on the search box: when it is
						// empty the adapter shows the full favourite list, otherwise it shows
						// filterFavArray, so the index is looked up in whichever list is on
						// screen.
						if(searchFavourite.getText().toString().equals(""))
						favouriteOptionDialog(_app.get_userObject().get_favouriteList().get(position)).show();
	
		               else
		            	   favouriteOptionDialog(filterFavArray.get(position)).show();   
			}
		});
		
	}
	
	private void createList(){
		// With a null favourite list no adapter is set; after a successful removal this runs again
		// to bind the updated full list.
		if(_app.get_userObject().get_favouriteList() != null){
			adapter = new AdapterFavouriteList(getApplicationContext(), R.layout.row_favourite_list, _app.get_userObject().get_favouriteList());
			_favouritesListView.setAdapter(adapter);
		}
	}
	
	/**
	 * Ends the screen with the same empty 2001 result as onBackPressed.
	 */
	public void backButton(View v){
		Intent _data = new Intent();
		setResult(2001, _data);
		finish();
	}
	
	private void showOnMap(FavouriteObject obj){
		try {
			Intent _data = new Intent();
			// TYPE 1 is set by this action and TYPE 2 by goFavourite; for putExtra to accept the
			// favourite, FavouriteObject must be Parcelable or Serializable.
			_data.putExtra("TYPE", (short) 1);
			_data.putExtra("FAVOURITE_OBJECT", obj);
			setResult(2001, _data);
			finish();
		} catch (Exception e) {
		}
	}
	
	private void goFavourite(FavouriteObject obj){
		try {
			
			Intent _data = new Intent();
			_data.putExtra("TYPE", (short) 2);
			_data.putExtra("FAVOURITE_OBJECT", obj);
			setResult(2001, _data);
		    
			// Sets the route-call flag on the shared BasarTrafik instance to false before the
			// screen closes.
			BasarTrafik.getInstance().setRouteCall(false);
			
			finish();
			
			
			
		} catch (Exception e) {}
	}
	
	private void removeFavourite(FavouriteObject obj){
		try {
			
			// The progress dialog stays up until the service's broadcast reaches the receiver,
			// which dismisses it before doing anything else.
			showProgressDialog(DialogType.REMOVE_FAVOURITE);
			
			String _favouriteID = obj.get_id();
			String _userID = _app.get_userObject().get_id();
			
			Intent _removeFavouriteService = new Intent (
					ScreenFavouritesList.this, ServiceRemoveFavourites.class);
			_removeFavouriteService.putExtra("USER_ID", _userID);
			_removeFavouriteService.putExtra("FAVOURITE_ID", _favouriteID);

			// Only the two ids are sent; the local copy is removed later, and only when the
			// service reports success, by matching the FAVOURITE_ID it sends back.
			startService(_removeFavouriteService);
		} catch (Exception e) {	}
	}
	
	
	/**
	 * Builds a fresh dialog for each click; every action button dismisses it before acting, and
	 * the final obj keeps the handlers tied to the favourite that was tapped.
	 */
	private Dialog favouriteOptionDialog(final FavouriteObject obj){
		final Dialog dialog = new Dialog(this);
		dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
		dialog.setContentView(R.layout.dialog_favourite_menu);

		Button _goButton = (Button) dialog.findViewById(R.id.favourite_go_button);
		Button _showButton = (Button) dialog.findViewById(R.id.favourite_show_button);
		Button _shareButton = (Button) dialog.findViewById(R.id.favourite_share_button);
		Button _removeButton = (Button) dialog.findViewById(R.id.favourite_remove_button);
		ImageButton _closeButton = (ImageButton) dialog.findViewById(R.id.dialog_exit_button);

		_goButton.setTypeface(_myTypeface.MyriadPro_Cond());
		_showButton.setTypeface(_myTypeface.MyriadPro_Cond());
		_shareButton.setTypeface(_myTypeface.MyriadPro_Cond());
		_removeButton.setTypeface(_myTypeface.MyriadPro_Cond());

		_closeButton.setOnClickListener(new View.OnClickListener() {
			public void onClick(View v) {
				dialog.dismiss();
			}
		});

		_goButton.setOnClickListener(new View.OnClickListener() {
			public void onClick(View v) {
				dialog.dismiss();
				goFavourite(obj);
			}
		});
		
		_showButton.setOnClickListener(new View.OnClickListener() {
			public void onClick(View v) {
				dialog.dismiss();
				showOnMap(obj);
			}
		});
		
		_shareButton.setOnClickListener(new View.OnClickListener() {
			public void onClick(View v) {
				dialog.dismiss();
			}
		});
		
		_removeButton.setOnClickListener(new View.OnClickListener() {
			public void onClick(View v) {
				dialog.dismiss();
				removeFavourite(obj);
			}
		});
		
		
		
		return dialog;
	}
	
	
	private ItemizedIconOverlay<OverlayItem> getFavouriteIconsOverlay(){

		MyOverlay _myOverlay = new MyOverlay(_app.get_mapOverlays().getActivity());
		ArrayList<GeoPoint> _geoList = new ArrayList<GeoPoint>();

		for(FavouriteObject _objFav : _app.get_userObject().get_favouriteList()){

			Double _currentLon = Double.parseDouble(_objFav.get_longitude());
			Double _currentLat =  Double.parseDouble(_objFav.get_latitude());
			_geoList.add(new GeoPoint(_currentLat, _currentLon));
		}
		
		ItemizedIconOverlay<OverlayItem> _iconOverlay = _myOverlay.getFavouritesIconsOverlay(_geoList, R.drawable.favourite_icon, 0);
		return _iconOverlay;
	}
	
	/**
	 * The first call creates the dialog through MyProgressDialog; later calls reuse it and only
	 * replace the message, and show is skipped when it is already visible.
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

			// Closed before the action is checked, so any broadcast that reaches this receiver
			// ends the wait.
			dismissProgressDialog();
			
			if (intent.getAction().equals("ACTION_SERVICE_REMOVE_FAVOURITE")){

				String _intentResultCode = intent.getStringExtra("RESULT_CODE");
				String _intentFavouriteID = intent.getStringExtra("FAVOURITE_ID");
				// Result code 0 is treated as success; 18 gets its own retry message and any other
				// code a generic error toast.
				if (_intentResultCode.equals("0")){

					// A false return from removeFavourite leads to the failure toast and no
					// refresh.
					if(_app.get_userObject().removeFavourite(_intentFavouriteID)){
						 Toast.makeText(ScreenFavouritesList.this, "Favori silindi.", Toast.LENGTH_SHORT).show();
						adapter.notifyDataSetChanged();
						createList();
						if (searchFavourite.getText().length() > 0) { // the typed filter stays on the list and its clicks
							// Setting the text fires onTextChanged again, which rebuilds
							// filterFavArray from the shorter favourite list; the cursor is then
							// moved to the end because setText puts it at the start.
							searchFavourite.setText(searchFavourite.getText());
							searchFavourite.setSelection(searchFavourite.getText().length());
						}
						// Redraws the map overlays so the map matches the updated favourite list.
						_app.get_mapOverlays().drawAllObjects();
					}
					else
						 Toast.makeText(ScreenFavouritesList.this, "Favori silinemedi!", Toast.LENGTH_SHORT).show();
				}
				else if(_intentResultCode.equals("18"))
					 Toast.makeText(ScreenFavouritesList.this, "Favori silinemedi! Lütfen tekrar deneyiniz.", Toast.LENGTH_SHORT).show();
				else
					 Toast.makeText(ScreenFavouritesList.this, "Beklenmedik bir hata oluştu. Lütfen tekrar deneyiniz.", Toast.LENGTH_SHORT).show();
			}
		}
	};
	
}
