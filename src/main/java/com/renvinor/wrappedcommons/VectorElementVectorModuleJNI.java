/*
 * Declares the native functions behind VectorElementVector. Each handle argument is paired with
 * its Java object, so both the vector and any element passed in stay reachable for the length of
 * the native call.
 */
package com.renvinor.wrappedcommons;

import com.renvinor.vectorelements.VectorElement;

public class VectorElementVectorModuleJNI {
  public final static native long new_VectorElementVector__SWIG_0();
  public final static native long new_VectorElementVector__SWIG_1(long jarg1);
  public final static native long VectorElementVector_size(long jarg1, VectorElementVector jarg1_);
  public final static native long VectorElementVector_capacity(long jarg1, VectorElementVector jarg1_);
  public final static native void VectorElementVector_reserve(long jarg1, VectorElementVector jarg1_, long jarg2);
  public final static native boolean VectorElementVector_isEmpty(long jarg1, VectorElementVector jarg1_);
  public final static native void VectorElementVector_clear(long jarg1, VectorElementVector jarg1_);
  public final static native void VectorElementVector_add(long jarg1, VectorElementVector jarg1_, long jarg2, VectorElement jarg2_);
  /**
   * VectorElementVector.get checks this long result for 0 before wrapping it.
   */
  public final static native long VectorElementVector_get(long jarg1, VectorElementVector jarg1_, int jarg2);
  public final static native void VectorElementVector_set(long jarg1, VectorElementVector jarg1_, int jarg2, long jarg3, VectorElement jarg3_);
  /**
   * Takes no wrapper argument, so delete can call it while the wrapper is being finalized.
   */
  public final static native void delete_VectorElementVector(long jarg1);
}
