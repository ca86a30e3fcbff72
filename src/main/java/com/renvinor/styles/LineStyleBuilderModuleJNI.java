/*
 * Declares the native entry points behind LineStyleBuilder; every method is static and implemented
 * outside Java, so these signatures must match the native library exactly. Most take the builder's
 * address plus the wrapper itself: the address selects the native object, and the wrapper argument
 * keeps the Java object reachable for the length of the call. Enums cross as ints and objects as
 * addresses, and the wrapper turns a zero address into null.
 */
package com.renvinor.styles;

import com.renvinor.graphics.Bitmap;

public class LineStyleBuilderModuleJNI {
	public final static native long new_LineStyleBuilder();

	public final static native void delete_LineStyleBuilder(long jarg1);

	/**
	 * Converts a builder address into the address of its StyleBuilder base; the wrapper
	 * constructor passes the result to its superclass.
	 */
	public final static native long LineStyleBuilder_SWIGUpcast(long jarg1);

	public final static native long LineStyleBuilder_getBitmap(long jarg1, LineStyleBuilder jarg1_);

	/**
	 * The bitmap travels as its address together with its wrapper.
	 */
	public final static native void LineStyleBuilder_setBitmap(long jarg1, LineStyleBuilder jarg1_, long jarg2, Bitmap jarg2_);

	public final static native float LineStyleBuilder_getClickWidth(long jarg1, LineStyleBuilder jarg1_);

	public final static native void LineStyleBuilder_setClickWidth(long jarg1, LineStyleBuilder jarg1_, float jarg2);

	public final static native int LineStyleBuilder_getLineEndType(long jarg1, LineStyleBuilder jarg1_);

	public final static native void LineStyleBuilder_setLineEndType(long jarg1, LineStyleBuilder jarg1_, int jarg2);

	public final static native int LineStyleBuilder_getLineJointType(long jarg1, LineStyleBuilder jarg1_);

	public final static native void LineStyleBuilder_setLineJointType(long jarg1, LineStyleBuilder jarg1_, int jarg2);

	public final static native float LineStyleBuilder_getStretchFactor(long jarg1, LineStyleBuilder jarg1_);

	public final static native void LineStyleBuilder_setStretchFactor(long jarg1, LineStyleBuilder jarg1_, float jarg2);

	public final static native float LineStyleBuilder_getWidth(long jarg1, LineStyleBuilder jarg1_);

	public final static native void LineStyleBuilder_setWidth(long jarg1, LineStyleBuilder jarg1_, float jarg2);

	public final static native long LineStyleBuilder_buildStyle(long jarg1, LineStyleBuilder jarg1_);
}
