/*
 * Wraps a native online tile source created from a URL base. Construction creates the native
 * object, then connects a director so native code can call Java overrides of loadTile. This class
 * keeps its own raw pointer while TileDataSource holds the upcast one, and delete frees the native
 * object only while the inherited ownership flag is set.
 */
package com.renvinor.datasources;

import com.renvinor.core.MapTile;
import com.renvinor.core.TileData;

public class RenvinorOnlineTileDataSource extends TileDataSource {
  private long swigCPtr;

  public RenvinorOnlineTileDataSource(long cPtr, boolean cMemoryOwn) {
    // Upcasting before super stores the pointer keeps base-class native calls on the base type.
    super(RenvinorOnlineTileDataSourceModuleJNI.RenvinorOnlineTileDataSource_SWIGSmartPtrUpcast(cPtr), cMemoryOwn);
    swigCPtr = cPtr;
  }

  public static long getCPtr(RenvinorOnlineTileDataSource obj) {
    return obj == null ? 0 : obj.swigCPtr;
  }

  protected void finalize() {
    delete();
  }

  public synchronized void delete() {
    if (swigCPtr != 0) {
      if (swigCMemOwn) {
        // Clearing ownership first prevents a second native delete from super.delete or a repeated
        // call.
        swigCMemOwn = false;
        RenvinorOnlineTileDataSourceModuleJNI.delete_RenvinorOnlineTileDataSource(swigCPtr);
      }
      swigCPtr = 0;
    }
    super.delete();
  }

  protected void swigDirectorDisconnect() {
    // Ownership is dropped first so delete leaves the native object alive.
    swigCMemOwn = false;
    delete();
  }

  public void swigReleaseOwnership() {
    // The Java flag and the native side are updated together so both agree on who frees the
    // object.
    swigCMemOwn = false;
    RenvinorOnlineTileDataSourceModuleJNI.RenvinorOnlineTileDataSource_change_ownership(this, swigCPtr, false);
  }

  public void swigTakeOwnership() {
    swigCMemOwn = true;
    RenvinorOnlineTileDataSourceModuleJNI.RenvinorOnlineTileDataSource_change_ownership(this, swigCPtr, true);
  }

  public RenvinorOnlineTileDataSource(String urlBase) {
    this(RenvinorOnlineTileDataSourceModuleJNI.new_RenvinorOnlineTileDataSource(urlBase), true);
    RenvinorOnlineTileDataSourceModuleJNI.RenvinorOnlineTileDataSource_director_connect(this, swigCPtr, swigCMemOwn, true);
  }

  public TileData loadTile(MapTile mapTile) {
    // A subclass uses the explicit call so the native loading runs without dispatching back into
    // its override; zero becomes null, otherwise TileData owns the pointer.
    long cPtr = (getClass() == RenvinorOnlineTileDataSource.class) ? RenvinorOnlineTileDataSourceModuleJNI.RenvinorOnlineTileDataSource_loadTile(swigCPtr, this, MapTile.getCPtr(mapTile), mapTile) : RenvinorOnlineTileDataSourceModuleJNI.RenvinorOnlineTileDataSource_loadTileSwigExplicitRenvinorOnlineTileDataSource(swigCPtr, this, MapTile.getCPtr(mapTile), mapTile);
    return (cPtr == 0) ? null : new TileData(cPtr, true);
  }

}
