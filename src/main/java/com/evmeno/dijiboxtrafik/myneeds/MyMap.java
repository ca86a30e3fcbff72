/*
 * Turns distances and durations into short display strings, decides whether a location has drifted
 * off a route polyline, and maps screen pixels back through the map's rotation. isNotOnRoute finds
 * the nearest of the leading route points, then asks distanceToLine for the distance to the
 * segments on either side of it, and distanceToLine uses MagnitudeF to scale its projection.
 * isNotOnRoute keeps its working values in static fields, so every caller shares them and they
 * keep their last values between calls.
 */
package com.evmeno.dijiboxtrafik.myneeds;

import android.app.Activity;
import android.location.Location;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.MotionEvent;
import android.view.Window;

import com.renvinor.core.MapPos;
import com.renvinor.ui.MapView;

import java.text.DecimalFormat;
import java.util.ArrayList;

import org.osmdroid.util.GeoPoint;

public class MyMap
{
	
	//Haritada verilen iki nokta arasındaki uzaklığı hesaplayan fonksiyon.
	public static String getDistance(Location myLocation, Location toLocation)
	{
		DecimalFormat df = null; 
		//Seçilen noktayla arası uzaklık
		int distanceFrom = 0;
		
		// A null myLocation leaves the distance at 0, so the result is "0 m"; the float from
		// distanceTo is truncated to whole metres.
		if(myLocation != null)
			distanceFrom = (int)myLocation.distanceTo(toLocation);
		
		String distanceText = "";
		//Eğer uzaklık 500 m veya daha az ise metre cinsinden, değilse km cinsinden gösterim yapar.
		if(distanceFrom <= 500)
			distanceText = distanceFrom + " m";
		else
		{
			// Example: 1234 m becomes 1.234, and "#.##" prints at most two decimals, giving "1.23
			// km"; the decimal mark follows the default locale.
			df = new DecimalFormat("#.##");
			distanceText = df.format((double)distanceFrom / 1000) + " km";
		}
		
		return distanceText;
	}
	//Haritada verilen iki nokta arasındaki uzaklığı hesaplayan fonksiyon.
	public static String getDistance(Location myLocation, GeoPoint toLocation)
	{
		DecimalFormat df = null; 
		//Seçilen noktayla arası uzaklık
		int distanceFrom = 0;
		
		// Same rules as the Location overload, but osmdroid's GeoPoint.distanceTo already returns
		// whole metres.
		if(myLocation != null)
			distanceFrom = new GeoPoint(myLocation).distanceTo(toLocation);
		
		String distanceText = "";
		//Eğer uzaklık 500 m veya daha az ise metre cinsinden, değilse km cinsinden gösterim yapar.
		if(distanceFrom <= 500)
			distanceText = distanceFrom + " m";
		else
		{
			df = new DecimalFormat("#.##");
			distanceText = df.format((double)distanceFrom / 1000) + " km";
		}
		
		return distanceText;
	}
	
	/**
	 * Converts metres to kilometres with exactly one decimal and no space before the unit, so 1234
	 * becomes 1.234 and prints as "1.2km"; if formatting throws, "-" is returned.
	 */
	public static String getRouteLength(int _routeLength)
	{
		String len = "-";
		double routeLength = 0;
		
		routeLength = _routeLength / 1000.0;
		
		try
		{
			len = new DecimalFormat("0.0").format(routeLength) + "km";
		}
		catch(Exception e)
		{
			
		}
		
		return len;
	}
	
	public static String getRouteTime(int _routeTime)
	{
		String time = "-";
		
		try
		{
			int routeTime = _routeTime;

			int day = routeTime / 86400;
			int hour = routeTime / 3600;
			int minute = routeTime / 60;
			int second = routeTime;
			
			// Each part is printed only when non-zero, and seconds only when day, hour and minute
			// are all zero. Example: 3725 gives hour 1, minute 62 % 60 = 2 and second 5, so the
			// result is "1sa 2dk " with a trailing space; 45 gives "45sn" and 0 gives "0dk".
			second = second % 60;
			minute = minute % 60;
			hour = hour % 24;
			day = day % 24;
			
	 	   	time = (day == 0 ? "" : (day + "g ")) + (hour == 0 ? "" : (hour + "sa ")) + (minute == 0 ? "" : (minute + "dk ")) + (((hour == 0 && minute == 0 && day == 0) && (second != 0)) ? (second + "sn") : "") + (((hour == 0 && minute == 0 && day == 0) && (second == 0)) ? ("0dk") : "");
		}
		catch(Exception e)
		{
			
		}
		
    	return time;
	}
	
	/**
	 * Working state of isNotOnRoute; h keeps its last value, so when the route is null the final
	 * log reports the previous call's distance.
	 */
	static double h;
	static int tempDist;
	static int minDist;
	static int j;
	static int controlSize;
	static int pointCount;
	static int h1;
	static int h2;
	static int closestPoint;
	
	//Verilen lokasyon ile rotanın arasındaki en yakın noktaya kadar olan uzaklığı hesaplamakta. Eğer en yakın nokta arasındaki uzaklık 70 m den büyük ise rota dışına çıkmış varsaymakta.
	public static boolean isNotOnRoute(Location myLocation, ArrayList<GeoPoint> routeCoordinate)
	{
		// A null route counts as on route and returns false.
		if(routeCoordinate != null)
		{
			//Rotanın en çok ilk 500 noktası kontrol ediliyor. Bunlar arasından en yakın nokta bulunup ona göre rotadan ayrılıp ayrılmadığına karar verilir.
			pointCount = routeCoordinate.size();

			closestPoint = 0;
			GeoPoint geoLocation = new GeoPoint(myLocation);
			// The loop scans indices 0 to controlSize - 1, which is at most 500 points and, for
			// shorter routes, every point but the last. An empty or single-point list skips the
			// loop, leaves h at 0 and returns false.
			controlSize = pointCount - 1;
			if(pointCount > 500)
				controlSize = 500;
			
			minDist = Integer.MAX_VALUE;
			//Rotanın ilk 500 noktasına bakılarak en yakın noktayı bul
			for(j = 0; j < controlSize; j++)
			{
				tempDist = geoLocation.distanceTo(routeCoordinate.get(j));
				if(tempDist < minDist)
				{
					minDist = tempDist;
					closestPoint = j;
				}
			}
			h = 0;
			h1 = 0;
			h2 = 0;
			
			// h1 is the distance to the segment ending at the closest point, and h2 to the segment
			// starting there. At a route end only the one existing segment counts; otherwise the
			// smaller distance is used.
			if(closestPoint > 0)
				h1 = distanceToLine(closestPoint, routeCoordinate, myLocation);
			
			if(closestPoint < pointCount - 1)
				h2 = distanceToLine(closestPoint + 1, routeCoordinate, myLocation);
			
			if(closestPoint == 0)
				h = h2;
			else if(closestPoint == pointCount - 1)
				h = h1;
			else
			{
				if(h1 <= h2)
				{
					h = h1;
				}
				else
				{
					h = h2;
				}
			}
			
			if(h > 70.0)
			{
				Log.e("navigationlog", "h-->" + h);
				return true;
			}
		}
		
		Log.e("navigationlog", "h-->" + h);

		return false;
	}
	
	/**
	 * Returns the distance in metres from location to the segment from index - 1 to index, or
	 * Integer.MAX_VALUE when index is 0 or past the end. The projection is done in a flat lon/lat
	 * plane, while the final distance uses GeoPoint.distanceTo. Example: start (29.000, 41.000),
	 * end (29.002, 41.000) and point (29.001, 41.0005) give U = 0.001·0.002 / 0.002² = 0.5, so the
	 * foot is (29.001, 41.000), about 55 m away.
	 */
	public static int distanceToLine(int index, ArrayList<GeoPoint> routeCoordinate, Location location)
	{
		int DIST = Integer.MAX_VALUE;

		if((index-1) >= 0 && index < routeCoordinate.size())
		{
			double p_x = location.getLongitude();
			double p_y = location.getLatitude();
			
			double l_x_start = routeCoordinate.get(index - 1).getLongitudeE6() / 1E06;
			double l_y_start = routeCoordinate.get(index - 1).getLatitudeE6() / 1E06;
			
			double l_x_end = routeCoordinate.get(index).getLongitudeE6() / 1E06;
			double l_y_end = routeCoordinate.get(index).getLatitudeE6() / 1E06;
			
			float LineMag = MagnitudeF(l_x_start, l_y_start, l_x_end, l_y_end);

	        //Noktanın doğru parçası üzerindeki izdüşümünün oransal konumu
	        double U = ((p_x - l_x_start)*(l_x_end - l_x_start)+(p_y - l_y_start)*(l_y_end - l_y_start));
	        // A zero-length segment gets U = 0, which puts the foot on the start point.
	        U = LineMag == 0 ? 0 : U / (LineMag * LineMag);
	        
			double Ix, Iy;
			
			// When the foot falls outside the segment, the nearer endpoint is used instead.
			if (U < 0.0 || U > 1)
			{
	        	int d1 = new GeoPoint(p_y, p_x).distanceTo(new GeoPoint(l_y_end, l_x_end));
	        	int d2 = new GeoPoint(p_y, p_x).distanceTo(new GeoPoint(l_y_start, l_x_start));
				DIST = d1 < d2 ? d1 : d2;
			}
			else
			{
				Ix = l_x_start + U * (l_x_end - l_x_start);
				Iy = l_y_start + U * (l_y_end - l_y_start);
				
				DIST = new GeoPoint(p_y, p_x).distanceTo(new GeoPoint(Iy, Ix));
			}
		}
		
		return DIST;
	}
	
	private static float MagnitudeF(double X1, double Y1, double X2, double Y2)
	{
		return (float)Math.sqrt((X2 - X1) * (X2 - X1) + (Y2 - Y1) * (Y2 - Y1));
	}
	
	/**
	 * Shifts the raw touch point up by the top of the content area, rotates it by 360 minus the
	 * map rotation around the centre of that area, and returns pixel coordinates. Example: a
	 * rotation of 90 gives sin -1 and cos about 0, so a point 100 px right of centre moves to 100
	 * px above centre.
	 */
	public static MapPos getScreenGeoPoint(MotionEvent event, MapView _map, Activity activity) 
	{
		int top = activity.getWindow().findViewById(Window.ID_ANDROID_CONTENT).getTop();
		float angle = 360 - _map.getRotation();
		
		Float x = event.getRawX();
		Float y = event.getRawY()-top;
		
		DisplayMetrics metrics = new DisplayMetrics();
		activity.getWindowManager().getDefaultDisplay().getMetrics(metrics);
		int screenHeight = metrics.heightPixels;
		int screenWidth = metrics.widthPixels;
		float centerX = screenWidth / 2;
		float centerY = (screenHeight-top) / 2;
		
		float radian = (float) (angle * Math.PI / 180.0d);
		
		float sin = (float) Math.sin(radian);
		float cos = (float) Math.cos(radian);
		
		x = x - centerX;
		y = y - centerY;
		
		float tempX = x * cos - y * sin;
		float tempY = x * sin + y * cos;
		
		x = tempX + centerX;
		y = tempY + centerY;

	    MapPos mappos = new MapPos(x, y);

	    return mappos;
	}
	
	/**
	 * Same rotation as getScreenGeoPoint, but px and py are taken as relative to the content area,
	 * so only the height is reduced by the top offset. The result is truncated to int before the
	 * projection turns it into a GeoPoint.
	 */
	public static GeoPoint pxToGeoPoint(float px, float py, org.osmdroid.views.MapView _map, Activity activity) 
	{
		int top = activity.getWindow().findViewById(Window.ID_ANDROID_CONTENT).getTop();
		float angle = 360 - _map.getMapOrientation();
		
		Float x = px;
		Float y = py;
		
		DisplayMetrics metrics = new DisplayMetrics();
		activity.getWindowManager().getDefaultDisplay().getMetrics(metrics);

		int height = metrics.heightPixels;
		height = height-top;

		int width = metrics.widthPixels;
		float centerX = (float)(width / 2);
		float centerY = (float)(height / 2);
		
		float radian = (float) (angle * Math.PI / 180.0d);
		
		float sin = (float) Math.sin(radian);
		float cos = (float) Math.cos(radian);
		
		x = x - centerX;
		y = y - centerY;
		
		float tempX = x * cos - y * sin;
		float tempY = x * sin + y * cos;
		
		x = tempX + centerX;
		y = tempY + centerY;

		GeoPoint geoPoint = (GeoPoint)_map.getProjection().fromPixels(x.intValue(), y.intValue());

		return geoPoint;
	}
	
	
}
