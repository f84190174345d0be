// Stand-in for the maker's base library (not served): a menu of names that calls back the chosen entry.
package com.viterbi.common.widget.pop;

import android.app.Dialog;
import android.content.Context;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.viterbi.common.baseUi.baseAdapter.BaseAdapterOnClick;
import com.viterbi.common.entitys.SingleSelectedEntity;

import java.util.List;

public class SingleSelectedPop {
    private final Context context;

    public SingleSelectedPop(Context context) {
        this.context = context;
    }

    /** Shows the names; a tap closes the menu and calls back (anchor, index, entry). */
    public void showPop(View anchor, List<SingleSelectedEntity> list, SingleSelectedEntity selected, BaseAdapterOnClick onClick) {
        Dialog dialog = new Dialog(context);
        LinearLayout layout = new LinearLayout(context);
        layout.setOrientation(LinearLayout.VERTICAL);
        for (int i = 0; i < list.size(); i++) {
            final int index = i;
            TextView item = new TextView(context);
            item.setText(list.get(i).getName());
            item.setPadding(48, 32, 48, 32);
            item.setOnClickListener(v -> {
                dialog.dismiss();
                onClick.baseOnClick(anchor, index, list.get(index));
            });
            layout.addView(item);
        }
        dialog.setContentView(layout);
        dialog.show();
    }
}
