/*
 * Builds PointStyle objects: setters write the bitmap, click size and size into a native builder,
 * getters read them back, and buildStyle returns a new style wrapper from the current native
 * values. The builder's address is kept in swigCPtr and its upcast address in StyleBuilder; both
 * refer to one native object, which delete frees once.
 */
package com.renvinor.styles;

import com.renvinor.graphics.Bitmap;

/**
 * The builder class for PointStyle.
 */
public class PointStyleBuilder extends StyleBuilder {
	private long swigCPtr;

	public PointStyleBuilder(long cPtr, boolean cMemoryOwn) {
		super(PointStyleBuilderModuleJNI.PointStyleBuilder_SWIGUpcast(cPtr), cMemoryOwn);
		swigCPtr = cPtr;
	}

	public static long getCPtr(PointStyleBuilder obj) {
		return (obj == null) ? 0 : obj.swigCPtr;
	}

	protected void finalize() {
		delete();
	}

	public synchronized void delete() {
		if (swigCPtr != 0) {
			if (swigCMemOwn) {
				swigCMemOwn = false;
				PointStyleBuilderModuleJNI.delete_PointStyleBuilder(swigCPtr);
			}
			swigCPtr = 0;
		}
		super.delete();
	}

	public PointStyleBuilder() {
		this(PointStyleBuilderModuleJNI.new_PointStyleBuilder(), true);
	}

	public Bitmap getBitmap() {
		long cPtr = PointStyleBuilderModuleJNI.PointStyleBuilder_getBitmap(swigCPtr, this);
		return (cPtr == 0) ? null : new Bitmap(cPtr, true);
	}

	public void setBitmap(Bitmap bitmap) {
		PointStyleBuilderModuleJNI.PointStyleBuilder_setBitmap(swigCPtr, this, Bitmap.getCPtr(bitmap), bitmap);
	}

	public float getClickSize() {
		return PointStyleBuilderModuleJNI.PointStyleBuilder_getClickSize(swigCPtr, this);
	}

	/**
	 * The parameter is named size, but it sets the click size, not the drawn size.
	 */
	public void setClickSize(float size) {
		PointStyleBuilderModuleJNI.PointStyleBuilder_setClickSize(swigCPtr, this, size);
	}

	public float getSize() {
		return PointStyleBuilderModuleJNI.PointStyleBuilder_getSize(swigCPtr, this);
	}

	public void setSize(float size) {
		PointStyleBuilderModuleJNI.PointStyleBuilder_setSize(swigCPtr, this, size);
	}

	public PointStyle buildStyle() {
		long cPtr = PointStyleBuilderModuleJNI.PointStyleBuilder_buildStyle(swigCPtr, this);
		// Zero from native code gives null; otherwise the result is a new owning PointStyle
		// wrapper.
		return (cPtr == 0) ? null : new PointStyle(cPtr, true);
	}

}
