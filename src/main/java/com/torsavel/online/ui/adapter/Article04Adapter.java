package com.torsavel.online.ui.adapter;

import android.content.Context;

import com.torsavel.online.entitys.ArticleEntity;

import java.util.List;

/**
 * A related article on the reading screen: title and desc.
 */
public class Article04Adapter extends Article03Adapter {

    public Article04Adapter(Context context, List<ArticleEntity> datas, int layoutId) {
        super(context, datas, layoutId);
    }
}
