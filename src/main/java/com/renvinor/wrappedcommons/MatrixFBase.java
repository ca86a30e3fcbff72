/*
 * Base wrapper for a native float matrix. Whether it frees the matrix depends on cMemoryOwn, and
 * it releases the matrix at most once through delete().
 */
package com.renvinor.wrappedcommons;

public class MatrixFBase {
  private long swigCPtr;
  /**
   * Protected so Matrix4F can clear it before calling delete() here.
   */
  protected boolean swigCMemOwn;
  
  public MatrixFBase(long cPtr, boolean cMemoryOwn) {
    swigCMemOwn = cMemoryOwn;
    swigCPtr = cPtr;
  }
  
  public static long getCPtr(MatrixFBase obj) {
    return (obj == null) ? 0 : obj.swigCPtr;
  }

  protected void finalize() {
    delete();
  }

  public synchronized void delete() {
    if (swigCPtr != 0) {
      if (swigCMemOwn) {
        swigCMemOwn = false;
        MatricesModuleJNI.delete_MatrixFBase(swigCPtr);
      }
      swigCPtr = 0;
    }
  }

  /**
   * Row r and column c are long and go to native code unchanged, with no range check on the Java
   * side.
   */
  public float get(long r, long c) {
    return MatricesModuleJNI.MatrixFBase_get(swigCPtr, this, r, c);
  }

}
