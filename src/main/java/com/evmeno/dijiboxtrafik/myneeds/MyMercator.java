/*
 * Converts degrees to spherical Mercator metres and back on a sphere whose radius the constructor
 * sets, and measures great-circle distance on that same radius. longToX/xToLong and latToY/yToLat
 * are inverse pairs.
 */
package com.evmeno.dijiboxtrafik.myneeds;

/**
 * Spherical Mercator in metres on an earth of the given radius.
 */
public class MyMercator {

	private double _radius;

	public MyMercator(double earthRadius) {
		_radius = earthRadius;
	}

	public double longToX(double lon) {
		return Math.toRadians(lon) * _radius;
	}

	public double latToY(double lat) {
		// Grows without bound toward ±90° latitude; at 0° it returns 0.
		return Math.log(Math.tan(Math.PI / 4 + Math.toRadians(lat) / 2)) * _radius;
	}

	public double xToLong(double x) {
		return Math.toDegrees(x / _radius);
	}

	public double yToLat(double y) {
		return Math.toDegrees(2 * Math.atan(Math.exp(y / _radius)) - Math.PI / 2);
	}

	/**
	 * Great-circle distance between two WGS84 positions (degrees), in metres.
	 */
	public double distanceAsMeters(double lat1, double lon1, double lat2, double lon2) {
		double dLat = Math.toRadians(lat2 - lat1);
		double dLon = Math.toRadians(lon2 - lon1);
		double a = Math.sin(dLat / 2) * Math.sin(dLat / 2)
				+ Math.cos(Math.toRadians(lat1)) * Math.cos(Math.toRadians(lat2)) * Math.sin(dLon / 2) * Math.sin(dLon / 2);
		// Haversine form; with radius 6378137, one degree of longitude on the equator gives about
		// 111319 m.
		return 2 * _radius * Math.atan2(Math.sqrt(a), Math.sqrt(1 - a));
	}
}
