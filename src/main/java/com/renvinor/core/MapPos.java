/*
 * Wraps a native position that extends Tuple3D and offers point arithmetic with MapVec, equality,
 * distances to points, lines and segments, nearest-point projection and 2D rotation. This class
 * keeps its own native address, while the base class gets an upcast address and holds the
 * ownership flag. Every result that is a position or vector comes back as a new owned wrapper.
 */
package com.renvinor.core;

public class MapPos extends Tuple3D {
  /**
   * Address as seen by MapPos; Tuple3D holds a separately converted one.
   */
  private long swigCPtr;

  public MapPos(long cPtr, boolean cMemoryOwn) {
    // MapPos_SWIGUpcast converts the address before it is handed to Tuple3D, so each class passes
    // its own view of the object to its native calls.
    super(MapPosModuleJNI.MapPos_SWIGUpcast(cPtr), cMemoryOwn);
    swigCPtr = cPtr;
  }

  public static long getCPtr(MapPos obj) {
    return (obj == null) ? 0 : obj.swigCPtr;
  }

  protected void finalize() {
    delete();
  }

  /**
   * Clears the inherited ownership flag and calls delete_MapPos before super.delete() runs. The
   * base class therefore sees the flag already false.
   */
  public synchronized void delete() {
    if (swigCPtr != 0) {
      if (swigCMemOwn) {
        swigCMemOwn = false;
        MapPosModuleJNI.delete_MapPos(swigCPtr);
      }
      swigCPtr = 0;
    }
    super.delete();
  }

  public MapPos() {
    this(MapPosModuleJNI.new_MapPos__SWIG_0(), true);
  }

  public MapPos(double x, double y) {
    this(MapPosModuleJNI.new_MapPos__SWIG_1(x, y), true);
  }

  public MapPos(double x, double y, double z) {
    this(MapPosModuleJNI.new_MapPos__SWIG_2(x, y, z), true);
  }

  /**
   * Each arithmetic call wraps a freshly returned native address with ownership true, so the
   * caller's wrapper is the one that frees it.
   */
  public MapPos add(MapVec v) {
    return new MapPos(MapPosModuleJNI.MapPos_add(swigCPtr, this, MapVec.getCPtr(v), v), true);
  }

  public MapPos subVec(MapVec v) {
    return new MapPos(MapPosModuleJNI.MapPos_subVec(swigCPtr, this, MapVec.getCPtr(v), v), true);
  }

  /**
   * Position minus position gives a MapVec, while subVec (position minus vector) gives a MapPos.
   */
  public MapVec subPos(MapPos p) {
    return new MapVec(MapPosModuleJNI.MapPos_subPos(swigCPtr, this, MapPos.getCPtr(p), p), true);
  }

  public boolean equals(MapPos p) {
    return MapPosModuleJNI.MapPos_equals(swigCPtr, this, MapPos.getCPtr(p), p);
  }

  public boolean differs(MapPos p) {
    return MapPosModuleJNI.MapPos_differs(swigCPtr, this, MapPos.getCPtr(p), p);
  }

  public double distanceFromPoint(MapPos p) {
    return MapPosModuleJNI.MapPos_distanceFromPoint(swigCPtr, this, MapPos.getCPtr(p), p);
  }

  /**
   * The Sqr variants return squared distances; for example, points three and four units apart give
   * 25 here and 5 from distanceFromPoint.
   */
  public double distanceSqrFromPoint(MapPos p) {
    return MapPosModuleJNI.MapPos_distanceSqrFromPoint(swigCPtr, this, MapPos.getCPtr(p), p);
  }

  /**
   * a and b define the line, and this position is the point being measured.
   */
  public double distanceFromLine(MapPos a, MapPos b) {
    return MapPosModuleJNI.MapPos_distanceFromLine(swigCPtr, this, MapPos.getCPtr(a), a, MapPos.getCPtr(b), b);
  }

  public double distanceSqrFromLine(MapPos a, MapPos b) {
    return MapPosModuleJNI.MapPos_distanceSqrFromLine(swigCPtr, this, MapPos.getCPtr(a), a, MapPos.getCPtr(b), b);
  }

  public double distanceFromLineSegment(MapPos a, MapPos b) {
    return MapPosModuleJNI.MapPos_distanceFromLineSegment(swigCPtr, this, MapPos.getCPtr(a), a, MapPos.getCPtr(b), b);
  }

  public double distanceSqrFromLineSegment(MapPos a, MapPos b) {
    return MapPosModuleJNI.MapPos_distanceSqrFromLineSegment(swigCPtr, this, MapPos.getCPtr(a), a, MapPos.getCPtr(b), b);
  }

  public MapPos nearestPointOnLineSegment(MapPos a, MapPos b) {
    return new MapPos(MapPosModuleJNI.MapPos_nearestPointOnLineSegment(swigCPtr, this, MapPos.getCPtr(a), a, MapPos.getCPtr(b), b), true);
  }

  /**
   * Takes a precomputed sine and cosine instead of an angle; for a quarter turn, pass sin 1 and
   * cos 0.
   */
  public MapPos getRotated2D(double sin, double cos) {
    return new MapPos(MapPosModuleJNI.MapPos_getRotated2D(swigCPtr, this, sin, cos), true);
  }

  public String toString() {
    return MapPosModuleJNI.MapPos_toString(swigCPtr, this);
  }

}
