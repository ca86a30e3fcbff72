/*
 * Tests route requests and adverts from a logged-in start, using ScreenMapTest's helpers and
 * ScreenMap's static views. routeBeside places the car, long-presses beside it and presses "go",
 * then waits for the route options. The tests check the two offered routes and their texts, and
 * the timer's default pick. They also check the description list, the order of voice prompts as
 * the car nears the first turn, and advert panels with their server logs. The screen state is
 * static, so each test begins with startLoggedIn.
 */
package com.evmeno.dijiboxtrafik.ui;

import static com.evmeno.dijiboxtrafik.ui.ScreenMapTest.drive;
import static com.evmeno.dijiboxtrafik.ui.ScreenMapTest.press;
import static com.evmeno.dijiboxtrafik.ui.ScreenMapTest.services;
import static com.evmeno.dijiboxtrafik.ui.ScreenMapTest.startLoggedIn;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.media.AudioManager;
import android.net.Uri;
import android.os.Environment;
import android.os.SystemClock;
import android.view.View;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import com.evmeno.dijiboxtrafik.AppTest;
import com.evmeno.dijiboxtrafik.R;
import com.evmeno.dijiboxtrafik.myneeds.MyLayout;
import com.evmeno.dijiboxtrafik.myneeds.MyMap;
import com.evmeno.dijiboxtrafik.navigation.NavigationUtils;
import com.evmeno.dijiboxtrafik.objects.AdvertiseLayoutObject;
import com.evmeno.dijiboxtrafik.objects.AdvertiseObject;
import com.evmeno.dijiboxtrafik.objects.AdvertisePointObject;
import com.evmeno.dijiboxtrafik.objects.RouteDescriptionObject;
import com.evmeno.dijiboxtrafik.objects.RouteObject;
import com.evmeno.dijiboxtrafik.objects.RouteDescriptionSetObject;
import com.evmeno.dijiboxtrafik.warning.AdvertiseWarn;

import java.io.File;
import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.List;
import java.util.function.IntConsumer;

import org.junit.Test;
import org.osmdroid.util.GeoPoint;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.util.DataSource;

import server.ReplacementServer;

/** Routes, the route description, voice navigation and adverts on the map screen, each from the program's start. */
public class RouteTest extends AppTest {

	/** A logged-in start at the given position; a long press beside it and "go" ask for the fast and the short route. */
	static ScreenMap routeBeside(double lng, double lat) throws Exception {
		ScreenMap map = startLoggedIn();
		// A bearing of 90 faces east, the side of the press below.
		drive(lng, lat, 90);
		// No service class is named Object, so this only runs every queued service and collects
		// nothing.
		services(Object.class);
		// A 500 ms hold 100 px right of the centre, where the location marker sits, counts as a
		// long press beside it.
		press(ScreenMap.renvinorMap.getWidth() / 2f + 100, ScreenMap.renvinorMap.getHeight() / 2f, 500);
		services(Object.class);
		ScreenMap._pointInfoLayoutGoButton.performClick();
		waitFor(() -> ScreenMap._routeOptionLayout.getVisibility() == View.VISIBLE);
		return map;
	}

	@Test
	public void routingOffersTheFastAndTheShortRouteAndTheTimerPicksOneWhoseInfoAndLineAreShown() throws Exception {
		routeBeside(28.95, 41.02);
		RouteObject fast = app().get_routes().get_fastRoute(), shortRoute = app().get_routes().get_shortRoute();
		// The short route must be shorter but slower, so the profit text below is a positive time.
		assertTrue(fast.get_length() > shortRoute.get_length() && fast.get_avgTime() < shortRoute.get_avgTime());
		assertEquals(MyMap.getRouteLength(fast.get_length()) + "\n" + MyMap.getRouteTime(fast.get_avgTime()), ScreenMap._fastRouteInfoTextView.getText().toString());
		assertEquals(MyMap.getRouteLength(shortRoute.get_length()) + "\n" + MyMap.getRouteTime(shortRoute.get_avgTime()), ScreenMap._shortRouteInfoTextView.getText().toString());
		// The profit is the short route's time minus the fast one's, with a trailing space.
		assertEquals(MyMap.getRouteTime(shortRoute.get_avgTime() - fast.get_avgTime()) + " ", ScreenMap._routeOptionInfoTopLayoutProfitTextView.getText().toString());
		// Before a pick the short route is one element in its data source; after the timer's pick
		// it is gone and the fast one is drawn.
		assertEquals(1, ScreenMap.dataSourceShortRoute.getAll().size());

		idle(10000);	// nobody picks: the timer takes the fast route
		assertEquals(fast, app().get_routes().get_route());
		assertEquals(View.INVISIBLE, ScreenMap._routeOptionLayout.getVisibility());
		assertEquals(View.VISIBLE, ScreenMap._routeInfoLayout.getVisibility());
		assertEquals(MyMap.getRouteLength(fast.get_length()) + " ", ScreenMap._routeInfoLayoutLengthTextView.getText().toString());
		assertEquals(MyMap.getRouteTime(fast.get_avgTime()) + " ", ScreenMap._routeInfoLayoutDurationTextView.getText().toString());
		// The arrival text must end in a colon, a space and HH:MM.
		assertTrue(ScreenMap._routeInfoLayoutArrivalTimeTextView.getText().toString().matches(".+: \\d\\d:\\d\\d"));
		assertEquals(1, ScreenMap.dataSourceFastRoute.getAll().size());
		assertEquals(0, ScreenMap.dataSourceShortRoute.getAll().size());
	}

	@Test
	public void theRouteDescriptionListsTheTurnsWithTheirArrows() throws Exception {
		ScreenMap map = routeBeside(28.95, 41.02);
		((View) ScreenMap._shortRouteInfoTextView.getParent()).performClick();
		ScreenMap._menuRouteDescriptionButton.performClick();
		ListView list = (ListView) open(ScreenRouteDescription.class, shadowOf(map).getNextStartedActivity()).findViewById(R.id.description_listview);
		assertEquals(3, list.getAdapter().getCount());	// you are here, the turn, the target
		// Each row's arrow is identified by the drawable resource it was created from.
		int[] arrows = new int[3];
		for (int i = 0; i < 3; i++)
			arrows[i] = shadowOf(((ImageView) list.getAdapter().getView(i, null, list).findViewById(R.id.description_imageview)).getDrawable()).getCreatedFromResId();
		assertEquals(R.drawable.desc_start, arrows[0]);
		// The turn row may show either of two arrows, and the voice text checked below must match
		// the arrow shown.
		assertTrue(arrows[1] == R.drawable.r983041 || arrows[1] == R.drawable.r1048577);
		assertEquals(R.drawable.desc_finish, arrows[2]);
		assertTrue(((TextView) list.getAdapter().getView(1, null, list).findViewById(R.id.description_voice_textview)).getText().toString()
				.endsWith(arrows[1] == R.drawable.r983041 ? "Sağa dönün" : "Sola dönün"));
	}

	@Test
	public void navigationPlaysTheDistanceAndTurnPromptsInOrderAndKeepsTheSpeedLimit() throws Exception {
		// Navigation sound must be on before the route starts.
		app().getSharedPreferences("SharedPreferencesApplicationSettings", 0).edit().putBoolean("IsWarnNavSound", true).commit();
		ScreenMap map = routeBeside(28.95, 41.02);
		((AudioManager) map.getSystemService(Context.AUDIO_SERVICE)).setStreamVolume(AudioManager.STREAM_ALARM, 5, 0);	// prompts are played on the alarm stream
		List<DataSource> played = new ArrayList<DataSource>();
		// Every data source the player is given is recorded in order, and each reports a 200 ms
		// length with no preparation delay.
		ShadowMediaPlayer.setMediaInfoProvider(source -> {
			played.add(source);
			return new ShadowMediaPlayer.MediaInfo(200, 0);
		});
		((View) ScreenMap._fastRouteInfoTextView.getParent()).performClick();
		RouteObject route = app().get_routes().get_route();
		// Description entry 3 is the turn; its voice id is looked up in NavigationUtils.VOICE_LIST
		// for the raw resource to expect, and turnVoice stays 0 if none matches.
		RouteDescriptionObject turn = route.get_descriptionArray().get(3);
		int turnVoice = 0;
		for (RouteDescriptionSetObject set : NavigationUtils.VOICE_LIST)
			if (set.get_voiceId().equals(turn.get_voiceId()))
				turnVoice = set.get_voice();

		// Positions are placed on the straight line from geo point 3, the corner, back to point 0.
		GeoPoint start = route.get_geoList().get(0), corner = route.get_geoList().get(3);
		IntConsumer at = metres -> {	// a fix on the route the given metres before the turn; the sound queue is looked at each second
			// k is the share of the corner-to-start distance: 170 m on a 340 m leg gives k = 0.5,
			// halfway back to the start.
			double k = metres / (double) corner.distanceTo(start);
			drive(corner.getLongitude() + (start.getLongitude() - corner.getLongitude()) * k, corner.getLatitude() + (start.getLatitude() - corner.getLatitude()) * k, 0);
			sleep(1000);
		};
		// 170 m before the turn: "150 metre sonra <turn>", not repeated there; then 25 m before it, within 5 s: "şimdi <turn>"
		for (int[] expected : new int[][] { { 170, R.raw.n150m, R.raw.sonra, turnVoice }, { 25, R.raw.simdi, turnVoice } }) {
			int from = played.size();
			long arrived = SystemClock.uptimeMillis();
			int[] step = { 0 };
			// Until the first new prompt or for 5 s, positions alternate around the distance (for
			// 170: 167, 173, 167, …); after that the loop only idles 300 ms while the rest of the
			// prompts play.
			waitFor(() -> {
				if (played.size() == from && SystemClock.uptimeMillis() - arrived < 5000)
					at.accept(expected[0] + step[0]++ % 2 * 6 - 3);	// 3 m ahead or behind: each fix is taken
				else
					idle(300);
				return played.size() >= from + expected.length - 1;
			});
			for (int i = 1; i < expected.length; i++)
				assertEquals(DataSource.toDataSource(map, Uri.parse("android.resource://" + map.getPackageName() + "/" + expected[i])), played.get(from + i - 1));
			// Only in the 170 m round, three more positions at 173, 167 and 173 m must not repeat
			// the 150 m prompt.
			for (int i = 0; i < 3 && from == 0; i++)
				at.accept(173 - i % 2 * 6);
			idle(300);
			// No prompt beyond the expected ones may have been played.
			assertEquals(from + expected.length - 1, played.size());
		}
		services(Object.class);
		// The app's speed limit must equal the slimit of description entry 2, parsed as an
		// integer.
		assertEquals(Integer.parseInt(route.get_descriptionArray().get(2).get_slimit()), app().get_speedLimit());
	}

	static void sleep(long millis) {
		try {
			Thread.sleep(millis);
		} catch (InterruptedException e) {
			// Wrapping the interrupt as unchecked lets sleep be called inside the IntConsumer
			// lambda.
			throw new RuntimeException(e);
		}
	}

	@Test
	public void anAdvertPointAheadShowsItsPanelWithTheDownloadedImageAndLogsTheView() throws Exception {
		startLoggedIn();
		drive(28.985, 41.0315, 0);	// 600 m south of advert point 101, heading for it
		// Advert points come from the server after the first location.
		waitFor(() -> app().get_advertisePoints() != null);
		// A second position 0.0001° further north (about 11 m) keeps the car heading for the
		// point.
		drive(28.985, 41.0316, 0);
		assertEquals(View.VISIBLE, ScreenMap._advertiseLayout.getVisibility());
		assertEquals("Kahve Durağı", ScreenMap._advertiseHeaderTextView.getText().toString());
		waitFor(() -> ScreenMap._advertiseImageView.getDrawable() != null);
		// The advert's sound is stored under external storage, in a folder named after the advert.
		waitFor(() -> new File(Environment.getExternalStorageDirectory(), "Başarsoft/Advertise/Kahve Durağı/kahve_sound.wav").exists());
		services(Object.class);
		// The log line holds the point id, the code 1 and the user id M1 that startLoggedIn saved;
		// arrivals below log the code 2 instead.
		assertTrue(ReplacementServer.received("advertLog").contains("101\t1\tM1"));
	}

	@Test
	public void eachArrivalAtAnAdvertPointChosenAsTheRouteTargetIsLoggedOnLaterRoutesToo() throws Exception {
		ScreenMap map = startLoggedIn();
		drive(28.985, 41.0315, 0);
		waitFor(() -> app().get_advertisePoints() != null);
		// Each point of the first advert becomes the route target in turn.
		AdvertiseObject advert = app().get_advertisePoints().get(0);
		for (AdvertisePointObject point : advert.get_points()) {	// its marker clicked, "go", the fast route, then fixes 22 and 11 m before it
			AdvertiseLayoutObject target = new AdvertiseLayoutObject();
			target.set_info(advert.get_info());
			target.set_point(point);
			// Shows the point's info panel as a click on its marker would.
			MyLayout.showPointInfoLayout(map, target);
			ScreenMap._pointInfoLayoutGoButton.performClick();
			waitFor(() -> ScreenMap._routeOptionLayout.getVisibility() == View.VISIBLE);
			((View) ScreenMap._fastRouteInfoTextView.getParent()).performClick();
			for (int i = 0; i < 2; i++)
				drive(point.get_geo().getLongitude(), point.get_geo().getLatitude() - 0.0001 * (2 - i), 0);
			services(Object.class);
			assertTrue(ReplacementServer.received("advertLog").contains(point.get_pointId() + "\t2\tM1"));
			Field arriveTime = AdvertiseWarn.class.getDeclaredField("arriveTime");	// the arrival five minutes ago, then the next point
			arriveTime.setAccessible(true);
			arriveTime.setLong(null, arriveTime.getLong(null) - 300000);
		}
	}
}
