/*
 * Wraps a native two-float screen position behind a raw pointer and forwards coordinate reads,
 * comparisons and string conversion to ScreenPosModuleJNI. Only an owning wrapper passes its
 * pointer to delete_ScreenPos, and only once, after which the pointer is zeroed.
 */
package com.renvinor.core;

public class ScreenPos {
  private long swigCPtr;
  protected boolean swigCMemOwn;
  
  public ScreenPos(long cPtr, boolean cMemoryOwn) {
    swigCMemOwn = cMemoryOwn;
    swigCPtr = cPtr;
  }
  
  public static long getCPtr(ScreenPos obj) {
    return (obj == null) ? 0 : obj.swigCPtr;
  }
  
  protected void finalize() {
    delete();
  }
  
  public synchronized void delete() {
    if (swigCPtr != 0) {
      if (swigCMemOwn) {
        swigCMemOwn = false;
        ScreenPosModuleJNI.delete_ScreenPos(swigCPtr);
      }
      swigCPtr = 0;
    }
  }
  
  public ScreenPos() {
    // The no-argument form leaves the initial coordinates to the native side, and the resulting
    // pointer is always owned.
    this(ScreenPosModuleJNI.new_ScreenPos__SWIG_0(), true);
  }
  
  public ScreenPos(float x, float y) {
    this(ScreenPosModuleJNI.new_ScreenPos__SWIG_1(x, y), true);
  }
  
  public float getX() {
    return ScreenPosModuleJNI.ScreenPos_getX(swigCPtr, this);
  }
  
  public float getY() {
    return ScreenPosModuleJNI.ScreenPos_getY(swigCPtr, this);
  }
  
  /**
   * An overload of equals, not an override of Object.equals(Object).
   */
  public boolean equals(ScreenPos p) {
    return ScreenPosModuleJNI.ScreenPos_equals(swigCPtr, this, ScreenPos.getCPtr(p), p);
  }
  
  public boolean differs(ScreenPos p) {
    return ScreenPosModuleJNI.ScreenPos_differs(swigCPtr, this, ScreenPos.getCPtr(p), p);
  }
  
  public String toString() {
    return ScreenPosModuleJNI.ScreenPos_toString(swigCPtr, this);
  }
  
}
