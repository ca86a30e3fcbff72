/*
 * Copies a twitter4j User into a SocialUserObject, and saves or restores it in a private
 * preferences file. parseTwitterUser fills the fields the User supplies, sets email, names,
 * gender, birthday and hometown to "", and returns null if reading the user throws.
 * setSharedPreferences writes nine fields to "SharedPreferencesTwitterLogin", and getTwitterObject
 * reads them back with "" as the default.
 */
package com.evmeno.dijiboxtrafik.social;

import android.app.Activity;
import android.content.Context;
import android.content.SharedPreferences;

import com.evmeno.dijiboxtrafik.objects.SocialUserObject;

import twitter4j.User;

public class TwitterProcess {
	
	public TwitterProcess(){
		
	}
	
	/**
	 * The numeric id becomes text through string concatenation, so 12345L becomes "12345". The
	 * other getters' values are stored as returned, without replacing nulls with "".
	 */
	public static SocialUserObject parseTwitterUser(User user) {
	
		SocialUserObject _userTwitterObject = new SocialUserObject();
		
		//---- Social User Type ----
		_userTwitterObject.set_type("2");
		
		try{
			//---- Set User Values ----
			_userTwitterObject.set_id(user.getId() + "");
			_userTwitterObject.set_email("");
			_userTwitterObject.set_userName(user.getScreenName());
			_userTwitterObject.set_name(user.getName());
			_userTwitterObject.set_firstName("");
			_userTwitterObject.set_lastName("");
			
			_userTwitterObject.set_gender("");
			_userTwitterObject.set_birthDay("");
			_userTwitterObject.set_locale(user.getLang());
			_userTwitterObject.set_link(user.getURL());
			_userTwitterObject.set_location(user.getLocation());
			_userTwitterObject.set_hometown("");
			_userTwitterObject.set_pictureLink(user.getProfileImageURL());
			
		}catch (Exception ex){

			// A null user makes the first getter throw, so callers get null rather than a partly
			// filled object.
			_userTwitterObject = null;

		}

		return _userTwitterObject;
	}
	
	/**
	 * Only nine fields are written. Type, first and last name, locale and hometown are dropped, so
	 * they are not restored later.
	 */
	public static void setSharedPreferences(Activity activity, SocialUserObject socialUserObject) {
		
		SharedPreferences _sharedTwitter = activity.getSharedPreferences("SharedPreferencesTwitterLogin", Context.MODE_PRIVATE);
		SharedPreferences.Editor _editor = _sharedTwitter.edit();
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
	 * Keys missing from the file read as "", so a call before any save gives empty fields. Type
	 * and the unsaved fields stay unset.
	 */
	public static SocialUserObject getTwitterObject(Activity activity) {
		
		SharedPreferences _sharedTwitter = activity.getSharedPreferences("SharedPreferencesTwitterLogin", Context.MODE_PRIVATE);

		SocialUserObject socialUserObject = new SocialUserObject();
		socialUserObject.set_id(_sharedTwitter.getString("SocialId", ""));
		socialUserObject.set_userName(_sharedTwitter.getString("Username", ""));
		socialUserObject.set_name(_sharedTwitter.getString("NameSurname", ""));
		socialUserObject.set_email(_sharedTwitter.getString("Email", ""));
		socialUserObject.set_gender(_sharedTwitter.getString("Gender", ""));
		socialUserObject.set_birthDay(_sharedTwitter.getString("BirthDate", ""));
		socialUserObject.set_link(_sharedTwitter.getString("AccountLink", ""));		
		socialUserObject.set_pictureLink(_sharedTwitter.getString("PictureLink", ""));
		socialUserObject.set_location(_sharedTwitter.getString("Location", ""));
		
		return socialUserObject;
	}
}
