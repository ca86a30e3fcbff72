/*
 * Declares the native entry points behind Color. Each method takes the color's address plus its
 * Java wrapper, and the library must already be loaded before the first call.
 */
package com.renvinor.graphics;

public class ColorModuleJNI {
  public final static native void delete_Color(long jarg1);
  public final static native long new_Color__SWIG_0();
  public final static native long new_Color__SWIG_1(short jarg1, short jarg2, short jarg3, short jarg4);
  public final static native long new_Color__SWIG_2(int jarg1);
  /**
   * Both colors are passed as an address and an object, so each stays reachable during the
   * comparison.
   */
  public final static native boolean Color_equals(long jarg1, Color jarg1_, long jarg2, Color jarg2_);
  public final static native boolean Color_differs(long jarg1, Color jarg1_, long jarg2, Color jarg2_);
  public final static native short Color_getR(long jarg1, Color jarg1_);
  public final static native short Color_getG(long jarg1, Color jarg1_);
  public final static native short Color_getB(long jarg1, Color jarg1_);
  public final static native short Color_getA(long jarg1, Color jarg1_);
  public final static native int Color_getARGB(long jarg1, Color jarg1_);
  public final static native String Color_toString(long jarg1, Color jarg1_);
}
