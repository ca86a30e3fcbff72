/*
 * Wraps a native 3D polygon style whose only Java-side input is a color passed at construction,
 * and it adds no getters. getCPtr exposes its address, returning zero for null. delete frees the
 * native object once, and only if this wrapper owns it.
 */
package com.renvinor.styles;

import com.renvinor.graphics.Color;

public class Polygon3DStyle extends Style {
	private long swigCPtr;

	public Polygon3DStyle(long cPtr, boolean cMemoryOwn) {
		super(Polygon3DStyleModuleJNI.Polygon3DStyle_SWIGSmartPtrUpcast(cPtr), cMemoryOwn);
		swigCPtr = cPtr;
	}

	public static long getCPtr(Polygon3DStyle obj) {
		return (obj == null) ? 0 : obj.swigCPtr;
	}

	protected void finalize() {
		delete();
	}

	public synchronized void delete() {
		if (swigCPtr != 0) {
			if (swigCMemOwn) {
				swigCMemOwn = false;
				Polygon3DStyleModuleJNI.delete_Polygon3DStyle(swigCPtr);
			}
			swigCPtr = 0;
		}
		super.delete();
	}

	public Polygon3DStyle(Color color) {
		this(Polygon3DStyleModuleJNI.new_Polygon3DStyle(Color.getCPtr(color), color), true);
	}

}
