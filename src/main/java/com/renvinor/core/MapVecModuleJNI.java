/*
 * Declares the native functions behind MapVec. They pass the receiver's address and wrapper first,
 * then each MapVec argument as an address and wrapper, or scalars as doubles. Long results are
 * native vector addresses that MapVec wraps as owned, except for MapVec_SWIGUpcast, which converts
 * an address for the Tuple3D base.
 */
package com.renvinor.core;

public class MapVecModuleJNI {
  public final static native long new_MapVec__SWIG_0();
  public final static native long new_MapVec__SWIG_1(double jarg1, double jarg2);
  public final static native long new_MapVec__SWIG_2(double jarg1, double jarg2, double jarg3);
  /**
   * Used only in the MapVec constructor, to derive the base-class address.
   */
  public final static native long MapVec_SWIGUpcast(long jarg1);
  public final static native long MapVec_add(long jarg1, MapVec jarg1_, long jarg2, MapVec jarg2_);
  public final static native long MapVec_sub(long jarg1, MapVec jarg1_, long jarg2, MapVec jarg2_);
  /**
   * The multiplier travels as a raw double, so only the receiver needs a wrapper.
   */
  public final static native long MapVec_mul(long jarg1, MapVec jarg1_, double jarg2);
  public final static native long MapVec_div(long jarg1, MapVec jarg1_, double jarg2);
  public final static native boolean MapVec_equals(long jarg1, MapVec jarg1_, long jarg2, MapVec jarg2_);
  public final static native boolean MapVec_differs(long jarg1, MapVec jarg1_, long jarg2, MapVec jarg2_);
  public final static native double MapVec_length(long jarg1, MapVec jarg1_);
  public final static native double MapVec_lengthSqr(long jarg1, MapVec jarg1_);
  public final static native long MapVec_getNormalized(long jarg1, MapVec jarg1_);
  /**
   * The doubles are the sine and then the cosine.
   */
  public final static native long MapVec_getRotated2D(long jarg1, MapVec jarg1_, double jarg2, double jarg3);
  /**
   * Returns a double, unlike the 3D variant, which returns an address.
   */
  public final static native double MapVec_crossProduct2D(long jarg1, MapVec jarg1_, long jarg2, MapVec jarg2_);
  public final static native long MapVec_crossProduct3D(long jarg1, MapVec jarg1_, long jarg2, MapVec jarg2_);
  public final static native double MapVec_dotProduct(long jarg1, MapVec jarg1_, long jarg2, MapVec jarg2_);
  public final static native String MapVec_toString(long jarg1, MapVec jarg1_);
  /**
   * Reached only from MapVec.delete(), for owned addresses.
   */
  public final static native void delete_MapVec(long jarg1);
}
