/*
 * Declares the native entry points behind TileDataSource, each pairing a raw pointer with its Java
 * wrapper. It also holds the static callbacks that native code uses to call back into Java
 * objects. The static initializer runs swig_module_init once, when the class loads, before any
 * native method here is used.
 */
package com.renvinor.datasources;

import com.renvinor.core.MapTile;
import com.renvinor.core.TileData;

public class TileDataSourceModuleJNI {
  public final static native long new_TileDataSource(int jarg1, int jarg2);
  public final static native void delete_TileDataSource(long jarg1);
  public final static native int TileDataSource_getMinZoom(long jarg1, TileDataSource jarg1_);
  public final static native int TileDataSource_getMaxZoom(long jarg1, TileDataSource jarg1_);
  public final static native long TileDataSource_loadTile(long jarg1, TileDataSource jarg1_, long jarg2, MapTile jarg2_);
  public final static native void TileDataSource_notifyTilesChanged(long jarg1, TileDataSource jarg1_, boolean jarg2);
  public final static native void TileDataSource_notifyTilesChangedSwigExplicitTileDataSource(long jarg1, TileDataSource jarg1_, boolean jarg2);
  public final static native void TileDataSource_director_connect(TileDataSource obj, long cptr, boolean mem_own, boolean weak_global);
  public final static native void TileDataSource_change_ownership(TileDataSource obj, long cptr, boolean take_or_release);
  
  static {
    swig_module_init();
  }
  private static native void swig_module_init();
  /**
   * Wraps the incoming pointer as a non-owning MapTile, so Java never frees it. It returns the
   * pointer of whatever loadTile yields, or 0 when that is null, because getCPtr maps null to 0.
   */
  public static long SwigDirector_TileDataSource_loadTile(TileDataSource self, long mapTile) {
    return TileData.getCPtr(self.loadTile(new MapTile(mapTile, false)));
  }
  /**
   * Dispatches a native notification to the Java object, so a subclass override runs.
   */
  public static void SwigDirector_TileDataSource_notifyTilesChanged(TileDataSource self, boolean removeTiles) {
    self.notifyTilesChanged(removeTiles);
  }
  
}
