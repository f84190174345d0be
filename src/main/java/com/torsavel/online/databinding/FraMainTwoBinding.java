/*
 * Wraps the inflated fra_main_two root: five texts, a list, a warning text and a container are
 * found by id once in the constructor, and setOnClickListener hands the five texts one listener.
 */
package com.torsavel.online.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.bdsqpog.vtfl.R;

/**
 * Binding for fra_main_two (hand-written: data binding is not served here).
 */
public class FraMainTwoBinding {
    private final View root;
    public final TextView tv01;
    public final TextView tv02;
    public final TextView tv03;
    public final TextView tv04;
    public final TextView tv05;
    public final RecyclerView recycler;
    public final TextView tvWarn;
    public final FrameLayout container;

    /**
     * A missing id leaves its field null without any error here.
     */
    public FraMainTwoBinding(View root) {
        this.root = root;
        tv01 = root.findViewById(R.id.tv_01);
        tv02 = root.findViewById(R.id.tv_02);
        tv03 = root.findViewById(R.id.tv_03);
        tv04 = root.findViewById(R.id.tv_04);
        tv05 = root.findViewById(R.id.tv_05);
        recycler = root.findViewById(R.id.recycler);
        tvWarn = root.findViewById(R.id.tv_warn);
        container = root.findViewById(R.id.container);
    }

    public View getRoot() {
        return root;
    }

    // The four fixed categories and the add-folder button.
    public void setOnClickListener(View.OnClickListener l) {
        // Since all five texts share this listener, it must switch on view id to know which one
        // was tapped; recycler, tvWarn and container receive nothing here.
        tv01.setOnClickListener(l);
        tv02.setOnClickListener(l);
        tv03.setOnClickListener(l);
        tv04.setOnClickListener(l);
        tv05.setOnClickListener(l);
    }
}
