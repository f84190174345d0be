// Stand-in for the photo album library (not served): loads a picture into the picker's thumbnails.
package com.huantansheng.easyphotos.engine;

import android.content.Context;
import android.widget.ImageView;

public interface ImageEngine {

    void loadPhoto(Context context, String path, ImageView imageView);
}
