/*
 * Holds one segment of a route as text values: a name, a length, a voice id and voice text, an
 * average time and a limit, plus start and end GeoPoints. Unlike RouteDescriptionArrayObject,
 * every value except the points is a String, so lengths and times need parsing. RouteObject and
 * NavigationObject keep lists of these.
 */
package com.evmeno.dijiboxtrafik.objects;

import java.io.Serializable;

import org.osmdroid.util.GeoPoint;

public class RouteDescriptionObject implements Serializable {
    private static final long serialVersionUID = 1L;
    /**
     * These fields are public and also have accessors, so either path reads and writes the same
     * field.
     */
    public String _name;
    public String _length;
    public String _voiceId;
    public String _voiceText;
    /**
     * Unparsed strings, null until set.
     */
    public String _avgtime;
    public String _slimit;

    //maps point
    GeoPoint _startGeo;
    GeoPoint _endGeo;
    public String get_name() {
        return _name;
    }
    public void set_name(String _name) {
        this._name = _name;
    }
    public String get_length() {
        return _length;
    }
    public void set_length(String _length) {
        this._length = _length;
    }
    public String get_voiceId() {
        return _voiceId;
    }
    public void set_voiceId(String _voiceId) {
        this._voiceId = _voiceId;
    }
    public String get_voiceText() {
        return _voiceText;
    }
    public void set_voiceText(String _voiceText) {
        this._voiceText = _voiceText;
    }
    public String get_avgtime() {
        return _avgtime;
    }
    public void set_avgtime(String _avgtime) {
        this._avgtime = _avgtime;
    }
    public String get_slimit() {
        return _slimit;
    }
    public void set_slimit(String _slimit) {
        this._slimit = _slimit;
    }
    public GeoPoint get_startGeo() {
        return _startGeo;
    }
    public void set_startGeo(GeoPoint _startGeo) {
        this._startGeo = _startGeo;
    }
    public GeoPoint get_endGeo() {
        return _endGeo;
    }
    public void set_endGeo(GeoPoint _endGeo) {
        this._endGeo = _endGeo;
    }
}
