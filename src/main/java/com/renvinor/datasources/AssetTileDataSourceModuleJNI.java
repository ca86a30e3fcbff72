/*
 * Native entry points for AssetTileDataSource, plus the static SwigDirector_ methods that native
 * code invokes to reach a Java object's overridable methods. The static initializer calls
 * swig_module_init, so the native library must be loaded before this class is first used, or an
 * UnsatisfiedLinkError results.
 */
package com.renvinor.datasources;

import com.renvinor.core.MapTile;
import com.renvinor.core.TileData;

public class AssetTileDataSourceModuleJNI {
  public final static native long AssetTileDataSource_SWIGSmartPtrUpcast(long jarg1);
  public final static native long new_AssetTileDataSource(int jarg1, int jarg2, String jarg3);
  public final static native long AssetTileDataSource_loadTile(long jarg1, AssetTileDataSource jarg1_, long jarg2, MapTile jarg2_);
  public final static native String AssetTileDataSource_buildAssetPath(long jarg1, AssetTileDataSource jarg1_, long jarg2, MapTile jarg2_);
  public final static native long AssetTileDataSource_loadTileSwigExplicitAssetTileDataSource(long jarg1, AssetTileDataSource jarg1_, long jarg2, MapTile jarg2_);
  public final static native String AssetTileDataSource_buildAssetPathSwigExplicitAssetTileDataSource(long jarg1, AssetTileDataSource jarg1_, long jarg2, MapTile jarg2_);
  public final static native void AssetTileDataSource_director_connect(AssetTileDataSource obj, long cptr, boolean mem_own, boolean weak_global);
  public final static native void AssetTileDataSource_change_ownership(AssetTileDataSource obj, long cptr, boolean take_or_release);
  public final static native void delete_AssetTileDataSource(long jarg1);
  
  public static long SwigDirector_AssetTileDataSource_loadTile(AssetTileDataSource self, long tile) {
    // The incoming tile pointer is wrapped as non-owning, so the temporary MapTile never releases
    // it. A null TileData from loadTile is returned as pointer 0.
    return TileData.getCPtr(self.loadTile(new MapTile(tile, false)));
  }
  public static void SwigDirector_AssetTileDataSource_notifyTilesChanged(AssetTileDataSource self, boolean removeTiles) {
    // This reaches the notifyTilesChanged that AssetTileDataSource inherits, since the class
    // declares none of its own.
    self.notifyTilesChanged(removeTiles);
  }
  public static String SwigDirector_AssetTileDataSource_buildAssetPath(AssetTileDataSource self, long tile) {
    return self.buildAssetPath(new MapTile(tile, false));
  }
  
  private static native void swig_module_init();
  static {
    swig_module_init();
  }
}
