/*
 * Native calls behind PolygonGeometry: two constructors, centre, poses and holes queries,
 * deletion, and the upcast to the Geometry base pointer.
 */
package com.renvinor.geometry;

import com.renvinor.wrappedcommons.MapPosVector;
import com.renvinor.wrappedcommons.MapPosVectorVector;

public class PolygonGeometryModuleJNI {
  /**
   * __SWIG_0 takes only the outer ring; __SWIG_1 also takes the holes, and each PolygonGeometry
   * constructor is bound to one of them.
   */
  public final static native long new_PolygonGeometry__SWIG_0(long jarg1, MapPosVector jarg1_);
  public final static native long new_PolygonGeometry__SWIG_1(long jarg1, MapPosVector jarg1_, long jarg2, MapPosVectorVector jarg2_);
  public final static native long PolygonGeometry_getCenterPos(long jarg1, PolygonGeometry jarg1_);
  public final static native long PolygonGeometry_getPoses(long jarg1, PolygonGeometry jarg1_);
  public final static native long PolygonGeometry_getHoles(long jarg1, PolygonGeometry jarg1_);
  public final static native void delete_PolygonGeometry(long jarg1);
  public final static native long PolygonGeometry_SWIGSmartPtrUpcast(long jarg1);
}
