/*
 * Keeps one ProgressDialog in a static field that each constructor call replaces, and fills it
 * with a fixed message chosen by DialogType. A MyProgressDialog must be constructed with a Context
 * before create or setProgressCancelable is called, because both act on that static dialog. create
 * makes the dialog indeterminate and cancelable, sets its message and returns the shared object.
 */
package com.evmeno.dijiboxtrafik.utils;

import android.app.ProgressDialog;
import android.content.Context;

public final class MyProgressDialog {
	
	/**
	 * Shared by all callers, it holds the dialog built for the Context of the latest constructor
	 * call.
	 */
	static ProgressDialog _progressDialog;	
	
	public MyProgressDialog(Context context) {
		_progressDialog = new ProgressDialog(context);		
	}

	/**
	 * Every call reconfigures and returns the same object, so a second call changes the message of
	 * a dialog returned earlier.
	 */
	public static ProgressDialog create(DialogType dialogType)
	{
		_progressDialog.setIndeterminate(true);
		_progressDialog.setCancelable(true);
		_progressDialog.setMessage(getMessage(dialogType)); 		
		return _progressDialog;		
	}
	/**
	 * create resets this flag to true, so call this after create for the value to hold.
	 */
	static public void setProgressCancelable(boolean value)
	{
		_progressDialog.setCancelable(value);
	}
	
	static public String getMessage(DialogType dialogType)
	{
		// The empty string is returned only if no case matches, and each current DialogType
		// constant has a case.
		String msg="";
		switch (dialogType) {
		case WAITING:
			msg = "Lütfen bekleyiniz..";
			break;
		case REGISTER:
			msg = "Üyelik işlemi gerçekleştiriliyor. Lütfen bekleyiniz..";
			break;
		case LOGIN:
			msg = "Giriş yapılıyor. Lütfen bekleyiniz..";
			break;
		case FORGET_PASSWORD:
			msg = "Şifre gÜncelleme isteği gönderiliyor. Lütfen bekleyiniz..";
			break;
		case SEARCH:
			msg = "Arama yapılıyor. Lütfen bekleyiniz..";
			break;
		case REMOVE_FAVOURITE:
			msg = "Favori siliniyor. Lütfen bekleyiniz..";
			break;
		case ADD_FAVOURITE:
			msg = "Favori ekleniyor. Lütfen bekleyiniz..";
			break;
		case UPDATE_PROFILE:
			msg = "Bilgileriniz güncelleniyor. Lütfen bekleyiniz..";
			break;	
		case GET_DISTANCES:
			msg = "Mesafeler güncelleniyor. Lütfen bekleyiniz..";
			break;
		case SEND_MESSAGE:
			msg = "Mesajınız gönderiliyor.. Lütfen bekleyiniz..";
			break;
		case FACEBOOK_CONNECTION:
			msg = "Facebook bağlantısı kuruluyor, lütfen bekleyiniz..";
			break;
		case TWITTER_CONNECTION:
			msg = "Twitter bağlantısı kuruluyor, lütfen bekleyiniz..";
			break;
		case GOOGLE_CONNECTION:
			msg = "Google + bağlantısı kuruluyor, lütfen bekleyiniz..";
			break;
		}
		return msg;
	}

	public enum DialogType {
		WAITING,
		REGISTER,
		LOGIN,
		FORGET_PASSWORD,
		SEARCH,	
		REMOVE_FAVOURITE,
		ADD_FAVOURITE,
		UPDATE_PROFILE,
		GET_DISTANCES,
		SEND_MESSAGE,
		FACEBOOK_CONNECTION,
		TWITTER_CONNECTION,
		GOOGLE_CONNECTION
	}
	
	
}
