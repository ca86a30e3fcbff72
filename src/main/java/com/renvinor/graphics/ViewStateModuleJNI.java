/*
 * Native entry points behind ViewState. Each one receives the view state's raw address together
 * with the Java wrapper, and returns either a primitive or the address of a native value that
 * ViewState wraps. No logic lives here; the work is done on the native side, which this class only
 * declares.
 */
package com.renvinor.graphics;

import com.renvinor.components.Options;
import com.renvinor.core.MapPos;
import com.renvinor.projections.Projection;

public class ViewStateModuleJNI {
  /**
   * Takes only the address, because ViewState.delete calls it while tearing down ownership.
   */
  public final static native void delete_ViewState(long jarg1);
  /**
   * The wrapper object is passed alongside its address, which keeps it reachable for the length of
   * the call, so its finalizer cannot free the pointer midway.
   */
  public final static native long ViewState_getCameraPos(long jarg1, ViewState jarg1_);
  public final static native long ViewState_getFocusPos(long jarg1, ViewState jarg1_);
  public final static native long ViewState_getUpVec(long jarg1, ViewState jarg1_);
  public final static native boolean ViewState_isCameraChanged(long jarg1, ViewState jarg1_);
  public final static native float ViewState_getRotation(long jarg1, ViewState jarg1_);
  public final static native float ViewState_getTilt(long jarg1, ViewState jarg1_);
  public final static native float ViewState_getZoom(long jarg1, ViewState jarg1_);
  public final static native float ViewState_get2PowZoom(long jarg1, ViewState jarg1_);
  public final static native float ViewState_getZoom0Distance(long jarg1, ViewState jarg1_);
  public final static native int ViewState_getWidth(long jarg1, ViewState jarg1_);
  public final static native int ViewState_getHeight(long jarg1, ViewState jarg1_);
  public final static native float ViewState_getHalfWidth(long jarg1, ViewState jarg1_);
  public final static native float ViewState_getHalfHeight(long jarg1, ViewState jarg1_);
  public final static native float ViewState_getAspectRatio(long jarg1, ViewState jarg1_);
  public final static native double ViewState_getNear(long jarg1, ViewState jarg1_);
  public final static native double ViewState_getFar(long jarg1, ViewState jarg1_);
  public final static native int ViewState_getFOVY(long jarg1, ViewState jarg1_);
  public final static native float ViewState_getHalfFOVY(long jarg1, ViewState jarg1_);
  public final static native double ViewState_getTanHalfFOVY(long jarg1, ViewState jarg1_);
  public final static native double ViewState_getCosHalfFOVY(long jarg1, ViewState jarg1_);
  public final static native double ViewState_getTanHalfFOVX(long jarg1, ViewState jarg1_);
  public final static native double ViewState_getCosHalfFOVXY(long jarg1, ViewState jarg1_);
  public final static native float ViewState_getDPToPX(long jarg1, ViewState jarg1_);
  public final static native float ViewState_getDPI(long jarg1, ViewState jarg1_);
  public final static native float ViewState_getUnitToPXCoef(long jarg1, ViewState jarg1_);
  public final static native float ViewState_getUnitToDPCoef(long jarg1, ViewState jarg1_);
  /**
   * Returns an integer code that ViewState converts with ProjectionMode.swigToEnum.
   */
  public final static native int ViewState_getProjectionMode(long jarg1, ViewState jarg1_);
  /**
   * Each long result is a native matrix address that the caller wraps without ownership.
   */
  public final static native long ViewState_getProjectionMat(long jarg1, ViewState jarg1_);
  public final static native long ViewState_getModelviewMat(long jarg1, ViewState jarg1_);
  public final static native long ViewState_getModelviewProjectionMat(long jarg1, ViewState jarg1_);
  public final static native long ViewState_getRTEModelviewMat(long jarg1, ViewState jarg1_);
  public final static native long ViewState_getRTEModelviewProjectionMat(long jarg1, ViewState jarg1_);
  public final static native long ViewState_getFrustum(long jarg1, ViewState jarg1_);
  /**
   * Static counterpart with no view state: it takes an address and wrapper pair for the position
   * and for the projection.
   */
  public final static native long ViewState_GetLocalMat(long jarg1, MapPos jarg1_, long jarg2, Projection jarg2_);
  public final static native int ViewState_getScreenWidth(long jarg1, ViewState jarg1_);
  public final static native int ViewState_getScreenHeight(long jarg1, ViewState jarg1_);
  /**
   * Three address and wrapper pairs, for the view state, the world position and the options. The
   * result is a native screen position address that ViewState wraps as owned.
   */
  public final static native long ViewState_worldToScreen(long jarg1, ViewState jarg1_, long jarg2, MapPos jarg2_, long jarg3, Options jarg3_);
}
