/*
 * Wraps a native bitmap held as a long address in swigCPtr and forwards every query and operation
 * to BitmapModuleJNI with that address. The asset and compressed-data constructors create owning
 * wrappers, so delete() or finalization frees the native bitmap once. Compression calls return new
 * owning UnsignedCharVector wrappers, and getColorFormat converts the native int into a shared
 * ColorFormat constant.
 */
package com.renvinor.graphics;

import com.renvinor.wrappedcommons.UnsignedCharVector;

/**
 * Bitmap represents 2D image used in Renvinor SDK. It is a wrapper around a native bitmap object.
 */

public class Bitmap {
  /**
   * When true, delete() frees the native bitmap; wrappers built with false only borrow it.
   */
  protected boolean swigCMemOwn;
  private long swigCPtr;
  
  public Bitmap(long cPtr, boolean cMemoryOwn) {
    swigCMemOwn = cMemoryOwn;
    swigCPtr = cPtr;
  }
  
  /**
   * Returns 0 for null, so an optional Bitmap can be passed to native code as a raw address.
   */
  public static long getCPtr(Bitmap obj) {
    return (obj == null) ? 0 : obj.swigCPtr;
  }
  
  protected void finalize() {
    delete();
  }
  
  /**
   * Synchronized, and clears swigCMemOwn before the native delete, so an explicit call and the
   * finalizer cannot free the same bitmap twice; afterwards methods pass address 0.
   */
  public synchronized void delete() {
    if (swigCPtr != 0) {
      if (swigCMemOwn) {
        swigCMemOwn = false;
        BitmapModuleJNI.delete_Bitmap(swigCPtr);
      }
      swigCPtr = 0;
    }
  }
  
  /**
   * Creates a Bitmap from an asset file.
   *
@param assetPath Path of the asset.
@param pow2Padding If true, bitmap size is padded to power of two.
   */
  public Bitmap(String assetPath, boolean pow2Padding) {
    this(BitmapModuleJNI.new_Bitmap__SWIG_0(assetPath, pow2Padding), true);
  }

  
  /**
   * Creates a Bitmap from compressed image data.
   *
@param compressedData Compressed image data.
@param pow2Padding If true, bitmap size is padded to power of two.
   */
  public Bitmap(UnsignedCharVector compressedData, boolean pow2Padding) {
    // The vector is passed both as an address and as an object, and the object reference keeps it
    // reachable until the native call returns.
    this(BitmapModuleJNI.new_Bitmap__SWIG_1(UnsignedCharVector.getCPtr(compressedData), compressedData, pow2Padding), true);
  }

  
  /**
   * Returns the width of this Bitmap.
   */
  public long getWidth() {
    return BitmapModuleJNI.Bitmap_getWidth(swigCPtr, this);
  }
  
  
  /**
   * Returns the height of this Bitmap.
   */
  public long getHeight() {
    return BitmapModuleJNI.Bitmap_getHeight(swigCPtr, this);
  }
  
  
  /**
   * Returns the original width of the image.
   */
  public long getOrigWidth() {
    return BitmapModuleJNI.Bitmap_getOrigWidth(swigCPtr, this);
  }
  
  
  /**
   * Returns the original height of the image.
   */
  public long getOrigHeight() {
    return BitmapModuleJNI.Bitmap_getOrigHeight(swigCPtr, this);
  }
  
  
  /**
   * Returns the color format of this Bitmap.
   */
  public ColorFormat getColorFormat() {
    // Throws IllegalArgumentException if native code returns a value that no ColorFormat constant
    // carries.
    return ColorFormat.swigToEnum(BitmapModuleJNI.Bitmap_getColorFormat(swigCPtr, this));
  }
  
  
  /**
   * Returns number of bytes used for storing a single pixel of this Bitmap.
   */
  public long getBytesPerPixel() {
    return BitmapModuleJNI.Bitmap_getBytesPerPixel(swigCPtr, this);
  }
  
  
  /**
   * Compresses this Bitmap data as PNG.
   *
@return PNG compressed data of this Bitmap, or null.
   */
  public UnsignedCharVector compressToPng() {
    long cPtr = BitmapModuleJNI.Bitmap_compressToPng(swigCPtr, this);
    // A zero address becomes null; otherwise the returned wrapper owns the vector and frees it on
    // delete or finalization.
    return (cPtr == 0) ? null : new UnsignedCharVector(cPtr, true);
  }
  
  
  /**
   * Compresses this Bitmap data in internal format.
   *
@return Compressed data, or null.
   */
  public UnsignedCharVector compressToInternal() {
    long cPtr = BitmapModuleJNI.Bitmap_compressToInternal(swigCPtr, this);
    return (cPtr == 0) ? null : new UnsignedCharVector(cPtr, true);
  }
  
  
  /**
   * Resizes this Bitmap in place.
   *
@param width Target bitmap width.
@param height Target bitmap height.
@param pow2Padding If true, bitmap size is padded to power of two.
   */
  public void resize(long width, long height, boolean pow2Padding) {
    // Changes the native bitmap in place, so earlier size or compression results may no longer
    // match it.
    BitmapModuleJNI.Bitmap_resize(swigCPtr, this, width, height, pow2Padding);
  }
  
}
