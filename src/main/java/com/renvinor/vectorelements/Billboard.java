/*
 * Base of the elements drawn as a screen-facing image at one position, such as Marker. setPos moves
 * it and setRotation turns it, in degrees.
 */
package com.renvinor.vectorelements;

import com.renvinor.core.MapPos;

public class Billboard extends VectorElement {
  private long swigCPtr;

  public Billboard(long cPtr, boolean cMemoryOwn) {
    super(BillboardModuleJNI.Billboard_SWIGSmartPtrUpcast(cPtr), cMemoryOwn);
    swigCPtr = cPtr;
  }

  public static long getCPtr(Billboard obj) {
    return (obj == null) ? 0 : obj.swigCPtr;
  }

  protected void finalize() {
    delete();
  }

  public synchronized void delete() {
    if (swigCPtr != 0) {
      if (swigCMemOwn) {
        swigCMemOwn = false;
        BillboardModuleJNI.delete_Billboard(swigCPtr);
      }
      swigCPtr = 0;
    }
    super.delete();
  }

  public void setPos(MapPos pos) {
    BillboardModuleJNI.Billboard_setPos(swigCPtr, this, MapPos.getCPtr(pos), pos);
  }

  public void setRotation(float rotation) {
    BillboardModuleJNI.Billboard_setRotation(swigCPtr, this, rotation);
  }

}
