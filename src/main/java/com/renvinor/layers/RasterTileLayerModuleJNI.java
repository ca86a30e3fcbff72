/*
 * Native entry points for a raster tile layer, each a static JNI method with no Java body.
 * Instance calls take the raw native pointer first and the Java wrapper second. Passing the
 * wrapper keeps it reachable for the length of the call, so its finalizer cannot free the native
 * object while the call is still using it.
 */
package com.renvinor.layers;

import com.renvinor.datasources.TileDataSource;

public class RasterTileLayerModuleJNI {
  public final static native long new_RasterTileLayer(long jarg1, TileDataSource jarg1_);
  public final static native void delete_RasterTileLayer(long jarg1);
  public final static native long RasterTileLayer_getDataSource(long jarg1, RasterTileLayer jarg1_);
  public final static native int RasterTileLayer_getFrameNr(long jarg1, RasterTileLayer jarg1_);
  public final static native void RasterTileLayer_setFrameNr(long jarg1, RasterTileLayer jarg1_, int jarg2);
  public final static native boolean RasterTileLayer_isSynchronizedRefresh(long jarg1, RasterTileLayer jarg1_);
  public final static native void RasterTileLayer_setSynchronizedRefresh(long jarg1, RasterTileLayer jarg1_, boolean jarg2);
  public final static native long RasterTileLayer_getTileLoadListener(long jarg1, RasterTileLayer jarg1_);
  /**
   * The listener goes in as its pointer plus its wrapper, following the same pairing as the layer.
   * A null listener wrapper turns into pointer 0 through TileLoadListener.getCPtr.
   */
  public final static native void RasterTileLayer_setTileLoadListener(long jarg1, RasterTileLayer jarg1_, long jarg2, TileLoadListener jarg2_);
  public final static native long RasterTileLayer_SWIGSmartPtrUpcast(long jarg1);
  public final static native int RasterTileLayer_getTextureCacheCapacity(long jarg1, RasterTileLayer jarg1_);
  public final static native void RasterTileLayer_setTextureCacheCapacity(long jarg1, RasterTileLayer jarg1_, long jarg2);
  public final static native void RasterTileLayer_clearTileCaches(long jarg1, RasterTileLayer jarg1_, boolean jarg2);
}
