/*
 * Wraps a native vector-element source held by pointer. The Projection constructor creates and
 * owns the native object, then connects it back so native calls to loadElements reach Java
 * overrides. getProjection and loadElements wrap the returned pointers in owning Java objects, and
 * notifyElementsChanged forwards straight to native code. delete frees the native object only
 * while swigCMemOwn is true.
 */
package com.renvinor.datasources;

import com.renvinor.projections.Projection;
import com.renvinor.renderers.components.CullState;
import com.renvinor.wrappedcommons.VectorElementVector;

public class VectorDataSource {
  private long swigCPtr;
  protected boolean swigCMemOwn;
  
  public VectorDataSource(long cPtr, boolean cMemoryOwn) {
    swigCMemOwn = cMemoryOwn;
    swigCPtr = cPtr;
  }
  
  public static long getCPtr(VectorDataSource obj) {
    return (obj == null) ? 0 : obj.swigCPtr;
  }
  
  protected void finalize() {
    delete();
  }
  
  /**
   * Frees at most once: the flag is cleared before the native delete and the pointer is zeroed
   * after it, so repeated calls or a later finalize do nothing.
   */
  public synchronized void delete() {
    if (swigCPtr != 0) {
      if (swigCMemOwn) {
        swigCMemOwn = false;
        VectorDataSourceModuleJNI.delete_VectorDataSource(swigCPtr);
      }
      swigCPtr = 0;
    }
  }
  
  protected void swigDirectorDisconnect() {
    swigCMemOwn = false;
    delete();
  }
  
  /**
   * Only the ownership flag changes and swigCPtr stays valid, so a later delete zeroes the pointer
   * without freeing the native object.
   */
  public void swigReleaseOwnership() {
    swigCMemOwn = false;
    VectorDataSourceModuleJNI.VectorDataSource_change_ownership(this, swigCPtr, false);
  }
  
  public void swigTakeOwnership() {
    swigCMemOwn = true;
    VectorDataSourceModuleJNI.VectorDataSource_change_ownership(this, swigCPtr, true);
  }
  
  public VectorDataSource(Projection proj) {
    this(VectorDataSourceModuleJNI.new_VectorDataSource(Projection.getCPtr(proj), proj), true);
    VectorDataSourceModuleJNI.VectorDataSource_director_connect(this, swigCPtr, swigCMemOwn, true);
  }
  
  public Projection getProjection() {
    long cPtr = VectorDataSourceModuleJNI.VectorDataSource_getProjection(swigCPtr, this);
    // A zero pointer maps to null; otherwise the Projection owns the returned native object.
    return (cPtr == 0) ? null : new Projection(cPtr, true);
  }
  
  public VectorElementVector loadElements(CullState cullState) {
    // Unlike getProjection, there is no zero check here; the result is always wrapped as an owning
    // VectorElementVector.
    return new VectorElementVector(VectorDataSourceModuleJNI.VectorDataSource_loadElements(swigCPtr, this, CullState.getCPtr(cullState), cullState), true);
  }
  
  public void notifyElementsChanged() {
    VectorDataSourceModuleJNI.VectorDataSource_notifyElementsChanged(swigCPtr, this);
  }
  
}
