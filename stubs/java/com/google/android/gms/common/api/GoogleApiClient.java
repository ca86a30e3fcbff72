// Stand-in, written for this project, for Google Play services' GoogleApiClient (not served by any reachable registry).
// A plain stand-in: connect() succeeds at once, on this device, and tells the connection callbacks.
package com.google.android.gms.common.api;

import android.content.Context;
import android.os.Bundle;

import com.google.android.gms.common.ConnectionResult;

public class GoogleApiClient {

	public interface ConnectionCallbacks {
		void onConnected(Bundle connectionHint);
		void onConnectionSuspended(int cause);
	}

	public interface OnConnectionFailedListener {
		void onConnectionFailed(ConnectionResult result);
	}

	private final Context _context;
	private final ConnectionCallbacks _callbacks;
	private boolean _connected = false;

	private GoogleApiClient(Context context, ConnectionCallbacks callbacks) {
		_context = context;
		_callbacks = callbacks;
	}

	public Context getContext() {
		return _context;
	}

	public void connect() {
		_connected = true;
		if (_callbacks != null)
			_callbacks.onConnected(null);
	}

	public void disconnect() {
		_connected = false;
	}

	public boolean isConnected() {
		return _connected;
	}

	public static class Builder {
		private final Context _context;
		private ConnectionCallbacks _callbacks;

		public Builder(Context context) {
			_context = context;
		}

		public Builder addConnectionCallbacks(ConnectionCallbacks callbacks) {
			_callbacks = callbacks;
			return this;
		}

		public Builder addOnConnectionFailedListener(OnConnectionFailedListener listener) {
			return this;
		}

		public GoogleApiClient build() {
			return new GoogleApiClient(_context, _callbacks);
		}
	}
}
