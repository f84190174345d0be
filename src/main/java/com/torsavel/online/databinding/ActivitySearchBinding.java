/*
 * Wraps the inflated activity_search root, finding the back text, search field, warning text and
 * list once in the constructor.
 */
package com.torsavel.online.databinding;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.bdsqpog.vtfl.R;

/**
 * Binding for activity_search (hand-written: data binding is not served here).
 */
public class ActivitySearchBinding {
    private final View root;
    public final TextView tvBack;
    public final EditText etSearch;
    public final TextView tvWarn;
    public final RecyclerView recycler;

    public ActivitySearchBinding(View root) {
        this.root = root;
        tvBack = root.findViewById(R.id.tv_back);
        etSearch = root.findViewById(R.id.et_search);
        tvWarn = root.findViewById(R.id.tv_warn);
        recycler = root.findViewById(R.id.recycler);
    }

    public View getRoot() {
        return root;
    }

    /**
     * Only tvBack gets the listener; typing in etSearch must be watched by the caller, since
     * nothing here listens to it.
     */
    public void setOnClickListener(View.OnClickListener l) {
        tvBack.setOnClickListener(l);
    }
}
