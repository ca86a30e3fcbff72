/*
 * Native calls that read a Geometry's bounds and centre position, plus native deletion of a
 * Geometry pointer.
 */
package com.renvinor.geometry;

public class GeometryModuleJNI {
  public final static native long Geometry_getBounds(long jarg1, Geometry jarg1_);
  public final static native long Geometry_getCenterPos(long jarg1, Geometry jarg1_);
  public final static native void delete_Geometry(long jarg1);
}
