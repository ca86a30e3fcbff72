/*
 * Declares the natives for a 3D polygon style: creating one from a Color, upcasting its address,
 * and freeing it.
 */
package com.renvinor.styles;

import com.renvinor.graphics.Color;

public class Polygon3DStyleModuleJNI {
	public final static native long new_Polygon3DStyle(long jarg1, Color jarg1_);

	public final static native long Polygon3DStyle_SWIGSmartPtrUpcast(long jarg1);

	public final static native void delete_Polygon3DStyle(long jarg1);
}
