/*
 * Which way a billboard faces: the camera, or flat on the ground.
 */
package com.renvinor.styles;

/**
 * Each constant carries the int that passes to and from the engine, numbered in declaration order:
 * FACE_CAMERA is 0, FACE_CAMERA_GROUND 1, GROUND 2.
 */
public final class BillboardOrientation {
	public final static BillboardOrientation BILLBOARD_ORIENTATION_FACE_CAMERA = new BillboardOrientation("BILLBOARD_ORIENTATION_FACE_CAMERA");
	public final static BillboardOrientation BILLBOARD_ORIENTATION_FACE_CAMERA_GROUND = new BillboardOrientation("BILLBOARD_ORIENTATION_FACE_CAMERA_GROUND");
	public final static BillboardOrientation BILLBOARD_ORIENTATION_GROUND = new BillboardOrientation("BILLBOARD_ORIENTATION_GROUND");

	public final int swigValue() {
		return swigValue;
	}

	public String toString() {
		return swigName;
	}

	/**
	 * Maps an engine int back to its constant, by direct index when the slot's value matches, else
	 * by a scan; 1 gives FACE_CAMERA_GROUND, while 3 or -1 fail both and throw.
	 */
	public static BillboardOrientation swigToEnum(int swigValue) {
		if (swigValue < swigValues.length && swigValue >= 0 && swigValues[swigValue].swigValue == swigValue)
			return swigValues[swigValue];
		for (int i = 0; i < swigValues.length; i++)
			if (swigValues[i].swigValue == swigValue)
				return swigValues[i];
		throw new IllegalArgumentException("No enum " + BillboardOrientation.class + " with value " + swigValue);
	}

	private BillboardOrientation(String swigName) {
		this.swigName = swigName;
		this.swigValue = swigNext++;
	}

	private static BillboardOrientation[] swigValues = { BILLBOARD_ORIENTATION_FACE_CAMERA, BILLBOARD_ORIENTATION_FACE_CAMERA_GROUND, BILLBOARD_ORIENTATION_GROUND };
	/**
	 * The constants are created before this initializer runs, so they count up from the default 0
	 * and get 0, 1 and 2; the counter is then reset to 0.
	 */
	private static int swigNext = 0;
	private final int swigValue;
	private final String swigName;
}
