// Stand-in for the photo album library (not served): lists the device's MediaStore images; a tap hands one back.
package com.huantansheng.easyphotos.ui;

import android.app.Activity;
import android.database.Cursor;
import android.os.Bundle;
import android.provider.MediaStore;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import com.huantansheng.easyphotos.callback.SelectCallback;
import com.huantansheng.easyphotos.engine.ImageEngine;
import com.huantansheng.easyphotos.models.album.entity.Photo;

import java.util.ArrayList;
import java.util.List;

/**
 * Lists every image path MediaStore reports, one row each with a 64 dp thumbnail from the static
 * imageEngine; a tap returns that one photo through the static callback at once and leaving calls
 * onCancel, with none of the albums, camera or multiple choice the EasyPhotos library offers.
 */
public class EasyPhotosActivity extends Activity {

    // Set by AlbumBuilder.start; cleared once the callback has been called.
    public static SelectCallback callback;
    public static ImageEngine imageEngine;

    private final List<String> paths = new ArrayList<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Cursor cursor = getContentResolver().query(MediaStore.Images.Media.EXTERNAL_CONTENT_URI,
                new String[]{MediaStore.Images.Media.DATA}, null, null, null);
        if (cursor != null) {
            while (cursor.moveToNext()) {
                paths.add(cursor.getString(0));
            }
            cursor.close();
        }

        ListView listView = new ListView(this);
        listView.setAdapter(new BaseAdapter() {
            @Override
            public int getCount() {
                return paths.size();
            }

            @Override
            public Object getItem(int position) {
                return paths.get(position);
            }

            @Override
            public long getItemId(int position) {
                return position;
            }

            @Override
            public View getView(int position, View convertView, ViewGroup parent) {
                LinearLayout row = (LinearLayout) convertView;
                if (row == null) {
                    int size = dp(64);
                    row = new LinearLayout(EasyPhotosActivity.this);
                    row.setGravity(Gravity.CENTER_VERTICAL);
                    row.setPadding(dp(8), dp(4), dp(8), dp(4));
                    ImageView image = new ImageView(EasyPhotosActivity.this);
                    image.setScaleType(ImageView.ScaleType.CENTER_CROP);
                    row.addView(image, new LinearLayout.LayoutParams(size, size));
                    TextView text = new TextView(EasyPhotosActivity.this);
                    text.setPadding(dp(8), 0, 0, 0);
                    row.addView(text);
                }
                String path = paths.get(position);
                ((TextView) row.getChildAt(1)).setText(path);
                imageEngine.loadPhoto(EasyPhotosActivity.this, path, (ImageView) row.getChildAt(0));
                return row;
            }
        });
        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                SelectCallback cb = callback;
                if (cb == null) { // a second tap before the screen has gone
                    return;
                }
                callback = null;
                ArrayList<Photo> photos = new ArrayList<>();
                photos.add(new Photo(paths.get(position)));
                // isOriginal is always false here, unlike the library, which reports the user's
                // original-picture choice.
                cb.onResult(photos, false);
                finish();
            }
        });
        setContentView(listView);
    }

    @Override
    public void onBackPressed() {
        finish();
    }

    // Leaving without a choice (back or finish) cancels.
    @Override
    public void finish() {
        super.finish();
        if (callback != null) {
            SelectCallback cb = callback;
            callback = null;
            cb.onCancel();
        }
    }

    private int dp(int value) {
        return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, value, getResources().getDisplayMetrics());
    }
}
