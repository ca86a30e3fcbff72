/*
 * Serializable record of one search result: identifiers, name, quarter, county, city and
 * coordinates, all kept as strings with plain accessors.
 */
package com.evmeno.dijiboxtrafik.objects;

import java.io.Serializable;

public class SearchObject implements Serializable{


	/**
	 * Fixed at 1 so the serialized form does not depend on a computed class hash.
	 */
	private static final long serialVersionUID = 1L;

	/**
	 * All fields start null. Nothing here parses or validates the longitude and latitude strings,
	 * so callers convert them to numbers themselves.
	 */
	private String _adminID, _f, _name, _objectID, _quarter, _county, _city,
            _longitude ,_latitude;

	public String get_adminID() {
		return _adminID;
	}

	public void set_adminID(String _adminID) {
		this._adminID = _adminID;
	}

	public String get_f() {
		return _f;
	}

	public void set_f(String _f) {
		this._f = _f;
	}

	public String get_name() {
		return _name;
	}

	public void set_name(String _name) {
		this._name = _name;
	}

	public String get_objectID() {
		return _objectID;
	}

	public void set_objectID(String _objectID) {
		this._objectID = _objectID;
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
