/*
 * Declares the natives behind VectorElementClickInfo; getVectorElement may return 0, which the
 * wrapper turns into null.
 */
package com.renvinor.ui;

public class VectorElementClickInfoModuleJNI {
  public final static native long VectorElementClickInfo_getClickPos(long jarg1, VectorElementClickInfo jarg1_);
  public final static native long VectorElementClickInfo_getVectorElement(long jarg1, VectorElementClickInfo jarg1_);
  public final static native void delete_VectorElementClickInfo(long jarg1);
}
