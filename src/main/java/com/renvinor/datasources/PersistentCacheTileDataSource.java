/*
 * Wraps a native persistent cache placed in front of another TileDataSource and named by
 * cacheName. Construction creates the native cache, then connects a director so native code can
 * reach Java overrides of loadTile, clear, getCapacity and setCapacity. Each of those four methods
 * uses the same exact-class test to choose between virtual and explicit native dispatch. Ownership
 * lives in the inherited swigCMemOwn flag, and delete releases this class's pointer before the
 * base classes release theirs.
 */
package com.renvinor.datasources;

import com.renvinor.core.MapTile;
import com.renvinor.core.TileData;

public class PersistentCacheTileDataSource extends CacheTileDataSource {
  private long swigCPtr;

  public PersistentCacheTileDataSource(long cPtr, boolean cMemoryOwn) {
    // The base class stores the upcast pointer; this class keeps the original for its own native
    // calls.
    super(PersistentCacheTileDataSourceModuleJNI.PersistentCacheTileDataSource_SWIGSmartPtrUpcast(cPtr), cMemoryOwn);
    swigCPtr = cPtr;
  }

  public static long getCPtr(PersistentCacheTileDataSource obj) {
    return obj == null ? 0 : obj.swigCPtr;
  }

  protected void finalize() {
    delete();
  }

  public synchronized void delete() {
    if (swigCPtr != 0) {
      if (swigCMemOwn) {
        // Clearing ownership before the native delete keeps super.delete from freeing the same
        // object again.
        swigCMemOwn = false;
        PersistentCacheTileDataSourceModuleJNI.delete_PersistentCacheTileDataSource(swigCPtr);
      }
      swigCPtr = 0;
    }
    super.delete();
  }

  protected void swigDirectorDisconnect() {
    // Ownership is dropped first so delete only zeroes pointers and leaves the native object
    // alive.
    swigCMemOwn = false;
    delete();
  }

  public void swigReleaseOwnership() {
    swigCMemOwn = false;
    PersistentCacheTileDataSourceModuleJNI.PersistentCacheTileDataSource_change_ownership(this, swigCPtr, false);
  }

  public void swigTakeOwnership() {
    swigCMemOwn = true;
    PersistentCacheTileDataSourceModuleJNI.PersistentCacheTileDataSource_change_ownership(this, swigCPtr, true);
  }

  public PersistentCacheTileDataSource(TileDataSource dataSource, String cacheName) {
    // The wrapped source is passed as native pointer and Java object; a null dataSource gives
    // pointer 0.
    this(PersistentCacheTileDataSourceModuleJNI.new_PersistentCacheTileDataSource(TileDataSource.getCPtr(dataSource), dataSource, cacheName), true);
    PersistentCacheTileDataSourceModuleJNI.PersistentCacheTileDataSource_director_connect(this, swigCPtr, swigCMemOwn, true);
  }

  public TileData loadTile(MapTile mapTile) {
    // A subclass takes the explicit path so the base native loading runs without looping back into
    // its own override; zero becomes null, otherwise TileData owns the result.
    long cPtr = (getClass() == PersistentCacheTileDataSource.class) ? PersistentCacheTileDataSourceModuleJNI.PersistentCacheTileDataSource_loadTile(swigCPtr, this, MapTile.getCPtr(mapTile), mapTile) : PersistentCacheTileDataSourceModuleJNI.PersistentCacheTileDataSource_loadTileSwigExplicitPersistentCacheTileDataSource(swigCPtr, this, MapTile.getCPtr(mapTile), mapTile);
    return (cPtr == 0) ? null : new TileData(cPtr, true);
  }

  public void clear() {
    if (getClass() == PersistentCacheTileDataSource.class) PersistentCacheTileDataSourceModuleJNI.PersistentCacheTileDataSource_clear(swigCPtr, this); else PersistentCacheTileDataSourceModuleJNI.PersistentCacheTileDataSource_clearSwigExplicitPersistentCacheTileDataSource(swigCPtr, this);
  }

  public long getCapacity() {
    // The capacity value is passed through from native code unchanged, with the same dispatch
    // choice as loadTile.
    return (getClass() == PersistentCacheTileDataSource.class) ? PersistentCacheTileDataSourceModuleJNI.PersistentCacheTileDataSource_getCapacity(swigCPtr, this) : PersistentCacheTileDataSourceModuleJNI.PersistentCacheTileDataSource_getCapacitySwigExplicitPersistentCacheTileDataSource(swigCPtr, this);
  }

  public void setCapacity(long capacity) {
    // setCapacity forwards the long unchanged; any limit on it is applied on the native side.
    if (getClass() == PersistentCacheTileDataSource.class) PersistentCacheTileDataSourceModuleJNI.PersistentCacheTileDataSource_setCapacity(swigCPtr, this, capacity); else PersistentCacheTileDataSourceModuleJNI.PersistentCacheTileDataSource_setCapacitySwigExplicitPersistentCacheTileDataSource(swigCPtr, this, capacity);
  }

}
