/*
 * Java proxy over a native cache tile source that wraps another TileDataSource. The public
 * constructor creates the native object and registers this object with it. After that, loadTile,
 * getCapacity, setCapacity and clear forward through CompressedCacheTileDataSourceModuleJNI.
 * swigCPtr holds the native pointer, and the inherited swigCMemOwn flag decides whether delete
 * frees it.
 */
package com.renvinor.datasources;

import com.renvinor.core.MapTile;
import com.renvinor.core.TileData;

public class CompressedCacheTileDataSource extends CacheTileDataSource {
  private long swigCPtr;

  public CompressedCacheTileDataSource(long cPtr, boolean cMemoryOwn) {
    super(CompressedCacheTileDataSourceModuleJNI.CompressedCacheTileDataSource_SWIGSmartPtrUpcast(cPtr), cMemoryOwn);
    swigCPtr = cPtr;
  }

  public static long getCPtr(CompressedCacheTileDataSource obj) {
    return (obj == null) ? 0 : obj.swigCPtr;
  }

  protected void finalize() {
    delete();
  }

  public synchronized void delete() {
    // The ownership flag is cleared before the native delete and swigCPtr is zeroed, so a second
    // call, such as from finalize after an explicit delete, frees nothing here; super.delete then
    // releases the base's pointer.
    if (swigCPtr != 0) {
      if (swigCMemOwn) {
        swigCMemOwn = false;
        CompressedCacheTileDataSourceModuleJNI.delete_CompressedCacheTileDataSource(swigCPtr);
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
    CompressedCacheTileDataSourceModuleJNI.CompressedCacheTileDataSource_change_ownership(this, swigCPtr, false);
  }

  public void swigTakeOwnership() {
    swigCMemOwn = true;
    CompressedCacheTileDataSourceModuleJNI.CompressedCacheTileDataSource_change_ownership(this, swigCPtr, true);
  }

  public CompressedCacheTileDataSource(TileDataSource dataSource) {
    this(CompressedCacheTileDataSourceModuleJNI.new_CompressedCacheTileDataSource(TileDataSource.getCPtr(dataSource), dataSource), true);
    // This must follow this(...) because swigCPtr is only set there; it lets native calls reach
    // Java overrides of this object.
    CompressedCacheTileDataSourceModuleJNI.CompressedCacheTileDataSource_director_connect(this, swigCPtr, swigCMemOwn, true);
  }

  public TileData loadTile(MapTile tile) {
    // An exact CompressedCacheTileDataSource uses the normal native call. A subclass uses the
    // explicit variant, which runs the native implementation directly instead of dispatching back
    // to the override.
    long cPtr = (getClass() == CompressedCacheTileDataSource.class) ? CompressedCacheTileDataSourceModuleJNI.CompressedCacheTileDataSource_loadTile(swigCPtr, this, MapTile.getCPtr(tile), tile) : CompressedCacheTileDataSourceModuleJNI.CompressedCacheTileDataSource_loadTileSwigExplicitCompressedCacheTileDataSource(swigCPtr, this, MapTile.getCPtr(tile), tile);
    // A zero pointer becomes null; otherwise the returned TileData owns the native data.
    return (cPtr == 0) ? null : new TileData(cPtr, true);
  }

  public long getCapacity() {
    return (getClass() == CompressedCacheTileDataSource.class) ? CompressedCacheTileDataSourceModuleJNI.CompressedCacheTileDataSource_getCapacity(swigCPtr, this) : CompressedCacheTileDataSourceModuleJNI.CompressedCacheTileDataSource_getCapacitySwigExplicitCompressedCacheTileDataSource(swigCPtr, this);
  }

  public void setCapacity(long capacity) {
    if (getClass() == CompressedCacheTileDataSource.class) CompressedCacheTileDataSourceModuleJNI.CompressedCacheTileDataSource_setCapacity(swigCPtr, this, capacity); else CompressedCacheTileDataSourceModuleJNI.CompressedCacheTileDataSource_setCapacitySwigExplicitCompressedCacheTileDataSource(swigCPtr, this, capacity);
  }

  public void clear() {
    if (getClass() == CompressedCacheTileDataSource.class) CompressedCacheTileDataSourceModuleJNI.CompressedCacheTileDataSource_clear(swigCPtr, this); else CompressedCacheTileDataSourceModuleJNI.CompressedCacheTileDataSource_clearSwigExplicitCompressedCacheTileDataSource(swigCPtr, this);
  }

}
