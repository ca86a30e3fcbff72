/*
 * How the segments of a line are joined.
 */
package com.renvinor.styles;

/**
 * Four constants numbered in declaration order: NONE 0, BEVEL 1, MITER 2, ROUND 3; toString
 * returns the constant's name.
 */
public final class LineJointType {
	public final static LineJointType LINE_JOINT_TYPE_NONE = new LineJointType("LINE_JOINT_TYPE_NONE");
	public final static LineJointType LINE_JOINT_TYPE_BEVEL = new LineJointType("LINE_JOINT_TYPE_BEVEL");
	public final static LineJointType LINE_JOINT_TYPE_MITER = new LineJointType("LINE_JOINT_TYPE_MITER");
	public final static LineJointType LINE_JOINT_TYPE_ROUND = new LineJointType("LINE_JOINT_TYPE_ROUND");

	public final int swigValue() {
		return swigValue;
	}

	public String toString() {
		return swigName;
	}

	/**
	 * Takes the direct index path when the value sits at its own slot, otherwise scans all four; 4
	 * or a negative value throws IllegalArgumentException.
	 */
	public static LineJointType swigToEnum(int swigValue) {
		if (swigValue < swigValues.length && swigValue >= 0 && swigValues[swigValue].swigValue == swigValue)
			return swigValues[swigValue];
		for (int i = 0; i < swigValues.length; i++)
			if (swigValues[i].swigValue == swigValue)
				return swigValues[i];
		throw new IllegalArgumentException("No enum " + LineJointType.class + " with value " + swigValue);
	}

	private LineJointType(String swigName) {
		this.swigName = swigName;
		this.swigValue = swigNext++;
	}

	/**
	 * Keeps declaration order, so the value of each constant equals its position here and the
	 * direct lookup in swigToEnum succeeds.
	 */
	private static LineJointType[] swigValues = { LINE_JOINT_TYPE_NONE, LINE_JOINT_TYPE_BEVEL, LINE_JOINT_TYPE_MITER, LINE_JOINT_TYPE_ROUND };
	private static int swigNext = 0;
	private final int swigValue;
	private final String swigName;
}
