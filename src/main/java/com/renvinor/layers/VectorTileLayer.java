/*
 * Java wrapper over a native vector tile layer built from a tile data source and a vector tile
 * decoder. It sits two levels below Layer, so each object holds three pointers: its own, the
 * TileLayer one and the Layer one. delete releases them from this level upward. The overrides here
 * route calls through this class's own native entry points instead of the TileLayer ones.
 */
package com.renvinor.layers;

import com.renvinor.datasources.TileDataSource;
import com.renvinor.vectortiles.VectorTileDecoder;

public class VectorTileLayer extends TileLayer {
  private long swigCPtr;

  public VectorTileLayer(long cPtr, boolean cMemoryOwn) {
    super(VectorTileLayerModuleJNI.VectorTileLayer_SWIGSmartPtrUpcast(cPtr), cMemoryOwn);
    swigCPtr = cPtr;
  }

  public static long getCPtr(VectorTileLayer obj) {
    return (obj == null) ? 0 : obj.swigCPtr;
  }

  protected void finalize() {
    delete();
  }

  public synchronized void delete() {
    // For example, a first delete frees the native layer and zeroes swigCPtr. A second delete
    // finds 0 here and only passes on to TileLayer.delete.
    if (swigCPtr != 0) {
      if (swigCMemOwn) {
        swigCMemOwn = false;
        VectorTileLayerModuleJNI.delete_VectorTileLayer(swigCPtr);
      }
      swigCPtr = 0;
    }
    super.delete();
  }

  public VectorTileLayer(TileDataSource dataSource, VectorTileDecoder tileDecoder) {
    this(VectorTileLayerModuleJNI.new_VectorTileLayer(TileDataSource.getCPtr(dataSource), dataSource, VectorTileDecoder.getCPtr(tileDecoder), tileDecoder), true);
  }

  public TileDataSource getDataSource() {
    long cPtr = VectorTileLayerModuleJNI.VectorTileLayer_getDataSource(swigCPtr, this);
    return (cPtr == 0) ? null : new TileDataSource(cPtr, true);
  }

  public VectorTileDecoder getTileDecoder() {
    long cPtr = VectorTileLayerModuleJNI.VectorTileLayer_getTileDecoder(swigCPtr, this);
    return (cPtr == 0) ? null : new VectorTileDecoder(cPtr, true);
  }

  public long getTileCacheCapacity() {
    return VectorTileLayerModuleJNI.VectorTileLayer_getTileCacheCapacity(swigCPtr, this);
  }

  public void setTileCacheCapacity(long capacityInBytes) {
    VectorTileLayerModuleJNI.VectorTileLayer_setTileCacheCapacity(swigCPtr, this, capacityInBytes);
  }

  public void clearTileCaches(boolean preloadingCaches) {
    VectorTileLayerModuleJNI.VectorTileLayer_clearTileCaches(swigCPtr, this, preloadingCaches);
  }

}
