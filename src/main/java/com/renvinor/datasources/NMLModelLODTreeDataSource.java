/*
 * Base wrapper for a native model LOD tree data source: stores the pointer and an ownership flag
 * that subclasses share, and frees the native object on delete only when it owns it.
 */
package com.renvinor.datasources;

import com.renvinor.projections.Projection;

public class NMLModelLODTreeDataSource {
  private long swigCPtr;
  /**
   * Protected so subclass delete methods can clear it before calling super.delete.
   */
  protected boolean swigCMemOwn;

  public NMLModelLODTreeDataSource(long cPtr, boolean cMemoryOwn) {
    swigCMemOwn = cMemoryOwn;
    swigCPtr = cPtr;
  }

  public static long getCPtr(NMLModelLODTreeDataSource obj) {
    return obj == null ? 0 : obj.swigCPtr;
  }

  protected void finalize() {
    delete();
  }

  public synchronized void delete() {
    if (swigCPtr != 0) {
      if (swigCMemOwn) {
        swigCMemOwn = false;
        NMLModelLODTreeDataSourceModuleJNI.delete_NMLModelLODTreeDataSource(swigCPtr);
      }
      swigCPtr = 0;
    }
  }

  public Projection getProjection() {
    long cPtr = NMLModelLODTreeDataSourceModuleJNI.NMLModelLODTreeDataSource_getProjection(swigCPtr, this);
    // Zero yields null; otherwise the Projection owns the pointer.
    return (cPtr == 0) ? null : new Projection(cPtr, true);
  }

}
