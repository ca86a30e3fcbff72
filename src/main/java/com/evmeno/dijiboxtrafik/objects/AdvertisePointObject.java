/*
 * Holds one place tied to an advertisement: an id, coordinates, an active value, a type and limit
 * values, all kept as strings, plus an optional GeoPoint for the map. Nothing here converts
 * between the string coordinates and the GeoPoint, so whoever fills the object must keep the two
 * consistent.
 */
package com.evmeno.dijiboxtrafik.objects;

import java.io.Serializable;

import org.osmdroid.util.GeoPoint;

public class AdvertisePointObject implements Serializable {
    private static final long serialVersionUID = 1L;
    String _pointId;
    /**
     * Coordinates are strings and must be parsed before any arithmetic. Longitude comes first
     * here, while osmdroid's GeoPoint constructor takes latitude first.
     */
    String _longitude;
    String _latitude;
    String _active;
    String _type;
    /**
     * The limits are unparsed strings; compared as text, "100" sorts before "20".
     */
    String _speedLimit;
    String _cwLimit;
    String _ccwLimit;

    //maps point
    GeoPoint _geo=null;

    public String get_pointId() {
        return _pointId;
    }
    public void set_pointId(String _pointId) {
        this._pointId = _pointId;
    }
    public String get_longitude() {
        return _longitude;
    }
    public void set_longitude(String _longitude) {
        this._longitude = _longitude;
    }
    public String get_latitude() {
        return _latitude;
    }
    public void set_latitude(String _latitude) {
        this._latitude = _latitude;
    }
    public String get_active() {
        return _active;
    }
    public void set_active(String _active) {
        this._active = _active;
    }
    public String get_type() {
        return _type;
    }
    public void set_type(String _type) {
        this._type = _type;
    }
    public String get_speedLimit() {
        return _speedLimit;
    }
    public void set_speedLimit(String _speedLimit) {
        this._speedLimit = _speedLimit;
    }
    public String get_cwLimit() {
        return _cwLimit;
    }
    public void set_cwLimit(String _cwLimit) {
        this._cwLimit = _cwLimit;
    }
    public String get_ccwLimit() {
        return _ccwLimit;
    }
    public void set_ccwLimit(String _ccwLimit) {
        this._ccwLimit = _ccwLimit;
    }
    public GeoPoint get_geo() {
        return _geo;
    }
    public void set_geo(GeoPoint _geo) {
        this._geo = _geo;
    }
}
