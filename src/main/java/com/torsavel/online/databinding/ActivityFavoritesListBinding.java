/*
 * Wraps the inflated activity_favorites_list root, looking up back, name and count texts, the list
 * and the container by id once in the constructor.
 */
package com.torsavel.online.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.bdsqpog.vtfl.R;

/**
 * Binding for activity_favorites_list (hand-written: data binding is not served here).
 */
public class ActivityFavoritesListBinding {
    private final View root;
    public final TextView tvBack;
    public final TextView tvName;
    public final TextView tvCount;
    public final RecyclerView recycler;
    public final FrameLayout container;

    public ActivityFavoritesListBinding(View root) {
        this.root = root;
        tvBack = root.findViewById(R.id.tv_back);
        tvName = root.findViewById(R.id.tv_name);
        tvCount = root.findViewById(R.id.tv_count);
        recycler = root.findViewById(R.id.recycler);
        container = root.findViewById(R.id.container);
    }

    public View getRoot() {
        return root;
    }

    /**
     * The listener is set on tvBack alone; tvName and tvCount are display fields, and container
     * and recycler are never given a listener here.
     */
    public void setOnClickListener(View.OnClickListener l) {
        tvBack.setOnClickListener(l);
    }
}
