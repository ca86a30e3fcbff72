/*
 * Enum-like pair of scheme constants whose ints are passed to native code; swigToEnum turns an int
 * back into MBTILES_SCHEME_TMS (0) or MBTILES_SCHEME_XYZ (1) and throws IllegalArgumentException
 * for any other value.
 */
package com.renvinor.datasources;

public final class MBTilesScheme {
  public final static MBTilesScheme MBTILES_SCHEME_TMS = new MBTilesScheme("MBTILES_SCHEME_TMS");
  public final static MBTilesScheme MBTILES_SCHEME_XYZ = new MBTilesScheme("MBTILES_SCHEME_XYZ");

  public final int swigValue() {
    return swigValue;
  }

  public String toString() {
    return swigName;
  }

  public static MBTilesScheme swigToEnum(int swigValue) {
    if (swigValue < swigValues.length && swigValue >= 0 && swigValues[swigValue].swigValue == swigValue)
      return swigValues[swigValue];
    for (int i = 0; i < swigValues.length; i++)
      if (swigValues[i].swigValue == swigValue)
        return swigValues[i];
    throw new IllegalArgumentException("No enum " + MBTilesScheme.class + " with value " + swigValue);
  }

  private MBTilesScheme(String swigName) {
    this.swigName = swigName;
    // Sequential numbering relies on declaration order: both constants are created before
    // swigNext's own initializer runs, so they take 0 and 1 starting from its default value.
    this.swigValue = swigNext++;
  }

  private MBTilesScheme(String swigName, int swigValue) {
    this.swigName = swigName;
    this.swigValue = swigValue;
    swigNext = swigValue+1;
  }

  private MBTilesScheme(String swigName, MBTilesScheme swigEnum) {
    this.swigName = swigName;
    this.swigValue = swigEnum.swigValue;
    swigNext = this.swigValue+1;
  }

  private final int swigValue;
  private final String swigName;
  private static MBTilesScheme[] swigValues = { MBTILES_SCHEME_TMS, MBTILES_SCHEME_XYZ };
  private static int swigNext = 0;
}
