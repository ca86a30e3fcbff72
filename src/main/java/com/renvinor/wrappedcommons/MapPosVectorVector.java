/*
 * Wraps a native vector whose elements are MapPosVector, so it holds a list of position lists with
 * the same size, reserve and element calls as MapPosVector. Inner vectors read with get are
 * wrappers that do not own their native object.
 */
package com.renvinor.wrappedcommons;

public class MapPosVectorVector {
  private long swigCPtr;
  /**
   * Set by the constructor and cleared by delete() just before delete_MapPosVectorVector runs.
   */
  protected boolean swigCMemOwn;
  
  public MapPosVectorVector(long cPtr, boolean cMemoryOwn) {
    swigCMemOwn = cMemoryOwn;
    swigCPtr = cPtr;
  }
  
  public static long getCPtr(MapPosVectorVector obj) {
    return (obj == null) ? 0 : obj.swigCPtr;
  }

  protected void finalize() {
    delete();
  }

  public synchronized void delete() {
    if (swigCPtr != 0) {
      if (swigCMemOwn) {
        swigCMemOwn = false;
        MapPosVectorsModuleJNI.delete_MapPosVectorVector(swigCPtr);
      }
      swigCPtr = 0;
    }
  }

  public MapPosVectorVector() {
    this(MapPosVectorsModuleJNI.new_MapPosVectorVector__SWIG_0(), true);
  }

  public MapPosVectorVector(long n) {
    this(MapPosVectorsModuleJNI.new_MapPosVectorVector__SWIG_1(n), true);
  }

  public long size() {
    return MapPosVectorsModuleJNI.MapPosVectorVector_size(swigCPtr, this);
  }

  public long capacity() {
    return MapPosVectorsModuleJNI.MapPosVectorVector_capacity(swigCPtr, this);
  }

  public void reserve(long n) {
    MapPosVectorsModuleJNI.MapPosVectorVector_reserve(swigCPtr, this, n);
  }

  public boolean isEmpty() {
    return MapPosVectorsModuleJNI.MapPosVectorVector_isEmpty(swigCPtr, this);
  }

  public void clear() {
    MapPosVectorsModuleJNI.MapPosVectorVector_clear(swigCPtr, this);
  }

  public void add(MapPosVector x) {
    MapPosVectorsModuleJNI.MapPosVectorVector_add(swigCPtr, this, MapPosVector.getCPtr(x), x);
  }

  public MapPosVector get(int i) {
    // The returned MapPosVector has swigCMemOwn false, so its delete() or finalizer only zeroes
    // its pointer and never calls delete_MapPosVector.
    return new MapPosVector(MapPosVectorsModuleJNI.MapPosVectorVector_get(swigCPtr, this, i), false);
  }

  public void set(int i, MapPosVector val) {
    // The inner vector is passed as both pointer and object; the inner wrapper's ownership flag is
    // left unchanged here.
    MapPosVectorsModuleJNI.MapPosVectorVector_set(swigCPtr, this, i, MapPosVector.getCPtr(val), val);
  }

}
