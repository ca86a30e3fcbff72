/*
 * Java side of a native tile data source built from a zoom range and an assets path; native code
 * calls back into it through the SwigDirector_ methods. The wrapper keeps its own pointer beside
 * the upcast one given to TileDataSource and connects itself to the native object right after
 * construction. It routes loadTile and buildAssetPath down one of two native paths, chosen by
 * runtime class.
 */
package com.renvinor.datasources;

import com.renvinor.core.MapTile;
import com.renvinor.core.TileData;

public class AssetTileDataSource extends TileDataSource {
  private long swigCPtr;
  
  public AssetTileDataSource(long cPtr, boolean cMemoryOwn) {
    // The base class receives the pointer converted by the upcast call, while swigCPtr keeps the
    // original for this class's own native calls.
    super(AssetTileDataSourceModuleJNI.AssetTileDataSource_SWIGSmartPtrUpcast(cPtr), cMemoryOwn);
    swigCPtr = cPtr;
  }
  
  public static long getCPtr(AssetTileDataSource obj) {
    return (obj == null) ? 0 : obj.swigCPtr;
  }
  
  protected void finalize() {
    delete();
  }
  
  public synchronized void delete() {
    if (swigCPtr != 0) {
      if (swigCMemOwn) {
        swigCMemOwn = false;
        AssetTileDataSourceModuleJNI.delete_AssetTileDataSource(swigCPtr);
      }
      swigCPtr = 0;
    }
    super.delete();
  }
  
  protected void swigDirectorDisconnect() {
    // Clearing ownership first makes delete zero the pointers without calling
    // delete_AssetTileDataSource.
    swigCMemOwn = false;
    delete();
  }
  
  public void swigReleaseOwnership() {
    swigCMemOwn = false;
    AssetTileDataSourceModuleJNI.AssetTileDataSource_change_ownership(this, swigCPtr, false);
  }
  
  public void swigTakeOwnership() {
    swigCMemOwn = true;
    AssetTileDataSourceModuleJNI.AssetTileDataSource_change_ownership(this, swigCPtr, true);
  }
  
  public AssetTileDataSource(int minZoom, int maxZoom, String assetsPath) {
    this(AssetTileDataSourceModuleJNI.new_AssetTileDataSource(minZoom, maxZoom, assetsPath), true);
    // This must follow this(...) because it needs swigCPtr set. It hands this object, its pointer
    // and its ownership flag to the native side.
    AssetTileDataSourceModuleJNI.AssetTileDataSource_director_connect(this, swigCPtr, swigCMemOwn, true);
  }
  
  public TileData loadTile(MapTile tile) {
    // Only an exact AssetTileDataSource uses the plain entry point; a subclass, including one
    // calling super.loadTile from its override, goes through the SwigExplicit variant. A zero
    // result becomes null, and anything else becomes an owning TileData.
    long cPtr = (getClass() == AssetTileDataSource.class) ? AssetTileDataSourceModuleJNI.AssetTileDataSource_loadTile(swigCPtr, this, MapTile.getCPtr(tile), tile) : AssetTileDataSourceModuleJNI.AssetTileDataSource_loadTileSwigExplicitAssetTileDataSource(swigCPtr, this, MapTile.getCPtr(tile), tile);
    return (cPtr == 0) ? null : new TileData(cPtr, true);
  }
  
  protected String buildAssetPath(MapTile tile) {
    return (getClass() == AssetTileDataSource.class) ? AssetTileDataSourceModuleJNI.AssetTileDataSource_buildAssetPath(swigCPtr, this, MapTile.getCPtr(tile), tile) : AssetTileDataSourceModuleJNI.AssetTileDataSource_buildAssetPathSwigExplicitAssetTileDataSource(swigCPtr, this, MapTile.getCPtr(tile), tile);
  }
  
}
