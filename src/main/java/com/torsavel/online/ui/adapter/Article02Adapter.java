package com.torsavel.online.ui.adapter;

import android.content.Context;

import com.torsavel.online.entitys.ArticleEntity;

import java.util.List;

/**
 * An article in the second home row: a wider picture and title.
 */
public class Article02Adapter extends Article01Adapter {

    public Article02Adapter(Context context, List<ArticleEntity> datas, int layoutId) {
        super(context, datas, layoutId);
    }
}
