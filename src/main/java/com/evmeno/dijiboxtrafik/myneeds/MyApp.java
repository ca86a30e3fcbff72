/*
 * Reports whether the device has a connected active network and whether the GPS location provider
 * is enabled, and builds the dialog shown when there is no connection. Both checks turn any
 * exception into false instead of passing it to the caller. The dialog is only built and returned,
 * so the caller decides when to show it.
 */
package com.evmeno.dijiboxtrafik.myneeds;

import android.app.Dialog;
import android.content.Context;
import android.location.LocationManager;
import android.net.ConnectivityManager;
import android.view.View;
import android.view.Window;
import android.widget.Button;
import android.widget.TextView;

import com.evmeno.dijiboxtrafik.R;

public class MyApp {
    /**
     * Checks startup connection.
     * @param context Context.
     * @return If there are connection true, else false.
     */
    public static boolean isConnection(Context context) {
        boolean _isConnection = false;
        ConnectivityManager connectivityManager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        if(connectivityManager != null) {
            try {
                // getActiveNetworkInfo is read twice; a null result means there is no default
                // network, which leaves the result false.
                if ((connectivityManager.getActiveNetworkInfo() != null) && connectivityManager.getActiveNetworkInfo().isConnected()) {
                    _isConnection = true;
                }
            } catch (Exception e) {
                // treated as no connection
            }
        }
        return _isConnection;
    }

    /**
     * Checks gps situation.
     * @param context Context.
     * @return If the gps provider is enabled true, else false.
     */
    public static boolean isGps(Context context){
        boolean _isGpsEnable = false;
        try {
            LocationManager manager = (LocationManager) context.getSystemService(Context.LOCATION_SERVICE);
            // A null manager fails here with a NullPointerException, which the catch below turns
            // into false.
            _isGpsEnable = manager.isProviderEnabled(LocationManager.GPS_PROVIDER);
        } catch (Exception e) {
            // treated as gps disabled
        }
        return _isGpsEnable;
    }

    public static Dialog noConnectionDialog(Context context) {
        final Dialog dialog = new Dialog(context);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        // The layout must contain header_textview, description_textview and button1, or the
        // lookups below return null and setText throws.
        dialog.setContentView(R.layout.dialog_1);
        TextView _headerTextView = (TextView) dialog.findViewById(R.id.header_textview);
        TextView _descriptionTextView = (TextView) dialog.findViewById(R.id.description_textview);
        Button _okButton = (Button) dialog.findViewById(R.id.button1);
        _headerTextView.setText(R.string.connection);
        // The description is a fixed Turkish literal rather than a string resource, so unlike the
        // header and the button it does not follow the app's language setting.
        _descriptionTextView.setText("İnternet bağlantısı bulunamadı. Lütfen internet bağlantınızı kontrol ediniz.");
        _okButton.setText(R.string.ok);
        _okButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });
        return dialog;
    }
}
