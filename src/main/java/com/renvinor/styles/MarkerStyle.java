/*
 * Wraps a read-only native marker style. The long constructor sends every field to native code in
 * one call, and the getters read single values back through MarkerStyleModuleJNI. The native
 * address lives in swigCPtr, while BillboardStyle receives an upcast address for the properties it
 * handles. Instances also come from MarkerStyleBuilder.buildStyle, which gives ownership of the
 * native object to the new wrapper.
 */
package com.renvinor.styles;

import com.renvinor.graphics.Bitmap;
import com.renvinor.graphics.Color;

/**
 * Information about how the marker should be rendered on the map.
 */
public class MarkerStyle extends BillboardStyle {
	/**
	 * Address of the native marker style; zero after delete.
	 */
	private long swigCPtr;

	public MarkerStyle(long cPtr, boolean cMemoryOwn) {
		// BillboardStyle gets the upcast address; this class keeps the original address for its
		// own native calls.
		super(MarkerStyleModuleJNI.MarkerStyle_SWIGSmartPtrUpcast(cPtr), cMemoryOwn);
		swigCPtr = cPtr;
	}

	public static long getCPtr(MarkerStyle obj) {
		return (obj == null) ? 0 : obj.swigCPtr;
	}

	protected void finalize() {
		delete();
	}

	public synchronized void delete() {
		if (swigCPtr != 0) {
			// Only an owning wrapper frees the native object. Ownership is cleared first, so a
			// finalize after an explicit delete does no native work.
			if (swigCMemOwn) {
				swigCMemOwn = false;
				MarkerStyleModuleJNI.delete_MarkerStyle(swigCPtr);
			}
			swigCPtr = 0;
		}
		super.delete();
	}

	/**
	 * A constructor for MarkerStyle.
	 */
	public MarkerStyle(Color color, float attachAnchorPointX, float attachAnchorPointY, boolean causesOverlap, boolean hideIfOverlapped,
			float horizontalOffset, float verticalOffset, int placementPriority, boolean scaleWithDPI, float anchorPointX, float anchorPointY,
			Bitmap bitmap, BillboardOrientation orientationMode, BillboardScaling scalingMode, float size) {
		// Each object argument is passed as its address plus its wrapper. orientationMode and
		// scalingMode must be non-null, since swigValue is called on them before the native call.
		// The resulting wrapper owns its native object.
		this(MarkerStyleModuleJNI.new_MarkerStyle(Color.getCPtr(color), color, attachAnchorPointX, attachAnchorPointY, causesOverlap,
				hideIfOverlapped, horizontalOffset, verticalOffset, placementPriority, scaleWithDPI, anchorPointX, anchorPointY, Bitmap
						.getCPtr(bitmap), bitmap, orientationMode.swigValue(), scalingMode.swigValue(), size), true);
	}

	/**
	 * Relative position of the anchor point towards the horizontal axis of the bitmap.
	 * @return The relative position of the anchor point.
	 */
	public float getAnchorPointX() {
		return MarkerStyleModuleJNI.MarkerStyle_getAnchorPointX(swigCPtr, this);
	}

	/**
	 * Relative position of the anchor point towards the vertical axis of the bitmap.
	 * @return The relative position of the anchor point.
	 */
	public float getAnchorPointY() {
		return MarkerStyleModuleJNI.MarkerStyle_getAnchorPointY(swigCPtr, this);
	}

	/**
	 * Gets the Bitmap describing the marker.
	 * @return The bitmap describing the marker.
	 */
	public Bitmap getBitmap() {
		long cPtr = MarkerStyleModuleJNI.MarkerStyle_getBitmap(swigCPtr, this);
		// Returns null for a zero address; otherwise a fresh owning Bitmap wrapper, so two calls
		// give two distinct Java objects.
		return (cPtr == 0) ? null : new Bitmap(cPtr, true);
	}

	/**
	 * Gets the orientation mode of the marker.
	 * @return The orientation mode of the marker.
	 */
	public BillboardOrientation getOrientationMode() {
		// swigToEnum maps the native int back to the Java enum constant.
		return BillboardOrientation.swigToEnum(MarkerStyleModuleJNI.MarkerStyle_getOrientationMode(swigCPtr, this));
	}

	/**
	 * Gets the scaling mode of the marker.
	 * @return The scaling mode of the marker.
	 */
	public BillboardScaling getScalingMode() {
		return BillboardScaling.swigToEnum(MarkerStyleModuleJNI.MarkerStyle_getScalingMode(swigCPtr, this));
	}

	/**
	 * Relative size of the marker.
	 * @return The relative size of the marker.
	 */
	public float getSize() {
		return MarkerStyleModuleJNI.MarkerStyle_getSize(swigCPtr, this);
	}

}
