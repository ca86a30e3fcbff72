/*
 * Wraps a native point style built from a color, bitmap, click size and size. The constructor
 * sends these to native code in one call, and the getters read back the bitmap, click size and
 * size through PointStyleModuleJNI. A wrapper created here owns its native object and frees it
 * once in delete.
 */
package com.renvinor.styles;

import com.renvinor.graphics.Bitmap;
import com.renvinor.graphics.Color;

/**
 * Contains information about the point style and how it should look like.
 */

public class PointStyle extends Style {
	private long swigCPtr;

	public PointStyle(long cPtr, boolean cMemoryOwn) {
		super(PointStyleModuleJNI.PointStyle_SWIGSmartPtrUpcast(cPtr), cMemoryOwn);
		swigCPtr = cPtr;
	}

	public static long getCPtr(PointStyle obj) {
		return (obj == null) ? 0 : obj.swigCPtr;
	}

	protected void finalize() {
		delete();
	}

	public synchronized void delete() {
		if (swigCPtr != 0) {
			if (swigCMemOwn) {
				swigCMemOwn = false;
				PointStyleModuleJNI.delete_PointStyle(swigCPtr);
			}
			swigCPtr = 0;
		}
		super.delete();
	}

	/**
	 * Color and bitmap are passed as address plus wrapper; the new wrapper owns its native style.
	 */
	public PointStyle(Color color, Bitmap bitmap, float clickSize, float size) {
		this(PointStyleModuleJNI.new_PointStyle(Color.getCPtr(color), color, Bitmap.getCPtr(bitmap), bitmap, clickSize, size), true);
	}

	public Bitmap getBitmap() {
		long cPtr = PointStyleModuleJNI.PointStyle_getBitmap(swigCPtr, this);
		return (cPtr == 0) ? null : new Bitmap(cPtr, true);
	}

	public float getClickSize() {
		return PointStyleModuleJNI.PointStyle_getClickSize(swigCPtr, this);
	}

	public float getSize() {
		return PointStyleModuleJNI.PointStyle_getSize(swigCPtr, this);
	}

}
