/*
 * Looks up the street, quarter, county and city for a coordinate and returns them in a
 * LongPressObject. The broadcast action comes from the caller's ACTION extra, so each caller can
 * receive its own answer. Nothing is broadcast when the reply cannot be parsed.
 */
package com.evmeno.dijiboxtrafik.services;

import android.app.IntentService;
import android.content.Intent;

import com.evmeno.dijiboxtrafik.objects.LongPressObject;

import org.json.JSONObject;

public class ServiceReverseGeoCode extends IntentService {

	private static final String TAG_STREET = "Street";
	private static final String TAG_QUARTER = "Order9";
	private static final String TAG_COUNTY = "Order8";
	private static final String TAG_CITY = "Order1";

	public ServiceReverseGeoCode() {
		super("ServiceReverseGeoCode");
	}
	@Override
	public void onCreate() {

		super.onCreate();
	}

	@Override
	protected void onHandleIntent(Intent intent) {
		String _longitude=intent.getStringExtra("LONGITUDE");
		String _latitude=intent.getStringExtra("LATITUDE");
		String _action=intent.getStringExtra("ACTION");

		LongPressObject resObj=new LongPressObject();
		resObj.set_longitude(_longitude);
		// Coordinates are copied onto the result before the request, so the receiver gets them
		// back together with the address.
		resObj.set_latitude(_latitude);

		String data = "&x=" + _longitude + "&y=" + _latitude;
		String json = MyRequest.callServiceQuery("http://www.traffic-services.example/maphandler/yb5.ashx?f=rg", data);
		resObj=parseJson(json,resObj);

		if(resObj!=null)
		{
			Intent broadIntent = new Intent();
			broadIntent.setAction(_action);
			broadIntent.putExtra("LONG_PRESS_OBJECT", resObj);
			sendBroadcast(broadIntent);
		}
	}
	
	/**
	 * Fills the given object in place and returns it. It returns null if the reply is not JSON or
	 * any of the four keys is missing.
	 */
	private LongPressObject parseJson(String json,LongPressObject longObject) {
		try
		{
			JSONObject object = new JSONObject(json);
			
			longObject.set_city(object.getString(TAG_CITY));
			longObject.set_county(object.getString(TAG_COUNTY));
			longObject.set_quarter(object.getString(TAG_QUARTER));
			longObject.set_street(object.getString(TAG_STREET));
		}
		catch(Exception e)
		{
			longObject=null;
		}
		return longObject;
	}
}
