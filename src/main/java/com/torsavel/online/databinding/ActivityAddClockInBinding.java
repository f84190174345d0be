/*
 * Wraps the inflated activity_add_clock_in root: the constructor looks up the text field, the
 * status radio group and three clickable views by id once, and callers read etContent and rgStatus
 * directly.
 */
package com.torsavel.online.databinding;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RadioGroup;
import android.widget.TextView;

import com.bdsqpog.vtfl.R;

/**
 * Views of activity_add_clock_in (data binding is not served here).
 */
public class ActivityAddClockInBinding {
    private final View root;
    public final TextView tvBack;
    public final TextView tvSave;
    public final ImageView ivHead;
    public final EditText etContent;
    public final RadioGroup rgStatus;

    public ActivityAddClockInBinding(View root) {
        this.root = root;
        tvBack = root.findViewById(R.id.tv_back);
        tvSave = root.findViewById(R.id.tv_save);
        ivHead = root.findViewById(R.id.iv_head);
        etContent = root.findViewById(R.id.et_content);
        rgStatus = root.findViewById(R.id.rg_status);
    }

    public View getRoot() {
        return root;
    }

    /**
     * The head image, save and back share one listener that must switch on view id; selection
     * changes in rgStatus are not routed here.
     */
    public void setOnClickListener(View.OnClickListener l) {
        ivHead.setOnClickListener(l);
        tvSave.setOnClickListener(l);
        tvBack.setOnClickListener(l);
    }
}
