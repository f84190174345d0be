/*
 * Wraps the inflated activity_collect root: list, warning text and back text are found by id once,
 * in the constructor.
 */
package com.torsavel.online.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.bdsqpog.vtfl.R;

/**
 * Binding for activity_collect (hand-written: data binding is not served here).
 */
public class ActivityCollectBinding {
    private final View root;
    public final RecyclerView recycler;
    public final TextView tvWarn;
    public final TextView tvBack;

    public ActivityCollectBinding(View root) {
        this.root = root;
        recycler = root.findViewById(R.id.recycler);
        tvWarn = root.findViewById(R.id.tv_warn);
        tvBack = root.findViewById(R.id.tv_back);
    }

    public View getRoot() {
        return root;
    }

    /**
     * Only tvBack is wired; tvWarn and recycler get no click handling here.
     */
    public void setOnClickListener(View.OnClickListener l) {
        tvBack.setOnClickListener(l);
    }
}
