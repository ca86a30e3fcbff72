/*
 * Native entry points behind NMLModelLODTreeLayer, covering upcasting, creation, deletion and the
 * two tuning setters.
 */
package com.renvinor.layers;

import com.renvinor.datasources.NMLModelLODTreeDataSource;

public class NMLModelLODTreeLayerModuleJNI {
  /**
   * Converts a derived layer address into the matching Layer address.
   */
  public final static native long NMLModelLODTreeLayer_SWIGSmartPtrUpcast(long jarg1);
  public final static native void delete_NMLModelLODTreeLayer(long jarg1);
  public final static native long new_NMLModelLODTreeLayer(long jarg1, NMLModelLODTreeDataSource jarg1_);
  public final static native void NMLModelLODTreeLayer_setMaxMemorySize(long jarg1, NMLModelLODTreeLayer jarg1_, long jarg2);
  public final static native void NMLModelLODTreeLayer_setLODResolutionFactor(long jarg1, NMLModelLODTreeLayer jarg1_, float jarg2);
}
