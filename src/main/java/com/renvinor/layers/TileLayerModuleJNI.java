/*
 * Native entry points for the tile layer wrapper. The class declares only static natives, and each
 * instance call takes the native pointer followed by the wrapper making the call.
 */
package com.renvinor.layers;

public class TileLayerModuleJNI {
  public final static native void delete_TileLayer(long jarg1);
  public final static native long TileLayer_getDataSource(long jarg1, TileLayer jarg1_);
  public final static native boolean TileLayer_isPreloading(long jarg1, TileLayer jarg1_);
  public final static native void TileLayer_setPreloading(long jarg1, TileLayer jarg1_, boolean jarg2);
  public final static native boolean TileLayer_isParentTileReplacement(long jarg1, TileLayer jarg1_);
  public final static native void TileLayer_setParentTileReplacement(long jarg1, TileLayer jarg1_, boolean jarg2);
  public final static native float TileLayer_getZoomLevelBias(long jarg1, TileLayer jarg1_);
  public final static native void TileLayer_setZoomLevelBias(long jarg1, TileLayer jarg1_, float jarg2);
  public final static native void TileLayer_clearTileCaches(long jarg1, TileLayer jarg1_, boolean jarg2);
  /**
   * Converts a tile layer pointer into the pointer that TileLayer hands to its Layer base
   * constructor.
   */
  public final static native long TileLayer_SWIGSmartPtrUpcast(long jarg1);
}
