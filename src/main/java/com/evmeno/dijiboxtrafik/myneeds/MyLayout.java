/*
 * Static helpers that show, hide, fill and reposition the overlay panels of the map screen, all
 * held as static view fields of ScreenMap: the point-info panel, the route-option panels, the
 * route-info panel, and the zoom, right-button and warning groups that sit around them. Each show
 * method writes the panel's texts, makes it visible, then re-anchors the neighbouring groups with
 * fresh RelativeLayout rules; the matching hide method restores the default anchors. Panels are
 * kept apart by call order: showing point info first hides route options, and showing route
 * options first hides route info and point info. The shown object or route target is kept in
 * ScreenMap fields.
 */
package com.evmeno.dijiboxtrafik.myneeds;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.content.res.Configuration;
import android.view.View;
import android.widget.RelativeLayout;

import com.evmeno.dijiboxtrafik.R;
import com.evmeno.dijiboxtrafik.objects.AdvertiseLayoutObject;
import com.evmeno.dijiboxtrafik.objects.FavouriteObject;
import com.evmeno.dijiboxtrafik.objects.LongPressObject;
import com.evmeno.dijiboxtrafik.objects.RouteObject;
import com.evmeno.dijiboxtrafik.objects.SearchObject;
import com.evmeno.dijiboxtrafik.timer.MyTimers;
import com.evmeno.dijiboxtrafik.ui.ScreenMap;

import java.text.DecimalFormat;

import org.joda.time.DateTime;
import org.joda.time.format.DateTimeFormat;
import org.joda.time.format.DateTimeFormatter;

/**
 * Holds no state of its own; every method works on ScreenMap's static views, so those fields must
 * be assigned before any call, and calls must come from the UI thread. Each setLayoutParams call
 * installs a newly built LayoutParams, so earlier rules on that view are replaced, not added to.
 */
public class MyLayout {
    /**
     * Shows a favourite: stops the choose-route timer and closes the route-option panels so only
     * one bottom panel is visible. It then writes the favourite's name and description, with
     * coordinates as a fallback, and draws the favourite button as selected.
     */
    public static void showPointInfoLayout(Context _context, FavouriteObject _obj) {
        MyTimers.stopChooseRouteTimer();

        MyLayout.hideRouteOptionLayout(_context);

        // Stored in the shared field that setPointInfoLayout also overwrites.
        ScreenMap._pointInfoLayoutObject = _obj;

        // The address is known at once here, so the progress indicator is hidden; the long-press
        // variant does the opposite.
        ScreenMap._pointInfoLayoutProgressDialog.setVisibility(View.INVISIBLE);
        ScreenMap._pointInfoLayoutAddressLayout.setVisibility(View.VISIBLE);
        ScreenMap._pointInfoLayoutPointNameTextView.setText(_obj.get_name());
        String strAddress = _obj.get_description();

        // An empty description falls back to the point's coordinates, for example longitude
        // "29.0123" and latitude "41.0456" give "29.0123, 41.0456".
        if (strAddress.equals("")) {
            strAddress = getCoordinates(_obj.get_longitude(), _obj.get_latitude());
        }

        ScreenMap._pointInfoLayoutPointAddressTextView.setText(strAddress);
        ScreenMap._pointInfoLayoutFavouriteButton.setBackgroundResource(R.drawable.favorite_button_selected);

        ScreenMap._pointInfoLayout.setVisibility(View.VISIBLE);

        // Runs after the panel becomes visible so the zoom buttons sit directly above it.
        setParamsZoomLayout(_context);
    }

    /**
     * Shows a search result, drawing the favourite button as unselected.
     */
    public static void showPointInfoLayout(Context _context, SearchObject _obj) {
        MyTimers.stopChooseRouteTimer();

        MyLayout.hideRouteOptionLayout(_context);

        ScreenMap._pointInfoLayoutObject = _obj;

        ScreenMap._pointInfoLayoutProgressDialog.setVisibility(View.INVISIBLE);
        ScreenMap._pointInfoLayoutAddressLayout.setVisibility(View.VISIBLE);
        ScreenMap._pointInfoLayoutPointNameTextView.setText(_obj.get_name());
        // The address reads "quarter county/city", e.g. "A", "B", "C" give "A B/C". If only some
        // parts are empty the separators stay, e.g. "", "", "C" give " /C".
        String strAddress = _obj.get_quarter() + " " + _obj.get_county() + "/" + _obj.get_city();

        // The coordinate fallback is used only when all three parts together are empty.
        if ((_obj.get_quarter() + _obj.get_county() + _obj.get_city()).equals("")) {
            strAddress = getCoordinates(_obj.get_longitude(), _obj.get_latitude());
        }

        ScreenMap._pointInfoLayoutPointAddressTextView.setText(strAddress);
        ScreenMap._pointInfoLayoutFavouriteButton.setBackgroundResource(R.drawable.favorite_button_unselected);

        ScreenMap._pointInfoLayout.setVisibility(View.VISIBLE);

        setParamsZoomLayout(_context);
    }

    /**
     * Shows an advertised place: name and address come from its info object. No coordinate
     * fallback is applied, so an empty description shows an empty address.
     */
    public static void showPointInfoLayout(Context _context, AdvertiseLayoutObject _obj) {
        MyTimers.stopChooseRouteTimer();

        MyLayout.hideRouteOptionLayout(_context);

        ScreenMap._pointInfoLayoutObject = _obj;

        ScreenMap._pointInfoLayoutProgressDialog.setVisibility(View.INVISIBLE);
        ScreenMap._pointInfoLayoutAddressLayout.setVisibility(View.VISIBLE);
        ScreenMap._pointInfoLayoutPointNameTextView.setText(_obj.get_info().get_name());

        ScreenMap._pointInfoLayoutPointAddressTextView.setText(_obj.get_info().get_description());
        ScreenMap._pointInfoLayoutFavouriteButton.setBackgroundResource(R.drawable.favorite_button_unselected);

        ScreenMap._pointInfoLayout.setVisibility(View.VISIBLE);

        setParamsZoomLayout(_context);
    }

    /**
     * Shows a long-pressed point before its address is known: the name and address text views keep
     * their previous contents but stay hidden behind the progress indicator.
     */
    public static void showPointInfoLayout(Context _context, LongPressObject _obj) {
        MyTimers.stopChooseRouteTimer();

        MyLayout.hideRouteOptionLayout(_context);

        ScreenMap._pointInfoLayoutObject = _obj;

        ScreenMap._pointInfoLayoutAddressLayout.setVisibility(View.INVISIBLE);
        ScreenMap._pointInfoLayoutProgressDialog.setVisibility(View.VISIBLE);

        ScreenMap._pointInfoLayoutFavouriteButton.setBackgroundResource(R.drawable.favorite_button_unselected);

        ScreenMap._pointInfoLayout.setVisibility(View.VISIBLE);

        setParamsZoomLayout(_context);
    }

    /**
     * Refreshes the content of an already visible panel with a favourite, for example once an
     * address is ready. It hides the progress indicator, but unlike showPointInfoLayout it does
     * not stop the timer, close route options or move the zoom buttons.
     */
    public static void setPointInfoLayout(FavouriteObject _obj) {
        ScreenMap._pointInfoLayoutProgressDialog.setVisibility(View.INVISIBLE);

        ScreenMap._pointInfoLayoutObject = _obj;

        ScreenMap._pointInfoLayoutAddressLayout.setVisibility(View.VISIBLE);
        ScreenMap._pointInfoLayoutPointNameTextView.setText(_obj.get_name());
        String strAddress = _obj.get_description();

        if (strAddress.equals("")) {
            strAddress = getCoordinates(_obj.get_longitude(), _obj.get_latitude());
        }

        ScreenMap._pointInfoLayoutPointAddressTextView.setText(strAddress);
        ScreenMap._pointInfoLayoutFavouriteButton.setBackgroundResource(R.drawable.favorite_button_selected);
    }

    /**
     * Hides the panel and moves the zoom buttons back above the bottom menu.
     */
    public static void hidePointInfoLayout(Context _context) {
        ScreenMap._pointInfoLayout.setVisibility(View.INVISIBLE);

        setDefaultParamsZoomLayout(_context);
    }

    /**
     * Parses both strings as doubles and formats them with at most five fraction digits and no
     * trailing zeros, e.g. "29.123456789" becomes "29.12346" and "29.50" becomes "29.5". Text that
     * is not a number makes parseDouble throw NumberFormatException.
     */
    public static String getCoordinates(String strLon, String strLat) {
        DecimalFormat f = new DecimalFormat("####.#####");
        String strPointLon = f.format(Double.parseDouble(strLon));
        String strPointLat = f.format(Double.parseDouble(strLat));

        // DecimalFormat uses the default locale, which may write the decimal separator as a comma,
        // so commas are turned into dots. Longitude comes first.
        return strPointLon.replace(',', '.') + ", " + strPointLat.replace(',', '.');
    }

    /**
     * Opens the fast and short route choices for a target. It closes route info, fills both route
     * texts, swaps the calculate controls for the go button and closes point info, then writes the
     * time difference and re-anchors the surrounding groups. The target is only used to pick the
     * favourite button drawable; it is not stored here.
     */
    public static void showRouteOptionLayout(Context _context, RouteObject _fastObject, RouteObject _shortObject, Object _targetObject) {
        hideRouteInfoLayout(_context);

        if (_fastObject != null) {
            // Each route text is "length\ntime"; a null route leaves the previous text in place.
            ScreenMap._fastRouteInfoTextView.setText(MyMap.getRouteLength(_fastObject.get_length()) + "\n" + MyMap.getRouteTime(_fastObject.get_avgTime()));
        }

        if (_shortObject != null) {
            ScreenMap._shortRouteInfoTextView.setText(MyMap.getRouteLength(_shortObject.get_length()) + "\n" + MyMap.getRouteTime(_shortObject.get_avgTime()));
        }

        ScreenMap._routeOptionLayout.setVisibility(View.VISIBLE);

        ScreenMap._pointInfoLayoutGoButton.setVisibility(View.VISIBLE);
        ScreenMap._pointInfoLayoutCalculateLayout.setVisibility(View.INVISIBLE);

        // hidePointInfoLayout also moves the zoom buttons above the bottom menu, so
        // setParamsRouteOptionLayoutShow must run after it to place them above the route options.
        hidePointInfoLayout(_context);

        if (_fastObject != null && _shortObject != null) {
            // The saving is the absolute difference of average times, e.g. 1200 and 900 give
            // getRouteTime(300). It is only written when both routes exist.
            ScreenMap._routeOptionInfoTopLayoutProfitTextView.setText(MyMap.getRouteTime(Math.abs(_shortObject.get_avgTime() - _fastObject.get_avgTime())) + " ");
        }

        ScreenMap._routeOptionInfoTopLayout.setVisibility(View.VISIBLE);

        // getClass() equality matches FavouriteObject exactly, so an instance of a subclass gets
        // the unselected drawable.
        if (_targetObject != null && _targetObject.getClass() == FavouriteObject.class) {
            ScreenMap._routeOptionInfoTopLayoutFavouriteButton.setBackgroundResource(R.drawable.favorite_button_selected);
        } else {
            ScreenMap._routeOptionInfoTopLayoutFavouriteButton.setBackgroundResource(R.drawable.favorite_button_unselected);
        }

        setLayoutParamsRouteOptionInfoLayoutShow(_context);
        setParamsRouteOptionLayoutShow(_context);
    }

    /**
     * Refreshes the route-option texts and stores the route target without changing the
     * route-option panels' visibility or anchors. hidePointInfoLayout still moves the zoom buttons
     * above the bottom menu, and this method does not move them back.
     */
    public static void setRouteOptionLayout(Context _context, RouteObject _fastObject, RouteObject _shortObject, Object _targetObject) {
        ScreenMap._routeTargetObject = _targetObject;

        if (_fastObject != null) {
            ScreenMap._fastRouteInfoTextView.setText(MyMap.getRouteLength(_fastObject.get_length()) + "\n" + MyMap.getRouteTime(_fastObject.get_avgTime()));
        }

        if (_shortObject != null) {
            ScreenMap._shortRouteInfoTextView.setText(MyMap.getRouteLength(_shortObject.get_length()) + "\n" + MyMap.getRouteTime(_shortObject.get_avgTime()));
        }

        ScreenMap._pointInfoLayoutGoButton.setVisibility(View.VISIBLE);
        ScreenMap._pointInfoLayoutCalculateLayout.setVisibility(View.INVISIBLE);

        hidePointInfoLayout(_context);

        if (_targetObject != null && _targetObject.getClass() == FavouriteObject.class) {
            ScreenMap._routeOptionInfoTopLayoutFavouriteButton.setBackgroundResource(R.drawable.favorite_button_selected);
        } else {
            ScreenMap._routeOptionInfoTopLayoutFavouriteButton.setBackgroundResource(R.drawable.favorite_button_unselected);
        }

        if (_fastObject != null && _shortObject != null) {
            ScreenMap._routeOptionInfoTopLayoutProfitTextView.setText(MyMap.getRouteTime(Math.abs(_shortObject.get_avgTime() - _fastObject.get_avgTime())) + " ");
        }

        if (_targetObject != null && _targetObject.getClass() == FavouriteObject.class) {
            ScreenMap._routeOptionInfoTopLayoutFavouriteButton.setBackgroundResource(R.drawable.favorite_button_selected);
        }
    }

    /**
     * Hides both route-option panels. It then anchors the warning and right-button groups under
     * the top bar and puts the zoom buttons back above the bottom menu.
     */
    public static void hideRouteOptionLayout(Context _context) {
        ScreenMap._routeOptionLayout.setVisibility(View.INVISIBLE);
        ScreenMap._routeOptionInfoTopLayout.setVisibility(View.INVISIBLE);

        setLayoutParamsRouteOptionInfoLayoutHide(_context);
        setParamsRouteOptionLayouHide(_context);
    }

    /**
     * Shows the route-info panel; a null route keeps the previous duration, length and arrival
     * texts. A null context skips the re-anchoring step; text filling reads resources through
     * ScreenMap._thisActivity rather than the context.
     */
    public static void showRouteInfoLayout(Context _context, RouteObject _route) {
        if (_route != null) {
            ScreenMap._routeInfoLayoutDurationTextView.setText(MyMap.getRouteTime(_route.get_avgTime()) + " ");
            ScreenMap._routeInfoLayoutLengthTextView.setText(MyMap.getRouteLength(_route.get_length()) + " ");

            // Arrival is now plus the route's average seconds, printed as 24-hour HH:mm. For
            // example 14:50 plus 1500 s prints 15:15, and 23:50 plus 1200 s wraps to 00:10.
            DateTimeFormatter fmt = DateTimeFormat.forPattern("HH:mm");
            DateTime dt = new DateTime();
            dt = dt.plusSeconds(_route.get_avgTime());
            String strArrivalTime = ScreenMap._thisActivity.getResources().getString(R.string.arrival);
            ScreenMap._routeInfoLayoutArrivalTimeTextView.setText(strArrivalTime + ": " + fmt.print(dt));
        }

        ScreenMap._routeInfoLayout.setVisibility(View.VISIBLE);
        ScreenMap._routeInfoLayoutBackgroundArrow.setVisibility(View.VISIBLE);

        if (_context != null) {
            setLayoutParamsRouteInfoLayoutShow(_context);
        }
    }

    /**
     * Hides the route-info panel and its arrow and returns the right-button and warning groups to
     * their places under the top bar.
     */
    public static void hideRouteInfoLayout(Context _context) {
        ScreenMap._routeInfoLayout.setVisibility(View.INVISIBLE);
        ScreenMap._routeInfoLayoutBackgroundArrow.setVisibility(View.INVISIBLE);

        setLayoutParamsRouteInfoLayoutHide(_context);
    }

    /**
     * Places the arrow full width directly below the route-info panel;
     * setLayoutParamsRouteInfoLayoutShow anchors the right buttons below this arrow.
     */
    public static void setRouteInfoLayoutBackgroundArrow() {
        RelativeLayout.LayoutParams param = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
        param.addRule(RelativeLayout.BELOW, R.id.route_info_layout);

        ScreenMap._routeInfoLayoutBackgroundArrow.setLayoutParams(param);
    }

    //left + top + right+ bottom
    private static void setLayoutParamsRouteInfoLayoutShow(Context _context) {
        // The right buttons go below the arrow with a 5 dp right margin and no top margin. The
        // warning group goes below the route-info panel itself, so it does not wait for the arrow.
        RelativeLayout.LayoutParams param = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.WRAP_CONTENT, RelativeLayout.LayoutParams.WRAP_CONTENT);

        param.addRule(RelativeLayout.BELOW, R.id.route_info_layout_background_arrow);
        param.addRule(RelativeLayout.ALIGN_PARENT_RIGHT);
        param.setMargins(0, 0, MyViews.dpToPx(_context, 5), 0);

        ScreenMap._rightButtonsLayout.setLayoutParams(param);

        RelativeLayout.LayoutParams paramWarn = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.WRAP_CONTENT, RelativeLayout.LayoutParams.WRAP_CONTENT);

        paramWarn.addRule(RelativeLayout.BELOW, R.id.route_info_layout);
        paramWarn.addRule(RelativeLayout.ALIGN_PARENT_LEFT);

        ScreenMap._warnLayout.setLayoutParams(paramWarn);
    }

    /**
     * Both groups go below the top bar, and the right buttons get 5 dp top and right margins.
     * setLayoutParamsRouteOptionInfoLayoutHide produces the same arrangement.
     */
    @SuppressLint("NewApi")
    private static void setLayoutParamsRouteInfoLayoutHide(Context _context) {
        RelativeLayout.LayoutParams param = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.WRAP_CONTENT, RelativeLayout.LayoutParams.WRAP_CONTENT);

        param.addRule(RelativeLayout.BELOW, R.id.top_linear_layout);
        param.addRule(RelativeLayout.ALIGN_PARENT_RIGHT);
        param.setMargins(0, MyViews.dpToPx(_context, 5), MyViews.dpToPx(_context, 5), 0);

        ScreenMap._rightButtonsLayout.setLayoutParams(param);

        RelativeLayout.LayoutParams paramWarn = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.WRAP_CONTENT, RelativeLayout.LayoutParams.WRAP_CONTENT);

        paramWarn.addRule(RelativeLayout.BELOW, R.id.top_linear_layout);
        paramWarn.addRule(RelativeLayout.ALIGN_PARENT_LEFT);

        ScreenMap._warnLayout.setLayoutParams(paramWarn);
    }

    /**
     * Both groups go below the route-option top panel; the right buttons keep 5 dp top and right
     * margins and the warning group sits on the left.
     */
    private static void setLayoutParamsRouteOptionInfoLayoutShow(Context _context) {
        RelativeLayout.LayoutParams paramWarn = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.WRAP_CONTENT, RelativeLayout.LayoutParams.WRAP_CONTENT);

        paramWarn.addRule(RelativeLayout.BELOW, R.id.route_option_info_top_layout);
        paramWarn.addRule(RelativeLayout.ALIGN_PARENT_LEFT);

        ScreenMap._warnLayout.setLayoutParams(paramWarn);

        RelativeLayout.LayoutParams param = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.WRAP_CONTENT, RelativeLayout.LayoutParams.WRAP_CONTENT);

        param.addRule(RelativeLayout.BELOW, R.id.route_option_info_top_layout);
        param.addRule(RelativeLayout.ALIGN_PARENT_RIGHT);
        param.setMargins(0, MyViews.dpToPx(_context, 5), MyViews.dpToPx(_context, 5), 0);

        ScreenMap._rightButtonsLayout.setLayoutParams(param);
    }

    /**
     * Same anchors as setLayoutParamsRouteInfoLayoutHide, with the warning group set first.
     */
    private static void setLayoutParamsRouteOptionInfoLayoutHide(Context _context) {
        RelativeLayout.LayoutParams paramWarn = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.WRAP_CONTENT, RelativeLayout.LayoutParams.WRAP_CONTENT);

        paramWarn.addRule(RelativeLayout.BELOW, R.id.top_linear_layout);
        paramWarn.addRule(RelativeLayout.ALIGN_PARENT_LEFT);

        ScreenMap._warnLayout.setLayoutParams(paramWarn);

        RelativeLayout.LayoutParams param = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.WRAP_CONTENT, RelativeLayout.LayoutParams.WRAP_CONTENT);

        param.addRule(RelativeLayout.BELOW, R.id.top_linear_layout);
        param.addRule(RelativeLayout.ALIGN_PARENT_RIGHT);
        param.setMargins(0, MyViews.dpToPx(_context, 5), MyViews.dpToPx(_context, 5), 0);

        ScreenMap._rightButtonsLayout.setLayoutParams(param);
    }

    /**
     * Zoom buttons go above the route-option panel at the right edge with 5 dp right and bottom
     * margins.
     */
    public static void setParamsRouteOptionLayoutShow(Context _context) {
        RelativeLayout.LayoutParams param = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.WRAP_CONTENT, RelativeLayout.LayoutParams.WRAP_CONTENT);

        param.addRule(RelativeLayout.ABOVE, R.id.route_options_layout);
        param.addRule(RelativeLayout.ALIGN_PARENT_RIGHT);
        param.setMargins(0, 0, MyViews.dpToPx(_context, 5), MyViews.dpToPx(_context, 5));

        ScreenMap._zoomButtonsLayout.setLayoutParams(param);
    }

    /**
     * Builds the same rules as setDefaultParamsZoomLayout: zoom buttons above the bottom menu.
     */
    public static void setParamsRouteOptionLayouHide(Context _context) {
        RelativeLayout.LayoutParams param = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.WRAP_CONTENT, RelativeLayout.LayoutParams.WRAP_CONTENT);

        param.addRule(RelativeLayout.ABOVE, R.id.bottom_menu_layout);
        param.addRule(RelativeLayout.ALIGN_PARENT_RIGHT);
        param.setMargins(0, 0, MyViews.dpToPx(_context, 5), MyViews.dpToPx(_context, 5));

        ScreenMap._zoomButtonsLayout.setLayoutParams(param);
    }

    /**
     * In landscape the route-info panel is a fixed 50 dp high and pinned to the top. Aligning both
     * parent edges makes its WRAP_CONTENT width span the screen.
     */
    public static void setParamsRouteInfoLayoutLandscape(Activity _activity) {
        RelativeLayout.LayoutParams layoutMap = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.WRAP_CONTENT, MyViews.dpToPx(_activity, 50));
        layoutMap.addRule(RelativeLayout.ALIGN_PARENT_LEFT);
        layoutMap.addRule(RelativeLayout.ALIGN_PARENT_RIGHT);
        layoutMap.addRule(RelativeLayout.ALIGN_PARENT_TOP);

        ScreenMap._routeInfoLayout.setLayoutParams(layoutMap);
    }

    /**
     * In portrait the height wraps its content and no vertical rule is set, so the panel sits at
     * the top of the parent by default.
     */
    public static void setParamsRouteInfoLayoutPortrait(Activity _activity) {
        RelativeLayout.LayoutParams layoutMap = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.WRAP_CONTENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
        layoutMap.addRule(RelativeLayout.ALIGN_PARENT_LEFT);
        layoutMap.addRule(RelativeLayout.ALIGN_PARENT_RIGHT);

        ScreenMap._routeInfoLayout.setLayoutParams(layoutMap);
    }

    /**
     * Landscape pins the route-option top panel to the parent top; the portrait variant below puts
     * it under the top bar instead.
     */
    public static void setParamsRouteOptionInfoTopLayoutLandscape(Activity _activity) {
        RelativeLayout.LayoutParams layoutParams = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.WRAP_CONTENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
        layoutParams.addRule(RelativeLayout.ALIGN_PARENT_LEFT);
        layoutParams.addRule(RelativeLayout.ALIGN_PARENT_RIGHT);
        layoutParams.addRule(RelativeLayout.ALIGN_PARENT_TOP);

        ScreenMap._routeOptionInfoTopLayout.setLayoutParams(layoutParams);
    }

    public static void setParamsRouteOptionInfoTopLayoutPortrait(Activity _activity) {
        RelativeLayout.LayoutParams layoutParams = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.WRAP_CONTENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
        layoutParams.addRule(RelativeLayout.BELOW, R.id.top_linear_layout);
        layoutParams.addRule(RelativeLayout.ALIGN_PARENT_LEFT);
        layoutParams.addRule(RelativeLayout.ALIGN_PARENT_RIGHT);

        ScreenMap._routeOptionInfoTopLayout.setLayoutParams(layoutParams);
    }

    /**
     * The height is taken in dp and converted to pixels, e.g. 120 gives dpToPx(context, 120); the
     * panel spans the full width at the bottom.
     */
    public static void setHeightRouteOptionLayout(Context _context, int _height) {
        RelativeLayout.LayoutParams layoutParamsRouteSelectLayout = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, MyViews.dpToPx(_context, _height));

        layoutParamsRouteSelectLayout.addRule(RelativeLayout.ALIGN_PARENT_LEFT);
        layoutParamsRouteSelectLayout.addRule(RelativeLayout.ALIGN_PARENT_RIGHT);
        layoutParamsRouteSelectLayout.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);

        ScreenMap._routeOptionLayout.setLayoutParams(layoutParamsRouteSelectLayout);
    }

    /**
     * Same fixed-height sizing for the top panel. The vertical anchor follows
     * ScreenMap.SCREEN_MAP_ORIENTATION, matching the portrait and landscape variants above: below
     * the top bar in portrait, at the parent top otherwise.
     */
    public static void setHeightRouteOptionInfoTopLayout(Context _context, int _height) {
        RelativeLayout.LayoutParams layoutParamsRouteOptionInfoTopLayout = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, MyViews.dpToPx(_context, _height));

        layoutParamsRouteOptionInfoTopLayout.addRule(RelativeLayout.ALIGN_PARENT_LEFT);
        layoutParamsRouteOptionInfoTopLayout.addRule(RelativeLayout.ALIGN_PARENT_RIGHT);

        if (ScreenMap.SCREEN_MAP_ORIENTATION == Configuration.ORIENTATION_PORTRAIT) {
            layoutParamsRouteOptionInfoTopLayout.addRule(RelativeLayout.BELOW, R.id.top_linear_layout);
        } else {
            layoutParamsRouteOptionInfoTopLayout.addRule(RelativeLayout.ALIGN_PARENT_TOP);
        }

        ScreenMap._routeOptionInfoTopLayout.setLayoutParams(layoutParamsRouteOptionInfoTopLayout);
    }

    /**
     * Zoom buttons go above the point-info panel; setDefaultParamsZoomLayout puts them back above
     * the bottom menu.
     */
    public static void setParamsZoomLayout(Context _context) {
        RelativeLayout.LayoutParams paramZoom = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.WRAP_CONTENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
        paramZoom.addRule(RelativeLayout.ABOVE, R.id.point_info_layout);
        paramZoom.addRule(RelativeLayout.ALIGN_PARENT_RIGHT);
        paramZoom.setMargins(0, 0, MyViews.dpToPx(_context, 5), MyViews.dpToPx(_context, 5));
        ScreenMap._zoomButtonsLayout.setLayoutParams(paramZoom);
    }

    public static void setDefaultParamsZoomLayout(Context _context) {
        RelativeLayout.LayoutParams paramZoom = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.WRAP_CONTENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
        paramZoom.addRule(RelativeLayout.ABOVE, R.id.bottom_menu_layout);
        paramZoom.addRule(RelativeLayout.ALIGN_PARENT_RIGHT);
        paramZoom.setMargins(0, 0, MyViews.dpToPx(_context, 5), MyViews.dpToPx(_context, 5));
        ScreenMap._zoomButtonsLayout.setLayoutParams(paramZoom);
    }

    /**
     * setPadding takes raw pixels, not dp, so these values give different physical sizes on
     * different screen densities. Landscape uses a smaller vertical padding, 4 against 10.
     */
    public static void setParamsPointInfoLayoutLandscape() {
        ScreenMap._pointInfoLayout.setPadding(10, 4, 10, 4);
    }

    public static void setParamsPointInfoLayoutPortrait() {
        ScreenMap._pointInfoLayout.setPadding(10, 10, 10, 10);
    }
}
