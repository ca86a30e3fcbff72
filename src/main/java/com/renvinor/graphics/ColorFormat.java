/*
 * Typesafe enumeration of bitmap color formats whose constants read their int values from native
 * getters during class initialization, so loading this class requires the native library.
 * swigValue gives the int to pass to native code, and swigToEnum maps a native int back to the one
 * shared constant.
 */
package com.renvinor.graphics;

/**
 * Color format enumeration.
 */

public final class ColorFormat {
  public final static ColorFormat COLOR_FORMAT_UNSUPPORTED = new ColorFormat("COLOR_FORMAT_UNSUPPORTED", BitmapModuleJNI.COLOR_FORMAT_UNSUPPORTED_get());
  public final static ColorFormat COLOR_FORMAT_GRAYSCALE = new ColorFormat("COLOR_FORMAT_GRAYSCALE", BitmapModuleJNI.COLOR_FORMAT_GRAYSCALE_get());
  public final static ColorFormat COLOR_FORMAT_GRAYSCALE_ALPHA = new ColorFormat("COLOR_FORMAT_GRAYSCALE_ALPHA", BitmapModuleJNI.COLOR_FORMAT_GRAYSCALE_ALPHA_get());
  public final static ColorFormat COLOR_FORMAT_RGB = new ColorFormat("COLOR_FORMAT_RGB", BitmapModuleJNI.COLOR_FORMAT_RGB_get());
  public final static ColorFormat COLOR_FORMAT_RGBA = new ColorFormat("COLOR_FORMAT_RGBA", BitmapModuleJNI.COLOR_FORMAT_RGBA_get());
  public final static ColorFormat COLOR_FORMAT_BGRA = new ColorFormat("COLOR_FORMAT_BGRA", BitmapModuleJNI.COLOR_FORMAT_BGRA_get());
  public final static ColorFormat COLOR_FORMAT_RGBA_4444 = new ColorFormat("COLOR_FORMAT_RGBA_4444", BitmapModuleJNI.COLOR_FORMAT_RGBA_4444_get());
  public final static ColorFormat COLOR_FORMAT_RGB_565 = new ColorFormat("COLOR_FORMAT_RGB_565", BitmapModuleJNI.COLOR_FORMAT_RGB_565_get());

  public final int swigValue() {
    return swigValue;
  }

  public String toString() {
    return swigName;
  }

  /**
   * Tries the value as an array index first and accepts it only if that constant carries it, then
   * scans all constants. Example: if the native values were 10 to 17, swigToEnum(12) fails the
   * bounds check because 12 >= 8, and the loop returns the constant holding 12.
   */
  public static ColorFormat swigToEnum(int swigValue) {
    if (swigValue < swigValues.length && swigValue >= 0 && swigValues[swigValue].swigValue == swigValue)
      return swigValues[swigValue];
    for (int i = 0; i < swigValues.length; i++)
      if (swigValues[i].swigValue == swigValue)
        return swigValues[i];
    throw new IllegalArgumentException("No enum " + ColorFormat.class + " with value " + swigValue);
  }

  private ColorFormat(String swigName) {
    this.swigName = swigName;
    this.swigValue = swigNext++;
  }

  /**
   * Used by every constant here; it also sets swigNext to follow this value.
   */
  private ColorFormat(String swigName, int swigValue) {
    this.swigName = swigName;
    this.swigValue = swigValue;
    swigNext = swigValue+1;
  }

  private ColorFormat(String swigName, ColorFormat swigEnum) {
    this.swigName = swigName;
    this.swigValue = swigEnum.swigValue;
    swigNext = this.swigValue+1;
  }

  /**
   * Static initializers run in source order, so all eight constants exist by this line; their
   * array order sets the indices that the fast path in swigToEnum checks.
   */
  private static ColorFormat[] swigValues = { COLOR_FORMAT_UNSUPPORTED, COLOR_FORMAT_GRAYSCALE, COLOR_FORMAT_GRAYSCALE_ALPHA, COLOR_FORMAT_RGB, COLOR_FORMAT_RGBA, COLOR_FORMAT_BGRA, COLOR_FORMAT_RGBA_4444, COLOR_FORMAT_RGB_565 };
  private static int swigNext = 0;
  private final int swigValue;
  private final String swigName;
}
