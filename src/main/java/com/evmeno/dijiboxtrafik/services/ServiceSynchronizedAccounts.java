/*
 * Tells the membership service to synchronize accounts for a user and notification ID by posting
 * form data, then logs the raw response under SERVICE_SYNC.
 */
package com.evmeno.dijiboxtrafik.services;

import android.app.IntentService;
import android.content.Intent;

import com.evmeno.dijiboxtrafik.myneeds.Log;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;

public class ServiceSynchronizedAccounts extends IntentService {
    public ServiceSynchronizedAccounts() {
        super("ServiceSynchronizedAccounts");
    }

    @Override
    protected void onHandleIntent(Intent intent) {
        String userId = intent.getStringExtra("USER_ID");
        String notificationId = intent.getStringExtra("NOTIFICATION_ID");

        // The body starts with '&', then userId and notificationId, each URL-encoded as UTF-8.
        String postData = "&userId=" + encode(userId) + "&notificationId=" + encode(notificationId);
        String requestUrl = "http://www.traffic-host.example/DriveServices/MemberShip.ashx?f=synchronizedAccounts";

        String response = MyRequest.callServiceQuery(requestUrl, postData);
        Log.i("SERVICE_SYNC", response);
    }

    private static String encode(String value) {
        try {
            // String.valueOf turns a missing extra into the text "null", so a null value is sent
            // as that word rather than dropped.
            return URLEncoder.encode(String.valueOf(value), "UTF-8");
        } catch (UnsupportedEncodingException e) {
            return "";
        }
    }
}
