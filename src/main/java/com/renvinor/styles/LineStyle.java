/*
 * Style of a line element, made by LineStyleBuilder.
 */
package com.renvinor.styles;

/**
 * The constructor passes Style the upcast address and keeps the original for this class's natives.
 */
public class LineStyle extends Style {
	private long swigCPtr;

	public LineStyle(long cPtr, boolean cMemoryOwn) {
		super(LineStyleModuleJNI.LineStyle_SWIGSmartPtrUpcast(cPtr), cMemoryOwn);
		swigCPtr = cPtr;
	}

	public static long getCPtr(LineStyle obj) {
		return (obj == null) ? 0 : obj.swigCPtr;
	}

	protected void finalize() {
		delete();
	}

	/**
	 * Clears swigCMemOwn before calling super.delete, so the native object is freed once, here,
	 * and Style only zeroes its address.
	 */
	public synchronized void delete() {
		if (swigCPtr != 0) {
			if (swigCMemOwn) {
				swigCMemOwn = false;
				LineStyleModuleJNI.delete_LineStyle(swigCPtr);
			}
			swigCPtr = 0;
		}
		super.delete();
	}

}
