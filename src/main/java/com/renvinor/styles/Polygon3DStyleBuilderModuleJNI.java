/*
 * Declares the natives for a 3D polygon style builder: creating one, upcasting it, building a
 * style returned as an address, and freeing it.
 */
package com.renvinor.styles;

public class Polygon3DStyleBuilderModuleJNI {
	public final static native long new_Polygon3DStyleBuilder();

	public final static native long Polygon3DStyleBuilder_SWIGUpcast(long jarg1);

	public final static native long Polygon3DStyleBuilder_buildStyle(long jarg1, Polygon3DStyleBuilder jarg1_);

	public final static native void delete_Polygon3DStyleBuilder(long jarg1);
}
