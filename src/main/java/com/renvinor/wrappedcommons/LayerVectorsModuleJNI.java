/*
 * Declares the native entries LayerVector forwards to. Every instance entry takes the vector
 * pointer and its wrapper. Element entries also take a Layer pointer and object, or return a Layer
 * pointer that the caller checks for 0.
 */
package com.renvinor.wrappedcommons;

import com.renvinor.layers.Layer;

public class LayerVectorsModuleJNI {
  public final static native long new_LayerVector__SWIG_0();
  public final static native long new_LayerVector__SWIG_1(long jarg1);
  public final static native long LayerVector_size(long jarg1, LayerVector jarg1_);
  public final static native long LayerVector_capacity(long jarg1, LayerVector jarg1_);
  public final static native void LayerVector_reserve(long jarg1, LayerVector jarg1_, long jarg2);
  public final static native boolean LayerVector_isEmpty(long jarg1, LayerVector jarg1_);
  public final static native void LayerVector_clear(long jarg1, LayerVector jarg1_);
  public final static native void LayerVector_add(long jarg1, LayerVector jarg1_, long jarg2, Layer jarg2_);
  /**
   * The index is an int while size and capacity come back as long.
   */
  public final static native long LayerVector_get(long jarg1, LayerVector jarg1_, int jarg2);
  public final static native void LayerVector_set(long jarg1, LayerVector jarg1_, int jarg2, long jarg3, Layer jarg3_);
  public final static native void delete_LayerVector(long jarg1);
}
