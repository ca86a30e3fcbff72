/*
 * Constructor, destructor and upcast for the file-based source; the upcast yields the pointer the
 * base wrapper stores.
 */
package com.renvinor.datasources;

import com.renvinor.projections.Projection;

public class SqliteNMLModelLODTreeDataSourceModuleJNI {
  public final static native long new_SqliteNMLModelLODTreeDataSource(long jarg1, Projection jarg1_, String jarg2);
  public final static native void delete_SqliteNMLModelLODTreeDataSource(long jarg1);
  public final static native long SqliteNMLModelLODTreeDataSource_SWIGSmartPtrUpcast(long jarg1);
}
