/*
 * Native entry points for the vector tile layer wrapper. Construction takes the data source and
 * the decoder each as a pointer plus a wrapper, and instance calls take the layer pointer plus the
 * layer wrapper.
 */
package com.renvinor.layers;

import com.renvinor.datasources.TileDataSource;
import com.renvinor.vectortiles.VectorTileDecoder;

public class VectorTileLayerModuleJNI {
  public final static native long new_VectorTileLayer(long jarg1, TileDataSource jarg1_, long jarg2, VectorTileDecoder jarg2_);
  public final static native void delete_VectorTileLayer(long jarg1);
  public final static native long VectorTileLayer_getDataSource(long jarg1, VectorTileLayer jarg1_);
  public final static native long VectorTileLayer_getTileDecoder(long jarg1, VectorTileLayer jarg1_);
  public final static native void VectorTileLayer_setTileCacheCapacity(long jarg1, VectorTileLayer jarg1_, long jarg2);
  public final static native long VectorTileLayer_getTileCacheCapacity(long jarg1, VectorTileLayer jarg1_);
  public final static native void VectorTileLayer_clearTileCaches(long jarg1, VectorTileLayer jarg1_, boolean jarg2);
  /**
   * Yields the pointer that VectorTileLayer passes up to the TileLayer constructor.
   */
  public final static native long VectorTileLayer_SWIGSmartPtrUpcast(long jarg1);
}
