/*
 * Fetches live traffic for the map's visible box and draws it. onHandleIntent copies the box and
 * request parameters into fields, picks one of two servers at random, and calls getTrafficLayer to
 * POST them; if no stream comes back it tries the other server once. parseBinary decodes the
 * binary reply into TrafficObject records, switching servers and refetching when it meets an
 * out-of-range coordinate. The list is drawn only if the traffic layer preference is on and the
 * request's counter still matches ScreenMap's, so stale replies are dropped.
 */
package com.evmeno.dijiboxtrafik.services;

import android.app.IntentService;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Environment;

import com.evmeno.dijiboxtrafik.Parameters;
import com.evmeno.dijiboxtrafik.myneeds.BasarTrafik;
import com.evmeno.dijiboxtrafik.myneeds.Log;
import com.evmeno.dijiboxtrafik.objects.TrafficObject;
import com.evmeno.dijiboxtrafik.ui.ScreenMap;
import com.evmeno.dijiboxtrafik.utils.Constants;
import com.renvinor.core.MapPos;

import java.io.BufferedInputStream;
import java.io.BufferedWriter;
import java.io.DataInputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.io.OutputStreamWriter;
import java.io.UnsupportedEncodingException;
import java.io.Writer;
import java.net.MalformedURLException;
import java.net.URL;
import java.net.URLConnection;
import java.net.URLEncoder;
import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Random;
import java.util.zip.GZIPInputStream;

import org.osmdroid.util.GeoPoint;

public class ServiceTraffic extends IntentService {
    Parameters _app;
    /**
     * Raw response stream of the latest connection; when the reply is gzipped, the decompressor
     * wraps this rather than the buffered copy.
     */
    InputStream _mInputStream;
    /**
     * Request parameters are kept in fields so parseBinary can reissue the same request to the
     * other server without being passed them.
     */
    String task, x1, y1, x2, y2, s, rn, d;
    Bitmap green, yellow, orange, red;

    //-------------------------------------------------------------------------
    //Error Count
    int _errorCount = 0;
    //-------------------------------------------------------------------------

    //-------------------------------------------------------------------------
    //Handler Counter
    int handlerCounter = 0;
    //-------------------------------------------------------------------------

    //-------------------------------------------------------------------------
    //Sunucu Seçimi
    public static boolean layersCheck = false;
    public static boolean FIRST_TRAFFIC_DATA = true;
    /**
     * Index of the server in Constants.TRAFFIC_SERVICE_URL_LIST, 0 or 1; static, so the value
     * chosen in onHandleIntent is what getTrafficLayer logs and parseBinary toggles.
     */
    public static byte _serverType = 2;
    //-------------------------------------------------------------------------

    ArrayList<GeoPoint> arr = new ArrayList<GeoPoint>();

    public ServiceTraffic() {
        super("ServiceTraffic");
    }

    @Override
    protected void onHandleIntent(Intent intent) {
        _app = (Parameters) getApplication();

        x1 = intent.getStringExtra("X1");
        y1 = intent.getStringExtra("Y1");
        x2 = intent.getStringExtra("X2");
        y2 = intent.getStringExtra("Y2");

        s = intent.getStringExtra("S");
        rn = intent.getStringExtra("RN");
        d = intent.getStringExtra("D");
        task = intent.getStringExtra("task");

        _serverType = intent.getByteExtra("SERVER_TYPE", (byte) 2);

        //-------------------------------------------------------------------------
        //Handler Counter
        handlerCounter = intent.getIntExtra("handlerCounter", handlerCounter);
        //-------------------------------------------------------------------------

        //Sunucu Seçimi
        //---------------------------------------------------------------
        _serverType = (byte) new Random().nextInt(2);

        // A null stream here means a failed connection, an I/O error, or a box whose X or Y bounds
        // are equal.
        BufferedInputStream _bufferedInputStream = getTrafficLayer(x1, y1, x2, y2, s, rn, d, _serverType);
        //Harita Sunucusundan Veri Gelmediğinde Diğer Sunucuya Gidecek
        //---------------------------------------------------------------
        if (_bufferedInputStream == null) {
            if (_serverType == 0) {
                Log.i("SERVER_URL", "ISTANBUL NULL");
            } else {
                Log.i("SERVER_URL", "ANKARA NULL");
            }
            // Flips 0 to 1 or 1 to 0; only one retry is made, so if both servers fail the list
            // stays null and nothing is drawn.
            _serverType = (byte) ((_serverType == 0) ? 1 : 0);
            _bufferedInputStream = getTrafficLayer(x1, y1, x2, y2, s, rn, d, _serverType);
        }
        //---------------------------------------------------------------

        ArrayList<TrafficObject> _trafficObjectList = null;

        //Trafik Çekme Zamanlaması İçin Ayarlar
        //---------------------------------------------------------------
        _app.set_trafficRequestTime(0L);
        // Together with the reset above, clears the time stamp getTrafficLayer set and stops the
        // map's timeout timer once the fetch ends, whether or not data arrived; parsing comes
        // after this, so a retry inside parseBinary sets the time stamp again.
        if (ScreenMap._trafficTimeoutTimer != null) {
            ScreenMap._trafficTimeoutTimer.cancel();
            ScreenMap._trafficTimeoutTimer = null;
        }
        //---------------------------------------------------------------

        if (_bufferedInputStream != null) {
            // parseBinary closes the stream and returns null on a corrupt or truncated reply.
            _trafficObjectList = parseBinary(_bufferedInputStream);
        }

        // EKRANDA TRAFİK BULUNACAK MI ?
        //-------------------------------------------------------------------------------
        if (_trafficObjectList != null && getSharedPreferences("SharedPreferencesApplicationSettings", MODE_PRIVATE).getBoolean("IsShowTrafficLayer", true)) {
            //-------------------------------------------------------------------------
            //Trafik Bilgisi Çizimi
            if (handlerCounter == ScreenMap.handlerCounter) { //Trafik Çekmede Zaman Aşımı Olduğunda Gelen Verinin Güncel Olup Olmama Kontrolü
                // Reached only when the intent's handlerCounter equals ScreenMap's current one;
                // e.g. a reply tagged 4 arriving after the map moved on to 5 is discarded.
                _app.get_mapOverlays().drawTrafficLine(_trafficObjectList);

                Calendar c = Calendar.getInstance();
                SimpleDateFormat df = new SimpleDateFormat("dd:MMMM:yyyy HH:mm:ss");
                df.format(c.getTime());

                // After redrawing traffic, reapplies the saved route from BasarTrafik, if any, to
                // the overlays.
                if (BasarTrafik.getInstance().getSharedPrefsRouteObject() != null) {
                    _app.get_mapOverlays().setSharedPrefRoute(BasarTrafik.getInstance().getSharedPrefsRouteObject());
                }
            }
        }
    }

    /**
     * Posts the bounding box to the traffic server and returns the (possibly gzipped) response stream,
     * or null on failure or an empty box.
     */
    private BufferedInputStream getTrafficLayer(String X1, String Y1, String X2, String Y2, String s, String rn, String d, byte serverType) {
        BufferedInputStream _bufferedInputStream = null;
        URLConnection connection;
        // Set on every attempt, including the fallback and parseBinary retries.
        _app.set_trafficRequestTime(System.currentTimeMillis());

        try {
            // The server index selects the endpoint from the constant list; the log below reports
            // the static _serverType, which callers pass as this argument.
            URL url = new URL(Constants.TRAFFIC_SERVICE_URL_LIST.get(serverType));

            if (_serverType == 0) {
                Log.i("SERVER_URL", "ISTANBUL URL");
            } else {
                Log.i("SERVER_URL", "ANKARA URL");
            }

            // Both X and Y bounds must differ; a box with equal X or equal Y sends nothing and
            // returns null, which onHandleIntent treats like a failed server.
            if (!X1.equals(X2) && !Y1.equals(Y2)) {
                // Builds a form-encoded body X1, Y1, X2, Y2, s, rn, d joined by '&', each name and
                // value URL-encoded as UTF-8.
                String data = URLEncoder.encode("X1", "UTF-8")
                        .concat("=")
                        .concat(URLEncoder.encode(X1, "UTF-8")).concat("&")
                        .concat(URLEncoder.encode("Y1", "UTF-8"))
                        .concat("=")
                        .concat(URLEncoder.encode(Y1, "UTF-8")).concat("&")
                        .concat(URLEncoder.encode("X2", "UTF-8"))
                        .concat("=")
                        .concat(URLEncoder.encode(X2, "UTF-8")).concat("&")
                        .concat(URLEncoder.encode("Y2", "UTF-8"))
                        .concat("=")
                        .concat(URLEncoder.encode(Y2, "UTF-8")).concat("&")
                        .concat(URLEncoder.encode("s", "UTF-8"))
                        .concat("=")
                        .concat(URLEncoder.encode(s, "UTF-8")).concat("&")
                        .concat(URLEncoder.encode("rn", "UTF-8"))
                        .concat("=")
                        .concat(URLEncoder.encode(rn, "UTF-8")).concat("&")
                        .concat(URLEncoder.encode("d", "UTF-8"))
                        .concat("=")
                        .concat(URLEncoder.encode(d, "UTF-8"));

                Log.i("SERVER_URL", data);

                connection = url.openConnection();
                // Enabling output makes the HTTP connection send a POST with the body written
                // below.
                connection.setDoOutput(true);
                OutputStream outputStream = connection.getOutputStream();
                OutputStreamWriter outputStreamWriter = new OutputStreamWriter(outputStream);
                outputStreamWriter.write(data);
                outputStreamWriter.flush();
                outputStreamWriter.close();

                // READING
                _mInputStream = connection.getInputStream();
                _bufferedInputStream = new BufferedInputStream(_mInputStream);

                // For a gzip Content-Encoding the buffered stream is replaced by a buffered
                // decompressor over the raw stream _mInputStream.
                String contentEncoding = connection.getHeaderField("Content-Encoding");
                if (contentEncoding != null && contentEncoding.equalsIgnoreCase("gzip")) {
                    GZIPInputStream gzipInputStream = new GZIPInputStream(_mInputStream);
                    _bufferedInputStream = new BufferedInputStream(gzipInputStream);
                }
            }
        } catch (MalformedURLException e) {
            // Any of these errors returns null so the caller can try the other server.
            _bufferedInputStream = null;
        } catch (UnsupportedEncodingException e) {
            _bufferedInputStream = null;
        } catch (IOException e) {
            _bufferedInputStream = null;
        }

        return _bufferedInputStream;
    }

    /**
     * İkili veri faylını TrafficObject listesine dönüştür
     */
    private ArrayList<TrafficObject> parseBinary(BufferedInputStream _bufferedInputStream) {
        ArrayList<TrafficObject> _trafficObjectList = new ArrayList<TrafficObject>();

        byte[] nodeCountBytes;
        byte[] floatBytes;
        int nodeCount;
        ByteBuffer bb;
        double convertedFloat = 0;
        int _byteIndex = 0;

        try {
            DataInputStream _dataInputStream = new DataInputStream(_bufferedInputStream);

            _byteIndex = 0;
            // Each record is 1 byte road type, 1 byte speed limit, 1 byte speed, a 2-byte
            // little-endian node count, then per node a little-endian float longitude and float
            // latitude; end of stream or a road-type byte of 13 ends the list.
            while (true) {

                int _roadType = _dataInputStream.read(); // 1 byte -> road type
                if (_roadType == -1) {
                    break;
                }
                _byteIndex++;
                if (_roadType == 13) {
                    break;
                }
                short _speedLimit = (short) _dataInputStream.read(); // 1,1 Byte ->  Trafik Yolu Limiti
                _byteIndex++;
                short _speed = (short) _dataInputStream.read(); // 1,1 Byte ->  Trafik YolHızı
                _byteIndex++;

                nodeCountBytes = readBytes(_dataInputStream, 2); // 2 byte = Koordinat Sayısı
                _byteIndex += 2;

                bb = ByteBuffer.wrap(nodeCountBytes);
                bb.order(ByteOrder.LITTLE_ENDIAN);
                // getShort is signed: bytes 03 00 give 3 nodes and 24 more bytes; a count above
                // 32767 reads as negative and the node loop runs zero times.
                nodeCount = bb.getShort();

                ArrayList<GeoPoint> _coordinates = new ArrayList<GeoPoint>();
                ArrayList<MapPos> coordinates = new ArrayList<MapPos>();

                for (int i = 0; i < nodeCount; i++) {

                    floatBytes = readBytes(_dataInputStream, 4); // 4 byte  = X Koordinatı
                    _byteIndex += 4;
                    bb = ByteBuffer.wrap(floatBytes);
                    bb.order(ByteOrder.LITTLE_ENDIAN);
                    // Each float is widened to double; a short read gives a null array,
                    // ByteBuffer.wrap throws, and the outer catch returns null.
                    convertedFloat = bb.getFloat();
                    double lng = convertedFloat;

                    floatBytes = readBytes(_dataInputStream, 4); // 4 byte = Y Koordinatı
                    _byteIndex += 4;
                    bb = ByteBuffer.wrap(floatBytes);
                    bb.order(ByteOrder.LITTLE_ENDIAN);
                    convertedFloat = bb.getFloat();
                    double lat = convertedFloat;

                    // KOORDINAT DEGER MINMAX KONTROL
                    // -----------------------------------------------------------------------------------------------------
                    if (lng < -180 || lng > 180 || lat < -90 || lat > 90) {
                        // _errorCount is an instance field this method only increments, so the
                        // five-error budget is shared by every parse on this service instance,
                        // recursive ones included.
                        if (_errorCount < 5) {
                            _errorCount++;
                            if (_serverType == 0) {
                                Log.i("SERVER_URL", "ISTANBUL ERROR " + _byteIndex);
                            } else {
                                Log.i("SERVER_URL", "ANKARA ERROR " + _byteIndex);
                            }
                            Log.i("SERVER_URL", "Index: " + _byteIndex + "  Lng:" + lng + "  Lat:" + lat);

                            _serverType = (byte) ((_serverType == 0) ? 1 : 0);
                            // If the refetch yields no stream, the recursive parse hits an
                            // exception on the null stream and returns null.
                            _trafficObjectList = parseBinary(getTrafficLayer(x1, y1, x2, y2, s, rn, d, _serverType));

                            return _trafficObjectList;
                        } else { // Hatalı Format
                            return null;
                        }
                    } else {
                        // -----------------------------------------------------------------------------------------------------
                        _coordinates.add(new GeoPoint(lat, lng));
                        // -----------------------------------------------------------------------------------------------------
                    }
                }
                TrafficObject _trafficObject = new TrafficObject();
                _trafficObject.set_coordinates(_coordinates);
                _trafficObject.setCoordinates(coordinates);
                _trafficObject.set_speed(_speed);
                _trafficObject.set_limit(_speedLimit);
                _trafficObject.set_road_type((byte) _roadType); // Trafik Tipi Değeri Set Ediliyor
                _trafficObjectList.add(_trafficObject);

                // The singleton receives the growing list after every record, so it can hold a
                // partial list even when this method later returns null.
                BasarTrafik.getInstance().setTrafficObjList(_trafficObjectList);
            }

            _dataInputStream.close();
        } catch (Exception e) {
            // Any exception drops all records parsed so far; onHandleIntent then draws nothing.
            _trafficObjectList = null;
        } finally {
            try {
                // Closes the caller's stream on every path, including after a recursive retry.
                _bufferedInputStream.close();
            } catch (Exception e) {
            }
        }

        return _trafficObjectList;
    }

    /**
     * Yardımcı metod - oku count byte ve byte array dönüştür
     */
    private byte[] readBytes(DataInputStream dis, int count) {

        int bytestoread = count;
        byte[] buf = new byte[count];

        try {
            while (bytestoread > 0) {

                // Fills buf from the offset already read; short reads loop, e.g. count 4 with a
                // first read of 3 bytes continues at offset 3 asking for 1.
                int read = dis.read(buf, count - bytestoread, bytestoread > buf.length ? buf.length : bytestoread);
                if (read < 0) {
                    return null; // cut short: the caller's parse fails instead of reading zeros
                }
                bytestoread -= read;
            }
        } catch (Exception e) {
            return null;
        }

        return buf;
    }

    /**
     * Line separator
     */
    private final static String newLine = System.getProperty("line.separator");

    /**
     * Yardımcı metod - dosya yazma işlemi
     */
    public void writeToFile(String fileName, String body) {

        // Appends to <external storage>/VendorApp/MapApp/Log/<fileName>.txt; the directory is not
        // created here, so if it is absent createNewFile throws and the IOException is only
        // printed.
        File sdCard = Environment.getExternalStorageDirectory();
        File dir = new File(sdCard.getAbsolutePath() + "/VendorApp/MapApp/Log");

        File myFile = new File(dir, fileName + ".txt");

        try {
            if (!myFile.exists()) {
                myFile.createNewFile();
            }

            // Append mode keeps earlier entries; the separator goes before the body, so the file
            // opens with a blank line.
            Writer out = new BufferedWriter(new OutputStreamWriter(new FileOutputStream(myFile, true), "UTF-8"));
            out.write(newLine + body);

            out.flush();
            out.close();
        } catch (IOException e) {
            e.printStackTrace();
        }
    }
}
