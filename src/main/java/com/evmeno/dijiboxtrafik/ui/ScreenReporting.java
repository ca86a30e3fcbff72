/*
 * Shows a report form for a point picked on the map and sends it through a background service.
 * onCreate reads coordinates, address and a serialized form from the starting intent, then builds
 * a summary block and one labeled text field per property of type "1" (single line) or "2"
 * (multiline), storing each field view on its property. Send copies the typed values back into the
 * properties and shows a confirmation dialog that lists them. Approving starts ServiceSendForms
 * with the form as JSON and shows a waiting dialog. A receiver, registered in onCreate and
 * unregistered in onDestroy, closes that dialog and either returns to ScreenMap or shows an error
 * toast, depending on the RESULT extra.
 */
package com.evmeno.dijiboxtrafik.ui;

import android.app.Activity;
import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.evmeno.dijiboxtrafik.Parameters;
import com.evmeno.dijiboxtrafik.R;
import com.evmeno.dijiboxtrafik.objects.FormObject;
import com.evmeno.dijiboxtrafik.objects.FormPropertyObject;
import com.evmeno.dijiboxtrafik.services.ServiceSendForms;
import com.evmeno.dijiboxtrafik.utils.Constants;
import com.evmeno.dijiboxtrafik.utils.MyProgressDialog;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class ScreenReporting extends Activity {

    Parameters _app;
    LayoutInflater _inflater;

    FormObject _formData;

    /**
     * Passed in as strings by the caller and reused in the summary view, the confirmation text
     * and, on send, copied into the form.
     */
    String _selectLongitude;
    String _selectLatitude;
    String _address;

    TextView _headerTextView; // Header

    LinearLayout _formLayout; // Form

    ProgressDialog _progressDialog;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.screen_reporting);

        _app = (Parameters) getApplication();
        _inflater = (LayoutInflater) this.getSystemService(LAYOUT_INFLATER_SERVICE);

        _selectLongitude = getIntent().getStringExtra("LONGITUDE");
        _selectLatitude = getIntent().getStringExtra("LATITUDE");
        _address = getIntent().getStringExtra("ADDRESS");
        // FORM_DATA must be a serialized FormObject; the form is built entirely from its
        // properties.
        _formData = (FormObject) getIntent().getSerializableExtra("FORM_DATA");

        Toast.makeText(ScreenReporting.this, _selectLongitude + ", " + _selectLatitude, Toast.LENGTH_SHORT).show();

        // Order matters: the views must be found before setViews writes the header and createForm
        // fills _formLayout.
        createViews();
        setViews();
        createForm();

        // Stays registered for the whole life of the activity and is paired with the unregister
        // call in onDestroy.
        registerReceiver(_broadcastReceiver, Constants.INTENT_FILTER_SCREEN_REPORTING);
    }

    @Override
    protected void onDestroy() {

        unregisterReceiver(_broadcastReceiver);

        super.onDestroy();
    }

    BroadcastReceiver _broadcastReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {

            // The waiting dialog is closed for every broadcast this filter delivers, before the
            // action is checked.
            dismissProgressDialog();

            if (intent.getAction().equals("ACTION_SERVICE_SEND_FORMS")) {
                String _result = intent.getStringExtra("RESULT");

                // Success only when RESULT, once trimmed, equals "TRUE"; null or any other text
                // counts as failure, and the user stays on the form to try again.
                if (_result != null && _result.trim().equals("TRUE")) {
                    Toast.makeText(ScreenReporting.this, "Bildiriminiz için teşekkür ederiz.", Toast.LENGTH_LONG).show();
                    Intent _intent = new Intent(ScreenReporting.this, ScreenMap.class);
                    // If ScreenMap is already in the task, the activities above it, this one
                    // included, are closed.
                    _intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                    startActivity(_intent);
                } else {
                    Toast.makeText(ScreenReporting.this, "Beklenmedik bir hata oluştu. Lütfen tekrar deneyiniz!", Toast.LENGTH_SHORT).show();
                }
            }
        }
    };

    private void createViews(){
        _formLayout = (LinearLayout) findViewById(R.id.form_layout);
        _headerTextView = (TextView) findViewById(R.id.header_textview);
    }

    private void setViews() {
        _headerTextView.setText(_formData.get_name());
    }

    private void createForm() {
        // The form is built only when there is at least one property; otherwise an error toast is
        // shown.
        if (_formData != null && _formData.get_properties() != null && _formData.get_properties().size() != 0) {
            // Clears earlier children so that building again does not duplicate the fields.
            _formLayout.removeAllViews();
            _formLayout.addView(getSummaryView());
            _formLayout.addView(getDivider());

            for (int i = 0; i < _formData.get_properties().size(); i++) {
                // Type ids are compared as strings; a property of any other type adds no field,
                // but a divider still follows it.
                if (_formData.get_properties().get(i).get_typeId().equals("1")) {
                    View _view = getEditText(R.layout.form_edittext, _formData.get_properties().get(i));
                    _formLayout.addView(_view);
                    // The view is kept on the property so that setFormProperties can read the
                    // typed text back later.
                    _formData.get_properties().get(i).set_view(_view);
                } else if (_formData.get_properties().get(i).get_typeId().equals("2")) {
                    View _view = getEditText(R.layout.form_edittext_multiline, _formData.get_properties().get(i));
                    _formLayout.addView(_view);
                    _formData.get_properties().get(i).set_view(_view);
                }

                // Dividers go between entries, not after the last; three fields give summary,
                // divider, field, divider, field, divider, field.
                if (i != _formData.get_properties().size() - 1) {
                    _formLayout.addView(getDivider());
                }
            }
        } else {
            Toast.makeText(ScreenReporting.this, "Form oluşturulamıyor!", Toast.LENGTH_SHORT).show();
        }
    }

    public void backButton(View v) {
        finish();
    }

    /**
     * Values are copied into the form before the dialog opens, so the update button only closes
     * it, and edited fields are read again on the next send.
     */
    public void sendButton(View v) {
        String _mailInfo = setFormProperties();

        approveReportDialog(_mailInfo).show();
    }

    /**
     * Relies on the values set by setFormProperties, so it runs only from the approve button,
     * after a send.
     */
    private void callSendFormService() {
        showProgressDialog(MyProgressDialog.DialogType.WAITING);

        Intent _intent = new Intent(ScreenReporting.this, ServiceSendForms.class);
        _intent.putExtra("USER_ID", _formData.get_basarUserId());
        _intent.putExtra("POINT_TYPE", _formData.get_id());
        _intent.putExtra("LONGITUDE", _formData.get_longitude());
        _intent.putExtra("LATITUDE", _formData.get_latitude());
        _intent.putExtra("FORM_JSON", createReportFormJson(_formData));

        startService(_intent);
    }

    /**
     * Sets the user id and coordinates on _formData, stores each field's text on its property, and
     * returns a preview made of "lon, lat", the address, a blank line, then one line per value.
     */
    private String setFormProperties() {

        StringBuilder _mailInfo = new StringBuilder();

        _formData.set_basarUserId(_app.get_userObject().get_dbId());
        _formData.set_longitude(_selectLongitude);
        _formData.set_latitude(_selectLatitude);
        _mailInfo.append(_selectLongitude + ", " + _selectLatitude + "\n");
        _mailInfo.append(_address + "\n\n");

        for (int i = 0; i < _formData.get_properties().size(); i++) {
            _formData.get_properties().get(i).set_value(getViewsValue(_formData.get_properties().get(i).get_view()));
            _mailInfo.append(getViewsValue(_formData.get_properties().get(i).get_view()) + "\n");
        }

        return _mailInfo.toString();
    }

    private String getViewsValue(View _view) {
        if (_view == null) // createForm gives a field to the types 1 and 2 alone
            return "";
        // Assumes the inflated layout has a LinearLayout root with the EditText as its second
        // child, the same shape getEditText expects.
        LinearLayout _viewRoot = (LinearLayout) _view;
        EditText _valueEditText = (EditText) _viewRoot.getChildAt(1);

        return _valueEditText.getText().toString();
    }

    private View getDivider() {
        TextView _divider = new TextView(this);
        // A full-width line one pixel tall.
        android.widget.LinearLayout.LayoutParams _textParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, 1);
        _divider.setLayoutParams(_textParams);
        _divider.setBackgroundColor(Color.parseColor("#c0c0c0"));

        return _divider;
    }

    private View getEditText(int _layoutId, FormPropertyObject _formPropertyObject) {
        // Inflated without a parent; createForm adds it to _formLayout.
        LinearLayout _EditTextView = (LinearLayout) _inflater.inflate(_layoutId, null);

        // EditText title
        TextView _titleTextView = (TextView) _EditTextView.getChildAt(0);

        // EditText
        EditText _descriptionEditText = (EditText) _EditTextView.getChildAt(1);

        // Set values
        _titleTextView.setText(_formPropertyObject.get_name());
        _descriptionEditText.setHint("Açıklama giriniz!");

        return _EditTextView;
    }

    private View getSummaryView() {
        LinearLayout _form = (LinearLayout) _inflater.inflate(R.layout.form_info, null);

        TextView _coordinateTextView = (TextView) _form.getChildAt(0);
        TextView _addressTextView = (TextView) _form.getChildAt(1);

        _coordinateTextView.setText(_selectLongitude + ", " + _selectLatitude);
        _addressTextView.setText(_address);

        return _form;
    }

    private Dialog approveReportDialog(String _mailInfo) {

        // A dialog with no title bar: the first button only dismisses it so the user can edit, and
        // the second dismisses it and starts the send.
        final Dialog _dialog = new Dialog(this);
        _dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        _dialog.setContentView(R.layout.dialog_2); // içerik dosyasını sağla

        TextView _headerTextView = (TextView) _dialog.findViewById(R.id.header_textview);
        TextView _descriptionTextView = (TextView) _dialog.findViewById(R.id.description_textview);
        Button _updateButton = (Button) _dialog.findViewById(R.id.button1);
        Button _approveButton = (Button) _dialog.findViewById(R.id.button2);

        _headerTextView.setText(R.string.approve);
        _descriptionTextView.setText(_mailInfo);
        _updateButton.setText(R.string.update);
        _approveButton.setText(R.string.approve);
        _updateButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                _dialog.dismiss();
            }
        });
        _approveButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                _dialog.dismiss();
                callSendFormService();
            }
        });

        return _dialog;
    }

    // ProgressDialog
    private void showProgressDialog(MyProgressDialog.DialogType _type) {
        // Created on first use, then reused, with only its message changed for the new type.
        if (_progressDialog == null) {
            new MyProgressDialog(ScreenReporting.this);
            _progressDialog = MyProgressDialog.create(_type);
        } else {
            _progressDialog.setMessage(MyProgressDialog.getMessage(_type));
        }

        // Keeps an already visible dialog from being shown again.
        if (!_progressDialog.isShowing()) {
            _progressDialog.show();
        }
    }

    private void dismissProgressDialog() {
        // Does nothing when no dialog exists yet or it is already hidden.
        if (_progressDialog != null && _progressDialog.isShowing()) {
            _progressDialog.dismiss();
        }
    }

    /**
     * Produces
     * {"USER_POINT_DETAILS":[{"USER_POINT_ID":"","PROPERTY_ID":id,"PROPERTY_VALUE":value}, ...]},
     * one entry per property, including properties that have no field.
     */
    private static String createReportFormJson(FormObject _form) {
        JSONObject _json = new JSONObject();

        try {
            JSONArray _jsonArray = new JSONArray();

            for (FormPropertyObject prop : _form.get_properties()) {
                JSONObject _object = new JSONObject();
                _object.put("USER_POINT_ID", "");
                _object.put("PROPERTY_ID", prop.get_id());
                // Values are URL-encoded as UTF-8 before going into JSON, so "a b" is sent as
                // "a+b".
                _object.put("PROPERTY_VALUE", URLEncoder.encode(prop.get_value(), "UTF-8"));

                _jsonArray.put(_object);
            }

            _json.put("USER_POINT_DETAILS", _jsonArray);

            return _json.toString();

        } catch (JSONException e) {
            e.printStackTrace();
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
        }

        // On a JSON or encoding failure the service receives an empty object.
        return "{}";
    }
}
