/*
 * Declares the native entry points RenvinorOnlineTileDataSource calls and static callbacks native
 * code uses to reach Java overrides. The static initializer runs swig_module_init when the class
 * is first initialized.
 */
package com.renvinor.datasources;

import com.renvinor.core.MapTile;
import com.renvinor.core.TileData;

public class RenvinorOnlineTileDataSourceModuleJNI {
  public final static native long new_RenvinorOnlineTileDataSource(String jarg1);
  public final static native void delete_RenvinorOnlineTileDataSource(long jarg1);
  public final static native void RenvinorOnlineTileDataSource_change_ownership(RenvinorOnlineTileDataSource jarg1, long jarg2, boolean jarg3);
  public final static native void RenvinorOnlineTileDataSource_director_connect(RenvinorOnlineTileDataSource obj, long cptr, boolean mem_own, boolean weak_global);
  public final static native long RenvinorOnlineTileDataSource_SWIGSmartPtrUpcast(long jarg1);
  /**
   * Virtual and explicit loadTile variants; the explicit one calls this source's own
   * implementation directly.
   */
  public final static native long RenvinorOnlineTileDataSource_loadTile(long jarg1, RenvinorOnlineTileDataSource jarg1_, long jarg2, MapTile jarg2_);
  public final static native long RenvinorOnlineTileDataSource_loadTileSwigExplicitRenvinorOnlineTileDataSource(long jarg1, RenvinorOnlineTileDataSource jarg1_, long jarg2, MapTile jarg2_);
  public static long SwigDirector_RenvinorOnlineTileDataSource_loadTile(RenvinorOnlineTileDataSource self, long mapTile) {
    // The MapTile is non-owning so Java never frees the native tile; a null result maps to pointer
    // 0.
    return TileData.getCPtr(self.loadTile(new MapTile(mapTile, false)));
  }
  public static void SwigDirector_RenvinorOnlineTileDataSource_notifyTilesChanged(RenvinorOnlineTileDataSource self, boolean refresh) {
    // Forwards the notice to Java so an override of notifyTilesChanged runs.
    self.notifyTilesChanged(refresh);
  }
  static {
    swig_module_init();
  }
  private final static native void swig_module_init();
}
