/*
 * Wraps a native bounds object, held by its address, so Java code can build one from two MapPos
 * corners, compare it, test whether it contains or intersects other shapes, and read its center,
 * delta and corners. Every method forwards to MapBoundsModuleJNI with the stored address. Each
 * wrapper records whether it owns the native memory: delete() frees owned memory once and zeroes
 * the address, and finalize() calls delete() as a fallback.
 */
package com.renvinor.core;

public class MapBounds {
  /**
   * Native address of the wrapped object; it becomes 0 after delete().
   */
  private long swigCPtr;
  protected boolean swigCMemOwn;

  public MapBounds(long cPtr, boolean cMemoryOwn) {
    swigCMemOwn = cMemoryOwn;
    swigCPtr = cPtr;
  }

  /**
   * Returns 0 for a null wrapper, and that 0 is what gets passed on to the native method for a
   * null argument.
   */
  public static long getCPtr(MapBounds obj) {
    return (obj == null) ? 0 : obj.swigCPtr;
  }

  protected void finalize() {
    delete();
  }

  /**
   * Synchronized so an explicit call and the finalizer cannot both free the memory; the flag and
   * address are cleared on the first run, so a second call finds 0 and does nothing.
   */
  public synchronized void delete() {
    if (swigCPtr != 0) {
      if (swigCMemOwn) {
        swigCMemOwn = false;
        MapBoundsModuleJNI.delete_MapBounds(swigCPtr);
      }
      swigCPtr = 0;
    }
  }

  public MapBounds() {
    this(MapBoundsModuleJNI.new_MapBounds__SWIG_0(), true);
  }

  public MapBounds(MapPos min, MapPos max) {
    this(MapBoundsModuleJNI.new_MapBounds__SWIG_1(MapPos.getCPtr(min), min, MapPos.getCPtr(max), max), true);
  }

  /**
   * Overloads Object.equals instead of overriding it, so hash-based collections still compare
   * MapBounds by identity.
   */
  public boolean equals(MapBounds bounds) {
    return MapBoundsModuleJNI.MapBounds_equals(swigCPtr, this, MapBounds.getCPtr(bounds), bounds);
  }

  public boolean differs(MapBounds bounds) {
    return MapBoundsModuleJNI.MapBounds_differs(swigCPtr, this, MapBounds.getCPtr(bounds), bounds);
  }

  public MapPos getCenter() {
    return new MapPos(MapBoundsModuleJNI.MapBounds_getCenter(swigCPtr, this), true);
  }

  public MapVec getDelta() {
    return new MapVec(MapBoundsModuleJNI.MapBounds_getDelta(swigCPtr, this), true);
  }

  /**
   * Ownership is false, so the returned MapPos never frees the corner it points at when it is
   * deleted or finalized.
   */
  public MapPos getMin() {
    return new MapPos(MapBoundsModuleJNI.MapBounds_getMin(swigCPtr, this), false);
  }

  public MapPos getMax() {
    return new MapPos(MapBoundsModuleJNI.MapBounds_getMax(swigCPtr, this), false);
  }

  public boolean contains(MapPos pos) {
    return MapBoundsModuleJNI.MapBounds_contains__SWIG_0(swigCPtr, this, MapPos.getCPtr(pos), pos);
  }

  public boolean contains(MapBounds bounds) {
    return MapBoundsModuleJNI.MapBounds_contains__SWIG_1(swigCPtr, this, MapBounds.getCPtr(bounds), bounds);
  }

  public boolean intersects(MapBounds bounds) {
    return MapBoundsModuleJNI.MapBounds_intersects(swigCPtr, this, MapBounds.getCPtr(bounds), bounds);
  }

  public String toString() {
    return MapBoundsModuleJNI.MapBounds_toString(swigCPtr, this);
  }

}
