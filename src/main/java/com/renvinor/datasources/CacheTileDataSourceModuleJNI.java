/*
 * Native entry points for CacheTileDataSource, plus the SwigDirector_ callbacks through which
 * native code reaches the Java object's loadTile, notifyTilesChanged, clear and capacity methods.
 * Each callback simply forwards to the method on self, so a Java subclass override is what
 * actually runs.
 */
package com.renvinor.datasources;

import com.renvinor.core.MapTile;
import com.renvinor.core.TileData;

public class CacheTileDataSourceModuleJNI {
  public final static native long CacheTileDataSource_SWIGSmartPtrUpcast(long jarg1);
  public final static native long new_CacheTileDataSource(long jarg1, TileDataSource jarg1_);
  public final static native void CacheTileDataSource_notifyTilesChanged(long jarg1, CacheTileDataSource jarg1_, boolean jarg2);
  public final static native void CacheTileDataSource_clear(long jarg1, CacheTileDataSource jarg1_);
  public final static native long CacheTileDataSource_getCapacity(long jarg1, CacheTileDataSource jarg1_);
  public final static native void CacheTileDataSource_setCapacity(long jarg1, CacheTileDataSource jarg1_, long jarg2);
  public final static native void CacheTileDataSource_notifyTilesChangedSwigExplicitCacheTileDataSource(long jarg1, CacheTileDataSource jarg1_, boolean jarg2);
  public final static native void CacheTileDataSource_director_connect(CacheTileDataSource obj, long cptr, boolean mem_own, boolean weak_global);
  public final static native void CacheTileDataSource_change_ownership(CacheTileDataSource obj, long cptr, boolean take_or_release);
  public final static native void delete_CacheTileDataSource(long jarg1);
  
  public static long SwigDirector_CacheTileDataSource_loadTile(CacheTileDataSource self, long tile) {
    // CacheTileDataSource declares no loadTile, so this reaches the one inherited through
    // TileDataSource or a subclass override. The tile pointer is wrapped as non-owning, and a null
    // result becomes 0.
    return TileData.getCPtr(self.loadTile(new MapTile(tile, false)));
  }
  public static void SwigDirector_CacheTileDataSource_notifyTilesChanged(CacheTileDataSource self, boolean removeTiles) {
    self.notifyTilesChanged(removeTiles);
  }
  public static void SwigDirector_CacheTileDataSource_clear(CacheTileDataSource self) {
    self.clear();
  }
  public static long SwigDirector_CacheTileDataSource_getCapacity(CacheTileDataSource self) {
    // Capacity values pass through unchanged as a long in both directions.
    return self.getCapacity();
  }
  public static void SwigDirector_CacheTileDataSource_setCapacity(CacheTileDataSource self, long capacity) {
    self.setCapacity(capacity);
  }
  
  private static native void swig_module_init();
  static {
    // Runs once when the class is initialized, before any of these callbacks can execute.
    swig_module_init();
  }
}
