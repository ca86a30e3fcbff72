/*
 * Wraps a native map projection. fromWgs84 and toWgs84 turn a position between WGS84 (x = longitude,
 * y = latitude) and the projection's own coordinates, each result a new owned MapPos. The static
 * block loads the native library, since a projection is made before any map view exists.
 */
package com.renvinor.projections;

import com.renvinor.core.MapPos;

public class Projection {
  private long swigCPtr;
  protected boolean swigCMemOwn;

  static {
    System.loadLibrary("renvinor");
  }

  public Projection(long cPtr, boolean cMemoryOwn) {
    swigCMemOwn = cMemoryOwn;
    swigCPtr = cPtr;
  }

  public static long getCPtr(Projection obj) {
    return (obj == null) ? 0 : obj.swigCPtr;
  }

  protected void finalize() {
    delete();
  }

  public synchronized void delete() {
    if (swigCPtr != 0) {
      if (swigCMemOwn) {
        swigCMemOwn = false;
        ProjectionModuleJNI.delete_Projection(swigCPtr);
      }
      swigCPtr = 0;
    }
  }

  public MapPos fromWgs84(MapPos wgs84Pos) {
    return new MapPos(ProjectionModuleJNI.Projection_fromWgs84(swigCPtr, this, MapPos.getCPtr(wgs84Pos), wgs84Pos), true);
  }

  public MapPos toWgs84(MapPos mapPos) {
    return new MapPos(ProjectionModuleJNI.Projection_toWgs84(swigCPtr, this, MapPos.getCPtr(mapPos), mapPos), true);
  }

}
