/*
 * The view state that a layer or data source is asked to draw or load for. The engine lends it,
 * so Java wraps it without ownership.
 */
package com.renvinor.renderers.components;

public class CullState {
  private long swigCPtr;
  protected boolean swigCMemOwn;

  public CullState(long cPtr, boolean cMemoryOwn) {
    swigCMemOwn = cMemoryOwn;
    swigCPtr = cPtr;
  }

  public static long getCPtr(CullState obj) {
    return (obj == null) ? 0 : obj.swigCPtr;
  }

  protected void finalize() {
    delete();
  }

  public synchronized void delete() {
    if (swigCPtr != 0) {
      if (swigCMemOwn) {
        swigCMemOwn = false;
        CullStateModuleJNI.delete_CullState(swigCPtr);
      }
      swigCPtr = 0;
    }
  }

}
