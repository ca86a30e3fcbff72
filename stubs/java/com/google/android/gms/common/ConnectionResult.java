// Stand-in, written for this project, for Google Play services' ConnectionResult (not served by any reachable registry).
// Only the type is used by the app.
package com.google.android.gms.common;

public class ConnectionResult {
}
