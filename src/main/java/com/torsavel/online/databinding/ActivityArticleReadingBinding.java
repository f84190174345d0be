/*
 * Wraps the inflated activity_article_reading root, holding its title and text views, image, list,
 * collect icon and container by id after a single lookup in the constructor.
 */
package com.torsavel.online.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.bdsqpog.vtfl.R;

/**
 * Binding for activity_article_reading (hand-written: data binding is not served here).
 */
public class ActivityArticleReadingBinding {
    private final View root;
    public final TextView tvBack;
    public final TextView tvTitle;
    public final TextView tv01;
    public final TextView tv02;
    public final TextView tvCon;
    public final ImageView ivP;
    public final RecyclerView recycler;
    public final ImageView ivCollect;
    public final FrameLayout container;

    /**
     * Any id missing from root leaves its field null; nothing here checks, so the caller's first
     * use of that field would throw.
     */
    public ActivityArticleReadingBinding(View root) {
        this.root = root;
        tvBack = root.findViewById(R.id.tv_back);
        tvTitle = root.findViewById(R.id.tv_title);
        tv01 = root.findViewById(R.id.tv_01);
        tv02 = root.findViewById(R.id.tv_02);
        tvCon = root.findViewById(R.id.tv_con);
        ivP = root.findViewById(R.id.iv_p);
        recycler = root.findViewById(R.id.recycler);
        ivCollect = root.findViewById(R.id.iv_collect);
        container = root.findViewById(R.id.container);
    }

    public View getRoot() {
        return root;
    }

    /**
     * Only back and the collect icon are wired to the listener; tv01, tv02, tvCon, ivP and
     * recycler need their own handling.
     */
    public void setOnClickListener(View.OnClickListener l) {
        tvBack.setOnClickListener(l);
        ivCollect.setOnClickListener(l);
    }
}
