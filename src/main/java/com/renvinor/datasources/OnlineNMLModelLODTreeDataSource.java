/*
 * Wraps a native online model LOD tree source built from a projection and a URL base. It keeps its
 * own pointer while the base class stores the upcast one, and its constructor connects no
 * director.
 */
package com.renvinor.datasources;

import com.renvinor.projections.Projection;

public class OnlineNMLModelLODTreeDataSource extends NMLModelLODTreeDataSource {
  private long swigCPtr;

  public OnlineNMLModelLODTreeDataSource(long cPtr, boolean cMemoryOwn) {
    super(OnlineNMLModelLODTreeDataSourceModuleJNI.OnlineNMLModelLODTreeDataSource_SWIGSmartPtrUpcast(cPtr), cMemoryOwn);
    swigCPtr = cPtr;
  }

  public static long getCPtr(OnlineNMLModelLODTreeDataSource obj) {
    return obj == null ? 0 : obj.swigCPtr;
  }

  protected void finalize() {
    delete();
  }

  public synchronized void delete() {
    // Zeroing swigCPtr makes repeated delete calls skip the native delete; super.delete still
    // runs.
    if (swigCPtr != 0) {
      if (swigCMemOwn) {
        swigCMemOwn = false;
        OnlineNMLModelLODTreeDataSourceModuleJNI.delete_OnlineNMLModelLODTreeDataSource(swigCPtr);
      }
      swigCPtr = 0;
    }
    super.delete();
  }

  public OnlineNMLModelLODTreeDataSource(Projection proj, String urlBase) {
    // Both the projection's native pointer and its Java object are passed; a null projection gives
    // pointer 0.
    this(OnlineNMLModelLODTreeDataSourceModuleJNI.new_OnlineNMLModelLODTreeDataSource(Projection.getCPtr(proj), proj, urlBase), true);
  }

}
