/*
 * Declares the native functions behind MarkerStyle: a constructor with seventeen parameters, plus
 * delete, upcast and getters. The constructor's argument order must match the call in MarkerStyle.
 * It runs: color as address and wrapper, anchor and overlap values, offsets, priority, the DPI
 * flag, anchor points, bitmap as address and wrapper, two enum ints, and finally size.
 */
package com.renvinor.styles;

import com.renvinor.graphics.Bitmap;
import com.renvinor.graphics.Color;

public class MarkerStyleModuleJNI {
	public final static native long new_MarkerStyle(long jarg1, Color jarg1_, float jarg2, float jarg3, boolean jarg4, boolean jarg5, float jarg6,
			float jarg7, int jarg8, boolean jarg9, float jarg10, float jarg11, long jarg12, Bitmap jarg12_, int jarg13, int jarg14, float jarg15);

	public final static native void delete_MarkerStyle(long jarg1);

	public final static native long MarkerStyle_SWIGSmartPtrUpcast(long jarg1);

	public final static native float MarkerStyle_getAnchorPointX(long jarg1, MarkerStyle jarg1_);

	public final static native float MarkerStyle_getAnchorPointY(long jarg1, MarkerStyle jarg1_);

	public final static native long MarkerStyle_getBitmap(long jarg1, MarkerStyle jarg1_);

	public final static native int MarkerStyle_getOrientationMode(long jarg1, MarkerStyle jarg1_);

	public final static native int MarkerStyle_getScalingMode(long jarg1, MarkerStyle jarg1_);

	public final static native float MarkerStyle_getSize(long jarg1, MarkerStyle jarg1_);
}
