package com.evmeno.renvinor;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.location.Location;
import android.location.LocationManager;
import android.provider.Settings;

/**
 * Location state from Android's LocationManager: are the providers on, the last known location.
 */
public class GPSTracker {

	private Activity _activity;
	private LocationManager _locationManager;

	public GPSTracker(Activity activity) {
		_activity = activity;
		_locationManager = (LocationManager) activity.getSystemService(Activity.LOCATION_SERVICE);
	}

	public boolean canGetLocation() {
		return _locationManager.isProviderEnabled(LocationManager.GPS_PROVIDER)
				|| _locationManager.isProviderEnabled(LocationManager.NETWORK_PROVIDER);
	}

	/**
	 * Last known location, GPS first, then network; null when there is none.
	 */
	public Location getLocation() {
		try {
			Location _location = _locationManager.getLastKnownLocation(LocationManager.GPS_PROVIDER);
			if (_location == null)
				_location = _locationManager.getLastKnownLocation(LocationManager.NETWORK_PROVIDER);
			return _location;
		} catch (SecurityException e) {
			return null;
		}
	}

	/**
	 * Asks the user to turn location on, and opens the location settings.
	 */
	public void showSettingsAlert() {
		new AlertDialog.Builder(_activity)
				.setTitle("GPS Ayarları")
				.setMessage("Konum servisi kapalı. Ayarlara gitmek ister misiniz?")
				.setPositiveButton("Ayarlar", new DialogInterface.OnClickListener() {
					public void onClick(DialogInterface dialog, int which) {
						_activity.startActivity(new Intent(Settings.ACTION_LOCATION_SOURCE_SETTINGS));
					}
				})
				.setNegativeButton("İptal", new DialogInterface.OnClickListener() {
					public void onClick(DialogInterface dialog, int which) {
						dialog.cancel();
					}
				})
				.show();
	}
}
