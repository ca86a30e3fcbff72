/*
 * Base of the styles of billboard elements, such as MarkerStyle.
 */
package com.renvinor.styles;

/**
 * Holds its own native address, while Style holds the upcast one.
 */
public class BillboardStyle extends Style {
	private long swigCPtr;

	public BillboardStyle(long cPtr, boolean cMemoryOwn) {
		super(BillboardStyleModuleJNI.BillboardStyle_SWIGSmartPtrUpcast(cPtr), cMemoryOwn);
		swigCPtr = cPtr;
	}

	public static long getCPtr(BillboardStyle obj) {
		return (obj == null) ? 0 : obj.swigCPtr;
	}

	protected void finalize() {
		delete();
	}

	/**
	 * Frees through this class's destructor and clears the shared ownership flag first, so the
	 * later super.delete only zeroes Style's address and does not free it a second time.
	 */
	public synchronized void delete() {
		if (swigCPtr != 0) {
			if (swigCMemOwn) {
				swigCMemOwn = false;
				BillboardStyleModuleJNI.delete_BillboardStyle(swigCPtr);
			}
			swigCPtr = 0;
		}
		super.delete();
	}

}
