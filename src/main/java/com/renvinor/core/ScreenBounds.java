/*
 * Wraps a native screen-space rectangle held through a raw pointer. Every query sends that
 * pointer, together with the wrapper itself, to a static native method in ScreenBoundsModuleJNI.
 * The swigCMemOwn flag decides whether delete, called directly or from finalize, passes the
 * pointer to delete_ScreenBounds. The pointer is then zeroed, so a later call does nothing.
 */
package com.renvinor.core;

public class ScreenBounds {
  private long swigCPtr;
  protected boolean swigCMemOwn;
  
  public ScreenBounds(long cPtr, boolean cMemoryOwn) {
    swigCMemOwn = cMemoryOwn;
    swigCPtr = cPtr;
  }
  
  public static long getCPtr(ScreenBounds obj) {
    return (obj == null) ? 0 : obj.swigCPtr;
  }
  
  protected void finalize() {
    delete();
  }
  
  public synchronized void delete() {
    if (swigCPtr != 0) {
      if (swigCMemOwn) {
        // The flag is cleared before the native call, so a repeated delete, including the one from
        // finalize, never releases the same pointer twice.
        swigCMemOwn = false;
        ScreenBoundsModuleJNI.delete_ScreenBounds(swigCPtr);
      }
      swigCPtr = 0;
    }
  }
  
  public ScreenBounds() {
    this(ScreenBoundsModuleJNI.new_ScreenBounds__SWIG_0(), true);
  }
  
  public ScreenBounds(ScreenPos min, ScreenPos max) {
    this(ScreenBoundsModuleJNI.new_ScreenBounds__SWIG_1(ScreenPos.getCPtr(min), min, ScreenPos.getCPtr(max), max), true);
  }
  
  public boolean equals(ScreenBounds bounds) {
    // This overloads Object.equals rather than overriding it, so hash-based collections still
    // compare ScreenBounds objects by identity.
    return ScreenBoundsModuleJNI.ScreenBounds_equals(swigCPtr, this, ScreenBounds.getCPtr(bounds), bounds);
  }
  
  public boolean differs(ScreenBounds bounds) {
    return ScreenBoundsModuleJNI.ScreenBounds_differs(swigCPtr, this, ScreenBounds.getCPtr(bounds), bounds);
  }
  
  public ScreenPos getCenter() {
    // The center wrapper owns its native position and releases it on delete. getMin and getMax
    // below wrap theirs as non-owning, so deleting those never calls delete_ScreenPos.
    return new ScreenPos(ScreenBoundsModuleJNI.ScreenBounds_getCenter(swigCPtr, this), true);
  }
  
  public ScreenPos getMin() {
    return new ScreenPos(ScreenBoundsModuleJNI.ScreenBounds_getMin(swigCPtr, this), false);
  }
  
  public ScreenPos getMax() {
    return new ScreenPos(ScreenBoundsModuleJNI.ScreenBounds_getMax(swigCPtr, this), false);
  }
  
  public boolean contains(ScreenPos pos) {
    return ScreenBoundsModuleJNI.ScreenBounds_contains__SWIG_0(swigCPtr, this, ScreenPos.getCPtr(pos), pos);
  }
  
  public boolean contains(ScreenBounds bounds) {
    return ScreenBoundsModuleJNI.ScreenBounds_contains__SWIG_1(swigCPtr, this, ScreenBounds.getCPtr(bounds), bounds);
  }
  
  public boolean intersects(ScreenBounds bounds) {
    return ScreenBoundsModuleJNI.ScreenBounds_intersects(swigCPtr, this, ScreenBounds.getCPtr(bounds), bounds);
  }
  
  public String toString() {
    return ScreenBoundsModuleJNI.ScreenBounds_toString(swigCPtr, this);
  }
  
}
