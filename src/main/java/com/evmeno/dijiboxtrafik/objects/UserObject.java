/*
 * Holds the signed-in user's identity strings, a login flag, up to three social profiles and a
 * favourites list. Setting any social profile marks the user as logged in. logOut wipes the login
 * file and each provider's preference file, clears the flag and drops the favourites.
 * removeFavourite edits only the in-memory list.
 */
package com.evmeno.dijiboxtrafik.objects;

import android.app.Activity;
import android.content.SharedPreferences;

import java.io.Serializable;
import java.util.ArrayList;

public class UserObject implements Serializable {


	private static final long serialVersionUID = 1L;

	/**
	 * Strings start as "" rather than null, so their getters return empty text until set; the
	 * social profiles and the favourites list start null.
	 */
	String _id = "", _userName = "", _nameSurname = "", _email = "", _phone = "",_type = "", _dbId="";
	boolean _login = false;
	SocialUserObject _facebookUser = null, _twitterUser = null, _googleUser = null;
	ArrayList<FavouriteObject> _favouriteList = null;

	public String get_id() {
		return _id;
	}

	public void set_id(String _id) {
		this._id = _id;
	}

	public String get_dbId() {
		return _dbId;
	}

	public void set_dbId(String _dbId) {
		this._dbId = _dbId;
	}

	public String get_nameSurname() {
		return _nameSurname;
	}

	public void set_nameSurname(String _nameSurname) {
		this._nameSurname = _nameSurname;
	}

	public String get_email() {
		return _email;
	}

	public void set_email(String _email) {
		this._email = _email;
	}

	public String get_phone() {
		return _phone;
	}

	public void set_phone(String _phone) {
		this._phone = _phone;
	}

	public String get_type() {
		return _type;
	}

	public void set_type(String _type) {
		this._type = _type;
	}

	public String get_userName() {
		return _userName;
	}

	public void set_userName(String _userName) {
		this._userName = _userName;
	}

	public boolean is_login() {
		return _login;
	}

	public void set_login(boolean _login) {
		this._login = _login;
	}

	public SocialUserObject get_facebookUser() {
		return _facebookUser;
	}

	public void set_facebookUser(SocialUserObject _facebookUser) {
		// Marks the user logged in before storing the profile, even when the argument is null.
		set_login(true);
		this._facebookUser = _facebookUser;
	}

	public SocialUserObject get_twitterUser() {
		return _twitterUser;
	}

	public void set_twitterUser(SocialUserObject _twitterUser) {
		// Same rule as set_facebookUser: login becomes true for any argument, null included.
		set_login(true);
		this._twitterUser = _twitterUser;
	}

	public SocialUserObject get_googleUser() {
		return _googleUser;
	}

	public void set_googleUser(SocialUserObject _googleUser) {
		// Same rule as set_facebookUser: login becomes true for any argument, null included.
		set_login(true);
		this._googleUser = _googleUser;
	}

	public ArrayList<FavouriteObject> get_favouriteList() {
		return _favouriteList;
	}

	public void set_favouriteList(ArrayList<FavouriteObject> _favouriteList) {
		this._favouriteList = _favouriteList;
	}

	/*
	 * Çıkış işlemi sırasında sosyal medya için yapılan logout ve user'ın bilgileri resetleniyor.
	 */
	public boolean logOut(Activity act) {
		// Writes LoginState=false and clears "SharedPreferencesUserLogin" in one commit.
		// SharedPreferences applies an editor's clear before its puts, so the file ends up holding
		// only LoginState=false.
		SharedPreferences settings = act.getSharedPreferences("SharedPreferencesUserLogin", Activity.MODE_PRIVATE);
		SharedPreferences.Editor editor = settings.edit();
		editor.putBoolean("LoginState", false);
		editor.clear();
		editor.commit();

		// The three provider files are cleared next, then the in-memory flag and favourites are
		// reset. The method returns true whatever commit reports.
		facebookLogout(act);
		twitterLogout(act);
		googleLogout(act);
		set_login(false);
		set_favouriteList(null);
		return true;
	}

	/*
	 * Sosyal medyanın içinde facebookda kayıtlı olan bilgileri siliyor.
	 */
	private void facebookLogout(Activity act) {
		// Removes every key in "SharedPreferencesFacebookLogin"; commit writes synchronously
		// before returning.
		SharedPreferences settings = act.getSharedPreferences("SharedPreferencesFacebookLogin", Activity.MODE_PRIVATE);
		SharedPreferences.Editor editor = settings.edit();
		editor.clear();
		editor.commit();
	}

	/*
	 * Sosyal medyanın içinde twitterda kayıtlı olan bilgileri siliyor.
	 */
	private void twitterLogout(Activity act) {
		SharedPreferences settings = act.getSharedPreferences("SharedPreferencesTwitterLogin", Activity.MODE_PRIVATE);
		SharedPreferences.Editor editor = settings.edit();
		editor.clear();
		editor.commit();
	}

	/*
	 * Sosyal medyanın içinde googledan kayıtlı olan bilgileri siliyor.
	 */
	private void googleLogout(Activity act) {
		SharedPreferences settings = act.getSharedPreferences("SharedPreferencesGoogleLogin", Activity.MODE_PRIVATE);
		SharedPreferences.Editor editor = settings.edit();
		editor.clear();
		editor.commit();

	}

	/**
	 * Scans by index and removes only the first entry whose get_id() equals id, then returns true.
	 * A null or empty list, or no match, returns false. Returning right after remove means the
	 * index shift that remove causes never skips an element.
	 */
	public boolean removeFavourite(String id){
		if (_favouriteList != null && _favouriteList.size() != 0){
			for(int i=0; i < _favouriteList.size(); i++){
				if (_favouriteList.get(i).get_id().equals(id)){
					_favouriteList.remove(i);
					return true;
				}
			}
		}
		return false;
	}

}
