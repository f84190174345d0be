/*
 * Wraps the inflated launcher root and finds its masker view and container frame once; it offers
 * no click wiring.
 */
package com.torsavel.online.databinding;

import android.view.View;
import android.widget.FrameLayout;

import com.bdsqpog.vtfl.R;

public class ActivityLauncherBinding {
    private final View root;
    public final View masker;
    public final FrameLayout container;

    public ActivityLauncherBinding(View root) {
        this.root = root;
        masker = root.findViewById(R.id.masker);
        container = root.findViewById(R.id.container);
    }

    public View getRoot() {
        return root;
    }
}
