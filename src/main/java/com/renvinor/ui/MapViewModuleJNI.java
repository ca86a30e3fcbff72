/*
 * Declares the natives behind MapView: creation and freeing, getters whose addresses MapView wraps
 * as owned objects, camera setters taking a target and a duration in seconds, the listener setter,
 * and the size and input handlers.
 */
package com.renvinor.ui;

import com.renvinor.core.MapPos;

public class MapViewModuleJNI {
  public final static native long new_MapView();
  public final static native void delete_MapView(long jarg1);
  public final static native long MapView_getOptions(long jarg1, MapView jarg1_);
  public final static native long MapView_getLayers(long jarg1, MapView jarg1_);
  public final static native float MapView_getZoom(long jarg1, MapView jarg1_);
  /**
   * Takes the position as its native address and its Java object, and the duration in seconds.
   */
  public final static native void MapView_setFocusPos(long jarg1, MapView jarg1_, long jarg2, MapPos jarg2_, float jarg3);
  public final static native void MapView_zoom(long jarg1, MapView jarg1_, float jarg2, float jarg3);
  public final static native void MapView_setMapRotation(long jarg1, MapView jarg1_, float jarg2, float jarg3);
  public final static native void MapView_setTilt(long jarg1, MapView jarg1_, float jarg2, float jarg3);
  public final static native void MapView_setMapEventListener(long jarg1, MapView jarg1_, long jarg2, MapEventListener jarg2_);
  public final static native void MapView_onSurfaceChanged(long jarg1, MapView jarg1_, int jarg2, int jarg3);
  /**
   * Takes the masked action, pointer count, first pointer's x and y, second pointer's x and y (0
   * with a single pointer), and the event time in milliseconds.
   */
  public final static native void MapView_onInputEvent(long jarg1, MapView jarg1_, int jarg2, int jarg3, float jarg4, float jarg5, float jarg6, float jarg7, long jarg8);
}
