/*
 * Declares the native functions behind MapRange. Every non-constructor takes the receiver's
 * address and wrapper, and all but delete return primitives or strings.
 */
package com.renvinor.core;

public class MapRangeModuleJNI {
  public final static native long new_MapRange__SWIG_0();
  /**
   * Receives min and max in that order and returns the address of an owned range.
   */
  public final static native long new_MapRange__SWIG_1(float jarg1, float jarg2);
  public final static native boolean MapRange_equals(long jarg1, MapRange jarg1_, long jarg2, MapRange jarg2_);
  public final static native boolean MapRange_differs(long jarg1, MapRange jarg1_, long jarg2, MapRange jarg2_);
  public final static native float MapRange_getMin(long jarg1, MapRange jarg1_);
  public final static native float MapRange_getMax(long jarg1, MapRange jarg1_);
  public final static native boolean MapRange_inRange(long jarg1, MapRange jarg1_, float jarg2);
  public final static native float MapRange_length(long jarg1, MapRange jarg1_);
  public final static native String MapRange_toString(long jarg1, MapRange jarg1_);
  /**
   * Called only by MapRange.delete() for an owned range.
   */
  public final static native void delete_MapRange(long jarg1);
}
