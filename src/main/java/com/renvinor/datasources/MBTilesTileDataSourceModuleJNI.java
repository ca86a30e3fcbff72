/*
 * Declares the native entry points MBTilesTileDataSource calls, plus static callbacks that native
 * code invokes to reach Java methods of a director-connected instance. The static initializer runs
 * swig_module_init when the class is first initialized, before any of its methods can run.
 */
package com.renvinor.datasources;

import com.renvinor.core.MapTile;
import com.renvinor.core.TileData;

public class MBTilesTileDataSourceModuleJNI {
  public final static native long new_MBTilesTileDataSource__SWIG_0(int jarg1, int jarg2, String jarg3);
  public final static native long new_MBTilesTileDataSource__SWIG_1(int jarg1, int jarg2, String jarg3, int jarg4);
  public final static native void delete_MBTilesTileDataSource(long jarg1);
  public final static native void MBTilesTileDataSource_change_ownership(MBTilesTileDataSource jarg1, long jarg2, boolean jarg3);
  public final static native void MBTilesTileDataSource_director_connect(MBTilesTileDataSource obj, long cptr, boolean mem_own, boolean weak_global);
  public final static native long MBTilesTileDataSource_SWIGSmartPtrUpcast(long jarg1);
  /**
   * The two loadTile entry points differ only in dispatch: the first is virtual, the second calls
   * the MBTiles implementation directly.
   */
  public final static native long MBTilesTileDataSource_loadTile(long jarg1, MBTilesTileDataSource jarg1_, long jarg2, MapTile jarg2_);
  public final static native long MBTilesTileDataSource_loadTileSwigExplicitMBTilesTileDataSource(long jarg1, MBTilesTileDataSource jarg1_, long jarg2, MapTile jarg2_);
  public static long SwigDirector_MBTilesTileDataSource_loadTile(MBTilesTileDataSource self, long mapTile) {
    // The MapTile is built with ownership false so the Java wrapper never frees the native tile; a
    // null result maps to pointer 0.
    return TileData.getCPtr(self.loadTile(new MapTile(mapTile, false)));
  }
  public static void SwigDirector_MBTilesTileDataSource_notifyTilesChanged(MBTilesTileDataSource self, boolean refresh) {
    // Forwards the change notice to the Java object so an override of notifyTilesChanged is
    // reached.
    self.notifyTilesChanged(refresh);
  }
  static {
    swig_module_init();
  }
  private final static native void swig_module_init();
}
