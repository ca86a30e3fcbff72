/*
 * Native entry points for the tile load listener, plus two static Java methods that native code
 * calls to deliver callbacks to a specific listener instance.
 */
package com.renvinor.layers;

public class TileLoadListenerModuleJNI {
  public final static native long new_TileLoadListener();
  public final static native void delete_TileLoadListener(long jarg1);
  public final static native void TileLoadListener_change_ownership(TileLoadListener jarg1, long jarg1_, boolean jarg2);
  public final static native void TileLoadListener_director_connect(TileLoadListener obj, long cptr, boolean mem_own, boolean weak_global);
  public final static native void TileLoadListener_onVisibleTilesLoaded(long jarg1, TileLoadListener jarg1_);
  public final static native void TileLoadListener_onPreloadingTilesLoaded(long jarg1, TileLoadListener jarg1_);

  public static void SwigDirector_TileLoadListener_onVisibleTilesLoaded(TileLoadListener self) {
    // Virtual dispatch here reaches a Java subclass override whenever one exists.
    self.onVisibleTilesLoaded();
  }

  public static void SwigDirector_TileLoadListener_onPreloadingTilesLoaded(TileLoadListener self) {
    self.onPreloadingTilesLoaded();
  }

  private final static native void swig_module_init();
  static {
    // Runs once when the class is loaded, before any of its native methods are used.
    swig_module_init();
  }
}
