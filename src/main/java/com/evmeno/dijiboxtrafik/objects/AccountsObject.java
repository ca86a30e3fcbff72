/*
 * Holds the signed-in state of one user: an optional membership account, up to three social
 * accounts and a favourites list. isLogin reports a login when any of the four account fields is
 * non-null. logOut writes a false login flag to private shared preferences and then nulls every
 * field, so a later isLogin returns false. removeFavourite edits the stored favourites list in
 * place, and returns false once logOut has set that list to null.
 */
package com.evmeno.dijiboxtrafik.objects;

import android.app.Activity;
import android.content.SharedPreferences;

import java.util.ArrayList;

public class AccountsObject {
    UserObject _userMembershipObject=null;
    SocialUserObject _userFacebookObject=null;
    SocialUserObject _userTwitterObject=null;
    SocialUserObject _userGoogleObject=null;
    /**
     * Null until set; removeFavourite treats a null list and an empty list alike.
     */
    ArrayList<FavouriteObject> _favouriteList=null;

    public UserObject get_userMembershipObject() {
        return _userMembershipObject;
    }
    public void set_userMembershipObject(UserObject _userMembershipObject) {
        this._userMembershipObject = _userMembershipObject;
    }
    public SocialUserObject get_userFacebookObject() {
        return _userFacebookObject;
    }
    public void set_userFacebookObject(SocialUserObject _userFacebookObject) {
        this._userFacebookObject = _userFacebookObject;
    }
    public SocialUserObject get_userTwitterObject() {
        return _userTwitterObject;
    }
    public void set_userTwitterObject(SocialUserObject _userTwitterObject) {
        this._userTwitterObject = _userTwitterObject;
    }
    public SocialUserObject get_userGoogleObject() {
        return _userGoogleObject;
    }
    public void set_userGoogleObject(SocialUserObject _userGoogleObject) {
        this._userGoogleObject = _userGoogleObject;
    }
    public ArrayList<FavouriteObject> get_favouriteList() {
        return _favouriteList;
    }
    public void set_favouriteList(ArrayList<FavouriteObject> _favouriteList) {
        this._favouriteList = _favouriteList;
    }
    /**
     * True if any one account is set; for example, a user with only a Google account still counts
     * as logged in. The favourites list plays no part.
     */
    public boolean isLogin() {
        if(_userMembershipObject!=null || (_userFacebookObject!=null || _userTwitterObject!=null || _userGoogleObject!=null))
            return true;
        else
            return false;
    }
    /**
     * commit() writes synchronously, so the stored flag is false before the fields are cleared.
     * The method returns true whether or not the commit succeeded.
     */
    public boolean logOut(Activity parent) {
        SharedPreferences userLoginSharedPreferences=parent.getSharedPreferences("SharedPreferencesUserLogin", Activity.MODE_PRIVATE);
        SharedPreferences.Editor editor = userLoginSharedPreferences.edit();
        editor.putBoolean("LoginState", false);
        editor.commit();
        set_userMembershipObject(null);
        set_userFacebookObject(null);
        set_userTwitterObject(null);
        set_userGoogleObject(null);
        set_favouriteList(null);
        return true;
    }
    /**
     * Removes only the first entry whose id equals the given id, so later duplicates remain. It
     * returns false for a null or empty list or when nothing matches; a null id never matches.
     */
    public boolean removeFavourite(String id) {
        if(_favouriteList==null || _favouriteList.size()==0)
            return false;
        for(int i=0;i<_favouriteList.size();i++)
        {
            if(_favouriteList.get(i).get_id().equals(id)) {
                // Returning right after removing by index avoids the index shift that continuing
                // the loop would cause.
                _favouriteList.remove(i);
                return true;
            }
        }
        return false;
    }
}
