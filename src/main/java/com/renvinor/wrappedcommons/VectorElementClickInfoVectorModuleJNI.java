/*
 * Declares the native functions behind VectorElementClickInfoVector. Each instance method takes
 * the vector handle and the vector wrapper. add and set also take an element handle with its
 * VectorElementClickInfo object, and get returns an element handle as a long for the Java side to
 * wrap.
 */
package com.renvinor.wrappedcommons;

import com.renvinor.ui.VectorElementClickInfo;

public class VectorElementClickInfoVectorModuleJNI {
  public final static native long new_VectorElementClickInfoVector__SWIG_0();
  public final static native long new_VectorElementClickInfoVector__SWIG_1(long jarg1);
  public final static native long VectorElementClickInfoVector_size(long jarg1, VectorElementClickInfoVector jarg1_);
  public final static native long VectorElementClickInfoVector_capacity(long jarg1, VectorElementClickInfoVector jarg1_);
  public final static native void VectorElementClickInfoVector_reserve(long jarg1, VectorElementClickInfoVector jarg1_, long jarg2);
  public final static native boolean VectorElementClickInfoVector_isEmpty(long jarg1, VectorElementClickInfoVector jarg1_);
  public final static native void VectorElementClickInfoVector_clear(long jarg1, VectorElementClickInfoVector jarg1_);
  public final static native void VectorElementClickInfoVector_add(long jarg1, VectorElementClickInfoVector jarg1_, long jarg2, VectorElementClickInfo jarg2_);
  /**
   * Returns a raw handle, which VectorElementClickInfoVector.get wraps without checking for 0.
   */
  public final static native long VectorElementClickInfoVector_get(long jarg1, VectorElementClickInfoVector jarg1_, int jarg2);
  public final static native void VectorElementClickInfoVector_set(long jarg1, VectorElementClickInfoVector jarg1_, int jarg2, long jarg3, VectorElementClickInfo jarg3_);
  public final static native void delete_VectorElementClickInfoVector(long jarg1);
}
