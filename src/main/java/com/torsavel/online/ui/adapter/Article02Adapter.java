package com.torsavel.online.ui.adapter;

import android.content.Context;
import android.widget.ImageView;

import com.bdsqpog.vtfl.R;
import com.bumptech.glide.Glide;
import com.torsavel.online.entitys.ArticleEntity;
import com.viterbi.common.base.BaseRecylerAdapter;

import java.util.List;

/**
 * An article in the second home row: a wider picture and title.
 */
public class Article02Adapter extends BaseRecylerAdapter<ArticleEntity> {

    public Article02Adapter(Context context, List<ArticleEntity> datas, int layoutId) {
        super(context, datas, layoutId);
    }

    @Override
    public void convert(MyRecylerViewHolder holder, int position, ArticleEntity item) {
        ImageView ivPic = holder.getView(R.id.iv_pic);
        Glide.with(context).load(item.getPicture()).into(ivPic);
        holder.setText(R.id.tv_title, item.getTitle());
    }
}
