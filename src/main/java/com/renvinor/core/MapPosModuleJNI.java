/*
 * Declares the native functions behind MapPos. The first pair of arguments is always the
 * receiver's address and wrapper, followed by each further MapPos or MapVec as an address and
 * wrapper. Long results are native addresses that MapPos wraps with ownership true. The only
 * exception is MapPos_SWIGUpcast, which converts an address for the Tuple3D base.
 */
package com.renvinor.core;

public class MapPosModuleJNI {
  static { System.loadLibrary("renvinor"); }
  public final static native long new_MapPos__SWIG_0();
  public final static native long new_MapPos__SWIG_1(double jarg1, double jarg2);
  /**
   * Three-coordinate constructor, used by MapPos(double, double, double); suffix 1 takes only x
   * and y.
   */
  public final static native long new_MapPos__SWIG_2(double jarg1, double jarg2, double jarg3);
  /**
   * Maps a MapPos address to the matching Tuple3D address, and is used only in the MapPos
   * constructor.
   */
  public final static native long MapPos_SWIGUpcast(long jarg1);
  public final static native long MapPos_add(long jarg1, MapPos jarg1_, long jarg2, MapVec jarg2_);
  public final static native long MapPos_subVec(long jarg1, MapPos jarg1_, long jarg2, MapVec jarg2_);
  public final static native long MapPos_subPos(long jarg1, MapPos jarg1_, long jarg2, MapPos jarg2_);
  public final static native boolean MapPos_equals(long jarg1, MapPos jarg1_, long jarg2, MapPos jarg2_);
  public final static native boolean MapPos_differs(long jarg1, MapPos jarg1_, long jarg2, MapPos jarg2_);
  public final static native double MapPos_distanceFromPoint(long jarg1, MapPos jarg1_, long jarg2, MapPos jarg2_);
  public final static native double MapPos_distanceSqrFromPoint(long jarg1, MapPos jarg1_, long jarg2, MapPos jarg2_);
  /**
   * The line methods take three objects: the receiver, then the points a and b, each given as an
   * address and wrapper.
   */
  public final static native double MapPos_distanceFromLine(long jarg1, MapPos jarg1_, long jarg2, MapPos jarg2_, long jarg3, MapPos jarg3_);
  public final static native double MapPos_distanceSqrFromLine(long jarg1, MapPos jarg1_, long jarg2, MapPos jarg2_, long jarg3, MapPos jarg3_);
  public final static native double MapPos_distanceFromLineSegment(long jarg1, MapPos jarg1_, long jarg2, MapPos jarg2_, long jarg3, MapPos jarg3_);
  public final static native double MapPos_distanceSqrFromLineSegment(long jarg1, MapPos jarg1_, long jarg2, MapPos jarg2_, long jarg3, MapPos jarg3_);
  public final static native long MapPos_nearestPointOnLineSegment(long jarg1, MapPos jarg1_, long jarg2, MapPos jarg2_, long jarg3, MapPos jarg3_);
  /**
   * The last two doubles are the sine and cosine, in that order.
   */
  public final static native long MapPos_getRotated2D(long jarg1, MapPos jarg1_, double jarg2, double jarg3);
  public final static native String MapPos_toString(long jarg1, MapPos jarg1_);
  /**
   * Reached only from MapPos.delete(), for owned addresses.
   */
  public final static native void delete_MapPos(long jarg1);
}
