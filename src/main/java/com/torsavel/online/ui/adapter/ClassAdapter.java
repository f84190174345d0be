/*
 * Shows each category string unchanged in tv_name; ClassMoreActivity gives it the catalog and
 * turns a tap into the category screen.
 */
package com.torsavel.online.ui.adapter;

import android.content.Context;

import com.bdsqpog.vtfl.R;
import com.viterbi.common.base.BaseRecylerAdapter;

import java.util.List;

/**
 * A category name.
 */
public class ClassAdapter extends BaseRecylerAdapter<String> {

    public ClassAdapter(Context context, List<String> datas, int layoutId) {
        super(context, datas, layoutId);
    }

    @Override
    public void convert(MyRecylerViewHolder holder, int position, String item) {
        holder.setText(R.id.tv_name, item);
    }
}
