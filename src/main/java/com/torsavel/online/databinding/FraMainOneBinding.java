/*
 * Wraps the inflated fra_main_one root: the constructor finds four lists, a frame, an image and
 * three texts by id once, and setOnClickListener gives four of those views one shared listener.
 */
package com.torsavel.online.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.bdsqpog.vtfl.R;

/**
 * Binding for fra_main_one (hand-written: data binding is not served here).
 */
public class FraMainOneBinding {
    private final View root;
    public final RecyclerView recycler01;
    public final RecyclerView recycler02;
    public final RecyclerView recycler03;
    public final RecyclerView recycler04;
    public final FrameLayout container5;
    public final ImageView iv01;
    public final TextView vSearch;
    public final TextView tv01;
    public final TextView tv02;

    /**
     * Each field is null if root lacks its id; the exception shows up at the later use of that
     * field, not in this constructor.
     */
    public FraMainOneBinding(View root) {
        this.root = root;
        recycler01 = root.findViewById(R.id.recycler01);
        recycler02 = root.findViewById(R.id.recycler02);
        recycler03 = root.findViewById(R.id.recycler03);
        recycler04 = root.findViewById(R.id.recycler04);
        container5 = root.findViewById(R.id.container5);
        iv01 = root.findViewById(R.id.iv_01);
        vSearch = root.findViewById(R.id.v_search);
        tv01 = root.findViewById(R.id.tv_01);
        tv02 = root.findViewById(R.id.tv_02);
    }

    public View getRoot() {
        return root;
    }

    /**
     * iv01, vSearch, tv01 and tv02 share the listener, which must switch on view id; the four
     * lists and container5 get none.
     */
    public void setOnClickListener(View.OnClickListener l) {
        iv01.setOnClickListener(l);
        vSearch.setOnClickListener(l);
        tv01.setOnClickListener(l);
        tv02.setOnClickListener(l);
    }
}
