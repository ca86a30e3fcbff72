/*
 * Registers a push registration ID for a user by posting cID, nID and type as form data to the
 * membership service's notification endpoint; the response is ignored.
 */
package com.evmeno.dijiboxtrafik.services;

import android.app.IntentService;
import android.content.Intent;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;

public class ServiceUpdateRegistrationId extends IntentService {
    public ServiceUpdateRegistrationId() {
        super("ServiceUpdateRegistrationId");
    }

    @Override
    protected void onHandleIntent(Intent intent) {
        String registrationId = intent.getStringExtra("REGISTRATION_ID");
        String userId = intent.getStringExtra("USER_ID");
        String type = intent.getStringExtra("TYPE");

        String postData = "&cID=" + encode(userId) + "&nID=" + encode(registrationId) + "&type=" + encode(type);
        String requestUrl = "http://www.traffic-host.example/DriveServices/MemberShip.ashx?f=notification";

        MyRequest.callServiceQuery(requestUrl, postData);
    }

    private static String encode(String value) {
        try {
            // A null extra becomes the literal text "null" through String.valueOf; the
            // empty-string fallback applies only if UTF-8 were unsupported.
            return URLEncoder.encode(String.valueOf(value), "UTF-8");
        } catch (UnsupportedEncodingException e) {
            return "";
        }
    }
}
