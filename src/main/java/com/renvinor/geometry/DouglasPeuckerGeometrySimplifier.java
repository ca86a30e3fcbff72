/*
 * Wraps a native Douglas-Peucker simplifier built from a float threshold, as a subclass of
 * GeometrySimplifier. It keeps its own pointer, while the base class stores the upcast pointer;
 * both share the inherited swigCMemOwn flag. simplify passes a geometry and a scale to native code
 * and wraps a non-zero result as an owning Geometry.
 */
package com.renvinor.geometry;

public class DouglasPeuckerGeometrySimplifier extends GeometrySimplifier {
  private long swigCPtr;
  
  public DouglasPeuckerGeometrySimplifier(long cPtr, boolean cMemoryOwn) {
    // The upcast call converts cPtr into the pointer the base class stores; this class keeps the
    // original cPtr for its own native calls.
    super(DouglasPeuckerGeometrySimplifierModuleJNI.DouglasPeuckerGeometrySimplifier_SWIGSmartPtrUpcast(cPtr), cMemoryOwn);
    swigCPtr = cPtr;
  }
  
  public static long getCPtr(DouglasPeuckerGeometrySimplifier obj) {
    return (obj == null) ? 0 : obj.swigCPtr;
  }
  
  protected void finalize() {
    delete();
  }
  
  /**
   * Frees through this class's native delete first. super.delete then finds swigCMemOwn already
   * false, so it only zeroes the base pointer and the object is freed once.
   */
  public synchronized void delete() {
    if (swigCPtr != 0) {
      if (swigCMemOwn) {
        swigCMemOwn = false;
        DouglasPeuckerGeometrySimplifierModuleJNI.delete_DouglasPeuckerGeometrySimplifier(swigCPtr);
      }
      swigCPtr = 0;
    }
    super.delete();
  }
  
  public DouglasPeuckerGeometrySimplifier(float threshold) {
    this(DouglasPeuckerGeometrySimplifierModuleJNI.new_DouglasPeuckerGeometrySimplifier(threshold), true);
  }
  
  public Geometry simplify(Geometry geom, float scale) {
    long cPtr = DouglasPeuckerGeometrySimplifierModuleJNI.DouglasPeuckerGeometrySimplifier_simplify(swigCPtr, this, Geometry.getCPtr(geom), geom, scale);
    return (cPtr == 0) ? null : new Geometry(cPtr, true);
  }
  
}
