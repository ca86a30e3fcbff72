/*
 * Asks a SOAP web service for warning points around a position, keeps those with numeric
 * coordinates and hands them to the map. onHandleIntent reads the position, difference and user id
 * extras, and getSafePoints calls GetWarningPoints and maps each returned record by field position
 * into a SafePointObject. On success the list is stored on Parameters, and drawSafePointsIcons
 * projects the points into per-type lists on the BasarTrafik singleton before asking the map
 * overlays to redraw. The static ScreenMap._isCallSafePointService flag is raised while a request
 * runs.
 */
package com.evmeno.dijiboxtrafik.services;

import android.app.IntentService;
import android.content.Intent;
import android.location.Location;

import com.evmeno.dijiboxtrafik.Parameters;
import com.evmeno.dijiboxtrafik.myneeds.BasarTrafik;
import com.evmeno.dijiboxtrafik.objects.SafePointObject;
import com.evmeno.dijiboxtrafik.ui.ScreenMap;
import com.renvinor.core.MapPos;

import java.util.ArrayList;
import java.util.Random;

import org.ksoap2.SoapEnvelope;
import org.ksoap2.serialization.SoapObject;
import org.ksoap2.serialization.SoapSerializationEnvelope;
import org.ksoap2.transport.HttpTransportSE;

public class ServiceGetSafePoints extends IntentService
{
	public ServiceGetSafePoints ()
	{
		super("");
	}
	
	/**
	 * Application object set in onCreate; it supplies the map overlays and the last known
	 * location, and it receives the point list.
	 */
	Parameters _app;
	@Override
	public void onCreate() {
		_app=(Parameters) getApplication();
		super.onCreate();
	}
	
	@Override
	protected void onHandleIntent(Intent intent) {
		// Raised before the network call and cleared at the end, so ScreenMap can tell that a
		// request is in flight.
		ScreenMap._isCallSafePointService=true;
		String _longitude=intent.getStringExtra("LONGITUDE");
		String _latitude=intent.getStringExtra("LATITUDE");
		String userId=intent.getStringExtra("USER_ID");

		String difference=intent.getStringExtra("DIFFERENCE");
		
		ArrayList<SafePointObject> list=getSafePoints(_longitude, _latitude, difference,userId);
		
		// A null list means the SOAP call or its parsing failed; the previous points, drawings and
		// call location are then kept.
		if(list!=null)
		{
			_app.set_pointList(list);
			drawSafePointsIcons(list);
			// Records the device's last known location at the time of this successful update, not
			// the coordinates sent in the request.
			ScreenMap._callSafePointLocation=_app.get_myLastLocation();
		}
		
		ScreenMap._isCallSafePointService=false;
	}
	

	/**
	 * Per-type projected positions, rebuilt on every drawSafePointsIcons call and handed to
	 * BasarTrafik.
	 */
	ArrayList<MapPos> edsCameras=null;
	ArrayList<MapPos> stationaryRadar=null;
	ArrayList<MapPos> mobileRadar=null;
	ArrayList<MapPos> scholl=null;
	ArrayList<MapPos> roadWork=null;
	ArrayList<MapPos> accident=null;
	ArrayList<MapPos> naturalEvents=null;
	ArrayList<MapPos> defectiveVehicle=null;
	ArrayList<MapPos> closedRoad=null;
	ArrayList<MapPos> favorites=null;
	ArrayList<SafePointObject> allSafePoints=null;

	/**
	 * Returns the points whose coordinates parse as numbers, or an empty list when the reply has
	 * none. It returns null when the call, the response cast or any field read throws.
	 */
	public ArrayList<SafePointObject> getSafePoints(String _longitude,String _latitude,String difference,String userId) {
		ArrayList<SafePointObject> _pointList=new ArrayList<SafePointObject>();
		try
		{
			String NAMESPACE = "http://tempuri.org/";
			String METHOD_NAME = "GetWarningPoints";
			String SOAP_ACTION = "http://tempuri.org/GetWarningPoints";

			SoapObject request = new SoapObject(NAMESPACE, METHOD_NAME);
			request.addProperty("longitude", _longitude);
			request.addProperty("latitude", _latitude);
			request.addProperty("difference", difference);
			request.addProperty("deviceId", userId);

			// Create envelope
			SoapSerializationEnvelope envelope = new SoapSerializationEnvelope(
					SoapEnvelope.VER11);
			// dotNet mode makes ksoap2 serialise the request in the form an ASP.NET service
			// expects.
			envelope.dotNet = true;
			envelope.setOutputSoapObject(request);

			// Create HTTP call object
			HttpTransportSE androidHttpTransport = new HttpTransportSE("http://www.traffic-services.example/SafeDriveServices/server.asmx");

			androidHttpTransport.debug=true;
			// Invoke web service
			androidHttpTransport.call(SOAP_ACTION, envelope);

			// Get the response
			SoapObject  response = (SoapObject) envelope.bodyIn;
			// The first property of the response body holds the collection of point records.
			SoapObject points=(SoapObject) response.getProperty(0);

			for(int i=0;i<points.getPropertyCount();i++)
			{
				SafePointObject spo=new SafePointObject();

				SoapObject obj=(SoapObject)points.getProperty(i);

				// Ids are drawn at random on each fetch, so the same point gets a different id on
				// every refresh.
				spo.set_id(getPointId());
				// Fields are read by position, 0 to 7: longitude, latitude, distance, cw limit,
				// ccw limit, speed limit, overlap count, then type. A change in the service's
				// field order would shift every value.
				spo.set_longitude(obj.getProperty(0).toString());
				spo.set_latitude(obj.getProperty(1).toString());
				spo.set_distance(obj.getProperty(2).toString());
				// Built from the longitude and latitude strings already set above, so it must come
				// after those two setters.
				spo.set_location(getPointLocation(spo.get_longitude(), spo.get_latitude()));
				spo.set_cwLimit(obj.getProperty(3).toString());
				spo.set_ccwLimit(obj.getProperty(4).toString());
				spo.set_speedLimit(obj.getProperty(5).toString());
				spo.set_overlapCount(obj.getProperty(6).toString());
				spo.set_type(obj.getProperty(7).toString());

				// a point whose coordinates are not numbers can be neither drawn nor warned of
				if(spo.get_location()==null)
					continue;
				_pointList.add(spo);
			}
		}
		catch(Exception e)
		{
			_pointList=null;
		}
		return _pointList;
	}

	/**
	 * Sorts points into lists by their type string and projects each one from WGS84 into map
	 * coordinates. For example, type "3" goes to edsCameras and "22" to closedRoad. A point whose
	 * type matches none of the nine codes is not drawn, though it stays in the stored list.
	 */
	private void drawSafePointsIcons(ArrayList<SafePointObject> list) {
		edsCameras=new ArrayList<MapPos>();
		roadWork=new ArrayList<MapPos>();
		scholl=new ArrayList<MapPos>();
		accident=new ArrayList<MapPos>();
		closedRoad=new ArrayList<MapPos>();
		favorites=new ArrayList<MapPos>();
		stationaryRadar=new ArrayList<MapPos>();
		defectiveVehicle=new ArrayList<MapPos>();
		naturalEvents=new ArrayList<MapPos>();
		mobileRadar=new ArrayList<MapPos>();

		for (int k = 0; k < list.size(); k++)
		{
			// These parses do not fail here, because getSafePoints already dropped every point
			// whose coordinates did not parse.
			double longitude=Double.parseDouble(list.get(k).get_longitude());
			double latitude=Double.parseDouble(list.get(k).get_latitude());

			if(list.get(k).get_type().equals("3"))
			{
				edsCameras.add(BasarTrafik.getInstance().getProjection()
							 .fromWgs84(new MapPos(longitude, latitude)));
			}

			else if(list.get(k).get_type().equals("1"))
			{
				stationaryRadar.add(BasarTrafik.getInstance().getProjection()
								 .fromWgs84(new MapPos(longitude, latitude)));
			}

			else if(list.get(k).get_type().equals("2"))
			{
				mobileRadar.add(BasarTrafik.getInstance().getProjection()
							 .fromWgs84(new MapPos(longitude, latitude)));
			}


			else if(list.get(k).get_type().equals("12"))
			{
				accident.add(BasarTrafik.getInstance().getProjection()
								 .fromWgs84(new MapPos(longitude, latitude)));
			}


			else if(list.get(k).get_type().equals("21"))
			{
				roadWork.add(BasarTrafik.getInstance().getProjection()
								   .fromWgs84(new MapPos(longitude, latitude)));
			}

			else if(list.get(k).get_type().equals("11"))
			{
				defectiveVehicle.add(BasarTrafik.getInstance().getProjection()
								 .fromWgs84(new MapPos(longitude, latitude)));
			}

			else if(list.get(k).get_type().equals("31"))
			{
				naturalEvents.add(BasarTrafik.getInstance().getProjection()
								 .fromWgs84(new MapPos(longitude, latitude)));
			}

			else if(list.get(k).get_type().equals("4"))
			{
				scholl.add(BasarTrafik.getInstance().getProjection()
								 .fromWgs84(new MapPos(longitude, latitude)));
			}

			else if(list.get(k).get_type().equals("22"))
			{
				closedRoad.add(BasarTrafik.getInstance().getProjection()
								 .fromWgs84(new MapPos(longitude, latitude)));
			}
		}

		// Every list is replaced, empty ones included, so types absent from this reply disappear
		// from the map.
		BasarTrafik.getInstance().setEdsCameras(edsCameras);
		BasarTrafik.getInstance().setStationaryRadar(stationaryRadar);
		BasarTrafik.getInstance().setMobileRadar(mobileRadar);

		BasarTrafik.getInstance().setAccident(accident);
		BasarTrafik.getInstance().setRoadWork(roadWork);
		BasarTrafik.getInstance().setDefectiveVehicle(defectiveVehicle);
		BasarTrafik.getInstance().setNaturalEvents(naturalEvents);
		BasarTrafik.getInstance().setScholl(scholl);
		BasarTrafik.getInstance().setClosedRoad(closedRoad);

		// The redraw comes only after all nine lists have been handed to BasarTrafik.
		_app.get_mapOverlays().drawAllSafePointsObjects();
	}

	/**
	 * Returns a Location for numeric strings, or null when either string fails to parse;
	 * getSafePoints uses that null to drop the point.
	 */
	private Location getPointLocation(String lngStr,String latStr) {
		Location location=null;
		try
		{
			double lng=Double.parseDouble(lngStr);
			double lat=Double.parseDouble(latStr);
			location = new Location("Loc");
			location.setLatitude(lat);
			location.setLongitude(lng);
		}
		catch(Exception e)
		{
			location=null;
		}
		return location;
	}

	/**
	 * Random id from a fresh Random on each call; nothing checks it against other points' ids.
	 */
	private int getPointId() {
		Random rand = new Random();
		return Math.abs(rand.nextInt());
	}

}
