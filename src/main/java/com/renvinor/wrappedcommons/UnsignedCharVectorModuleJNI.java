/*
 * Declares the native functions behind UnsignedCharVector. They take the vector handle as a long
 * and the wrapper as a second argument, so the wrapper cannot be finalized partway through a call.
 */
package com.renvinor.wrappedcommons;

public class UnsignedCharVectorModuleJNI {
  public final static native long new_UnsignedCharVector__SWIG_0();
  public final static native long new_UnsignedCharVector__SWIG_1(long jarg1);
  public final static native long UnsignedCharVector_size(long jarg1, UnsignedCharVector jarg1_);
  public final static native long UnsignedCharVector_capacity(long jarg1, UnsignedCharVector jarg1_);
  public final static native void UnsignedCharVector_reserve(long jarg1, UnsignedCharVector jarg1_, long jarg2);
  public final static native boolean UnsignedCharVector_isEmpty(long jarg1, UnsignedCharVector jarg1_);
  public final static native void UnsignedCharVector_clear(long jarg1, UnsignedCharVector jarg1_);
  /**
   * Elements travel as short in add, get and set, matching the short-typed methods of the wrapper.
   */
  public final static native void UnsignedCharVector_add(long jarg1, UnsignedCharVector jarg1_, short jarg2);
  public final static native short UnsignedCharVector_get(long jarg1, UnsignedCharVector jarg1_, int jarg2);
  public final static native void UnsignedCharVector_set(long jarg1, UnsignedCharVector jarg1_, int jarg2, short jarg3);
  /**
   * Within this package, UnsignedCharVector.delete calls this only when the wrapper owns the
   * handle.
   */
  public final static native void delete_UnsignedCharVector(long jarg1);
}
