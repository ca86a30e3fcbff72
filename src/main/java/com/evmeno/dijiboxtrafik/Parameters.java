/*
 * Keeps shared app state in one Application subclass, which other components reach by casting
 * getApplication(), as the GCM service and the list adapters here do. onCreate installs a
 * process-wide SimpleFacebook configuration. The rest are get/set pairs over shared fields:
 * setters store the passed reference and getters return the live object, so a list fetched here
 * and changed elsewhere changes for every reader. Only set_myLastLocation does more than assign,
 * since it also keeps a second location that moves in coarser steps.
 */
package com.evmeno.dijiboxtrafik;

import android.app.Application;
import android.location.Location;

import com.evmeno.dijiboxtrafik.myneeds.MapOverlays;
import com.evmeno.dijiboxtrafik.objects.AdvertiseObject;
import com.evmeno.dijiboxtrafik.objects.FormObject;
import com.evmeno.dijiboxtrafik.objects.NavigationObject;
import com.evmeno.dijiboxtrafik.objects.ReportingObject;
import com.evmeno.dijiboxtrafik.objects.RouteDescriptionArrayObject;
import com.evmeno.dijiboxtrafik.objects.RoutesObject;
import com.evmeno.dijiboxtrafik.objects.SafePointObject;
import com.evmeno.dijiboxtrafik.objects.SearchObject;
import com.evmeno.dijiboxtrafik.objects.UserObject;
import com.evmeno.dijiboxtrafik.objects.VersionObject;
import com.facebook.SessionDefaultAudience;
import com.sromku.simple.fb.Permission;
import com.sromku.simple.fb.SimpleFacebook;
import com.sromku.simple.fb.SimpleFacebookConfiguration;
import com.sromku.simple.fb.utils.Logger;

import java.util.ArrayList;

public class Parameters extends Application{

	/**
	 * Both identifiers are used only by the SimpleFacebook builder in onCreate.
	 */
	private static final String APP_ID = "YOUR_FACEBOOK_APP_ID";
	private static final String APP_NAMESPACE = "YOUR_FACEBOOK_APP_NAMESPACE";

	/**
	 * Starts as an empty UserObject rather than null, so the GCM registration path can call
	 * is_login() before any login has stored a user.
	 */
	UserObject _userObject = new UserObject();

	MapOverlays _mapOverlays;

	/**
	 * _myLastLocation holds the newest fix given to set_myLastLocation, and _myPrevLocation trails
	 * it. Both stay null until the first fix arrives.
	 */
	Location _myLastLocation = null;
	Location _myPrevLocation = null;
	Location _lastTrafficRequestLocation;

	/**
	 * _routes, _routeDescription, _navigationList and _reportingList start as empty instances.
	 * _searchList, _pointList, _advertisePoints, _formList, _version and _mapOverlays start null
	 * until their setters run, so readers must check them.
	 */
	RoutesObject _routes = new RoutesObject();
	boolean _routeRequest = false;
	boolean _isNotOnRoute = false;
	
	int _routeKey = 0;
	ArrayList<RouteDescriptionArrayObject> _routeDescription = new ArrayList<RouteDescriptionArrayObject>();
	ArrayList<NavigationObject> _navigationList = new ArrayList<NavigationObject>();


	ArrayList<SearchObject> _searchList = null;

	ArrayList<SafePointObject> _pointList = null;
	ArrayList<ReportingObject> _reportingList = new ArrayList<ReportingObject>();
	ArrayList<AdvertiseObject> _advertisePoints = null;
	ArrayList<FormObject> _formList = null;
	boolean _firstLoad = false;
	VersionObject _version = null;
	
	long _trafficRequestTime = 0;
	
	boolean _isSplashRunning=false;
	boolean _isMapActivityRunning=false;

	/**
	 * Drive mode starts at 1 and both speeds start at 0; the setters accept any value without
	 * range checks.
	 */
	short _driveMode = 1;
	int _speedLimit = 0;
	int _mySpeed = 0;
	
	@Override
	public void onCreate() {
		super.onCreate();

        // A static library flag, so stack-traced debug logging applies to every SimpleFacebook use
        // in the process.
        Logger.DEBUG_WITH_STACKTRACE = true;

        // set your configuration
        Permission[] permissions = new Permission[] {
        		Permission.PUBLIC_PROFILE,
        		Permission.USER_GROUPS,
        		Permission.USER_BIRTHDAY,
        		Permission.USER_LIKES,
        		Permission.USER_PHOTOS,
        		Permission.USER_VIDEOS,
        		Permission.USER_FRIENDS,
        		Permission.USER_EVENTS,
        		Permission.USER_VIDEOS,
        		Permission.USER_RELATIONSHIPS,
                Permission.READ_STREAM,
                Permission.PUBLISH_ACTION
        };

        // Permissions are requested in steps rather than all at once, and the default audience is
        // friends.
        SimpleFacebookConfiguration configuration = new SimpleFacebookConfiguration.Builder()
                .setAppId(APP_ID)
                .setNamespace(APP_NAMESPACE)
                .setPermissions(permissions)
                .setDefaultAudience(SessionDefaultAudience.FRIENDS)
        		.setAskForAllPermissionsAtOnce(false)
                .build();

        // The configuration is stored statically, so it must be set before any SimpleFacebook
        // instance is obtained. Application.onCreate runs before any activity or service is
        // created, which gives that order.
        SimpleFacebook.setConfiguration(configuration);
	}

	public UserObject get_userObject() {
		return _userObject;
	}

	public void set_userObject(UserObject _userObject) {
		this._userObject = _userObject;
	}

	public Location get_myLastLocation() {
		return _myLastLocation;
	}

	/**
	 * Moves the trailing location only when the current newest fix lies over 50 m from it, then
	 * stores the argument. On the first call prev is null, so both fields become the new fix.
	 * Later, with prev at A and last at B 60 m away, a call with C sets prev to B and last to C;
	 * if B were 30 m from A, prev stays at A. The test uses the stored fix, not the argument.
	 */
	public void set_myLastLocation(Location _myLastLocation) {
		if(_myPrevLocation==null){
			_myPrevLocation = _myLastLocation;
		}
		else{
			if(_myPrevLocation.distanceTo(this._myLastLocation)>50){
				_myPrevLocation = this._myLastLocation;
			}
		}
		this._myLastLocation = _myLastLocation;
	}
	
	/**
	 * Null before the first set_myLastLocation call; after that it changes only when the newest
	 * fix had moved over 50 m from it.
	 */
	public Location get_myPrevLocation() {
		return _myPrevLocation;
	}


	public MapOverlays get_mapOverlays() {
		return _mapOverlays;
	}

	public void set_mapOverlays(MapOverlays _mapOverlays) {
		this._mapOverlays = _mapOverlays;
	}

	public ArrayList<SearchObject> get_searchList() {
		return _searchList;
	}

	public void set_searchList(ArrayList<SearchObject> _searchList) {
		this._searchList = _searchList;
	}

	public int get_routeKey() {
		return _routeKey;
	}

	public void set_routeKey(int _routeKey) {
		this._routeKey = _routeKey;
	}

	public RoutesObject get_routes() {
		return _routes;
	}

	public void set_routes(RoutesObject _routes) {
		this._routes = _routes;
	}

	public boolean is_routeRequest() {
		return _routeRequest;
	}

	public void set_routeRequest(boolean _routeRequest) {
		this._routeRequest = _routeRequest;
	}

	public short get_driveMode() {
		return _driveMode;
	}

	public void set_driveMode(short _driveMode) {
		this._driveMode = _driveMode;
	}

	public ArrayList<SafePointObject> get_pointList() {
		return _pointList;
	}

	public void set_pointList(ArrayList<SafePointObject> _pointList) {
		this._pointList = _pointList;
	}

	public int get_speedLimit() {
		return _speedLimit;
	}

	public void set_speedLimit(int _speedLimit) {
		this._speedLimit = _speedLimit;
	}

	public int get_mySpeed() {
		return _mySpeed;
	}

	public void set_mySpeed(int _mySpeed) {
		this._mySpeed = _mySpeed;
	}

	public ArrayList<RouteDescriptionArrayObject> get_routeDescription() {
		return _routeDescription;
	}

	public void set_routeDescription(ArrayList<RouteDescriptionArrayObject> _routeDescription) {
		this._routeDescription = _routeDescription;
	}

	public boolean is_firstLoad() {
		return _firstLoad;
	}

	public void set_firstLoad(boolean _firstLoad) {
		this._firstLoad = _firstLoad;
	}

	/**
	 * Returns the live list, not a copy, so adding to it changes what every other reader sees.
	 */
	public ArrayList<ReportingObject> get_reportingList() {
		return _reportingList;
	}

	public void set_reportingList(ArrayList<ReportingObject> _reportingList) {
		this._reportingList = _reportingList;
	}

	public VersionObject get_version() {
		return _version;
	}

	public void set_version(VersionObject _version) {
		this._version = _version;
	}

	public long get_trafficRequestTime() {
		return _trafficRequestTime;
	}

	public void set_trafficRequestTime(long _trafficRequestTime) {
		this._trafficRequestTime = _trafficRequestTime;
	}

	public Location get_lastTrafficRequestLocation() {
		return _lastTrafficRequestLocation;
	}

	public void set_lastTrafficRequestLocation(Location _lastTrafficRequestLocation) {
		this._lastTrafficRequestLocation = _lastTrafficRequestLocation;
	}

	public ArrayList<FormObject> get_formList() {
		return _formList;
	}

	public void set_formList(ArrayList<FormObject> _formList) {
		this._formList = _formList;
	}

	public ArrayList<AdvertiseObject> get_advertisePoints() {
		return _advertisePoints;
	}

	public void set_advertisePoints(ArrayList<AdvertiseObject> _advertisePoints) {
		this._advertisePoints = _advertisePoints;
	}

	public boolean is_isSplashRunning() {
		return _isSplashRunning;
	}

	public void set_isSplashRunning(boolean _isSplashRunning) {
		this._isSplashRunning = _isSplashRunning;
	}

	public boolean is_isMapActivityRunning() {
		return _isMapActivityRunning;
	}

	public void set_isMapActivityRunning(boolean _isMapActivityRunning) {
		this._isMapActivityRunning = _isMapActivityRunning;
	}

	public ArrayList<NavigationObject> get_navigationList() {
		return _navigationList;
	}

	public void set_navigationList(ArrayList<NavigationObject> _navigationList) {
		this._navigationList = _navigationList;
	}

	public boolean is_isNotOnRoute() {
		return _isNotOnRoute;
	}

	public void set_isNotOnRoute(boolean _isNotOnRoute) {
		this._isNotOnRoute = _isNotOnRoute;
	}
	
	

}
