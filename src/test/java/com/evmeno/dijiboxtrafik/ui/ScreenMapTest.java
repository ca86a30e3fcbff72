/*
 * Tests the map screen from a logged-in start, and holds the helpers that RouteTest reuses.
 * startLoggedIn resets the static state an earlier test in the same process left behind, then
 * opens the map and keeps it in the static map field. drive reads the location manager through
 * that field, so it must follow startLoggedIn. Location updates, touches and a drained service
 * queue then drive the screen through its update offer, marker, traffic, warnings, reports and
 * long-press actions.
 */
package com.evmeno.dijiboxtrafik.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.location.Location;
import android.location.LocationManager;
import android.media.MediaPlayer;
import android.net.Uri;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.widget.TextView;

import com.evmeno.dijiboxtrafik.AppTest;
import com.evmeno.dijiboxtrafik.R;
import com.evmeno.dijiboxtrafik.location.MyFusedLocationService;
import com.evmeno.dijiboxtrafik.location.MyLocationItemizedOverlay;
import com.evmeno.dijiboxtrafik.location.MyLocationService;
import com.evmeno.dijiboxtrafik.myneeds.BasarTrafik;
import com.evmeno.dijiboxtrafik.myneeds.MapOverlays;
import com.evmeno.dijiboxtrafik.myneeds.MyDialogs;
import com.evmeno.dijiboxtrafik.objects.SafePointObject;
import com.evmeno.dijiboxtrafik.services.ServiceReverseGeoCode;
import com.evmeno.dijiboxtrafik.services.ServiceSoundManager;
import com.evmeno.dijiboxtrafik.warning.AdvertiseWarn;
import com.evmeno.dijiboxtrafik.warning.Warn;
import com.renvinor.core.MapPos;
import com.renvinor.layers.Layer;
import com.renvinor.wrappedcommons.LayerVector;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.util.DataSource;

/** The map screen's jobs, each from the program's start with the replacement server answering. */
public class ScreenMapTest extends AppTest {

	/**
	 * Set by each startLoggedIn; drive needs it.
	 */
	static ScreenMap map;

	/** A logged-in start of a new process: the splash opens the map screen. */
	static ScreenMap startLoggedIn() throws Exception {
		// Four static flags are reset by reflection: _firstLocationState and FIRST_TRAFFIC_DATA to
		// true, and both ADD_TRAFFIC_LINE flags to false.
		for (Object[] f : new Object[][] { { MyLocationService.class, "_firstLocationState" }, { MapOverlays.class, "FIRST_TRAFFIC_DATA" }, { MapOverlays.class, "ADD_TRAFFIC_LINE" },
				{ MapOverlays.class, "ADD_TRAFFIC_LINE_ALT" } }) {
			Field field = ((Class<?>) f[0]).getDeclaredField((String) f[1]);
			field.setAccessible(true);
			field.setBoolean(null, f[1].equals("_firstLocationState") || f[1].equals("FIRST_TRAFFIC_DATA"));
		}
		for (String f : new String[] { "soundTime", "showImageTime", "minDistance", "arrivePointId", "arriveTime" }) {	// the advert state of an earlier start
			Field field = AdvertiseWarn.class.getDeclaredField(f);
			field.setAccessible(true);
			// Field.set unboxes the value into the field, so arrivePointId gets an empty string,
			// minDistance an Integer 0 and the three times a Long 0.
			field.set(null, f.equals("arrivePointId") ? "" : f.equals("minDistance") ? (Object) 0 : (Object) 0L);
		}
		AdvertiseWarn.mRoutes = null;
		Warn.reset();
		BasarTrafik.getInstance().setSharedPrefsRouteObject(null);	// no route chosen in this process yet
		ScreenMap._navigation = null;
		ServiceSoundManager.mMediaPlayer = new MediaPlayer();	// a fresh player; the sound timer of an earlier start may still run
		ShadowMediaPlayer.setMediaInfoProvider(source -> new ShadowMediaPlayer.MediaInfo(200, 0));	// Robolectric resets it after each test
		// A saved login as user M1, whose id the server logs in RouteTest carry.
		RuntimeEnvironment.getApplication().getSharedPreferences("SharedPreferencesUserLogin", 0).edit().putBoolean("LoginState", true).putString("UserId", "M1").commit();
		map = open(ScreenMap.class, startApp());
		return map;
	}

	static void drive(double lng, double lat, float bearing) {
		Location location = new Location(LocationManager.GPS_PROVIDER);
		location.setLongitude(lng);
		location.setLatitude(lat);
		location.setBearing(bearing);
		// Every simulated location moves at 10 m/s.
		location.setSpeed(10);
		location.setTime(System.currentTimeMillis());
		idle(400);	// the GPS listener takes a fix each 300 ms
		// The elapsed time is read after the idle, so the location carries the advanced clock.
		location.setElapsedRealtimeNanos(SystemClock.elapsedRealtimeNanos());
		shadowOf((LocationManager) map.getSystemService(Context.LOCATION_SERVICE)).simulateLocation(location);
		idle(100);
	}

	static void press(float x, float y, long millis) {
		// Both events share down time 0 and the up event's time is the hold length, so 500 makes a
		// long press and 50 a click.
		ScreenMap.renvinorMap.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, x, y, 0));
		ScreenMap.renvinorMap.dispatchTouchEvent(MotionEvent.obtain(0, millis, MotionEvent.ACTION_UP, x, y, 0));
		idle(10);
	}

	/** Runs the started services; gives the intents of the ones of the given class. */
	static List<Intent> services(Class<?> type) {
		List<Intent> found = new ArrayList<Intent>();
		Intent intent;
		// Each pass checks the head of the queue before runStartedServices, and the loop ends only
		// once the queue is empty, so services started by other services are also seen.
		while ((intent = shadowOf(RuntimeEnvironment.getApplication()).peekNextStartedService()) != null) {
			if (intent.getComponent().getClassName().equals(type.getName()))
				found.add(intent);
			runStartedServices();
		}
		return found;
	}

	/**
	 * Layers are matched by the native pointer from getCPtr, not by Java identity; a null layer is
	 * never found.
	 */
	static boolean onTheMap(Layer layer) {
		LayerVector layers = ScreenMap.renvinorMap.getLayers().getLayers();
		for (int i = 0; i < layers.size(); i++)
			if (layer != null && Layer.getCPtr(layers.get(i)) == Layer.getCPtr(layer))
				return true;
		return false;
	}

	String dialogText() {
		Dialog dialog = ShadowDialog.getLatestDialog();
		// The latest dialog's header and description, joined by one space.
		return ((TextView) dialog.findViewById(R.id.header_textview)).getText() + " " + ((TextView) dialog.findViewById(R.id.description_textview)).getText();
	}

	@Test
	public void loggedInStartOpensTheMapWhichOffersAnUpdate() throws Exception {
		startLoggedIn();
		assertTrue(app().is_isMapActivityRunning());
		runStartedServices();
		// The update offer's dialog names the app.
		assertTrue(dialogText().contains(map.getString(R.string.app_name)));
	}

	@Test
	public void locationMovesTheMarkerAndTheFocusAndTrafficIsDrawn() throws Exception {
		startLoggedIn();
		drive(28.90, 40.995, 0);
		assertNotNull(ScreenMap.locationMarker);
		float cx = ScreenMap.renvinorMap.getWidth() / 2f, cy = ScreenMap.renvinorMap.getHeight() / 2f;
		press(cx, cy, 500);	// the location marker is at the centre: no map click
		assertTrue(services(ServiceReverseGeoCode.class).isEmpty());
		press(cx + 100, cy, 500);	// beside it: a long click 100 px east of the focus
		// Metres per pixel: the equatorial circumference 2π·6378137 m over a 256-pixel tile,
		// halved at each zoom level; at zoom 15 that is about 4.78 m, so 100 px is about 478 m.
		double mpp = 2 * Math.PI * 6378137 / 256 / Math.pow(2, ScreenMap.renvinorMap.getZoom());
		MapPos focus = ScreenMap.proj.fromWgs84(new MapPos(28.90, 40.995));
		// The focus is projected, shifted 100 px worth of metres along x, and turned back into
		// longitude and latitude.
		MapPos expected = ScreenMap.proj.toWgs84(new MapPos(focus.getX() + 100 * mpp, focus.getY()));
		Intent geocode = services(ServiceReverseGeoCode.class).get(0);
		assertEquals(expected.getX(), Double.parseDouble(geocode.getStringExtra("LONGITUDE")), 1e-6);
		// The press moved only along x, so the latitude is unchanged.
		assertEquals(40.995, Double.parseDouble(geocode.getStringExtra("LATITUDE")), 1e-6);

		waitFor(() -> MapOverlays.dataSourceTraffic != null && MapOverlays.dataSourceTraffic.getAll().size() > 0);
		// The first traffic element must carry trafficlines data.
		assertFalse(MapOverlays.dataSourceTraffic.getAll().get(0).getMetaDataElement("trafficlines").isEmpty());
	}

	@Test
	public void theLocationMarkerIsShownAfterTheMyLocationButtonBeforeAFixAndAfterItWasRemoved() throws Exception {
		startLoggedIn();
		// The button is pressed before any location arrives, and the marker must still appear once
		// one does.
		map.myLocationButton(null);	// no fix yet
		drive(28.90, 40.995, 0);
		idle(1500);
		assertTrue(onTheMap(ScreenMap.locationMarkerLayer));

		// A second overlay on the same map draws, removes and draws again; the marker layer must
		// be back on the map.
		MyLocationItemizedOverlay overlay = new MyLocationItemizedOverlay(app().get_myLastLocation(), ScreenMap.renvinorMap, null, map);
		overlay.draw();
		overlay.remove();
		overlay.draw();
		assertTrue(onTheMap(ScreenMap.locationMarkerLayer));
		assertEquals(2, ScreenMap.dataSourceLocationMarker.getAll().size());	// the marker and its circle
		// Drawing with a null location must not fail.
		overlay.setMyLocation(null);
		overlay.draw();
		idle(1500);	// the marker's delayed turn

		MyFusedLocationService fused = new MyFusedLocationService(map);
		fused.start();
		drive(28.91, 40.996, 0);
		// The fused service takes the longitude of the location simulated after its start.
		assertEquals(28.91, fused.getLocation().getLongitude(), 1e-9);
		fused.pause();
		fused.stop();
	}


	@Test
	public void warningPointsAreShownAndDrivingNearOneWarnsAndOffersApproveAndRemove() throws Exception {
		startLoggedIn();
		drive(28.95, 41.02, 0);
		// The warning points come from the server after the first location.
		waitFor(() -> app().get_pointList() != null);
		assertNotNull(BasarTrafik.getInstance().getBasarMarkerLayer());	// schools shown
		assertNull(BasarTrafik.getInstance().getBasarEdsMarkerLayer());	// EDS cameras hidden by default
		ScreenMap._sharedPreferences.edit().putBoolean("IsShowMobileRadar", true).commit();
		// Radar markers are drawn again after the setting changes, and their layer must be on the
		// map.
		app().get_mapOverlays().drawMobileRadars();
		assertTrue(onTheMap(BasarTrafik.getInstance().getBasarMRadarMarkerLayer()));

		drive(28.960, 41.0348, 0);	// 22 m south of the EDS camera, heading for it
		assertEquals(View.VISIBLE, ScreenMap._warnLayout.getVisibility());
		assertEquals(map.getString(R.string.eds_camera), ScreenMap._warnLayoutWarningPointNameTextView.getText().toString());
		assertEquals(View.VISIBLE, ScreenMap._warnLayoutButtonsLayout.getVisibility());
		// The warning plays the raw dikkat resource.
		assertEquals(DataSource.toDataSource(map, Uri.parse("android.resource://com.evmeno.dijiboxtrafik/" + R.raw.dikkat)), shadowOf(ServiceSoundManager.mMediaPlayer).getDataSource());

		map.warnApproveButton(null);
		services(Object.class);
		// Approving hides the approve and remove buttons.
		assertEquals(View.INVISIBLE, ScreenMap._warnLayoutButtonsLayout.getVisibility());
		map.warnRemoveButton(null);
		services(Object.class);
		// After the removal, a fresh point list from the server holds no point of type "3".
		map.callGetSafePointService();
		services(Object.class);
		for (SafePointObject point : app().get_pointList())
			assertFalse(point.get_type().equals("3"));
	}

	@Test
	public void aDriverHeadingJustWestOfNorthIsWarnedOfAPointJustEastOfNorth() throws Exception {
		startLoggedIn();
		drive(28.95, 41.02, 0);
		waitFor(() -> app().get_pointList() != null);
		drive(28.95998, 41.0348, 356);	// the EDS camera lies 6° east of north, 10° off the heading
		assertEquals(DataSource.toDataSource(map, Uri.parse("android.resource://com.evmeno.dijiboxtrafik/" + R.raw.dikkat)), shadowOf(ServiceSoundManager.mMediaPlayer).getDataSource());
	}

	@Test
	public void reportDialogSubmitsAnIncidentAtTheLocationAndThanks() throws Exception {
		startLoggedIn();
		drive(28.91, 41.00, 0);
		// Runs the services the location started, so the report has a location to use.
		services(Object.class);
		map.reportButton(null);
		ShadowDialog.getLatestDialog().findViewById(R.id.report_accident_button).performClick();
		ShadowDialog.getLatestDialog().findViewById(R.id.button2).performClick();
		services(Object.class);
		assertTrue(dialogText().startsWith(map.getString(R.string.thanks)));
		map.callGetSafePointService();
		services(Object.class);
		boolean found = false;
		for (SafePointObject point : app().get_pointList())
			found |= point.get_type().equals("12") && Math.abs(Double.parseDouble(point.get_longitude()) - 28.91) < 1e-4;
		assertTrue(found);
	}

	@Test
	public void longPressShowsTheAddressAddsAFavouriteAndAClickOnItsMarkerOpensTheDialog() throws Exception {
		startLoggedIn();
		drive(28.95, 41.02, 0);
		services(Object.class);
		float x = ScreenMap.renvinorMap.getWidth() / 2f + 100, y = ScreenMap.renvinorMap.getHeight() / 2f;
		press(x, y, 500);
		services(Object.class);
		assertEquals(View.VISIBLE, ScreenMap._pointInfoLayout.getVisibility());
		// The trimmed address must be more than a bare "/".
		assertFalse(ScreenMap._pointInfoLayoutPointAddressTextView.getText().toString().trim().equals("/"));

		map.pointInfoFavouriteButton(null);
		services(Object.class);
		// The newest favourite in the user's list carries the shown point's name.
		assertEquals(ScreenMap._pointInfoLayoutPointNameTextView.getText().toString(), app().get_userObject().get_favouriteList().get(app().get_userObject().get_favouriteList().size() - 1).get_name());

		press(x, y, 50);	// a click on the long-press marker
		assertTrue(dialogText().contains(", "));
		ShadowDialog.getLatestDialog().findViewById(R.id.button2).performClick();	// set as the start point
		// The layer count is taken after the first start point is set.
		long layers = ScreenMap.renvinorMap.getLayers().getLayers().size();
		press(x, y + 100, 500);	// another long press, its marker set as the start point too
		services(Object.class);
		press(x, y + 100, 50);
		ShadowDialog.getLatestDialog().findViewById(R.id.button2).performClick();
		// A second start point leaves the layer count unchanged and keeps a single start or end
		// element.
		assertEquals(layers, ScreenMap.renvinorMap.getLayers().getLayers().size());
		assertEquals(1, MyDialogs.vectorDataSourceStartEndPoint.getAll().size());
	}
}
