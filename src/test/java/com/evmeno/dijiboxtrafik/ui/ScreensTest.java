/*
 * Tests the screens opened from the map's menu and search box against the replacement server.
 * Before each test a saved login leads startApp to the map, which is built through a controller
 * and has its queued services run once. After each test the controller is paused, stopped and
 * destroyed. Search and favourite screens hand their results to the map through onActivityResult,
 * called by hand with request codes 2000 and 2001. Service starts are drained either without
 * running them, so their intents can be checked, or run, to reload favourites from the server.
 */
package com.evmeno.dijiboxtrafik.ui;

import static com.evmeno.dijiboxtrafik.ui.ScreenMapTest.onTheMap;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.location.Location;
import android.location.LocationManager;
import android.os.Vibrator;
import android.view.View;
import android.widget.AutoCompleteTextView;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import com.evmeno.dijiboxtrafik.AppTest;
import com.evmeno.dijiboxtrafik.R;
import com.evmeno.dijiboxtrafik.myneeds.BasarTrafik;
import com.evmeno.dijiboxtrafik.objects.FavouriteObject;
import com.evmeno.dijiboxtrafik.objects.SafePointObject;
import com.evmeno.dijiboxtrafik.objects.SearchObject;
import com.evmeno.dijiboxtrafik.services.ServiceAddFavourite;
import com.evmeno.dijiboxtrafik.services.ServiceGetFavourites;
import com.evmeno.dijiboxtrafik.services.ServiceRoute;
import com.evmeno.dijiboxtrafik.services.ServiceSearch;
import com.evmeno.dijiboxtrafik.services.ServiceTraffic;
import com.evmeno.dijiboxtrafik.warning.Warn;
import com.renvinor.layers.Layer;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity.IntentForResult;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;

/** The screens that ScreenMap's menu opens, each run from the map with the replacement server answering. */
public class ScreensTest extends AppTest {

	/**
	 * Kept so closeMap can tear down the same map.
	 */
	ActivityController<ScreenMap> mapController;
	ScreenMap map;
	/**
	 * The app settings that the screens write and the assertions read.
	 */
	SharedPreferences settings;

	@Before
	public void openMap() {
		// A logged-in user M1 with a profile for screens that show one.
		RuntimeEnvironment.getApplication().getSharedPreferences("SharedPreferencesUserLogin", 0).edit().putBoolean("LoginState", true).putString("UserId", "M1")
				.putString("Username", "demo").putString("Email", "demo@example.com").putString("NameSurname", "Deniz Yılmaz").commit();
		Intent intent = startApp();
		// The saved login must send the start to the map screen.
		assertEquals(ScreenMap.class.getName(), intent.getComponent().getClassName());
		mapController = Robolectric.buildActivity(ScreenMap.class, intent).setup();
		map = mapController.get();
		runStartedServices();
		settings = map.getSharedPreferences("SharedPreferencesApplicationSettings", 0);
	}

	@After
	public void closeMap() {
		// The map is torn down so the next test's @Before builds a fresh one.
		mapController.pause().stop().destroy();
	}

	void drive(double lng, double lat) {
		Location location = new Location(LocationManager.GPS_PROVIDER);
		location.setLongitude(lng);
		location.setLatitude(lat);
		// 5 m accuracy, and a 1.5 s idle so the location is taken before the next step.
		location.setAccuracy(5);
		location.setTime(System.currentTimeMillis());
		shadowOf((LocationManager) map.getSystemService(Context.LOCATION_SERVICE)).simulateLocation(location);
		idle(1500);
	}

	/** Clicks a button of the map's menu and builds the screen it started. */
	<T extends Activity> T menu(int buttonId, Class<T> type) {
		map.findViewById(R.id.menu_map_button).performClick();
		map.findViewById(buttonId).performClick();
		// Builds the screen that the menu button started from the map.
		return next(map, type);
	}

	/** The last start of the given service since the last call (the started services are left unrun). */
	static Intent started(Class<?> service) {
		Intent intent, last = null;
		// getNextStartedService removes each intent, so the queue ends up empty and the services
		// stay unrun; started(Object.class) only clears it, and null means no start of that class.
		while ((intent = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedService()) != null)
			if (intent.getComponent().getClassName().equals(service.getName()))
				last = intent;
		return last;
	}

	/** Waits for the next toast and tells its text. */
	static String nextToast() {
		// The count is taken first, so an earlier toast is not mistaken for the new one.
		int shown = ShadowToast.shownToastCount();
		waitFor(() -> ShadowToast.shownToastCount() > shown);
		return ShadowToast.getTextOfLatestToast();
	}

	static void click(Dialog dialog, int id) {
		dialog.findViewById(id).performClick();
		// Lets tasks posted by the click run before the next step.
		idle(0);
	}

	static ArrayList<FavouriteObject> serverFavourites() {
		// ServiceGetFavourites reloads the user's list into the user object, which is then
		// returned.
		RuntimeEnvironment.getApplication().startService(new Intent(RuntimeEnvironment.getApplication(), ServiceGetFavourites.class).putExtra("USER_ID", "M1"));
		runStartedServices();
		return app().get_userObject().get_favouriteList();
	}

	static boolean hasFavourite(String name) {
		for (FavouriteObject f : serverFavourites())
			if (f.get_name().equals(name))
				return true;
		return false;
	}

	/** Searches from the map's search box and waits for the server's places. */
	ScreenSearch search(String text) {
		ScreenMap._searchEditText.setText(text);
		map.findViewById(R.id.menu_search_button).performClick();
		IntentForResult started = shadowOf(map).getNextStartedActivityForResult();
		// The search screen is started for a result with code 2000, and pick hands the result back
		// with the same code.
		assertEquals(2000, started.requestCode);
		ScreenSearch search = open(ScreenSearch.class, started.intent);
		// An empty text is not sent, so there is no adapter to wait for.
		if (text.length() > 0)
			waitFor(() -> ((ListView) search.findViewById(R.id.search_listview)).getAdapter() != null);
		return search;
	}

	/** Picks a result of the search, presses a button of its menu and hands the result to the map. */
	SearchObject pick(ScreenSearch search, int button) {
		ListView list = (ListView) search.findViewById(R.id.search_listview);
		// Row 0 is clicked to open its action dialog.
		list.performItemClick(null, 0, 0);
		click(ShadowDialog.getLatestDialog(), button);
		map.onActivityResult(2000, shadowOf(search).getResultCode(), shadowOf(search).getResultIntent());
		// The picked place, so the map's panel and route request can be compared with it.
		return (SearchObject) list.getAdapter().getItem(0);
	}

	@Test
	public void searchListsServerPlacesKeepsHistoryAndShowsOrRoutesToThePick() {
		drive(28.98, 41.03);
		ScreenSearch search = search("Galata");
		ListView list = (ListView) search.findViewById(R.id.search_listview);
		View row = list.getAdapter().getView(0, null, list);
		assertEquals("Galata Kulesi", ((TextView) row.findViewById(R.id.name_textview)).getText().toString());
		AutoCompleteTextView box = (AutoCompleteTextView) search.findViewById(R.id.search_edittext);
		// The search text is kept as the first history suggestion of the box.
		assertEquals("Galata", box.getAdapter().getItem(0));

		SearchObject shown = pick(search, R.id.search_show_button);
		assertEquals(View.VISIBLE, ScreenMap._pointInfoLayout.getVisibility());
		assertEquals("Galata Kulesi", ScreenMap._pointInfoLayoutPointNameTextView.getText().toString());

		// Clears the queue so the next call sees only the route request of this pick.
		started(Object.class);
		pick(search("Galata"), R.id.search_go_button);
		Intent route = started(ServiceRoute.class);
		// The route request targets the coordinates of the place picked before.
		assertEquals(shown.get_longitude(), route.getStringExtra("TARGET_LONGITUDE"));
		assertEquals(shown.get_latitude(), route.getStringExtra("TARGET_LATITUDE"));

		// the history is cleared from the settings
		ScreenSettings screenSettings = menu(R.id.menu_settings_button, ScreenSettings.class);
		screenSettings.settingClearHistoryButton(null);
		click(ShadowDialog.getLatestDialog(), R.id.button2);
		// After clearing, a new empty search shows no suggestions.
		assertEquals(0, ((AutoCompleteTextView) search("").findViewById(R.id.search_edittext)).getAdapter().getCount());
	}

	@Test
	public void emptySearchIsRefused() {
		ScreenSearch search = search("");
		search.searchButton(null);
		assertEquals("En az 3 karakter girmelisiniz.", ShadowToast.getTextOfLatestToast());
		// No search request was started.
		assertNull(started(ServiceSearch.class));
	}

	@Test
	public void favouritesListShowGoAndRemove() {
		drive(28.98, 41.03);
		// The time suffix keeps the name apart from favourites left on the server by earlier runs.
		String name = "Fav" + System.nanoTime();
		ScreenSearch search = search("Taksim");
		((ListView) search.findViewById(R.id.search_listview)).performItemClick(null, 0, 0);
		click(ShadowDialog.getLatestDialog(), R.id.search_add_favourite_button);
		Dialog nameDialog = ShadowDialog.getLatestDialog();
		((EditText) nameDialog.findViewById(R.id.dialog_favourite_name_editext)).setText(name);
		click(nameDialog, R.id.dialog_save_button);
		assertEquals("Favori noktası başarılı bir şekilde eklendi!", nextToast());
		assertTrue(hasFavourite(name));

		// Each button gets a fresh favourites screen; remove is last and ends the loop before any
		// result is handed back.
		for (int button : new int[] { R.id.favourite_show_button, R.id.favourite_go_button, R.id.favourite_remove_button }) {
			map.findViewById(R.id.menu_favourite_button).performClick();
			IntentForResult started = shadowOf(map).getNextStartedActivityForResult();
			assertEquals(ScreenFavouritesList.class.getName(), started.intent.getComponent().getClassName());
			ActivityController<ScreenFavouritesList> controller = Robolectric.buildActivity(ScreenFavouritesList.class, started.intent).setup();
			ScreenFavouritesList favourites = controller.get();
			ListView list = (ListView) favourites.findViewById(R.id.favourite_listview);
			int position = -1;
			for (int i = 0; i < list.getAdapter().getCount(); i++)
				if (((FavouriteObject) list.getAdapter().getItem(i)).get_name().equals(name))
					position = i;
			View row = list.getAdapter().getView(position, null, list);
			assertEquals(name, ((TextView) row.findViewById(R.id.favourite_name_textview)).getText().toString());
			started(Object.class);
			list.performItemClick(null, position, 0);
			click(ShadowDialog.getLatestDialog(), button);
			if (button == R.id.favourite_remove_button) {
				assertEquals("Favori silindi.", nextToast());
				assertFalse(hasFavourite(name));
				break;
			}
			// Show and go hand their result to the map with code 2001.
			map.onActivityResult(2001, shadowOf(favourites).getResultCode(), shadowOf(favourites).getResultIntent());
			controller.destroy();
			assertEquals(name, ScreenMap._pointInfoLayoutPointNameTextView.getText().toString());
			if (button == R.id.favourite_go_button)
				assertNotNull(started(ServiceRoute.class));
		}
	}

	@Test
	public void favouritesFilterStaysAfterARemoval() {
		String name = "Filtre" + System.nanoTime();
		// Two favourites share the filter text and end in " A" and " B".
		for (String suffix : new String[] { " A", " B" })
			app().startService(new Intent(app(), ServiceAddFavourite.class).putExtra("ACTION", "ACTION_SERVICE_ADD_FAVOURITE").putExtra("USER_ID", "M1")
					.putExtra("FAVOURITE_NAME", name + suffix).putExtra("LONGITUDE", "28.98").putExtra("LATITUDE", "41.03").putExtra("DESCRIPTION", ""));
		serverFavourites();
		map.findViewById(R.id.menu_favourite_button).performClick();
		ScreenFavouritesList favourites = open(ScreenFavouritesList.class, shadowOf(map).getNextStartedActivityForResult().intent);
		ListView list = (ListView) favourites.findViewById(R.id.favourite_listview);
		((EditText) favourites.findViewById(R.id.searchFavourite)).setText(name);
		// The filter matches exactly the two new favourites.
		assertEquals(2, list.getAdapter().getCount());
		list.performItemClick(null, 0, 0);
		click(ShadowDialog.getLatestDialog(), R.id.favourite_remove_button);
		assertEquals("Favori silindi.", nextToast());
		// After the removal the filter still holds, leaving one row.
		assertEquals(1, list.getAdapter().getCount());
		list.performItemClick(null, 0, 0);
		click(ShadowDialog.getLatestDialog(), R.id.favourite_show_button);
		// The row left is the " B" favourite.
		assertEquals(name + " B", ((FavouriteObject) shadowOf(favourites).getResultIntent().getSerializableExtra("FAVOURITE_OBJECT")).get_name());
	}

	@Test
	public void distancesListRoadsWithTravelTimesAndStates() {
		ScreenDistances distances = menu(R.id.menu_distances_button, ScreenDistances.class);
		ListView list = (ListView) distances.findViewById(R.id.distances_listview);
		waitFor(() -> list.getAdapter() != null);
		View row = list.getAdapter().getView(0, null, list);
		assertEquals("Bakırköy", ((TextView) row.findViewById(R.id.from_where_textview)).getText().toString());
		assertEquals("Mecidiyeköy", ((TextView) row.findViewById(R.id.to_where_textview)).getText().toString());
		// The average speed text has a trailing space.
		assertEquals("35 ", ((TextView) row.findViewById(R.id.average_speed_textview)).getText().toString());
		assertFalse(((TextView) row.findViewById(R.id.average_duration_textview)).getText().toString().trim().isEmpty());
		assertEquals("YOĞUN", ((TextView) row.findViewById(R.id.state_textview)).getText().toString());
	}

	@Test
	public void reportFormFromServerIsFilledAndSent() {
		drive(28.95, 41.02);
		map.findViewById(R.id.menu_reporting_button).performClick();
		AlertDialog forms = ShadowAlertDialog.getLatestAlertDialog();
		// Picks the first form the server listed.
		shadowOf(forms).clickOnItem(0);
		ScreenReporting reporting = next(map, ScreenReporting.class);
		String text = "Rapor" + System.nanoTime();
		LinearLayout form = (LinearLayout) reporting.findViewById(R.id.form_layout);
		// Only rows whose second child is an EditText get the text.
		for (int i = 0; i < form.getChildCount(); i++)
			if (form.getChildAt(i) instanceof LinearLayout && ((LinearLayout) form.getChildAt(i)).getChildAt(1) instanceof EditText)
				((EditText) ((LinearLayout) form.getChildAt(i)).getChildAt(1)).setText(text);
		reporting.sendButton(null);
		click(ShadowDialog.getLatestDialog(), R.id.button2);
		assertEquals("Bildiriminiz için teşekkür ederiz.", nextToast());
		boolean kept = false;
		for (String line : server.ReplacementServer.received("form"))
			kept |= line.contains(text) && line.contains("28.95") && line.contains("124=");	// the choice property, which has no field, goes empty
		assertTrue(kept);
	}

	@Test
	public void collectedPlaceIsSaved() {
		drive(28.97, 41.01);
		map.findViewById(R.id.point_info_layout_address_layout).performClick();
		ScreenCollectPoi collect = next(map, ScreenCollectPoi.class);
		String name = "Yer" + System.nanoTime();
		((EditText) collect.findViewById(R.id.name_edittext)).setText(name);
		((EditText) collect.findViewById(R.id.description_edittext)).setText("Köşedeki dükkan");
		collect.sendButton(null);
		click(ShadowDialog.getLatestDialog(), R.id.button2);
		// The collected place is saved through the add-favourite path, and its success toast is
		// shown.
		assertEquals("Add favourite success!", nextToast());
		assertTrue(hasFavourite(name));
	}

	@Test
	public void feedbackIsSent() {
		ScreenFeedback feedback = menu(R.id.menu_write_to_us_button, ScreenFeedback.class);
		String text = "Mesaj" + System.nanoTime();
		((EditText) feedback.findViewById(R.id.name_surname_edittext)).setText("Deniz Yılmaz");
		((EditText) feedback.findViewById(R.id.e_mail_edittext)).setText("demo@example.com");
		((EditText) feedback.findViewById(R.id.description_edittext)).setText(text);
		feedback.sendButton(null);
		// The feedback reaches the server asynchronously; idle(0) then lets the thanks dialog
		// appear.
		waitFor(() -> server.ReplacementServer.received("feedback").stream().anyMatch(line -> line.contains(text)));
		idle(0);
		assertEquals(feedback.getString(R.string.thanks), ((TextView) ShadowDialog.getLatestDialog().findViewById(R.id.header_textview)).getText().toString());
	}

	@Test
	public void languageRelabelsTheOpenMapScreen() {
		ScreenSettings screenSettings = menu(R.id.menu_settings_button, ScreenSettings.class);
		screenSettings.settingLanguageButton(null);
		ScreenSettingsLanguage language = next(screenSettings, ScreenSettingsLanguage.class);
		// finally switches back to Turkish, so a failed assertion still leaves the default
		// language for the later steps.
		try {
			language.englishButton(null);
			assertEquals("en", settings.getString("SelectedLanguage", "tr"));
			// The map that is already open is relabelled without being rebuilt.
			assertEquals("Settings", ScreenMap._menuSettingsButton.getText().toString());
			assertEquals("Personalisation", ScreenSettings._titlePersonalizationTextView.getText().toString());
		} finally {
			language.turkishButton(null);
		}
		assertEquals(map.getString(R.string.settings), ScreenMap._menuSettingsButton.getText().toString());
	}

	@Test
	public void layersAndWarningTypesHideAndShow() {
		ScreenSettings screenSettings = menu(R.id.menu_settings_button, ScreenSettings.class);
		screenSettings.settingLayersButton(null);
		ScreenSettingsLayers layers = next(screenSettings, ScreenSettingsLayers.class);
		layers.edsCameraButton(null);
		assertTrue(settings.getBoolean("IsShowEdsCamera", false));
		// Turning EDS cameras on creates their marker layer, and turning them off removes it.
		assertNotNull(BasarTrafik.getInstance().getBasarEdsMarkerLayer());
		layers.edsCameraButton(null);
		assertFalse(settings.getBoolean("IsShowEdsCamera", false));
		assertNull(BasarTrafik.getInstance().getBasarEdsMarkerLayer());

		screenSettings.settingWarningsButton(null);
		ScreenSettingsWarnings warnings = next(screenSettings, ScreenSettingsWarnings.class);
		warnings.pointWarningsButton(null);
		ScreenSettingsLayerWarnings types = next(warnings, ScreenSettingsLayerWarnings.class);
		// Type "1" is warned by default; the stationary radar button turns it off and leaves type
		// "2" on.
		assertTrue(SafePointObject.isWarn(map, "1"));
		types.stationaryRadarButton(null);
		assertFalse(SafePointObject.isWarn(map, "1"));
		assertTrue(SafePointObject.isWarn(map, "2"));
	}

	@Test
	public void performanceAndPersonalizationAreUsedByTheMap() {
		ScreenSettings screenSettings = menu(R.id.menu_settings_button, ScreenSettings.class);
		screenSettings.settingPerformanceButton(null);
		ScreenSettingsPerformance performance = next(screenSettings, ScreenSettingsPerformance.class);
		// The label layer is taken before the toggles, so the same layer is checked off and back
		// on.
		Layer label = BasarTrafik.getInstance().getLabelLayer();
		performance.labelLayerButton(null);
		assertFalse(settings.getBoolean("IsShowLabelLayer", true));
		assertFalse(onTheMap(label));
		performance.labelLayerButton(null);
		assertTrue(onTheMap(label));

		performance.lineQualityButton(null);
		click(ShadowDialog.getLatestDialog(), R.id.low_button);
		assertEquals("low", settings.getString("LineQuality", "high"));
		// The shown value is the localised label for the saved "low".
		assertEquals(map.getString(R.string.low), ((TextView) performance.findViewById(R.id.line_quality_value_textview)).getText().toString());
		performance.trafficDetailButton(null);
		click(ShadowDialog.getLatestDialog(), R.id.normal_button);
		drive(28.95, 41.02);
		started(Object.class);
		// The traffic request built after the setting carries "normal" in its D extra.
		map.getTrafficServiceHandler();
		assertEquals("normal", started(ServiceTraffic.class).getStringExtra("D"));

		screenSettings.settingPersonalizationButton(null);
		ScreenSettingsPersonalization personalization = next(screenSettings, ScreenSettingsPersonalization.class);
		personalization.mapViewButton(null);
		click(ShadowDialog.getLatestDialog(), R.id.normal_map_button);
		assertEquals(map.getString(R.string.normal_map), ((TextView) personalization.findViewById(R.id.map_view_value_textview)).getText().toString());
		assertEquals("NormalMap", settings.getString("MapView", "BlueMap"));
	}

	@Test
	public void routeAndWarningSettingsAreUsed() {
		ScreenSettings screenSettings = menu(R.id.menu_settings_button, ScreenSettings.class);
		screenSettings.settingScreenButton(null);
		ScreenSettingsRoute route = next(screenSettings, ScreenSettingsRoute.class);
		// The truck choice and the paid roads toggle must turn into VEHICLE_TYPE "2" and ROAD_TYPE
		// "32" in the next route request.
		route.findViewById(R.id.radioTruck).performClick();
		route.paidRoadsButton(null);
		drive(28.95, 41.02);
		started(Object.class);
		map.goButton(null);
		Intent request = started(ServiceRoute.class);
		assertEquals("2", request.getStringExtra("VEHICLE_TYPE"));
		assertEquals("32", request.getStringExtra("ROAD_TYPE"));

		screenSettings.settingWarningsButton(null);
		ScreenSettingsWarnings warnings = next(screenSettings, ScreenSettingsWarnings.class);
		warnings.vibrationButton(null);
		// Called directly, so the vibration setting is checked without driving near a warning
		// point.
		Warn.vibration();
		assertTrue(shadowOf((Vibrator) map.getSystemService(Context.VIBRATOR_SERVICE)).isVibrating());
		warnings.soundButton(null);
		assertFalse(Warn._sharedPreferences.getBoolean("IsWarnWithSound", true));
		warnings.limitToleranceButton(null);
		click(ShadowDialog.getLatestDialog(), R.id.p10_button);
		// LimitTolerance stores the label string of the chosen percentage.
		assertEquals(map.getString(R.string.percent_10), settings.getString("LimitTolerance", ""));
	}

	@Test
	public void helpAboutLegalNoticesAndTutorialPagesShow() {
		ScreenHelp help = menu(R.id.menu_help_button, ScreenHelp.class);
		assertFalse(((TextView) help.findViewById(R.id.description_textview)).getText().toString().trim().isEmpty());
		ScreenAbout about = menu(R.id.menu_about_button, ScreenAbout.class);
		assertTrue(((TextView) about.findViewById(R.id.version_name_textview)).getText().toString().startsWith(map.getString(R.string.version)));
		ScreenSettings screenSettings = menu(R.id.menu_settings_button, ScreenSettings.class);
		screenSettings.settingLegalNoticesButton(null);
		ScreenLegalNotices legal = next(screenSettings, ScreenLegalNotices.class);
		assertFalse(((TextView) legal.findViewById(R.id.description_textview)).getText().toString().trim().isEmpty());

		screenSettings.settingTutorialButton(null);
		ScreenTutorial tutorial = next(screenSettings, ScreenTutorial.class);
		// Eight pages in order; the next press after the eighth finishes the tutorial.
		int[] descriptions = { R.string.t_desc_1, R.string.t_desc_2, R.string.t_desc_3, R.string.t_desc_4, R.string.t_desc_5, R.string.t_desc_6, R.string.t_desc_7, R.string.t_desc_8 };
		for (int description : descriptions) {
			// Lets the page change settle before its text is read.
			idle(0);
			assertEquals(tutorial.getString(description), ((TextView) tutorial.findViewById(R.id.tutorial_desc_textview)).getText().toString());
			tutorial.nextButton(null);
		}
		assertTrue(tutorial.isFinishing());
	}
}
