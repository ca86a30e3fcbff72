/*
 * Java wrapper over a native vector layer built from a vector data source. It uses the same
 * pointer, ownership and delete chain as the other layer wrappers.
 */
package com.renvinor.layers;

import com.renvinor.datasources.VectorDataSource;

public class VectorLayer extends Layer {
  private long swigCPtr;

  public VectorLayer(long cPtr, boolean cMemoryOwn) {
    super(VectorLayerModuleJNI.VectorLayer_SWIGSmartPtrUpcast(cPtr), cMemoryOwn);
    swigCPtr = cPtr;
  }

  public static long getCPtr(VectorLayer obj) {
    return (obj == null) ? 0 : obj.swigCPtr;
  }

  protected void finalize() {
    delete();
  }

  public synchronized void delete() {
    if (swigCPtr != 0) {
      if (swigCMemOwn) {
        swigCMemOwn = false;
        VectorLayerModuleJNI.delete_VectorLayer(swigCPtr);
      }
      swigCPtr = 0;
    }
    super.delete();
  }

  public VectorLayer(VectorDataSource dataSource) {
    // The new native layer is owned by this wrapper, so delete or finalize frees it. A null data
    // source is passed as pointer 0.
    this(VectorLayerModuleJNI.new_VectorLayer(VectorDataSource.getCPtr(dataSource), dataSource), true);
  }

  public VectorDataSource getDataSource() {
    long cPtr = VectorLayerModuleJNI.VectorLayer_getDataSource(swigCPtr, this);
    return (cPtr == 0) ? null : new VectorDataSource(cPtr, true);
  }

}
