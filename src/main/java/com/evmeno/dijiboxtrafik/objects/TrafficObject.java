/*
 * Serializable traffic segment that holds its path twice, as MapPos and as osmdroid GeoPoint
 * lists, along with speed, limit and road type as small integers.
 */
package com.evmeno.dijiboxtrafik.objects;

import com.renvinor.core.MapPos;

import java.io.Serializable;
import java.util.ArrayList;

import org.osmdroid.util.GeoPoint;

public class TrafficObject implements Serializable {


	private static final long serialVersionUID = 1L;

	/**
	 * coordinates and _coordinates are separate lists; setting one leaves the other unchanged.
	 */
	public ArrayList<MapPos> coordinates;
	public ArrayList<MapPos> getCoordinates() {
		return coordinates;
	}

	public void setCoordinates(ArrayList<MapPos> coordinates) {
		this.coordinates = coordinates;
	}

	public ArrayList<GeoPoint> _coordinates;
	/**
	 * _speed and _limit are shorts and _road_type is a byte, so callers must narrow their values
	 * before calling the setters.
	 */
	public short _speed;
	public short _limit;
	public byte _road_type;

	public ArrayList<GeoPoint> get_coordinates() {
		return _coordinates;
	}

	public void set_coordinates(ArrayList<GeoPoint> _coordinates) {
		this._coordinates = _coordinates;
	}

	public short get_speed() {
		return _speed;
	}

	public void set_speed(short _speed) {
		this._speed = _speed;
	}

	public short get_limit() {
		return _limit;
	}

	public void set_limit(short _limit) {
		this._limit = _limit;
	}

	public byte get_road_type() {
		return _road_type;
	}

	public void set_road_type(byte _road_type) {
		this._road_type = _road_type;
	}
}
