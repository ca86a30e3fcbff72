/*
 * osmdroid online tile source that passes tile column, row and zoom as query parameters on the
 * base URL rather than in the path.
 */
package com.evmeno.dijiboxtrafik.osmdroid;

import org.osmdroid.ResourceProxy;
import org.osmdroid.tileprovider.MapTile;
import org.osmdroid.tileprovider.tilesource.OnlineTileSourceBase;

public class BasarTileSource extends OnlineTileSourceBase {

	public BasarTileSource(String aName, ResourceProxy.string aResourceId, int aZoomMinLevel, int aZoomMaxLevel,
			int aTileSizePixels, String aImageFilenameEnding, String[] aBaseUrl) {
		super(aName, aResourceId, aZoomMinLevel, aZoomMaxLevel, aTileSizePixels, aImageFilenameEnding, aBaseUrl);
	}

	@Override
	public String getTileURLString(MapTile aTile) {
		// For x 3, y 5 and zoom 4 this yields the base URL followed by "?x=3&y=5&z=4".
		return getBaseUrl() + "?x=" + aTile.getX() + "&y=" + aTile.getY() + "&z=" + aTile.getZoomLevel();
	}
}
