/*
 * Double matrix wrapper with no methods of its own: element reads go through MatrixDBase.get using
 * the upcast base pointer. delete() frees the native matrix through delete_Matrix4D once and
 * clears the shared ownership flag so MatrixDBase.delete() does not free it again. It then zeroes
 * both pointers.
 */
package com.renvinor.wrappedcommons;

public class Matrix4D extends MatrixDBase {
  private long swigCPtr;
  
  public Matrix4D(long cPtr, boolean cMemoryOwn) {
    super(MatricesModuleJNI.Matrix4D_SWIGUpcast(cPtr), cMemoryOwn);
    swigCPtr = cPtr;
  }
  
  public static long getCPtr(Matrix4D obj) {
    return (obj == null) ? 0 : obj.swigCPtr;
  }

  protected void finalize() {
    delete();
  }

  public synchronized void delete() {
    if (swigCPtr != 0) {
      if (swigCMemOwn) {
        swigCMemOwn = false;
        MatricesModuleJNI.delete_Matrix4D(swigCPtr);
      }
      swigCPtr = 0;
    }
    super.delete();
  }

}
