/*
 * Wraps a native builder for Polygon3DStyle that exposes no settings of its own, only creation,
 * deletion and buildStyle. The builder's address is kept here and its upcast address in
 * StyleBuilder. delete frees the native object once, when this wrapper owns it.
 */
package com.renvinor.styles;

/**
 * The builder class for Polygon3DStyle objects.
 */
public class Polygon3DStyleBuilder extends StyleBuilder {
	private long swigCPtr;

	public Polygon3DStyleBuilder(long cPtr, boolean cMemoryOwn) {
		super(Polygon3DStyleBuilderModuleJNI.Polygon3DStyleBuilder_SWIGUpcast(cPtr), cMemoryOwn);
		swigCPtr = cPtr;
	}

	public static long getCPtr(Polygon3DStyleBuilder obj) {
		return (obj == null) ? 0 : obj.swigCPtr;
	}

	protected void finalize() {
		delete();
	}

	public synchronized void delete() {
		if (swigCPtr != 0) {
			if (swigCMemOwn) {
				swigCMemOwn = false;
				Polygon3DStyleBuilderModuleJNI.delete_Polygon3DStyleBuilder(swigCPtr);
			}
			swigCPtr = 0;
		}
		super.delete();
	}

	public Polygon3DStyleBuilder() {
		this(Polygon3DStyleBuilderModuleJNI.new_Polygon3DStyleBuilder(), true);
	}

	public Polygon3DStyle buildStyle() {
		long cPtr = Polygon3DStyleBuilderModuleJNI.Polygon3DStyleBuilder_buildStyle(swigCPtr, this);
		// Each call returns a new owning Polygon3DStyle wrapper, or null when native code returns
		// zero.
		return (cPtr == 0) ? null : new Polygon3DStyle(cPtr, true);
	}

}
