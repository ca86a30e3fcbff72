/*
 * Wraps a native vector of VectorElement objects behind a long handle, with the same ownership and
 * delete rules as the other wrappers in this package. Elements go in as a handle plus the
 * VectorElement object, and get returns each one as a fresh VectorElement wrapper.
 */
package com.renvinor.wrappedcommons;

import com.renvinor.vectorelements.VectorElement;

public class VectorElementVector {
  public VectorElementVector(long cPtr, boolean cMemoryOwn) {
    swigCMemOwn = cMemoryOwn;
    swigCPtr = cPtr;
  }

  public static long getCPtr(VectorElementVector obj) {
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
        VectorElementVectorModuleJNI.delete_VectorElementVector(swigCPtr);
      }
      swigCPtr = 0;
    }
  }

  public VectorElementVector() {
    this(VectorElementVectorModuleJNI.new_VectorElementVector__SWIG_0(), true);
  }

  public VectorElementVector(long n) {
    this(VectorElementVectorModuleJNI.new_VectorElementVector__SWIG_1(n), true);
  }

  public long size() {
    return VectorElementVectorModuleJNI.VectorElementVector_size(swigCPtr, this);
  }

  public long capacity() {
    return VectorElementVectorModuleJNI.VectorElementVector_capacity(swigCPtr, this);
  }

  public void reserve(long n) {
    VectorElementVectorModuleJNI.VectorElementVector_reserve(swigCPtr, this, n);
  }

  public boolean isEmpty() {
    return VectorElementVectorModuleJNI.VectorElementVector_isEmpty(swigCPtr, this);
  }

  public void clear() {
    VectorElementVectorModuleJNI.VectorElementVector_clear(swigCPtr, this);
  }

  public void add(VectorElement x) {
    VectorElementVectorModuleJNI.VectorElementVector_add(swigCPtr, this, VectorElement.getCPtr(x), x);
  }

  /**
   * A returned handle of 0 becomes null. Any other handle gets a new VectorElement built with true
   * as its second argument, unlike the false used by VectorElementClickInfoVector.get. Each call
   * makes a distinct wrapper, so two gets of the same index return objects that are not ==.
   */
  public VectorElement get(int i) {
    long cPtr = VectorElementVectorModuleJNI.VectorElementVector_get(swigCPtr, this, i);
    return (cPtr == 0) ? null : new VectorElement(cPtr, true);
  }

  public void set(int i, VectorElement val) {
    VectorElementVectorModuleJNI.VectorElementVector_set(swigCPtr, this, i, VectorElement.getCPtr(val), val);
  }

  protected boolean swigCMemOwn;
  private long swigCPtr;
}
