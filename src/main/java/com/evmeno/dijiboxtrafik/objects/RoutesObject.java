/*
 * Holds up to three alternative routes for one request, each null until set, together with start
 * and target coordinates as strings and a control flag. The coordinate strings start empty rather
 * than null, so string methods work on an unfilled object.
 */
package com.evmeno.dijiboxtrafik.objects;

import java.io.Serializable;

public class RoutesObject implements Serializable {
    private static final long serialVersionUID = 1L;
    /**
     * Any of the three may stay null, so callers check each one before use.
     */
    RouteObject _route=null;
    RouteObject _fastRoute=null;
    RouteObject _shortRoute=null;
    /**
     * Longitude comes before latitude in each pair. The strings must be parsed before building an
     * osmdroid GeoPoint, whose constructor takes latitude first.
     */
    String _targetLongitude="";
    String _targetLatitude="";
    String _startLongitude="";
    String _startLatitude="";
    /**
     * Starts true, unlike the other boolean fields in this package, which start false; a new
     * object reports is_routeControl() as true until it is set false.
     */
    boolean _routeControl=true;

    public RouteObject get_route() {
        return _route;
    }
    public void set_route(RouteObject _route) {
        this._route = _route;
    }
    public RouteObject get_fastRoute() {
        return _fastRoute;
    }
    public void set_fastRoute(RouteObject _fastRoute) {
        this._fastRoute = _fastRoute;
    }
    public RouteObject get_shortRoute() {
        return _shortRoute;
    }
    public void set_shortRoute(RouteObject _shortRoute) {
        this._shortRoute = _shortRoute;
    }
    public String get_targetLongitude() {
        return _targetLongitude;
    }
    public void set_targetLongitude(String _targetLongitude) {
        this._targetLongitude = _targetLongitude;
    }
    public String get_targetLatitude() {
        return _targetLatitude;
    }
    public void set_targetLatitude(String _targetLatitude) {
        this._targetLatitude = _targetLatitude;
    }
    public String get_startLongitude() {
        return _startLongitude;
    }
    public void set_startLongitude(String _startLongitude) {
        this._startLongitude = _startLongitude;
    }
    public String get_startLatitude() {
        return _startLatitude;
    }
    public void set_startLatitude(String _startLatitude) {
        this._startLatitude = _startLatitude;
    }
    public boolean is_routeControl() {
        return _routeControl;
    }
    public void set_routeControl(boolean _routeControl) {
        this._routeControl = _routeControl;
    }
}
