/*
 * Java handle on a native view state that exposes the camera, viewport, field-of-view, screen
 * density, projection mode, matrices and frustum. Every getter forwards swigCPtr and this to
 * ViewStateModuleJNI and wraps the result. Object results are wrapped with ownership false, so
 * those wrappers never free what they point at. The exceptions are GetLocalMat and worldToScreen,
 * whose results are owned and freed by their wrappers. The handle is usable until delete zeroes
 * the pointer.
 */
package com.renvinor.graphics;

import com.renvinor.components.Options;
import com.renvinor.components.ProjectionMode;
import com.renvinor.core.MapPos;
import com.renvinor.core.MapVec;
import com.renvinor.core.ScreenPos;
import com.renvinor.projections.Projection;
import com.renvinor.wrappedcommons.Matrix4D;
import com.renvinor.wrappedcommons.Matrix4F;

public class ViewState {
  /**
   * Native address of the wrapped view state; zero once delete has run.
   */
  private long swigCPtr;
  /**
   * True only while this wrapper is responsible for freeing the native object.
   */
  protected boolean swigCMemOwn;

  public ViewState(long cPtr, boolean cMemoryOwn) {
    swigCMemOwn = cMemoryOwn;
    swigCPtr = cPtr;
  }

  public static long getCPtr(ViewState obj) {
    // Maps a null wrapper to address 0, so native calls can be handed an absent argument.
    return (obj == null) ? 0 : obj.swigCPtr;
  }

  @SuppressWarnings("deprecation")
  protected void finalize() {
    // Frees an owned native object at garbage collection if delete was never called explicitly;
    // repeated calls do nothing.
    delete();
  }

  /**
   * Ownership is cleared before the native delete, so a second call or a later finalizer never
   * frees the same object twice. A non-owning wrapper only drops its pointer.
   */
  public synchronized void delete() {
    if (swigCPtr != 0) {
      if (swigCMemOwn) {
        swigCMemOwn = false;
        ViewStateModuleJNI.delete_ViewState(swigCPtr);
      }
      swigCPtr = 0;
    }
  }

  public MapPos getCameraPos() {
    // Ownership false: the returned MapPos never frees this native value.
    return new MapPos(ViewStateModuleJNI.ViewState_getCameraPos(swigCPtr, this), false);
  }

  public MapPos getFocusPos() {
    return new MapPos(ViewStateModuleJNI.ViewState_getFocusPos(swigCPtr, this), false);
  }

  public MapVec getUpVec() {
    return new MapVec(ViewStateModuleJNI.ViewState_getUpVec(swigCPtr, this), false);
  }

  public boolean isCameraChanged() {
    return ViewStateModuleJNI.ViewState_isCameraChanged(swigCPtr, this);
  }

  public float getRotation() {
    return ViewStateModuleJNI.ViewState_getRotation(swigCPtr, this);
  }

  public float getTilt() {
    return ViewStateModuleJNI.ViewState_getTilt(swigCPtr, this);
  }

  public float getZoom() {
    return ViewStateModuleJNI.ViewState_getZoom(swigCPtr, this);
  }

  public float get2PowZoom() {
    return ViewStateModuleJNI.ViewState_get2PowZoom(swigCPtr, this);
  }

  public float getZoom0Distance() {
    return ViewStateModuleJNI.ViewState_getZoom0Distance(swigCPtr, this);
  }

  public int getWidth() {
    return ViewStateModuleJNI.ViewState_getWidth(swigCPtr, this);
  }

  public int getHeight() {
    return ViewStateModuleJNI.ViewState_getHeight(swigCPtr, this);
  }

  public float getHalfWidth() {
    return ViewStateModuleJNI.ViewState_getHalfWidth(swigCPtr, this);
  }

  public float getHalfHeight() {
    return ViewStateModuleJNI.ViewState_getHalfHeight(swigCPtr, this);
  }

  public float getAspectRatio() {
    return ViewStateModuleJNI.ViewState_getAspectRatio(swigCPtr, this);
  }

  public double getNear() {
    return ViewStateModuleJNI.ViewState_getNear(swigCPtr, this);
  }

  public double getFar() {
    return ViewStateModuleJNI.ViewState_getFar(swigCPtr, this);
  }

  public int getFOVY() {
    return ViewStateModuleJNI.ViewState_getFOVY(swigCPtr, this);
  }

  public float getHalfFOVY() {
    return ViewStateModuleJNI.ViewState_getHalfFOVY(swigCPtr, this);
  }

  public double getTanHalfFOVY() {
    return ViewStateModuleJNI.ViewState_getTanHalfFOVY(swigCPtr, this);
  }

  public double getCosHalfFOVY() {
    return ViewStateModuleJNI.ViewState_getCosHalfFOVY(swigCPtr, this);
  }

  public double getTanHalfFOVX() {
    return ViewStateModuleJNI.ViewState_getTanHalfFOVX(swigCPtr, this);
  }

  public double getCosHalfFOVXY() {
    return ViewStateModuleJNI.ViewState_getCosHalfFOVXY(swigCPtr, this);
  }

  public float getDPToPX() {
    return ViewStateModuleJNI.ViewState_getDPToPX(swigCPtr, this);
  }

  public float getDPI() {
    return ViewStateModuleJNI.ViewState_getDPI(swigCPtr, this);
  }

  public float getUnitToPXCoef() {
    return ViewStateModuleJNI.ViewState_getUnitToPXCoef(swigCPtr, this);
  }

  public float getUnitToDPCoef() {
    return ViewStateModuleJNI.ViewState_getUnitToDPCoef(swigCPtr, this);
  }

  public ProjectionMode getProjectionMode() {
    // The native integer code is turned back into the matching ProjectionMode constant.
    return ProjectionMode.swigToEnum(ViewStateModuleJNI.ViewState_getProjectionMode(swigCPtr, this));
  }

  /**
   * Like the other matrix getters, the returned Matrix4D is non-owning and refers to the view
   * state's native data.
   */
  public Matrix4D getProjectionMat() {
    return new Matrix4D(ViewStateModuleJNI.ViewState_getProjectionMat(swigCPtr, this), false);
  }

  public Matrix4D getModelviewMat() {
    return new Matrix4D(ViewStateModuleJNI.ViewState_getModelviewMat(swigCPtr, this), false);
  }

  public Matrix4D getModelviewProjectionMat() {
    return new Matrix4D(ViewStateModuleJNI.ViewState_getModelviewProjectionMat(swigCPtr, this), false);
  }

  public Matrix4F getRTEModelviewMat() {
    return new Matrix4F(ViewStateModuleJNI.ViewState_getRTEModelviewMat(swigCPtr, this), false);
  }

  public Matrix4F getRTEModelviewProjectionMat() {
    return new Matrix4F(ViewStateModuleJNI.ViewState_getRTEModelviewProjectionMat(swigCPtr, this), false);
  }

  public Frustum getFrustum() {
    return new Frustum(ViewStateModuleJNI.ViewState_getFrustum(swigCPtr, this), false);
  }

  /**
   * Static, so it needs no view state, only a position and a projection. The returned matrix is
   * owned and freed by its wrapper.
   */
  public static Matrix4D GetLocalMat(MapPos mapPos, Projection proj) {
    return new Matrix4D(ViewStateModuleJNI.ViewState_GetLocalMat(MapPos.getCPtr(mapPos), mapPos, Projection.getCPtr(proj), proj), true);
  }

  public int getScreenWidth() {
    return ViewStateModuleJNI.ViewState_getScreenWidth(swigCPtr, this);
  }

  public int getScreenHeight() {
    return ViewStateModuleJNI.ViewState_getScreenHeight(swigCPtr, this);
  }

  public ScreenPos worldToScreen(MapPos worldPos, Options options) {
    // The screen position is computed natively from the world position and options; the returned
    // ScreenPos owns its native value.
    return new ScreenPos(ViewStateModuleJNI.ViewState_worldToScreen(swigCPtr, this, MapPos.getCPtr(worldPos), worldPos, Options.getCPtr(options), options), true);
  }

}
