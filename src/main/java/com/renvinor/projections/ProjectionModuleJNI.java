/*
 * Declares the natives behind Projection; fromWgs84 and toWgs84 return the address of a new
 * position, which Projection wraps as owned.
 */
package com.renvinor.projections;

import com.renvinor.core.MapPos;

public class ProjectionModuleJNI {
  public final static native long Projection_fromWgs84(long jarg1, Projection jarg1_, long jarg2, MapPos jarg2_);
  public final static native long Projection_toWgs84(long jarg1, Projection jarg1_, long jarg2, MapPos jarg2_);
  public final static native void delete_Projection(long jarg1);
}
