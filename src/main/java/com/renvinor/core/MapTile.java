/*
 * Wraps a native tile identified by x, y, zoom and frame number, with comparison, field getters, a
 * long tile id and text output. The native object is created only from those four integers, and
 * after that it is only read through the wrapper. Memory ownership and delete() follow the
 * MapBounds pattern.
 */
package com.renvinor.core;

public class MapTile {
  private long swigCPtr;
  protected boolean swigCMemOwn;

  public MapTile(long cPtr, boolean cMemoryOwn) {
    swigCMemOwn = cMemoryOwn;
    swigCPtr = cPtr;
  }

  public static long getCPtr(MapTile obj) {
    return (obj == null) ? 0 : obj.swigCPtr;
  }

  protected void finalize() {
    delete();
  }

  public synchronized void delete() {
    if (swigCPtr != 0) {
      if (swigCMemOwn) {
        swigCMemOwn = false;
        MapTileModuleJNI.delete_MapTile(swigCPtr);
      }
      swigCPtr = 0;
    }
  }

  /**
   * The only public creating constructor; there is no default tile, so all four integers must be
   * supplied.
   */
  public MapTile(int x, int y, int zoom, int frameNr) {
    this(MapTileModuleJNI.new_MapTile(x, y, zoom, frameNr), true);
  }

  /**
   * An overload of Object.equals, so hash-based collections keep identity semantics.
   */
  public boolean equals(MapTile tile) {
    return MapTileModuleJNI.MapTile_equals(swigCPtr, this, MapTile.getCPtr(tile), tile);
  }

  public boolean differs(MapTile tile) {
    return MapTileModuleJNI.MapTile_differs(swigCPtr, this, MapTile.getCPtr(tile), tile);
  }

  public int getX() {
    return MapTileModuleJNI.MapTile_getX(swigCPtr, this);
  }

  public int getY() {
    return MapTileModuleJNI.MapTile_getY(swigCPtr, this);
  }

  public int getZoom() {
    return MapTileModuleJNI.MapTile_getZoom(swigCPtr, this);
  }

  public int getFrameNr() {
    return MapTileModuleJNI.MapTile_getFrameNr(swigCPtr, this);
  }

  /**
   * The id is computed natively and returned as a long, while the individual fields are ints.
   */
  public long getTileId() {
    return MapTileModuleJNI.MapTile_getTileId(swigCPtr, this);
  }

  public String toString() {
    return MapTileModuleJNI.MapTile_toString(swigCPtr, this);
  }

}
