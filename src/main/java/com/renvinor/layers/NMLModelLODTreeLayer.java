/*
 * Java handle on a layer fed by an NMLModelLODTreeDataSource, with a memory limit and a LOD
 * resolution factor. It keeps its own derived pointer for its own calls and passes an upcast copy
 * to Layer, so inherited methods work on the same object.
 */
package com.renvinor.layers;

import com.renvinor.datasources.NMLModelLODTreeDataSource;

public class NMLModelLODTreeLayer extends Layer {
  /**
   * Shadows Layer's private pointer; holds the derived-type address used by this class's native
   * calls.
   */
  private long swigCPtr;

  public NMLModelLODTreeLayer(long cPtr, boolean cMemoryOwn) {
    // The derived address is converted to a base Layer address before Layer stores it.
    super(NMLModelLODTreeLayerModuleJNI.NMLModelLODTreeLayer_SWIGSmartPtrUpcast(cPtr), cMemoryOwn);
    swigCPtr = cPtr;
  }

  public static long getCPtr(NMLModelLODTreeLayer obj) {
    return (obj == null) ? 0 : obj.swigCPtr;
  }

  @SuppressWarnings("deprecation")
  protected void finalize() {
    delete();
  }

  /**
   * Frees the derived native object first, then super.delete only zeroes the base pointer, because
   * ownership has already been cleared.
   */
  public synchronized void delete() {
    if (swigCPtr != 0) {
      if (swigCMemOwn) {
        swigCMemOwn = false;
        NMLModelLODTreeLayerModuleJNI.delete_NMLModelLODTreeLayer(swigCPtr);
      }
      swigCPtr = 0;
    }
    super.delete();
  }

  public NMLModelLODTreeLayer(NMLModelLODTreeDataSource dataSource) {
    // Builds a new native layer from the data source, and this wrapper owns it.
    this(NMLModelLODTreeLayerModuleJNI.new_NMLModelLODTreeLayer(NMLModelLODTreeDataSource.getCPtr(dataSource), dataSource), true);
  }

  public void setMaxMemorySize(long size) {
    NMLModelLODTreeLayerModuleJNI.NMLModelLODTreeLayer_setMaxMemorySize(swigCPtr, this, size);
  }

  public void setLODResolutionFactor(float factor) {
    NMLModelLODTreeLayerModuleJNI.NMLModelLODTreeLayer_setLODResolutionFactor(swigCPtr, this, factor);
  }

}
