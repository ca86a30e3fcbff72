/*
 * Exercises the map engine through the app's own classes. It inflates the map screen's layout to
 * get MyMapView, checks that BasarTrafik's projection maps longitude and latitude onto
 * spherical-Mercator metres and back, and places a marker and a line carrying metadata on a vector
 * layer. It then reads both back from the view's layers and the data source. Each test builds its
 * own objects; only the BasarTrafik instance is shared.
 */
package com.evmeno.renvinor;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.graphics.Bitmap;
import android.view.LayoutInflater;
import android.view.View;

import com.evmeno.dijiboxtrafik.AppTest;
import com.evmeno.dijiboxtrafik.R;
import com.evmeno.dijiboxtrafik.myneeds.BasarTrafik;
import com.renvinor.core.MapPos;
import com.renvinor.datasources.LocalVectorDataSource;
import com.renvinor.graphics.Color;
import com.renvinor.layers.Layer;
import com.renvinor.layers.Layers;
import com.renvinor.layers.VectorLayer;
import com.renvinor.styles.LineJointType;
import com.renvinor.styles.LineStyleBuilder;
import com.renvinor.styles.MarkerStyleBuilder;
import com.renvinor.utils.BitmapUtils;
import com.renvinor.vectorelements.Line;
import com.renvinor.vectorelements.Marker;
import com.renvinor.wrappedcommons.MapPosVector;
import com.renvinor.wrappedcommons.VectorElementVector;

import org.junit.Test;

/** The map engine's jobs through the app's classes: the map view from its layout, the projection, elements on the map's layers. */
public class MapEngineTest extends AppTest {

	private static MyMapView inflateMapView() {
		// Inflated with no parent, so MyMapView is built from the layout alone.
		View screen = LayoutInflater.from(app()).inflate(R.layout.screen_map, null);
		return (MyMapView) screen.findViewById(R.id.map_view);
	}

	@Test
	public void myMapViewInflatesFromTheLayout() {
		MyMapView mapView = inflateMapView();
		// A freshly inflated map view holds no layers.
		assertEquals(0, mapView.getLayers().getLayers().size());
	}

	@Test
	public void basarTrafikProjectionTurnsWgs84IntoEpsg3857AndBack() {
		// MapPos takes x then y, so 29 is the longitude and 41 the latitude.
		MapPos mercator = BasarTrafik.getInstance().getProjection().fromWgs84(new MapPos(29.0, 41.0));
		// x is the radius times the longitude in radians: 6378137 × 0.50615 ≈ 3,228,265 m.
		assertEquals(6378137 * Math.toRadians(29), mercator.getX(), 1e-6);
		// y = R·ln tan(π/4 + φ/2); for φ = 41° that is ln tan 65.5° ≈ 0.786, so about 5.01 million
		// metres, within a millionth of a metre.
		assertEquals(6378137 * Math.log(Math.tan(Math.PI / 4 + Math.toRadians(41) / 2)), mercator.getY(), 1e-6);
		// Projecting back must recover the degrees within 1e-9.
		MapPos wgs84 = BasarTrafik.getInstance().getProjection().toWgs84(mercator);
		assertEquals(29.0, wgs84.getX(), 1e-9);
		assertEquals(41.0, wgs84.getY(), 1e-9);
	}

	@Test
	public void markersAndLinesWithMetaDataOnTheMapLayersAreReadBack() {
		MyMapView mapView = inflateMapView();
		BasarTrafik basar = BasarTrafik.getInstance();
		LocalVectorDataSource source = new LocalVectorDataSource(basar.getProjection());
		MarkerStyleBuilder markerStyleBuilder = new MarkerStyleBuilder();
		// An 8×8 empty ARGB bitmap is converted into the engine's bitmap type for the marker.
		markerStyleBuilder.setBitmap(BitmapUtils.CreateBitmapFromAndroidBitmap(Bitmap.createBitmap(8, 8, Bitmap.Config.ARGB_8888)));
		markerStyleBuilder.setSize(30);
		// Element positions are given in the projection's units, so WGS84 points are converted
		// first.
		Marker marker = new Marker(basar.getProjection().fromWgs84(new MapPos(29.0, 41.0)), markerStyleBuilder.buildStyle());
		marker.setMetaDataElement("favouriteMarker", "3");
		source.add(marker);
		// Two projected points, 0.1° apart in each axis, make the line.
		MapPosVector poses = new MapPosVector();
		poses.add(basar.getProjection().fromWgs84(new MapPos(29.0, 41.0)));
		poses.add(basar.getProjection().fromWgs84(new MapPos(29.1, 41.1)));
		LineStyleBuilder lineStyleBuilder = new LineStyleBuilder();
		// The colour is a packed ARGB value with full alpha.
		lineStyleBuilder.setColor(new Color(0xFFC62828));
		lineStyleBuilder.setWidth(6);
		lineStyleBuilder.setLineJointType(LineJointType.LINE_JOINT_TYPE_ROUND);
		Line line = new Line(poses, lineStyleBuilder.buildStyle());
		line.setMetaDataElement("trafficlines", "1");
		source.add(line);
		VectorLayer layer = new VectorLayer(source);
		Layers layers = mapView.getLayers();
		layers.add(layer);

		assertEquals(1, mapView.getLayers().getLayers().size());
		Layer first = mapView.getLayers().getLayers().get(0);
		// getCPtr compares the native objects behind the wrappers, so this checks that the layer
		// read back is the one added, whatever Java object wraps it.
		assertEquals(Layer.getCPtr(layer), Layer.getCPtr(first));
		VectorElementVector elements = source.getAll();
		// The checks below rely on getAll listing the marker first and the line second, in the
		// order they were added.
		assertEquals(2, elements.size());
		assertEquals("3", elements.get(0).getMetaDataElement("favouriteMarker"));
		assertEquals("1", elements.get(1).getMetaDataElement("trafficlines"));
		assertTrue(elements.get(1).getMetaDataElement("favouriteMarker").isEmpty());
	}
}
