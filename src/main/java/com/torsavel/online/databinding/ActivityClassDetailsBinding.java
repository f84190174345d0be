/*
 * Wraps the inflated activity_class_details root: back, title and list are looked up once in the
 * constructor.
 */
package com.torsavel.online.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.bdsqpog.vtfl.R;

/**
 * Binding for activity_class_details (hand-written: data binding is not served here).
 */
public class ActivityClassDetailsBinding {
    private final View root;
    public final TextView tvBack;
    public final TextView tvTitle;
    public final RecyclerView recycler;

    public ActivityClassDetailsBinding(View root) {
        this.root = root;
        tvBack = root.findViewById(R.id.tv_back);
        tvTitle = root.findViewById(R.id.tv_title);
        recycler = root.findViewById(R.id.recycler);
    }

    public View getRoot() {
        return root;
    }

    /**
     * Only tvBack gets the listener, so it needs no id check; tvTitle and the list are left
     * unwired here.
     */
    public void setOnClickListener(View.OnClickListener l) {
        tvBack.setOnClickListener(l);
    }
}
