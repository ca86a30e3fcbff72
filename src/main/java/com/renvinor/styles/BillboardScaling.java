/*
 * Whether a billboard keeps its size on the screen or in the world.
 */
package com.renvinor.styles;

/**
 * Values follow declaration order: WORLD_SIZE is 0, SCREEN_SIZE 1, CONST_SCREEN_SIZE 2, and
 * swigValue() hands that int to the engine.
 */
public final class BillboardScaling {
	public final static BillboardScaling BILLBOARD_SCALING_WORLD_SIZE = new BillboardScaling("BILLBOARD_SCALING_WORLD_SIZE");
	public final static BillboardScaling BILLBOARD_SCALING_SCREEN_SIZE = new BillboardScaling("BILLBOARD_SCALING_SCREEN_SIZE");
	public final static BillboardScaling BILLBOARD_SCALING_CONST_SCREEN_SIZE = new BillboardScaling("BILLBOARD_SCALING_CONST_SCREEN_SIZE");

	public final int swigValue() {
		return swigValue;
	}

	public String toString() {
		return swigName;
	}

	/**
	 * The first test is an array lookup that holds when a value equals its index; the scan is the
	 * fallback, and an unknown value such as 5 throws IllegalArgumentException.
	 */
	public static BillboardScaling swigToEnum(int swigValue) {
		if (swigValue < swigValues.length && swigValue >= 0 && swigValues[swigValue].swigValue == swigValue)
			return swigValues[swigValue];
		for (int i = 0; i < swigValues.length; i++)
			if (swigValues[i].swigValue == swigValue)
				return swigValues[i];
		throw new IllegalArgumentException("No enum " + BillboardScaling.class + " with value " + swigValue);
	}

	private BillboardScaling(String swigName) {
		this.swigName = swigName;
		this.swigValue = swigNext++;
	}

	/**
	 * Listed in declaration order, so each constant's value equals its index, which lets
	 * swigToEnum take its direct path.
	 */
	private static BillboardScaling[] swigValues = { BILLBOARD_SCALING_WORLD_SIZE, BILLBOARD_SCALING_SCREEN_SIZE, BILLBOARD_SCALING_CONST_SCREEN_SIZE };
	private static int swigNext = 0;
	private final int swigValue;
	private final String swigName;
}
