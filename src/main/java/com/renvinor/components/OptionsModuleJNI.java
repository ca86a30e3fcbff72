/*
 * Declares the native entry points behind Options, one static method per operation, all
 * implemented outside Java. Every method except delete_Options takes the options handle and its
 * wrapper as its first two parameters. Object arguments follow as handle-then-wrapper pairs, enums
 * cross as their int swigValue, and object results return as raw long handles that Options wraps
 * and assigns ownership to. The class holds no state, so only Options decides when and in what
 * order these are called.
 */
package com.renvinor.components;

import com.renvinor.core.MapBounds;
import com.renvinor.core.MapRange;
import com.renvinor.core.MapVec;
import com.renvinor.graphics.Bitmap;
import com.renvinor.graphics.Color;
import com.renvinor.projections.Projection;

/**
 * Public, so any caller can reach the natives directly without going through Options; these
 * declarations add no Java-side checks of their own.
 */
public class OptionsModuleJNI {
  /**
   * Takes only the handle, with no wrapper argument; Options calls it solely from delete and only
   * when it owns the object.
   */
  public final static native void delete_Options(long jarg1);
  /**
   * Returns a handle rather than a Color; Options wraps it in a new Color with ownership set.
   */
  public final static native long Options_getAmbientLightColor(long jarg1, Options jarg1_);
  public final static native void Options_setAmbientLight(long jarg1, Options jarg1_, long jarg2, Color jarg2_);
  public final static native long Options_getMainLightColor(long jarg1, Options jarg1_);
  public final static native long Options_getMainLightDirection(long jarg1, Options jarg1_);
  /**
   * After the options pair come two more pairs: jarg2 and jarg2_ for the color, then jarg3 and
   * jarg3_ for the direction, matching the parameter order of Options.setMainLight.
   */
  public final static native void Options_setMainLight(long jarg1, Options jarg1_, long jarg2, Color jarg2_, long jarg3, MapVec jarg3_);
  /**
   * The enum crosses as an int; 0 and 1 are the declaration positions of ProjectionMode's two
   * constants.
   */
  public final static native int Options_getProjectionMode(long jarg1, Options jarg1_);
  public final static native void Options_setProjectionMode(long jarg1, Options jarg1_, int jarg2);
  public final static native boolean Options_isClickTypeDetection(long jarg1, Options jarg1_);
  public final static native void Options_setClickTypeDetecton(long jarg1, Options jarg1_, boolean jarg2);
  public final static native int Options_getTileDrawSize(long jarg1, Options jarg1_);
  public final static native void Options_setTileDrawSize(long jarg1, Options jarg1_, int jarg2);
  public final static native float Options_getDPI(long jarg1, Options jarg1_);
  public final static native void Options_setDPI(long jarg1, Options jarg1_, float jarg2);
  public final static native float Options_getDrawDistance(long jarg1, Options jarg1_);
  public final static native void Options_setDrawDistance(long jarg1, Options jarg1_, float jarg2);
  public final static native int Options_getFieldOfViewY(long jarg1, Options jarg1_);
  public final static native void Options_setFieldOfViewY(long jarg1, Options jarg1_, int jarg2);
  /**
   * Panning modes cross as ints 0 to 2, again following PanningMode's declaration order.
   */
  public final static native int Options_getPanningMode(long jarg1, Options jarg1_);
  public final static native void Options_setPanningMode(long jarg1, Options jarg1_, int jarg2);
  public final static native boolean Options_isSeamlessPanning(long jarg1, Options jarg1_);
  public final static native void Options_setSeamlessPanning(long jarg1, Options jarg1_, boolean jarg2);
  public final static native int Options_getEnvelopeThreadPoolSize(long jarg1, Options jarg1_);
  public final static native void Options_setEnvelopeThreadPoolSize(long jarg1, Options jarg1_, int jarg2);
  public final static native int Options_getTileThreadPoolSize(long jarg1, Options jarg1_);
  public final static native void Options_setTileThreadPoolSize(long jarg1, Options jarg1_, int jarg2);
  /**
   * A zero return means no background bitmap; Options turns it into null. The sky and watermark
   * bitmap getters and the projection getter follow the same rule.
   */
  public final static native long Options_getBackgroundBitmap(long jarg1, Options jarg1_);
  public final static native void Options_setBackgroundBitmap(long jarg1, Options jarg1_, long jarg2, Bitmap jarg2_);
  public final static native long Options_getSkyBitmap(long jarg1, Options jarg1_);
  public final static native void Options_setSkyBitmap(long jarg1, Options jarg1_, long jarg2, Bitmap jarg2_);
  public final static native float Options_getWatermarkAlignmentX(long jarg1, Options jarg1_);
  public final static native float Options_getWatermarkAlignmentY(long jarg1, Options jarg1_);
  /**
   * Both alignment axes go in one call, jarg2 for X and jarg3 for Y.
   */
  public final static native void Options_setWatermarkAlignment(long jarg1, Options jarg1_, float jarg2, float jarg3);
  public final static native float Options_getWatermarkScale(long jarg1, Options jarg1_);
  public final static native void Options_setWatermarkScale(long jarg1, Options jarg1_, float jarg2);
  public final static native long Options_getWatermarkBitmap(long jarg1, Options jarg1_);
  public final static native void Options_setWatermarkBitmap(long jarg1, Options jarg1_, long jarg2, Bitmap jarg2_);
  public final static native float Options_getWatermarkPaddingX(long jarg1, Options jarg1_);
  public final static native float Options_getWatermarkPaddingY(long jarg1, Options jarg1_);
  /**
   * Padding uses the same X-then-Y order as the alignment setter.
   */
  public final static native void Options_setWatermarkPadding(long jarg1, Options jarg1_, float jarg2, float jarg3);
  public final static native boolean Options_isUserInput(long jarg1, Options jarg1_);
  public final static native void Options_setUserInput(long jarg1, Options jarg1_, boolean jarg2);
  public final static native boolean Options_isKineticPan(long jarg1, Options jarg1_);
  public final static native void Options_setKineticPan(long jarg1, Options jarg1_, boolean jarg2);
  public final static native boolean Options_isKineticRotation(long jarg1, Options jarg1_);
  public final static native void Options_setKineticRotation(long jarg1, Options jarg1_, boolean jarg2);
  public final static native boolean Options_isKineticZoom(long jarg1, Options jarg1_);
  public final static native void Options_setKineticZoom(long jarg1, Options jarg1_, boolean jarg2);
  public final static native boolean Options_isRotatable(long jarg1, Options jarg1_);
  public final static native void Options_setRotatable(long jarg1, Options jarg1_, boolean jarg2);
  /**
   * The handles returned for tilt and zoom ranges are the ones Options wraps without ownership.
   */
  public final static native long Options_getTiltRange(long jarg1, Options jarg1_);
  public final static native void Options_setTiltRange(long jarg1, Options jarg1_, long jarg2, MapRange jarg2_);
  public final static native long Options_getZoomRange(long jarg1, Options jarg1_);
  public final static native void Options_setZoomRange(long jarg1, Options jarg1_, long jarg2, MapRange jarg2_);
  public final static native long Options_getPanBounds(long jarg1, Options jarg1_);
  public final static native void Options_setPanBounds(long jarg1, Options jarg1_, long jarg2, MapBounds jarg2_);
  public final static native long Options_getBaseProjection(long jarg1, Options jarg1_);
  public final static native void Options_setBaseProjection(long jarg1, Options jarg1_, long jarg2, Projection jarg2_);
}
