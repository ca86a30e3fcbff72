/*
 * Carries a summary of one trip between two places: a route name, start and end labels, a
 * duration, an average speed and a distance. Every value is a string with no unit stated, so
 * callers parse and format them. Unset fields are null, since nothing here gives defaults.
 */
package com.evmeno.dijiboxtrafik.objects;

import java.io.Serializable;

public class DistanceObject implements Serializable {
    private static final long serialVersionUID = 1L;
    String _routeName;
    String _fromWhere;
    String _toWhere;
    String _duration;
    String _avgSpeed;
    /**
     * Held as text, so comparing two distances needs parsing first; as strings, "9" sorts after
     * "10".
     */
    String _distance;

    public String get_routeName() {
        return _routeName;
    }
    public void set_routeName(String _routeName) {
        this._routeName = _routeName;
    }
    public String get_fromWhere() {
        return _fromWhere;
    }
    public void set_fromWhere(String _fromWhere) {
        this._fromWhere = _fromWhere;
    }
    public String get_toWhere() {
        return _toWhere;
    }
    public void set_toWhere(String _toWhere) {
        this._toWhere = _toWhere;
    }
    public String get_duration() {
        return _duration;
    }
    public void set_duration(String _duration) {
        this._duration = _duration;
    }
    public String get_avgSpeed() {
        return _avgSpeed;
    }
    public void set_avgSpeed(String _avgSpeed) {
        this._avgSpeed = _avgSpeed;
    }
    public String get_distance() {
        return _distance;
    }
    public void set_distance(String _distance) {
        this._distance = _distance;
    }
}
