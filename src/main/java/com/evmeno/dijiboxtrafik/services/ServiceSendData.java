/*
 * Sends the device's position and motion to a remote listener and stores the speed limit it
 * answers with on the shared Parameters application object. onCreate caches the application before
 * any intent is handled. onHandleIntent then builds a query string from the intent extras, sends
 * it through MyRequest.callServiceQuery and writes the limit. While ScreenMap holds a navigation
 * instance, the limit from Navigation replaces the server's answer.
 */
package com.evmeno.dijiboxtrafik.services;

import android.app.IntentService;
import android.content.Intent;

import com.evmeno.dijiboxtrafik.Parameters;
import com.evmeno.dijiboxtrafik.myneeds.Log;
import com.evmeno.dijiboxtrafik.navigation.Navigation;
import com.evmeno.dijiboxtrafik.ui.ScreenMap;

public class ServiceSendData extends IntentService {

	Parameters _app;

	public ServiceSendData() {
		super("ServiceSendData");
	}

	@Override
	public void onCreate() {

		// Assigned before super.onCreate, so _app is ready before onHandleIntent runs on the
		// worker thread.
		_app = (Parameters) getApplication();

		super.onCreate();

	}

	/**
	 * Guards the read of Navigation.navigationSpeedLimit; as an instance field it only serializes
	 * code that holds this same service object.
	 */
	public Object navSpeedLimitSynObj = new Object();

	@Override
	protected void onHandleIntent(Intent intent) {

		String _longitude = intent.getStringExtra("LONGITUDE");
		String _latitude = intent.getStringExtra("LATITUDE");
		String _time = intent.getStringExtra("TIME");
		String _height = intent.getStringExtra("HEIGHT");
		String _speed = intent.getStringExtra("SPEED");
		String _direction = intent.getStringExtra("DIRECTION");
		String _userId = intent.getStringExtra("USER_ID");
		String _vehicleType = intent.getStringExtra("VEHICLE_TYPE");

		// Values are joined without URL encoding, and a missing extra is sent as the text "null".
		String data = "?t=" + _time + "&b=" + _longitude + "&e=" + _latitude + "&h=" + _height + "&s=" + _speed + "&d=" + _direction + "&i=" + _userId + "&p=" + _vehicleType;

		String ret = MyRequest.callServiceQuery("http://www.roadinfo.example/TrafficListener/listen.ashx", data);
		try {
			// A null reply leaves the previously stored limit unchanged.
			if (ret != null) {
				if (ScreenMap._navigation == null){
					// A reply of "50" stores 50; a non-numeric reply such as "" throws
					// NumberFormatException, and the catch below stores 0.
					_app.set_speedLimit(Integer.parseInt(ret));
				}else{
					synchronized (navSpeedLimitSynObj) {
						_app.set_speedLimit(Navigation.navigationSpeedLimit);
					}
				}
			}
			Log.i("SEND_DATA","Limit:"+_app.get_speedLimit());
		}catch (Exception e){
			_app.set_speedLimit(0);
		}

	}

}
