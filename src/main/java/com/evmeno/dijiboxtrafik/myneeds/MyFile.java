/*
 * Appends text lines to files under a fixed folder path on external storage, mainly one
 * semicolon-separated GPS fix per line. writeLog(userId, location) formats the fix and hands it to
 * writeLog(fileName, text) with a daily file name. Both writers create their folder before opening
 * the file in append mode.
 */
package com.evmeno.dijiboxtrafik.myneeds;

import android.location.Location;

import java.io.BufferedWriter;
import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileWriter;
import java.io.IOException;
import java.text.SimpleDateFormat;
import java.util.Date;

import org.joda.time.format.DateTimeFormat;
import org.joda.time.format.DateTimeFormatter;

public class MyFile {
	
	public static void createFolder(String folderName) {
		File folder = new File("/sdcard/Acmesoft/AcmeNav/" + folderName + "/");
		folder.mkdirs();
	}
	
	public static void writeLog(String userId, Location location) {
		
		// Location time is in epoch milliseconds, and Joda prints it in the default time zone.
		DateTimeFormatter fotmatter = DateTimeFormat.forPattern("yyyy-MM-dd HH:mm:ss");
		String textData = "";
		// Line layout is userId;time;altitude;latitude;longitude;speed;bearing followed by the
		// constant fields 1;5.
		textData += (userId + ";");
		textData += (fotmatter.print(location.getTime()) + ";");
		textData += (location.getAltitude() + ";");
		textData += (location.getLatitude() + ";");
		textData += (location.getLongitude() + ";");
		// speed converted from m/s to km/h
		textData += (location.getSpeed() * 3.6 + ";");
		textData += (location.getBearing() + ";");
		textData += "1;5"; 
		
		writeLog(createLogFileName(), textData);
	}

	public static void writeLog(String fileName, String text) {
		createFolder("log");
		// Opened in append mode, so repeated calls on the same day add lines to the same Track
		// file instead of replacing it.
		File file = new File("/sdcard/Acmesoft/AcmeNav/log", fileName);
		try {
			BufferedWriter bw = new BufferedWriter(new FileWriter(file, true));
			try {
				bw.write(text + "\n");
				bw.flush();
			} finally {
				bw.close();
			}
		} catch (FileNotFoundException e) {
		} catch (IOException e) {
			e.printStackTrace();
		}
	}

	public static void writeErrorLog(String fileName, String text) {
		createFolder("errors");
		File file = new File("/sdcard/Acmesoft/AcmeNav/errors", fileName);
		try {
			BufferedWriter bw = new BufferedWriter(new FileWriter(file, true));
			try {
				bw.write(text + "\n");
				bw.flush();
			} finally {
				bw.close();
			}
		} catch (FileNotFoundException e) {
		} catch (IOException e) {
			e.printStackTrace();
		}
	}

	/**
	 * The name carries only the day, so all fixes from one day share a file; createErrorFileName
	 * adds the time down to the second, so calls in different seconds get separate files.
	 */
	public static String createLogFileName() {
		SimpleDateFormat sdf = new SimpleDateFormat("yyyyMMdd");
		String fileText = "Track_" + sdf.format(new Date());
		return fileText + ".txt";
	}
	
	public static String createErrorFileName() {
		SimpleDateFormat sdf = new SimpleDateFormat("yyyyMMdd_HHmmss");
		String fileText = "Error_" + sdf.format(new Date());
		return fileText + ".txt";
	}

}
