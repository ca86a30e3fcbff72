/*
 * Drives the traffic widget, its configuration screen and the push-message service end to end
 * under Robolectric, with the replacement server supplying road data. One test adds a widget,
 * opens the configuration activity that the provider's xml names, picks a road, checks the
 * widget's texts, refreshes, and then repicks through the settings button. Because Robolectric
 * does not route broadcasts or provider-wide updates the way a device does, the test adds both by
 * hand. Every test calls startApp first, and deliverBroadcasts keeps its place in _delivered
 * across calls within one test.
 */
package com.evmeno.dijiboxtrafik.widget;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Notification;
import android.app.NotificationManager;
import android.appwidget.AppWidgetManager;
import android.content.BroadcastReceiver;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.content.res.XmlResourceParser;
import android.os.Handler;
import android.os.Looper;
import android.view.View;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.RemoteViews;
import android.widget.TextView;

import com.android.internal.appwidget.IAppWidgetService;
import com.evmeno.dijiboxtrafik.AppTest;
import com.evmeno.dijiboxtrafik.GCMIntentService;
import com.evmeno.dijiboxtrafik.R;
import com.evmeno.dijiboxtrafik.objects.DistanceObject;
import com.evmeno.dijiboxtrafik.services.MyRequest;
import com.evmeno.dijiboxtrafik.ui.ScreenMap;
import com.google.android.gcm.GCMBaseIntentService;

import java.lang.reflect.Proxy;
import java.util.List;

import org.json.JSONArray;
import org.junit.Test;
import org.robolectric.shadows.ShadowAppWidgetManager;
import org.robolectric.shadows.ShadowApplication;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.util.ReflectionHelpers;
import org.xmlpull.v1.XmlPullParser;

import server.ReplacementServer;

/** The home-screen widget and the push messages, with the replacement server answering. */
public class WidgetPushTest extends AppTest {

	/**
	 * Index of the first sent broadcast not yet handed on, so each deliverBroadcasts call picks up
	 * where the last one stopped and no intent is delivered twice.
	 */
	int _delivered;

	/** The app's broadcasts to its manifest receivers, as Android 8+ hands them on: explicit ones only, each to a new receiver. */
	void deliverBroadcasts() throws Exception {
		// The loop bound is read on every pass, so it is checked again after each receiver runs.
		List<Intent> sent = shadowOf(app()).getBroadcastIntents();
		for (; _delivered < sent.size(); _delivered++) {
			Intent intent = sent.get(_delivered);
			// Only matching manifest receivers found by queryBroadcastReceivers get the intent,
			// and each gets a new instance made by reflection, so no receiver state carries over
			// between broadcasts.
			if (intent.getComponent() != null || intent.getPackage() != null)
				for (ResolveInfo r : app().getPackageManager().queryBroadcastReceivers(intent, 0))
					((BroadcastReceiver) Class.forName(r.activityInfo.name).newInstance()).onReceive(app(), intent);
		}
	}

	/**
	 * Throws NullPointerException if the id is absent from the view, or ClassCastException if the
	 * view is not a TextView.
	 */
	String text(View widget, int id) {
		return ((TextView) widget.findViewById(id)).getText().toString();
	}

	@Test
	public void addedWidgetShowsThePickedRoadAndRefreshes() throws Exception {
		startApp();
		// Robolectric hands every broadcast, implicit ones too, to one lasting instance of each manifest receiver: deliverBroadcasts does it as Android does
		for (ShadowApplication.Wrapper w : shadowOf(app()).getRegisteredReceivers())
			if (w.broadcastReceiver instanceof TrafficWidgetIntentReceiver)
				app().unregisterReceiver(w.broadcastReceiver);
		AppWidgetManager manager = AppWidgetManager.getInstance(app());
		ShadowAppWidgetManager widgets = shadowOf(manager);
		// the system's update of all widgets of a provider, which Robolectric leaves out
		ReflectionHelpers.setField(manager, "mService", Proxy.newProxyInstance(IAppWidgetService.class.getClassLoader(), new Class<?>[] { IAppWidgetService.class },
				(proxy, method, args) -> {
					// Only this call is acted on, and posting it to the main looper runs the
					// update later, when the test lets the looper run, rather than inside the
					// caller.
					if (method.getName().equals("updateAppWidgetProvider"))
						new Handler(Looper.getMainLooper()).post(() -> {
							// args[0] is the provider component and args[1] the views, so every
							// widget id bound to that provider receives the same views.
							for (int id : manager.getAppWidgetIds((ComponentName) args[0]))
								manager.updateAppWidget(id, (RemoteViews) args[1]);
						});
					return null;
				}));

		int id = widgets.createWidget(TrafficWidget.class, R.layout.widget_layout);
		// Delivers the broadcasts sent so far, before configuration starts.
		deliverBroadcasts();
		// the launcher opens the configuration the provider's xml names
		ActivityInfo provider = app().getPackageManager().getReceiverInfo(new ComponentName(app(), TrafficWidget.class), PackageManager.GET_META_DATA);
		// The provider's meta-data holds the id of its xml resource, and the loop below skips to
		// that file's first start tag, whose android:configure attribute names the activity.
		XmlResourceParser xml = app().getResources().getXml(provider.metaData.getInt(AppWidgetManager.META_DATA_APPWIDGET_PROVIDER));
		while (xml.next() != XmlPullParser.START_TAG);
		Intent configure = new Intent(AppWidgetManager.ACTION_APPWIDGET_CONFIGURE).setClassName(app(), xml.getAttributeValue("http://schemas.android.com/apk/res/android", "configure"))
				.putExtra(AppWidgetManager.EXTRA_APPWIDGET_ID, id);
		WidgetConfigurationActivity config = open(WidgetConfigurationActivity.class, configure);
		ListView list = (ListView) config.findViewById(R.id.distances_listview);
		// The expected road count is taken from the server's own list, so the test does not
		// hard-code it.
		int roads = new JSONArray(MyRequest.callServiceQuery("http://www.traffic.example/TrafficService/GetDistances.ashx?", "&f=json")).length();
		// The roads load asynchronously, so the test waits until the adapter exists and holds all
		// of them.
		waitFor(() -> list.getAdapter() != null && list.getAdapter().getCount() == roads);
		assertEquals("Boğaziçi Köprüsü", ((DistanceObject) list.getAdapter().getItem(2)).get_fromWhere());

		// Picks row 2, the road checked just above.
		list.performItemClick(null, 2, 2);
		deliverBroadcasts();
		assertEquals(Activity.RESULT_OK, shadowOf(config).getResultCode());
		View widget = widgets.getViewFor(id);
		// Gives the posted provider update time to reach the widget's views before they are read.
		idle(10);
		assertEquals("Boğaziçi Köprüsü", text(widget, R.id.from_where_textview_n));
		assertEquals("55", text(widget, R.id.average_speed_textview_n));
		assertEquals("AKICI", text(widget, R.id.state_textview_n));

		waitFor(() -> ShadowToast.shownToastCount() == 2);	// the fetches started by the widget's update and by the pick are done

		((TextView) widget.findViewById(R.id.state_textview_n)).setText("");
		widget.findViewById(R.id.button_refresh_widget_n).performClick();
		// The click's broadcast reaches a fresh receiver here, and the third toast marks the
		// refresh fetch as done.
		deliverBroadcasts();
		waitFor(() -> ShadowToast.shownToastCount() == 3);
		assertEquals("AKICI", text(widgets.getViewFor(id), R.id.state_textview_n));
		assertEquals("update", ShadowToast.getTextOfLatestToast());

		// the widget's settings button opens the configuration again (no widget id): the pick reaches the widget through its provider;
		// Android skips an update of an id no widget has, where Robolectric's shadow throws: a stand-in binding for that id
		widgets.bindAppWidgetId(AppWidgetManager.INVALID_APPWIDGET_ID, new ComponentName(app(), "none"));
		// Opens the configuration without a widget id; getNextStartedActivity supplies the intent
		// that the click started.
		widgets.getViewFor(id).findViewById(R.id.widget_settings_n).performClick();
		WidgetConfigurationActivity again = open(WidgetConfigurationActivity.class, shadowOf(app()).getNextStartedActivity());
		ListView list2 = (ListView) again.findViewById(R.id.distances_listview);
		waitFor(() -> list2.getAdapter() != null && list2.getAdapter().getCount() == roads);
		list2.performItemClick(null, 3, 3);
		idle(10);
		// Row 3's road reaches the widget even though the activity had no widget id.
		assertEquals("Mahmutbey", text(widgets.getViewFor(id), R.id.from_where_textview_n));
	}

	@Test
	public void filterTypedWhileTheRoadsLoadListsEachMatchingRoadOnce() throws Exception {
		startApp();
		// Opened without a widget id, and the filter is typed before the road list has arrived.
		WidgetConfigurationActivity config = open(WidgetConfigurationActivity.class, new Intent(app(), WidgetConfigurationActivity.class));
		ListView list = (ListView) config.findViewById(R.id.distances_listview);
		EditText filter = (EditText) config.findViewById(R.id.edtFilterDistance);
		filter.setText("köy");
		waitFor(() -> list.getAdapter() != null);
		// Bakırköy - Mecidiyeköy matches at both ends, Mecidiyeköy - Boğaziçi Köprüsü at one
		assertEquals(2, list.getAdapter().getCount());
		assertEquals("Mecidiyeköy", ((DistanceObject) list.getAdapter().getItem(1)).get_fromWhere());
		filter.setText("");
		// Clearing the filter must bring back the server's full list, so a load arriving after the
		// filter left no duplicated roads.
		assertEquals(new JSONArray(MyRequest.callServiceQuery("http://www.traffic.example/TrafficService/GetDistances.ashx?", "&f=json")).length(), list.getAdapter().getCount());
	}

	@Test
	public void registrationIdReachesTheServerWithTheMembersId() {
		// Marks member M1 as logged in, in the preferences the app reads at start.
		app().getSharedPreferences("SharedPreferencesUserLogin", 0).edit().putBoolean("LoginState", true).putString("UserId", "M1").commit();
		open(ScreenMap.class, startApp());
		// Runs the queued services, including the registration that GCMRegistrar hands to
		// GCMIntentService.
		runStartedServices();
		// The registration id is read from the same preferences file and key that GCMRegistrar
		// writes.
		String regId = app().getSharedPreferences("com.google.android.gcm", 0).getString("regId", null);
		// The server's push log lines are tab-separated and start with the member id and then the
		// registration id.
		assertTrue(ReplacementServer.received("push").stream().anyMatch(line -> line.startsWith("M1\t" + regId + "\t")));
	}

	@Test
	public void pushMessagePostsItsNotification() {
		startApp();
		// nanoTime makes the text unique, so the last notification can match only this run's
		// message.
		String text = "Yeni sürüm " + System.nanoTime();
		// With the RECEIVE action and no "deleted_messages" message_type, the base service routes
		// this intent to onMessage.
		app().startService(new Intent(GCMBaseIntentService.INTENT_RECEIVE).setClass(app(), GCMIntentService.class).putExtra("message", text).putExtra("msgtype", "version"));
		runStartedServices();
		List<Notification> posted = shadowOf((NotificationManager) app().getSystemService(Context.NOTIFICATION_SERVICE)).getAllNotifications();
		assertEquals(text, posted.get(posted.size() - 1).extras.getString(Notification.EXTRA_TEXT));
	}
}
