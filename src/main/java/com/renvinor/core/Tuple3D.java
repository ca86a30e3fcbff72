/*
 * Read-only wrapper over a native tuple of three doubles. Its only constructor wraps an existing
 * pointer, so instances can only come from pointers obtained elsewhere.
 */
package com.renvinor.core;

public class Tuple3D {
  private long swigCPtr;
  protected boolean swigCMemOwn;
  
  public Tuple3D(long cPtr, boolean cMemoryOwn) {
    swigCMemOwn = cMemoryOwn;
    swigCPtr = cPtr;
  }
  
  public static long getCPtr(Tuple3D obj) {
    return (obj == null) ? 0 : obj.swigCPtr;
  }
  
  protected void finalize() {
    delete();
  }
  
  public synchronized void delete() {
    if (swigCPtr != 0) {
      if (swigCMemOwn) {
        swigCMemOwn = false;
        Tuple3DModuleJNI.delete_Tuple3D(swigCPtr);
      }
      swigCPtr = 0;
    }
  }
  
  /**
   * Each getter is a separate native call, so reading all three coordinates crosses into native
   * code three times.
   */
  public double getX() {
    return Tuple3DModuleJNI.Tuple3D_getX(swigCPtr, this);
  }
  
  public double getY() {
    return Tuple3DModuleJNI.Tuple3D_getY(swigCPtr, this);
  }
  
  public double getZ() {
    return Tuple3DModuleJNI.Tuple3D_getZ(swigCPtr, this);
  }
  
}
