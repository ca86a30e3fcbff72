/*
 * Style of a polygon element.
 */
package com.renvinor.styles;

/**
 * Keeps its own address here, and the upcast address goes to Style.
 */
public class PolygonStyle extends Style {
	private long swigCPtr;

	public PolygonStyle(long cPtr, boolean cMemoryOwn) {
		super(PolygonStyleModuleJNI.PolygonStyle_SWIGSmartPtrUpcast(cPtr), cMemoryOwn);
		swigCPtr = cPtr;
	}

	public static long getCPtr(PolygonStyle obj) {
		return (obj == null) ? 0 : obj.swigCPtr;
	}

	protected void finalize() {
		delete();
	}

	/**
	 * Calls its own destructor when owned, then super.delete, which sees the flag already false
	 * and only zeroes its address.
	 */
	public synchronized void delete() {
		if (swigCPtr != 0) {
			if (swigCMemOwn) {
				swigCMemOwn = false;
				PolygonStyleModuleJNI.delete_PolygonStyle(swigCPtr);
			}
			swigCPtr = 0;
		}
		super.delete();
	}

}
