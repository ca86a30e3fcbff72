/*
 * Wraps a native tile source held as a raw pointer in swigCPtr, and forwards zoom queries, tile
 * loads and change notifications to TileDataSourceModuleJNI. The (minZoom, maxZoom) constructor
 * creates the native object and takes ownership of it. It then connects the native object back to
 * this instance, so native calls to loadTile and notifyTilesChanged reach Java overrides.
 * swigCMemOwn decides whether delete frees the native object.
 */
package com.renvinor.datasources;

import com.renvinor.core.MapTile;
import com.renvinor.core.TileData;

public class TileDataSource {
  private long swigCPtr;
  protected boolean swigCMemOwn;
  
  public TileDataSource(long cPtr, boolean cMemoryOwn) {
    swigCMemOwn = cMemoryOwn;
    swigCPtr = cPtr;
  }
  
  public static long getCPtr(TileDataSource obj) {
    return (obj == null) ? 0 : obj.swigCPtr;
  }
  
  protected void finalize() {
    delete();
  }
  
  /**
   * Synchronized so that finalize and an explicit call cannot both free the object. Clearing
   * swigCMemOwn before the native delete, and zeroing swigCPtr after it, makes any later call a
   * no-op.
   */
  public synchronized void delete() {
    if (swigCPtr != 0) {
      if (swigCMemOwn) {
        swigCMemOwn = false;
        TileDataSourceModuleJNI.delete_TileDataSource(swigCPtr);
      }
      swigCPtr = 0;
    }
  }
  
  protected void swigDirectorDisconnect() {
    swigCMemOwn = false;
    delete();
  }
  
  public void swigReleaseOwnership() {
    swigCMemOwn = false;
    TileDataSourceModuleJNI.TileDataSource_change_ownership(this, swigCPtr, false);
  }
  
  public void swigTakeOwnership() {
    swigCMemOwn = true;
    TileDataSourceModuleJNI.TileDataSource_change_ownership(this, swigCPtr, true);
  }
  
  public TileDataSource(int minZoom, int maxZoom) {
    this(TileDataSourceModuleJNI.new_TileDataSource(minZoom, maxZoom), true);
    // Runs after this(...) so that swigCPtr and swigCMemOwn are already set when the native side
    // is linked to this instance.
    TileDataSourceModuleJNI.TileDataSource_director_connect(this, swigCPtr, swigCMemOwn, true);
  }
  
  public int getMinZoom() {
    return TileDataSourceModuleJNI.TileDataSource_getMinZoom(swigCPtr, this);
  }
  
  public int getMaxZoom() {
    return TileDataSourceModuleJNI.TileDataSource_getMaxZoom(swigCPtr, this);
  }
  
  public TileData loadTile(MapTile mapTile) {
    long cPtr = TileDataSourceModuleJNI.TileDataSource_loadTile(swigCPtr, this, MapTile.getCPtr(mapTile), mapTile);
    // A zero pointer becomes null; otherwise the returned TileData owns the native result and
    // frees it on its own delete.
    return (cPtr == 0) ? null : new TileData(cPtr, true);
  }
  
  public void notifyTilesChanged(boolean removeTiles) {
    // The choice depends on the runtime class. Exact TileDataSource instances use the plain entry
    // point, and every subclass uses the Explicit one, whether or not it overrides this method.
    if (getClass() == TileDataSource.class) TileDataSourceModuleJNI.TileDataSource_notifyTilesChanged(swigCPtr, this, removeTiles); else TileDataSourceModuleJNI.TileDataSource_notifyTilesChangedSwigExplicitTileDataSource(swigCPtr, this, removeTiles);
  }
  
}
