/*
 * Declares the native calls behind a LineStyle: a constructor taking a color and a bitmap as
 * address plus wrapper, followed by a float, two enum ints and two more floats. There is also a
 * delete, an upcast and a set of getters; no setters are declared here.
 */
package com.renvinor.styles;

import com.renvinor.graphics.Bitmap;
import com.renvinor.graphics.Color;

public class LineStyleModuleJNI {
	public final static native long new_LineStyle(long jarg1, Color jarg1_, long jarg2, Bitmap jarg2_, float jarg3, int jarg4, int jarg5, float jarg6,
			float jarg7);

	public final static native void delete_LineStyle(long jarg1);

	public final static native long LineStyle_SWIGSmartPtrUpcast(long jarg1);

	public final static native long LineStyle_getBitmap(long jarg1, LineStyle jarg1_);

	public final static native float LineStyle_getClickWidth(long jarg1, LineStyle jarg1_);

	public final static native int LineStyle_getLineEndType(long jarg1, LineStyle jarg1_);

	public final static native int LineStyle_getLineJointType(long jarg1, LineStyle jarg1_);

	public final static native float LineStyle_getStretchFactor(long jarg1, LineStyle jarg1_);

	public final static native float LineStyle_getWidth(long jarg1, LineStyle jarg1_);
}
