/*
 * Wraps a native vector of MapPos values, using the same pointer-forwarding scheme as LayerVector
 * but through MapPosVectorsModuleJNI. MapPosVectorVector holds vectors of this type and hands them
 * out as non-owning wrappers through the (long, boolean) constructor.
 */
package com.renvinor.wrappedcommons;

import com.renvinor.core.MapPos;

public class MapPosVector {
  private long swigCPtr;
  /**
   * When false, as for vectors read from MapPosVectorVector.get, delete() only zeroes the pointer.
   */
  protected boolean swigCMemOwn;
  
  public MapPosVector(long cPtr, boolean cMemoryOwn) {
    swigCMemOwn = cMemoryOwn;
    swigCPtr = cPtr;
  }
  
  public static long getCPtr(MapPosVector obj) {
    return (obj == null) ? 0 : obj.swigCPtr;
  }

  protected void finalize() {
    delete();
  }

  public synchronized void delete() {
    if (swigCPtr != 0) {
      if (swigCMemOwn) {
        swigCMemOwn = false;
        MapPosVectorsModuleJNI.delete_MapPosVector(swigCPtr);
      }
      swigCPtr = 0;
    }
  }

  public MapPosVector() {
    this(MapPosVectorsModuleJNI.new_MapPosVector__SWIG_0(), true);
  }

  public MapPosVector(long n) {
    this(MapPosVectorsModuleJNI.new_MapPosVector__SWIG_1(n), true);
  }

  public long size() {
    return MapPosVectorsModuleJNI.MapPosVector_size(swigCPtr, this);
  }

  public long capacity() {
    return MapPosVectorsModuleJNI.MapPosVector_capacity(swigCPtr, this);
  }

  public void reserve(long n) {
    MapPosVectorsModuleJNI.MapPosVector_reserve(swigCPtr, this, n);
  }

  public boolean isEmpty() {
    return MapPosVectorsModuleJNI.MapPosVector_isEmpty(swigCPtr, this);
  }

  public void clear() {
    MapPosVectorsModuleJNI.MapPosVector_clear(swigCPtr, this);
  }

  public void add(MapPos x) {
    // The position is passed as both pointer and object, as in set below.
    MapPosVectorsModuleJNI.MapPosVector_add(swigCPtr, this, MapPos.getCPtr(x), x);
  }

  public MapPos get(int i) {
    // Unlike LayerVector.get, there is no zero check, and the MapPos is built with false as its
    // ownership flag.
    return new MapPos(MapPosVectorsModuleJNI.MapPosVector_get(swigCPtr, this, i), false);
  }

  public void set(int i, MapPos val) {
    MapPosVectorsModuleJNI.MapPosVector_set(swigCPtr, this, i, MapPos.getCPtr(val), val);
  }

}
