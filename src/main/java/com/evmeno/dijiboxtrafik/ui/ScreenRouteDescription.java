/*
 * Shows the description entries of the route held by the application object in a list. onCreate
 * finds the ListView and attaches an AdapterDescriptionList built from the current route's
 * description list.
 */
package com.evmeno.dijiboxtrafik.ui;

import android.app.Activity;
import android.os.Bundle;
import android.view.View;
import android.widget.ListView;

import com.evmeno.dijiboxtrafik.Parameters;
import com.evmeno.dijiboxtrafik.R;
import com.evmeno.dijiboxtrafik.adapters.AdapterDescriptionList;

public class ScreenRouteDescription  extends Activity {

    Parameters _app;

    ListView _descriptionListView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.screen_route_description);

        _app = (Parameters) getApplication();

        _descriptionListView = (ListView) findViewById(R.id.description_listview);

        createList();
    }

    private void createList() {

        // If the routes, the route or its list is missing, no adapter is set and the list stays
        // empty.
        if (_app.get_routes() != null && _app.get_routes().get_route() != null && _app.get_routes().get_route().get_descriptionList() != null) {
            AdapterDescriptionList _adapter = new AdapterDescriptionList(ScreenRouteDescription.this, _app.get_routes().get_route().get_descriptionList());
            _descriptionListView.setAdapter(_adapter);
        }

    }

    /**
     * Closes the screen and returns to the previous activity.
     */
    public void backButton(View v) {
        finish();
    }
}
