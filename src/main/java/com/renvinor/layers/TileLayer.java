/*
 * Java wrapper over a native tile layer that forwards each property call to the native object
 * through its stored pointer. This class keeps its own pointer while the base Layer keeps an
 * upcast one. delete releases them from this level upward, and finalize runs the same path when
 * the wrapper is collected.
 */
package com.renvinor.layers;

import com.renvinor.datasources.TileDataSource;

public class TileLayer extends Layer {
  private long swigCPtr;

  public TileLayer(long cPtr, boolean cMemoryOwn) {
    // The base receives the upcast pointer, so each level of the hierarchy calls native code with
    // a pointer of its own type.
    super(TileLayerModuleJNI.TileLayer_SWIGSmartPtrUpcast(cPtr), cMemoryOwn);
    swigCPtr = cPtr;
  }

  public static long getCPtr(TileLayer obj) {
    return (obj == null) ? 0 : obj.swigCPtr;
  }

  protected void finalize() {
    delete();
  }

  public synchronized void delete() {
    // Zeroing the pointer makes a repeated delete, such as the one from finalize, a no-op at this
    // level. The ownership flag is cleared before the native free, so that free runs at most once.
    if (swigCPtr != 0) {
      if (swigCMemOwn) {
        swigCMemOwn = false;
        TileLayerModuleJNI.delete_TileLayer(swigCPtr);
      }
      swigCPtr = 0;
    }
    super.delete();
  }

  public TileDataSource getDataSource() {
    long cPtr = TileLayerModuleJNI.TileLayer_getDataSource(swigCPtr, this);
    // Each call builds a new owning wrapper around the returned pointer, and a zero pointer gives
    // null.
    return (cPtr == 0) ? null : new TileDataSource(cPtr, true);
  }

  public boolean isPreloading() {
    return TileLayerModuleJNI.TileLayer_isPreloading(swigCPtr, this);
  }

  public void setPreloading(boolean preloading) {
    TileLayerModuleJNI.TileLayer_setPreloading(swigCPtr, this, preloading);
  }

  public boolean isParentTileReplacement() {
    return TileLayerModuleJNI.TileLayer_isParentTileReplacement(swigCPtr, this);
  }

  public void setParentTileReplacement(boolean parentTileReplacement) {
    TileLayerModuleJNI.TileLayer_setParentTileReplacement(swigCPtr, this, parentTileReplacement);
  }

  public float getZoomLevelBias() {
    return TileLayerModuleJNI.TileLayer_getZoomLevelBias(swigCPtr, this);
  }

  public void setZoomLevelBias(float bias) {
    TileLayerModuleJNI.TileLayer_setZoomLevelBias(swigCPtr, this, bias);
  }

  public void clearTileCaches(boolean preloadingCaches) {
    TileLayerModuleJNI.TileLayer_clearTileCaches(swigCPtr, this, preloadingCaches);
  }

}
