package com.renvinor.datasources;

import com.renvinor.projections.Projection;

/**
 * Constructor, destructor and upcast for the online source; the upcast yields the pointer the base
 * wrapper stores.
 */
public class OnlineNMLModelLODTreeDataSourceModuleJNI {
  public final static native long new_OnlineNMLModelLODTreeDataSource(long jarg1, Projection jarg1_, String jarg2);
  public final static native void delete_OnlineNMLModelLODTreeDataSource(long jarg1);
  public final static native long OnlineNMLModelLODTreeDataSource_SWIGSmartPtrUpcast(long jarg1);
}
