/*
 * Collects marker settings on a native builder and turns them into a MarkerStyle. A new builder
 * creates its native object, and each setter writes one value through MarkerStyleBuilderModuleJNI
 * straight into it. buildStyle then produces a style wrapper from the values the native builder
 * currently holds. No settings are cached in Java, so the getters always return what the native
 * object holds.
 */
package com.renvinor.styles;

import com.renvinor.graphics.Bitmap;

/**
 * The builder class for MarkerStyle objects.
 */
public class MarkerStyleBuilder extends BillboardStyleBuilder {
	/**
	 * Native address of the builder. After delete it is zero, and every later call passes zero to
	 * native code.
	 */
	private long swigCPtr;

	public MarkerStyleBuilder(long cPtr, boolean cMemoryOwn) {
		// The base BillboardStyleBuilder works on the upcast address of the same native object.
		super(MarkerStyleBuilderModuleJNI.MarkerStyleBuilder_SWIGUpcast(cPtr), cMemoryOwn);
		swigCPtr = cPtr;
	}

	public static long getCPtr(MarkerStyleBuilder obj) {
		return (obj == null) ? 0 : obj.swigCPtr;
	}

	protected void finalize() {
		delete();
	}

	public synchronized void delete() {
		if (swigCPtr != 0) {
			if (swigCMemOwn) {
				// Ownership is dropped before the free and the address is zeroed afterwards, so
				// repeated deletes or a later finalize never free twice.
				swigCMemOwn = false;
				MarkerStyleBuilderModuleJNI.delete_MarkerStyleBuilder(swigCPtr);
			}
			swigCPtr = 0;
		}
		super.delete();
	}

	/**
	 * A constructor for MarkerStyleBuilder object.
	 */
	public MarkerStyleBuilder() {
		// Creates the native builder and marks this wrapper as its owner, so delete or finalize
		// frees it.
		this(MarkerStyleBuilderModuleJNI.new_MarkerStyleBuilder(), true);
	}

	/**
	 * Returns the relative position of anchor point, horizontal coordinate.
	 * @return The relative horizontal anchor point position.
	 */
	public float getAnchorPointX() {
		return MarkerStyleBuilderModuleJNI.MarkerStyleBuilder_getAnchorPointX(swigCPtr, this);
	}

	/**
	 * Returns the relative position of anchor point, vertical coordinate.
	 * @return The relative vertical anchor point position.
	 */
	public float getAnchorPointY() {
		return MarkerStyleBuilderModuleJNI.MarkerStyleBuilder_getAnchorPointY(swigCPtr, this);
	}

	/**
	 * Sets the relative position of the anchor point of the marker.
	 * @param anchorPointX The horizontal position of the anchor point.
	 * @param anchorPointY The vertical position of the anchor point.
	 */
	public void setAnchorPoint(float anchorPointX, float anchorPointY) {
		// Both coordinates are set in one native call; there is no separate setter for each axis,
		// though each axis has its own getter.
		MarkerStyleBuilderModuleJNI.MarkerStyleBuilder_setAnchorPoint(swigCPtr, this, anchorPointX, anchorPointY);
	}

	/**
	 * Get the marker bitmap.
	 * @return The marker bitmap as a Bitmap class instance.
	 */
	public Bitmap getBitmap() {
		long cPtr = MarkerStyleBuilderModuleJNI.MarkerStyleBuilder_getBitmap(swigCPtr, this);
		// Zero maps to null; otherwise each call returns a new owning wrapper.
		return (cPtr == 0) ? null : new Bitmap(cPtr, true);
	}

	/**
	 * Set the bitmap to be used with the marker.
	 * @param bitmap The bitmap to be used with the marker.
	 */
	public void setBitmap(Bitmap bitmap) {
		// The bitmap is handed over as its address plus the wrapper object.
		MarkerStyleBuilderModuleJNI.MarkerStyleBuilder_setBitmap(swigCPtr, this, Bitmap.getCPtr(bitmap), bitmap);
	}

	/**
	 * Returns the orientation mode of the marker.
	 * @return The orientation mode of the marker.
	 */
	public BillboardOrientation getOrientationMode() {
		return BillboardOrientation.swigToEnum(MarkerStyleBuilderModuleJNI.MarkerStyleBuilder_getOrientationMode(swigCPtr, this));
	}

	/**
	 * Sets the orientation mode of the marker.
	 * @param orientationMode The new orientation mode of the marker.
	 */
	public void setOrientationMode(BillboardOrientation orientationMode) {
		// A null mode throws NullPointerException in swigValue before any native call.
		MarkerStyleBuilderModuleJNI.MarkerStyleBuilder_setOrientationMode(swigCPtr, this, orientationMode.swigValue());
	}

	/**
	 * Returns the scaling mode of the marker.
	 * @return The scaling mode of the marker.
	 */
	public BillboardScaling getScalingMode() {
		return BillboardScaling.swigToEnum(MarkerStyleBuilderModuleJNI.MarkerStyleBuilder_getScalingMode(swigCPtr, this));
	}

	/**
	 * Sets the scaling mode of the marker.
	 * @param scalingMode The new scaling mode of the marker.
	 */
	public void setScalingMode(BillboardScaling scalingMode) {
		MarkerStyleBuilderModuleJNI.MarkerStyleBuilder_setScalingMode(swigCPtr, this, scalingMode.swigValue());
	}

	/**
	 * Returns the size of the marker.
	 * @return The size of the marker.
	 */
	public float getSize() {
		return MarkerStyleBuilderModuleJNI.MarkerStyleBuilder_getSize(swigCPtr, this);
	}

	/**
	 * Sets the size of the marker.
	 * @param size The size of the marker.
	 */
	public void setSize(float size) {
		MarkerStyleBuilderModuleJNI.MarkerStyleBuilder_setSize(swigCPtr, this, size);
	}

	/**
	 * Creates and returns the marker style object.
	 * @return The marker style created.
	 */
	public MarkerStyle buildStyle() {
		long cPtr = MarkerStyleBuilderModuleJNI.MarkerStyleBuilder_buildStyle(swigCPtr, this);
		// Each call yields a new owning MarkerStyle wrapper, so building twice gives two separate
		// Java objects; zero from native code gives null.
		return (cPtr == 0) ? null : new MarkerStyle(cPtr, true);
	}

}
