/*
 * Turns a Facebook profile JSON string into a SocialUserObject, and saves or restores that profile
 * in a private preferences file. parseJson reads each field in its own try block, so a missing
 * field becomes an empty string instead of failing the whole parse. Only malformed JSON makes it
 * return null. setSharedPreferences writes nine fields to "SharedPreferencesFacebookLogin", and
 * getFacebookObject reads the same keys back with "" as the default, so a read before any write
 * gives empty strings for those fields.
 */
package com.evmeno.dijiboxtrafik.social;

import android.app.Activity;
import android.content.Context;
import android.content.SharedPreferences;

import com.evmeno.dijiboxtrafik.objects.SocialUserObject;

import org.joda.time.DateTime;
import org.joda.time.format.DateTimeFormat;
import org.joda.time.format.DateTimeFormatter;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * A stateless helper: all the work is in static methods, and the constructor does nothing.
 */
public class FacebookProcess {
	
	//---- Json Facebook Login
	private static String TAG_ID = "id";
	private static String TAG_EMAIL = "email";
	private static String TAG_USERNAME = "username";
	private static String TAG_NAME = "name";
	private static String TAG_FIRST_NAME = "first_name";
	private static String TAG_LAST_NAME = "last_name";

	/**
	 * hometown and location are nested objects, and only their "name" member is read, through
	 * TAG_NAME.
	 */
	private static String TAG_HOMETOWN = "hometown";
	private static String TAG_LOCATION = "location";
	
	private static String TAG_GENDER = "gender";
	private static String TAG_BIRTHDAY = "birthday";
	private static String TAG_LOCALE = "locale";
	private static String TAG_LINK = "link";
	/**
	 * These three keys form the path picture.data.url to the profile image address.
	 */
	private static String TAG_PICTURE = "picture";
	private static String TAG_DATA = "data";
	private static String TAG_URL = "url";


	
	public FacebookProcess() {
		
	}	
	
	/**
	 * Marks the result with type "1", while the Twitter helper uses "2" and the Google helper uses
	 * "3".
	 */
	public static SocialUserObject parseJson(String json) {
		
		SocialUserObject _userFacebookObject = new SocialUserObject();
		
		//---- Social User Type ----
		_userFacebookObject.set_type("1");
		
		JSONObject jObject = null;
		try{
			jObject = new JSONObject(json);
		}catch (JSONException e){
			// no profile: the caller tells that the sign-in failed
			return null;
		}

		// id
		try{
			// getString throws JSONException when the key is absent, and the catch stores ""
			// instead. The id is read first because the picture fallback at the end builds its
			// link from it.
			_userFacebookObject.set_id(jObject.getString(TAG_ID));
		}catch(JSONException e) {
			// no id in facebook
			_userFacebookObject.set_id("");
		}
		// email
		try{
			_userFacebookObject.set_email(jObject.getString(TAG_EMAIL));
		} catch (JSONException e) {
			_userFacebookObject.set_email("");
		}	
		// username
		try{
			_userFacebookObject.set_userName(jObject.getString(TAG_USERNAME));
		} catch (JSONException e) {
			_userFacebookObject.set_userName("");
		}
		// name
		try{
			_userFacebookObject.set_name(jObject.getString(TAG_NAME));
		}catch(JSONException e) {
			_userFacebookObject.set_name("");
		}
		// first_name
		try{
			_userFacebookObject.set_firstName(jObject.getString(TAG_FIRST_NAME));
		}catch(JSONException e) {
			_userFacebookObject.set_firstName("");
		}
		// last_name
		try{
			_userFacebookObject.set_lastName(jObject.getString(TAG_LAST_NAME));
		}catch(JSONException e) {
			_userFacebookObject.set_lastName("");
		}
		// gender
		try{
			_userFacebookObject.set_gender(jObject.getString(TAG_GENDER));
		} catch (JSONException e) {
			_userFacebookObject.set_gender("");
		}
		// birthday
		try{
			// A birthday that is present but cannot be parsed also ends up as "", because
			// getBirthDate returns "" on failure.
			_userFacebookObject.set_birthDay(getBirthDate(jObject.getString(TAG_BIRTHDAY)));
		} catch (JSONException e) {
			_userFacebookObject.set_birthDay("");
		}
		// locale
		try{
			_userFacebookObject.set_locale(jObject.getString(TAG_LOCALE));
		} catch (JSONException e) {
			_userFacebookObject.set_locale("");
		}
		// link
		try{
			_userFacebookObject.set_link(jObject.getString(TAG_LINK));
		} catch (JSONException e) {
			_userFacebookObject.set_link("");
		}

		try{
			// The nested object is fetched as a string and parsed again, keeping only its name:
			// {"id":"1","name":"Springfield"} gives "Springfield". A missing key or a missing name
			// leaves "".
			JSONObject objLocation = new JSONObject(jObject.getString(TAG_LOCATION));
			_userFacebookObject.set_location(objLocation.getString(TAG_NAME));
		} catch (JSONException e) {
			_userFacebookObject.set_location("");
		}

		try{
			JSONObject objHometown = new JSONObject(jObject.getString(TAG_HOMETOWN));
			_userFacebookObject.set_hometown(objHometown.getString(TAG_NAME));
		} catch (JSONException e) {
			_userFacebookObject.set_hometown("");
		}
		// picture
		try{
			// Walks picture.data.url. If any level is missing, the catch builds a link from the id
			// read above instead of leaving the field empty.
			JSONObject objPicture = new JSONObject(jObject.getString(TAG_PICTURE));
			JSONObject objData = new JSONObject(objPicture.getString(TAG_DATA));
			_userFacebookObject.set_pictureLink(objData.getString(TAG_URL));
		} catch (JSONException e) {
			//	create picture link
			String linkPicture = "http://graph.facebook.com/" + _userFacebookObject.get_id() + "/picture?type=normal";
			_userFacebookObject.set_pictureLink(linkPicture);
		}
		
		return _userFacebookObject;
	}	
	
	/**
	 * Writes nine fields. Type, first and last name, locale and hometown are not written, so they
	 * do not survive a round trip through getFacebookObject.
	 */
	public static void setSharedPreferences(Activity activity, SocialUserObject socialUserObject){

		SharedPreferences _sharedFacebook = activity.getSharedPreferences("SharedPreferencesFacebookLogin", Context.MODE_PRIVATE);
		SharedPreferences.Editor _editor = _sharedFacebook.edit();
		_editor.putString("SocialId", socialUserObject.get_id());
		_editor.putString("Username", socialUserObject.get_userName());
		_editor.putString("NameSurname", socialUserObject.get_name());
		_editor.putString("Email", socialUserObject.get_email());
		_editor.putString("Gender", socialUserObject.get_gender());
		_editor.putString("BirthDate", socialUserObject.get_birthDay());
		_editor.putString("AccountLink", socialUserObject.get_link());
		_editor.putString("PictureLink", socialUserObject.get_pictureLink());
		_editor.putString("Location", socialUserObject.get_location());
		// commit writes synchronously before returning, so a getFacebookObject call made right
		// after sees these values.
		_editor.commit();

	}
	
	/**
	 * Rebuilds the profile from the stored keys. Each missing key reads as "", and type, first and
	 * last name, locale and hometown are left unset.
	 */
	public static SocialUserObject getFacebookObject(Activity activity) {
		
		SharedPreferences _sharedFacebook = activity.getSharedPreferences("SharedPreferencesFacebookLogin", Context.MODE_PRIVATE);
		
		SocialUserObject socialUserObject = new SocialUserObject();
		socialUserObject.set_id(_sharedFacebook.getString("SocialId", ""));
		socialUserObject.set_userName(_sharedFacebook.getString("Username", ""));
		socialUserObject.set_name(_sharedFacebook.getString("NameSurname", ""));
		socialUserObject.set_email(_sharedFacebook.getString("Email", ""));
		socialUserObject.set_gender(_sharedFacebook.getString("Gender", ""));
		socialUserObject.set_birthDay(_sharedFacebook.getString("BirthDate", ""));
		socialUserObject.set_link(_sharedFacebook.getString("AccountLink", ""));		
		socialUserObject.set_pictureLink(_sharedFacebook.getString("PictureLink", ""));
		socialUserObject.set_location(_sharedFacebook.getString("Location", ""));
		
		return socialUserObject;
	}

	/**
	 * Reformats month/day/year as day-month-year, so "07/25/1990" parses and prints as
	 * "25-07-1990". Any parse failure, such as "1990" or "07/25" alone, returns "" instead of
	 * throwing.
	 */
	private static String getBirthDate(String facebookBirthDate){

		String convertedBirthDate = "";

		try{
			DateTimeFormatter facebookFormatter = DateTimeFormat.forPattern("MM/dd/yyyy");
			DateTimeFormatter hessFormatter = DateTimeFormat.forPattern("dd-MM-yyyy");

			DateTime facebookDate = DateTime.parse(facebookBirthDate, facebookFormatter);
			convertedBirthDate = hessFormatter.print(facebookDate);

		}catch (Exception ex){

			convertedBirthDate = "";

		}


		return convertedBirthDate;

	}

}
