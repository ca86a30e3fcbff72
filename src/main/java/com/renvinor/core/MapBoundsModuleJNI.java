/*
 * Declares the native entry points behind MapBounds. Each method takes the receiver's raw address,
 * and every object argument is passed as its address together with its Java wrapper. A long result
 * is a native address that the caller wraps, choosing ownership per call.
 */
package com.renvinor.core;

public class MapBoundsModuleJNI {
  public final static native long new_MapBounds__SWIG_0();
  /**
   * Each corner is passed as an address plus its wrapper; the wrapper reference keeps that MapPos
   * reachable, and so not finalized, while the call runs.
   */
  public final static native long new_MapBounds__SWIG_1(long jarg1, MapPos jarg1_, long jarg2, MapPos jarg2_);
  public final static native boolean MapBounds_equals(long jarg1, MapBounds jarg1_, long jarg2, MapBounds jarg2_);
  public final static native boolean MapBounds_differs(long jarg1, MapBounds jarg1_, long jarg2, MapBounds jarg2_);
  public final static native long MapBounds_getCenter(long jarg1, MapBounds jarg1_);
  public final static native long MapBounds_getDelta(long jarg1, MapBounds jarg1_);
  public final static native long MapBounds_getMin(long jarg1, MapBounds jarg1_);
  public final static native long MapBounds_getMax(long jarg1, MapBounds jarg1_);
  public final static native boolean MapBounds_contains__SWIG_0(long jarg1, MapBounds jarg1_, long jarg2, MapPos jarg2_);
  public final static native boolean MapBounds_contains__SWIG_1(long jarg1, MapBounds jarg1_, long jarg2, MapBounds jarg2_);
  public final static native boolean MapBounds_intersects(long jarg1, MapBounds jarg1_, long jarg2, MapBounds jarg2_);
  public final static native String MapBounds_toString(long jarg1, MapBounds jarg1_);
  /**
   * Called only from MapBounds.delete(), and only for an address the wrapper owns.
   */
  public final static native void delete_MapBounds(long jarg1);
}
