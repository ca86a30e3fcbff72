/*
 * Native entry points for the vector layer wrapper: construction, deletion, data-source lookup and
 * the upcast to a Layer pointer.
 */
package com.renvinor.layers;

import com.renvinor.datasources.VectorDataSource;

public class VectorLayerModuleJNI {
  public final static native long new_VectorLayer(long jarg1, VectorDataSource jarg1_);
  public final static native void delete_VectorLayer(long jarg1);
  public final static native long VectorLayer_getDataSource(long jarg1, VectorLayer jarg1_);
  public final static native long VectorLayer_SWIGSmartPtrUpcast(long jarg1);
}
