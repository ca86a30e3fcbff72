/*
 * Shares a screenshot of the screen that holds a given view. onPreExecute copies the root view's
 * drawing cache on the UI thread, because views may only be read there. doInBackground then writes
 * that copy as a JPEG and opens the system share chooser with it. onPostExecute shows a short
 * toast when any step failed.
 */
package com.evmeno.dijiboxtrafik.asynctask;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.AsyncTask;
import android.view.View;
import android.widget.Toast;

import com.evmeno.dijiboxtrafik.myneeds.Log;

import java.io.File;
import java.io.FileOutputStream;

import org.joda.time.DateTime;
import org.joda.time.format.DateTimeFormat;
import org.joda.time.format.DateTimeFormatter;

public class ShareAddressTask extends AsyncTask<Void, Void, Boolean> {
    Activity activity;
    View view;
    Bitmap bitmap;

    public ShareAddressTask(Activity _act, View _view) {
        activity = _act;
        view = _view;
    }

    @Override
    protected void onPreExecute() {
        // the view is drawn on the UI thread; the background saves a copy of it
        View v1 = view.getRootView();
        v1.setDrawingCacheEnabled(true);
        Bitmap cache = v1.getDrawingCache();
        // The immutable ARGB_8888 copy stays valid after the cache is rebuilt. A null cache leaves
        // bitmap null, which makes the compress call throw and the task report failure.
        bitmap = cache != null ? cache.copy(Bitmap.Config.ARGB_8888, false) : null;
    }

    @Override
    protected Boolean doInBackground(Void... params) {
        return shareScreenshot(view);
    }

    @Override
    protected void onPostExecute(Boolean result) {
        if (!result) {
            Toast.makeText(activity, "Paylaşım yapılamadı!", Toast.LENGTH_SHORT).show();
        }
        super.onPostExecute(result);
    }

    private boolean shareScreenshot(View _view) {
        try {

            DateTimeFormatter dtf = DateTimeFormat.forPattern("ddMMyyyyHHmmss");

            File myDir = new File("/sdcard/Acmesoft/AcmeRoads/screenshot");
            myDir.mkdirs();
            // The name holds day, month, year, hour, minute and second with no separators, so two
            // shots in the same second get the same name.
            String fname = "ss_" + dtf.print(new DateTime()) + ".jpeg";
            File file = new File(myDir, fname);

            FileOutputStream out = new FileOutputStream(file);
            // Quality 50 out of 100 gives up image detail for a smaller file.
            bitmap.compress(Bitmap.CompressFormat.JPEG, 50, out);
            out.flush();
            out.close();

            Intent shareIntent = new Intent(Intent.ACTION_SEND);
            shareIntent.setType("image/jpeg");
            shareIntent.putExtra(Intent.EXTRA_TEXT, "test test");
            shareIntent.putExtra(Intent.EXTRA_STREAM,
                    Uri.parse("file:///sdcard/Acmesoft/AcmeRoads/screenshot/" + fname));
            activity.startActivity(Intent.createChooser(shareIntent, "Acme Roads"));
        } catch (Exception e) {
            e.printStackTrace();
            Log.e("SHOT", e.getMessage());
            return false;
        }
        return true;
    }
}
