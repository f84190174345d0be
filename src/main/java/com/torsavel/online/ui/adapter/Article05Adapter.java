/*
 * Fills one row per ArticleEntity and passes taps on its delete icon to a listener supplied by the
 * owning screen. That screen decides what deleting means.
 */
package com.torsavel.online.ui.adapter;

import android.content.Context;
import android.view.View;

import com.bdsqpog.vtfl.R;
import com.torsavel.online.entitys.ArticleEntity;
import com.viterbi.common.base.BaseRecylerAdapter;
import com.viterbi.common.baseUi.baseAdapter.BaseAdapterOnClick;

import java.util.List;

/**
 * A collected article: title and the time it was collected. Its iv_delete click goes to the BaseAdapterOnClick.
 */
public class Article05Adapter extends BaseRecylerAdapter<ArticleEntity> {

    /**
     * Receives the tapped view, the row position and its entity. It must be non-null, because
     * every delete tap calls it.
     */
    private BaseAdapterOnClick onClick;

    public Article05Adapter(Context context, List<ArticleEntity> datas, int layoutId, BaseAdapterOnClick onClick) {
        super(context, datas, layoutId);
        this.onClick = onClick;
    }

    @Override
    public void convert(MyRecylerViewHolder holder, int position, ArticleEntity item) {
        holder.setText(R.id.tv_title, item.getTitle());
        holder.setText(R.id.tv_time, item.getcTime());
        // A new listener is set on each bind and replaces the one a recycled row held, so a tap
        // reports this row's item.
        holder.getView(R.id.iv_delete).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                onClick.baseOnClick(view, position, item);
            }
        });
    }
}
