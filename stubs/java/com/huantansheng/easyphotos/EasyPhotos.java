// Stand-in for the photo album library (not served): opens a small picker over MediaStore images.
package com.huantansheng.easyphotos;

import android.content.Context;

import com.huantansheng.easyphotos.engine.ImageEngine;

public class EasyPhotos {

    public static AlbumBuilder createAlbum(Context context, boolean isShowCamera, boolean useWidth, ImageEngine imageEngine) {
        return new AlbumBuilder(context, imageEngine);
    }
}
