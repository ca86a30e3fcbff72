// Stand-in, written for this project, for Google Play services' location LocationListener (not served by any reachable registry).
package com.google.android.gms.location;

import android.location.Location;

public interface LocationListener {
	void onLocationChanged(Location location);
}
