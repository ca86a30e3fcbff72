/*
 * Native entry points for LocalVectorDataSource. They include two constructor variants matching
 * its two Java constructors, forwarding calls that take the raw pointer plus the Java object, and
 * one callback through which native code invokes the Java loadElements. swig_module_init runs once
 * when the class is initialized.
 */
package com.renvinor.datasources;

import com.renvinor.geometry.GeometrySimplifier;
import com.renvinor.projections.Projection;
import com.renvinor.renderers.components.CullState;
import com.renvinor.vectorelements.VectorElement;
import com.renvinor.wrappedcommons.VectorElementVector;

public class LocalVectorDataSourceModuleJNI {
  public final static native long new_LocalVectorDataSource__SWIG_0(long jarg1, Projection jarg1_);
  /**
   * The extra int is LocalSpatialIndexType.swigValue(), which is 0 or 1 for the two shown
   * constants.
   */
  public final static native long new_LocalVectorDataSource__SWIG_1(long jarg1, Projection jarg1_, int jarg2);
  public final static native long LocalVectorDataSource_SWIGSmartPtrUpcast(long jarg1);
  public final static native void delete_LocalVectorDataSource(long jarg1);
  public final static native void LocalVectorDataSource_director_connect(LocalVectorDataSource obj, long cptr, boolean mem_own, boolean weak_global);
  public final static native void LocalVectorDataSource_change_ownership(LocalVectorDataSource obj, long cptr, boolean take_or_release);
  public final static native long LocalVectorDataSource_loadElements(long jarg1, LocalVectorDataSource jarg1_, long jarg2, CullState jarg2_);
  public final static native long LocalVectorDataSource_getAll(long jarg1, LocalVectorDataSource jarg1_);
  public final static native void LocalVectorDataSource_add(long jarg1, LocalVectorDataSource jarg1_, long jarg2, VectorElement jarg2_);
  public final static native void LocalVectorDataSource_addAll(long jarg1, LocalVectorDataSource jarg1_, long jarg2, VectorElementVector jarg2_);
  public final static native boolean LocalVectorDataSource_remove(long jarg1, LocalVectorDataSource jarg1_, long jarg2, VectorElement jarg2_);
  public final static native long LocalVectorDataSource_removeAll(long jarg1, LocalVectorDataSource jarg1_);
  public final static native long LocalVectorDataSource_getGeometrySimplifier(long jarg1, LocalVectorDataSource jarg1_);
  public final static native void LocalVectorDataSource_setGeometrySimplifier(long jarg1, LocalVectorDataSource jarg1_, long jarg2, GeometrySimplifier jarg2_);
  /**
   * The proxy chooses this only when the object is a subclass of LocalVectorDataSource.
   */
  public final static native long LocalVectorDataSource_loadElementsSwigExplicitLocalVectorDataSource(long jarg1, LocalVectorDataSource jarg1_, long jarg2, CullState jarg2_);

  public static long SwigDirector_LocalVectorDataSource_loadElements(LocalVectorDataSource jself, long jarg1) {
    // The CullState is wrapped without ownership, so Java never frees native state it only
    // borrows; the vector that loadElements returns is handed back as its raw pointer.
    return VectorElementVector.getCPtr(jself.loadElements(new CullState(jarg1, false)));
  }

  private final static native void swig_module_init();
  static {
    swig_module_init();
  }
}
