/*
 * Native upcast and freeing of a BillboardStyle's native address.
 */
package com.renvinor.styles;

public class BillboardStyleModuleJNI {
	public final static native long BillboardStyle_SWIGSmartPtrUpcast(long jarg1);

	public final static native void delete_BillboardStyle(long jarg1);
}
