/*
 * Native calls behind BillboardStyleBuilder, each taking the builder's native address as its first
 * argument.
 */
package com.renvinor.styles;

public class BillboardStyleBuilderModuleJNI {
	/**
	 * Yields the address that the StyleBuilder base keeps.
	 */
	public final static native long BillboardStyleBuilder_SWIGUpcast(long jarg1);

	public final static native void BillboardStyleBuilder_setVerticalOffset(long jarg1, BillboardStyleBuilder jarg1_, float jarg2);

	public final static native void delete_BillboardStyleBuilder(long jarg1);
}
