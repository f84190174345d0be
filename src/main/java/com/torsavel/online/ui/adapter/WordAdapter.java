/*
 * Shows one row per WordItem, with name and path unchanged and the size turned into readable text
 * by Android's Formatter.
 */
package com.torsavel.online.ui.adapter;

import android.content.Context;
import android.text.format.Formatter;

import com.bdsqpog.vtfl.R;
import com.torsavel.online.entitys.WordItem;
import com.viterbi.common.base.BaseRecylerAdapter;

import java.util.List;

/**
 * A text file found on the device: name, size and path.
 */
public class WordAdapter extends BaseRecylerAdapter<WordItem> {

    public WordAdapter(Context context, List<WordItem> datas, int layoutId) {
        super(context, datas, layoutId);
    }

    @Override
    public void convert(MyRecylerViewHolder holder, int position, WordItem item) {
        holder.setText(R.id.tv_name, item.getName());
        // getSize is taken as a byte count and scaled to a unit such as kB or MB, with the number
        // written for the context's locale.
        holder.setText(R.id.tv_size, Formatter.formatFileSize(context, item.getSize()));
        holder.setText(R.id.tv_path, item.getPath());
    }
}
