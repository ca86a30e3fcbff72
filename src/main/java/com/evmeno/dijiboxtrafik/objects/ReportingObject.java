/*
 * Bundles a Location, a long time value and a type string into one record filled by its only
 * constructor, though each setter can replace a value later. The time unit is not fixed here, so
 * callers must agree on it.
 */
package com.evmeno.dijiboxtrafik.objects;

import android.location.Location;

import java.io.Serializable;

public class ReportingObject implements Serializable {
    private static final long serialVersionUID = 1L;
    Location _location;
    long _time;
    String _type;

    /**
     * Stores the arguments as given, with no null check, so a null location is kept.
     */
    public ReportingObject(Location location,long time,String type) {
        _location=location;
        _time=time;
        _type=type;
    }
    public Location get_location() {
        return _location;
    }
    public void set_location(Location _location) {
        this._location = _location;
    }
    public long get_time() {
        return _time;
    }
    public void set_time(long _time) {
        this._time = _time;
    }
    public String get_type() {
        return _type;
    }
    public void set_type(String _type) {
        this._type = _type;
    }
}
