/*
 * Binds a folder's articles into a recycled list. convert runs for each visible position and
 * switches between an add tile and an article cell by filePath. For an article it forwards taps on
 * iv_more to the supplied BaseAdapterOnClick with that position and item.
 */
package com.torsavel.online.ui.adapter;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;

import com.bdsqpog.vtfl.R;
import com.bumptech.glide.Glide;
import com.torsavel.online.entitys.LocalityArticleEntity;
import com.viterbi.common.base.BaseRecylerAdapter;
import com.viterbi.common.baseUi.baseAdapter.BaseAdapterOnClick;

import java.util.List;

/**
 * A folder's articles: cover and name, iv_more to the BaseAdapterOnClick. The entry whose filePath
 * is "add" is the add tile.
 */
public class AddArticleAdapter extends BaseRecylerAdapter<LocalityArticleEntity> {

    private BaseAdapterOnClick onClick;

    public AddArticleAdapter(Context context, List<LocalityArticleEntity> datas, int layoutId, BaseAdapterOnClick onClick) {
        super(context, datas, layoutId);
        this.onClick = onClick;
    }

    @Override
    public void convert(MyRecylerViewHolder holder, int position, LocalityArticleEntity item) {
        ImageView ivHead = holder.getView(R.id.iv_head);
        View ivMore = holder.getView(R.id.iv_more);
        // The constant goes first, so a null filePath is treated as an article rather than causing
        // a crash. Both branches set all three visibilities because a recycled holder keeps
        // whatever the last item left.
        if ("add".equals(item.getFilePath())) {
            holder.getView(R.id.tv_add).setVisibility(View.VISIBLE);
            ivHead.setVisibility(View.GONE);
            ivMore.setVisibility(View.GONE);
            holder.setText(R.id.tv_name, "");
        } else {
            holder.getView(R.id.tv_add).setVisibility(View.GONE);
            ivHead.setVisibility(View.VISIBLE);
            ivMore.setVisibility(View.VISIBLE);
            Glide.with(context).load(item.getImagePath()).into(ivHead);
            holder.setText(R.id.tv_name, item.getName());
            // The listener captures position and item at bind time. onClick is called without a
            // check, so it must be non-null whenever an article is shown.
            ivMore.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    onClick.baseOnClick(view, position, item);
                }
            });
        }
    }
}
