/*
 * Fetches the route distance table from the traffic service and broadcasts it under
 * ACTION_SERVICE_DISTANCES. onHandleIntent posts a fixed request for json output, parseJson turns
 * the reply array into DistanceObject items, and the list goes out as the DISTANCES_LIST extra.
 */
package com.evmeno.dijiboxtrafik.services;

import android.app.IntentService;
import android.content.Intent;

import com.evmeno.dijiboxtrafik.objects.DistanceObject;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONObject;

public class ServiceDistances extends IntentService {
	//JSONObject tags
	private static final String TAG_ROUTE_NAME  = "ROUTE_NAME";
	private static final String TAG_FROM_WHERE  = "FROM_WHERE";
	private static final String TAG_TO_WHERE    = "TO_WHERE";
	private static final String TAG_DURATION    = "DURATION";
	private static final String TAG_DISTANCE    = "DISTANCE";
	private static final String TAG_AVG_SPEED   = "AVG_SPEED";

	public ServiceDistances() {
		super("ServiceDistances");
	}

	@Override
	protected void onHandleIntent(Intent intent) {
		ArrayList<DistanceObject> _resultList;

		String postData = "&f=json";
		String jsonResult = MyRequest.callServiceQuery("http://www.roadinfo.example/TrafficInfo/GetDistances.ashx?", postData);

		_resultList = parseJson(jsonResult);

		Intent broadIntent = new Intent();
		broadIntent.setAction("ACTION_SERVICE_DISTANCES");
		// A null list is sent as well, and receivers must read it as a failed fetch.
		broadIntent.putExtra("DISTANCES_LIST", _resultList);
		sendBroadcast(broadIntent);
	}

	/**
	 * Expects a top-level JSON array with one object per route. A missing key or a malformed reply
	 * discards the partial list and returns null, so receivers get either the whole table or null.
	 */
	private ArrayList<DistanceObject> parseJson(String jsonData) {
		ArrayList<DistanceObject> _list = new ArrayList<DistanceObject>();

		try {
			JSONArray searchJson = new JSONArray(jsonData);

			for (int i = 0; i < searchJson.length(); i++) {
				JSONObject c = searchJson.getJSONObject(i);

				DistanceObject tmp = new DistanceObject();
				tmp.set_routeName(c.getString(TAG_ROUTE_NAME));
				// Puts a space before every opening parenthesis for display; for example,
				// "Bridge(North)" becomes "Bridge (North)".
				tmp.set_fromWhere(c.getString(TAG_FROM_WHERE).replace("(", " ("));
				tmp.set_toWhere(c.getString(TAG_TO_WHERE).replace("(", " ("));
				tmp.set_duration(c.getString(TAG_DURATION));
				tmp.set_distance(c.getString(TAG_DISTANCE));
				tmp.set_avgSpeed(c.getString(TAG_AVG_SPEED));

				_list.add(tmp);
			}
		} catch (Exception e) {
			_list = null;
		}

		return _list;
	}
}
