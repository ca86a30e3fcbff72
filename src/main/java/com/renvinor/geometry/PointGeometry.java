/*
 * Wraps a native point geometry built from a single MapPos, as a Geometry subclass whose base
 * stores the upcast pointer. getCenterPos returns an owning MapPos, while getPos returns a
 * non-owning one.
 */
package com.renvinor.geometry;

import com.renvinor.core.MapPos;

public class PointGeometry extends Geometry {
  private long swigCPtr;
  
  public PointGeometry(long cPtr, boolean cMemoryOwn) {
    super(PointGeometryModuleJNI.PointGeometry_SWIGSmartPtrUpcast(cPtr), cMemoryOwn);
    swigCPtr = cPtr;
  }
  
  public static long getCPtr(PointGeometry obj) {
    return (obj == null) ? 0 : obj.swigCPtr;
  }
  
  protected void finalize() {
    delete();
  }
  
  /**
   * The native object is freed here once, while super.delete only zeroes the base pointer because
   * the shared flag is already false.
   */
  public synchronized void delete() {
    if (swigCPtr != 0) {
      if (swigCMemOwn) {
        swigCMemOwn = false;
        PointGeometryModuleJNI.delete_PointGeometry(swigCPtr);
      }
      swigCPtr = 0;
    }
    super.delete();
  }
  
  public PointGeometry(MapPos pos) {
    this(PointGeometryModuleJNI.new_PointGeometry(MapPos.getCPtr(pos), pos), true);
  }
  
  public MapPos getCenterPos() {
    return new MapPos(PointGeometryModuleJNI.PointGeometry_getCenterPos(swigCPtr, this), true);
  }
  
  public MapPos getPos() {
    // Wrapped as non-owning, so deleting the returned MapPos never frees the native position.
    return new MapPos(PointGeometryModuleJNI.PointGeometry_getPos(swigCPtr, this), false);
  }
  
}
