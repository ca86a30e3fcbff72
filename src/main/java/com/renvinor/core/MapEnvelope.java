/*
 * Wraps a native envelope that can be built from a MapBounds or from a MapPosVector convex hull,
 * and can be compared, tested for containment and intersection, and read back as bounds or hull.
 * It follows the same address-and-ownership pattern as MapBounds: constructors own their native
 * object, getters return non-owning views, and delete() releases owned memory once.
 */
package com.renvinor.core;

import com.renvinor.wrappedcommons.MapPosVector;

public class MapEnvelope {
  private long swigCPtr;
  protected boolean swigCMemOwn;

  public MapEnvelope(long cPtr, boolean cMemoryOwn) {
    swigCMemOwn = cMemoryOwn;
    swigCPtr = cPtr;
  }

  public static long getCPtr(MapEnvelope obj) {
    return (obj == null) ? 0 : obj.swigCPtr;
  }

  protected void finalize() {
    delete();
  }

  public synchronized void delete() {
    if (swigCPtr != 0) {
      if (swigCMemOwn) {
        swigCMemOwn = false;
        MapEnvelopeModuleJNI.delete_MapEnvelope(swigCPtr);
      }
      swigCPtr = 0;
    }
  }

  public MapEnvelope() {
    this(MapEnvelopeModuleJNI.new_MapEnvelope__SWIG_0(), true);
  }

  /**
   * The envelope made here is owned by the new wrapper, whatever the ownership of the bounds
   * argument's wrapper.
   */
  public MapEnvelope(MapBounds bounds) {
    this(MapEnvelopeModuleJNI.new_MapEnvelope__SWIG_1(MapBounds.getCPtr(bounds), bounds), true);
  }

  /**
   * The hull arrives as a MapPosVector from the wrappedcommons package, passed by address together
   * with its wrapper.
   */
  public MapEnvelope(MapPosVector convexHull) {
    this(MapEnvelopeModuleJNI.new_MapEnvelope__SWIG_2(MapPosVector.getCPtr(convexHull), convexHull), true);
  }

  /**
   * Only an overload of Object.equals, so identity-based collections are unaffected by it.
   */
  public boolean equals(MapEnvelope envelope) {
    return MapEnvelopeModuleJNI.MapEnvelope_equals(swigCPtr, this, MapEnvelope.getCPtr(envelope), envelope);
  }

  public boolean differs(MapEnvelope envelope) {
    return MapEnvelopeModuleJNI.MapEnvelope_differs(swigCPtr, this, MapEnvelope.getCPtr(envelope), envelope);
  }

  /**
   * Non-owning result: deleting the returned MapBounds leaves the envelope's native data
   * untouched.
   */
  public MapBounds getBounds() {
    return new MapBounds(MapEnvelopeModuleJNI.MapEnvelope_getBounds(swigCPtr, this), false);
  }

  /**
   * Also non-owning, like getBounds.
   */
  public MapPosVector getConvexHull() {
    return new MapPosVector(MapEnvelopeModuleJNI.MapEnvelope_getConvexHull(swigCPtr, this), false);
  }

  public boolean contains(MapEnvelope envelope) {
    return MapEnvelopeModuleJNI.MapEnvelope_contains(swigCPtr, this, MapEnvelope.getCPtr(envelope), envelope);
  }

  public boolean intersects(MapEnvelope envelope) {
    return MapEnvelopeModuleJNI.MapEnvelope_intersects(swigCPtr, this, MapEnvelope.getCPtr(envelope), envelope);
  }

  public String toString() {
    return MapEnvelopeModuleJNI.MapEnvelope_toString(swigCPtr, this);
  }

}
