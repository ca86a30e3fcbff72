/*
 * Declares the native entry points PersistentCacheTileDataSource calls and the static callbacks
 * native code uses to reach Java methods of a director-connected cache. Overridable operations
 * come in pairs: a virtual call and an explicit call that runs the persistent cache implementation
 * directly. Ownership changes, director connection and pointer upcast each have their own entry
 * point. The static initializer runs swig_module_init on class initialization.
 */
package com.renvinor.datasources;

import com.renvinor.core.MapTile;
import com.renvinor.core.TileData;

public class PersistentCacheTileDataSourceModuleJNI {
  /**
   * Takes the wrapped source both as native pointer and as Java object, plus the cache name.
   */
  public final static native long new_PersistentCacheTileDataSource(long jarg1, TileDataSource jarg1_, String jarg2);
  public final static native void delete_PersistentCacheTileDataSource(long jarg1);
  public final static native void PersistentCacheTileDataSource_change_ownership(PersistentCacheTileDataSource jarg1, long jarg2, boolean jarg3);
  /**
   * weak_global is passed true by the Java constructor.
   */
  public final static native void PersistentCacheTileDataSource_director_connect(PersistentCacheTileDataSource obj, long cptr, boolean mem_own, boolean weak_global);
  public final static native long PersistentCacheTileDataSource_SWIGSmartPtrUpcast(long jarg1);
  public final static native long PersistentCacheTileDataSource_loadTile(long jarg1, PersistentCacheTileDataSource jarg1_, long jarg2, MapTile jarg2_);
  public final static native long PersistentCacheTileDataSource_loadTileSwigExplicitPersistentCacheTileDataSource(long jarg1, PersistentCacheTileDataSource jarg1_, long jarg2, MapTile jarg2_);
  /**
   * clear, getCapacity and setCapacity each pair a virtual call with an explicit one, matching the
   * dispatch test in the wrapper.
   */
  public final static native void PersistentCacheTileDataSource_clear(long jarg1, PersistentCacheTileDataSource jarg1_);
  public final static native void PersistentCacheTileDataSource_clearSwigExplicitPersistentCacheTileDataSource(long jarg1, PersistentCacheTileDataSource jarg1_);
  public final static native long PersistentCacheTileDataSource_getCapacity(long jarg1, PersistentCacheTileDataSource jarg1_);
  public final static native long PersistentCacheTileDataSource_getCapacitySwigExplicitPersistentCacheTileDataSource(long jarg1, PersistentCacheTileDataSource jarg1_);
  public final static native void PersistentCacheTileDataSource_setCapacity(long jarg1, PersistentCacheTileDataSource jarg1_, long jarg2);
  public final static native void PersistentCacheTileDataSource_setCapacitySwigExplicitPersistentCacheTileDataSource(long jarg1, PersistentCacheTileDataSource jarg1_, long jarg2);
  public static long SwigDirector_PersistentCacheTileDataSource_loadTile(PersistentCacheTileDataSource self, long mapTile) {
    // The tile wrapper is non-owning so Java never frees the native tile; a null TileData returns
    // pointer 0.
    return TileData.getCPtr(self.loadTile(new MapTile(mapTile, false)));
  }
  public static void SwigDirector_PersistentCacheTileDataSource_notifyTilesChanged(PersistentCacheTileDataSource self, boolean refresh) {
    self.notifyTilesChanged(refresh);
  }
  public static void SwigDirector_PersistentCacheTileDataSource_clear(PersistentCacheTileDataSource self) {
    // Routes a native clear request to the Java object, reaching any override.
    self.clear();
  }
  public static long SwigDirector_PersistentCacheTileDataSource_getCapacity(PersistentCacheTileDataSource self) {
    // Returns whatever capacity the Java getCapacity yields, an override included.
    return self.getCapacity();
  }
  public static void SwigDirector_PersistentCacheTileDataSource_setCapacity(PersistentCacheTileDataSource self, long capacity) {
    // Passes the capacity unchanged to the Java setCapacity.
    self.setCapacity(capacity);
  }
  static {
    swig_module_init();
  }
  private final static native void swig_module_init();
}
