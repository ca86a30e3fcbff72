/*
 * Declares the native destructor that Style.delete calls when the wrapper owns its address.
 */
package com.renvinor.styles;

public class StyleModuleJNI {
	public final static native void delete_Style(long jarg1);
}
