/*
 * Declares the natives behind StyleBuilder; setColor passes both the builder and the colour as an
 * address plus its Java object.
 */
package com.renvinor.styles;

import com.renvinor.graphics.Color;

public class StyleBuilderModuleJNI {
	public final static native void StyleBuilder_setColor(long jarg1, StyleBuilder jarg1_, long jarg2, Color jarg2_);

	public final static native void delete_StyleBuilder(long jarg1);
}
