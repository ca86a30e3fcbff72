/*
 * Describes one advertisement's content apart from where it is placed: a name, a description, a
 * type, four lists of property entries (marker, image, sound and click) and two direction flags.
 * AdvertiseObject and AdvertiseLayoutObject pair this info with points, and Serializable lets it
 * travel with them. Every field starts null except the two booleans, which start false.
 */
package com.evmeno.dijiboxtrafik.objects;

import java.io.Serializable;
import java.util.ArrayList;

public class AdvertiseInfo implements Serializable {
    /**
     * Changing this value makes instances serialized under the old value fail to deserialize.
     */
    private static final long serialVersionUID = 1L;
    String _name;
    String _description;
    String _type;
    /**
     * Each list holds AdvertisePropertyObject entries and stays null until its setter runs, so
     * callers must check for null before iterating.
     */
    ArrayList<AdvertisePropertyObject> _marker;
    ArrayList<AdvertisePropertyObject> _image;
    ArrayList<AdvertisePropertyObject> _sound;
    ArrayList<AdvertisePropertyObject> _click;
    /**
     * Both flags start false, so an object whose setters were never called reports neither.
     */
    boolean _isDirection=false;
    boolean _isAgainst=false;

    public String get_name() {
        return _name;
    }
    public void set_name(String _name) {
        this._name = _name;
    }
    public String get_description() {
        return _description;
    }
    public void set_description(String _description) {
        this._description = _description;
    }
    public String get_type() {
        return _type;
    }
    public void set_type(String _type) {
        this._type = _type;
    }
    public ArrayList<AdvertisePropertyObject> get_marker() {
        return _marker;
    }
    public void set_marker(ArrayList<AdvertisePropertyObject> _marker) {
        this._marker = _marker;
    }
    public ArrayList<AdvertisePropertyObject> get_image() {
        return _image;
    }
    public void set_image(ArrayList<AdvertisePropertyObject> _image) {
        this._image = _image;
    }
    public ArrayList<AdvertisePropertyObject> get_sound() {
        return _sound;
    }
    public void set_sound(ArrayList<AdvertisePropertyObject> _sound) {
        this._sound = _sound;
    }
    public ArrayList<AdvertisePropertyObject> get_click() {
        return _click;
    }
    public void set_click(ArrayList<AdvertisePropertyObject> _click) {
        this._click = _click;
    }
    public boolean is_isDirection() {
        return _isDirection;
    }
    public void set_isDirection(boolean _isDirection) {
        this._isDirection = _isDirection;
    }
    public boolean is_isAgainst() {
        return _isAgainst;
    }
    public void set_isAgainst(boolean _isAgainst) {
        this._isAgainst = _isAgainst;
    }
}
