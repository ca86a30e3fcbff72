/*
 * Declares the natives behind PolygonStyle: the address upcast for Style, and the destructor.
 */
package com.renvinor.styles;

public class PolygonStyleModuleJNI {
	public final static native long PolygonStyle_SWIGSmartPtrUpcast(long jarg1);

	public final static native void delete_PolygonStyle(long jarg1);
}
