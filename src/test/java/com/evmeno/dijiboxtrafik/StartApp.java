/*
 * Walks the first start as a user meets it, saving a PNG after each screen: splash, licence,
 * accounts, login as the demo member, then the map. Unlike AppTest.startApp, it requires the
 * licence screen, which only a fresh install shows.
 */
package com.evmeno.dijiboxtrafik;

import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.widget.EditText;

import com.evmeno.dijiboxtrafik.ui.ScreenAccounts;
import com.evmeno.dijiboxtrafik.ui.ScreenLogin;
import com.evmeno.dijiboxtrafik.ui.ScreenMap;
import com.evmeno.dijiboxtrafik.ui.ScreenSplash;
import com.evmeno.dijiboxtrafik.ui.ScreenUserAgreement;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;

/**
 * The README's start command (mvn -B test -Dtest=StartApp): the launcher as a user meets it, a PNG of each screen in
 * target/screenshots. Not a test of its own: the default test run leaves it out.
 */
public class StartApp extends AppTest {

	@Test
	public void start() throws Exception {
		ActivityController<ScreenSplash> splash = Robolectric.buildActivity(ScreenSplash.class).setup();
		screenshot(splash.get(), "1-splash");
		Intent eula = shadowOf(splash.get()).getNextStartedActivity();
		ScreenUserAgreement agreement = open(ScreenUserAgreement.class, eula);
		screenshot(agreement, "2-licence");
		agreement.acceptButton(null);
		// Hands the agreement's result back to the splash, as Android would; the 2.5 s of looper
		// time then lets the splash move on.
		shadowOf(splash.get()).receiveResult(eula, shadowOf(agreement).getResultCode(), shadowOf(agreement).getResultIntent());
		idle(2500);

		ScreenAccounts accounts = open(ScreenAccounts.class, shadowOf(splash.get()).getNextStartedActivity());
		screenshot(accounts, "3-accounts");
		accounts.findViewById(R.id.login_button).performClick();
		ScreenLogin login = next(accounts, ScreenLogin.class);
		((EditText) login.findViewById(R.id.username_edittext)).setText("demo");
		((EditText) login.findViewById(R.id.password_edittext)).setText("demo123");
		screenshot(login, "4-login");
		login.loginButton(null);
		// Login finishes only after its service answers; waitFor pumps the services and the looper
		// until then.
		waitFor(login::isFinishing);

		// The map is built fresh, not from login's Intent; its start services run, then 3 s pass
		// before the last screenshot.
		ScreenMap map = Robolectric.buildActivity(ScreenMap.class).setup().get();
		runStartedServices();
		idle(3000);
		screenshot(map, "5-map");
	}
}
