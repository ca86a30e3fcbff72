/*
 * Tracks the device position from the GPS and network providers and moves, rotates and marks the
 * map from each fix. start() registers both listeners and seeds _lastLocation from the last known
 * fix. Each accepted fix is stored under syncObject, saved to shared preferences, and then,
 * depending on the focusable, map-focus, visibility and send-permanently flags, recenters the map,
 * rotates it, redraws the marker or broadcasts an intent. The first fix handled while FIRST_OPEN
 * is true restores the saved position, tilts the map and, one second later, turns on map-focus
 * mode. In that mode the map is centred on a point ahead of the user along the bearing
 * (getCenterLocation). stop() and destroy() need start() to have run, since they use
 * _locationManager.
 */
package com.evmeno.dijiboxtrafik.location;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.location.Criteria;
import android.location.Location;
import android.location.LocationListener;
import android.location.LocationManager;
import android.os.AsyncTask;
import android.os.Bundle;
import android.os.Handler;
import android.util.DisplayMetrics;
import android.util.Log;

import com.evmeno.dijiboxtrafik.Parameters;
import com.evmeno.dijiboxtrafik.myneeds.BasarTrafik;
import com.evmeno.dijiboxtrafik.myneeds.MyMercator;
import com.evmeno.dijiboxtrafik.ui.ScreenMap;
import com.evmeno.renvinor.GPSTracker;
import com.renvinor.core.MapPos;
import com.renvinor.ui.MapView;
import com.renvinor.vectorelements.Marker;

import java.math.BigDecimal;

import org.osmdroid.ResourceProxy;
import org.osmdroid.views.MapController;

public class MyLocationService {
	/**
	 * Broadcast at most once per _firstLocationState run, on the first fix that reaches moveMap
	 * through either listener.
	 */
	public static final String ACTION_FIRST_LOCATION = "ACTION_FIRST_LOCATION";
	/**
	 * Broadcast on every accepted fix while _sendLocationPermanentlyStatus is true.
	 */
	public static final String ACTION_SEND_LOCATION_PERMANENTLY = "ACTION_SEND_LOCATION_PERMANENTLY";
	private boolean _status = false;
	/**
	 * Static, so it is shared by every instance. Once moveMap clears it, a new instance does not
	 * treat its first fix as the first one, and the network listener skips its main update block.
	 */
	private static boolean _firstLocationState = true;
	/**
	 * The fix used by every recenter, rotation and marker draw. It is null until start() or a
	 * listener supplies one.
	 */
	public Location _lastLocation;
	/**
	 * Written only by updateWithNewLocation, from GPSTracker rather than from the listeners.
	 */
	public Location _currentLocation;
	private LocationManager _locationManager;
	private boolean _focusableState = false;
	private boolean _mapFocusState = false;
	private boolean _myLocationVisibility = false;
	private boolean _sendLocationPermanentlyStatus = false;

	/**
	 * Static like activity, resourceProxy and mapController. Each setter writes the shared field,
	 * not a per-instance copy.
	 */
	static MapView mapView;

	private MyLocationItemizedOverlay _myLocationItemizedOverlay = null;


	static Activity activity;
	static ResourceProxy resourceProxy;
	static MapController mapController;
	

	/**
	 * True until the first fix passes through a listener's first-open block. While true,
	 * setFocusableState and setMapFocusState centre on the saved preference coordinates instead of
	 * _lastLocation.
	 */
	boolean FIRST_OPEN = true;

	MapPos zoomMapPos = null;

	MapPos centerMapPos;

	/**
	 * Lock for reads and writes of _lastLocation done through getLocation, setLocation and the
	 * listeners.
	 */
	private Object syncObject = new Object();



	/**
	 * Evaluated when the instance is built, so ScreenMap._thisActivity must already be set before
	 * construction. Both listeners write through the editor on the next line.
	 */
	SharedPreferences _sharedAppHistory = ScreenMap._thisActivity
			.getSharedPreferences("SharedPreferencesApplicationHistory", Context.MODE_PRIVATE);
	SharedPreferences.Editor _editorAppHistory = _sharedAppHistory.edit();

	//Renvinor markers
	Marker locationMarker;
	private BigDecimal latitude;
	private BigDecimal longitude;
	float locationBearing;

	/**
	 * The application object must be a Parameters instance, or the cast throws ClassCastException.
	 */
	public MyLocationService(Activity activity_) {
		activity = activity_;
		_app = (Parameters) activity.getApplication();
	}

	Parameters _app;
	public Location getLocation() {
		synchronized (syncObject) {
			return _lastLocation;
		}
	}

	public void setLocation(Location location) {
		synchronized (syncObject) {
			_lastLocation = location;
		}
	}

	public void setSendLocationPermanently(boolean status) {
		_sendLocationPermanentlyStatus = status;
	}

	public boolean isSendLocationPermanently() {
		return _sendLocationPermanentlyStatus;
	}


	public boolean isFocusable() {
		return _focusableState;
	}


	/**
	 * When state is true, centres the map once: on the coordinates saved in preferences while
	 * FIRST_OPEN is true, otherwise on _lastLocation if there is one. Passing false only clears
	 * the flag.
	 */
	public synchronized void setFocusableState(boolean state) {
		_focusableState = state;
		if (state) {
			if (FIRST_OPEN) {
				SharedPreferences _sharedAppHistory = ScreenMap._thisActivity
						.getSharedPreferences("SharedPreferencesApplicationHistory", Context.MODE_PRIVATE);
				double _lng = Double.parseDouble(_sharedAppHistory.getString(
						"LastLocationLongitude", "0"));
				double _lat = Double.parseDouble(_sharedAppHistory.getString(
						"LastLocationLatitude", "0"));
				
				// A missing key returns the default "0", which parses to 0.0 and skips the move. A
				// saved point lying exactly on the equator or the prime meridian is skipped too.
				if (_lng != 0 && _lat != 0) {

					BasarTrafik.getInstance().getRenvinorMapView()
							.setFocusPos(BasarTrafik.getInstance().getProjection().
									fromWgs84(new MapPos(_lng,
											_lat)), 0.4f);
				
				}
				((ScreenMap)activity).getTrafficServiceHandler();
			} else {		
				if (_lastLocation != null) {
					
					BasarTrafik.getInstance().getRenvinorMapView()
					.setFocusPos(BasarTrafik.getInstance().getProjection().
										fromWgs84(new MapPos(_lastLocation.getLongitude(), 
											_lastLocation.getLatitude())), 0.4f);
				
				}
				((ScreenMap)activity).getTrafficServiceHandler();
			}
		}
	}

	/**
	 * Enabling starts a bearing rotation on an AsyncTask, redraws the marker, and then recentres.
	 * After the first open, it centres on the look-ahead point from getCenterLocation rather than
	 * on the fix itself.
	 */
	public synchronized void setMapFocusState(boolean state) {
		_mapFocusState = state;
		if (state) {
			new RotateMapTask().execute();
				
			drawMyLocation();
			
			if (FIRST_OPEN) {
				SharedPreferences _sharedAppHistory = ScreenMap._thisActivity
						.getSharedPreferences("SharedPreferencesApplicationHistory", Context.MODE_PRIVATE);
				double _lng = Double.parseDouble(_sharedAppHistory.getString(
						"LastLocationLongitude", "0"));
				double _lat = Double.parseDouble(_sharedAppHistory
						.getString("LastLocationLatitude", "0"));
				if (_lng != 0 && _lat != 0) {
					
					BasarTrafik.getInstance().getRenvinorMapView()
							.setFocusPos(BasarTrafik.getInstance().getProjection().
									fromWgs84(new MapPos(_lng, 
											_lat)), 0.4f);
				
				}
				((ScreenMap)activity).getTrafficServiceHandler();
			} else {
				if (_lastLocation != null) {
					
					centerMapPos = getCenterLocation(_lastLocation);
					
					BasarTrafik.getInstance().getRenvinorMapView()
					.setFocusPos(BasarTrafik.getInstance().getProjection().
							fromWgs84(new MapPos(centerMapPos.getX(), 
									centerMapPos.getY())), 0f);
									

				}
			}
		}
	}
	
	public boolean isMapFocusState() {
		return _mapFocusState;
	}

	public boolean isWorking() {
		return _status;
	}

	public boolean isMyLocationVisibility() {
		return _myLocationVisibility;
	}

	/**
	 * Hiding calls removeMyLocation, which nulls the overlay. After that, drawMyLocation draws
	 * nothing until setMyLocationOverlay supplies a new overlay.
	 */
	public void setMyLocationVisibility(boolean state) {
		_myLocationVisibility = state;
		if (!state) {
			removeMyLocation();
		} else {
			drawMyLocation();
		}
	}

	public MapView getMapView() {
		return mapView;
	}

	public void setMapView(MapView mapView) {
		MyLocationService.mapView = mapView;
	}

	public ResourceProxy getResourceProxy() {
		return resourceProxy;
	}

	public void setResourceProxy(ResourceProxy resourceProxy) {
		MyLocationService.resourceProxy = resourceProxy;
	}

	public MapController getMapController() {
		return mapController;
	}

	public void setMapController(MapController mapController) {
		MyLocationService.mapController = mapController;
	}

	public void setMyLocationOverlay(MyLocationItemizedOverlay myLocationItemizedOverlay) {
		_myLocationItemizedOverlay = myLocationItemizedOverlay;
	}

	/**
	 * Asks for GPS updates at most every 300 ms or 5 m, and network updates every 500 ms or 10 m.
	 * If either request throws, _status stays false, but the method still goes on to read the last
	 * known fix.
	 */
	public void start()
	{
		_locationManager = (LocationManager) activity.getSystemService(Context.LOCATION_SERVICE);
		try
		{
			_locationManager.requestLocationUpdates (LocationManager.GPS_PROVIDER, 300, 5, _gpsListener);
			_locationManager.requestLocationUpdates (LocationManager.NETWORK_PROVIDER, 500, 10, _networkListener); 
			_status = true;
		}
		catch (Exception ex)
		{
			Log.i("MY_LOC", "hata locationManager");
		}
		//register a criteria for getting a provider according to the criteria
		Criteria criteria = new Criteria();
		// Empty criteria with enabledOnly false, so a disabled provider can be chosen.
		// getLastKnownLocation may then return null.
		String provider = _locationManager.getBestProvider(criteria, false);
		_lastLocation = _locationManager.getLastKnownLocation(provider);
		updateWithNewLocation(_lastLocation);
		BasarTrafik.getInstance().setLoclist(_gpsListener);	
	}

	/**
	 * Keeps the listener objects, so a later start() can register them again.
	 */
	public void stop()
	{
		if (_gpsListener != null) {_locationManager.removeUpdates (_gpsListener);}
		if (_networkListener != null) {_locationManager.removeUpdates (_networkListener);}
		_status = false;
	}

	/**
	 * After this the listeners are null, so later stop or destroy calls skip their removal.
	 */
	public void destroy()
	{
		if (_gpsListener != null) { _locationManager.removeUpdates (_gpsListener); }
		if (_networkListener != null) { _locationManager.removeUpdates (_networkListener); }
		_gpsListener = null;
		_networkListener = null;
	}  


	/**
	 * in degrees
	 */
	protected static double bearing(double lat1, double lon1, double lat2, double lon2) {
		// Returns the initial great-circle bearing from the first point to the second, in degrees
		// within [0, 360). If MyMercator reports the two points less than 10 m apart, it returns
		// 0.
		MyMercator m = new MyMercator(6378136);
		double d;
		
		if (m.distanceAsMeters(lat1, lon1, lat2, lon2) < 10) {
			d = 0;
		} else {
			double longitude1 = lon1;
			double longitude2 = lon2;
			double latitude1 = Math.toRadians(lat1);
			double latitude2 = Math.toRadians(lat2);
			double longDiff = Math.toRadians(longitude2 - longitude1);
			double y = Math.sin(longDiff) * Math.cos(latitude2);
			double x = Math.cos(latitude1) * Math.sin(latitude2) - Math.sin(latitude1)
					* Math.cos(latitude2) * Math.cos(longDiff);

			// atan2 yields a value from -180 to 180 degrees, and adding 360 then taking mod 360
			// normalises it. A point due west gives -90, then 270.
			d = (Math.toDegrees(Math.atan2(y, x)) + 360) % 360;
		}
		return d;

	}

	/**
	 * The overlay receives _lastLocation even when it is null. The draw is skipped only when no
	 * overlay is set.
	 */
	private synchronized void drawMyLocation() {
		if (_myLocationItemizedOverlay != null) {
			_myLocationItemizedOverlay.setMyLocation(_lastLocation);
			_myLocationItemizedOverlay.draw();		
			
			if (_lastLocation != null)
				Log.e("boklocation","draw marker not null lastloc: " + _lastLocation.getLongitude() + " " + _lastLocation.getLatitude());
		}
			Log.e("boklocation","draw marker " );		
	}

	private void removeMyLocation() {
		if(_myLocationItemizedOverlay != null){
			_myLocationItemizedOverlay.remove();
			_myLocationItemizedOverlay = null;
		}		
	}

	/**
	 * Clears _firstLocationState before anything else, so any call ends the first-fix phase. With
	 * map focus on, it centres on the look-ahead point and also hands that point to BasarTrafik.
	 */
	public synchronized void moveMap()
	{
		_firstLocationState = false;
		
		
		if (_lastLocation != null){
			if (!_mapFocusState) {
				BasarTrafik.getInstance().getRenvinorMapView()
						.setFocusPos(BasarTrafik.getInstance().getProjection().
						fromWgs84(new MapPos(_lastLocation.getLongitude(), 
								_lastLocation.getLatitude())), 0.2f);	
			} else {
				
				centerMapPos =  getCenterLocation(_lastLocation);
				
				BasarTrafik.getInstance().setZoomLevelMapPos(centerMapPos);
				BasarTrafik.getInstance().getRenvinorMapView()
						.setFocusPos(BasarTrafik.getInstance().getProjection().
						fromWgs84(new MapPos(centerMapPos.getX(),
								centerMapPos.getY())), 1f);
			}
		}
	}
	/**
	 * Turns the map by 360 minus the fix bearing, so the direction of travel points up. A bearing
	 * of 90 gives 270. A fix with no bearing reports 0, which gives 360.
	 */
	class RotateMapTask extends AsyncTask<Void, Integer, String> {
		@Override
		protected String doInBackground(Void... params) {

			if (BasarTrafik.getInstance().getRenvinorMapView() != null && _lastLocation != null) {
				BasarTrafik.getInstance().getRenvinorMapView()
							.setMapRotation(360 - _lastLocation.getBearing(), 1f);
			}
			
	
			if (ScreenMap.locationMarker != null && _lastLocation != null) {
				ScreenMap.locationMarker.setRotation(360 - _lastLocation.getBearing());
			}

			return null;
		}

		protected void onProgressUpdate(Integer... progress) {
			
		}

		protected void onPostExecute(String result) {

		}
	}
	/**
	 * Same rotation as RotateMapTask, but run on the calling thread. The GPS listener uses it
	 * while map focus is on.
	 */
	private synchronized void rotateMap()
	{
		if (BasarTrafik.getInstance().getRenvinorMapView() != null && _lastLocation != null) {
				BasarTrafik.getInstance().getRenvinorMapView()
							.setMapRotation(360 - _lastLocation.getBearing(), 1f);
		}
			

		if (ScreenMap.locationMarker != null && _lastLocation != null) {
			ScreenMap.locationMarker.setRotation(360 - _lastLocation.getBearing());
		}
	}
	

	/**
	 * Applies the given angle directly. The marker is rotated even when there is no fix, while the
	 * map is rotated only when a fix exists.
	 */
	public void rotateMap(float angle) {
		if (BasarTrafik.getInstance().getRenvinorMapView() != null && _lastLocation != null) {
			BasarTrafik.getInstance().getRenvinorMapView()
						.setMapRotation(angle, 0.2f);
	}
		
	
		if (ScreenMap.locationMarker != null) {
			ScreenMap.locationMarker.setRotation(angle);
		}
	}

	/**
	 * Moves the fix forward along its bearing by span, in MyMercator projected units. span grows
	 * with screen height and halves with each zoom level. sin feeds x and cos feeds y, so bearing
	 * 0 moves the point north only and bearing 90 moves it east only.
	 */
	public MapPos getCenterLocation(Location location) {
	
		DisplayMetrics displaymetrics = new DisplayMetrics();
		activity.getWindowManager()
				.getDefaultDisplay().getMetrics(displaymetrics);
		
		int screenHeight = displaymetrics.heightPixels;
		
		MyMercator myMercator = new MyMercator(6378136);
		double span = 39135.75234608709 * screenHeight / Math.pow(2, BasarTrafik.getInstance().getRenvinorMapView().getZoom() + 2);
		Log.i("SPAN",""+span);
		double lng = myMercator.xToLong(myMercator.longToX(
				location.getLongitude()) + Math.sin(Math.toRadians(location.getBearing())) * span);
		double lat = myMercator.yToLat(myMercator.latToY(
				location.getLatitude()) + Math.cos(Math.toRadians(location.getBearing())) * span);
		MapPos mapPos = new MapPos(lng, lat);
		
		return mapPos;
	}
	
	/**
	 * Order matters here. The fix is stored and saved before moveMap or rotateMap read
	 * _lastLocation, and the first-fix broadcast goes out before the flag-driven updates.
	 */
	public LocationListener _gpsListener = new LocationListener()
			{
				@Override
				public void onLocationChanged(Location location)
				{
					  synchronized (syncObject) {
						  _lastLocation = location;
						  _app.set_myLastLocation(location);
					  }
					  
					  if (location != null) {
						
						  _editorAppHistory.putString("LastLocationLongitude",""+location.getLongitude());
						  
						  _editorAppHistory.putString("LastLocationLatitude",""
								  +location.getLatitude());
						  _editorAppHistory.commit();
					  
					  }
	          
					  if (_firstLocationState){
						  
						  moveMap();
						  _firstLocationState = false;
						  Intent intent = new Intent();
						  intent.setAction(ACTION_FIRST_LOCATION);
						  activity.sendBroadcast(intent);					  
					  }
					  if (_mapFocusState) {
						  rotateMap();
					  }
					  if (_focusableState) {					  
						  moveMap();
					  }
					  if(_myLocationVisibility)	{
						  drawMyLocation();
					  }
					  Log.e("boklocation","location visibiliti " + _myLocationVisibility);
					  if (_sendLocationPermanentlyStatus) {
						  Intent intent = new Intent();
						  intent.setAction(ACTION_SEND_LOCATION_PERMANENTLY);
						  activity.sendBroadcast(intent);
					  }
					  
					
      				BasarTrafik.getInstance().setLastLocation(location);
      				_app.set_myLastLocation(location);
			    	// This fix was just committed to preferences, so setFocusableState's
			    	// first-open path centres on this same fix when it is non-null.
			    	if (FIRST_OPEN) {
				   		setFocusableState(true);
				   		((ScreenMap)activity).getTrafficServiceHandler();  	 
				   		
				   		ScreenMap.IS_FOCUS_MAP = true;
				   		 
				   		//set Tilt to 40 deg. for the first open
				   		BasarTrafik.getInstance().getRenvinorMapView().setTilt(40, 0);
				   		// new Handler() binds to the Looper of the thread delivering this
				   		// callback, so the delayed setMapFocusState runs on that thread.
				   		Handler h = new Handler();
				   	  
				   		h.postDelayed(new Runnable() {
		            	public void run() {
		            		setMapFocusState(true);
		            		}
				   		}, 1000);
				   	  
				   	  // Cleared after posting, so when setMapFocusState(true) runs one second
				   	  // later it takes the look-ahead centring path.
				   	  FIRST_OPEN = false;
			   			   		
				   	  Log.e("boklocation","from gps first open: " + location.getLongitude() + " "
							+ location.getLatitude() + " " + location.getBearing());
			   			   	  
			   		}
					Log.e("boklocation","from gps: " + location.getLongitude() + " "
							+ location.getLatitude() + " " + location.getBearing());
				}
				
				@Override public void onStatusChanged(String provider, int status, Bundle extras) {}
				@Override public void onProviderEnabled(String provider) {}
				@Override public void onProviderDisabled(String provider) {}
			};

	/**
	 * The main block runs only while _firstLocationState is true. Once any fix has gone through
	 * moveMap, network fixes only reach the first-open block and the log.
	 */
	private LocationListener _networkListener = new LocationListener()
			{
				@Override
				public void onLocationChanged(Location location)
				{	
					if (_firstLocationState) {
					  synchronized (syncObject) {
						  _lastLocation  = location;
						  _app.set_myLastLocation(location);
					  }
		          
					  if (location != null) {

						  _editorAppHistory.putString("LastLocationLongitude",""+location.getLongitude());
						  _editorAppHistory.putString("LastLocationLatitude",""+
								  location.getLatitude());
						  _editorAppHistory.commit();

					  }
		          
					  if (_firstLocationState){
						  moveMap();
						  _firstLocationState = false;
						  Intent intent = new Intent();
						  intent.setAction(ACTION_FIRST_LOCATION);
						  activity.sendBroadcast(intent);
					  }
					  if (_sendLocationPermanentlyStatus) {
						  Intent intent = new Intent();
						  intent.setAction(ACTION_SEND_LOCATION_PERMANENTLY);
						  activity.sendBroadcast(intent);
					  }
					  if (_focusableState) {					  
						  moveMap();
					  }
					  if (_myLocationVisibility) {
						  drawMyLocation();
					  }
					}

						// Sits outside the _firstLocationState check, so it runs for the first
						// network fix even after a GPS fix has ended the first-fix phase.
						if (FIRST_OPEN) {
						  	((ScreenMap)activity).getTrafficServiceHandler();
							setFocusableState(true);
						  
						  	ScreenMap.IS_FOCUS_MAP = true;
						  	Handler h = new Handler();
						  	h.postDelayed(new Runnable() {
						  		public void run() {
						  			setMapFocusState(true);
							  		}
						  	}, 1000);   	  
						  	//set Tilt to 40 deg. for the first open
				   		BasarTrafik.getInstance().getRenvinorMapView().setTilt(40, 0);  	 	 	   		 
					  	
				   		FIRST_OPEN = false;
					
					}
					Log.e("boklocation","from gps: " + location.getLongitude() + " "
							+ location.getLatitude() + " " + location.getBearing());
				}

				@Override public void onStatusChanged(String provider, int status, Bundle extras) {}
				@Override public void onProviderEnabled(String provider) {}
				@Override public void onProviderDisabled(String provider) {}
			};

	/**
	 * Ignores its argument and asks GPSTracker for a fix instead. If GPSTracker cannot get one, it
	 * shows its settings alert and leaves _currentLocation unchanged.
	 */
	private void updateWithNewLocation(Location location)
	{
		GPSTracker tracker = new GPSTracker(activity);

		// check if GPS enabled
		if(!tracker.canGetLocation()){
			tracker.showSettingsAlert();
		}else{
			_currentLocation = tracker.getLocation();
		}
	}

}
