// Stand-in, written for this project, for Google Play services' LocationRequest (not served by any reachable registry).
package com.google.android.gms.location;

public class LocationRequest {

	public static final int PRIORITY_HIGH_ACCURACY = 100;

	long _interval, _fastestInterval;
	int _priority;

	public LocationRequest setInterval(long millis) {
		_interval = millis;
		return this;
	}

	public LocationRequest setFastestInterval(long millis) {
		_fastestInterval = millis;
		return this;
	}

	public LocationRequest setPriority(int priority) {
		_priority = priority;
		return this;
	}

	public long getInterval() {
		return _interval;
	}
}
