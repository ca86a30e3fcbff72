/*
 * Declares the native functions behind PointStyleBuilder: create, delete, upcast to the
 * StyleBuilder address, accessors for bitmap, click size and size, and buildStyle. Instance calls
 * take the builder address plus its wrapper. buildStyle returns the address of a new style, where
 * zero means none.
 */
package com.renvinor.styles;

import com.renvinor.graphics.Bitmap;

public class PointStyleBuilderModuleJNI {
	public final static native long new_PointStyleBuilder();

	public final static native void delete_PointStyleBuilder(long jarg1);

	public final static native long PointStyleBuilder_SWIGUpcast(long jarg1);

	public final static native long PointStyleBuilder_getBitmap(long jarg1, PointStyleBuilder jarg1_);

	public final static native void PointStyleBuilder_setBitmap(long jarg1, PointStyleBuilder jarg1_, long jarg2, Bitmap jarg2_);

	public final static native float PointStyleBuilder_getClickSize(long jarg1, PointStyleBuilder jarg1_);

	public final static native void PointStyleBuilder_setClickSize(long jarg1, PointStyleBuilder jarg1_, float jarg2);

	public final static native float PointStyleBuilder_getSize(long jarg1, PointStyleBuilder jarg1_);

	public final static native void PointStyleBuilder_setSize(long jarg1, PointStyleBuilder jarg1_, float jarg2);

	public final static native long PointStyleBuilder_buildStyle(long jarg1, PointStyleBuilder jarg1_);
}
