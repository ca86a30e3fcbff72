/*
 * Loads custom fonts for an Activity's views. Each public method builds a Typeface from one font
 * file in the app's assets under the fonts/ folder and returns it. The Activity given at
 * construction supplies the AssetManager for every call. No Typeface is kept between calls, so a
 * caller that reuses a font must hold on to the returned object itself.
 */
package com.evmeno.dijiboxtrafik.myneeds;

import android.app.Activity;
import android.graphics.Typeface;

public class MyTypeface {
    /**
     * Held for the life of this object and read on every call; if it is null, each method fails
     * when it calls getAssets().
     */
    private Activity activity;
    /**
     * Asset folder prefix with its trailing slash, so ASSETS_PATH + "SegoeBold.ttf" resolves to
     * fonts/SegoeBold.ttf inside the assets.
     */
    private static final String ASSETS_PATH = "fonts/";


    public MyTypeface(Activity activity) {
        this.activity = activity;
    }

    /**
     * Typeface.createFromAsset throws a RuntimeException when the named asset is absent, so every
     * method here depends on the exact file name, including case and extension, existing under
     * fonts/.
     */
    public Typeface MyriadPro_BlackCond(){
        return Typeface.createFromAsset(activity.getAssets(), ASSETS_PATH + "MyriadPro-BlackCond.otf");
    }
    public Typeface MyriadPro_BoldCond(){
        return Typeface.createFromAsset(activity.getAssets(), ASSETS_PATH + "MyriadPro-BoldCond.otf");
    }
    public Typeface MyriadPro_Cond(){
        return Typeface.createFromAsset(activity.getAssets(), ASSETS_PATH + "MyriadPro-Cond.otf");
    }
    public Typeface MyriadPro_Regular(){
        return Typeface.createFromAsset(activity.getAssets(), ASSETS_PATH + "MyriadPro_Regular.ttf");
    }
    public Typeface MyriadPro_LightCond(){
        return Typeface.createFromAsset(activity.getAssets(), ASSETS_PATH + "MyriadPro-LightCond.otf");
    }
    public Typeface MyriadPro_LightSemiCond(){
        return Typeface.createFromAsset(activity.getAssets(), ASSETS_PATH + "MyriadPro-LightSemiCn.otf");
    }
    public Typeface MyriadPro_SemiBoldCond(){
        return Typeface.createFromAsset(activity.getAssets(), ASSETS_PATH + "MyriadPro-SemiboldCond.otf");
    }
    public Typeface MyriadPro_SemiBoldSemiCond(){
        return Typeface.createFromAsset(activity.getAssets(), ASSETS_PATH + "MyriadPro-SemiboldSemiCn.otf");
    }
    public Typeface MyriadPro_SemiCond(){
        return Typeface.createFromAsset(activity.getAssets(), ASSETS_PATH + "MyriadPro-SemiCn.otf");
    }
    public Typeface DsDigitalBoldItalic(){
        return Typeface.createFromAsset(activity.getAssets(), ASSETS_PATH + "ds-digital-bold-italic.ttf");
    }
    public Typeface CenturyGothicRegular(){
        return Typeface.createFromAsset(activity.getAssets(), ASSETS_PATH + "CenturyGothicRegular.ttf");
    }
    public Typeface CenturyGothicItalic(){
        return Typeface.createFromAsset(activity.getAssets(), ASSETS_PATH + "CenturyGothicItalic.ttf");
    }
    public Typeface CenturyGothicBold(){
        return Typeface.createFromAsset(activity.getAssets(), ASSETS_PATH + "CenturyGothicBold.ttf");
    }
    public Typeface CenturyGothicBoldItalic(){
        return Typeface.createFromAsset(activity.getAssets(), ASSETS_PATH + "CenturyGothicBoldItalic.ttf");
    }
    public Typeface SegoeRegular(){
        return Typeface.createFromAsset(activity.getAssets(), ASSETS_PATH + "SegoeRegular.ttf");
    }
    public Typeface SegoeRegularItalic(){
        return Typeface.createFromAsset(activity.getAssets(), ASSETS_PATH + "SegoeRegularItalic.ttf");
    }
    public Typeface SegoeBold(){
        return Typeface.createFromAsset(activity.getAssets(), ASSETS_PATH + "SegoeBold.ttf");
    }
    public Typeface SegoeBoldItalic(){
        return Typeface.createFromAsset(activity.getAssets(), ASSETS_PATH + "SegoeBoldItalic.ttf");
    }
}
