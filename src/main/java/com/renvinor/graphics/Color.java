/*
 * Holds a native color object by address and forwards construction, comparison, component reads
 * and string conversion to ColorModuleJNI. The public constructors all create owning wrappers,
 * while the (long, boolean) constructor can wrap an existing native color without taking
 * ownership. delete() frees the native object once, and the finalizer calls it as a fallback.
 */
package com.renvinor.graphics;

/**
 * Color represents a color with red, green, blue and alpha components.
 */

public class Color {
  /**
   * Decides whether delete() frees the native color or only forgets the address.
   */
  protected boolean swigCMemOwn;
  private long swigCPtr;
  
  public Color(long cPtr, boolean cMemoryOwn) {
    swigCMemOwn = cMemoryOwn;
    swigCPtr = cPtr;
  }
  
  /**
   * Maps null to address 0 so equals and differs can forward a missing argument.
   */
  public static long getCPtr(Color obj) {
    return (obj == null) ? 0 : obj.swigCPtr;
  }
  
  protected void finalize() {
    delete();
  }
  
  /**
   * Clearing swigCMemOwn before the native delete, under the lock, means repeated or concurrent
   * calls free the color at most once.
   */
  public synchronized void delete() {
    if (swigCPtr != 0) {
      if (swigCMemOwn) {
        swigCMemOwn = false;
        ColorModuleJNI.delete_Color(swigCPtr);
      }
      swigCPtr = 0;
    }
  }
  
  /**
   * Constructs a default Color.
   */
  public Color() {
    this(ColorModuleJNI.new_Color__SWIG_0(), true);
  }

  
  /**
   * Constructs a Color from color components.
   *
@param r Red color component.
@param g Green color component.
@param b Blue color component.
@param a Alpha (opacity) color component.
   */
  public Color(short r, short g, short b, short a) {
    this(ColorModuleJNI.new_Color__SWIG_1(r, g, b, a), true);
  }

  
  /**
   * Constructs a Color from ARGB color value.
   *
@param color Color value
   */
  public Color(int color) {
    // Takes a packed ARGB int, the same form getARGB returns.
    this(ColorModuleJNI.new_Color__SWIG_2(color), true);
  }

  
  /**
   * Checks whether two Color objects are equal.
   *
@param color Color to compare this Color with.
@return True if and only if both colors are equal.
   */
  public boolean equals(Color color) {
    // The other color travels as an address and as an object reference; a null argument becomes
    // address 0.
    return ColorModuleJNI.Color_equals(swigCPtr, this, Color.getCPtr(color), color);
  }

  
  /**
   * Checks whether two Color objects differ.
   *
@param color Color to compare this Color with.
@return True if and only if both colors are not equal.
   */
  public boolean differs(Color color) {
    // Forwards to native code with the same two-color pattern as equals.
    return ColorModuleJNI.Color_differs(swigCPtr, this, Color.getCPtr(color), color);
  }

  
  /**
   * Returns the red color component.
   *
@return red color component.
   */
  public short getR() {
    return ColorModuleJNI.Color_getR(swigCPtr, this);
  }
  
  
  /**
   * Returns the green color component.
   *
@return green color component.
   */
  public short getG() {
    return ColorModuleJNI.Color_getG(swigCPtr, this);
  }
  
  
  /**
   * Returns the blue color component.
   *
@return blue color component.
   */
  public short getB() {
    return ColorModuleJNI.Color_getB(swigCPtr, this);
  }
  
  
  /**
   * Returns the alpha (opacity) color component.
   *
@return alpha color component.
   */
  public short getA() {
    return ColorModuleJNI.Color_getA(swigCPtr, this);
  }
  
  
  /**
   * Returns the ARGB color value.
   *
@return The ARGB color value.
   */
  public int getARGB() {
    return ColorModuleJNI.Color_getARGB(swigCPtr, this);
  }
  
  
  /**
   * Returns the string representation of this Color.
   *
@return String representation of this Color.
   */
  public String toString() {
    return ColorModuleJNI.Color_toString(swigCPtr, this);
  }
  
}
