/*
 * Parses a URL shaped like scheme:lat,lon with an optional ?q= query into a GeoSchema that holds
 * the latlon text, the parsed lat and lon doubles, and the query both raw and decoded. parse fills
 * a new instance step by step and throws the unchecked GeoSchemaParseException at the first
 * malformed part. isLatLon runs a similar two-part numeric check but returns false instead of
 * throwing.
 */
package com.evmeno.dijiboxtrafik.utils;

import android.net.Uri;

public class GeoSchema {

	/**
	 * parse never sets this field, so it stays "geo" whatever scheme the input URL names.
	 */
	public String schema="geo";
	public String latlon;
	public double lat;
	public double lon;
	public String q;
	public String qAsRaw;

	/**
	 * latlon format comma separated (lat,lon), both parts must parse as numbers
	 */
	public static boolean isLatLon(String latlon){
		if(latlon==null || "".equals(latlon))return false;
		String[] ll = latlon.split(",");
		// The text must have exactly one comma: "41.0,29.0" passes, while "41,29,0" splits into
		// three parts and fails.
		if(ll.length!=2) return false;
		try{
			Float.parseFloat(ll[0]);
			Float.parseFloat(ll[1]);
		}catch(Exception e){
			return false;
		}
		return true;
	}

	public static void main(String args[]){
		GeoSchema p = GeoSchema.parse("geo:?q=fdsf");
		System.out.println(p);
	}

	public static class GeoSchemaParseException extends RuntimeException{

		public GeoSchemaParseException(String message) {
			super(message);
		}

		public GeoSchemaParseException(String message, Throwable cause) {
			super(message, cause);
		}

		public GeoSchemaParseException(Throwable cause) {
			super(cause);
		}

	}

	public static GeoSchema parse(String url){

		GeoSchema p = new GeoSchema();

		int schemaPos = url.indexOf(':');
		if(schemaPos<0)throw new GeoSchemaParseException("missing colon");

		// The search starts at the colon, and latlon is the text between the colon and '?': for
		// example, "geo:41.0,29.0?q=x" gives "41.0,29.0".
		int qPos = url.indexOf('?', schemaPos);
		if(qPos<0){
			p.latlon=url.substring(schemaPos+1);
		}else{
			p.latlon=url.substring(schemaPos+1, qPos);
		}
		if(p.latlon==null || "".equals(p.latlon))throw new GeoSchemaParseException("missing latlon");

		String[] ll = p.latlon.split(",");
		if(ll.length!=2) throw new GeoSchemaParseException("latlon format wrong");
		try{
			p.lat=Double.parseDouble(ll[0]);
			p.lon=Double.parseDouble(ll[1]);
		}catch(Exception e){
			throw new GeoSchemaParseException("latlon data wrong",e);
		}
		// qPos is -1 when there is no '?', so this branch runs only when a query is present.
		if(qPos>schemaPos){
			// skips the "?q=" prefix
			p.qAsRaw=url.substring(qPos+3);
			p.q=Uri.decode(p.qAsRaw);
			// Plus signs are turned into spaces after percent-decoding, so "a+b%2Bc" becomes "a b
			// c".
			p.q=p.q.replace('+', ' ');
		}

		return p;
	}

	@Override
	public String toString() {
		return "GeoSchemaParser [schema=" + schema + ", latlon=" + latlon
				+ ", lat=" + lat + ", lon=" + lon + ", q=" + q + "]";
	}



}
