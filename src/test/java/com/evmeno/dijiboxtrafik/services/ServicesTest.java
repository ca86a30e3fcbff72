/*
 * Runs the app's IntentServices the way their calling screens do, with the same extras, against
 * the replacement server that AppTest starts before the class. Each test then checks either the
 * broadcast the service sends or the state it leaves behind: in the app object, in the BasarTrafik
 * instance or in the map's data sources. run carries almost every call: it builds the Intent, runs
 * the service synchronously and picks out the broadcast. Tests that need a logged-in member with
 * the map open call startMap first. Names and positions carry System.nanoTime, so one run's
 * entries on the server cannot match another run's lookups.
 */
package com.evmeno.dijiboxtrafik.services;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.IntentService;
import android.content.Intent;

import com.evmeno.dijiboxtrafik.AppTest;
import com.evmeno.dijiboxtrafik.R;
import com.evmeno.dijiboxtrafik.myneeds.BasarTrafik;
import com.evmeno.dijiboxtrafik.myneeds.MapOverlays;
import com.evmeno.dijiboxtrafik.objects.DistanceObject;
import com.evmeno.dijiboxtrafik.objects.FavouriteObject;
import com.evmeno.dijiboxtrafik.objects.FormObject;
import com.evmeno.dijiboxtrafik.objects.LongPressObject;
import com.evmeno.dijiboxtrafik.objects.SafePointObject;
import com.evmeno.dijiboxtrafik.objects.SearchObject;
import com.evmeno.dijiboxtrafik.objects.VersionObject;
import com.evmeno.dijiboxtrafik.social.FacebookProcess;
import com.evmeno.dijiboxtrafik.ui.ScreenMap;
import com.renvinor.core.MapPos;
import com.renvinor.wrappedcommons.VectorElementVector;

import java.net.URLEncoder;
import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.robolectric.Robolectric;

import server.ReplacementServer;

/** Each service started with the extras its caller puts, run as Android runs it, against the replacement server. */
public class ServicesTest extends AppTest {

	/** The demo member logged in as ScreenLogin leaves it; the splash opens the map, whose start services run. */
	static void startMap() {
		// Writes the login preferences directly instead of going through ScreenLogin; M1 is the
		// member id the later service calls pass as USER_ID.
		app().getSharedPreferences("SharedPreferencesUserLogin", 0).edit().putString("Username", "demo").putBoolean("LoginState", true)
				.putString("UserId", "M1").putString("Email", "demo@example.com").putString("NameSurname", "Deniz Yılmaz").putString("MembershipStatus", "1").commit();
		// With LoginState true, the splash starts the map; open asserts that the Intent startApp
		// returns names ScreenMap.
		open(ScreenMap.class, startApp());
		// Runs what the map started on creation, so it has finished before the test goes on.
		runStartedServices();
	}

	/** Runs the service on the intent; gives the last broadcast with the action (null if none). */
	static Intent run(Class<? extends IntentService> type, String action, String... extras) {
		// Extras come as key/value pairs, so ("USER_ID", "M1") puts one extra; an odd count throws
		// on extras[i + 1].
		Intent intent = new Intent(app(), type);
		for (int i = 0; i < extras.length; i += 2)
			intent.putExtra(extras[i], extras[i + 1]);
		// Counts the broadcasts already sent, so only those of this run are searched and earlier
		// ones with the same action are ignored.
		int sent = shadowOf(app()).getBroadcastIntents().size();
		// create, handleIntent and destroy do the service's work on the test thread, so it has
		// finished when this returns.
		Robolectric.buildIntentService(type, intent).create().handleIntent().destroy();
		Intent result = null;
		List<Intent> all = shadowOf(app()).getBroadcastIntents();
		// If the run sent the action more than once, the last one wins. A null action always gives
		// null, which suits callers that read app state instead.
		for (Intent i : all.subList(sent, all.size()))
			if (action != null && action.equals(i.getAction()))
				result = i;
		return result;
	}

	/**
	 * Linear search by name in the member's favourite list, giving null when none matches; the
	 * list itself must not be null, or the loop throws.
	 */
	static FavouriteObject favourite(String name) {
		for (FavouriteObject f : app().get_userObject().get_favouriteList())
			if (f.get_name().equals(name))
				return f;
		return null;
	}

	/**
	 * Coordinates come back as strings, so both are parsed and compared within 1e-5 degrees:
	 * 27.01234 and 27.012340 match. A non-numeric string throws NumberFormatException.
	 */
	static SafePointObject point(String lng, String lat) {
		for (SafePointObject p : app().get_pointList())
			if (Math.abs(Double.parseDouble(p.get_longitude()) - Double.parseDouble(lng)) < 1e-5 && Math.abs(Double.parseDouble(p.get_latitude()) - Double.parseDouble(lat)) < 1e-5)
				return p;
		return null;
	}

	@Test
	public void favouritesAreSavedListedOnTheMapAndRemoved() {
		// The map has to be open, because the favourite count is later compared with the positions
		// BasarTrafik holds for it.
		startMap();
		run(ServiceGetFavourites.class, null, "USER_ID", "");	// a fetch the server refuses leaves no list: the favourite is saved all the same
		String name = "Ev & İş " + System.nanoTime();
		// as ScreenSearch saves a search result
		Intent added = run(ServiceAddFavourite.class, "ACTION_SERVICE_ADD_FAVOURITE", "ACTION", "ACTION_SERVICE_ADD_FAVOURITE", "USER_ID", "M1",
				"FAVOURITE_NAME", name, "LONGITUDE", "28.985", "LATITUDE", "41.036944", "DESCRIPTION", "Gümüşsuyu Beyoğlu/İstanbul");
		assertEquals("0", added.getStringExtra("RESULT_CODE"));
		// The new id comes back inside the broadcast's FavouriteObject and is used for the removal
		// below.
		String id = ((FavouriteObject) added.getSerializableExtra("FAVOURITE_OBJECT")).get_id();
		assertFalse(id.isEmpty());

		// as ScreenMap loads them: the server's list, drawn on the map
		app().get_userObject().set_favouriteList(null);
		// The list was cleared just before, so the lookups below can only pass if
		// ServiceGetFavourites filled it again from the server.
		run(ServiceGetFavourites.class, null, "USER_ID", "M1");
		assertEquals(id, favourite(name).get_id());
		// The description sent with the save comes back unchanged, Turkish letters included.
		assertEquals("Gümüşsuyu Beyoğlu/İstanbul", favourite(name).get_description());
		// One map position per favourite in the member's list.
		assertEquals(app().get_userObject().get_favouriteList().size(), BasarTrafik.getInstance().getFavouritePos().size());

		// as ScreenFavouritesList removes one: the server forgets it
		Intent removed = run(ServiceRemoveFavourites.class, "ACTION_SERVICE_REMOVE_FAVOURITE", "USER_ID", "M1", "FAVOURITE_ID", id);
		assertEquals("0", removed.getStringExtra("RESULT_CODE"));
		// The removal broadcast echoes the removed id.
		assertEquals(id, removed.getStringExtra("FAVOURITE_ID"));
		// A fresh fetch no longer holds the name, so the server itself dropped it, not only the
		// local list.
		run(ServiceGetFavourites.class, null, "USER_ID", "M1");
		assertNull(favourite(name));
	}

	@Test
	public void removingAnUnknownFavouriteFails() {
		// Runs without startMap, since the removal only involves the server, which must refuse an
		// id it never issued; the test expects RESULT_CODE 18.
		Intent removed = run(ServiceRemoveFavourites.class, "ACTION_SERVICE_REMOVE_FAVOURITE", "USER_ID", "M1", "FAVOURITE_ID", "unknown" + System.nanoTime());
		assertEquals("18", removed.getStringExtra("RESULT_CODE"));
	}

	@Test
	public void warningPointsAndTrafficAroundTheMapAndIncidentsReachTheServer() {
		// startMap opens the map before any service runs; the traffic part below reads
		// ScreenMap.proj and MapOverlays.dataSourceTraffic.
		startMap();
		// a new incident (ScreenMap.callSubmitSafePointService), fetched near it (callGetSafePointService), approved and removed (warnApproveButton, warnRemoveButton)
		String lng = String.valueOf(27 + (System.nanoTime() % 100000) / 1e6), lat = "40.5", near = "40.51";
		// The submitted TYPE comes back in the broadcast, and the test expects RESULT 1.
		Intent submitted = run(ServiceSubmitSafePoint.class, "ACTION_SERVICE_SUBMIT_SAFE_POINT", "LONGITUDE", lng, "LATITUDE", lat, "USER_ID", "M1", "BEARING", "90.0", "TYPE", "21");
		assertEquals("1", submitted.getStringExtra("RESULT"));
		assertEquals("21", submitted.getStringExtra("TYPE"));
		// The same service and spot with TYPE 10: the result is looked for under the approve
		// action, so this TYPE makes the service broadcast that action instead.
		assertEquals("1", run(ServiceSubmitSafePoint.class, "ACTION_SERVICE_SUBMIT_APPROVE_SAFE_POINT", "LONGITUDE", lng, "LATITUDE", lat, "USER_ID", "M1", "BEARING", "90.0", "TYPE", "10").getStringExtra("RESULT"));
		// Fetches the points around near with DIFFERENCE 0.1; the results land in the app's point
		// list, not in a broadcast.
		run(ServiceGetSafePoints.class, null, "LONGITUDE", lng, "LATITUDE", near, "USER_ID", "M1", "DIFFERENCE", "0.1");
		SafePointObject point = point(lng, lat);
		assertEquals("21", point.get_type());
		// The distance runs from near to the point: 0.01 degree of latitude is about 1112 metres,
		// and the delta of 2 allows for rounding.
		assertEquals(1112, Integer.parseInt(point.get_distance()), 2);
		assertEquals("135 45 50 2", point.get_cwLimit() + " " + point.get_ccwLimit() + " " + point.get_speedLimit() + " " + point.get_overlapCount());
		// The same fetch also fills BasarTrafik's road-work list and leaves
		// ScreenMap._isCallSafePointService false.
		assertTrue(BasarTrafik.getInstance().getRoadWork().size() > 0);
		assertFalse(ScreenMap._isCallSafePointService);
		// A removal at the same spot; the fetch that follows must no longer find the point.
		assertEquals("1", run(ServiceSubmitRemovalSafePoint.class, "ACTION_SERVICE_SUBMIT_REMOVAL_SAFE_POINT", "LONGITUDE", lng, "LATITUDE", lat, "USER_ID", "M1", "BEARING", "90.0").getStringExtra("RESULT"));
		run(ServiceGetSafePoints.class, null, "LONGITUDE", lng, "LATITUDE", near, "USER_ID", "M1", "DIFFERENCE", "0.1");
		assertNull(point(lng, lat));

		// as ScreenMap.getTrafficServiceHandler: the server's roads in the box, in its binary layout
		Intent traffic = new Intent(app(), ServiceTraffic.class).putExtra("X1", "28.85").putExtra("Y1", "40.95").putExtra("X2", "28.95").putExtra("Y2", "41.05")
				.putExtra("S", "13").putExtra("RN", "1").putExtra("D", "high").putExtra("task", "TRAFFIC").putExtra("SERVER_TYPE", (byte) 0).putExtra("handlerCounter", ScreenMap.handlerCounter);
		// Built by hand because the extras include a byte SERVER_TYPE and ScreenMap's current
		// handlerCounter, which run cannot put. The lines go to MapOverlays.dataSourceTraffic
		// rather than a broadcast, and destroy is not called.
		Robolectric.buildIntentService(ServiceTraffic.class, traffic).create().handleIntent();
		VectorElementVector lines = MapOverlays.dataSourceTraffic.getAll();
		// The road's extent in degrees, projected into map coordinates so it can be compared with
		// the drawn lines' bounds.
		MapPos min = ScreenMap.proj.fromWgs84(new MapPos(28.872, 40.985)), max = ScreenMap.proj.fromWgs84(new MapPos(28.996, 41.067));
		boolean drawn = false;	// D-100 Bakırköy - Mecidiyeköy, from its 5 points
		// Looks for any line whose bounds centre lies within 2 map units of the projected box's
		// centre, summing the x and y distances; |= keeps looking past the first match.
		for (int i = 0; i < lines.size(); i++) {
			MapPos centre = lines.get(i).getBounds().getCenter();
			drawn |= Math.abs(centre.getX() - (min.getX() + max.getX()) / 2) + Math.abs(centre.getY() - (min.getY() + max.getY()) / 2) < 2;
		}
		assertTrue(drawn);
	}

	@Test
	public void placesAreSearchedAndReverseGeocoded() {
		// as ScreenSearch without a location fix
		@SuppressWarnings("unchecked")
		ArrayList<SearchObject> found = (ArrayList<SearchObject>) run(ServiceSearch.class, "ACTION_SERVICE_SEARCH", "SEARCH_TEXT", "galata kulesi", "LONGITUDE", "", "LATITUDE", "")
				.getSerializableExtra("SEARCH_LIST");
		// The search with empty coordinates, as a screen without a location sends it, still finds
		// exactly one place.
		assertEquals(1, found.size());
		assertEquals("Galata Kulesi", found.get(0).get_name());
		assertEquals("Beyoğlu", found.get(0).get_county());
		assertEquals("41.025600", found.get(0).get_latitude());

		// as ScreenMap.callReverseGeoCodeService after a long press
		LongPressObject address = (LongPressObject) run(ServiceReverseGeoCode.class, "ACTION_SERVICE_REVERSE_GEOCODE", "LONGITUDE", "28.9851", "LATITUDE", "41.0368",
				"ACTION", "ACTION_SERVICE_REVERSE_GEOCODE").getSerializableExtra("LONG_PRESS_OBJECT");
		assertEquals("İstiklal Caddesi", address.get_street());
		assertEquals("Gümüşsuyu", address.get_quarter());
		// The reverse-geocoded address comes from the LONG_PRESS_OBJECT extra and echoes the
		// longitude that was sent.
		assertEquals("28.9851", address.get_longitude());
	}

	@Test
	public void distancesAndTheVersionAreFetched() {
		// Neither service takes extras, so run gets only the broadcast action.
		@SuppressWarnings("unchecked")
		ArrayList<DistanceObject> roads = (ArrayList<DistanceObject>) run(ServiceDistances.class, "ACTION_SERVICE_DISTANCES").getSerializableExtra("DISTANCES_LIST");
		assertEquals("D-100 (E-5)", roads.get(0).get_routeName());
		assertEquals("Mecidiyeköy", roads.get(0).get_toWhere());
		assertEquals("35", roads.get(0).get_avgSpeed());
		// The duration is only checked for presence, since its value is not fixed.
		assertFalse(roads.get(0).get_duration().isEmpty());

		VersionObject version = (VersionObject) run(ServiceVersion.class, "ACTION_SERVICE_VERSION").getSerializableExtra("VERSION");
		assertEquals("1.1", version.get_name());
		assertEquals(2, version.get_code());
	}

	@Test
	public void withTheServerUnreachableTheServicesTellNothingCame() {
		// withTheServerUnreachable points the proxy at port 1 for these steps and puts the old
		// port back afterwards, even when an assertion fails.
		withTheServerUnreachable(() -> {
			// run gives null when no broadcast came, so these lines also require each service to
			// broadcast even when its request failed.
			assertNull(run(ServiceDistances.class, "ACTION_SERVICE_DISTANCES").getSerializableExtra("DISTANCES_LIST"));
			assertNull(run(ServiceFeedback.class, "ACTION_SERVICE_FEEDBACK", "NAME_SURNAME", "Deniz Yılmaz", "E_MAIL", "demo@example.com", "DESCRIPTION", "Yol").getStringExtra("RESULT"));
			// The forms service still broadcasts but leaves the app's form list null.
			assertNotNull(run(ServiceGetForms.class, "ACTION_SERVICE_GET_FORMS", "COMPANY_NAME", app().getString(R.string.app_name)));
			assertNull(app().get_formList());
			// as ScreenAccounts signs in with a social account
			Intent social = new Intent(app(), ServiceSocialLogin.class).putExtra("SOCIAL_OBJECT", FacebookProcess.parseJson("{\"id\":\"100004815162342\"}")).putExtra("USER_ID", "1");
			// Built by hand because SOCIAL_OBJECT is the parsed profile object, not a string; only
			// its id is set.
			Robolectric.buildIntentService(ServiceSocialLogin.class, social).create().handleIntent().destroy();
			// Takes the last broadcast of any action, which has to be the social login's own.
			List<Intent> sent = shadowOf(app()).getBroadcastIntents();
			assertNull(sent.get(sent.size() - 1).getSerializableExtra("USER_OBJECT"));
		});
	}

	@Test
	public void feedbackAndAReportFormReachTheServer() throws Exception {
		// The text holds &, + and Turkish letters, which the request must encode, plus a nanoTime
		// suffix that makes the stored line unique.
		String text = "Yol çok güzel & hızlı +" + System.nanoTime();
		// as ScreenFeedback (which puts no USER_ID)
		assertEquals("OK", run(ServiceFeedback.class, "ACTION_SERVICE_FEEDBACK", "NAME_SURNAME", "Deniz Yılmaz", "E_MAIL", "demo+yol@example.com", "DESCRIPTION", text).getStringExtra("RESULT"));
		// ReplacementServer.received lists what the server recorded under a name, and the last
		// entry is this feedback.
		List<String> feedback = ReplacementServer.received("feedback");
		// The fields are tab-separated; the first is empty because no USER_ID was put, and the
		// text comes back decoded to its exact form.
		assertEquals("\tDeniz Yılmaz\tdemo+yol@example.com\t" + text, feedback.get(feedback.size() - 1));

		// the forms, as ScreenMap loads them; one filled as ScreenReporting sends it
		assertNotNull(run(ServiceGetForms.class, "ACTION_SERVICE_GET_FORMS", "COMPANY_NAME", app().getString(R.string.app_name)));
		// The forms service fills the app's form list, and the second form is the one reported.
		FormObject form = app().get_formList().get(1);
		assertEquals("Yol Çalışması", form.get_name());
		assertEquals("211", form.get_properties().get(0).get_id());	// sorted by PROPERTY_INDEX
		// The value is URL-encoded inside the JSON before it is sent as FORM_JSON, and
		// USER_POINT_ID stays empty for a new point.
		String json = "{\"USER_POINT_DETAILS\":[{\"USER_POINT_ID\":\"\",\"PROPERTY_ID\":\"212\",\"PROPERTY_VALUE\":\"" + URLEncoder.encode(text, "UTF-8") + "\"}]}";
		assertEquals("TRUE", run(ServiceSendForms.class, "ACTION_SERVICE_SEND_FORMS", "USER_ID", "1", "POINT_TYPE", form.get_id(), "LONGITUDE", "28.93",
				"LATITUDE", "41.01", "FORM_JSON", json).getStringExtra("RESULT"));
		List<String> forms = ReplacementServer.received("form");
		// The server's record holds the user id, POINT_TYPE (the form's id, so 21), the longitude,
		// the latitude, and property=value with the text decoded.
		assertEquals("1\t21\t28.93\t41.01\t212=" + text, forms.get(forms.size() - 1));
	}
}
