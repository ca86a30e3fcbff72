/*
 * Native entry points for a click on vector elements: its click type, its list of element click
 * infos, and freeing it.
 */
package com.renvinor.ui;

public class VectorElementsClickInfoModuleJNI {
  public final static native int VectorElementsClickInfo_getClickType(long jarg1, VectorElementsClickInfo jarg1_);
  public final static native long VectorElementsClickInfo_getVectorElementClickInfos(long jarg1, VectorElementsClickInfo jarg1_);
  public final static native void delete_VectorElementsClickInfo(long jarg1);
}
