/*
 * Wraps a native proxy element that is created from one map position and reports its placement as
 * a PointGeometry. It uses the same ownership scheme as the other elements: the wrapper owns what
 * its public constructor creates, and delete frees it once before VectorElement.delete runs.
 */
package com.renvinor.vectorelements;

import com.renvinor.core.MapPos;
import com.renvinor.geometry.PointGeometry;

/**
 * Proxy vector element for an NML model LOD tree, placed at a point position.
 */
public class NMLModelLODTreeProxy extends VectorElement {
  private long swigCPtr;

  public NMLModelLODTreeProxy(long cPtr, boolean cMemoryOwn) {
    super(NMLModelLODTreeModuleJNI.NMLModelLODTreeProxy_SWIGSmartPtrUpcast(cPtr), cMemoryOwn);
    // The unconverted pointer is kept for the proxy's own calls.
    swigCPtr = cPtr;
  }

  public static long getCPtr(NMLModelLODTreeProxy obj) {
    return (obj == null) ? 0 : obj.swigCPtr;
  }

  protected  void finalize() {
    delete();
  }

  public  synchronized void delete() {
    if (swigCPtr != 0) {
      // Only an owning wrapper frees the native object, and swigCPtr is reset to 0 in either case.
      if (swigCMemOwn) {
        swigCMemOwn = false;
        NMLModelLODTreeModuleJNI.delete_NMLModelLODTreeProxy(swigCPtr);
      }
      swigCPtr = 0;
    }
    super.delete();
  }

  public NMLModelLODTreeProxy(MapPos pos) {
    this(NMLModelLODTreeModuleJNI.new_NMLModelLODTreeProxy(MapPos.getCPtr(pos), pos), true);
  }

  public PointGeometry getGeometry() {
    long cPtr = NMLModelLODTreeModuleJNI.NMLModelLODTreeProxy_getGeometry(swigCPtr, this);
    // 0 maps to null; otherwise the returned PointGeometry owns its pointer.
    return (cPtr == 0) ? null : new PointGeometry(cPtr, true);
  }

}
