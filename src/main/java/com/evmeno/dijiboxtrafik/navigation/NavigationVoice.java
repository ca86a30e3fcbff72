/*
 * Maps navigation data to raw sound resource ids. getVoice finds the value for a route step's
 * instruction in NavigationUtils.VOICE_LIST, and getDistanceVoice picks the sound for an exact
 * distance in metres. Both return 0 when nothing matches, so callers must treat 0 as no sound.
 */
package com.evmeno.dijiboxtrafik.navigation;

import com.evmeno.dijiboxtrafik.R;
import com.evmeno.dijiboxtrafik.objects.NavigationObject;
import com.evmeno.dijiboxtrafik.objects.RouteDescriptionSetObject;

public class NavigationVoice {

    /**
     * Linear scan in list order that stops at the first equal id. Only the first element of the
     * object's line list is read, so that list must hold at least one element.
     */
    public static int getVoice(NavigationObject navigationObject) {
        int voice = 0;
        for(RouteDescriptionSetObject ro : NavigationUtils.VOICE_LIST) {
            if(ro.get_voiceId().equals(navigationObject.get_lineList().get(0).get_voiceId())) {
                voice = ro.get_voice();
                break;
            }
        }
        return voice;
    }

    public static int getDistanceVoice(int distance) {
        int voice = 0;
        // Only exact values match: 120 or 1100 falls through every case and returns 0. Steps are
        // 50 m up to 500, 100 m up to 900, then whole kilometres up to 9000.
        switch(distance) {
            case 50:
                voice = R.raw.n50m;
                break;
            case 100:
                voice = R.raw.n100m;
                break;
            case 150:
                voice = R.raw.n150m;
                break;
            case 200:
                voice = R.raw.n200m;
                break;
            case 250:
                voice = R.raw.n250m;
                break;
            case 300:
                voice = R.raw.n300m;
                break;
            case 350:
                voice = R.raw.n350m;
                break;
            case 400:
                voice = R.raw.n400m;
                break;
            case 450:
                voice = R.raw.n450m;
                break;
            case 500:
                voice = R.raw.n500m;
                break;
            case 600:
                voice = R.raw.n600m;
                break;
            case 700:
                voice = R.raw.n700m;
                break;
            case 800:
                voice = R.raw.n800m;
                break;
            case 900:
                voice = R.raw.n900m;
                break;
            // From 1000 on, the kilometre clips n1km to n9km are used, not the n1000m-style
            // resources that VOICE_LIST pairs with its metre entries.
            case 1000:
                voice = R.raw.n1km;
                break;
            case 2000:
                voice = R.raw.n2km;
                break;
            case 3000:
                voice = R.raw.n3km;
                break;
            case 4000:
                voice = R.raw.n4km;
                break;
            case 5000:
                voice = R.raw.n5km;
                break;
            case 6000:
                voice = R.raw.n6km;
                break;
            case 7000:
                voice = R.raw.n7km;
                break;
            case 8000:
                voice = R.raw.n8km;
                break;
            case 9000:
                voice = R.raw.n9km;
                break;
        }

        return voice;
    }
}
