/*
 * Holds one computed route: its point list, an int length, a type string, an int average time and
 * two description lists with different element types. The constructor creates all three lists
 * empty and sets the type to an empty string, so a fresh route can be iterated and compared
 * without null checks.
 */
package com.evmeno.dijiboxtrafik.objects;

import java.io.Serializable;
import java.util.ArrayList;

import org.osmdroid.util.GeoPoint;

public class RouteObject implements Serializable {
    private static final long serialVersionUID = 1L;
    ArrayList<GeoPoint> _geoList;
    /**
     * Both ints start at 0 until set; units are not fixed here.
     */
    int _length;
    String _type;
    int _avgTime;
    /**
     * The two description lists are separate; filling one does not fill or resize the other.
     */
    ArrayList<RouteDescriptionObject> _descriptionArray;
    ArrayList<RouteDescriptionArrayObject> _descriptionList;

    public RouteObject() {
        _geoList=new ArrayList<GeoPoint>();
        _descriptionArray=new ArrayList<RouteDescriptionObject>();
        _descriptionList=new ArrayList<RouteDescriptionArrayObject>();
        _type="";
    }
    public ArrayList<GeoPoint> get_geoList() {
        return _geoList;
    }
    /**
     * Setters replace the list reference, so passing null brings back null even after the
     * constructor's empty lists.
     */
    public void set_geoList(ArrayList<GeoPoint> _geoList) {
        this._geoList = _geoList;
    }
    public ArrayList<RouteDescriptionObject> get_descriptionArray() {
        return _descriptionArray;
    }
    public void set_descriptionArray(ArrayList<RouteDescriptionObject> _descriptionArray) {
        this._descriptionArray = _descriptionArray;
    }
    public int get_length() {
        return _length;
    }
    public void set_length(int _length) {
        this._length = _length;
    }
    public int get_avgTime() {
        return _avgTime;
    }
    public void set_avgTime(int _avgTime) {
        this._avgTime = _avgTime;
    }
    public String get_type() {
        return _type;
    }
    public void set_type(String _type) {
        this._type = _type;
    }
    public ArrayList<RouteDescriptionArrayObject> get_descriptionList() {
        return _descriptionList;
    }
    public void set_descriptionList(ArrayList<RouteDescriptionArrayObject> _descriptionList) {
        this._descriptionList = _descriptionList;
    }
}
