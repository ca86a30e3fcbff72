/*
 * Native entry points behind Layers, each taking the collection's address and wrapper plus, for
 * add and remove, a layer's address and wrapper.
 */
package com.renvinor.layers;

public class LayersModuleJNI {
  public final static native void delete_Layers(long jarg1);
  public final static native void Layers_add(long jarg1, Layers jarg1_, long jarg2, Layer jarg2_);
  public final static native boolean Layers_remove(long jarg1, Layers jarg1_, long jarg2, Layer jarg2_);
  public final static native long Layers_getLayers(long jarg1, Layers jarg1_);
}
