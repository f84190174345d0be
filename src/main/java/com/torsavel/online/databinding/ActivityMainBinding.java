/*
 * Wraps the inflated main root: the constructor finds the page pager and four radio buttons by id
 * once.
 */
package com.torsavel.online.databinding;

import android.view.View;
import android.widget.RadioButton;

import androidx.viewpager2.widget.ViewPager2;

import com.bdsqpog.vtfl.R;

public class ActivityMainBinding {
    private final View root;
    public final ViewPager2 mainPage;
    public final RadioButton rbOne;
    public final RadioButton rbTwo;
    public final RadioButton rbThree;
    public final RadioButton rbMy;

    /**
     * There is no setOnClickListener here, so the caller wires the radio buttons and the pager
     * itself.
     */
    public ActivityMainBinding(View root) {
        this.root = root;
        mainPage = root.findViewById(R.id.main_page);
        rbOne = root.findViewById(R.id.rb_one);
        rbTwo = root.findViewById(R.id.rb_two);
        rbThree = root.findViewById(R.id.rb_three);
        rbMy = root.findViewById(R.id.rb_my);
    }

    public View getRoot() {
        return root;
    }
}
