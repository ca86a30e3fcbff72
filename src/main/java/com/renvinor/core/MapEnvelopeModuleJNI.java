/*
 * Declares the native functions called by MapEnvelope. There is one constructor per overload,
 * suffixed 0 to 2 in the order the Java constructors appear. Each object is passed as an address
 * plus its wrapper.
 */
package com.renvinor.core;

import com.renvinor.wrappedcommons.MapPosVector;

public class MapEnvelopeModuleJNI {
  public final static native long new_MapEnvelope__SWIG_0();
  public final static native long new_MapEnvelope__SWIG_1(long jarg1, MapBounds jarg1_);
  /**
   * Takes the hull vector's address alongside its wrapper, so the vector stays reachable for the
   * whole call.
   */
  public final static native long new_MapEnvelope__SWIG_2(long jarg1, MapPosVector jarg1_);
  public final static native boolean MapEnvelope_equals(long jarg1, MapEnvelope jarg1_, long jarg2, MapEnvelope jarg2_);
  public final static native boolean MapEnvelope_differs(long jarg1, MapEnvelope jarg1_, long jarg2, MapEnvelope jarg2_);
  /**
   * Returns an address that MapEnvelope wraps without ownership.
   */
  public final static native long MapEnvelope_getBounds(long jarg1, MapEnvelope jarg1_);
  public final static native long MapEnvelope_getConvexHull(long jarg1, MapEnvelope jarg1_);
  public final static native boolean MapEnvelope_contains(long jarg1, MapEnvelope jarg1_, long jarg2, MapEnvelope jarg2_);
  public final static native boolean MapEnvelope_intersects(long jarg1, MapEnvelope jarg1_, long jarg2, MapEnvelope jarg2_);
  public final static native String MapEnvelope_toString(long jarg1, MapEnvelope jarg1_);
  public final static native void delete_MapEnvelope(long jarg1);
}
