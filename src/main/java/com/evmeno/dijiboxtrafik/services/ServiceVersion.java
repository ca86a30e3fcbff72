/*
 * Asks the membership service for the latest Android version, parses the JSON reply into a
 * VersionObject, and broadcasts it under ACTION_SERVICE_VERSION.
 */
package com.evmeno.dijiboxtrafik.services;

import android.app.IntentService;
import android.content.Intent;

import com.evmeno.dijiboxtrafik.objects.VersionObject;

import org.json.JSONException;
import org.json.JSONObject;

public class ServiceVersion extends IntentService {
    /**
     * JSON keys read from the reply; the version code is read as text and then parsed to an int.
     */
    private final String VERSION_NAME = "VersiyonAdi";
    private final String VERSION_CODE = "VersiyonKodu";

    public ServiceVersion() {
        super("ServiceVersion");
    }

    @Override
    protected void onHandleIntent(Intent intent) {
        // Query parameters carry the whole request; the post body is empty.
        String version = MyRequest.callServiceQuery("http://www.traffic-host.example/DriveServices/MemberShip.ashx?f=version&type=ANDROID", "");

        // A null reply, a malformed body or a missing key all yield null, which is broadcast as
        // the VERSION extra.
        VersionObject result = parseJson(version);

        Intent broadIntent = new Intent();
        broadIntent.setAction("ACTION_SERVICE_VERSION");
        broadIntent.putExtra("VERSION", result);
        sendBroadcast(broadIntent);
    }

    private VersionObject parseJson(String version) {
        VersionObject returnValue = null;

        try {
            if (version == null) {
                returnValue = null;
            } else {
                JSONObject verObj = new JSONObject(version);

                returnValue = new VersionObject();
                returnValue.set_name(verObj.getString(VERSION_NAME));
                returnValue.set_code(Integer.parseInt(verObj.getString(VERSION_CODE)));
            }
        } catch (JSONException e) {
            returnValue = null;
        }

        return returnValue;
    }
}
