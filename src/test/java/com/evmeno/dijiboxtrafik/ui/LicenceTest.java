/*
 * Drives the licence step of a first start: the splash starts the agreement screen, and a back
 * press there returns a result whose AGREE_RESULT extra is false. Handing that result back to the
 * splash makes it finish, and a later splash asks again. After an accepted start, a second splash
 * starts nothing at once and opens the accounts screen only after a delay.
 */
package com.evmeno.dijiboxtrafik.ui;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.widget.TextView;

import com.evmeno.dijiboxtrafik.AppTest;
import com.evmeno.dijiboxtrafik.R;

import org.junit.Test;
import org.robolectric.Robolectric;

public class LicenceTest extends AppTest {

	@Test
	public void declinedLicenceEndsTheStartAndIsAskedAgain() {
		ScreenSplash splash = Robolectric.buildActivity(ScreenSplash.class).setup().get();
		Intent eula = shadowOf(splash).getNextStartedActivity();
		ScreenUserAgreement agreement = open(ScreenUserAgreement.class, eula);
		// The agreement text must be loaded, not left short or empty.
		assertTrue(((TextView) agreement.findViewById(R.id.agreement_textview)).getText().length() > 100);

		agreement.onBackPressed();
		assertFalse(shadowOf(agreement).getResultIntent().getBooleanExtra("AGREE_RESULT", true));
		shadowOf(splash).receiveResult(eula, shadowOf(agreement).getResultCode(), shadowOf(agreement).getResultIntent());
		assertTrue(splash.isFinishing());

		ScreenSplash again = Robolectric.buildActivity(ScreenSplash.class).setup().get();
		open(ScreenUserAgreement.class, shadowOf(again).getNextStartedActivity());
	}

	@Test
	public void acceptedLicenceLeadsToTheAccountsOnceOnly() {
		open(ScreenAccounts.class, startApp());

		ScreenSplash second = Robolectric.buildActivity(ScreenSplash.class).setup().get();
		// peek leaves the start queued, so the getNext call after the 2500 ms idle still finds the
		// delayed start.
		assertNull(shadowOf(second).peekNextStartedActivity());
		idle(2500);
		open(ScreenAccounts.class, shadowOf(second).getNextStartedActivity());
	}
}
