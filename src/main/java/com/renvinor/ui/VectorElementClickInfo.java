/*
 * One vector element hit by a click, with the click position in the base projection.
 */
package com.renvinor.ui;

import com.renvinor.core.MapPos;
import com.renvinor.vectorelements.VectorElement;

/**
 * Each call to a getter returns a new wrapper.
 */
public class VectorElementClickInfo {
  private long swigCPtr;
  protected boolean swigCMemOwn;

  public VectorElementClickInfo(long cPtr, boolean cMemoryOwn) {
    swigCMemOwn = cMemoryOwn;
    swigCPtr = cPtr;
  }

  public static long getCPtr(VectorElementClickInfo obj) {
    return (obj == null) ? 0 : obj.swigCPtr;
  }

  protected void finalize() {
    delete();
  }

  /**
   * Synchronized, because finalize and an explicit call may both reach it; after the first call
   * swigCPtr is 0, so later calls do nothing.
   */
  public synchronized void delete() {
    if (swigCPtr != 0) {
      if (swigCMemOwn) {
        swigCMemOwn = false;
        VectorElementClickInfoModuleJNI.delete_VectorElementClickInfo(swigCPtr);
      }
      swigCPtr = 0;
    }
  }

  /**
   * The returned position is wrapped as owned, so its finalizer frees it.
   */
  public MapPos getClickPos() {
    return new MapPos(VectorElementClickInfoModuleJNI.VectorElementClickInfo_getClickPos(swigCPtr, this), true);
  }

  /**
   * A zero address means no element and gives null; otherwise the element is wrapped as owned.
   */
  public VectorElement getVectorElement() {
    long cPtr = VectorElementClickInfoModuleJNI.VectorElementClickInfo_getVectorElement(swigCPtr, this);
    return (cPtr == 0) ? null : new VectorElement(cPtr, true);
  }

}
