/*
 * Declares the natives behind MapClickInfo; the click type comes back as an int, which
 * ClickType.swigToEnum maps.
 */
package com.renvinor.ui;

public class MapClickInfoModuleJNI {
  public final static native int MapClickInfo_getClickType(long jarg1, MapClickInfo jarg1_);
  public final static native long MapClickInfo_getClickPos(long jarg1, MapClickInfo jarg1_);
  public final static native void delete_MapClickInfo(long jarg1);
}
