/*
 * Serializable holder for one favourite place, so it can travel as an Intent extra, as ScreenMap
 * does with "FAVOURITE_OBJECT". Coordinates and date are kept as text. ScreenMap parses longitude
 * and latitude with Double.parseDouble, so they must hold numbers. Setters store values without
 * checking them.
 */
package com.evmeno.dijiboxtrafik.objects;

import java.io.Serializable;

public class FavouriteObject implements Serializable {
    /**
     * Kept fixed so data serialized by one build can still be read after compatible field changes.
     */
    private static final long serialVersionUID = 1L;
    private String _id;
    private String _name;
    private String _longitude;
    private String _latitude;
    private String _date;
    private String _description;

    public String get_id() {
        return _id;
    }
    public void set_id(String _id) {
        this._id = _id;
    }
    public String get_name() {
        return _name;
    }
    public void set_name(String _name) {
        this._name = _name;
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
    public String get_date() {
        return _date;
    }
    public void set_date(String _date) {
        this._date = _date;
    }
    public String get_description() {
        return _description;
    }
    public void set_description(String _description) {
        this._description = _description;
    }
}
