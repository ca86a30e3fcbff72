/*
 * Holds the address and coordinates picked for one point on the map: street, quarter, county,
 * city, longitude and latitude, all as strings. Every field starts as an empty string rather than
 * null, so callers can concatenate or call string methods on an unfilled object. A setter given
 * null still stores null.
 */
package com.evmeno.dijiboxtrafik.objects;

import java.io.Serializable;

public class LongPressObject implements Serializable {
    private static final long serialVersionUID = 1L;
    String _street="";
    String _quarter="";
    String _county="";
    String _city="";
    String _longitude="";
    String _latitude="";

    public String get_street() {
        return _street;
    }
    public void set_street(String _street) {
        this._street = _street;
    }
    public String get_quarter() {
        return _quarter;
    }
    public void set_quarter(String _quarter) {
        this._quarter = _quarter;
    }
    public String get_county() {
        return _county;
    }
    public void set_county(String _county) {
        this._county = _county;
    }
    public String get_city() {
        return _city;
    }
    public void set_city(String _city) {
        this._city = _city;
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
}
