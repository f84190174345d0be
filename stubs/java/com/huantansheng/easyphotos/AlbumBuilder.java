// Stand-in for the photo album library (not served): starts the picker with the pending callback.
package com.huantansheng.easyphotos;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;

import com.huantansheng.easyphotos.callback.SelectCallback;
import com.huantansheng.easyphotos.engine.ImageEngine;
import com.huantansheng.easyphotos.ui.EasyPhotosActivity;

public class AlbumBuilder {

    private final Context context;
    private final ImageEngine imageEngine;

    AlbumBuilder(Context context, ImageEngine imageEngine) {
        this.context = context;
        this.imageEngine = imageEngine;
    }

    // The picker hands back one photo; the callers ask for 1.
    public AlbumBuilder setCount(int count) {
        return this;
    }

    public void start(SelectCallback callback) {
        EasyPhotosActivity.imageEngine = imageEngine;
        EasyPhotosActivity.callback = callback;
        Intent intent = new Intent(context, EasyPhotosActivity.class);
        if (!(context instanceof Activity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        context.startActivity(intent);
    }
}
