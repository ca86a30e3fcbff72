/*
 * Deletes a user's favourite on the server and broadcasts the outcome. onHandleIntent sends the
 * USER_ID and FAVOURITE_ID extras, and parseJson reads the reply. The
 * ACTION_SERVICE_REMOVE_FAVOURITE broadcast carries the result code and the id the server echoed
 * back.
 */
package com.evmeno.dijiboxtrafik.services;

import android.app.IntentService;
import android.content.Intent;

import com.evmeno.dijiboxtrafik.Parameters;

import org.json.JSONObject;

public class ServiceRemoveFavourites extends IntentService
{
	private static final String TAG_RESULT_CODE = "ResultCode";
	private static final String TAG_RESULT_TEXT = "Result";
	private static final String TAG_FAVORITE_ID = "FavoriID";
	
	Parameters _app;

	public ServiceRemoveFavourites() {
		super("ServiceRemoveFavourites");
	}

	@Override
	public void onCreate() {
		super.onCreate();
		_app=(Parameters) getApplication();
	}

	@Override
	protected void onHandleIntent(Intent intent) {

		String userId=intent.getStringExtra("USER_ID");
		String favouriteId=intent.getStringExtra("FAVOURITE_ID");
		
		String data="&cID="+userId+"&fID="+favouriteId;
		String json=MyRequest.callServiceQuery("http://www.traffic-services.example/SafeDriveServices/MemberShip.ashx?f=deletefavourite", data);
		ResultObject result=parseJson(json);
		// An unreadable reply becomes code "-1" with an empty id, so receivers always get a
		// non-null code.
		if(result==null)
			result=new ResultObject("-1", "", "");

		Intent broadIntent = new Intent();
		broadIntent.setAction("ACTION_SERVICE_REMOVE_FAVOURITE");
		broadIntent.putExtra("RESULT_CODE", result._code);
		broadIntent.putExtra("FAVOURITE_ID", result._favouriteId);
		sendBroadcast(broadIntent);

	}
	
	class ResultObject
	{
		String _code;
		String _text;
		String _favouriteId;
		ResultObject(String code,String text,String favouriteId)
		{
			_code=code;
			_text=text;
			_favouriteId=favouriteId;
		}
	}
	
	/**
	 * Returns null when the reply is not JSON or lacks ResultCode or Result. FavoriID is required
	 * only when the code is "0"; otherwise the id stays empty.
	 */
	private ResultObject parseJson(String json)
	{
		String code="";
		String text="";
		String favouriteId="";
		ResultObject object = null;
		try
		{
			JSONObject jsonResult=new JSONObject(json);

			code = jsonResult.getString(TAG_RESULT_CODE);
			text = jsonResult.getString(TAG_RESULT_TEXT);

			if(code.equals("0"))
			{
				favouriteId = jsonResult.getString(TAG_FAVORITE_ID);
			}
			
			object=new ResultObject(code,text,favouriteId);
		}
		catch(Exception e){
			
		}

		return object;
	}

}
