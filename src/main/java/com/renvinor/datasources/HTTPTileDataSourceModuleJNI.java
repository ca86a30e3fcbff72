/*
 * Native entry points for HTTPTileDataSource, plus the static callbacks through which native code
 * calls its Java loadTile, notifyTilesChanged and buildTileUrl; swig_module_init runs once when
 * the class is initialized.
 */
package com.renvinor.datasources;

import com.renvinor.core.MapTile;
import com.renvinor.core.TileData;

public class HTTPTileDataSourceModuleJNI {
  public final static native long new_HTTPTileDataSource(int jarg1, int jarg2, String jarg3);
  public final static native long HTTPTileDataSource_SWIGSmartPtrUpcast(long jarg1);
  public final static native void delete_HTTPTileDataSource(long jarg1);
  public final static native void HTTPTileDataSource_director_connect(HTTPTileDataSource obj, long cptr, boolean mem_own, boolean weak_global);
  public final static native void HTTPTileDataSource_change_ownership(HTTPTileDataSource obj, long cptr, boolean take_or_release);
  public final static native long HTTPTileDataSource_loadTile(long jarg1, HTTPTileDataSource jarg1_, long jarg2, MapTile jarg2_);
  /**
   * The built URL comes back as a Java String directly, with no pointer wrapping.
   */
  public final static native String HTTPTileDataSource_buildTileUrl(long jarg1, HTTPTileDataSource jarg1_, long jarg2, MapTile jarg2_);
  public final static native long HTTPTileDataSource_loadTileSwigExplicitHTTPTileDataSource(long jarg1, HTTPTileDataSource jarg1_, long jarg2, MapTile jarg2_);
  public final static native String HTTPTileDataSource_buildTileUrlSwigExplicitHTTPTileDataSource(long jarg1, HTTPTileDataSource jarg1_, long jarg2, MapTile jarg2_);

  public static long SwigDirector_HTTPTileDataSource_loadTile(HTTPTileDataSource jself, long jarg1) {
    return TileData.getCPtr(jself.loadTile(new MapTile(jarg1, false)));
  }
  /**
   * Forwards the boolean unchanged to the inherited notifyTilesChanged.
   */
  public static void SwigDirector_HTTPTileDataSource_notifyTilesChanged(HTTPTileDataSource jself, boolean jarg1) {
    jself.notifyTilesChanged(jarg1);
  }
  public static String SwigDirector_HTTPTileDataSource_buildTileUrl(HTTPTileDataSource jself, long jarg1) {
    // The tile is wrapped without ownership, so Java never frees the native MapTile; whatever
    // buildTileUrl returns, including from a subclass override, goes back to native code.
    return jself.buildTileUrl(new MapTile(jarg1, false));
  }

  private final static native void swig_module_init();
  static {
    swig_module_init();
  }
}
