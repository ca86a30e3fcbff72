/*
 * Merges two raster tile sources into one by loading the same tile from both and drawing the first
 * at roughly half opacity over the second. If only one source returns data, that tile is passed
 * through unchanged. The zoom range comes only from the first source, and one Paint is created on
 * first blend and reused for later tiles.
 */
package com.evmeno.renvinor;

import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;

import com.renvinor.core.MapTile;
import com.renvinor.core.TileData;
import com.renvinor.datasources.TileDataSource;
import com.renvinor.graphics.Bitmap;
import com.renvinor.utils.BitmapUtils;

public class BasarRasterTileDataSource extends TileDataSource {

  private TileDataSource	dataSource1;
  private TileDataSource	dataSource2;
  private Paint					paint;
  
  /**
   * dataSource1 must be non-null, because its zoom range is read before the fields are set; the
   * zoom limits of dataSource2 are ignored.
   */
  public BasarRasterTileDataSource(TileDataSource dataSource1, TileDataSource dataSource2) {
    // zoom range is taken from the first data source
    super(dataSource1.getMinZoom(), dataSource1.getMaxZoom());
    
    this.dataSource1 = dataSource1;
    this.dataSource2 = dataSource2;
  }
   
  @Override
  public TileData loadTile(MapTile tile) {
    TileData tileData1 = dataSource1.loadTile(tile);
    TileData tileData2 = dataSource2.loadTile(tile);
    TileData result;
    
    // When the first tile is missing the second is returned as is, so the result is null only when
    // both sources return null.
    if (tileData1 == null) {
      result = tileData2;
    }
    else if (tileData2 == null) {
      result = tileData1;
    }
    else {
      // TODO: should be compositingMode=AlphaBlending
      Bitmap tileBitmap1 = new com.renvinor.graphics.Bitmap(tileData1.getData(), false);
      // NOTE: uses Android specific class
      android.graphics.Bitmap bitmap1 = BitmapUtils.CreateAndroidBitmapFromBitmap(tileBitmap1);
      // The second tile is copied into a mutable ARGB_8888 bitmap because a Canvas can only draw
      // into a mutable bitmap; this copy is the base layer.
      android.graphics.Bitmap bitmap2 = BitmapUtils.CreateAndroidBitmapFromBitmap(new com.renvinor.graphics.Bitmap(tileData2.getData(), false)).copy(android.graphics.Bitmap.Config.ARGB_8888, true);

      // draw the first tile half transparent over the second
      if (paint == null) {
        paint = new Paint(Paint.FILTER_BITMAP_FLAG);
      }
      // An alpha of 127 out of 255 draws the first tile at about 50% opacity.
      paint.setAlpha(127);
      Canvas canvas = new Canvas(bitmap2);
      canvas.drawARGB(0, 0, 0, 0);
      // A null source rect takes all of bitmap1, and the destination is sized to bitmap1, so for
      // equal tile sizes (e.g. 256x256 on 256x256) it covers the whole base without scaling.
      canvas.drawBitmap(bitmap1, null, new Rect(0, 0, bitmap1.getWidth(), bitmap1.getHeight()), paint);

      // convert back to bitmap
      tileBitmap1 = BitmapUtils.CreateBitmapFromAndroidBitmap(bitmap2);
      
      result = new TileData(tileBitmap1.compressToInternal());
    }
    
    return result;
  }
  
}
