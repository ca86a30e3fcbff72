/*
 * Declares the native functions that MarkerStyleBuilder forwards to: one per builder operation,
 * plus create, delete and upcast. Instance calls take the builder address and its wrapper. Enums
 * travel as ints produced by swigValue and are read back with swigToEnum; objects travel as
 * addresses, which the wrapper turns into null when zero. Signatures must stay in step with the
 * native library, since a missing match surfaces as an UnsatisfiedLinkError when the method is
 * first called.
 */
package com.renvinor.styles;

import com.renvinor.graphics.Bitmap;

public class MarkerStyleBuilderModuleJNI {
	public final static native long new_MarkerStyleBuilder();

	public final static native void delete_MarkerStyleBuilder(long jarg1);

	public final static native long MarkerStyleBuilder_SWIGUpcast(long jarg1);

	public final static native float MarkerStyleBuilder_getAnchorPointX(long jarg1, MarkerStyleBuilder jarg1_);

	public final static native float MarkerStyleBuilder_getAnchorPointY(long jarg1, MarkerStyleBuilder jarg1_);

	/**
	 * Takes both anchor coordinates at once, matching the single setter in the wrapper.
	 */
	public final static native void MarkerStyleBuilder_setAnchorPoint(long jarg1, MarkerStyleBuilder jarg1_, float jarg2, float jarg3);

	public final static native long MarkerStyleBuilder_getBitmap(long jarg1, MarkerStyleBuilder jarg1_);

	public final static native void MarkerStyleBuilder_setBitmap(long jarg1, MarkerStyleBuilder jarg1_, long jarg2, Bitmap jarg2_);

	public final static native int MarkerStyleBuilder_getOrientationMode(long jarg1, MarkerStyleBuilder jarg1_);

	public final static native void MarkerStyleBuilder_setOrientationMode(long jarg1, MarkerStyleBuilder jarg1_, int jarg2);

	public final static native int MarkerStyleBuilder_getScalingMode(long jarg1, MarkerStyleBuilder jarg1_);

	public final static native void MarkerStyleBuilder_setScalingMode(long jarg1, MarkerStyleBuilder jarg1_, int jarg2);

	public final static native float MarkerStyleBuilder_getSize(long jarg1, MarkerStyleBuilder jarg1_);

	public final static native void MarkerStyleBuilder_setSize(long jarg1, MarkerStyleBuilder jarg1_, float jarg2);

	public final static native long MarkerStyleBuilder_buildStyle(long jarg1, MarkerStyleBuilder jarg1_);
}
