/*
 * Native calls behind Polygon, with the same shape sources as Polygon3D but no height. Each call
 * after the constructors takes the native pointer and then the Java object.
 */
package com.renvinor.vectorelements;

import com.renvinor.geometry.PolygonGeometry;
import com.renvinor.styles.PolygonStyle;
import com.renvinor.wrappedcommons.MapPosVector;
import com.renvinor.wrappedcommons.MapPosVectorVector;

public class PolygonModuleJNI {
  /**
   * Builds from a PolygonGeometry, from a position list, or from a position list plus a list of
   * position lists; each returns the new native pointer.
   */
  public final static native long new_Polygon__SWIG_0(long jarg1, PolygonGeometry jarg1_, long jarg2, PolygonStyle jarg2_);
  public final static native long new_Polygon__SWIG_1(long jarg1, MapPosVector jarg1_, long jarg2, PolygonStyle jarg2_);
  public final static native long new_Polygon__SWIG_2(long jarg1, MapPosVector jarg1_, long jarg2, MapPosVectorVector jarg2_, long jarg3, PolygonStyle jarg3_);
  public final static native long Polygon_getGeometry(long jarg1, Polygon jarg1_);
  public final static native void Polygon_setGeometry(long jarg1, Polygon jarg1_, long jarg2, PolygonGeometry jarg2_);
  public final static native void Polygon_setPoses__SWIG_0(long jarg1, Polygon jarg1_, long jarg2, MapPosVector jarg2_);
  public final static native void Polygon_setPoses__SWIG_1(long jarg1, Polygon jarg1_, long jarg2, MapPosVector jarg2_, long jarg3, MapPosVectorVector jarg3_);
  public final static native long Polygon_getStyle(long jarg1, Polygon jarg1_);
  public final static native void Polygon_setStyle(long jarg1, Polygon jarg1_, long jarg2, PolygonStyle jarg2_);
  /**
   * Gives the base element pointer for the superclass constructor.
   */
  public final static native long Polygon_SWIGSmartPtrUpcast(long jarg1);
  public final static native void delete_Polygon(long jarg1);
}
