/*
 * Wraps a native tile data source built from two other sources and a zoom level, and lets native
 * code call back into a Java subclass's loadTile. It follows the same pattern as the other data
 * sources. It keeps its own pointer plus an upcast base pointer, connects to the native object
 * after construction, and releases native memory only while owned.
 */
package com.renvinor.datasources;

import com.renvinor.core.MapTile;
import com.renvinor.core.TileData;

public class CombinedTileDataSource extends TileDataSource {
  private long swigCPtr;
  
  public CombinedTileDataSource(long cPtr, boolean cMemoryOwn) {
    super(CombinedTileDataSourceModuleJNI.CombinedTileDataSource_SWIGSmartPtrUpcast(cPtr), cMemoryOwn);
    swigCPtr = cPtr;
  }
  
  public static long getCPtr(CombinedTileDataSource obj) {
    return (obj == null) ? 0 : obj.swigCPtr;
  }
  
  protected void finalize() {
    delete();
  }
  
  public synchronized void delete() {
    if (swigCPtr != 0) {
      if (swigCMemOwn) {
        swigCMemOwn = false;
        CombinedTileDataSourceModuleJNI.delete_CombinedTileDataSource(swigCPtr);
      }
      swigCPtr = 0;
    }
    super.delete();
  }
  
  protected void swigDirectorDisconnect() {
    swigCMemOwn = false;
    delete();
  }
  
  public void swigReleaseOwnership() {
    swigCMemOwn = false;
    CombinedTileDataSourceModuleJNI.CombinedTileDataSource_change_ownership(this, swigCPtr, false);
  }
  
  public void swigTakeOwnership() {
    swigCMemOwn = true;
    CombinedTileDataSourceModuleJNI.CombinedTileDataSource_change_ownership(this, swigCPtr, true);
  }
  
  public CombinedTileDataSource(TileDataSource dataSource1, TileDataSource dataSource2, int zoomLevel) {
    // A null source is passed to native code as pointer 0; how the zoom level is used is decided
    // on the native side.
    this(CombinedTileDataSourceModuleJNI.new_CombinedTileDataSource(TileDataSource.getCPtr(dataSource1), dataSource1, TileDataSource.getCPtr(dataSource2), dataSource2, zoomLevel), true);
    CombinedTileDataSourceModuleJNI.CombinedTileDataSource_director_connect(this, swigCPtr, swigCMemOwn, true);
  }
  
  public TileData loadTile(MapTile tile) {
    // An exact CombinedTileDataSource uses the plain native call and a subclass uses the
    // SwigExplicit one; pointer 0 becomes null.
    long cPtr = (getClass() == CombinedTileDataSource.class) ? CombinedTileDataSourceModuleJNI.CombinedTileDataSource_loadTile(swigCPtr, this, MapTile.getCPtr(tile), tile) : CombinedTileDataSourceModuleJNI.CombinedTileDataSource_loadTileSwigExplicitCombinedTileDataSource(swigCPtr, this, MapTile.getCPtr(tile), tile);
    return (cPtr == 0) ? null : new TileData(cPtr, true);
  }
  
}
