// Stand-in for the maker's base library (not served): a dialog that asks to confirm or cancel.
package com.viterbi.common.widget.dialog;

import android.app.Dialog;
import android.content.Context;
import android.text.TextUtils;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

public class ConfirmDialog extends Dialog {

    public interface OnDialogClickListener {
        void confirm();

        void cancel();
    }

    public ConfirmDialog(Context context, String title, String message, OnDialogClickListener listener) {
        super(context);
        if (!TextUtils.isEmpty(title)) {
            setTitle(title);
        }
        LinearLayout layout = new LinearLayout(context);
        layout.setOrientation(LinearLayout.VERTICAL);
        layout.setPadding(48, 48, 48, 24);
        TextView text = new TextView(context);
        text.setText(message);
        layout.addView(text);
        Button confirm = new Button(context);
        confirm.setText("确定");
        confirm.setOnClickListener(v -> {
            dismiss();
            listener.confirm();
        });
        Button cancel = new Button(context);
        cancel.setText("取消");
        cancel.setOnClickListener(v -> {
            dismiss();
            listener.cancel();
        });
        layout.addView(confirm);
        layout.addView(cancel);
        setContentView(layout);
    }
}
