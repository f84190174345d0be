/*
 * Wraps the inflated fra_main_my root, keeping the switch and one settings row as fields.
 */
package com.torsavel.online.databinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.Switch;

import com.bdsqpog.vtfl.R;

/**
 * Views of fra_main_my (data binding is not served here).
 */
public class FraMainMyBinding {
    private final View root;
    public final Switch stGxh;
    public final LinearLayout llYinsiSetting;

    public FraMainMyBinding(View root) {
        this.root = root;
        stGxh = root.findViewById(R.id.st_gxh);
        llYinsiSetting = root.findViewById(R.id.ll_yinsi_setting);
    }

    public View getRoot() {
        return root;
    }

    /**
     * Four rows are looked up again on every call and kept in no field, so each must exist in the
     * layout, or findViewById returns null and this throws. All five rows share the listener, and
     * stGxh gets none.
     */
    public void setOnClickListener(View.OnClickListener l) {
        root.findViewById(R.id.ll_mine_about_us).setOnClickListener(l);
        root.findViewById(R.id.ll_mine_message).setOnClickListener(l);
        root.findViewById(R.id.ll_mine_tiaokuan).setOnClickListener(l);
        root.findViewById(R.id.ll_mine_yinsi).setOnClickListener(l);
        llYinsiSetting.setOnClickListener(l);
    }
}
