/*
 * Asks a SOAP 1.1 web service to remove a safe point at a given location and broadcasts its
 * answer. onHandleIntent reads the longitude, latitude, device id and bearing from the extras.
 * submitRemovalRequest makes the blocking call and extracts SubmitRemovalRequestResult. The
 * broadcast ACTION_SERVICE_SUBMIT_REMOVAL_SAFE_POINT carries that value under RESULT, or null on
 * any failure.
 */
package com.evmeno.dijiboxtrafik.services;

import android.app.IntentService;
import android.content.Intent;
import android.util.Log;

import com.evmeno.dijiboxtrafik.Parameters;

import org.ksoap2.SoapEnvelope;
import org.ksoap2.serialization.SoapObject;
import org.ksoap2.serialization.SoapSerializationEnvelope;
import org.ksoap2.transport.HttpTransportSE;

public class ServiceSubmitRemovalSafePoint extends IntentService {

	Parameters _app;

	public ServiceSubmitRemovalSafePoint() {
		super("ServiceSubmitRemovalSafePoint");
	}

	@Override
	public void onCreate() {

		_app = (Parameters) getApplication();

		super.onCreate();

	}

	@Override
	protected void onHandleIntent(Intent intent) {

		String _longitude = intent.getStringExtra("LONGITUDE");
		String _latitude = intent.getStringExtra("LATITUDE");
		String _userId = intent.getStringExtra("USER_ID");
		String _bearing = intent.getStringExtra("BEARING");

		String ret = submitRemovalRequest(_longitude, _latitude, _userId, _bearing);

		Intent broadIntent = new Intent();
		broadIntent.setAction("ACTION_SERVICE_SUBMIT_REMOVAL_SAFE_POINT");
		broadIntent.putExtra("RESULT", ret);
		sendBroadcast(broadIntent);

	}
	
	/**
	 * Synchronous network I/O; Android rejects it on the main thread, so it runs here on the
	 * IntentService worker. Every exception is logged under RADAR_REPORT and turned into a null
	 * result.
	 */
	public String submitRemovalRequest(String longitude, String latitude, String userId, String bearing) {
		
		String result = null;
		

		try {
			final String NAMESPACE = "http://tempuri.org/";
			final String URL = "http://203.0.113.10/SafeDriveServices/listener.asmx";
			final String SOAP_ACTION = NAMESPACE + "SubmitRemovalRequest";
			final String METHOD_NAME = "SubmitRemovalRequest";

			SoapObject request = new SoapObject(NAMESPACE, METHOD_NAME);
			SoapSerializationEnvelope envelope = new SoapSerializationEnvelope(SoapEnvelope.VER11);
			HttpTransportSE androidHttpTransport;

			request.addProperty("longitude", longitude);
			request.addProperty("latitude", latitude);
			// The USER_ID extra is sent under the service's deviceId parameter name.
			request.addProperty("deviceId", userId);
			request.addProperty("bearing", bearing);

			// dotNet makes ksoap2 namespace-qualify the parameters the way .NET services expect.
			envelope.dotNet = true;
			envelope.setOutputSoapObject(request);
			androidHttpTransport = new HttpTransportSE(URL);
			// Makes the transport keep the request and response dumps.
			androidHttpTransport.debug = true;
			androidHttpTransport.call(SOAP_ACTION, envelope);

			// If the service answers with a SOAP fault, bodyIn is a SoapFault, and this cast
			// throws into the catch, returning null.
			SoapObject sa = (SoapObject) envelope.bodyIn;

			result = sa.getPropertyAsString("SubmitRemovalRequestResult");
		} catch (Exception e) {
			Log.e("RADAR_REPORT", "Error : " + e.getMessage());
			result = null;
		}
		return result;
	}

}
