/*
 * Wraps a native line-style builder: each setter forwards one value to the native object through
 * LineStyleBuilderModuleJNI, each getter reads it back, and buildStyle asks the native side for a
 * new LineStyle wrapper. The Java object keeps the native address in swigCPtr and hands the upcast
 * address to StyleBuilder, so both levels work on the same native object. Callers set properties
 * first and call buildStyle afterwards. delete, or finalization, releases the native object once,
 * and later calls pass a zero address.
 */
package com.renvinor.styles;

import com.renvinor.graphics.Bitmap;

public class LineStyleBuilder extends StyleBuilder {
	/**
	 * Native address of this builder; zero after delete.
	 */
	private long swigCPtr;

	public LineStyleBuilder(long cPtr, boolean cMemoryOwn) {
		// The superclass gets the upcast address for its own calls, while this class keeps the
		// original one for the calls below.
		super(LineStyleBuilderModuleJNI.LineStyleBuilder_SWIGUpcast(cPtr), cMemoryOwn);
		swigCPtr = cPtr;
	}

	public static long getCPtr(LineStyleBuilder obj) {
		return (obj == null) ? 0 : obj.swigCPtr;
	}

	protected void finalize() {
		delete();
	}

	public synchronized void delete() {
		if (swigCPtr != 0) {
			if (swigCMemOwn) {
				// Ownership is cleared before the native free and the address is zeroed
				// afterwards, so a second delete from finalize or a repeated call skips the native
				// free.
				swigCMemOwn = false;
				LineStyleBuilderModuleJNI.delete_LineStyleBuilder(swigCPtr);
			}
			swigCPtr = 0;
		}
		super.delete();
	}

	public LineStyleBuilder() {
		this(LineStyleBuilderModuleJNI.new_LineStyleBuilder(), true);
	}

	public Bitmap getBitmap() {
		long cPtr = LineStyleBuilderModuleJNI.LineStyleBuilder_getBitmap(swigCPtr, this);
		// A zero result becomes null; otherwise a new Bitmap wrapper is created that owns its
		// native object.
		return (cPtr == 0) ? null : new Bitmap(cPtr, true);
	}

	public void setBitmap(Bitmap bitmap) {
		LineStyleBuilderModuleJNI.LineStyleBuilder_setBitmap(swigCPtr, this, Bitmap.getCPtr(bitmap), bitmap);
	}

	public float getClickWidth() {
		return LineStyleBuilderModuleJNI.LineStyleBuilder_getClickWidth(swigCPtr, this);
	}

	public void setClickWidth(float clickWidth) {
		LineStyleBuilderModuleJNI.LineStyleBuilder_setClickWidth(swigCPtr, this, clickWidth);
	}

	public LineEndType getLineEndType() {
		return LineEndType.swigToEnum(LineStyleBuilderModuleJNI.LineStyleBuilder_getLineEndType(swigCPtr, this));
	}

	public void setLineEndType(LineEndType lineEndType) {
		// A null enum throws NullPointerException in swigValue before native code is reached;
		// swigValue supplies the int the native side takes.
		LineStyleBuilderModuleJNI.LineStyleBuilder_setLineEndType(swigCPtr, this, lineEndType.swigValue());
	}

	public LineJointType getLineJointType() {
		return LineJointType.swigToEnum(LineStyleBuilderModuleJNI.LineStyleBuilder_getLineJointType(swigCPtr, this));
	}

	public void setLineJointType(LineJointType lineJointType) {
		LineStyleBuilderModuleJNI.LineStyleBuilder_setLineJointType(swigCPtr, this, lineJointType.swigValue());
	}

	public float getStretchFactor() {
		return LineStyleBuilderModuleJNI.LineStyleBuilder_getStretchFactor(swigCPtr, this);
	}

	public void setStretchFactor(float stretchFactor) {
		LineStyleBuilderModuleJNI.LineStyleBuilder_setStretchFactor(swigCPtr, this, stretchFactor);
	}

	public float getWidth() {
		return LineStyleBuilderModuleJNI.LineStyleBuilder_getWidth(swigCPtr, this);
	}

	public void setWidth(float width) {
		LineStyleBuilderModuleJNI.LineStyleBuilder_setWidth(swigCPtr, this, width);
	}

	public LineStyle buildStyle() {
		long cPtr = LineStyleBuilderModuleJNI.LineStyleBuilder_buildStyle(swigCPtr, this);
		// Each call returns a new wrapper that owns its native style, or null when the native call
		// yields zero.
		return (cPtr == 0) ? null : new LineStyle(cPtr, true);
	}

}
