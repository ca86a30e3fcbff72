/*
 * Holds one displayable step of a route: name, text, an int image and an int voice value, a length
 * string, start and end GeoPoints and two flags. Most fields are public and also have getters and
 * setters, so a write through either path changes the same value. The two GeoPoints are
 * package-private, so code outside this package reaches them only through their accessors.
 */
package com.evmeno.dijiboxtrafik.objects;

import java.io.Serializable;

import org.osmdroid.util.GeoPoint;

public class RouteDescriptionArrayObject implements Serializable {
    private static final long serialVersionUID = 1L;
    public String _name;
    public String _text;
    public int _image;
    public  String _length;
    /**
     * Starts false, so a new step is not marked until a setter or a direct write sets it.
     */
    public boolean _isNavigate=false;

    //maps point
    GeoPoint _startGeo;
    GeoPoint _endGeo;

    /**
     * Defaults to 0 and _isVoice to false; an unset step reads as voice 0 rather than as absent.
     */
    public int _voice;
    public boolean _isVoice=false;

    public String get_name() {
        return _name;
    }
    public void set_name(String _name) {
        this._name = _name;
    }
    public String get_text() {
        return _text;
    }
    public void set_text(String _text) {
        this._text = _text;
    }
    public int get_image() {
        return _image;
    }
    public void set_image(int _image) {
        this._image = _image;
    }
    public String get_length() {
        return _length;
    }
    public void set_length(String _length) {
        this._length = _length;
    }
    public boolean is_isNavigate() {
        return _isNavigate;
    }
    public void set_isNavigate(boolean _isNavigate) {
        this._isNavigate = _isNavigate;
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
    public int get_voice() {
        return _voice;
    }
    public void set_voice(int _voice) {
        this._voice = _voice;
    }
    public boolean is_isVoice() {
        return _isVoice;
    }
    public void set_isVoice(boolean _isVoice) {
        this._isVoice = _isVoice;
    }
}
