/*
 * Wraps a native model LOD tree source read from a file, given a projection. It keeps its own
 * pointer while the base stores the upcast one, and its constructor connects no director.
 */
package com.renvinor.datasources;

import com.renvinor.projections.Projection;

public class SqliteNMLModelLODTreeDataSource extends NMLModelLODTreeDataSource {
  private long swigCPtr;

  public SqliteNMLModelLODTreeDataSource(long cPtr, boolean cMemoryOwn) {
    super(SqliteNMLModelLODTreeDataSourceModuleJNI.SqliteNMLModelLODTreeDataSource_SWIGSmartPtrUpcast(cPtr), cMemoryOwn);
    swigCPtr = cPtr;
  }

  public static long getCPtr(SqliteNMLModelLODTreeDataSource obj) {
    return obj == null ? 0 : obj.swigCPtr;
  }

  protected void finalize() {
    delete();
  }

  public synchronized void delete() {
    if (swigCPtr != 0) {
      if (swigCMemOwn) {
        // Ownership is cleared before the native delete so super.delete does not free it again.
        swigCMemOwn = false;
        SqliteNMLModelLODTreeDataSourceModuleJNI.delete_SqliteNMLModelLODTreeDataSource(swigCPtr);
      }
      swigCPtr = 0;
    }
    super.delete();
  }

  public SqliteNMLModelLODTreeDataSource(Projection proj, String fileName) {
    // A null projection gives pointer 0; the returned object is owned by this wrapper.
    this(SqliteNMLModelLODTreeDataSourceModuleJNI.new_SqliteNMLModelLODTreeDataSource(Projection.getCPtr(proj), proj, fileName), true);
  }

}
