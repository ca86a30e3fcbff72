// Stand-in, written for this project, for the Facebook Android SDK 3.x SessionDefaultAudience (the SDK is served only as an AAR
// that needs Android support libraries no reachable registry serves).
package com.facebook;

public enum SessionDefaultAudience {
	FRIENDS
}
