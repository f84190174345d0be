/*
 * Wraps the inflated activity_word_list root, holding its list and warning text after one lookup
 * each.
 */
package com.torsavel.online.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.bdsqpog.vtfl.R;

/**
 * Binding for activity_word_list (hand-written: data binding is not served here).
 */
public class ActivityWordListBinding {
    private final View root;
    public final RecyclerView recycler;
    public final TextView tvWarn;

    /**
     * No click wiring is offered; tvWarn and recycler are all this binding exposes besides root.
     */
    public ActivityWordListBinding(View root) {
        this.root = root;
        recycler = root.findViewById(R.id.recycler);
        tvWarn = root.findViewById(R.id.tv_warn);
    }

    public View getRoot() {
        return root;
    }
}
