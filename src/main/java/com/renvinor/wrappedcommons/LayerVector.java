/*
 * Wraps a native vector of Layer objects, sending every size, capacity and element operation to
 * LayerVectorsModuleJNI with this object's pointer. Sizes are long while indices are int. Elements
 * cross the boundary as pointers: add and set pass a layer's pointer together with the layer, and
 * get builds a new Layer wrapper from a returned pointer.
 */
package com.renvinor.wrappedcommons;

import com.renvinor.layers.Layer;

public class LayerVector {
  private long swigCPtr;
  /**
   * Decides whether delete() calls delete_LayerVector; it is cleared before the call, so the
   * vector is freed at most once.
   */
  protected boolean swigCMemOwn;
  
  public LayerVector(long cPtr, boolean cMemoryOwn) {
    swigCMemOwn = cMemoryOwn;
    swigCPtr = cPtr;
  }
  
  public static long getCPtr(LayerVector obj) {
    return (obj == null) ? 0 : obj.swigCPtr;
  }

  protected void finalize() {
    delete();
  }

  public synchronized void delete() {
    if (swigCPtr != 0) {
      if (swigCMemOwn) {
        swigCMemOwn = false;
        LayerVectorsModuleJNI.delete_LayerVector(swigCPtr);
      }
      swigCPtr = 0;
    }
  }

  public LayerVector() {
    this(LayerVectorsModuleJNI.new_LayerVector__SWIG_0(), true);
  }

  /**
   * Creates the vector from a count n through a separate native constructor entry.
   */
  public LayerVector(long n) {
    this(LayerVectorsModuleJNI.new_LayerVector__SWIG_1(n), true);
  }

  public long size() {
    return LayerVectorsModuleJNI.LayerVector_size(swigCPtr, this);
  }

  public long capacity() {
    return LayerVectorsModuleJNI.LayerVector_capacity(swigCPtr, this);
  }

  public void reserve(long n) {
    LayerVectorsModuleJNI.LayerVector_reserve(swigCPtr, this, n);
  }

  public boolean isEmpty() {
    return LayerVectorsModuleJNI.LayerVector_isEmpty(swigCPtr, this);
  }

  public void clear() {
    LayerVectorsModuleJNI.LayerVector_clear(swigCPtr, this);
  }

  public void add(Layer x) {
    LayerVectorsModuleJNI.LayerVector_add(swigCPtr, this, Layer.getCPtr(x), x);
  }

  public Layer get(int i) {
    long cPtr = LayerVectorsModuleJNI.LayerVector_get(swigCPtr, this, i);
    // A returned pointer of 0 becomes null. Any other value gets a new Layer with true as its
    // ownership flag, so every get call yields a distinct wrapper object.
    return (cPtr == 0) ? null : new Layer(cPtr, true);
  }

  public void set(int i, Layer val) {
    // The replacement is passed as both pointer and object, just as add does.
    LayerVectorsModuleJNI.LayerVector_set(swigCPtr, this, i, Layer.getCPtr(val), val);
  }

}
