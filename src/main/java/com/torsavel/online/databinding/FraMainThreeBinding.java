/*
 * Wraps the inflated fra_main_three root, holding its list, warning text, a second text, the add
 * icon and the container after one lookup each.
 */
package com.torsavel.online.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.bdsqpog.vtfl.R;

/**
 * Views of fra_main_three (data binding is not served here).
 */
public class FraMainThreeBinding {
    private final View root;
    public final RecyclerView recycler;
    public final TextView tvWarn;
    public final TextView textView17;
    public final ImageView ivAdd;
    public final FrameLayout container;

    public FraMainThreeBinding(View root) {
        this.root = root;
        recycler = root.findViewById(R.id.recycler);
        tvWarn = root.findViewById(R.id.tv_warn);
        textView17 = root.findViewById(R.id.text_view17);
        ivAdd = root.findViewById(R.id.iv_add);
        container = root.findViewById(R.id.container);
    }

    public View getRoot() {
        return root;
    }

    /**
     * ivAdd is the only view wired, so the listener can act without checking the id; textView17
     * and tvWarn are left unwired.
     */
    public void setOnClickListener(View.OnClickListener l) {
        ivAdd.setOnClickListener(l);
    }
}
