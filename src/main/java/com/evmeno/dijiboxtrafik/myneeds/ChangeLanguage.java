/*
 * Switches the visible text of the map, settings and language screens to the current string
 * resources by calling setText or setHint on views kept in static fields of ScreenMap,
 * ScreenSettings and ScreenSettingsLanguage. The three create methods look up, from whichever
 * activity is passed in, the views that are refreshed here but not otherwise stored.
 * refreshActivities then walks the three screens in turn. Each screen's create method has to run
 * before refreshActivities, with that screen's layout set as the activity's content, since every
 * field the refresh reads must hold a view. Because setText with a resource id resolves the string
 * through the view's own resources, the result follows whatever locale those resources carry at
 * the moment of the refresh.
 */
package com.evmeno.dijiboxtrafik.myneeds;

import android.app.Activity;
import android.widget.TextView;

import com.evmeno.dijiboxtrafik.R;
import com.evmeno.dijiboxtrafik.ui.ScreenMap;
import com.evmeno.dijiboxtrafik.ui.ScreenSettings;
import com.evmeno.dijiboxtrafik.ui.ScreenSettingsLanguage;

/**
 * Holds no state of its own; all views live in static fields of the screen classes, so any caller
 * must be on the UI thread that owns those views.
 */
public class ChangeLanguage {
    /**
     * Looks up thirteen TextViews by id in the activity's current content view and stores them on
     * ScreenMap. findViewById returns null when an id is not in that layout, so calling this
     * before setContentView, or with another screen's activity, leaves nulls that make
     * forScreenMap throw a NullPointerException.
     */
    public static void createNotUseViewsForScreenMap(Activity activity) {
        ScreenMap._pointInfoLayoutLoadingTextView = (TextView) activity.findViewById(R.id.point_info_layout_loading_textview);
        ScreenMap._pointInfoLayoutCalculatingTextView = (TextView) activity.findViewById(R.id.point_info_layout_calculating_textview);
        ScreenMap._shortWayTextView = (TextView) activity.findViewById(R.id.short_way_textview);
        ScreenMap._fastWayTextView = (TextView) activity.findViewById(R.id.fast_way_textview);
        ScreenMap._yourProfitTextView = (TextView) activity.findViewById(R.id.your_profit_textview);
        ScreenMap._topLayoutFastWayTextView = (TextView) activity.findViewById(R.id.top_layout_fast_way_textview);
        ScreenMap._routeInfoTopLayoutGoButton = (TextView) activity.findViewById(R.id.route_info_top_layout_go_button);
        ScreenMap._menuHeaderMyAccountTextView = (TextView) activity.findViewById(R.id.menu_header_my_account_textview);
        ScreenMap._menuHeaderMoreTextView = (TextView) activity.findViewById(R.id.menu_header_more_textview);
        ScreenMap._veryIntenseTextView = (TextView) activity.findViewById(R.id.very_intense_textview);
        ScreenMap._intenseTextView = (TextView) activity.findViewById(R.id.intense_textview);
        ScreenMap._fluentTextView = (TextView) activity.findViewById(R.id.fluent_textview);
        ScreenMap._noTrafficTextView = (TextView) activity.findViewById(R.id.no_traffic_textview);
    }

    /**
     * Does the same lookup for the eight settings screen views that forScreenSettings refreshes;
     * the activity must already show the settings layout.
     */
    public static void createNotUseViewsForScreenSettings(Activity activity) {
        ScreenSettings._screenSettingsHeaderTextView = (TextView) activity.findViewById(R.id.screen_settings_header_textview);
        ScreenSettings._trafficLayerAndWarningPoints = (TextView) activity.findViewById(R.id.traffic_layer_and_warning_points_textview);
        ScreenSettings._favouritePointsTextView = (TextView) activity.findViewById(R.id.favourite_points_textview);
        ScreenSettings._applicationPerformanceTextView = (TextView) activity.findViewById(R.id.application_performance_textview);
        ScreenSettings._trafficPointsWarningsTextView = (TextView) activity.findViewById(R.id.traffic_points_warnings_textview);
        ScreenSettings._screenDarkeningTextView = (TextView) activity.findViewById(R.id.screen_darkening_textview);
        ScreenSettings._usageDataTextView = (TextView) activity.findViewById(R.id.usage_data_textview);
        ScreenSettings._advertisingDescriptionTextView = (TextView) activity.findViewById(R.id.advertise_description_textview);
    }

    /**
     * Stores only the language screen header; the two radio buttons refreshed in
     * forScreenSettingsLanguage are not looked up here and must already be assigned on
     * ScreenSettingsLanguage.
     */
    public static void createNotUseViewsForScreenSettingsLanguage(Activity activity) {
        ScreenSettingsLanguage._screenSettingsLanguageHeaderTextView = (TextView) activity.findViewById(R.id.screen_settings_language_header_textview);
    }

    /**
     * Refreshes the map screen first, then settings, then the language screen. A null field in an
     * earlier screen throws before the later screens are touched, which leaves them in the old
     * language.
     */
    public static void refreshActivities() {
        forScreenMap();
        forScreenSettings();
        forScreenSettingsLanguage();
    }

    /**
     * The language names themselves are re-read from the resources like any other label, so they
     * are relabelled too.
     */
    private static void forScreenSettingsLanguage() {
        ScreenSettingsLanguage._turkishRadioButton.setText(R.string.turkish);
        ScreenSettingsLanguage._englishRadioButton.setText(R.string.english);
        ScreenSettingsLanguage._screenSettingsLanguageHeaderTextView.setText(R.string.language);
    }

    /**
     * Updates the ten section titles first, then the header and the seven descriptions found by
     * createNotUseViewsForScreenSettings, and finally the personalization settings text, which is
     * not looked up there.
     */
    private static void forScreenSettings() {
        ScreenSettings._titleLayersTextView.setText(R.string.layers);
        ScreenSettings._titleFavouritesTextView.setText(R.string.favourites);
        ScreenSettings._titlePerformanceTextView.setText(R.string.performance);
        ScreenSettings._titleWarningsTextView.setText(R.string.warnings);
        ScreenSettings._titleRecordTextView.setText(R.string.record);
        ScreenSettings._titleLanguageTextView.setText(R.string.language);
        ScreenSettings._titleLegalNoticesTextView.setText(R.string.evmeno_and_legal_notices);
        ScreenSettings._titlePersonalizationTextView.setText(R.string.personalization);
        ScreenSettings._titleClearSearchHistory.setText(R.string.clear_search_history);
        ScreenSettings._titleAdvertisingTextView.setText(R.string.advertising);
        ScreenSettings._screenSettingsHeaderTextView.setText(R.string.settings);
        ScreenSettings._trafficLayerAndWarningPoints.setText(R.string.traffic_layers_and_warning_points);
        ScreenSettings._favouritePointsTextView.setText(R.string.favourite_points);
        ScreenSettings._applicationPerformanceTextView.setText(R.string.application_performance);
        ScreenSettings._trafficPointsWarningsTextView.setText(R.string.traffic_points_warnings);
        ScreenSettings._usageDataTextView.setText(R.string.usage_date);
        ScreenSettings._screenDarkeningTextView.setText(R.string.setting_screen_button_desc);
        ScreenSettings._advertisingDescriptionTextView.setText(R.string.advertising_description);
        ScreenSettings._personalizationSettingsTextView.setText(R.string.personalization_settings);
    }

    /**
     * Covers the search hint, the point info and warning buttons, every menu entry and the
     * thirteen views stored by createNotUseViewsForScreenMap, in that order.
     */
    private static void forScreenMap() {
        // The search box stays empty until the user types, so its placeholder is changed with
        // setHint rather than setText, which would fill in real text.
        ScreenMap._searchEditText.setHint(R.string.make_a_search);
        ScreenMap._pointInfoLayoutGoButton.setText(R.string.go);
        ScreenMap._pointInfoLayoutShareButton.setText(R.string.share);
        ScreenMap._menuMapButton.setText(R.string.map);
        ScreenMap._menuRouteDescriptionButton.setText(R.string.route_descriptions);
        ScreenMap._menuSearchButton.setText(R.string.search);
        ScreenMap._menuShareLocationButton.setText(R.string.share_location);
        ScreenMap._menuAccountDescriptionButton.setText(R.string.logout_description);
        ScreenMap._menuAccountButton.setText(R.string.my_info);
        ScreenMap._menuFavouriteButton.setText(R.string.my_favourite);
        ScreenMap._menuLogoutButton.setText(R.string.exit);
        ScreenMap._menuShareApplicationButton.setText(R.string.share_application);
        ScreenMap._menuSettingsButton.setText(R.string.settings);
        ScreenMap._menuHelpButton.setText(R.string.help);
        ScreenMap._menuAboutButton.setText(R.string.about);
        ScreenMap._menuWriteToUsButton.setText(R.string.write_to_us);
        ScreenMap._menuReportingButton.setText(R.string.report_an_error_or_new_place);
        ScreenMap._warnLayoutButtonsLayoutApproveButton.setText(R.string.approve);
        ScreenMap._warnLayoutButtonsLayoutRemoveButton.setText(R.string.remove);
        ScreenMap._pointInfoLayoutLoadingTextView.setText(R.string.loading);
        ScreenMap._pointInfoLayoutCalculatingTextView.setText(R.string.calculating);
        ScreenMap._shortWayTextView.setText(R.string.short_path);
        ScreenMap._fastWayTextView.setText(R.string.fast_path);
        ScreenMap._yourProfitTextView.setText(R.string.your_profit);
        // Shares the fast_path string with _fastWayTextView, and the route go button below shares
        // go with the point info go button, so each pair always changes together.
        ScreenMap._topLayoutFastWayTextView.setText(R.string.fast_path);
        ScreenMap._routeInfoTopLayoutGoButton.setText(R.string.go);
        ScreenMap._menuHeaderMyAccountTextView.setText(R.string.my_account);
        ScreenMap._menuHeaderMoreTextView.setText(R.string.more);
        ScreenMap._veryIntenseTextView.setText(R.string.very_intense);
        ScreenMap._intenseTextView.setText(R.string.intense);
        ScreenMap._fluentTextView.setText(R.string.fluent);
        ScreenMap._noTrafficTextView.setText(R.string.no_traffic);
    }
}
