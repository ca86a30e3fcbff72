package com.renvinor.datasources;

import com.renvinor.core.MapTile;
import com.renvinor.core.TileData;

/**
 * Base class for HTTP-based image tile sources.
 * Use this class as a basis for your HTTP tile data source.
 */
public class HTTPTileDataSource extends TileDataSource {
  private long swigCPtr;

  public HTTPTileDataSource(long cPtr, boolean cMemoryOwn) {
    super(HTTPTileDataSourceModuleJNI.HTTPTileDataSource_SWIGSmartPtrUpcast(cPtr), cMemoryOwn);
    swigCPtr = cPtr;
  }

  public static long getCPtr(HTTPTileDataSource obj) {
    return (obj == null) ? 0 : obj.swigCPtr;
  }

  protected void finalize() {
    delete();
  }

  public synchronized void delete() {
    if (swigCPtr != 0) {
      if (swigCMemOwn) {
        swigCMemOwn = false;
        HTTPTileDataSourceModuleJNI.delete_HTTPTileDataSource(swigCPtr);
      }
      swigCPtr = 0;
    }
    super.delete();
  }

  protected void swigDirectorDisconnect() {
    swigCMemOwn = false;
    delete();
  }

  public void swigReleaseOwnership() {
    swigCMemOwn = false;
    HTTPTileDataSourceModuleJNI.HTTPTileDataSource_change_ownership(this, swigCPtr, false);
  }

  public void swigTakeOwnership() {
    swigCMemOwn = true;
    HTTPTileDataSourceModuleJNI.HTTPTileDataSource_change_ownership(this, swigCPtr, true);
  }

/**
 * Creates a HTTP-based image tile source
* using the specified base URL and zoom levels (min and max).
 * @param minZoom The minimum zoom level the tile source can generate.
 * @param maxZoom The maximum zoom level the tile source can generate.
 * @param baseURL The base URL to use.
 */
  public HTTPTileDataSource(int minZoom, int maxZoom, String baseURL) {
    this(HTTPTileDataSourceModuleJNI.new_HTTPTileDataSource(minZoom, maxZoom, baseURL), true);
    HTTPTileDataSourceModuleJNI.HTTPTileDataSource_director_connect(this, swigCPtr, swigCMemOwn, true);
  }

  public TileData loadTile(MapTile tile) {
    long cPtr = (getClass() == HTTPTileDataSource.class) ? HTTPTileDataSourceModuleJNI.HTTPTileDataSource_loadTile(swigCPtr, this, MapTile.getCPtr(tile), tile) : HTTPTileDataSourceModuleJNI.HTTPTileDataSource_loadTileSwigExplicitHTTPTileDataSource(swigCPtr, this, MapTile.getCPtr(tile), tile);
    return (cPtr == 0) ? null : new TileData(cPtr, true);
  }

/**
 * Returns the URL for the given map tile.
 * @param tile The tile for which the URL will be returned.
 * @return The URL for the given map tile.
 */
  protected String buildTileUrl(MapTile tile) {
    return (getClass() == HTTPTileDataSource.class) ? HTTPTileDataSourceModuleJNI.HTTPTileDataSource_buildTileUrl(swigCPtr, this, MapTile.getCPtr(tile), tile) : HTTPTileDataSourceModuleJNI.HTTPTileDataSource_buildTileUrlSwigExplicitHTTPTileDataSource(swigCPtr, this, MapTile.getCPtr(tile), tile);
  }

}
