/*
 * Holds the update action string that TrafficWidgetIntentReceiver also accepts as a refresh
 * trigger.
 */
package com.evmeno.dijiboxtrafik.widget;

public class WidgetUtils {
	
	static final String WIDGET_UPDATE_ACTION = "com.evmeno.intent.action.UPDATE_WIDGET";

}
