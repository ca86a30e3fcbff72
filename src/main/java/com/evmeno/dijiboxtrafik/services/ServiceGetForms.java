/*
 * Fetches the form definitions for the company named in the COMPANY_NAME extra, turns the JSON
 * reply into FormObject trees and publishes them. onHandleIntent posts the request, parseJson
 * builds each form with its properties and each property's predefined values, and sortPropertyList
 * orders each form's properties. The list is stored on the shared Parameters application object.
 * The ACTION_SERVICE_GET_FORMS broadcast carries no extras, so receivers must read the list back
 * from Parameters, and it is sent even when parsing gave null.
 */
package com.evmeno.dijiboxtrafik.services;

import android.app.IntentService;
import android.content.Intent;

import com.evmeno.dijiboxtrafik.Parameters;
import com.evmeno.dijiboxtrafik.objects.FormObject;
import com.evmeno.dijiboxtrafik.objects.FormPredefinedObject;
import com.evmeno.dijiboxtrafik.objects.FormPropertyObject;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;

import org.json.JSONArray;
import org.json.JSONObject;

public class ServiceGetForms extends IntentService {

	private static final String TAG_FORM_ID = "FORM_ID";
	private static final String TAG_FORM_NAME = "FORM_NAME";
	private static final String TAG_PROPERTIES = "PROPERTIES";
	private static final String TAG_PROPERTY_ID = "PROPERTY_ID";
	private static final String TAG_PROPERTY_TYPE = "PROPERTY_TYPE";
	private static final String TAG_PROPERTY_NAME = "PROPERTY_NAME";
	private static final String TAG_PROPERTY_DESCRIPTION = "PROPERTY_DESCRIPTION";
	private static final String TAG_DEFAULT_VALUE = "DEFAULT_VALUE";
	private static final String TAG_PROPERTY_INDEX = "PROPERTY_INDEX";
	private static final String TAG_PROPERTY_KEY = "PROPERTY_KEY";
	private static final String TAG_PROPERTY_VALUE = "PROPERTY_VALUE";
	private static final String TAG_PROPERTY_VALUES = "PROPERTY_VALUES";
	
	/**
	 * Application object cast in onCreate; it holds the parsed form list that receivers read.
	 */
	Parameters _app;
	
	
	public ServiceGetForms() {
		super("ServiceGetForms");
	}

	@Override
	public void onCreate() {
		_app = (Parameters) getApplication();
		super.onCreate();
	}

	@Override
	protected void onHandleIntent(Intent intent) {
		String _companyName= intent.getStringExtra("COMPANY_NAME");
		String data = "";
		try {
			// Escaped as UTF-8 so spaces and non-ASCII letters in the company name survive the
			// query string.
			data = "&companyName=" + URLEncoder.encode(_companyName, "UTF-8");
		} catch (UnsupportedEncodingException e) {
			e.printStackTrace();
		}
		
		String json = MyRequest.callServiceQuery("http://www.traffic-services.example/SafeDriveServices/PointProcesses.ashx?f=getForms", data);
		ArrayList<FormObject> _formList = parseJson(json);
		
		// Stored before the broadcast, so a receiver reacting to it already finds the new list, or
		// null after a parse failure.
		_app.set_formList(_formList);

		Intent broadIntent = new Intent();
		broadIntent.setAction("ACTION_SERVICE_GET_FORMS");
		sendBroadcast(broadIntent);

	}

	/**
	 * Returns one FormObject per array element. An empty array gives an empty list. The result is
	 * null if the reply is not a JSON array, any form or property lacks a required key, or a
	 * property index is not an integer.
	 */
	private ArrayList<FormObject> parseJson(String json)
	{
		ArrayList<FormObject> formList = new ArrayList<FormObject>();
		try
		{
			JSONArray formArr=new JSONArray(json);
			for (int i = 0; i < formArr.length(); i++) {
				JSONObject formObj=new JSONObject(formArr.get(i).toString());
				FormObject _formObject=new FormObject();
				_formObject.set_id(formObj.getString(TAG_FORM_ID));
				_formObject.set_name(formObj.getString(TAG_FORM_NAME));
				
				// Read as a string and parsed again, so PROPERTIES works whether the server sends
				// a nested array or a string holding one.
				JSONArray propertyArr=new JSONArray(formObj.getString(TAG_PROPERTIES));
				ArrayList<FormPropertyObject> _formPropertyList=new ArrayList<FormPropertyObject>();
				
				for (int j = 0; j < propertyArr.length(); j++) {
					JSONObject propertyObject=new JSONObject(propertyArr.get(j).toString());
					
					FormPropertyObject _propertyObject=new FormPropertyObject();
					_propertyObject.set_id(propertyObject.getString(TAG_PROPERTY_ID));
					_propertyObject.set_typeId(propertyObject.getString(TAG_PROPERTY_TYPE));
					_propertyObject.set_name(propertyObject.getString(TAG_PROPERTY_NAME));
					_propertyObject.set_description(propertyObject.getString(TAG_PROPERTY_DESCRIPTION));
					_propertyObject.set_defaultValue(propertyObject.getString(TAG_DEFAULT_VALUE));
					_propertyObject.set_index(propertyObject.getString(TAG_PROPERTY_INDEX));
					
					
					// Predefined values are optional: if PROPERTY_VALUES is missing or malformed,
					// only this property gets null values instead of the whole form list failing.
					try {
						JSONArray predefinedValueArr=new JSONArray(propertyObject.getString(TAG_PROPERTY_VALUES));
						ArrayList<FormPredefinedObject> _predefinedValues=new ArrayList<FormPredefinedObject>();
						for (int k = 0; k < predefinedValueArr.length(); k++) {
							JSONObject predefinedObj=new JSONObject(predefinedValueArr.get(k).toString());
							FormPredefinedObject _formPredefinedObject=new FormPredefinedObject();
							_formPredefinedObject.set_key(predefinedObj.getString(TAG_PROPERTY_KEY));
							_formPredefinedObject.set_value(predefinedObj.getString(TAG_PROPERTY_VALUE));
							_formPredefinedObject.set_description(predefinedObj.getString(TAG_PROPERTY_DESCRIPTION));
							_predefinedValues.add(_formPredefinedObject);
						}
						_propertyObject.set_predefinedValues(_predefinedValues);
					} catch (Exception e) {
						_propertyObject.set_predefinedValues(null);
					}
					_formPropertyList.add(_propertyObject);
				}
				
				// Sorted per form before it is attached, so each form's properties are in index
				// order.
				_formPropertyList=sortPropertyList(_formPropertyList);
				_formObject.set_properties(_formPropertyList);
				
				formList.add(_formObject);
			}
		}
		catch(Exception e)
		{
			formList=null;
		}
		
		return formList;
	}

	private ArrayList<FormPropertyObject> sortPropertyList(ArrayList<FormPropertyObject> list) {
		Collections.sort(list, new Comparator<FormPropertyObject>() {

			@Override
			public int compare(FormPropertyObject lhs, FormPropertyObject rhs) {
				
				// Indexes compare as integers, so "2" sorts before "10". A non-numeric index
				// throws here, and the exception reaches parseJson's catch, which makes the whole
				// result null. Collections.sort is stable, so equal indexes keep the server's
				// order.
				int left=Integer.parseInt(lhs.get_index());
				int right=Integer.parseInt(rhs.get_index());
				return left-right;
			}
		});
		return list;
	}

}
