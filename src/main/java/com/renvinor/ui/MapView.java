/*
 * The map's Android view. It draws nothing: it holds the native map (options, layers and view
 * state) and hands its size and touch events to the engine, which tells the clicks apart, hit-tests
 * the vector elements and calls the MapEventListener. The engine holds the listener weakly, so the
 * view keeps the Java reference. Durations may be applied at once by the engine.
 */
package com.renvinor.ui;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import com.renvinor.components.Options;
import com.renvinor.core.MapPos;
import com.renvinor.layers.Layers;

public class MapView extends View {
  private long swigCPtr;
  private MapEventListener mapEventListener;

  static {
    System.loadLibrary("renvinor");
  }

  public MapView(Context context, AttributeSet attrs) {
    super(context, attrs);
    swigCPtr = MapViewModuleJNI.new_MapView();
  }

  protected void finalize() {
    MapViewModuleJNI.delete_MapView(swigCPtr);
  }

  public Options getOptions() {
    return new Options(MapViewModuleJNI.MapView_getOptions(swigCPtr, this), true);
  }

  public Layers getLayers() {
    return new Layers(MapViewModuleJNI.MapView_getLayers(swigCPtr, this), true);
  }

  public float getZoom() {
    return MapViewModuleJNI.MapView_getZoom(swigCPtr, this);
  }

  public void setFocusPos(MapPos pos, float durationSeconds) {
    MapViewModuleJNI.MapView_setFocusPos(swigCPtr, this, MapPos.getCPtr(pos), pos, durationSeconds);
  }

  public void zoom(float deltaZoom, float durationSeconds) {
    MapViewModuleJNI.MapView_zoom(swigCPtr, this, deltaZoom, durationSeconds);
  }

  public void setMapRotation(float rotation, float durationSeconds) {
    MapViewModuleJNI.MapView_setMapRotation(swigCPtr, this, rotation, durationSeconds);
  }

  public void setTilt(float tilt, float durationSeconds) {
    MapViewModuleJNI.MapView_setTilt(swigCPtr, this, tilt, durationSeconds);
  }

  public void setMapEventListener(MapEventListener mapEventListener) {
    this.mapEventListener = mapEventListener;
    MapViewModuleJNI.MapView_setMapEventListener(swigCPtr, this, MapEventListener.getCPtr(mapEventListener), mapEventListener);
  }

  @Override
  protected void onSizeChanged(int w, int h, int oldw, int oldh) {
    super.onSizeChanged(w, h, oldw, oldh);
    MapViewModuleJNI.MapView_onSurfaceChanged(swigCPtr, this, w, h);
  }

  /**
   * Passes the event's masked action, its first two pointers and its time to the engine.
   */
  @Override
  public boolean onTouchEvent(MotionEvent event) {
    int n = event.getPointerCount();
    MapViewModuleJNI.MapView_onInputEvent(swigCPtr, this, event.getActionMasked(), n, event.getX(0), event.getY(0),
        n > 1 ? event.getX(1) : 0, n > 1 ? event.getY(1) : 0, event.getEventTime());
    return true;
  }

}
