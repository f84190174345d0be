// Stand-in for the maker's base library (not served): the loading dialog a screen shows while it works.
package com.viterbi.common.base;

import android.app.Dialog;
import android.content.Context;
import android.widget.ProgressBar;

final class LoadingDialog extends Dialog {
    LoadingDialog(Context context) {
        super(context);
        setContentView(new ProgressBar(context));
        setCancelable(false);
    }
}
