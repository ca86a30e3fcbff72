/*
 * Submits a reported point to a SOAP web service in the background and broadcasts the outcome.
 * onHandleIntent reads the coordinates, user ID, bearing and type from the intent extras and
 * passes them to submitIncident. It then picks the broadcast action from the type, so the result
 * reaches whichever receiver listens for that action. submitIncident builds a SOAP 1.1
 * SubmitIncident request, posts it over HTTP and returns the SubmitIncidentResult string, or null
 * if any step throws.
 */
package com.evmeno.dijiboxtrafik.services;

import android.app.IntentService;
import android.content.Intent;

import com.evmeno.dijiboxtrafik.Parameters;

import org.ksoap2.SoapEnvelope;
import org.ksoap2.serialization.SoapObject;
import org.ksoap2.serialization.SoapSerializationEnvelope;
import org.ksoap2.transport.HttpTransportSE;

public class ServiceSubmitSafePoint extends IntentService {

    Parameters _app;

    public ServiceSubmitSafePoint() {
        super("ServiceSubmitSafePoint");
    }

    public void onCreate() {
        _app = (Parameters) getApplication();
        super.onCreate();
    }

    @Override
    protected void onHandleIntent(Intent intent) {
        String longitude = intent.getStringExtra("LONGITUDE");
        String latitude = intent.getStringExtra("LATITUDE");
        String userID = intent.getStringExtra("USER_ID");
        String bearing = intent.getStringExtra("BEARING");
        String type = intent.getStringExtra("TYPE");

        // The USER_ID extra is sent as the deviceId property; the call blocks this worker thread
        // until the service answers or fails.
        String result = submitIncident(longitude, latitude, userID, type, bearing);

        Intent broadIntent = new Intent();
        // Type "10" sends the approve action with only RESULT; any other type also carries the
        // type and coordinates back to the receiver.
        if(!type.equals("10")) {
            broadIntent.setAction("ACTION_SERVICE_SUBMIT_SAFE_POINT");
            broadIntent.putExtra("RESULT", result);
            broadIntent.putExtra("TYPE", type);
            broadIntent.putExtra("LONGITUDE", longitude);
            broadIntent.putExtra("LATITUDE", latitude);
        } else {
            broadIntent.setAction("ACTION_SERVICE_SUBMIT_APPROVE_SAFE_POINT");
            broadIntent.putExtra("RESULT", result);
        }
        sendBroadcast(broadIntent);
    }


    public String submitIncident(String longitude, String latitude, String deviceID, String type, String bearing) {
        String result = null;

        try {
            SoapObject request = new SoapObject("http://tempuri.org/", "SubmitIncident");
            request.addProperty("longitude", longitude);
            request.addProperty("latitude", latitude);
            request.addProperty("deviceId", deviceID);
            request.addProperty("type", type);
            request.addProperty("bearing", bearing);

            SoapSerializationEnvelope _envelope = new SoapSerializationEnvelope(SoapEnvelope.VER11);
            // Makes ksoap2 format the envelope the way ASP.NET web services expect.
            _envelope.dotNet = true;
            _envelope.setOutputSoapObject(request);

            HttpTransportSE androidHttpTransport = new HttpTransportSE("http://www.traffic-host.example/DriveServices/listener.asmx");
            androidHttpTransport.debug = true;
            androidHttpTransport.call("http://tempuri.org/SubmitIncident", _envelope);

            SoapObject sResponse = (SoapObject) _envelope.bodyIn;
            // Any exception in this block, including a response body that is not a SoapObject,
            // leaves result null.
            result = sResponse.getPropertyAsString("SubmitIncidentResult");

        } catch (Exception e) {

        }
        return result;
    }
}
