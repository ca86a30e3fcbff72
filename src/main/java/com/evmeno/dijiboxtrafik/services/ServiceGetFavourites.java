/*
 * Loads a user's saved favourite places from the membership service and stores them on the shared
 * Parameters user object. When the user is logged in, it also plots them on the map. parseResult
 * returns a list only for result code "0" and null otherwise, and that value replaces the stored
 * list either way; ServiceAddFavourite checks for that null before appending.
 * getFavouriteIconsOverlay converts each stored longitude and latitude from WGS84 into the map
 * projection, saves the positions on the BasarTrafik singleton and asks the map overlays to draw
 * them.
 */
package com.evmeno.dijiboxtrafik.services;

import android.app.IntentService;
import android.content.Intent;

import com.evmeno.dijiboxtrafik.Parameters;
import com.evmeno.dijiboxtrafik.myneeds.BasarTrafik;
import com.evmeno.dijiboxtrafik.myneeds.MyOverlay;
import com.evmeno.dijiboxtrafik.objects.FavouriteObject;
import com.renvinor.core.MapPos;

import java.net.URLDecoder;
import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONObject;
import org.osmdroid.views.overlay.ItemizedIconOverlay;
import org.osmdroid.views.overlay.OverlayItem;

public class ServiceGetFavourites extends IntentService {
	Parameters _app ;
	//JSONObject tags
	private static final String TAG_RESULT_CODE = "ResultCode";
	private static final String TAG_RESULT_TEXT = "Result";
	private static final String TAG_FAVORITE_ID = "FavoriID";
	private static final String TAG_FAVORITE_NAME = "FavoriAdi";
	private static final String TAG_LONGITUDE = "Longitude";
	private static final String TAG_LATITUDE = "Latitude";
	private static final String TAG_DESCRIPTION = "Aciklama";
	private static final String TAG_DATE = "KayitZamani";	

	public ServiceGetFavourites() {
		super("ServiceGetFavourites");
	}

	@Override
	public void onCreate() {
		super.onCreate();
		_app = (Parameters) getApplication();
	}

	@Override
	protected void onHandleIntent(Intent intent) {
		ArrayList<FavouriteObject> _favList;
		String userId = intent.getStringExtra("USER_ID");

		String postData = "&cID="+userId;
		String jsonResult = MyRequest.callServiceQuery("http://www.roadinfo.example/DriverServices/MemberShip.ashx?f=getfavourite", postData);

		_favList = parseResult(jsonResult);

		// A failed fetch stores null here, which clears any earlier list.
		_app.get_userObject().set_favouriteList(_favList);
		if(_app.get_userObject().is_login())
			getFavouriteIconsOverlay();
	}

	private ArrayList<FavouriteObject> parseResult (String jsonData) {
		ArrayList<FavouriteObject> list = new ArrayList<FavouriteObject>();
		FavouriteObject data;
		String resultCode;
		try {
			JSONObject jsonObj = new JSONObject(jsonData);
			resultCode = jsonObj.getString(TAG_RESULT_CODE);
			if (!resultCode.equals("0"))
				return null;
			else {
				// Result holds the favourites array. Going through toString accepts it whether it
				// arrives as a JSON array or as a string containing one.
				JSONArray resultsArray = new JSONArray(jsonObj.get(TAG_RESULT_TEXT).toString());
				for (int i = 0; i < resultsArray.length(); i++) {

					JSONObject tmp = new JSONObject(resultsArray.get(i).toString());
					data = new FavouriteObject();
					data.set_id(tmp.getString(TAG_FAVORITE_ID));
					// Name and description arrive URL-encoded and are decoded here. A decoding
					// failure or a missing key in any entry turns the whole result into null.
					data.set_name(URLDecoder.decode(tmp.getString(TAG_FAVORITE_NAME),"UTF-8"));
					data.set_longitude(tmp.getString(TAG_LONGITUDE));
					data.set_latitude(tmp.getString(TAG_LATITUDE));
					data.set_date(tmp.getString(TAG_DATE));
					data.set_description(URLDecoder.decode(tmp.getString(TAG_DESCRIPTION),"UTF-8"));

					list.add(data);
				}
				return list;
			}
		} catch (Exception e) {
			return null;
		}
	}

	private ItemizedIconOverlay<OverlayItem> getFavouriteIconsOverlay () {
		MyOverlay favouriteOverlay;

		ArrayList<MapPos> _geoList = new ArrayList<MapPos>();
		Double lng, lat;

		favouriteOverlay = new MyOverlay(_app.get_mapOverlays().getActivity());

		if(_app.get_userObject().get_favouriteList() != null) {
			for (FavouriteObject item : _app.get_userObject().get_favouriteList()) {
				// Coordinates are stored as strings. parseDouble throws on a blank or non-numeric
				// value, and nothing in this method catches it.
				lng = Double.parseDouble(item.get_longitude());
				lat = Double.parseDouble(item.get_latitude());
				// MapPos takes longitude first and latitude second, matching the order in which
				// they are parsed above.
				_geoList.add(BasarTrafik.getInstance().getProjection().fromWgs84(new MapPos(lng, lat)));
			}
			// The same projected list goes both to BasarTrafik and to the drawing call, so both
			// hold identical positions.
			BasarTrafik.getInstance().setFavouritePos(_geoList);
			_app.get_mapOverlays().drawFavoritePoints(_geoList);
		}

		return null;
	}

}
