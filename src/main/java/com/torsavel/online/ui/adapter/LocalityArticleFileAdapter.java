/*
 * Binds one folder entity per row. Glide loads its cover path into iv_head, the name and count go
 * to text views, and taps on the more icon go back to the screen with the row's position and
 * entity.
 */
package com.torsavel.online.ui.adapter;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;

import com.bdsqpog.vtfl.R;
import com.bumptech.glide.Glide;
import com.torsavel.online.entitys.LocalityArticleFileEntity;
import com.viterbi.common.base.BaseRecylerAdapter;
import com.viterbi.common.baseUi.baseAdapter.BaseAdapterOnClick;

import java.util.List;

/**
 * A user folder: cover, name and article count. Its iv_more click goes to the BaseAdapterOnClick.
 */
public class LocalityArticleFileAdapter extends BaseRecylerAdapter<LocalityArticleFileEntity> {

    private BaseAdapterOnClick onClick;

    public LocalityArticleFileAdapter(Context context, List<LocalityArticleFileEntity> datas, int layoutId, BaseAdapterOnClick onClick) {
        super(context, datas, layoutId);
        this.onClick = onClick;
    }

    @Override
    public void convert(MyRecylerViewHolder holder, int position, LocalityArticleFileEntity item) {
        ImageView ivHead = holder.getView(R.id.iv_head);
        // The load runs on every bind, so it replaces whatever cover a recycled row still showed.
        Glide.with(context).load(item.getImagePath()).into(ivHead);
        holder.setText(R.id.tv_name, item.getName());
        // The count is followed by the unit character, so a count of 3 shows as "3篇".
        holder.setText(R.id.tv_count, item.getCount() + "篇");
        // The listener is set again on each bind, so the menu acts on the folder this row now
        // shows.
        holder.getView(R.id.iv_more).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                onClick.baseOnClick(view, position, item);
            }
        });
    }
}
