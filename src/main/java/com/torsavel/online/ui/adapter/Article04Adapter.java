package com.torsavel.online.ui.adapter;

import android.content.Context;

import com.bdsqpog.vtfl.R;
import com.torsavel.online.entitys.ArticleEntity;
import com.viterbi.common.base.BaseRecylerAdapter;

import java.util.List;

/**
 * A related article on the reading screen: title and desc.
 */
public class Article04Adapter extends BaseRecylerAdapter<ArticleEntity> {

    public Article04Adapter(Context context, List<ArticleEntity> datas, int layoutId) {
        super(context, datas, layoutId);
    }

    @Override
    public void convert(MyRecylerViewHolder holder, int position, ArticleEntity item) {
        holder.setText(R.id.tv_title, item.getTitle());
        holder.setText(R.id.tv_desc, item.getDesc());
    }
}
