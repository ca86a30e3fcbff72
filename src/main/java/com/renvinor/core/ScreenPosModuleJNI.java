/*
 * Static native entry points behind ScreenPos. Each takes the raw pointer together with its
 * wrapper, so the wrapper stays reachable, and thus unfinalized, until the native call returns.
 */
package com.renvinor.core;

public class ScreenPosModuleJNI {
  public final static native long new_ScreenPos__SWIG_0();
  /**
   * Returns a fresh pointer that the ScreenPos constructor wraps as owned.
   */
  public final static native long new_ScreenPos__SWIG_1(float jarg1, float jarg2);
  public final static native float ScreenPos_getX(long jarg1, ScreenPos jarg1_);
  public final static native float ScreenPos_getY(long jarg1, ScreenPos jarg1_);
  public final static native boolean ScreenPos_equals(long jarg1, ScreenPos jarg1_, long jarg2, ScreenPos jarg2_);
  public final static native boolean ScreenPos_differs(long jarg1, ScreenPos jarg1_, long jarg2, ScreenPos jarg2_);
  public final static native String ScreenPos_toString(long jarg1, ScreenPos jarg1_);
  public final static native void delete_ScreenPos(long jarg1);
}
