/*
 * Collects fixed app-wide values: traffic service addresses chosen by list index for a server
 * type, and one intent filter per screen, each built once at class load from service action names.
 * The URL list comes from Arrays.asList, so it cannot grow or shrink; adding a server type means
 * editing the list literal and keeping the index order.
 */
package com.evmeno.dijiboxtrafik.utils;

import android.content.IntentFilter;

import java.util.Arrays;
import java.util.List;

public final class Constants {

	// traffic servers by server type: 0 ISTANBUL, 1 ANKARA
	public static final List<String> TRAFFIC_SERVICE_URL_LIST = Arrays.asList(
			"http://www.traffic-services.example/TrafficService/Traffic.ashx",
			"http://www.traffic-services.example/TrafficService/TrafficAnkara.ashx");

	public static final IntentFilter INTENT_FILTER_SCREEN_CHANGE_PASSWORD = filter("ACTION_SERVICE_CHANGE_PASSWORD");
	/**
	 * Holds two actions, so an intent carrying either one matches this filter.
	 */
	public static final IntentFilter INTENT_FILTER_SCREEN_SEARCH = filter("ACTION_SERVICE_SEARCH", "ACTION_SERVICE_ADD_FAVOURITE");
	public static final IntentFilter INTENT_FILTER_SCREEN_LOGIN = filter("ACTION_SERVICE_LOGIN");
	public static final IntentFilter INTENT_FILTER_SCREEN_FORGET_PASSWORD = filter("ACTION_SERVICE_FORGET_PASSWORD");
	public static final IntentFilter INTENT_FILTER_SCREEN_COLLECT_POI = filter("ACTION_SERVICE_ADD_FAVOURITE_COLLECT_POI");
	public static final IntentFilter INTENT_FILTER_SCREEN_FAVOURITES_LIST = filter("ACTION_SERVICE_REMOVE_FAVOURITE");
	public static final IntentFilter INTENT_FILTER_SCREEN_EDIT_PROFILE = filter("ACTION_SERVICE_EDIT_PROFILE", "ACTION_SERVICE_DOWNLOAD_USER_IMAGE");
	public static final IntentFilter INTENT_FILTER_SCREEN_SIGN_UP = filter("ACTION_SERVICE_SIGN_UP");
	public static final IntentFilter INTENT_FILTER_SCREEN_REPORTING = filter("ACTION_SERVICE_SEND_FORMS");
	public static final IntentFilter INTENT_FILTER_SCREEN_DISTANCES = filter("ACTION_SERVICE_DISTANCES");
	public static final IntentFilter INTENT_FILTER_SCREEN_FEEDBACK = filter("ACTION_SERVICE_FEEDBACK");

	/**
	 * Adds each given action, in argument order, to a new filter, so every field gets its own
	 * independent instance.
	 */
	private static IntentFilter filter(String... actions) {
		IntentFilter _filter = new IntentFilter();
		for (String action : actions)
			_filter.addAction(action);
		return _filter;
	}
}
