/*
 * Callback object for tile loading whose two notification methods can be overridden in Java and
 * invoked from native code. The no-argument constructor creates the native peer and registers this
 * wrapper with it. The ownership flag decides whether delete frees that peer.
 */
package com.renvinor.layers;

public class TileLoadListener {
  protected boolean swigCMemOwn;
  private long swigCPtr;

  public TileLoadListener(long cPtr, boolean cMemoryOwn) {
    swigCMemOwn = cMemoryOwn;
    swigCPtr = cPtr;
  }

  public static long getCPtr(TileLoadListener obj) {
    return (obj == null) ? 0 : obj.swigCPtr;
  }

  @SuppressWarnings("deprecation")
  protected void finalize() {
    delete();
  }

  public synchronized void delete() {
    if (swigCPtr != 0) {
      if (swigCMemOwn) {
        swigCMemOwn = false;
        TileLoadListenerModuleJNI.delete_TileLoadListener(swigCPtr);
      }
      swigCPtr = 0;
    }
  }

  /**
   * Ownership is cleared first, so delete only zeroes the pointer and leaves the native peer
   * alive.
   */
  protected void swigDirectorDisconnect() {
    swigCMemOwn = false;
    delete();
  }

  public void swigReleaseOwnership() {
    swigCMemOwn = false;
    TileLoadListenerModuleJNI.TileLoadListener_change_ownership(this, swigCPtr, false);
  }

  public void swigTakeOwnership() {
    swigCMemOwn = true;
    TileLoadListenerModuleJNI.TileLoadListener_change_ownership(this, swigCPtr, true);
  }

  public void onVisibleTilesLoaded() {
    TileLoadListenerModuleJNI.TileLoadListener_onVisibleTilesLoaded(swigCPtr, this);
  }

  public void onPreloadingTilesLoaded() {
    TileLoadListenerModuleJNI.TileLoadListener_onPreloadingTilesLoaded(swigCPtr, this);
  }

  public TileLoadListener() {
    this(TileLoadListenerModuleJNI.new_TileLoadListener(), true);
    // Registration has to come after this(...) because it needs the pointer that call sets. The
    // final true asks the native side to hold a weak global reference to this wrapper.
    TileLoadListenerModuleJNI.TileLoadListener_director_connect(this, swigCPtr, swigCMemOwn, true);
  }

}
