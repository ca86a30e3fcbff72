/*
 * Holds the fixed data for spoken route guidance: a lookup table and timing constants in
 * milliseconds. The table ties each instruction id string to its text, an optional drawable and an
 * optional raw sound. NavigationVoice.getVoice scans VOICE_LIST in order and returns the
 * get_voice() value of the first entry whose get_voiceId() equals the id of a route line. Ids must
 * therefore stay unique, and a value of 0 reads the same as no match.
 */
package com.evmeno.dijiboxtrafik.navigation;

import com.evmeno.dijiboxtrafik.R;
import com.evmeno.dijiboxtrafik.objects.RouteDescriptionSetObject;

import java.util.ArrayList;

public class NavigationUtils {

    /**
     * Filled by double-brace initialization, which makes an anonymous ArrayList subclass whose
     * instance initializer runs the add calls once when the class loads. The final modifier fixes
     * only the reference; the list itself stays modifiable, and any add or remove changes what
     * every lookup sees.
     */
    public static final ArrayList<RouteDescriptionSetObject> VOICE_LIST = new ArrayList<RouteDescriptionSetObject>() {
        {
            // Id "0" carries a drawable but passes 0 as its raw resource, so it has no sound of
            // its own.
            add(new RouteDescriptionSetObject("0", "", R.drawable.r589824, 0));
            // The next two entries have text and sound only; their drawable argument is 0.
            add(new RouteDescriptionSetObject("65537", "Sonra", 0, R.raw.sonra));
            add(new RouteDescriptionSetObject("65538", "Şimdi", 0, R.raw.simdi));
            // In the distance entries, each id exceeds 65536 by the metres in its text: 65586 -
            // 65536 = 50 and 66536 - 65536 = 1000. Steps are 50 m up to 500, then 100 m up to
            // 2000, then 500 m up to 4500; any other distance has no entry.
            add(new RouteDescriptionSetObject("65586", "50 metre", 0, R.raw.n50m));
            add(new RouteDescriptionSetObject("65636", "100 metre", 0, R.raw.n100m));
            add(new RouteDescriptionSetObject("65686", "150 metre", 0, R.raw.n150m));
            add(new RouteDescriptionSetObject("65736", "200 metre", 0, R.raw.n200m));
            add(new RouteDescriptionSetObject("65786", "250 metre", 0, R.raw.n250m));
            add(new RouteDescriptionSetObject("65836", "300 metre", 0, R.raw.n300m));
            add(new RouteDescriptionSetObject("65886", "350 metre", 0, R.raw.n350m));
            add(new RouteDescriptionSetObject("65936", "400 metre", 0, R.raw.n400m));
            add(new RouteDescriptionSetObject("65986", "450 metre", 0, R.raw.n450m));
            add(new RouteDescriptionSetObject("66036", "500 metre", 0, R.raw.n500m));
            add(new RouteDescriptionSetObject("66136", "600 metre", 0, R.raw.n600m));
            add(new RouteDescriptionSetObject("66236", "700 metre", 0, R.raw.n700m));
            add(new RouteDescriptionSetObject("66336", "800 metre", 0, R.raw.n800m));
            add(new RouteDescriptionSetObject("66436", "900 metre", 0, R.raw.n900m));
            add(new RouteDescriptionSetObject("66536", "1000 metre", 0, R.raw.n1000m));
            add(new RouteDescriptionSetObject("66636", "1100 metre", 0, R.raw.n1100m));
            add(new RouteDescriptionSetObject("66736", "1200 metre", 0, R.raw.n1200m));
            add(new RouteDescriptionSetObject("66836", "1300 metre", 0, R.raw.n1300m));
            add(new RouteDescriptionSetObject("66936", "1400 metre", 0, R.raw.n1400m));
            add(new RouteDescriptionSetObject("67036", "1500 metre", 0, R.raw.n1500m));
            add(new RouteDescriptionSetObject("67136", "1600 metre", 0, R.raw.n1600m));
            add(new RouteDescriptionSetObject("67236", "1700 metre", 0, R.raw.n1700m));
            add(new RouteDescriptionSetObject("67336", "1800 metre", 0, R.raw.n1800m));
            add(new RouteDescriptionSetObject("67436", "1900 metre", 0, R.raw.n1900m));
            add(new RouteDescriptionSetObject("67536", "2000 metre", 0, R.raw.n2000m));
            // From here the spacing widens to 500 m, so 2100 to 2400 metres have no entry.
            add(new RouteDescriptionSetObject("68036", "2500 metre", 0, R.raw.n2500m));
            add(new RouteDescriptionSetObject("68536", "3000 metre", 0, R.raw.n3000m));
            add(new RouteDescriptionSetObject("69036", "3500 metre", 0, R.raw.n3500m));
            add(new RouteDescriptionSetObject("69536", "4000 metre", 0, R.raw.n4000m));
            add(new RouteDescriptionSetObject("70036", "4500 metre", 0, R.raw.n4500m));
            // The road-feature entries from here up to the "Düz gidin" entry pass 0 as drawable,
            // so they have text and sound but no image.
            add(new RouteDescriptionSetObject("131072", "Altgeçitten devam edin", 0, R.raw.alt_gecit));
            add(new RouteDescriptionSetObject("196608", "Üstgeçitten devam edin", 0, R.raw.ust_gecit));
            add(new RouteDescriptionSetObject("262145", "Otobana giriyorsunuz", 0, R.raw.otobana_giriyorsunuz));
            add(new RouteDescriptionSetObject("262146", "Otobandan çıkıyorsunuz", 0, R.raw.otobandan_cikiyorsunuz));
            add(new RouteDescriptionSetObject("327681", "Çevreyoluna giriyorsunuz", 0, R.raw.cevreyolu_gir));
            add(new RouteDescriptionSetObject("327682", "Çevreyolundan çıkıyorsunuz", 0, R.raw.cevreyolu_cik));
            add(new RouteDescriptionSetObject("393216", "Feribota binin", 0, R.raw.feribota_binin));
            add(new RouteDescriptionSetObject("458752", "Düz karşı yola devam edin", 0, R.raw.duzkarsiyoladevamedin));
            add(new RouteDescriptionSetObject("524288", "Servis yolundan devam edin", 0, R.raw.servisyolundan));
            // Shares R.drawable.r589824 with id "0" and id "1572864", so changing that image
            // changes all three.
            add(new RouteDescriptionSetObject("589824", "Düz gidin", R.drawable.r589824, R.raw.duz_gidin));
            add(new RouteDescriptionSetObject("655360", "Tünele giriyorsunuz", 0, R.raw.tunele_giriyorsunuz));
            // Roundabout ids run consecutively from 720896, which has no exit number, through
            // 720908, one per exit from the first to the twelfth. Only the first three exits have
            // a drawable.
            add(new RouteDescriptionSetObject("720896", "Dönel ada", 0, R.raw.d));
            add(new RouteDescriptionSetObject("720897", "Dönel adada birinci çıkıştan çıkın", R.drawable.r720897, R.raw.d01));
            add(new RouteDescriptionSetObject("720898", "Dönel adada ikinci çıkıştan çıkın", R.drawable.r720898, R.raw.d02));
            add(new RouteDescriptionSetObject("720899", "Dönel adada üçüncü çıkıştan çıkın", R.drawable.r720899, R.raw.d03));
            add(new RouteDescriptionSetObject("720900", "Dönel adada dördüncü çıkıştan çıkınn", 0, R.raw.d04));
            add(new RouteDescriptionSetObject("720901", "Dönel adada beşinci çıkıştan çıkın", 0, R.raw.d05));
            add(new RouteDescriptionSetObject("720902", "Dönel adada altıncı çıkıştan çıkın", 0, R.raw.d06));
            add(new RouteDescriptionSetObject("720903", "Dönel adada yedinci çıkıştan çıkın", 0, R.raw.d07));
            add(new RouteDescriptionSetObject("720904", "Dönel adada sekizinci çıkıştan çıkın", 0, R.raw.d08));
            add(new RouteDescriptionSetObject("720905", "Dönel adada dokuzuncu çıkıştan çıkın", 0, R.raw.d09));
            add(new RouteDescriptionSetObject("720906", "Dönel adada onuncu çıkıştan", 0, R.raw.d10));
            add(new RouteDescriptionSetObject("720907", "Dönel adada onbirinci çıkıştan", 0, R.raw.d11));
            add(new RouteDescriptionSetObject("720908", "Dönel adada onikinci çıkıştan çıkın", 0, R.raw.d12));
            // The two arrival entries differ only in the last digit of their ids and have no
            // drawable.
            add(new RouteDescriptionSetObject("786433", "Hedefe vardınız", 0, R.raw.hedefinize_vardiniz));
            add(new RouteDescriptionSetObject("786434", "Hedefe ulaşacaksınız", 0, R.raw.hedefinize_ulasacaksiniz));
            // Both drawable and sound are 0, so this entry supplies text only, and a sound lookup
            // on it gives 0.
            add(new RouteDescriptionSetObject("851968", "Merhaba", 0, 0));
            add(new RouteDescriptionSetObject("917504", "İşaretli yolu takip edin", 0, R.raw.isaretliyolutakipedin));
            // Right-turn ids 983041 to 983044 and left-turn ids 1048577 to 1048580 follow the same
            // layout: the first three variants have drawables and the fourth does not.
            add(new RouteDescriptionSetObject("983041", "Sağa dönün", R.drawable.r983041, R.raw.saga_donun));
            add(new RouteDescriptionSetObject("983042", "Sağa keskin dönün", R.drawable.r983042, R.raw.saga_keskin));
            add(new RouteDescriptionSetObject("983043", "Sağdan devam edin", R.drawable.r983043, R.raw.sagdan_devam_edin));
            add(new RouteDescriptionSetObject("983044", "En sağa dönün", 0, R.raw.en_saga_don));
            add(new RouteDescriptionSetObject("1048577", "Sola dönün", R.drawable.r1048577, R.raw.sola_donun));
            add(new RouteDescriptionSetObject("1048578", "Sola keskin dönün", R.drawable.r1048578, R.raw.sola_keskin));
            add(new RouteDescriptionSetObject("1048579", "Soldan devam edin", R.drawable.r1048579, R.raw.soldan_devam_edin));
            add(new RouteDescriptionSetObject("1048580", "En sola dönün", 0, R.raw.en_sola_don));
            // The connector-road, end-of-road and keep-lane entries below all have both a drawable
            // and a sound.
            add(new RouteDescriptionSetObject("1114112", "Sağa bağlantı yoluna dönün", R.drawable.r1114112, R.raw.saga_baglanti));
            add(new RouteDescriptionSetObject("1179648", "Sola bağlantı yoluna dönün", R.drawable.r1179648, R.raw.sola_baglanti));
            add(new RouteDescriptionSetObject("1245184", "Yolun sonunda sağa dönün", R.drawable.r1245184, R.raw.yolun_sonunda_saga));
            add(new RouteDescriptionSetObject("1310720", "Yolun sonunda sola dönün", R.drawable.r1310720, R.raw.yolun_sonunda_sola));
            add(new RouteDescriptionSetObject("1376257", "Sağda kalın", R.drawable.r1376257, R.raw.sagda_kalin));
            add(new RouteDescriptionSetObject("1376258", "Solda kalın", R.drawable.r1376258, R.raw.solda_kalin));
            // The second and third lane variants have sound but no drawable.
            add(new RouteDescriptionSetObject("1441793", "İkinci sağdan devam edin", 0, R.raw.sag2));
            add(new RouteDescriptionSetObject("1441794", "Üçüncü sağdan devam edin", 0, R.raw.sag1));
            add(new RouteDescriptionSetObject("1507329", "İkinci soldan devam edin", 0, R.raw.sol2));
            add(new RouteDescriptionSetObject("1507330", "Üçüncü soldan devam edin", 0, R.raw.sol3));
            // Reuses the straight-ahead drawable R.drawable.r589824.
            add(new RouteDescriptionSetObject("1572864", "Ortadan devam edin", R.drawable.r589824, R.raw.ortadandevamedin));
            // Ids "1" and "2" sit at the end; lookup uses equals on the whole id, so they never
            // match longer ids such as "131072".
            add(new RouteDescriptionSetObject("1", "Dikkat", 0, R.raw.dikkat));
            add(new RouteDescriptionSetObject("2", "Yeniden Hesaplanıyor", 0, R.raw.rota_yeniden_hesaplaniyor));
        }
    };

    /**
     * Each value is in milliseconds, computed as seconds times 1000; for example, 10 * 1000 =
     * 10000. They are static but not final, so code elsewhere can reassign them at run time, and
     * every reader then sees the new value.
     */
    public static long TIME_CONTROL_1000 = 60 * 1000; // 1 dk
    public static long TIME_CONTROL_100 = 10 * 1000; // 10 sn
    public static long TIME_CONTROL_50 = 5 * 1000; // 5 sn
    public static long TIME_CONTROL_NOW = 10 * 1000; // 10 sn
    public static long TIME_CONTROL_ARRIVE = 10 * 1000; // 10 sn
}
