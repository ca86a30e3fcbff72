/*
 * A click that hit vector elements: the hits, topmost first, and which kind of click it was. The
 * engine lends it to MapEventListener.onVectorElementClicked; the vector of hits belongs to it.
 */
package com.renvinor.ui;

import com.renvinor.wrappedcommons.VectorElementClickInfoVector;

public class VectorElementsClickInfo {
  private long swigCPtr;
  protected boolean swigCMemOwn;

  public VectorElementsClickInfo(long cPtr, boolean cMemoryOwn) {
    swigCMemOwn = cMemoryOwn;
    swigCPtr = cPtr;
  }

  public static long getCPtr(VectorElementsClickInfo obj) {
    return (obj == null) ? 0 : obj.swigCPtr;
  }

  protected void finalize() {
    delete();
  }

  public synchronized void delete() {
    if (swigCPtr != 0) {
      if (swigCMemOwn) {
        swigCMemOwn = false;
        VectorElementsClickInfoModuleJNI.delete_VectorElementsClickInfo(swigCPtr);
      }
      swigCPtr = 0;
    }
  }

  public ClickType getClickType() {
    return ClickType.swigToEnum(VectorElementsClickInfoModuleJNI.VectorElementsClickInfo_getClickType(swigCPtr, this));
  }

  public VectorElementClickInfoVector getVectorElementClickInfos() {
    return new VectorElementClickInfoVector(VectorElementsClickInfoModuleJNI.VectorElementsClickInfo_getVectorElementClickInfos(swigCPtr, this), false);
  }

}
