/*
 * Stand-in for the GCM client library's GCMRegistrar, written for this project.
 * No Google servers: register makes a registration id on the device (kept in the
 * application's preferences, so it stays the same) and delivers it to the
 * application's GCMIntentService (<package>.GCMIntentService) through onRegistered.
 */
package com.google.android.gcm;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;

import java.util.UUID;

public final class GCMRegistrar {

	public static void register(Context context, String... senderIds) {
		SharedPreferences prefs = context.getSharedPreferences("com.google.android.gcm", Context.MODE_PRIVATE);
		String registrationId = prefs.getString("regId", null);
		if (registrationId == null) {
			registrationId = UUID.randomUUID().toString();
			prefs.edit().putString("regId", registrationId).commit();
		}
		Intent intent = new Intent(GCMBaseIntentService.INTENT_REGISTRATION);
		intent.setClassName(context, context.getPackageName() + ".GCMIntentService");
		intent.putExtra("registration_id", registrationId);
		context.startService(intent);
	}
}
