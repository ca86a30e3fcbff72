/*
 * Base wrapper for a native double matrix. Whether it frees the matrix depends on cMemoryOwn, and
 * it releases the matrix at most once through delete().
 */
package com.renvinor.wrappedcommons;

public class MatrixDBase {
  private long swigCPtr;
  /**
   * Protected so Matrix4D can clear it before calling delete() here.
   */
  protected boolean swigCMemOwn;
  
  public MatrixDBase(long cPtr, boolean cMemoryOwn) {
    swigCMemOwn = cMemoryOwn;
    swigCPtr = cPtr;
  }
  
  public static long getCPtr(MatrixDBase obj) {
    return (obj == null) ? 0 : obj.swigCPtr;
  }

  protected void finalize() {
    delete();
  }

  public synchronized void delete() {
    if (swigCPtr != 0) {
      if (swigCMemOwn) {
        swigCMemOwn = false;
        MatricesModuleJNI.delete_MatrixDBase(swigCPtr);
      }
      swigCPtr = 0;
    }
  }

  /**
   * Row r and column c are long and go to native code unchanged, with no range check on the Java
   * side.
   */
  public double get(long r, long c) {
    return MatricesModuleJNI.MatrixDBase_get(swigCPtr, this, r, c);
  }

}
