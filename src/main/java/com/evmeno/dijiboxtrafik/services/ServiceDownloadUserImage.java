/*
 * Downloads a user's picture into a fixed folder on external storage and broadcasts whether it
 * succeeded, together with the user id. callService opens the connection and writes the body to
 * <userId>.jpg, replacing any earlier file. It returns false on any exception, when the reply is
 * too small, or when the target path falls outside the folder.
 */
package com.evmeno.dijiboxtrafik.services;

import android.app.IntentService;
import android.content.Intent;
import android.os.Environment;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.net.URL;
import java.net.URLConnection;

public class ServiceDownloadUserImage extends IntentService {

	public ServiceDownloadUserImage() {
		super("ServiceDownloadUserImage");
	}

	@Override
	protected void onHandleIntent(Intent intent) {
		String userId = intent.getStringExtra("USER_ID");
		String url = intent.getStringExtra("IMAGE_URL");

		boolean success = callService(url, userId);

		Intent broadIntent = new Intent();
		broadIntent.setAction("ACTION_SERVICE_DOWNLOAD_USER_IMAGE");
		broadIntent.putExtra("RESULT", success); 
		broadIntent.putExtra("USER_ID", userId);
		sendBroadcast(broadIntent);
	}

	private boolean callService(String imageUrl, String userId) {
		String fileName = Environment.getExternalStorageDirectory() + "/RoadApp/TrafficApp/images";
		boolean success = false;

		try {
			URL url = new URL(imageUrl);
			URLConnection urlConnection = url.openConnection();

			// Anything smaller than 1000 bytes is not treated as a picture to download
			if (urlConnection.getContentLength() >= 1000) {
				File directory = new File(fileName);
				directory.mkdirs();

				File outputFile = new File(directory, userId+".jpg");
				// Comparing canonical paths keeps the file inside the images folder. A user id
				// containing path parts such as "../" resolves to another parent, and the method
				// returns false before writing anything.
				File parentDirectory = outputFile.getCanonicalFile().getParentFile();
				if (parentDirectory == null || !parentDirectory.equals(directory.getCanonicalFile())) {
					return success;
				}
				// An existing picture for the same user is replaced by the new download.
				if (outputFile.exists()) {
					outputFile.delete();
				}
				
				FileOutputStream fos = new FileOutputStream(outputFile);

				InputStream inputStream = null;
				try {
					inputStream = urlConnection.getInputStream();

					byte[] buffer = new byte[1024];
					int bufferLength = 0;

					while ((bufferLength = inputStream.read(buffer)) != -1) {
						fos.write(buffer, 0, bufferLength);
					}
				} finally {
					fos.close();
					if (inputStream != null)
						inputStream.close();
				}

				// Reached only after the whole body has been copied.
				success = true;
			}
		} catch (Exception e) {
			e.printStackTrace();
		}

		return success;
	}

}
