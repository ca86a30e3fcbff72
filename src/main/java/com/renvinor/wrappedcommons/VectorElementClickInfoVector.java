/*
 * Wraps a native vector of VectorElementClickInfo objects behind a long handle, forwarding each
 * call to VectorElementClickInfoVectorModuleJNI with the handle and the wrapper. Elements cross as
 * native handles: add and set pass the element's handle from VectorElementClickInfo.getCPtr
 * together with the element object, and get wraps the returned handle in a new
 * VectorElementClickInfo. delete frees the vector's own memory only when this wrapper owns it.
 */
package com.renvinor.wrappedcommons;

import com.renvinor.ui.VectorElementClickInfo;

public class VectorElementClickInfoVector {
  public VectorElementClickInfoVector(long cPtr, boolean cMemoryOwn) {
    swigCMemOwn = cMemoryOwn;
    swigCPtr = cPtr;
  }

  public static long getCPtr(VectorElementClickInfoVector obj) {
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
        VectorElementClickInfoVectorModuleJNI.delete_VectorElementClickInfoVector(swigCPtr);
      }
      swigCPtr = 0;
    }
  }

  public VectorElementClickInfoVector() {
    this(VectorElementClickInfoVectorModuleJNI.new_VectorElementClickInfoVector__SWIG_0(), true);
  }

  public VectorElementClickInfoVector(long n) {
    this(VectorElementClickInfoVectorModuleJNI.new_VectorElementClickInfoVector__SWIG_1(n), true);
  }

  public long size() {
    return VectorElementClickInfoVectorModuleJNI.VectorElementClickInfoVector_size(swigCPtr, this);
  }

  public long capacity() {
    return VectorElementClickInfoVectorModuleJNI.VectorElementClickInfoVector_capacity(swigCPtr, this);
  }

  public void reserve(long n) {
    VectorElementClickInfoVectorModuleJNI.VectorElementClickInfoVector_reserve(swigCPtr, this, n);
  }

  public boolean isEmpty() {
    return VectorElementClickInfoVectorModuleJNI.VectorElementClickInfoVector_isEmpty(swigCPtr, this);
  }

  public void clear() {
    VectorElementClickInfoVectorModuleJNI.VectorElementClickInfoVector_clear(swigCPtr, this);
  }

  public void add(VectorElementClickInfo x) {
    VectorElementClickInfoVectorModuleJNI.VectorElementClickInfoVector_add(swigCPtr, this, VectorElementClickInfo.getCPtr(x), x);
  }

  /**
   * Passes false as the second constructor argument, unlike VectorElementVector.get. The returned
   * handle is never checked for 0, so this method never returns null.
   */
  public VectorElementClickInfo get(int i) {
    return new VectorElementClickInfo(VectorElementClickInfoVectorModuleJNI.VectorElementClickInfoVector_get(swigCPtr, this, i), false);
  }

  public void set(int i, VectorElementClickInfo val) {
    VectorElementClickInfoVectorModuleJNI.VectorElementClickInfoVector_set(swigCPtr, this, i, VectorElementClickInfo.getCPtr(val), val);
  }

  protected boolean swigCMemOwn;
  private long swigCPtr;
}
