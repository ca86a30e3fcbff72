/*
 * Declares the native entry points used by CompressedCacheTileDataSource, plus the static
 * callbacks the native side uses to reach Java methods. Each forwarding native takes the raw
 * pointer together with the Java object. The callbacks wrap incoming pointers without ownership
 * and return raw pointers or plain values. The static block runs swig_module_init once, when the
 * class is initialized, before any of these natives can be called from Java.
 */
package com.renvinor.datasources;

import com.renvinor.core.MapTile;
import com.renvinor.core.TileData;

public class CompressedCacheTileDataSourceModuleJNI {
  public final static native long new_CompressedCacheTileDataSource(long jarg1, TileDataSource jarg1_);
  public final static native long CompressedCacheTileDataSource_SWIGSmartPtrUpcast(long jarg1);
  public final static native void delete_CompressedCacheTileDataSource(long jarg1);
  /**
   * The constructor passes weak_global as true, and mem_own carries the Java object's current
   * ownership flag.
   */
  public final static native void CompressedCacheTileDataSource_director_connect(CompressedCacheTileDataSource obj, long cptr, boolean mem_own, boolean weak_global);
  public final static native void CompressedCacheTileDataSource_change_ownership(CompressedCacheTileDataSource obj, long cptr, boolean take_or_release);
  public final static native long CompressedCacheTileDataSource_loadTile(long jarg1, CompressedCacheTileDataSource jarg1_, long jarg2, MapTile jarg2_);
  public final static native long CompressedCacheTileDataSource_getCapacity(long jarg1, CompressedCacheTileDataSource jarg1_);
  public final static native void CompressedCacheTileDataSource_setCapacity(long jarg1, CompressedCacheTileDataSource jarg1_, long jarg2);
  public final static native void CompressedCacheTileDataSource_clear(long jarg1, CompressedCacheTileDataSource jarg1_);
  /**
   * The SwigExplicit variants are chosen by the proxy when the object is a subclass, so the native
   * implementation runs instead of virtual dispatch.
   */
  public final static native long CompressedCacheTileDataSource_loadTileSwigExplicitCompressedCacheTileDataSource(long jarg1, CompressedCacheTileDataSource jarg1_, long jarg2, MapTile jarg2_);
  public final static native long CompressedCacheTileDataSource_getCapacitySwigExplicitCompressedCacheTileDataSource(long jarg1, CompressedCacheTileDataSource jarg1_);
  public final static native void CompressedCacheTileDataSource_setCapacitySwigExplicitCompressedCacheTileDataSource(long jarg1, CompressedCacheTileDataSource jarg1_, long jarg2);
  public final static native void CompressedCacheTileDataSource_clearSwigExplicitCompressedCacheTileDataSource(long jarg1, CompressedCacheTileDataSource jarg1_);

  public static long SwigDirector_CompressedCacheTileDataSource_loadTile(CompressedCacheTileDataSource jself, long jarg1) {
    // The MapTile is created with ownership false, so Java never frees the native tile it only
    // borrows; the value returned is the raw pointer of whatever loadTile gives back.
    return TileData.getCPtr(jself.loadTile(new MapTile(jarg1, false)));
  }
  public static void SwigDirector_CompressedCacheTileDataSource_notifyTilesChanged(CompressedCacheTileDataSource jself, boolean jarg1) {
    jself.notifyTilesChanged(jarg1);
  }
  public static void SwigDirector_CompressedCacheTileDataSource_clear(CompressedCacheTileDataSource jself) {
    jself.clear();
  }
  public static long SwigDirector_CompressedCacheTileDataSource_getCapacity(CompressedCacheTileDataSource jself) {
    return jself.getCapacity();
  }
  public static void SwigDirector_CompressedCacheTileDataSource_setCapacity(CompressedCacheTileDataSource jself, long jarg1) {
    jself.setCapacity(jarg1);
  }

  private final static native void swig_module_init();
  static {
    swig_module_init();
  }
}
