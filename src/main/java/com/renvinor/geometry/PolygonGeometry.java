/*
 * Wraps a native polygon built from an outer ring of positions and, optionally, a vector of hole
 * rings, as a Geometry subclass whose base stores the upcast pointer. The two constructors pick
 * different native constructors. getCenterPos returns an owning MapPos, while getPoses and
 * getHoles return non-owning vectors that never free their native memory.
 */
package com.renvinor.geometry;

import com.renvinor.core.MapPos;
import com.renvinor.wrappedcommons.MapPosVector;
import com.renvinor.wrappedcommons.MapPosVectorVector;

public class PolygonGeometry extends Geometry {
  private long swigCPtr;
  
  public PolygonGeometry(long cPtr, boolean cMemoryOwn) {
    super(PolygonGeometryModuleJNI.PolygonGeometry_SWIGSmartPtrUpcast(cPtr), cMemoryOwn);
    swigCPtr = cPtr;
  }
  
  public static long getCPtr(PolygonGeometry obj) {
    return (obj == null) ? 0 : obj.swigCPtr;
  }
  
  protected void finalize() {
    delete();
  }
  
  /**
   * The native polygon is freed once here; super.delete then only clears the base pointer, since
   * swigCMemOwn is already false.
   */
  public synchronized void delete() {
    if (swigCPtr != 0) {
      if (swigCMemOwn) {
        swigCMemOwn = false;
        PolygonGeometryModuleJNI.delete_PolygonGeometry(swigCPtr);
      }
      swigCPtr = 0;
    }
    super.delete();
  }
  
  public PolygonGeometry(MapPosVector poses) {
    // The outer ring alone is passed, through the __SWIG_0 native constructor.
    this(PolygonGeometryModuleJNI.new_PolygonGeometry__SWIG_0(MapPosVector.getCPtr(poses), poses), true);
  }
  
  public PolygonGeometry(MapPosVector poses, MapPosVectorVector holes) {
    // The outer ring plus a vector of hole rings are passed, through the __SWIG_1 native
    // constructor.
    this(PolygonGeometryModuleJNI.new_PolygonGeometry__SWIG_1(MapPosVector.getCPtr(poses), poses, MapPosVectorVector.getCPtr(holes), holes), true);
  }
  
  public MapPos getCenterPos() {
    return new MapPos(PolygonGeometryModuleJNI.PolygonGeometry_getCenterPos(swigCPtr, this), true);
  }
  
  public MapPosVector getPoses() {
    return new MapPosVector(PolygonGeometryModuleJNI.PolygonGeometry_getPoses(swigCPtr, this), false);
  }
  
  public MapPosVectorVector getHoles() {
    // Non-owning like getPoses: deleting the returned MapPosVectorVector never frees the native
    // holes.
    return new MapPosVectorVector(PolygonGeometryModuleJNI.PolygonGeometry_getHoles(swigCPtr, this), false);
  }
  
}
