/*
 * Downloads a file from a URL into a directory on a background thread and returns a status string.
 * doInBackground expects the URL first and the target directory second. It creates that directory,
 * names the file after the last path segment of the URL and hands off to downloadFile. The result
 * is "Success!" or the text of the I/O exception that stopped the download; onPostExecute does
 * nothing with it.
 */
package com.evmeno.dijiboxtrafik.asynctask;

import android.app.Activity;
import android.os.AsyncTask;

import com.evmeno.dijiboxtrafik.Parameters;
import com.evmeno.dijiboxtrafik.myneeds.Log;
import com.evmeno.dijiboxtrafik.objects.AdvertiseInfo;

import java.io.ByteArrayOutputStream;
import java.io.DataInputStream;
import java.io.DataOutputStream;
import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.net.URL;
import java.net.URLConnection;

public class GetSoundTask extends AsyncTask<String, Void, String> {
    Parameters _app;
    Activity activity;
    public AdvertiseInfo info;
    public String propertyType;
    public int propertyIndex;

    public GetSoundTask(Activity _act, AdvertiseInfo _ads, String _pt, int _pi) {
        activity = _act;
        info = _ads;
        propertyType = _pt;
        propertyIndex = _pi;
        _app = (Parameters) activity.getApplication();
    }

    protected String doInBackground(String... params) {
        String url = params[0];
        String path = params[1];

        // mkdirs also creates missing parent directories and returns false when the directory
        // already exists.
        File dirs = new File(path);
        dirs.mkdirs();
        String fileName = getFileName(url);
        File outFile = new File(path, fileName);
        return downloadFile(url, outFile);
    }

    protected void onPostExecute(String result) {

    }

    private String downloadFile(String fileURL, File fileSavePath) {
        String statusMessage = "";
        try {
            URL myFileUrl = new URL(fileURL);
            URLConnection myConnection = myFileUrl.openConnection();
            int iFileSize = myConnection.getContentLength();
            DataInputStream dis = new DataInputStream(myConnection.getInputStream());
            byte[] buffer;
            try {
                // A known content length lets the whole body be read into one exact-size buffer.
                // getContentLength returns -1 when the server sends no length, so the other branch
                // collects the stream 4096 bytes at a time.
                if (iFileSize >= 0) {
                    buffer = new byte[iFileSize];
                    dis.readFully(buffer);
                } else { // no length given (chunked transfer): read to the end
                    ByteArrayOutputStream bytes = new ByteArrayOutputStream();
                    byte[] chunk = new byte[4096];
                    for (int count; (count = dis.read(chunk)) != -1; )
                        bytes.write(chunk, 0, count);
                    buffer = bytes.toByteArray();
                }
            } finally {
                dis.close();
            }
            // The file is opened only after the whole body has been read, so a failed read never
            // creates or truncates it.
            DataOutputStream fos = new DataOutputStream(new FileOutputStream(fileSavePath));
            try {
                fos.write(buffer);
                fos.flush();
            } finally {
                fos.close();
            }

            statusMessage = "Success!";

        } catch (FileNotFoundException e) {
            Log.e("DOWNLOAD_FILE",e.toString());
            statusMessage = e.toString();
        } catch (IOException e) {

            Log.e("DOWNLOAD_FILE",e.toString());
            statusMessage = e.toString();
        }

        return statusMessage;
    }

    public static String getFileName(String url) {

        // Keeps everything after the last slash, trimmed, so "media/sounds/beep.mp3" gives
        // "beep.mp3"; a URL with no slash is kept whole because lastIndexOf returns -1.
        String fileName = url.substring(url.lastIndexOf("/") + 1, url.length()).trim();
        return fileName;
    }

}
