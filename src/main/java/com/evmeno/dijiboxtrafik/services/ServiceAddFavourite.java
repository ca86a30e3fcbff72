/*
 * Saves a new favourite place for a user on the remote membership service and reports the outcome
 * as a broadcast. onHandleIntent URL-encodes the name and description, posts them with the user id
 * and coordinates, and parses the JSON reply with parseJson. It then decodes the text again to
 * build a FavouriteObject. When the server answers code "0", the object is also appended to the
 * favourites list held by the shared Parameters application object, so screens reading that list
 * see it without fetching again.
 */
package com.evmeno.dijiboxtrafik.services;

import android.app.IntentService;
import android.content.Intent;

import com.evmeno.dijiboxtrafik.Parameters;
import com.evmeno.dijiboxtrafik.objects.FavouriteObject;

import java.io.UnsupportedEncodingException;
import java.net.URLDecoder;
import java.net.URLEncoder;

import org.json.JSONObject;

public class ServiceAddFavourite extends IntentService {
	/**
	 * Set in onCreate, which IntentService runs before any call to onHandleIntent.
	 */
	Parameters _app ;

	//JSON Parsing Variables
	private static final String TAG_RESULT_CODE = "ResultCode";
	private static final String TAG_RESULT_TEXT = "Result";
	private static final String TAG_FAVORITE_ID = "FavoriID";

	public ServiceAddFavourite() {
		super("ServiceAddFavourite");
	}

	@Override
	public void onCreate() {
		super.onCreate();
		_app = (Parameters) getApplication();
	}

	@Override
	protected void onHandleIntent(Intent intent) {
		// The caller chooses the broadcast action, so each sender can listen for its own reply.
		String action = intent.getStringExtra("ACTION");
		String userId = intent.getStringExtra("USER_ID");
		String favouriteName  = intent.getStringExtra("FAVOURITE_NAME");
		String lng = intent.getStringExtra("LONGITUDE");
		String lat = intent.getStringExtra("LATITUDE");
		String desc = intent.getStringExtra("DESCRIPTION");
		ResultObject data = null;

		// Only the free-text fields are encoded; the user id and coordinates go into the body as
		// given.
		try {
			favouriteName = URLEncoder.encode(favouriteName,"UTF-8");
			desc = URLEncoder.encode(desc,"UTF-8");
		} catch (UnsupportedEncodingException ex) {}

		String postData = "&cID="+userId+
				"&fAdi="+favouriteName+
				"&lng="+lng+
				"&lat="+lat+
				"&d="+desc;

		String jsonResult = MyRequest.callServiceQuery("http://www.roadinfo.example/DriverServices/MemberShip.ashx?f=savefavourite", postData);

		data = parseJson(jsonResult);

		// A missing or unparsable reply becomes code "-1" with an empty id, so the broadcast
		// always carries a non-null code and the shared list is left unchanged.
		if(data == null) 
			data = new ResultObject("-1", "","");

		// Decoding restores the text the user typed, so the stored and broadcast object holds
		// readable values rather than the percent-encoded form that was posted.
		try {
			favouriteName = URLDecoder.decode(favouriteName,"UTF-8");
			desc = URLDecoder.decode(desc,"UTF-8");
		} catch (UnsupportedEncodingException ex) {}

		FavouriteObject tmp = new FavouriteObject();
		tmp.set_id(data._favouriteId);
		tmp.set_name(favouriteName);
		tmp.set_longitude(lng);
		tmp.set_latitude(lat);
		tmp.set_description(desc);
		// The date is left empty because the reply parsed here carries no save time.
		tmp.set_date("");

		// only a saved favourite joins the list; none is kept while the favourites could not be fetched
		if(data._code.equals("0") && _app.get_userObject().get_favouriteList() != null)
			_app.get_userObject().get_favouriteList().add(tmp);

		Intent broadIntent = new Intent();
		broadIntent.setAction(action);
		broadIntent.putExtra("RESULT_CODE", data._code); 
		// putExtra accepts this object only as a Parcelable or Serializable, so FavouriteObject
		// must be one of them.
		broadIntent.putExtra("FAVOURITE_OBJECT", tmp); 
		sendBroadcast(broadIntent);
	}

	/**
	 * Returns null on any parse failure or missing key. FavoriID is read only for code "0", so any
	 * other code keeps an empty id.
	 */
	private ResultObject parseJson(String jsonData) {
		ResultObject data = null;
		String code, text, favId = ""; 

		try {
			JSONObject jsonObj = new JSONObject(jsonData);
			code = jsonObj.getString(TAG_RESULT_CODE);
			text = jsonObj.getString(TAG_RESULT_TEXT);
			if(code.equals("0"))
				favId = jsonObj.getString(TAG_FAVORITE_ID);
			
			data = new ResultObject(code, text, favId);

		} catch (Exception e) {
			data = null;
		}

		return data;
	}	

	/**
	 * Holds the reply's result code, message text and the new favourite's id.
	 */
	class ResultObject{
		String _code;
		String _text;
		String _favouriteId;

		ResultObject(String code, String text, String favId){
			_code = code;
			_text = text;
			_favouriteId = favId;
		}
	}
}
