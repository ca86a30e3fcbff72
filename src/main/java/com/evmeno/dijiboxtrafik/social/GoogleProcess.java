/*
 * Builds a SocialUserObject from the Google+ profile of the signed-in account, and saves or
 * restores it in a private preferences file. parseUser reads the current person and the account
 * name through the given GoogleApiClient. It maps the gender code and reformats the birthday
 * through the two private helpers, and returns null if any step throws. setSharedPreferences and
 * getGoogleObject use the same nine keys as the Facebook and Twitter helpers, but in
 * "SharedPreferencesGoogleLogin".
 */
package com.evmeno.dijiboxtrafik.social;

import android.app.Activity;
import android.content.Context;
import android.content.SharedPreferences;

import com.evmeno.dijiboxtrafik.objects.SocialUserObject;
import com.google.android.gms.common.api.GoogleApiClient;
import com.google.android.gms.plus.Plus;
import com.google.android.gms.plus.model.people.Person;

import org.joda.time.DateTime;
import org.joda.time.format.DateTimeFormat;
import org.joda.time.format.DateTimeFormatter;

public class GoogleProcess {
	
	public GoogleProcess() {
		
	}
	
	/**
	 * One try covers every field. A null person, name or image makes a dereference throw, and the
	 * whole result becomes null, so callers must check for null. Null string values are stored as
	 * "".
	 */
	public static SocialUserObject parseUser(GoogleApiClient mGoogleApiClient) {
				
		SocialUserObject mUserGoogleObject = new SocialUserObject();
		
		//---- Social User Type ----
		mUserGoogleObject.set_type("3");
		
		// Every field below comes from this person, except email, which is the account name from
		// Plus.AccountApi.
		Person person = Plus.PeopleApi.getCurrentPerson(mGoogleApiClient);
		
		
		//----  Set User Values ----
		try {
			// id
			mUserGoogleObject.set_id(person.getId() == null ? "":person.getId());
			// email
			mUserGoogleObject.set_email(Plus.AccountApi.getAccountName(mGoogleApiClient)==null ? "":Plus.AccountApi.getAccountName(mGoogleApiClient));
			// userName
			mUserGoogleObject.set_userName(person.getNickname() == null ? "":person.getNickname());
			// name 
			mUserGoogleObject.set_name(person.getDisplayName()==null ? "":person.getDisplayName());
			// first name
			mUserGoogleObject.set_firstName(person.getName().getGivenName() == null ? "":person.getName().getGivenName());
			// last name
			mUserGoogleObject.set_lastName(person.getName().getFamilyName() == null ? "":person.getName().getFamilyName());
			// getGender always returns a string, so no null check is needed here.
			mUserGoogleObject.set_gender(getGender(person.getGender()));
			// getBirthday returns "" when the birthday is absent or in another format, so the
			// stored value is then empty.
			mUserGoogleObject.set_birthDay(getBirthday(person.getBirthday())==null ? "":getBirthday(person.getBirthday()));
			// Locale and hometown are not read from the person and are always stored empty.
			mUserGoogleObject.set_locale("");
			mUserGoogleObject.set_link(person.getUrl() == null ? "":person.getUrl());
			//------------------------ Current Location
			mUserGoogleObject.set_location(person.getCurrentLocation() == null ? "":person.getCurrentLocation());
			mUserGoogleObject.set_hometown("");
			//------------------------ Image url
			mUserGoogleObject.set_pictureLink(person.getImage().getUrl() == null ? "":person.getImage().getUrl());
		} catch (Exception ex) {
			mUserGoogleObject = null;
		}
		
		return mUserGoogleObject;
		
	}
	
	/**
	 * Writes the same nine fields under the same key names as the Facebook helper. Type, first and
	 * last name, locale and hometown are not kept.
	 */
	public static void setSharedPreferences(Activity activity, SocialUserObject socialUserObject) {
		
		SharedPreferences _sharedGoogle = activity.getSharedPreferences("SharedPreferencesGoogleLogin", Context.MODE_PRIVATE);
		SharedPreferences.Editor _editor = _sharedGoogle.edit();
		_editor.putString("SocialId", socialUserObject.get_id());
		_editor.putString("Username", socialUserObject.get_userName());
		_editor.putString("NameSurname", socialUserObject.get_name());
		_editor.putString("Email", socialUserObject.get_email());
		_editor.putString("Gender", socialUserObject.get_gender());
		_editor.putString("BirthDate", socialUserObject.get_birthDay());
		_editor.putString("AccountLink", socialUserObject.get_link());
		_editor.putString("PictureLink", socialUserObject.get_pictureLink());
		_editor.putString("Location", socialUserObject.get_location());
		_editor.commit();		
		
	}
	
	/**
	 * Keys missing from the file read as "", so a call before any save returns empty fields.
	 */
	public static SocialUserObject getGoogleObject(Activity activity) {
		
		SharedPreferences _sharedGoogle = activity.getSharedPreferences("SharedPreferencesGoogleLogin", Context.MODE_PRIVATE);
		
		SocialUserObject socialUserObject = new SocialUserObject();
		socialUserObject.set_id(_sharedGoogle.getString("SocialId", ""));
		socialUserObject.set_userName(_sharedGoogle.getString("Username", ""));
		socialUserObject.set_name(_sharedGoogle.getString("NameSurname", ""));
		socialUserObject.set_email(_sharedGoogle.getString("Email", ""));
		socialUserObject.set_gender(_sharedGoogle.getString("Gender", ""));
		socialUserObject.set_birthDay(_sharedGoogle.getString("BirthDate", ""));
		socialUserObject.set_link(_sharedGoogle.getString("AccountLink", ""));		
		socialUserObject.set_pictureLink(_sharedGoogle.getString("PictureLink", ""));
		socialUserObject.set_location(_sharedGoogle.getString("Location", ""));
		
		return socialUserObject;
	}
	
	/**
	 * Maps the person's gender code: 0 gives "male", 1 gives "female", and any other value gives
	 * "".
	 */
	private static String getGender(int gen) {
		String gender = "";

		if(gen == 0) {
			gender = "male";
		} else if(gen == 1) {
			gender = "female";
		} else {
			gender = "";
		}
		
		return gender;
	}

	/**
	 * Reformats year/month/day as day-month-year, so "1990/07/25" becomes "25-07-1990". Any
	 * exception during parsing, including unparseable text, returns "".
	 */
	private static String getBirthday(String birthday){

		String convertedBirthday = "";

		try{

			DateTimeFormatter googleFormatter = DateTimeFormat.forPattern("yyyy/MM/dd");
			DateTimeFormatter hessFormatter = DateTimeFormat.forPattern("dd-MM-yyyy");

			DateTime gmailDate = DateTime.parse(birthday, googleFormatter);
			convertedBirthday = hessFormatter.print(gmailDate);

		}catch (Exception ex){
			convertedBirthday = "";
		}

		return convertedBirthday;

	}
}
