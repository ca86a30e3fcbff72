/*
 * Wraps a native map-options object behind a long handle and exposes each setting as a
 * getter/setter pair. Each pair forwards directly to the matching static native method in
 * OptionsModuleJNI, passing the handle together with this wrapper. Object-valued settings cross as
 * a handle plus its wrapper and come back as new wrappers around the returned handles. Enum
 * settings cross as ints through swigValue and swigToEnum. swigCMemOwn records whether this
 * wrapper must free the native object: only an owning wrapper frees it, at most once, through
 * delete or finalization, and after that the handle is zero.
 */
package com.renvinor.components;

import com.renvinor.core.MapBounds;
import com.renvinor.core.MapRange;
import com.renvinor.core.MapVec;
import com.renvinor.graphics.Bitmap;
import com.renvinor.graphics.Color;
import com.renvinor.projections.Projection;

/**
 * The map view options. Used to bundle map behavior parameters together.
 */
public class Options {
  /**
   * Raw address of the native options object, passed to every native call; zero means no object,
   * either because none was wrapped or because delete has already run.
   */
  private long swigCPtr;
  /**
   * True when this wrapper is responsible for freeing the native object; delete clears it before
   * freeing so the native delete runs at most once per wrapper.
   */
  protected boolean swigCMemOwn;

  /**
   * Wraps an existing native object without allocating anything; cMemoryOwn decides whether delete
   * and finalization will free it, so two owning wrappers around one handle would both try to free
   * it.
   */
  public Options(long cPtr, boolean cMemoryOwn) {
    swigCMemOwn = cMemoryOwn;
    swigCPtr = cPtr;
  }

  /**
   * Static so it can accept null: a null wrapper maps to handle 0 instead of throwing, which lets
   * callers pass optional objects to the native methods.
   */
  public static long getCPtr(Options obj) {
    return (obj == null) ? 0 : obj.swigCPtr;
  }

  /**
   * Releases owned native memory when the garbage collector reclaims a wrapper that delete was
   * never called on; an earlier explicit delete has already zeroed the handle, so this call then
   * does nothing.
   */
  @Override
  protected void finalize() {
    delete();
  }

  /**
   * Synchronized so an explicit call and the finalizer cannot both see a nonzero handle and free
   * it twice. Once the handle is zero, any later call does nothing; a non-owning wrapper only
   * drops its handle and never frees.
   */
  public synchronized void delete() {
    if (swigCPtr != 0) {
      if (swigCMemOwn) {
        // Cleared before the native delete so that ownership is already given up by the time the
        // object is freed.
        swigCMemOwn = false;
        OptionsModuleJNI.delete_Options(swigCPtr);
      }
      // Zeroed even when the wrapper does not own the object, so every accessor called after
      // delete passes handle 0 to native code.
      swigCPtr = 0;
    }
  }

  /**
   * Get ambient light color that covers whole screen.
   * @return Color of the ambient light.
   */
  public Color getAmbientLightColor() {
    // The true flag gives the new Color wrapper ownership of the returned native color; each call
    // builds a fresh wrapper around whatever handle native code returns.
    return new Color(OptionsModuleJNI.Options_getAmbientLightColor(swigCPtr, this), true);
  }

  /**
   * Set ambient light color that covers whole screen.
   * @param color Color of the ambient light.
   */
  public void setAmbientLight(Color color) {
    // Passes the color as a handle and as the wrapper object; this keeps the wrapper reachable
    // while native code reads the handle, and every object-valued setter below uses the same
    // pairing.
    OptionsModuleJNI.Options_setAmbientLight(swigCPtr, this, Color.getCPtr(color), color);
  }

  /**
   * Get main light (directional light source) color.
   * @return Color of the main light.
   */
  public Color getMainLightColor() {
    return new Color(OptionsModuleJNI.Options_getMainLightColor(swigCPtr, this), true);
  }

  /**
   * Get main light (directional light source) direction.
   * @return Direction of the main light.
   */
  public MapVec getMainLightDirection() {
    // Same ownership pattern as the color getters: the returned MapVec wrapper owns the native
    // vector.
    return new MapVec(OptionsModuleJNI.Options_getMainLightDirection(swigCPtr, this), true);
  }

  /**
   * Set main light (directional light source) color and direction.
   * @param color Color of the main light source.
   * @param direction Direction of the main light source.
   */
  public void setMainLight(Color color, MapVec direction) {
    // Color and direction go down in one native call, so both parts of the main light change
    // together; there is no setter for just one of them, and a caller changing only the color must
    // pass the current direction back.
    OptionsModuleJNI.Options_setMainLight(swigCPtr, this, Color.getCPtr(color), color, MapVec.getCPtr(direction), direction);
  }

  /**
   * Get the projection camera mode (orthogonal or perspective projection)
   * @return One of PROJECTION_MODE_ORTHOGONAL, PROJECTION_MODE_PERSPECTIVE.
   */
  public ProjectionMode getProjectionMode() {
    // The native int is mapped back through swigToEnum, which throws IllegalArgumentException for
    // any value outside the known constants, for example 2 when only ORTHOGONAL (0) and
    // PERSPECTIVE (1) exist.
    return ProjectionMode.swigToEnum(OptionsModuleJNI.Options_getProjectionMode(swigCPtr, this));
  }

  /**
   * Sets the projection camera model (orthogonal or perspective).
   * @param projectionMode either PROJECTION_MODE_ORTHOGONAL or PROJECTION_MODE_PERSPECTIVE.
   */
  public void setProjectionMode(ProjectionMode projectionMode) {
    // projectionMode must be non-null, because its swigValue is read in Java before the native
    // call is made.
    OptionsModuleJNI.Options_setProjectionMode(swigCPtr, this, projectionMode.swigValue());
  }

  /**
   * Returns whether click type detection is enabled.
   * @return true if click type detection is enabled
   */
  public boolean isClickTypeDetection() {
    return OptionsModuleJNI.Options_isClickTypeDetection(swigCPtr, this);
  }

  /**
   * Set whether click type detection is enabled.
   * @param enabled true if click type detection should be enabled.
   */
  public void setClickTypeDetecton(boolean enabled) {
    OptionsModuleJNI.Options_setClickTypeDetecton(swigCPtr, this, enabled);
  }

  /**
   * Get the map tile draw size. This defines how big map tiles are rendered on the screen.
   * @return The tile draw size, in pixels.
   */
  public int getTileDrawSize() {
    return OptionsModuleJNI.Options_getTileDrawSize(swigCPtr, this);
  }

  /**
   * Set the map tile draw size. This defines how big map tiles are rendered on the screen.
   * @param tileDrawSize The tile draw size, in pixels.
   */
  public void setTileDrawSize(int tileDrawSize) {
    // The size passes to native code as is; no range check happens on the Java side, and the same
    // holds for DPI, draw distance and the thread pool sizes.
    OptionsModuleJNI.Options_setTileDrawSize(swigCPtr, this, tileDrawSize);
  }

  /**
   * Get the DPI value used in map rendering.
   * @return The application DPI value, in pixels per inches.
   */
  public float getDPI() {
    return OptionsModuleJNI.Options_getDPI(swigCPtr, this);
  }

  /**
   * Set the DPI value used in map rendering.
   * @param dpi The application DPI value, in pixels per inches.
   */
  public void setDPI(float dpi) {
    OptionsModuleJNI.Options_setDPI(swigCPtr, this, dpi);
  }

  /**
   * Get the draw distance.
   * @return The draw distance, in scene units.
   */
  public float getDrawDistance() {
    return OptionsModuleJNI.Options_getDrawDistance(swigCPtr, this);
  }

  /**
   * Set the draw distance.
   * @param drawDistance The draw distance, in scene units.
   */
  public void setDrawDistance(float drawDistance) {
    OptionsModuleJNI.Options_setDrawDistance(swigCPtr, this, drawDistance);
  }

  /**
   * Get the projection FOV angle in portrait mode.
   * @return Camera frustum Y limiting angle, in degrees.
   */
  public int getFieldOfViewY() {
    // An int, so the angle can only be whole degrees; fractional values cannot be read or set
    // through this wrapper.
    return OptionsModuleJNI.Options_getFieldOfViewY(swigCPtr, this);
  }

  /**
   * Set the projection FOV angle in portrait mode.
   * @param fovY Camera frustum Y limiting angle, in degrees.
   */
  public void setFieldOfViewY(int fovY) {
    OptionsModuleJNI.Options_setFieldOfViewY(swigCPtr, this, fovY);
  }

  /**
   * Get the panning mode. Panning mode defines how two-finger panning interacts with pinch zoom.
   * @return One of PanningMode.
   */
  public PanningMode getPanningMode() {
    // Decoded the same way as the projection mode: native values 0, 1 and 2 map to FREE, STICKY
    // and STICKY_FINAL in the order PanningMode declares them.
    return PanningMode.swigToEnum(OptionsModuleJNI.Options_getPanningMode(swigCPtr, this));
  }

  /**
   * Set the panning mode. Panning mode defines how two-finger panning interacts with pinch zoom.
   * @param panningMode One of PANNING_MODE_FREE, PANNING_MODE_STICKY, PANNING_MODE_STICKY_FINAL.
   */
  public void setPanningMode(PanningMode panningMode) {
    // Must be non-null for the same reason as in setProjectionMode.
    OptionsModuleJNI.Options_setPanningMode(swigCPtr, this, panningMode.swigValue());
  }

  /**
   * Gets whether seamless panning is enabled.
   * @return whether seamless panning is on
   */
  public boolean isSeamlessPanning() {
    return OptionsModuleJNI.Options_isSeamlessPanning(swigCPtr, this);
  }

  /**
   * Set whether seamless panning is enabled.
   * @param enabled set true to allow seamless panning.
   */
  public void setSeamlessPanning(boolean enabled) {
    OptionsModuleJNI.Options_setSeamlessPanning(swigCPtr, this, enabled);
  }

  /**
   * Get the custom envelope (vector element data) thread pool size.
   * @return The custom envelope thread pool size, in threads.
   */
  public int getEnvelopeThreadPoolSize() {
    return OptionsModuleJNI.Options_getEnvelopeThreadPoolSize(swigCPtr, this);
  }

  /**
   * Set the custom envelope (vector element data) thread pool size.
   * @param poolSize The custom envelope thread pool size, in threads.
   */
  public void setEnvelopeThreadPoolSize(int poolSize) {
    OptionsModuleJNI.Options_setEnvelopeThreadPoolSize(swigCPtr, this, poolSize);
  }

  /**
   * Get the custom tile thread pool size.
   * @return The custom tile thread pool size, in threads.
   */
  public int getTileThreadPoolSize() {
    return OptionsModuleJNI.Options_getTileThreadPoolSize(swigCPtr, this);
  }

  /**
   * Set the custom tile thread pool size.
   * @param poolSize The custom tile thread pool size, in threads.
   */
  public void setTileThreadPoolSize(int poolSize) {
    OptionsModuleJNI.Options_setTileThreadPoolSize(swigCPtr, this, poolSize);
  }

  /**
   * Get map background bitmap.
   * @return The background bitmap (or null if it's not set).
   */
  public Bitmap getBackgroundBitmap() {
    // A zero handle from native code means no bitmap is set and becomes null rather than a wrapper
    // around address 0; any other handle is wrapped with ownership set.
    long cPtr = OptionsModuleJNI.Options_getBackgroundBitmap(swigCPtr, this);
    return (cPtr == 0) ? null : new Bitmap(cPtr, true);
  }

  /**
   * Set map background bitmap.
   * @param backgroundBitmap The background bitmap (or null if it should not be set).
   */
  public void setBackgroundBitmap(Bitmap backgroundBitmap) {
    OptionsModuleJNI.Options_setBackgroundBitmap(swigCPtr, this, Bitmap.getCPtr(backgroundBitmap), backgroundBitmap);
  }

  /**
   * Get map sky bitmap.
   * @return The sky bitmap (or null if it's not set).
   */
  public Bitmap getSkyBitmap() {
    long cPtr = OptionsModuleJNI.Options_getSkyBitmap(swigCPtr, this);
    // Same zero-to-null rule as the background bitmap.
    return (cPtr == 0) ? null : new Bitmap(cPtr, true);
  }

  /**
   * Set map sky bitmap.
   * @param skyBitmap The sky bitmap (or null if it should not be set).
   */
  public void setSkyBitmap(Bitmap skyBitmap) {
    OptionsModuleJNI.Options_setSkyBitmap(swigCPtr, this, Bitmap.getCPtr(skyBitmap), skyBitmap);
  }

  /**
   * Get map watermark horizontal alignment.
   * @return The watermark horizontal alignment.
   */
  public float getWatermarkAlignmentX() {
    // The two alignment axes have separate getters but one combined setter, so changing only one
    // axis means reading the other first and passing it back unchanged.
    return OptionsModuleJNI.Options_getWatermarkAlignmentX(swigCPtr, this);
  }

  /**
   * @return The watermark vertical alignment.
   */
  public float getWatermarkAlignmentY() {
    return OptionsModuleJNI.Options_getWatermarkAlignmentY(swigCPtr, this);
  }

  /**
   * Set map watermark alignment.
   * @param alignmentX The watermark horizontal alignment.
   * @param alignmentY The watermark vertical alignment.
   */
  public void setWatermarkAlignment(float alignmentX, float alignmentY) {
    // X and Y are sent together in one native call, in that order.
    OptionsModuleJNI.Options_setWatermarkAlignment(swigCPtr, this, alignmentX, alignmentY);
  }

  /**
   * Get the map watermark scale value.
   * @return The watermark scale value.
   */
  public float getWatermarkScale() {
    return OptionsModuleJNI.Options_getWatermarkScale(swigCPtr, this);
  }

  /**
   * Set the map watermark scale value (for example to make the watermark smaller/larger).
   * @param scale The watermark scale value.
   */
  public void setWatermarkScale(float scale) {
    OptionsModuleJNI.Options_setWatermarkScale(swigCPtr, this, scale);
  }

  /**
   * Get map watermark bitmap.
   * @return The watermark bitmap (or null if it's not set).
   */
  public Bitmap getWatermarkBitmap() {
    long cPtr = OptionsModuleJNI.Options_getWatermarkBitmap(swigCPtr, this);
    // Same zero-to-null rule as the other bitmap getters.
    return (cPtr == 0) ? null : new Bitmap(cPtr, true);
  }

  /**
   * Set map watermark bitmap.
   * @param watermarkBitmap The watermark bitmap (or null if it should not be set).
   */
  public void setWatermarkBitmap(Bitmap watermarkBitmap) {
    OptionsModuleJNI.Options_setWatermarkBitmap(swigCPtr, this, Bitmap.getCPtr(watermarkBitmap), watermarkBitmap);
  }

  /**
   * Get map watermark horizontal padding.
   * @return The watermark horizontal padding.
   */
  public float getWatermarkPaddingX() {
    return OptionsModuleJNI.Options_getWatermarkPaddingX(swigCPtr, this);
  }

  /**
   * @return The watermark vertical padding.
   */
  public float getWatermarkPaddingY() {
    return OptionsModuleJNI.Options_getWatermarkPaddingY(swigCPtr, this);
  }

  /**
   * Set map watermark horizontal and vertical padding.
   * @param paddingX The watermark horizontal padding.
   * @param paddingY The watermark vertical padding.
   */
  public void setWatermarkPadding(float paddingX, float paddingY) {
    // Padding follows the same rule as alignment: to change one axis, pass the current value of
    // the other.
    OptionsModuleJNI.Options_setWatermarkPadding(swigCPtr, this, paddingX, paddingY);
  }

  /**
   * Returns whether user input to map is enabled.
   * @return true if user input is enabled
   */
  public boolean isUserInput() {
    return OptionsModuleJNI.Options_isUserInput(swigCPtr, this);
  }

  /**
   * Set whether user input to map is enabled.
   * @param enabled Whether user input is enabled.
   */
  public void setUserInput(boolean enabled) {
    OptionsModuleJNI.Options_setUserInput(swigCPtr, this, enabled);
  }

  /**
   * Returns whether kinetic panning is enabled.
   * @return true if kinetic panning is enabled.
   */
  public boolean isKineticPan() {
    return OptionsModuleJNI.Options_isKineticPan(swigCPtr, this);
  }

  /**
   * Set whether kinetic panning is enabled.
   * @param enabled Whether kinetic panning is enabled.
   */
  public void setKineticPan(boolean enabled) {
    OptionsModuleJNI.Options_setKineticPan(swigCPtr, this, enabled);
  }

  /**
   * Returns whether kinetic rotation is enabled.
   * @return true if kinetic rotation is enabled.
   */
  public boolean isKineticRotation() {
    return OptionsModuleJNI.Options_isKineticRotation(swigCPtr, this);
  }

  /**
   * Set whether kinetic rotation is enabled.
   * @param enabled Whether kinetic rotation is enabled.
   */
  public void setKineticRotation(boolean enabled) {
    OptionsModuleJNI.Options_setKineticRotation(swigCPtr, this, enabled);
  }

  /**
   * Returns whether kinetic zooming is enabled.
   * @return true if kinetic zooming is enabled.
   */
  public boolean isKineticZoom() {
    return OptionsModuleJNI.Options_isKineticZoom(swigCPtr, this);
  }

  /**
   * Set whether kinetic zooming is enabled.
   * @param enabled Whether kinetic zooming is enabled.
   */
  public void setKineticZoom(boolean enabled) {
    OptionsModuleJNI.Options_setKineticZoom(swigCPtr, this, enabled);
  }

  /**
   * Returns whether rotation is enabled.
   * @return true if rotation is enabled, false if rotation is disabled.
   */
  public boolean isRotatable() {
    return OptionsModuleJNI.Options_isRotatable(swigCPtr, this);
  }

  /**
   * Set whether rotation is enabled.
   * @param enabled true if rotation should be enabled, false if not.
   */
  public void setRotatable(boolean enabled) {
    OptionsModuleJNI.Options_setRotatable(swigCPtr, this, enabled);
  }

  /**
   * Get tilt angle range.
   * @return Range object storing minimal and maximal values of tilt angle.
   */
  public MapRange getTiltRange() {
    // Created with false, unlike the true used for colors, vectors, bounds and bitmaps, so the
    // returned MapRange wrapper is marked as not owning the native range it points at.
    return new MapRange(OptionsModuleJNI.Options_getTiltRange(swigCPtr, this), false);
  }

  /**
   * Set tilt angle range. Defines minimal and maximal values of tilt angle.
   * @param tiltRange Range object storing minimal and maximal values of tilt angle.
   */
  public void setTiltRange(MapRange tiltRange) {
    // The range crosses as a handle plus its wrapper, like every object-valued setter here.
    OptionsModuleJNI.Options_setTiltRange(swigCPtr, this, MapRange.getCPtr(tiltRange), tiltRange);
  }

  /**
   * Get zoom range. Defines minimal (farthest) and maximal (closest) zoom levels allowed to use.
   * @return Range object storing minimal and maximal values of zoom level.
   */
  public MapRange getZoomRange() {
    // Same non-owning wrapper as getTiltRange.
    return new MapRange(OptionsModuleJNI.Options_getZoomRange(swigCPtr, this), false);
  }

  /**
   * Set zoom range. Defines minimal (farthest) and maximal (closest) zoom levels allowed to use.
   * @param zoomRange Range object storing minimal and maximal values of zoom level.
   */
  public void setZoomRange(MapRange zoomRange) {
    OptionsModuleJNI.Options_setZoomRange(swigCPtr, this, MapRange.getCPtr(zoomRange), zoomRange);
  }

  /**
   * Get panned area of projected map. This area defines part of base projection area that can
   * be viewed by end user.
   * @return Area bounds on map.
   */
  public MapBounds getPanBounds() {
    // Here the flag is true, so the MapBounds wrapper owns the returned native bounds, in contrast
    // to the two range getters above.
    return new MapBounds(OptionsModuleJNI.Options_getPanBounds(swigCPtr, this), true);
  }

  /**
   * Set panned area of projected map. This area defines part of base projection area that can
   * be viewed by end user.
   * @param panBounds Area bounds on map.
   */
  public void setPanBounds(MapBounds panBounds) {
    OptionsModuleJNI.Options_setPanBounds(swigCPtr, this, MapBounds.getCPtr(panBounds), panBounds);
  }

  /**
   * Get base projection. Base projection defines the coordinate system in which mapping
   * objects coordinates are set.
   * @return Base projection that is used with this map view (or null if it's not set).
   */
  public Projection getBaseProjection() {
    // Returns null when native code reports no projection (handle 0); otherwise the new Projection
    // wrapper owns the returned handle.
    long cPtr = OptionsModuleJNI.Options_getBaseProjection(swigCPtr, this);
    return (cPtr == 0) ? null : new Projection(cPtr, true);
  }

  /**
   * Set base projection. Base projection defines the coordinate system in which mapping
   * objects coordinates are set.
   * @param baseProjection Base projection used by map internally.
   */
  public void setBaseProjection(Projection baseProjection) {
    // Passes the projection as a handle plus its wrapper, the same way the bitmap setters pass
    // theirs.
    OptionsModuleJNI.Options_setBaseProjection(swigCPtr, this, Projection.getCPtr(baseProjection), baseProjection);
  }

}
