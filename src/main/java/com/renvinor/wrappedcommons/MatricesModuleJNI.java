/*
 * Declares native entries for the matrix wrappers. They read one element by row and column for the
 * double and float bases, free each of the four types, and upcast a Matrix4D or Matrix4F pointer
 * to the pointer its base class stores.
 */
package com.renvinor.wrappedcommons;

public class MatricesModuleJNI {
  public final static native double MatrixDBase_get(long jarg1, MatrixDBase jarg1_, long jarg2, long jarg3);
  public final static native void delete_MatrixDBase(long jarg1);
  public final static native float MatrixFBase_get(long jarg1, MatrixFBase jarg1_, long jarg2, long jarg3);
  public final static native void delete_MatrixFBase(long jarg1);
  public final static native void delete_Matrix4D(long jarg1);
  public final static native void delete_Matrix4F(long jarg1);
  public final static native long Matrix4D_SWIGUpcast(long jarg1);
  public final static native long Matrix4F_SWIGUpcast(long jarg1);
}
