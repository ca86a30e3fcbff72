/*
 * Typesafe enumeration of quadtree node positions whose int values come from native getters during
 * class initialization. swigValue supplies the int passed to native constructors, and swigToEnum
 * converts a native int back into the one shared constant.
 */
package com.renvinor.graphics;

public final class QuadTreeNodeType {
  public final static QuadTreeNodeType ROOT = new QuadTreeNodeType("ROOT", MapTileQuadTreeNodeModuleJNI.ROOT_get());
  public final static QuadTreeNodeType TOP_LEFT = new QuadTreeNodeType("TOP_LEFT", MapTileQuadTreeNodeModuleJNI.TOP_LEFT_get());
  public final static QuadTreeNodeType TOP_RIGHT = new QuadTreeNodeType("TOP_RIGHT", MapTileQuadTreeNodeModuleJNI.TOP_RIGHT_get());
  public final static QuadTreeNodeType BOTTOM_LEFT = new QuadTreeNodeType("BOTTOM_LEFT", MapTileQuadTreeNodeModuleJNI.BOTTOM_LEFT_get());
  public final static QuadTreeNodeType BOTTOM_RIGHT = new QuadTreeNodeType("BOTTOM_RIGHT", MapTileQuadTreeNodeModuleJNI.BOTTOM_RIGHT_get());

  public final int swigValue() {
    return swigValue;
  }

  public String toString() {
    return swigName;
  }

  /**
   * Checks the value as an index into swigValues first and falls back to a linear scan. With five
   * constants, a value of 7 skips the fast path and is found only if some constant carries 7.
   */
  public static QuadTreeNodeType swigToEnum(int swigValue) {
    if (swigValue < swigValues.length && swigValue >= 0 && swigValues[swigValue].swigValue == swigValue)
      return swigValues[swigValue];
    for (int i = 0; i < swigValues.length; i++)
      if (swigValues[i].swigValue == swigValue)
        return swigValues[i];
    // Reached only when no constant carries the value.
    throw new IllegalArgumentException("No enum " + QuadTreeNodeType.class + " with value " + swigValue);
  }

  private QuadTreeNodeType(String swigName) {
    this.swigName = swigName;
    this.swigValue = swigNext++;
  }

  private QuadTreeNodeType(String swigName, int swigValue) {
    this.swigName = swigName;
    this.swigValue = swigValue;
    swigNext = swigValue+1;
  }

  private QuadTreeNodeType(String swigName, QuadTreeNodeType swigEnum) {
    this.swigName = swigName;
    this.swigValue = swigEnum.swigValue;
    swigNext = this.swigValue+1;
  }

  /**
   * Built after the five constants because static initializers run in source order; the array
   * order sets the fast-path indices in swigToEnum.
   */
  private static QuadTreeNodeType[] swigValues = { ROOT, TOP_LEFT, TOP_RIGHT, BOTTOM_LEFT, BOTTOM_RIGHT };
  private static int swigNext = 0;
  private final int swigValue;
  private final String swigName;
}
