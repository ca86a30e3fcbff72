package com.evmeno.dijiboxtrafik;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.IntentService;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.view.View;

import com.evmeno.dijiboxtrafik.ui.ScreenSplash;
import com.evmeno.dijiboxtrafik.ui.ScreenUserAgreement;

import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowMediaPlayer;

import java.io.File;
import java.io.FileOutputStream;
import java.time.Duration;
import java.util.function.BooleanSupplier;

/** What the tests share: the replacement server, the app's start, its started services, waiting and screenshots. */
@RunWith(RobolectricTestRunner.class)
public abstract class AppTest {

	@BeforeClass
	public static void startServer() {
		server.ReplacementServer.ensureStarted();
	}

	@Before
	public void giveSoundsTheirLength() {
		ShadowMediaPlayer.setMediaInfoProvider(source -> new ShadowMediaPlayer.MediaInfo(200, 0));
	}

	public static Parameters app() {
		return (Parameters) RuntimeEnvironment.getApplication();
	}

	/** Lets the main looper run for the given time (timers, delayed posts). */
	public static void idle(long millis) {
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(millis));
	}

	/** Runs the app's posted work until the condition holds (services on their own threads); fails after 10 s. */
	public static void waitFor(BooleanSupplier condition) {
		long end = System.currentTimeMillis() + 10000;
		while (!condition.getAsBoolean()) {
			assertTrue("timed out", System.currentTimeMillis() < end);
			runStartedServices();
			shadowOf(Looper.getMainLooper()).idle();
			try { Thread.sleep(20); } catch (InterruptedException e) { throw new RuntimeException(e); }
		}
	}

	/** Runs every IntentService the app has started so far, as Android would, and delivers their broadcasts. */
	@SuppressWarnings("unchecked")
	public static void runStartedServices() {
		Intent intent;
		while ((intent = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedService()) != null) {
			try {
				Class<? extends IntentService> service = (Class<? extends IntentService>) Class.forName(intent.getComponent().getClassName());
				Robolectric.buildIntentService(service, intent).create().handleIntent().destroy();
			} catch (ClassNotFoundException e) {
				throw new RuntimeException(e);
			}
		}
		shadowOf(Looper.getMainLooper()).idle();
	}

	/** Runs the steps with the network down: the proxy setting points at a port where nothing answers. */
	public static void withTheServerUnreachable(Runnable steps) {
		String port = System.getProperty("http.proxyPort");
		System.setProperty("http.proxyPort", "1");
		try {
			steps.run();
		} finally {
			System.setProperty("http.proxyPort", port);
		}
	}

	/** The program's start: the launcher, the licence accepted on the first start, then the screen the splash opens. */
	public static Intent startApp() {
		ActivityController<ScreenSplash> splash = Robolectric.buildActivity(ScreenSplash.class).setup();
		Intent eula = shadowOf(splash.get()).getNextStartedActivity();
		if (eula != null) {
			assertEquals(ScreenUserAgreement.class.getName(), eula.getComponent().getClassName());
			ScreenUserAgreement agreement = Robolectric.buildActivity(ScreenUserAgreement.class, eula).setup().get();
			agreement.acceptButton(null);
			shadowOf(splash.get()).receiveResult(eula, shadowOf(agreement).getResultCode(), shadowOf(agreement).getResultIntent());
		}
		idle(2500);
		return shadowOf(splash.get()).getNextStartedActivity();
	}

	/** Builds and shows the activity an Intent names. */
	public static <T extends Activity> T open(Class<T> type, Intent intent) {
		assertEquals(type.getName(), intent.getComponent().getClassName());
		return Robolectric.buildActivity(type, intent).setup().get();
	}

	/** Builds the screen that the given screen started last. */
	public static <T extends Activity> T next(Activity from, Class<T> type) {
		return open(type, shadowOf(from).getNextStartedActivity());
	}

	/** Saves a PNG of what the activity shows, under target/screenshots. */
	public static void screenshot(Activity activity, String name) throws Exception {
		View view = activity.getWindow().getDecorView();
		int w = 480, h = 800;
		view.measure(View.MeasureSpec.makeMeasureSpec(w, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(h, View.MeasureSpec.EXACTLY));
		view.layout(0, 0, w, h);
		Bitmap bitmap = Bitmap.createBitmap(w, h, Bitmap.Config.ARGB_8888);
		view.draw(new Canvas(bitmap));
		File dir = new File("target/screenshots");
		dir.mkdirs();
		try (FileOutputStream out = new FileOutputStream(new File(dir, name + ".png"))) {
			bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
		}
	}
}
