/*
 * Natives behind MapEventListener, and the static methods through which the engine calls a Java
 * listener. The click infos are lent by the engine for the length of the call.
 */
package com.renvinor.ui;

public class MapEventListenerModuleJNI {
  public final static native long new_MapEventListener();
  public final static native void delete_MapEventListener(long jarg1);
  public final static native void MapEventListener_director_connect(MapEventListener obj, long cptr, boolean mem_own, boolean weak_global);

  public static void SwigDirector_MapEventListener_onMapMoved(MapEventListener jself) {
    jself.onMapMoved();
  }

  public static void SwigDirector_MapEventListener_onMapClicked(MapEventListener jself, long jarg1) {
    jself.onMapClicked(new MapClickInfo(jarg1, false));
  }

  public static void SwigDirector_MapEventListener_onVectorElementClicked(MapEventListener jself, long jarg1) {
    jself.onVectorElementClicked(new VectorElementsClickInfo(jarg1, false));
  }

  private final static native void swig_module_init();
  static {
    swig_module_init();
  }
}
