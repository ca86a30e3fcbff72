/*
 * Native calls behind VectorElement. getBounds returns a native pointer that the wrapper wraps,
 * and meta data passes as Java strings.
 */
package com.renvinor.vectorelements;

public class VectorElementModuleJNI {
  public final static native long VectorElement_getBounds(long jarg1, VectorElement jarg1_);
  public final static native String VectorElement_getMetaDataElement(long jarg1, VectorElement jarg1_, String jarg2);
  public final static native void VectorElement_setMetaDataElement(long jarg1, VectorElement jarg1_, String jarg2, String jarg3);
  public final static native void delete_VectorElement(long jarg1);
}
