/*
 * Wraps a native MBTiles tile source in a Java object that keeps its own raw pointer, while the
 * TileDataSource base holds an upcast pointer to the same native object. Constructors create the
 * native object, then connect a director so native code can reach Java overrides of loadTile. The
 * inherited swigCMemOwn flag decides whether delete frees the native object.
 */
package com.renvinor.datasources;

import com.renvinor.core.MapTile;
import com.renvinor.core.TileData;

public class MBTilesTileDataSource extends TileDataSource {
  private long swigCPtr;

  public MBTilesTileDataSource(long cPtr, boolean cMemoryOwn) {
    // The upcast converts the pointer to the base type before super stores it; this class keeps
    // the unconverted value for its own native calls.
    super(MBTilesTileDataSourceModuleJNI.MBTilesTileDataSource_SWIGSmartPtrUpcast(cPtr), cMemoryOwn);
    swigCPtr = cPtr;
  }

  public static long getCPtr(MBTilesTileDataSource obj) {
    return obj == null ? 0 : obj.swigCPtr;
  }

  protected void finalize() {
    delete();
  }

  public synchronized void delete() {
    if (swigCPtr != 0) {
      if (swigCMemOwn) {
        // Ownership is cleared before the native delete, so the following super.delete and any
        // later call do not free the object again.
        swigCMemOwn = false;
        MBTilesTileDataSourceModuleJNI.delete_MBTilesTileDataSource(swigCPtr);
      }
      swigCPtr = 0;
    }
    super.delete();
  }

  protected void swigDirectorDisconnect() {
    // Clearing ownership first makes delete only zero the pointers, leaving the native object
    // alive.
    swigCMemOwn = false;
    delete();
  }

  public void swigReleaseOwnership() {
    swigCMemOwn = false;
    MBTilesTileDataSourceModuleJNI.MBTilesTileDataSource_change_ownership(this, swigCPtr, false);
  }

  public void swigTakeOwnership() {
    swigCMemOwn = true;
    MBTilesTileDataSourceModuleJNI.MBTilesTileDataSource_change_ownership(this, swigCPtr, true);
  }

  public MBTilesTileDataSource(int minZoom, int maxZoom, String fileName) {
    this(MBTilesTileDataSourceModuleJNI.new_MBTilesTileDataSource__SWIG_0(minZoom, maxZoom, fileName), true);
    MBTilesTileDataSourceModuleJNI.MBTilesTileDataSource_director_connect(this, swigCPtr, swigCMemOwn, true);
  }

  public MBTilesTileDataSource(int minZoom, int maxZoom, String fileName, MBTilesScheme scheme) {
    this(MBTilesTileDataSourceModuleJNI.new_MBTilesTileDataSource__SWIG_1(minZoom, maxZoom, fileName, scheme.swigValue()), true);
    MBTilesTileDataSourceModuleJNI.MBTilesTileDataSource_director_connect(this, swigCPtr, swigCMemOwn, true);
  }

  public TileData loadTile(MapTile mapTile) {
    // A plain instance takes the virtual native call; a Java subclass takes the explicit one,
    // which runs this class's native loading directly instead of dispatching back into the
    // override. Zero becomes null; otherwise TileData owns the returned pointer.
    long cPtr = (getClass() == MBTilesTileDataSource.class) ? MBTilesTileDataSourceModuleJNI.MBTilesTileDataSource_loadTile(swigCPtr, this, MapTile.getCPtr(mapTile), mapTile) : MBTilesTileDataSourceModuleJNI.MBTilesTileDataSource_loadTileSwigExplicitMBTilesTileDataSource(swigCPtr, this, MapTile.getCPtr(mapTile), mapTile);
    return (cPtr == 0) ? null : new TileData(cPtr, true);
  }

}
