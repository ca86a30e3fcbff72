/*
 * Drives the sign-up, login, password-reminder, social sign-in and profile screens by calling
 * their button handlers directly with a null view. It then runs the services those handlers start
 * and checks the dialog, toast, next screen, stored member and preferences. Each test begins with
 * startApp, whose returned Intent leads to the accounts screen when nobody is logged in and to the
 * map when a login was saved. Usernames and e-mails carry System.nanoTime, so each run creates a
 * new member.
 */
package com.evmeno.dijiboxtrafik.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.drawable.BitmapDrawable;
import android.os.Environment;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import com.evmeno.dijiboxtrafik.AppTest;
import com.evmeno.dijiboxtrafik.R;
import com.evmeno.dijiboxtrafik.objects.UserObject;
import com.evmeno.dijiboxtrafik.services.MyRequest;
import com.evmeno.dijiboxtrafik.social.FacebookProcess;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.net.URLEncoder;

public class AccountsTest extends AppTest {

	static void type(Activity activity, int id, String text) {
		((EditText) activity.findViewById(id)).setText(text);
	}

	static String text(Activity activity, int id) {
		return ((TextView) activity.findViewById(id)).getText().toString();
	}

	/**
	 * Compares by class name, so a null Intent, meaning no screen was started, throws rather than
	 * failing the assertion.
	 */
	static void assertOpens(Class<?> screen, Intent intent) {
		assertEquals(screen.getName(), intent.getComponent().getClassName());
	}

	/** The broadcasts with the member's data that the action's service sent went to this app alone. */
	static void assertSentToTheAppAlone(String action) {
		// Checks every broadcast recorded with the action; when none was sent it passes too, so
		// callers first make sure the sign-in itself worked.
		for (Intent sent : shadowOf(app()).getBroadcastIntents())
			if (action.equals(sent.getAction()))
				assertEquals(app().getPackageName(), sent.getPackage());
	}

	/**
	 * Reads the header of the latest dialog, and throws if no dialog has been shown.
	 */
	static String dialogHeader() {
		return ((TextView) ShadowDialog.getLatestDialog().findViewById(R.id.header_textview)).getText().toString();
	}

	@Test
	public void signUpThenLogInReachesMap() {	// with the characters a form value has to be encoded for
		// Nobody is logged in, so the splash leads to the accounts screen.
		ScreenAccounts accounts = open(ScreenAccounts.class, startApp());
		accounts.signUpButton(null);
		ScreenSignUp signUp = next(accounts, ScreenSignUp.class);
		String name = "u" + System.nanoTime();
		type(signUp, R.id.username_edittext, name);
		type(signUp, R.id.name_edittext, "Ali");
		type(signUp, R.id.surname_edittext, "Veli");
		type(signUp, R.id.email_edittext, name + "+yol@example.com");
		// Space, +, & and % must all be encoded in the request, and the login below succeeds only
		// if the server stored this exact password.
		type(signUp, R.id.password_edittext, "pw 1+2&3%");
		type(signUp, R.id.password_edittext_2, "pw 1+2&3%");
		withTheServerUnreachable(() -> {	// no result code
			signUp.signUpButton(null);
			runStartedServices();
		});
		// The same filled form is sent again, now with the server reachable, so the failed attempt
		// must have kept the fields.
		signUp.signUpButton(null);
		runStartedServices();
		assertEquals("Başarılı", dialogHeader());

		accounts.loginButton(null);
		ScreenLogin login = next(accounts, ScreenLogin.class);
		type(login, R.id.username_edittext, name);
		type(login, R.id.password_edittext, "pw 1+2&3%");
		login.loginButton(null);
		runStartedServices();
		// A successful login starts the map from the login screen.
		assertOpens(ScreenMap.class, shadowOf(login).getNextStartedActivity());
		// The name and e-mail come from the server's answer and match what was typed at sign-up.
		assertEquals("Ali Veli", app().get_userObject().get_nameSurname());
		assertEquals(name + "+yol@example.com", app().get_userObject().get_email());
		assertSentToTheAppAlone("ACTION_SERVICE_LOGIN");
		// The login is also stored in the preferences that ServicesTest.startMap writes by hand.
		assertTrue(app().getSharedPreferences("SharedPreferencesUserLogin", 0).getBoolean("LoginState", false));
	}

	@Test
	public void logInRefusesAnEmptyFieldAndTellsWrongPasswordFromUnknownName() {
		ScreenAccounts accounts = open(ScreenAccounts.class, startApp());
		accounts.loginButton(null);
		ScreenLogin login = next(accounts, ScreenLogin.class);
		type(login, R.id.username_edittext, "demo");
		// With only the username typed, the screen refuses locally with a toast and starts no
		// service.
		login.loginButton(null);
		assertEquals("Lütfen tüm alanları doldurunuz!", ShadowToast.getTextOfLatestToast());
		assertNull(shadowOf(app()).getNextStartedService());

		type(login, R.id.password_edittext, "wrong");
		// demo with a wrong password gives a toast different from the unknown-name one.
		login.loginButton(null);
		runStartedServices();
		assertEquals("Lütfen şifrenizi kontrol ediniz!", ShadowToast.getTextOfLatestToast());

		type(login, R.id.username_edittext, "nobody" + System.nanoTime());
		// An unknown name with the same wrong password gives the username toast, so the screen
		// tells the two refusals apart.
		login.loginButton(null);
		runStartedServices();
		assertEquals("Lütfen kullanıcı adınızı kontrol ediniz!", ShadowToast.getTextOfLatestToast());
		// None of the three attempts started a screen.
		assertNull(shadowOf(login).getNextStartedActivity());
	}

	@Test
	public void forgottenPasswordByEmail() {
		ScreenAccounts accounts = open(ScreenAccounts.class, startApp());
		accounts.loginButton(null);
		ScreenLogin login = next(accounts, ScreenLogin.class);
		login.forgetPasswordButton(null);
		ScreenForgetPassword forget = next(login, ScreenForgetPassword.class);
		type(forget, R.id.email_edittext, "demo@example.com");
		forget.remindButton(null);
		runStartedServices();
		assertEquals("Başarılı", dialogHeader());
		// Only the e-mail was sent; the server's record shows that it found the member name demo
		// for it.
		assertTrue(server.ReplacementServer.received("lostPassword").contains("demo\tdemo@example.com"));
	}

	@Test
	public void facebookSignInCreatesMemberAndNextStartRestoresIt() {
		ScreenAccounts accounts = open(ScreenAccounts.class, startApp());
		// The Facebook button signs in through the social login service, whose broadcast must
		// reach this app only.
		accounts.facebookButton(null);
		runStartedServices();
		assertOpens(ScreenMap.class, shadowOf(accounts).getNextStartedActivity());
		UserObject user = app().get_userObject();
		assertFalse(user.get_dbId().isEmpty());
		assertSentToTheAppAlone("ACTION_SERVICE_SOCIAL_LOGIN");
		assertNull(FacebookProcess.parseJson(""));	// an empty profile answer reads as no profile, which the sign-in refuses
		assertEquals("Ayşe Demir", user.get_nameSurname());

		app().set_userObject(new UserObject());	// a new process
		// The saved login survives, so the next start goes straight to the map and restores the
		// same member with the linked Facebook id.
		assertOpens(ScreenMap.class, startApp());
		assertEquals(user.get_id(), app().get_userObject().get_id());
		assertEquals("100004815162342", app().get_userObject().get_facebookUser().get_id());
	}

	@Test
	public void profileEditImagePasswordLinkedAccountsThenLogOut() throws Exception {
		ScreenAccounts accounts = open(ScreenAccounts.class, startApp());
		accounts.twitterButton(null);
		runStartedServices();
		// After the Twitter sign-in, the map is built from the Intent the accounts screen started.
		ActivityController<ScreenMap> map = Robolectric.buildActivity(ScreenMap.class, shadowOf(accounts).getNextStartedActivity()).setup();
		map.get().accountButton(null);
		ScreenProfile profile = next(map.get(), ScreenProfile.class);
		assertEquals("Mert Kaya", text(profile, R.id.user_name_surname_textview));
		assertEquals(app().get_userObject().get_userName(), text(profile, R.id.user_username_textview));

		// the picture the sign-in gives is downloaded and shown (the direct load of the link ends first)
		ImageView image = (ImageView) profile.findViewById(R.id.user_imageview);
		// Polls up to 250 times, each time advancing the looper 20 ms and sleeping 20 ms of real
		// time (at most about 5 s), until a picture is shown.
		for (int i = 0; i < 250 && image.getDrawable() == null; i++) { idle(20); Thread.sleep(20); }
		// Runs the services the picture load started; after that the file must exist under
		// RoadApp/TrafficApp/images.
		runStartedServices();
		assertTrue(new File(Environment.getExternalStorageDirectory(), "RoadApp/TrafficApp/images/2849173650.jpg").isFile());
		assertEquals(64, ((BitmapDrawable) image.getDrawable()).getBitmap().getWidth());

		String email = "m+" + System.nanoTime() + "@example.com";
		type(profile, R.id.user_email_edittext, email);
		// A unique new e-mail; saving gives the success toast and updates the member in memory.
		profile.saveButton(null);
		runStartedServices();
		assertEquals("Bilgileriniz başarılı bir şekilde güncellenmiştir.", ShadowToast.getTextOfLatestToast());
		assertEquals(email, app().get_userObject().get_email());

		profile.changePasswordButton(null);
		ScreenChangePassword change = next(profile, ScreenChangePassword.class);
		type(change, R.id.new_password_edittext, "yeni 1+2&3%");
		type(change, R.id.new_password_again_edittext, "yeni 1+2&3%");
		change.okButton(null);
		runStartedServices();
		// okButton finishes the screen only when the change succeeded.
		assertTrue(change.isFinishing());
		// Logs in directly through MyRequest with the new password, encoded the way the screens
		// send it; the test expects the answer to contain the quoted code 12.
		assertTrue(MyRequest.callServiceQuery("http://www.traffic-services.example/SafeDriveServices/MemberShip.ashx?f=login",
				"&ka=" + app().get_userObject().get_userName() + "&s=" + URLEncoder.encode("yeni 1+2&3%", "UTF-8")).contains("\"12\""));

		profile.accountsButton(null);
		ScreenLinkedAccounts linked = next(profile, ScreenLinkedAccounts.class);
		// The linked Twitter account shows the name and the handle on two lines, and Facebook was
		// never linked.
		assertEquals("Mert Kaya\nmert_kaya", text(linked, R.id.twitter_account_textview));
		assertEquals(linked.getString(R.string.linked_accounts_not_linked), text(linked, R.id.facebook_account_textview));

		map.get().logoutButton(null);
		assertOpens(ScreenAccounts.class, shadowOf(map.get()).getNextStartedActivity());
		map.destroy();
		// After logout and destroying the map, a new start also lands on accounts, so the saved
		// login was cleared.
		assertOpens(ScreenAccounts.class, startApp());
	}
}
