/*
 * Holds one map point record whose coordinates, distance, limits and type are kept as strings,
 * plus an Android Location that is rebuilt after deserialization. The custom writeObject and
 * readObject append the location's latitude and longitude after the default fields and read them
 * back in the same order. The static isWarn turns a type code into a yes/no warning switch read
 * from the app's settings preferences.
 */
package com.evmeno.dijiboxtrafik.objects;

import android.app.Activity;
import android.content.SharedPreferences;
import android.location.Location;

import java.io.IOException;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.io.Serializable;

public class SafePointObject implements Serializable {


	private static final long serialVersionUID = 1L;

	String _longitude;
	String _latitude;
	String _distance;
	String _speedLimit;
	String _overlapCount;
	String _type;
	String _cwLimit;
	String _ccwLimit;
	/**
	 * Boxed Boolean, so get_showState returns null until set_showState is called.
	 */
	Boolean _showState;
	transient Location _location;	// written as its latitude and longitude: Location is not Serializable
	/**
	 * Starts at 0 until set_id gives the record its identifier.
	 */
	int _id = 0;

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

	public String get_distance() {
		return _distance;
	}

	public void set_distance(String _distance) {
		this._distance = _distance;
	}

	public String get_speedLimit() {
		return _speedLimit;
	}

	public void set_speedLimit(String _speedLimit) {
		this._speedLimit = _speedLimit;
	}

	public String get_overlapCount() {
		return _overlapCount;
	}

	public void set_overlapCount(String _overlapCount) {
		this._overlapCount = _overlapCount;
	}

	public String get_type() {
		return _type;
	}

	public void set_type(String _type) {
		this._type = _type;
	}

	public String get_cwLimit() {
		return _cwLimit;
	}

	public void set_cwLimit(String _cwLimit) {
		this._cwLimit = _cwLimit;
	}

	public String get_ccwLimit() {
		return _ccwLimit;
	}

	public void set_ccwLimit(String _ccwLimit) {
		this._ccwLimit = _ccwLimit;
	}

	public Boolean get_showState() {
		return _showState;
	}

	public void set_showState(Boolean _showState) {
		this._showState = _showState;
	}

	public Location get_location() {
		return _location;
	}

	public void set_location(Location _location) {
		this._location = _location;
	}

	public int get_id() {
		return _id;
	}

	public void set_id(int _id) {
		this._id = _id;
	}

	/**
	 * Default fields go first, then one extra object: a two-element array holding latitude then
	 * longitude, or null when no location is set, so a missing location round-trips as null.
	 */
	private void writeObject(ObjectOutputStream out) throws IOException {
		out.defaultWriteObject();
		out.writeObject(_location == null ? null : new double[] { _location.getLatitude(), _location.getLongitude() });
	}

	/**
	 * Must read in the same order writeObject wrote: default fields, then the array. When the
	 * array is present, a new Location with provider "Loc" is built from index 0 as latitude and
	 * index 1 as longitude; other Location data such as accuracy or time is not restored. A null
	 * array leaves _location null.
	 */
	private void readObject(ObjectInputStream in) throws IOException, ClassNotFoundException {
		in.defaultReadObject();
		double[] position = (double[]) in.readObject();
		if (position != null) {
			_location = new Location("Loc");
			_location.setLatitude(position[0]);
			_location.setLongitude(position[1]);
		}
	}

	/**
	 * Reads from the "SharedPreferencesApplicationSettings" file. Each known code reads its own
	 * key and defaults to true when that key was never stored, so type "2" on a fresh install
	 * returns true. Any other code, such as "5", returns false. type must not be null, because
	 * equals is called on it.
	 */
	public static boolean isWarn(Activity act, String type){
		SharedPreferences _sharedPreferences = act.getSharedPreferences("SharedPreferencesApplicationSettings", Activity.MODE_PRIVATE);
		boolean result = false;

		if(type.equals("1")){
			result = _sharedPreferences.getBoolean("IsWarnStationaryRadar",true);  //Sabit Radar
		} else if(type.equals("2")){
			result = _sharedPreferences.getBoolean("IsWarnMobileRadar",true); //Mobil Radar
		} else if(type.equals("3")){
			result = _sharedPreferences.getBoolean("IsWarnEdsCamera",true); //eds kamera
		} else if(type.equals("12")){
			result = _sharedPreferences.getBoolean("IsWarnAccident",true); //Kaza
		} else if(type.equals("21")) {
			result = _sharedPreferences.getBoolean("IsWarnRoadWork",true);  //yol calismasi
		} else if(type.equals("11")) {
			result = _sharedPreferences.getBoolean("IsWarnDefectiveVehicle",true); //Arizali arac
		} else if(type.equals("31")) {
			result = _sharedPreferences.getBoolean("IsWarnNaturalEvents",true); //dogal afet
		} else if(type.equals("4")) {
			result = _sharedPreferences.getBoolean("IsWarnSchool",true);  //okul gecisi
		}

		return result;
	}
}
