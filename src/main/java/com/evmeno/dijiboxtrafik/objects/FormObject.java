/*
 * Serializable report form holding an id, a name and a list of properties. It also carries a user
 * id and coordinates, which ScreenMap.reportingButton writes into the chosen form just before
 * passing it to ScreenReporting as "FORM_DATA".
 */
package com.evmeno.dijiboxtrafik.objects;

import java.io.Serializable;
import java.util.ArrayList;

public class FormObject implements Serializable {
    private static final long serialVersionUID = 1L;
    private String _id;
    private String _name;
    private String _basarUserId;
    private String _longitude;
    private String _latitude;
    /**
     * Held by reference: the getter returns this same list. Serializing the form also needs every
     * FormPropertyObject in the list to be serializable.
     */
    private ArrayList<FormPropertyObject> _properties;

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
    public String get_basarUserId() {
        return _basarUserId;
    }
    public void set_basarUserId(String _basarUserId) {
        this._basarUserId = _basarUserId;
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
    public ArrayList<FormPropertyObject> get_properties() {
        return _properties;
    }
    public void set_properties(ArrayList<FormPropertyObject> _properties) {
        this._properties = _properties;
    }
}
