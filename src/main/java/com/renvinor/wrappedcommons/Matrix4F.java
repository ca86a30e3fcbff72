/*
 * Float matrix wrapper with no methods of its own: element reads go through MatrixFBase.get using
 * the upcast base pointer. delete() frees the native matrix through delete_Matrix4F once and
 * clears the shared ownership flag so MatrixFBase.delete() does not free it again. It then zeroes
 * both pointers.
 */
package com.renvinor.wrappedcommons;

public class Matrix4F extends MatrixFBase {
  private long swigCPtr;
  
  public Matrix4F(long cPtr, boolean cMemoryOwn) {
    super(MatricesModuleJNI.Matrix4F_SWIGUpcast(cPtr), cMemoryOwn);
    swigCPtr = cPtr;
  }
  
  public static long getCPtr(Matrix4F obj) {
    return (obj == null) ? 0 : obj.swigCPtr;
  }

  protected void finalize() {
    delete();
  }

  public synchronized void delete() {
    if (swigCPtr != 0) {
      if (swigCMemOwn) {
        swigCMemOwn = false;
        MatricesModuleJNI.delete_Matrix4F(swigCPtr);
      }
      swigCPtr = 0;
    }
    super.delete();
  }

}
