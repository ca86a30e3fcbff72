/*
 * Wraps a native line geometry built from a MapPosVector, as a Geometry subclass whose base stores
 * the upcast pointer. getCenterPos returns a new owning MapPos. getPoses returns a non-owning
 * MapPosVector whose native memory this wrapper never frees.
 */
package com.renvinor.geometry;

import com.renvinor.core.MapPos;
import com.renvinor.wrappedcommons.MapPosVector;

public class LineGeometry extends Geometry {
  private long swigCPtr;
  
  public LineGeometry(long cPtr, boolean cMemoryOwn) {
    super(LineGeometryModuleJNI.LineGeometry_SWIGSmartPtrUpcast(cPtr), cMemoryOwn);
    swigCPtr = cPtr;
  }
  
  public static long getCPtr(LineGeometry obj) {
    return (obj == null) ? 0 : obj.swigCPtr;
  }
  
  protected void finalize() {
    delete();
  }
  
  /**
   * Frees through the line's own native delete, then super.delete sees swigCMemOwn false and only
   * clears the base pointer.
   */
  public synchronized void delete() {
    if (swigCPtr != 0) {
      if (swigCMemOwn) {
        swigCMemOwn = false;
        LineGeometryModuleJNI.delete_LineGeometry(swigCPtr);
      }
      swigCPtr = 0;
    }
    super.delete();
  }
  
  public LineGeometry(MapPosVector poses) {
    this(LineGeometryModuleJNI.new_LineGeometry(MapPosVector.getCPtr(poses), poses), true);
  }
  
  public MapPos getCenterPos() {
    return new MapPos(LineGeometryModuleJNI.LineGeometry_getCenterPos(swigCPtr, this), true);
  }
  
  public MapPosVector getPoses() {
    // The false flag means the returned vector never frees its native memory; that memory's
    // lifetime is left to the native line.
    return new MapPosVector(LineGeometryModuleJNI.LineGeometry_getPoses(swigCPtr, this), false);
  }
  
}
