/*
 * Enum-like constants passed to native code as ints: each constant pairs a name with a value, and
 * swigToEnum maps an int back to its constant.
 */
package com.renvinor.datasources;

public final class LocalSpatialIndexType {
  public final static LocalSpatialIndexType NULL_SPATIAL_INDEX = new LocalSpatialIndexType("NULL_SPATIAL_INDEX");
  public final static LocalSpatialIndexType KDTREE_SPATIAL_INDEX = new LocalSpatialIndexType("KDTREE_SPATIAL_INDEX");

  public final int swigValue() {
    return swigValue;
  }

  public String toString() {
    return swigName;
  }

  public static LocalSpatialIndexType swigToEnum(int swigValue) {
    // This is the fast path: when the value equals its array index, as 0 and 1 do here, the
    // constant is returned without searching. Other values fall to a linear scan and then an
    // IllegalArgumentException.
    if (swigValue < swigValues.length && swigValue >= 0 && swigValues[swigValue].swigValue == swigValue)
      return swigValues[swigValue];
    for (int i = 0; i < swigValues.length; i++)
      if (swigValues[i].swigValue == swigValue)
        return swigValues[i];
    throw new IllegalArgumentException("No enum " + LocalSpatialIndexType.class + " with value " + swigValue);
  }

  private LocalSpatialIndexType(String swigName) {
    this.swigName = swigName;
    this.swigValue = swigNext++;
  }

  private LocalSpatialIndexType(String swigName, int swigValue) {
    this.swigName = swigName;
    this.swigValue = swigValue;
    swigNext = swigValue+1;
  }

  private LocalSpatialIndexType(String swigName, LocalSpatialIndexType swigEnum) {
    this.swigName = swigName;
    this.swigValue = swigEnum.swigValue;
    swigNext = this.swigValue+1;
  }

  private final int swigValue;
  private final String swigName;
  private static LocalSpatialIndexType[] swigValues = { NULL_SPATIAL_INDEX, KDTREE_SPATIAL_INDEX };
  /**
   * Declared after the constants, so they are built while swigNext still holds its default 0,
   * giving NULL_SPATIAL_INDEX 0 and KDTREE_SPATIAL_INDEX 1; this initializer then resets it to 0.
   */
  private static int swigNext = 0;
}
