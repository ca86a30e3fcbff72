/*
 * Represents one field of a form built at run time: its id, name, description, position index,
 * type id, current and default values, a list of predefined choices, the Android View that shows
 * it and an arbitrary attached object. The constructor creates an empty choices list, so
 * get_predefinedValues returns an empty list rather than null unless a caller sets null.
 */
package com.evmeno.dijiboxtrafik.objects;

import android.view.View;

import java.io.Serializable;
import java.util.ArrayList;

public class FormPropertyObject implements Serializable {
    /**
     * Set to 2, unlike the other classes here; data serialized under a different value fails to
     * deserialize.
     */
    private static final long serialVersionUID = 2L;
    private String _id;
    private String _name;
    private String _description;
    /**
     * The index is a string, so sorting by it as text puts "10" before "2".
     */
    private String _index;
    /**
     * Nothing here falls back to _defaultValue: get_value returns null until set, even when a
     * default exists.
     */
    private String _value;
    private ArrayList<FormPredefinedObject> _predefinedValues;
    /**
     * Holding the View also keeps it and its Context reachable for as long as this object lives.
     */
    private View _view;
    private String _defaultValue;
    private String _typeId;
    /**
     * Typed as Object, so readers must cast it and know what was stored.
     */
    private Object _object=null;

    public FormPropertyObject() {
        _predefinedValues=new ArrayList<FormPredefinedObject>();
    }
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
    public String get_description() {
        return _description;
    }
    public void set_description(String _description) {
        this._description = _description;
    }
    public ArrayList<FormPredefinedObject> get_predefinedValues() {
        return _predefinedValues;
    }
    /**
     * Replaces the list reference instead of copying into it; passing null undoes the
     * constructor's empty list.
     */
    public void set_predefinedValues(ArrayList<FormPredefinedObject> _predefinedValues) {
        this._predefinedValues = _predefinedValues;
    }
    public View get_view() {
        return _view;
    }
    public void set_view(View _view) {
        this._view = _view;
    }
    public String get_defaultValue() {
        return _defaultValue;
    }
    public void set_defaultValue(String _defaultValue) {
        this._defaultValue = _defaultValue;
    }
    public String get_index() {
        return _index;
    }
    public void set_index(String _index) {
        this._index = _index;
    }
    public String get_value() {
        return _value;
    }
    public void set_value(String _value) {
        this._value = _value;
    }
    public String get_typeId() {
        return _typeId;
    }
    public void set_typeId(String _typeId) {
        this._typeId = _typeId;
    }
    public Object get_object() {
        return _object;
    }
    public void set_object(Object _object) {
        this._object = _object;
    }
}
