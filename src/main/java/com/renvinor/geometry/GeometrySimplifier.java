/*
 * Base wrapper for a native geometry simplifier, holding its pointer and the ownership flag that
 * subclasses share through swigCMemOwn. simplify forwards a geometry and a scale, returning null
 * for a zero result.
 */
package com.renvinor.geometry;

public class GeometrySimplifier {
  private long swigCPtr;
  protected boolean swigCMemOwn;
  
  public GeometrySimplifier(long cPtr, boolean cMemoryOwn) {
    swigCMemOwn = cMemoryOwn;
    swigCPtr = cPtr;
  }
  
  public static long getCPtr(GeometrySimplifier obj) {
    return (obj == null) ? 0 : obj.swigCPtr;
  }
  
  protected void finalize() {
    delete();
  }
  
  /**
   * Subclass delete methods call this last, after clearing the shared flag, so here it normally
   * just zeroes swigCPtr.
   */
  public synchronized void delete() {
    if (swigCPtr != 0) {
      if (swigCMemOwn) {
        swigCMemOwn = false;
        GeometrySimplifierModuleJNI.delete_GeometrySimplifier(swigCPtr);
      }
      swigCPtr = 0;
    }
  }
  
  public Geometry simplify(Geometry geom, float scale) {
    long cPtr = GeometrySimplifierModuleJNI.GeometrySimplifier_simplify(swigCPtr, this, Geometry.getCPtr(geom), geom, scale);
    return (cPtr == 0) ? null : new Geometry(cPtr, true);
  }
  
}
