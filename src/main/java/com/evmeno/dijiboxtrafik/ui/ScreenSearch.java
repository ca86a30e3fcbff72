/*
 * Runs a search screen: the user types or speaks a place name, the text goes to ServiceSearch, and
 * the results come back by broadcast into a list whose entries can be opened on the calling map
 * screen or saved as favourites. searchProcess checks the length and hands over to
 * callSearchService. That method shows a progress dialog, starts the service with the last known
 * location and saves the term to the search history. _broadcastReceiver handles replies from both
 * the search and add-favourite services. It dismisses the progress dialog, stores results on the
 * shared Parameters application object and rebinds the list. Every exit (back press, show, go)
 * returns to the caller with result code 2000 and tells the cases apart by extras.
 */
package com.evmeno.dijiboxtrafik.ui;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.location.Location;
import android.os.Bundle;
import android.speech.RecognizerIntent;
import android.view.KeyEvent;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.view.inputmethod.EditorInfo;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.AutoCompleteTextView;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.Toast;

import com.evmeno.dijiboxtrafik.Parameters;
import com.evmeno.dijiboxtrafik.R;
import com.evmeno.dijiboxtrafik.adapters.AdapterSearchList;
import com.evmeno.dijiboxtrafik.database.BasarTrafikDB;
import com.evmeno.dijiboxtrafik.database.Database;
import com.evmeno.dijiboxtrafik.location.MyLocationService;
import com.evmeno.dijiboxtrafik.myneeds.MyOverlay;
import com.evmeno.dijiboxtrafik.myneeds.MyTypeface;
import com.evmeno.dijiboxtrafik.objects.FavouriteObject;
import com.evmeno.dijiboxtrafik.objects.SearchObject;
import com.evmeno.dijiboxtrafik.services.ServiceAddFavourite;
import com.evmeno.dijiboxtrafik.services.ServiceSearch;
import com.evmeno.dijiboxtrafik.utils.Constants;
import com.evmeno.dijiboxtrafik.utils.MyProgressDialog;

import java.text.DecimalFormat;
import java.util.ArrayList;

import org.osmdroid.util.GeoPoint;
import org.osmdroid.views.overlay.ItemizedIconOverlay;
import org.osmdroid.views.overlay.OverlayItem;

/**
 * Search results live on the Parameters application object, not in this activity. The list shown,
 * the list indexed on tap and the list returned on back press are therefore the same one.
 */
@SuppressLint("ResourceAsColor")
public class ScreenSearch extends Activity{

	/**
	 * Shared application state read throughout: search list, last known location, user object and
	 * map overlays.
	 */
	Parameters _app;
	AutoCompleteTextView _searchEditText=null;
	ListView _searchListView;
	/**
	 * Null until the first request; after that one dialog is reused and only its message changes.
	 */
	ProgressDialog _progressDialog;
    MyTypeface _myTypeface;
	
    Activity activity;
    MyLocationService locationService = new MyLocationService(ScreenMap._thisActivity);
    SearchObject sobj;
    
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.screen_search);

		_app=(Parameters)getApplication();
        activity=this;

        // Views are looked up first because every later step uses these fields. controlIntent runs
        // last, so a search text passed in the intent takes the same path as a typed one.
        createViews();
        setViews();
        setListeners();
        setListView();
		controlIntent();
		
		// Stays registered for the whole activity lifetime and is paired with the unregister in
		// onDestroy.
		registerReceiver(_broadcastReceiver, Constants.INTENT_FILTER_SCREEN_SEARCH);
		
	}

	/**
	 * Called after every service reply so the keyboard does not cover the new results.
	 */
	public void hideKeyboard() {   
	    getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_HIDDEN);
	}
	
	
	
	@Override
	protected void onDestroy() {
		unregisterReceiver(_broadcastReceiver);
		super.onDestroy();
	}
	
	@Override
	public void finish() {
		super.finish();
	}
	
	
	@Override
	public void onBackPressed() {
		// Returns whatever list the application currently holds, which is null if no search has
		// succeeded yet. The caller gets it under SEARCH_OBJECT_LIST.
		showOnMapAllObjects( _app.get_searchList() );
		super.onBackPressed();
	}
	

	
	
	private void createViews(){
		_myTypeface = new MyTypeface(this);
		_searchEditText = (AutoCompleteTextView) findViewById(R.id.search_edittext);
		_searchListView = (ListView) findViewById(R.id.search_listview);
	}

	/**
	 * Rebuilds the autocomplete adapter from the stored search history. It is called again after
	 * each search so the new term appears in the suggestions.
	 */
	private void setViews(){

		BasarTrafikDB db = new BasarTrafikDB(ScreenSearch.this);
		ArrayList<String> items = Database.getDataFromSearchHistory(db);
		

		ArrayAdapter<String> adapter = new ArrayAdapter<String>(this, android.R.layout.simple_dropdown_item_1line, items);

		_searchEditText.setAdapter(adapter);
	}

	private void setListeners(){
		_searchEditText.setOnEditorActionListener(new TextView.OnEditorActionListener() {
			@Override
			public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
				// Only the IME search action triggers a search. Returning false leaves the event
				// to the default handling.
				if (actionId == EditorInfo.IME_ACTION_SEARCH) {
					searchProcess(_searchEditText.getText().toString());
				}
				return false;
			}
		});
		
		
		_searchEditText.setOnItemClickListener(new AdapterView.OnItemClickListener() {
			@Override
			public void onItemClick(AdapterView<?> arg0, View arg1, int arg2,
					long arg3) {
				// The suggestion has already been written into the field at this point, so reading
				// the field yields the picked text.
				searchProcess(_searchEditText.getText().toString());
			}
		});

		

		
		_searchListView.setOnItemClickListener(new AdapterView.OnItemClickListener() {

			@Override
			public void onItemClick(AdapterView<?> arg0, View v, int pos,
					long arg3) {
				// pos indexes straight into the application list, the same list setListView built
				// the adapter from.
				SearchObject s = _app.get_searchList().get(pos);
				
				searchOptionDialog(s).show();
			}
		});
	}

	public void searchButton(View view){
		searchProcess(_searchEditText.getText().toString());
	}

	/**
	 * Without a speech recognizer the start call throws; the catch turns that into a toast.
	 */
	public void speechButton(View view){
		try {
			Intent intent = new Intent(RecognizerIntent.ACTION_RECOGNIZE_SPEECH);
			intent.putExtra(RecognizerIntent.EXTRA_LANGUAGE_MODEL,
					RecognizerIntent.LANGUAGE_MODEL_FREE_FORM);
			intent.putExtra(RecognizerIntent.EXTRA_PROMPT,
					"Lütfen yavaşça aramak istediğiniz kelimeleri söyleyiniz.");
			// This request code must match the one checked in onActivityResult.
			startActivityForResult(intent, 65793);
			
		} catch (Exception a) {
			Toast.makeText(ScreenSearch.this, "Cihazınızda ses tanıma bulunamadı.", Toast.LENGTH_SHORT).show();
		}
	}
	
	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		if (requestCode == 65793 && resultCode == RESULT_OK) {
			ArrayList<String> thingsYouSaid = null;
			if (data != null) {
				thingsYouSaid = data
						.getStringArrayListExtra(RecognizerIntent.EXTRA_RESULTS);
			}

			if(thingsYouSaid!=null){
				// The first entry is the recognizer's top candidate. It is written to the field
				// and read back, so the field shows exactly what was searched.
				String searchText = thingsYouSaid.get(0);
				_searchEditText.setText(searchText);
				searchProcess(_searchEditText.getText().toString());
			}
		}
		super.onActivityResult(requestCode, resultCode, data);
	}

	
	private void controlIntent(){
		// A caller can pass SEARCH_TEXT to start a search at once. A null or empty value leaves
		// the screen idle.
		String intent_search_text = getIntent().getStringExtra("SEARCH_TEXT");

		if(!(intent_search_text==null || intent_search_text.equals(""))){
			_searchEditText.setText(intent_search_text);
			searchProcess(intent_search_text);
		}
	}
	
	private void setListView(){
		// The search list is null before any successful search; the list view is then left without
		// an adapter.
		if(_app.get_searchList()!=null){
			AdapterSearchList adapter = new AdapterSearchList(this, _app.get_searchList());
			_searchListView.setAdapter(adapter);
		}
	}

	private void setSearchResultOverlay(){
		new MyOverlay(ScreenMap._thisActivity);
	}

	

	
	private void searchProcess(String searchText){
		// The raw length is checked, so "ab" (2) shows a toast while "abc" or "a  " (3, counting
		// spaces) goes through.
		if(searchText.length()<3){
			Toast.makeText(this, "En az 3 karakter girmelisiniz.", Toast.LENGTH_SHORT).show();
		}else{
			callSearchService(searchText);
		}
	}


			
	
	private void callSearchService(String searchText){
		// Empty strings are sent when no location is known, so the service always receives both
		// extras.
		String _longitude = "";
		String _latitude = "";

		if(_app.get_myLastLocation()!=null){
			_longitude = _app.get_myLastLocation().getLongitude()+"";
			_latitude = _app.get_myLastLocation().getLatitude()+"";
		}
		
		// Shown before the service starts and dismissed by the receiver on any reply.
		showProgressDialog(MyProgressDialog.DialogType.SEARCH);
		
		Intent intentService = new Intent(this, ServiceSearch.class);
		intentService.putExtra("SEARCH_TEXT", searchText);
		intentService.putExtra("LONGITUDE", _longitude);
		intentService.putExtra("LATITUDE", _latitude);
		
		startService(intentService);
		
		BasarTrafikDB db = new BasarTrafikDB(ScreenSearch.this);
		
		// Every accepted term is saved to history as soon as it is sent, whether or not results
		// come back.
		Database.importDataToSearchHistory(db, searchText);
		setViews();

	}

	private void callAddFavouriteService(String favouriteName, SearchObject searchObject){
		showProgressDialog(MyProgressDialog.DialogType.ADD_FAVOURITE);
		
		Intent intentService = new Intent(this, ServiceAddFavourite.class);
		
		intentService.putExtra("ACTION", "ACTION_SERVICE_ADD_FAVOURITE");
		// The user id is read directly; the only caller is reached after the login check in
		// searchOptionDialog.
		intentService.putExtra("USER_ID", _app.get_userObject().get_id());

		intentService.putExtra("FAVOURITE_NAME", favouriteName);
		intentService.putExtra("LONGITUDE", searchObject.get_longitude());
		intentService.putExtra("LATITUDE", searchObject.get_latitude());
		// The description has the form "quarter county/city", for example "Q C/T".
		intentService.putExtra("DESCRIPTION", searchObject.get_quarter()+" "+searchObject.get_county()+"/"+searchObject.get_city());

		startService(intentService);

	}

	
	BroadcastReceiver _broadcastReceiver = new BroadcastReceiver() {

		@SuppressWarnings("unchecked")
		@Override
		public void onReceive(Context context, Intent intent) {

			// The dialog is dismissed for any broadcast that reaches the receiver, before the
			// action is checked.
			dismissProgressDialog();
			
			if(intent.getAction().equals("ACTION_SERVICE_SEARCH")){
				
				ArrayList<SearchObject> _searchList = (ArrayList<SearchObject>)intent.getSerializableExtra("SEARCH_LIST");

				// A non-null list replaces the application list and the adapter is rebuilt; a null
				// list keeps the previous results and shows a toast.
				if(_searchList!=null){
					_app.set_searchList(_searchList);
					setListView();
					setSearchResultOverlay();
				}else{
					Toast.makeText(ScreenSearch.this, "Sonuç bulunamadı.", Toast.LENGTH_SHORT).show();
				}
			}else if(intent.getAction().equals("ACTION_SERVICE_ADD_FAVOURITE")){
				String code = intent.getStringExtra("RESULT_CODE");
				FavouriteObject favouriteObject = (FavouriteObject)intent.getSerializableExtra("FAVOURITE_OBJECT");
				
				// Only the result code "0" counts as success. A success without a favourite object
				// shows nothing, and every other code, including a missing one, shows the failure
				// toast.
				if(code!=null && code.equals("0")){
					if(favouriteObject!=null){
						// Redraws the map overlays so the new favourite appears.
						_app.get_mapOverlays().drawAllObjects();
						Toast.makeText(ScreenSearch.this, "Favori noktası başarılı bir şekilde eklendi!", Toast.LENGTH_SHORT).show();
					}
				}else{
					Toast.makeText(ScreenSearch.this, "Favori eklenmedi!", Toast.LENGTH_SHORT).show();
				}
				
			}
			
		}
	};

	
	
	/**
	 * Result 2000 is shared with showOnMap and goThisPoint. This path sets SEARCH_OBJECT_LIST,
	 * while those two set SEARCH_OBJECT with TYPE 1 (show) or 2 (go).
	 */
	private void showOnMapAllObjects(ArrayList<SearchObject> searchObjectList){
		Intent intent = new Intent();
		intent.putExtra("SEARCH_OBJECT_LIST", searchObjectList);
		setResult(2000, intent);
		finish();
	}
	
	private void showOnMap(SearchObject searchObject){
		Intent intent = new Intent();
		intent.putExtra("SEARCH_OBJECT", searchObject);
		intent.putExtra("TYPE", (short)1);
		setResult(2000, intent);
		finish();
	}
	

	private void goThisPoint(SearchObject searchObject){
		Intent intent = new Intent();
		intent.putExtra("SEARCH_OBJECT", searchObject);
		intent.putExtra("TYPE", (short)2);
		setResult(2000, intent);
		finish();
	}
		
	private void addFavouriteList(String favouriteName, SearchObject searchObject){
		
		showProgressDialog(MyProgressDialog.DialogType.ADD_FAVOURITE);
		
		Intent service = new Intent(this, ServiceAddFavourite.class);
		
		service.putExtra("FAVOURITE_NAME", favouriteName);
		service.putExtra("LOGITUDE", searchObject.get_longitude());
		service.putExtra("LATITUDE", searchObject.get_latitude());
		service.putExtra("DESCRIPTION", getAddress(searchObject));
		service.putExtra("USER_ID", _app.get_userObject().get_id());
		
		startService(service);
	}
	
	/**
	 * Joins the name, quarter, county and city, for example name X, quarter Q, county C and city T
	 * give "X Q C/T".
	 */
	private String getAddress(SearchObject object){
		String address="";
		address += object.get_name()+" ";
		address += object.get_quarter()+" ";
		address += object.get_county()+"/";
		address += object.get_city();
		
		return address;
	}
	
	
	/**
	 * A new dialog is built on every list tap, so each one is bound to the tapped result.
	 */
	private Dialog searchOptionDialog(final SearchObject searchObject){
		
		final Dialog dialog = new Dialog(ScreenSearch.this);
		dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
		dialog.setContentView(R.layout.dialog_search_list_menu);
		
		Button _goButton = (Button)dialog.findViewById(R.id.search_go_button);
		Button _showButton = (Button)dialog.findViewById(R.id.search_show_button);
		Button _addFavouriteButton = (Button)dialog.findViewById(R.id.search_add_favourite_button);
		ImageButton _closeButton = (ImageButton)dialog.findViewById(R.id.dialog_exit_button);

		_goButton.setTypeface(_myTypeface.MyriadPro_Cond());
		_showButton.setTypeface(_myTypeface.MyriadPro_Cond());
		_addFavouriteButton.setTypeface(_myTypeface.MyriadPro_Cond());
		
		_closeButton.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				dialog.dismiss();
			}
		});

		_goButton.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				dialog.dismiss();
				goThisPoint(searchObject);
			}
		});

		_showButton.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				dialog.dismiss();
				showOnMap(searchObject);
			}
		});

		_addFavouriteButton.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				
				// The login check runs before the dismiss, so a logged-out user stays on the menu
				// and sees only the toast.
				if(_app.get_userObject().is_login()==false){
					Toast.makeText(ScreenSearch.this, "Özel favori noktası eklemek için giriş yapmalısınız.", Toast.LENGTH_SHORT).show();
				}else{
					dialog.dismiss();
					addFavouriteDialog(searchObject).show();
				}
				
			}
		});
		
		return dialog;
	}
	
	
	private Dialog addFavouriteDialog(final SearchObject searchObject){
		final Dialog dialog = new Dialog(ScreenSearch.this);

		dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);

		dialog.setContentView(R.layout.dialog_add_favourite_name);
		final EditText _favouriteNameEditText = (EditText)dialog.findViewById(R.id.dialog_favourite_name_editext);
		TextView _favouriteNameTextView = (TextView)dialog.findViewById(R.id.dialog_favourite_name_textview);
		TextView _favouriteAddressTextView = (TextView)dialog.findViewById(R.id.dialog_favourite_address_textview);
		TextView _favouriteDistanceTextView = (TextView)dialog.findViewById(R.id.dialog_favourite_distance_textview);
		Button _saveButton = (Button)dialog.findViewById(R.id.dialog_save_button);
		Button _cancelButton = (Button)dialog.findViewById(R.id.dialog_cancel_button);
		
		_favouriteNameTextView.setText(searchObject.get_name());
		_favouriteAddressTextView.setText(searchObject.get_quarter()+" "+searchObject.get_county()+"/"+searchObject.get_city());
		// Empty when no location is known (see getDistance).
		_favouriteDistanceTextView.setText(getDistance(searchObject));
		
		_cancelButton.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View arg0) {
				dialog.dismiss();
			}
		});
		
		_saveButton.setOnClickListener(new View.OnClickListener() {
			
			@Override
			public void onClick(View arg0) {
				String _name = _favouriteNameEditText.getText().toString();
				
				// Only an exactly empty name is rejected; a name of spaces is sent as is, and the
				// dialog stays open on rejection.
				if(_name.equals("")){
					Toast.makeText(ScreenSearch.this, "Favori adını boş bırakmayınız!", Toast.LENGTH_SHORT).show();
				}else{
					callAddFavouriteService(_name, searchObject);
					dialog.dismiss();
				}
			}
		});
		
		return dialog;
	}
	
	/**
	 * distanceTo gives metres, which are divided by 1000. The "####.##" format keeps at most two
	 * decimals, so 1234.5 m becomes "1.23 km". Coordinates that are not numbers make parseDouble
	 * throw NumberFormatException.
	 */
	private String getDistance(SearchObject object){
		String distanceStr="";
		
		if(_app.get_myLastLocation()==null){
			distanceStr = "";
		}else{
			DecimalFormat df = new DecimalFormat("####.##");
	        Location _loc = new Location("ObjLoc"); 
			_loc.setLongitude(Double.parseDouble(object.get_longitude()));
			_loc.setLatitude(Double.parseDouble(object.get_latitude()));
			
			double dist = _loc.distanceTo(_app.get_myLastLocation())/1000.0;
			distanceStr = df.format(dist)+" km";
		}
		
		return distanceStr;
	}
	
	

	
	/**
	 * Turns each of the user's favourites into a GeoPoint; the strings are parsed as numbers and
	 * passed in latitude, longitude order. The points are then handed to MyOverlay with the
	 * favourite icon.
	 */
	private ItemizedIconOverlay<OverlayItem> getFavouriteIconsOverlay(){
		MyOverlay _myOverlay = new MyOverlay(_app.get_mapOverlays().getActivity());

		GeoPoint _geo = null;
		FavouriteObject _favouriteObject;
		ArrayList<GeoPoint> _geoList = new ArrayList<GeoPoint>();
		
		for(int i=0; i<_app.get_userObject().get_favouriteList().size() ; i++){
			_favouriteObject = _app.get_userObject().get_favouriteList().get(i);
			Double lng = Double.parseDouble(_favouriteObject.get_longitude());
			Double lat = Double.parseDouble(_favouriteObject.get_latitude());

			_geo = new GeoPoint(lat,lng);
			_geoList.add(_geo);
		}
		
		ItemizedIconOverlay<OverlayItem> _iconOverlay = _myOverlay.getFavouritesIconsOverlay(_geoList, R.drawable.favourite_icon, 0f);

		return _iconOverlay;
	}
	
	
	/**
	 * The dialog is created on the first call; later calls only swap the message for the given
	 * type, so a search followed by an add-favourite reuses one dialog. The isShowing check keeps
	 * repeated requests from calling show again.
	 */
	private void showProgressDialog(MyProgressDialog.DialogType _type){
		
		if(_progressDialog == null){
			new MyProgressDialog(ScreenSearch.this);
			_progressDialog = MyProgressDialog.create(_type);
		}else{
			_progressDialog.setMessage(MyProgressDialog.getMessage(_type));
		}
		
		if(!_progressDialog.isShowing()){
			_progressDialog.show();
		}
		
	}
	
	private void dismissProgressDialog(){
		
		// A reply can arrive before any dialog was created, so a null dialog is skipped.
		if(_progressDialog!=null){
			if(_progressDialog.isShowing()){
				_progressDialog.dismiss();
			}
		}
		
		hideKeyboard();
	}

	
}
