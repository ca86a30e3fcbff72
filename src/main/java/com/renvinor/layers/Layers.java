/*
 * Java handle on a native collection of layers. Layers are added and removed by passing each
 * Layer's native address, and getLayers returns a snapshot vector wrapper that this class owns.
 */
package com.renvinor.layers;

import com.renvinor.wrappedcommons.LayerVector;

public class Layers {
  private long swigCPtr;
  protected boolean swigCMemOwn;

  public Layers(long cPtr, boolean cMemoryOwn) {
    swigCMemOwn = cMemoryOwn;
    swigCPtr = cPtr;
  }

  public static long getCPtr(Layers obj) {
    return (obj == null) ? 0 : obj.swigCPtr;
  }

  @SuppressWarnings("deprecation")
  protected void finalize() {
    delete();
  }

  public synchronized void delete() {
    if (swigCPtr != 0) {
      if (swigCMemOwn) {
        swigCMemOwn = false;
        LayersModuleJNI.delete_Layers(swigCPtr);
      }
      swigCPtr = 0;
    }
  }

  public void add(Layer layer) {
    LayersModuleJNI.Layers_add(swigCPtr, this, Layer.getCPtr(layer), layer);
  }

  public boolean remove(Layer layer) {
    // The boolean comes straight from native code, so its meaning is defined there.
    return LayersModuleJNI.Layers_remove(swigCPtr, this, Layer.getCPtr(layer), layer);
  }

  public LayerVector getLayers() {
    // The LayerVector is created with ownership true and frees its native vector when it is
    // deleted.
    return new LayerVector(LayersModuleJNI.Layers_getLayers(swigCPtr, this), true);
  }

}
