/*
 * Java handle on a raster tile layer fed by a TileDataSource. It exposes the data source, a frame
 * number, a synchronized refresh flag, a tile load listener, texture cache capacity and cache
 * clearing. The derived pointer is kept here, and an upcast address goes to TileLayer.
 */
package com.renvinor.layers;

import com.renvinor.datasources.TileDataSource;

public class RasterTileLayer extends TileLayer {
  private long swigCPtr;

  public RasterTileLayer(long cPtr, boolean cMemoryOwn) {
    super(RasterTileLayerModuleJNI.RasterTileLayer_SWIGSmartPtrUpcast(cPtr), cMemoryOwn);
    // Stores the derived address after the upcast address has been handed to TileLayer.
    swigCPtr = cPtr;
  }

  public static long getCPtr(RasterTileLayer obj) {
    return (obj == null) ? 0 : obj.swigCPtr;
  }

  @SuppressWarnings("deprecation")
  protected void finalize() {
    delete();
  }

  /**
   * Frees the derived object once, then super.delete walks up the chain, only zeroing pointers
   * because ownership is already cleared.
   */
  public synchronized void delete() {
    if (swigCPtr != 0) {
      if (swigCMemOwn) {
        swigCMemOwn = false;
        RasterTileLayerModuleJNI.delete_RasterTileLayer(swigCPtr);
      }
      swigCPtr = 0;
    }
    super.delete();
  }

  public RasterTileLayer(TileDataSource dataSource) {
    // Builds a native layer around the data source and owns it.
    this(RasterTileLayerModuleJNI.new_RasterTileLayer(TileDataSource.getCPtr(dataSource), dataSource), true);
  }

  public TileDataSource getDataSource() {
    long cPtr = RasterTileLayerModuleJNI.RasterTileLayer_getDataSource(swigCPtr, this);
    // A zero address means no data source and yields null; otherwise a new owning wrapper is
    // returned each call.
    return (cPtr == 0) ? null : new TileDataSource(cPtr, true);
  }

  public int getFrameNr() {
    return RasterTileLayerModuleJNI.RasterTileLayer_getFrameNr(swigCPtr, this);
  }

  public void setFrameNr(int frameNr) {
    RasterTileLayerModuleJNI.RasterTileLayer_setFrameNr(swigCPtr, this, frameNr);
  }

  public boolean isSynchronizedRefresh() {
    return RasterTileLayerModuleJNI.RasterTileLayer_isSynchronizedRefresh(swigCPtr, this);
  }

  public void setSynchronizedRefresh(boolean synchronizedRefresh) {
    RasterTileLayerModuleJNI.RasterTileLayer_setSynchronizedRefresh(swigCPtr, this, synchronizedRefresh);
  }

  public TileLoadListener getTileLoadListener() {
    long cPtr = RasterTileLayerModuleJNI.RasterTileLayer_getTileLoadListener(swigCPtr, this);
    // A zero address yields null; otherwise a new owning TileLoadListener wrapper is built on
    // every call.
    return (cPtr == 0) ? null : new TileLoadListener(cPtr, true);
  }

  public void setTileLoadListener(TileLoadListener tileLoadListener) {
    // A null listener is passed as address 0.
    RasterTileLayerModuleJNI.RasterTileLayer_setTileLoadListener(swigCPtr, this, TileLoadListener.getCPtr(tileLoadListener), tileLoadListener);
  }

  public int getTextureCacheCapacity() {
    return RasterTileLayerModuleJNI.RasterTileLayer_getTextureCacheCapacity(swigCPtr, this);
  }

  public void setTextureCacheCapacity(long capacityInBytes) {
    // The capacity is given in bytes, as the parameter name states.
    RasterTileLayerModuleJNI.RasterTileLayer_setTextureCacheCapacity(swigCPtr, this, capacityInBytes);
  }

  public void clearTileCaches(boolean all) {
    // The all flag is passed unchanged to native code, which decides which caches it clears.
    RasterTileLayerModuleJNI.RasterTileLayer_clearTileCaches(swigCPtr, this, all);
  }

}
