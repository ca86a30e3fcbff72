/*
 * Declares the native calls behind Point: two constructors, geometry, position and style
 * accessors, the upcast to the base element pointer, and the release call. Each object argument is
 * passed as a raw pointer followed by its Java wrapper object.
 */
package com.renvinor.vectorelements;

import com.renvinor.core.MapPos;
import com.renvinor.geometry.PointGeometry;
import com.renvinor.styles.PointStyle;

public class PointModuleJNI {
  public final static native long new_Point__SWIG_0(long jarg1, PointGeometry jarg1_, long jarg2, PointStyle jarg2_);
  public final static native long new_Point__SWIG_1(long jarg1, MapPos jarg1_, long jarg2, PointStyle jarg2_);
  public final static native long Point_getGeometry(long jarg1, Point jarg1_);
  public final static native void Point_setGeometry(long jarg1, Point jarg1_, long jarg2, PointGeometry jarg2_);
  public final static native void Point_setPos(long jarg1, Point jarg1_, long jarg2, MapPos jarg2_);
  public final static native long Point_getStyle(long jarg1, Point jarg1_);
  public final static native void Point_setStyle(long jarg1, Point jarg1_, long jarg2, PointStyle jarg2_);
  public final static native long Point_SWIGSmartPtrUpcast(long jarg1);
  public final static native void delete_Point(long jarg1);
}
