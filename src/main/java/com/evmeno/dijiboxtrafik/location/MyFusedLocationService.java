/*
 * Receives location fixes about once a second from the fused location provider of Google Play
 * services and drives the map and the location marker from them. The constructor builds the
 * request and the GoogleApiClient. start() requests updates at once if the client is already
 * connected, and otherwise connects, after which onConnected requests them. Each fix in
 * onLocationChanged is stored under syncObject, copied to the Parameters application object and to
 * BasarTrafik, and saved to shared preferences. Then, depending on the focus, map-focus,
 * visibility and send-permanently flags, it moves or rotates the map, redraws the overlay and
 * broadcasts intents. The first fix also turns on focus and tilts the map, and a second later it
 * enables map-focus mode, which centers the view ahead of the user along their bearing.
 */
package com.evmeno.dijiboxtrafik.location;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.location.Location;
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
import com.google.android.gms.common.ConnectionResult;
import com.google.android.gms.common.api.GoogleApiClient;
import com.google.android.gms.location.LocationListener;
import com.google.android.gms.location.LocationRequest;
import com.google.android.gms.location.LocationServices;
import com.renvinor.core.MapPos;
import com.renvinor.ui.MapView;

import org.osmdroid.ResourceProxy;
import org.osmdroid.views.MapController;

public class MyFusedLocationService implements LocationListener,
        GoogleApiClient.ConnectionCallbacks,
        GoogleApiClient.OnConnectionFailedListener {
    /**
     * Static, so all instances share it. The same holds for resourceProxy, mapView,
     * _firstLocationState and activity, and each constructor call overwrites activity.
     */
    static MapController mapController;
    /**
     * Holds the last point computed by getCenterLocation in setMapFocusState or moveMap.
     */
    MapPos centerMapPos;
    /**
     * Broadcast with no extras, only from the first-fix branch of onLocationChanged.
     */
    public static final String ACTION_FIRST_LOCATION = "ACTION_FIRST_LOCATION";
    /**
     * Broadcast with no extras on every fix while _sendLocationPermanentlyStatus is true.
     */
    public static final String ACTION_SEND_LOCATION_PERMANENTLY = "ACTION_SEND_LOCATION_PERMANENTLY";
    static ResourceProxy resourceProxy;
    static MapView mapView;
    GoogleApiClient mGoogleApiClient;
    /**
     * Null until the first fix arrives. Every map method checks it before using it.
     */
    public Location _lastLocation;
    public Location _currentLocation;
    private boolean _status = false;
    private boolean _focusableState = false;
    private boolean _mapFocusState = false;
    private boolean _myLocationVisibility = false;
    private boolean _sendLocationPermanentlyStatus = false;
    private MyLocationItemizedOverlay _myLocationItemizedOverlay = null;
    /**
     * Static, so once any instance has handled its first fix or run moveMap, later instances never
     * send ACTION_FIRST_LOCATION.
     */
    private static boolean _firstLocationState = true;
    static Activity activity;

    /**
     * Both intervals are 1000 ms, so updates are asked for about once a second at high accuracy.
     */
    private static final long INTERVAL = 1000;
    private static final long FASTEST_INTERVAL = 1000;
    LocationRequest mLocationRequest;
    Parameters _app;
    /**
     * Stays true until the end of the first onLocationChanged call. While it is true, the focus
     * setters center on the coordinates saved in preferences instead of _lastLocation.
     */
    boolean FIRST_OPEN_LC = true;

    //sync ..
    private Object syncObject = new Object();

    //Application History
    SharedPreferences _sharedAppHistory = ScreenMap._thisActivity.getSharedPreferences("SharedPreferencesApplicationHistory",
            Context.MODE_PRIVATE);
    /**
     * These field initializers run before the constructor body and read ScreenMap._thisActivity,
     * so that static must already be set when the service is created. onLocationChanged reuses
     * this editor for every fix it saves.
     */
    SharedPreferences.Editor _editorAppHistory = _sharedAppHistory.edit();

    /**
     * The activity must be a ScreenMap, because later calls cast it, and its application must be a
     * Parameters. Building the client does not connect it; start() does.
     */
    public MyFusedLocationService(Activity _thisActivity) {
        activity = _thisActivity;
        _app = ((Parameters) activity.getApplication());
        createLocationRequest();
        mGoogleApiClient = new GoogleApiClient.Builder(activity).addConnectionCallbacks(this).addOnConnectionFailedListener(this).build();
    }

    public Location getLocation() {
        // Uses the same lock as setLocation and the write in onLocationChanged.
        synchronized (syncObject) {
            return _lastLocation;
        }

    }



    public void setLocation(Location _location) {
        synchronized (syncObject) {
            _lastLocation = _location;
        }
    }

    public void setSendLocationPermanently(boolean _state) {
        _sendLocationPermanentlyStatus = _state;
    }

    public boolean isSendLocationPermanently() {
        return _sendLocationPermanentlyStatus;

    }

    public boolean isFocusable() {
        return _focusableState;
    }

    /**
     * Turning focus on recenters the map once and then calls getTrafficServiceHandler on
     * ScreenMap. Before the first fix it uses the saved coordinates, and afterwards it uses
     * _lastLocation. Turning focus off only clears the flag.
     */
    public synchronized void setFocusableState(boolean _focusable) {
        _focusableState = _focusable;

        if (_focusableState) {
            if (FIRST_OPEN_LC) {
                SharedPreferences shared = ScreenMap._thisActivity.getSharedPreferences("SharedPreferencesApplicationHistory", Context.MODE_PRIVATE);
                // The values are stored as strings by onLocationChanged. Each defaults to "0" when
                // nothing has been saved yet.
                double _lng = Double.parseDouble(shared.getString("LastLocationLongitude", "0"));
                double _lat = Double.parseDouble(shared.getString("LastLocationLatitude", "0"));

                // Skips focusing when either coordinate is exactly 0, for example on a first run
                // when both defaults give 0.
                if (!(_lng == 0 || _lat == 0)) {
                    BasarTrafik.getInstance()
                            .getRenvinorMapView()
                            .setFocusPos(
                                    BasarTrafik.getInstance()
                                            .getProjection()
                                            .fromWgs84(new MapPos(_lng, _lat)), 0.4f);
                }

                ((ScreenMap) activity).getTrafficServiceHandler();

            } else {
                if (_lastLocation != null) {
                    BasarTrafik.getInstance()
                            .getRenvinorMapView()
                            .setFocusPos(
                                    BasarTrafik.getInstance()
                                            .getProjection()
                                            .fromWgs84(new MapPos(_lastLocation.getLongitude(), _lastLocation.getLatitude())), 0.4f);
                }

                ((ScreenMap) activity).getTrafficServiceHandler();

            }
        }
    }

    /**
     * Turning map focus on starts RotateMapTask and redraws the overlay before recentering. After
     * the first fix it focuses on getCenterLocation's point ahead of the fix rather than on the
     * fix itself.
     */
    public synchronized void setMapFocusState(boolean _mapFocus) {
        _mapFocusState = _mapFocus;
        if (_mapFocusState) {

            new RotateMapTask().execute();
            drawMyLocation();
            if (FIRST_OPEN_LC) {
                SharedPreferences shared = ScreenMap._thisActivity.getSharedPreferences("SharedPreferencesApplicationHistory", Context.MODE_PRIVATE);
                double _lng = Double.parseDouble(shared.getString("LastLocationLongitude", "0"));
                double _lat = Double.parseDouble(shared.getString("LastLocationLatitude", "0"));

                if (!(_lng == 0 || _lat == 0)) {
                    BasarTrafik.getInstance()
                            .getRenvinorMapView()
                            .setFocusPos(
                                    BasarTrafik.getInstance()
                                            .getProjection()
                                            .fromWgs84(new MapPos(_lng, _lat)), 0.4f);
                }

                ((ScreenMap) activity).getTrafficServiceHandler();

            } else {
                if (_lastLocation != null) {
                    centerMapPos = getCenterLocation(_lastLocation);
                    BasarTrafik
                            .getInstance()
                            .getRenvinorMapView()
                            .setFocusPos(
                                    BasarTrafik
                                            .getInstance()
                                            .getProjection()
                                            .fromWgs84(
                                                    new MapPos(centerMapPos.getX(), centerMapPos.getY())),
                                    0f);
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

    public void setMyLocationVisibility(boolean _myLocationVisibility) {
        this._myLocationVisibility = _myLocationVisibility;

        // Hiding removes the overlay and drops the reference to it. Showing it again draws nothing
        // until setMyLocationOverlay supplies a new overlay.
        if (!_myLocationVisibility)
            removeMyLocation();
        else
            drawMyLocation();
    }

    public MapView getMapView() {
        return mapView;
    }

    public void setMapView(MapView mapView) {
        MyFusedLocationService.mapView = mapView;
    }

    public ResourceProxy getResourceProxy() {
        return resourceProxy;
    }

    public void setResourceProxy(ResourceProxy resourceProxy) {
        MyFusedLocationService.resourceProxy = resourceProxy;
    }

    public MapController getMapController() {
        return mapController;
    }

    public void setMapController(MapController mapController) {
        MyFusedLocationService.mapController = mapController;
    }

    public void setMyLocationOverlay(MyLocationItemizedOverlay myLocationOverlay) {
        _myLocationItemizedOverlay = myLocationOverlay;
    }

    public void start() {

        if (mGoogleApiClient.isConnected())
            startLocationUpdates();
        else
            mGoogleApiClient.connect();
        // Set to true even while the connection is still pending, and it stays true if the
        // connection later fails.
        _status = true;
    }

    public void stop() {
        // stop clears _status, while pause below only removes updates, so isWorking still returns
        // true after a pause.
        _status = false;
        stopLocationUpdates();
    }

    public void pause() {
        stopLocationUpdates();
    }

    protected void stopLocationUpdates() {
        LocationServices.FusedLocationApi.removeLocationUpdates(mGoogleApiClient, this);
    }

    private synchronized void drawMyLocation() {
        if (_myLocationItemizedOverlay != null) {
            _myLocationItemizedOverlay.setMyLocation(_lastLocation);
            _myLocationItemizedOverlay.draw();
        }
    }

    private void removeMyLocation() {
        if (_myLocationItemizedOverlay != null) {
            _myLocationItemizedOverlay.remove();
            _myLocationItemizedOverlay = null;
        }
    }

    /**
     * Clearing _firstLocationState means a direct call made before the first fix suppresses the
     * first-fix branch and its broadcast in onLocationChanged. Without map focus the map centers
     * on the fix itself. With map focus, the zoom is first set from the point ahead of the fix,
     * and then the map focuses there.
     */
    public synchronized void moveMap() {

        _firstLocationState = false;

        if (_lastLocation != null) {
            if (!_mapFocusState) {
                BasarTrafik
                        .getInstance()
                        .getRenvinorMapView()
                        .setFocusPos(
                                BasarTrafik
                                        .getInstance()
                                        .getProjection()
                                        .fromWgs84(
                                                new MapPos(_lastLocation.getLongitude(),
                                                        _lastLocation.getLatitude())), 0.2f);
            } else {
                centerMapPos = getCenterLocation(_lastLocation);

                BasarTrafik.getInstance().setZoomLevelMapPos(centerMapPos);
                BasarTrafik
                        .getInstance()
                        .getRenvinorMapView()
                        .setFocusPos(
                                BasarTrafik
                                        .getInstance()
                                        .getProjection()
                                        .fromWgs84(
                                                new MapPos(centerMapPos.getX(), centerMapPos.getY())),
                                1f);
            }
        }
    }

    /**
     * The map and the marker turn by 360 minus the bearing. A heading of 90 (east) gives a
     * rotation of 270, so the direction of travel points up. A fix with no bearing reports 0 and
     * gives a rotation of 360.
     */
    private synchronized void rotateMap() {

        if (BasarTrafik.getInstance().getRenvinorMapView() != null) {
            if (_lastLocation != null) {
                BasarTrafik.getInstance().getRenvinorMapView().setMapRotation(360 - _lastLocation.getBearing(), 1f);
            }
        }

        if (ScreenMap.locationMarker != null) {
            if (_lastLocation != null) {
                ScreenMap.locationMarker.setRotation(360 - _lastLocation.getBearing());
            }
        }
    }

    /**
     * The map rotates only when a fix exists, but the marker takes the given angle in every case.
     */
    public void rotateMap(float _rotate) {

        if (BasarTrafik.getInstance().getRenvinorMapView() != null) {
            if (_lastLocation != null) {
                BasarTrafik.getInstance().getRenvinorMapView().setMapRotation(_rotate, 0.2f);
            }
        }

        if (ScreenMap.locationMarker != null) {
            ScreenMap.locationMarker.setRotation(_rotate);
        }
    }

    @Override
    public void onConnected(Bundle bundle) {
        // This is the second path into updates, used when start() had to connect first.
        startLocationUpdates();
    }

    @Override
    public void onConnectionSuspended(int i) {

    }

    protected void startLocationUpdates() {
        LocationServices.FusedLocationApi.requestLocationUpdates(mGoogleApiClient, mLocationRequest, this);
    }

    protected void createLocationRequest() {
        mLocationRequest = new LocationRequest();
        mLocationRequest.setInterval(INTERVAL);
        mLocationRequest.setFastestInterval(FASTEST_INTERVAL);
        mLocationRequest.setPriority(LocationRequest.PRIORITY_HIGH_ACCURACY);
    }

    @Override
    public void onConnectionFailed(ConnectionResult connectionResult) {

    }

    /**
     * Steps run in a fixed order: store, save, first-fix handling, rotate, move, draw, broadcast,
     * and then the one-time first-open setup. The setup depends on the preferences written just
     * before it.
     */
    @Override
    public void onLocationChanged(Location location) {
        synchronized (syncObject) {
            _lastLocation = location;
            _app.set_myLastLocation(_lastLocation);
        }

        if (location != null) {
            // Saved as strings so the focus setters can restore the view on the next launch,
            // before any fix arrives.
            _editorAppHistory.putString("LastLocationLongitude",
                    location.getLongitude() + "");
            _editorAppHistory.putString("LastLocationLatitude",
                    location.getLatitude() + "");
            _editorAppHistory.commit();
        }

        if (_firstLocationState) {
            moveMap();
            _firstLocationState = false;
            final Intent intent = new Intent();
            intent.setAction(ACTION_FIRST_LOCATION);
            activity.sendBroadcast(intent);
        }

        if (_mapFocusState) {
            rotateMap();
        }

        if (_focusableState) {
            moveMap();
        }

        if (_myLocationVisibility) {
            drawMyLocation();
        }

        if (_sendLocationPermanentlyStatus) {
            final Intent intent = new Intent();
            intent.setAction(ACTION_SEND_LOCATION_PERMANENTLY);
            activity.sendBroadcast(intent);
        }

        BasarTrafik.getInstance().setLastLocation(location);
        _app.set_myLastLocation(location);

        //FIRST OPEN LOCATION CONTROLLER
        if (FIRST_OPEN_LC) {
            // FIRST_OPEN_LC is still true here, so this call focuses on the coordinates saved
            // above from this same fix.
            setFocusableState(true);
            ((ScreenMap) activity).getTrafficServiceHandler();

            ScreenMap.IS_FOCUS_MAP = true;

            BasarTrafik.getInstance()
                    .getRenvinorMapView()
                    .setTilt(
                            40,
                            0);

            Handler h = new Handler();
            // Runs 1000 ms later, when FIRST_OPEN_LC is already false, so setMapFocusState takes
            // its else branch and centers ahead of the fix.
            h.postDelayed(new Runnable() {
                @Override
                public void run() {
                    setMapFocusState(true);
                }
            }, 1000);


            // Cleared only after the calls above, so they still take the saved-coordinates branch.
            // Later fixes skip this block.
            FIRST_OPEN_LC = false;
        }

    }

    /**
     * Applies the same bearing rotation to the map and the marker as rotateMap() does, but from
     * doInBackground. Only setMapFocusState starts it.
     */
    class RotateMapTask extends AsyncTask<Void, Integer, String> {

        @Override
        protected String doInBackground(Void... voids) {

            if (BasarTrafik.getInstance().getRenvinorMapView() != null) {
                if (_lastLocation != null) {
                    BasarTrafik.getInstance().getRenvinorMapView().setMapRotation(360 - _lastLocation.getBearing(), 1f);
                }
            }

            if (ScreenMap.locationMarker != null) {
                if (_lastLocation != null) {
                    ScreenMap.locationMarker.setRotation(360 - _lastLocation.getBearing());
                }
            }

            return null;
        }

        @Override
        protected void onProgressUpdate(Integer... values) {
            super.onProgressUpdate(values);

        }

        @Override
        protected void onPostExecute(String s) {
            super.onPostExecute(s);

        }
    }

    /**
     * Returns a point about spanMeter ahead of the fix along its bearing, so the user sits below
     * the screen center while the view looks forward. The span is proportional to screen height
     * and halves with each zoom step.
     */
    public MapPos getCenterLocation(Location _location) {
        //yukseklik ve span
        DisplayMetrics displaymetrics = new DisplayMetrics();
        activity.getWindowManager().getDefaultDisplay().getMetrics(displaymetrics);
        int height = displaymetrics.heightPixels;
        double EARTH_R = 6378136;
        MyMercator myMercator = new MyMercator(EARTH_R);
        // ekvator çevresinin 1024 piksele bölünmesiyle bulunan piksel başına metre (2 * PI * R / 1024)
        double spanMeter = 39135.75234608709 * height
                / Math.pow(2, BasarTrafik.getInstance().getRenvinorMapView().getZoom() + 2);
        Log.i("SPAN", "" + spanMeter);

        // The fix is converted with MyMercator's longToX and latToY and moved by sin(bearing) in X
        // and cos(bearing) in Y. A bearing of 0 moves it only along Y, and a bearing of 90 moves
        // it only along X.
        double offsetX = myMercator.longToX(_location.getLongitude()) + Math.sin(Math.toRadians(_location.getBearing())) * spanMeter;
        double offsetY = myMercator.latToY(_location.getLatitude()) + Math.cos(Math.toRadians(_location.getBearing())) * spanMeter;

        // Converted back with xToLong and yToLat, because callers pass the result to fromWgs84 as
        // longitude and latitude.
        double offsetLong = myMercator.xToLong(offsetX);
        double offsetLat = myMercator.yToLat(offsetY);

        MapPos centerLoc = new MapPos(offsetLong, offsetLat);
        return centerLoc;
    }

    private void updateWithNewLocation(Location location) {
        GPSTracker gpsTracker = new GPSTracker(activity);
        if (!gpsTracker.canGetLocation()) {
            gpsTracker.showSettingsAlert();
        } else {
            _currentLocation = gpsTracker.getLocation();
        }
    }

}
