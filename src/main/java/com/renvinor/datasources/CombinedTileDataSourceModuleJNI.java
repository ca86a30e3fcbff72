/*
 * Native entry points for CombinedTileDataSource, together with the SwigDirector_ callbacks for
 * loadTile and notifyTilesChanged, which native code uses to run the Java object's versions of
 * those methods.
 */
package com.renvinor.datasources;

import com.renvinor.core.MapTile;
import com.renvinor.core.TileData;

public class CombinedTileDataSourceModuleJNI {
  public final static native long CombinedTileDataSource_SWIGSmartPtrUpcast(long jarg1);
  public final static native long new_CombinedTileDataSource(long jarg1, TileDataSource jarg1_, long jarg2, TileDataSource jarg2_, int jarg3);
  public final static native long CombinedTileDataSource_loadTile(long jarg1, CombinedTileDataSource jarg1_, long jarg2, MapTile jarg2_);
  public final static native long CombinedTileDataSource_loadTileSwigExplicitCombinedTileDataSource(long jarg1, CombinedTileDataSource jarg1_, long jarg2, MapTile jarg2_);
  public final static native void CombinedTileDataSource_director_connect(CombinedTileDataSource obj, long cptr, boolean mem_own, boolean weak_global);
  public final static native void CombinedTileDataSource_change_ownership(CombinedTileDataSource obj, long cptr, boolean take_or_release);
  public final static native void delete_CombinedTileDataSource(long jarg1);
  
  public static long SwigDirector_CombinedTileDataSource_loadTile(CombinedTileDataSource self, long tile) {
    // Wraps the native tile as a non-owning MapTile and returns the TileData's raw pointer, or 0
    // when loadTile yields null.
    return TileData.getCPtr(self.loadTile(new MapTile(tile, false)));
  }
  public static void SwigDirector_CombinedTileDataSource_notifyTilesChanged(CombinedTileDataSource self, boolean removeTiles) {
    self.notifyTilesChanged(removeTiles);
  }
  
  private static native void swig_module_init();
  static {
    // Static initializer call that runs before any method of this class executes.
    swig_module_init();
  }
}
