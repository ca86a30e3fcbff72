/*
 * Wraps a native float interval with min and max ends, supporting comparison, a membership test,
 * length and text output. All reads come back as primitives or strings, so unlike MapBounds no
 * non-owning views are returned. Ownership and delete() follow the same pattern as MapBounds.
 */
package com.renvinor.core;

public class MapRange {
  private long swigCPtr;
  protected boolean swigCMemOwn;

  public MapRange(long cPtr, boolean cMemoryOwn) {
    swigCMemOwn = cMemoryOwn;
    swigCPtr = cPtr;
  }

  public static long getCPtr(MapRange obj) {
    return (obj == null) ? 0 : obj.swigCPtr;
  }

  protected void finalize() {
    delete();
  }

  public synchronized void delete() {
    if (swigCPtr != 0) {
      if (swigCMemOwn) {
        swigCMemOwn = false;
        MapRangeModuleJNI.delete_MapRange(swigCPtr);
      }
      swigCPtr = 0;
    }
  }

  public MapRange() {
    this(MapRangeModuleJNI.new_MapRange__SWIG_0(), true);
  }

  /**
   * Takes floats, so a double argument needs an explicit cast.
   */
  public MapRange(float min, float max) {
    this(MapRangeModuleJNI.new_MapRange__SWIG_1(min, max), true);
  }

  /**
   * An overload, not an override of Object.equals.
   */
  public boolean equals(MapRange mapRange) {
    return MapRangeModuleJNI.MapRange_equals(swigCPtr, this, MapRange.getCPtr(mapRange), mapRange);
  }

  public boolean differs(MapRange mapRange) {
    return MapRangeModuleJNI.MapRange_differs(swigCPtr, this, MapRange.getCPtr(mapRange), mapRange);
  }

  /**
   * Returns a float copied out of native memory, so the caller has nothing to free.
   */
  public float getMin() {
    return MapRangeModuleJNI.MapRange_getMin(swigCPtr, this);
  }

  public float getMax() {
    return MapRangeModuleJNI.MapRange_getMax(swigCPtr, this);
  }

  /**
   * The value is passed as a plain float, with no wrapper to keep alive.
   */
  public boolean inRange(float value) {
    return MapRangeModuleJNI.MapRange_inRange(swigCPtr, this, value);
  }

  /**
   * Computed natively from the stored ends.
   */
  public float length() {
    return MapRangeModuleJNI.MapRange_length(swigCPtr, this);
  }

  public String toString() {
    return MapRangeModuleJNI.MapRange_toString(swigCPtr, this);
  }

}
