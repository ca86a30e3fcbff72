/*
 * Base of the native vector elements (markers, points, lines, polygons, models). Each element
 * has its bounds and carries string meta data: getMetaDataElement gives "" for a key that was never
 * set. The static block loads the native library.
 */
package com.renvinor.vectorelements;

import com.renvinor.core.MapBounds;

public class VectorElement {
  private long swigCPtr;
  protected boolean swigCMemOwn;

  static {
    System.loadLibrary("renvinor");
  }

  public VectorElement(long cPtr, boolean cMemoryOwn) {
    swigCMemOwn = cMemoryOwn;
    swigCPtr = cPtr;
  }

  public static long getCPtr(VectorElement obj) {
    return (obj == null) ? 0 : obj.swigCPtr;
  }

  protected void finalize() {
    delete();
  }

  public synchronized void delete() {
    if (swigCPtr != 0) {
      if (swigCMemOwn) {
        swigCMemOwn = false;
        VectorElementModuleJNI.delete_VectorElement(swigCPtr);
      }
      swigCPtr = 0;
    }
  }

  public MapBounds getBounds() {
    return new MapBounds(VectorElementModuleJNI.VectorElement_getBounds(swigCPtr, this), true);
  }

  public String getMetaDataElement(String key) {
    return VectorElementModuleJNI.VectorElement_getMetaDataElement(swigCPtr, this, key);
  }

  public void setMetaDataElement(String key, String element) {
    VectorElementModuleJNI.VectorElement_setMetaDataElement(swigCPtr, this, key, element);
  }

}
