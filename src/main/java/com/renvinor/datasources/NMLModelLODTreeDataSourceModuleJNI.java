package com.renvinor.datasources;

/**
 * Native calls NMLModelLODTreeDataSource uses to free its object and read its projection.
 */
public class NMLModelLODTreeDataSourceModuleJNI {
  public final static native void delete_NMLModelLODTreeDataSource(long jarg1);
  public final static native long NMLModelLODTreeDataSource_getProjection(long jarg1, NMLModelLODTreeDataSource jarg1_);
}
