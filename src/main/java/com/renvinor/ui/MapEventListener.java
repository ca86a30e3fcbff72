/*
 * Receives the map's events. A Java subclass overrides the methods it needs; the constructor
 * connects the object to the engine, which calls back through the SwigDirector methods of
 * MapEventListenerModuleJNI. The engine's own listener does nothing, so the methods here are empty.
 * The engine holds the listener weakly: MapView keeps the Java reference.
 */
package com.renvinor.ui;

public class MapEventListener {
  private long swigCPtr;
  protected boolean swigCMemOwn;

  static {
    System.loadLibrary("renvinor");
  }

  public MapEventListener(long cPtr, boolean cMemoryOwn) {
    swigCMemOwn = cMemoryOwn;
    swigCPtr = cPtr;
  }

  public static long getCPtr(MapEventListener obj) {
    return (obj == null) ? 0 : obj.swigCPtr;
  }

  protected void finalize() {
    delete();
  }

  public synchronized void delete() {
    if (swigCPtr != 0) {
      if (swigCMemOwn) {
        swigCMemOwn = false;
        MapEventListenerModuleJNI.delete_MapEventListener(swigCPtr);
      }
      swigCPtr = 0;
    }
  }

  public MapEventListener() {
    this(MapEventListenerModuleJNI.new_MapEventListener(), true);
    MapEventListenerModuleJNI.MapEventListener_director_connect(this, swigCPtr, swigCMemOwn, true);
  }

  public void onMapMoved() {
  }

  public void onMapClicked(MapClickInfo mapClickInfo) {
  }

  public void onVectorElementClicked(VectorElementsClickInfo vectorElementsClickInfo) {
  }

}
