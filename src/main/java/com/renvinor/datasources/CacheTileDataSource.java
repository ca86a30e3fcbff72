/*
 * Wraps a native tile data source layered over another TileDataSource, with a clearable cache and
 * an adjustable capacity. The only constructors wrap an existing pointer or are protected. The
 * protected one connects the object for native callbacks once swigCPtr is set.
 */
package com.renvinor.datasources;

public class CacheTileDataSource extends TileDataSource {
  private long swigCPtr;
  
  public CacheTileDataSource(long cPtr, boolean cMemoryOwn) {
    super(CacheTileDataSourceModuleJNI.CacheTileDataSource_SWIGSmartPtrUpcast(cPtr), cMemoryOwn);
    swigCPtr = cPtr;
  }
  
  public static long getCPtr(CacheTileDataSource obj) {
    return (obj == null) ? 0 : obj.swigCPtr;
  }
  
  protected void finalize() {
    delete();
  }
  
  public synchronized void delete() {
    if (swigCPtr != 0) {
      if (swigCMemOwn) {
        swigCMemOwn = false;
        CacheTileDataSourceModuleJNI.delete_CacheTileDataSource(swigCPtr);
      }
      swigCPtr = 0;
    }
    // Runs on every call, even when swigCPtr is already zero, so the base wrapper's delete is
    // always reached.
    super.delete();
  }
  
  protected void swigDirectorDisconnect() {
    swigCMemOwn = false;
    delete();
  }
  
  public void swigReleaseOwnership() {
    swigCMemOwn = false;
    CacheTileDataSourceModuleJNI.CacheTileDataSource_change_ownership(this, swigCPtr, false);
  }
  
  public void swigTakeOwnership() {
    swigCMemOwn = true;
    CacheTileDataSourceModuleJNI.CacheTileDataSource_change_ownership(this, swigCPtr, true);
  }
  
  public void notifyTilesChanged(boolean removeTiles) {
    // The same split as the other overridable calls: the exact class uses the plain native entry
    // point, while a subclass uses the SwigExplicit one.
    if (getClass() == CacheTileDataSource.class) CacheTileDataSourceModuleJNI.CacheTileDataSource_notifyTilesChanged(swigCPtr, this, removeTiles); else CacheTileDataSourceModuleJNI.CacheTileDataSource_notifyTilesChangedSwigExplicitCacheTileDataSource(swigCPtr, this, removeTiles);
  }
  
  public void clear() {
    // clear, getCapacity and setCapacity always use the plain native entry point, whatever the
    // runtime class is.
    CacheTileDataSourceModuleJNI.CacheTileDataSource_clear(swigCPtr, this);
  }
  
  public long getCapacity() {
    return CacheTileDataSourceModuleJNI.CacheTileDataSource_getCapacity(swigCPtr, this);
  }
  
  public void setCapacity(long capacity) {
    CacheTileDataSourceModuleJNI.CacheTileDataSource_setCapacity(swigCPtr, this, capacity);
  }
  
  protected CacheTileDataSource(TileDataSource dataSource) {
    this(CacheTileDataSourceModuleJNI.new_CacheTileDataSource(TileDataSource.getCPtr(dataSource), dataSource), true);
    CacheTileDataSourceModuleJNI.CacheTileDataSource_director_connect(this, swigCPtr, swigCMemOwn, true);
  }
  
}
