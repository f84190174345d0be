// Stand-in for the maker's base library (not served): a click on a view inside a list item or a menu.
package com.viterbi.common.baseUi.baseAdapter;

import android.view.View;

public interface BaseAdapterOnClick {
    void baseOnClick(View view, int position, Object o);
}
