/*
 * Wraps the inflated activity_add_class root, finding its back and save texts, head image and
 * input field once in the constructor.
 */
package com.torsavel.online.databinding;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import com.bdsqpog.vtfl.R;

/**
 * Binding for activity_add_class (hand-written: data binding is not served here).
 */
public class ActivityAddClassBinding {
    private final View root;
    public final TextView tvBack;
    public final TextView tvSave;
    public final ImageView ivHead;
    public final EditText etSearch;

    public ActivityAddClassBinding(View root) {
        this.root = root;
        tvBack = root.findViewById(R.id.tv_back);
        tvSave = root.findViewById(R.id.tv_save);
        ivHead = root.findViewById(R.id.iv_head);
        etSearch = root.findViewById(R.id.et_search);
    }

    public View getRoot() {
        return root;
    }

    /**
     * The three clickable views share one listener, which tells them apart by view id; etSearch is
     * left for the caller to read.
     */
    public void setOnClickListener(View.OnClickListener l) {
        ivHead.setOnClickListener(l);
        tvSave.setOnClickListener(l);
        tvBack.setOnClickListener(l);
    }
}
