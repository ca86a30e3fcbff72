/*
 * Static native entry points behind ScreenBounds. Each takes raw pointers plus the matching Java
 * wrappers and returns a primitive, a string, or a new raw pointer that the caller wraps. Only
 * delete_ScreenBounds takes a bare pointer with no wrapper beside it.
 */
package com.renvinor.core;

public class ScreenBoundsModuleJNI {
  public final static native long new_ScreenBounds__SWIG_0();
  /**
   * A null min or max arrives here as pointer 0, via ScreenPos.getCPtr.
   */
  public final static native long new_ScreenBounds__SWIG_1(long jarg1, ScreenPos jarg1_, long jarg2, ScreenPos jarg2_);
  public final static native boolean ScreenBounds_equals(long jarg1, ScreenBounds jarg1_, long jarg2, ScreenBounds jarg2_);
  public final static native boolean ScreenBounds_differs(long jarg1, ScreenBounds jarg1_, long jarg2, ScreenBounds jarg2_);
  public final static native long ScreenBounds_getCenter(long jarg1, ScreenBounds jarg1_);
  public final static native long ScreenBounds_getMin(long jarg1, ScreenBounds jarg1_);
  public final static native long ScreenBounds_getMax(long jarg1, ScreenBounds jarg1_);
  public final static native boolean ScreenBounds_contains__SWIG_0(long jarg1, ScreenBounds jarg1_, long jarg2, ScreenPos jarg2_);
  public final static native boolean ScreenBounds_contains__SWIG_1(long jarg1, ScreenBounds jarg1_, long jarg2, ScreenBounds jarg2_);
  public final static native boolean ScreenBounds_intersects(long jarg1, ScreenBounds jarg1_, long jarg2, ScreenBounds jarg2_);
  public final static native String ScreenBounds_toString(long jarg1, ScreenBounds jarg1_);
  public final static native void delete_ScreenBounds(long jarg1);
}
