// Stand-in for the maker's base library (not served): the first-launch privacy consent dialog.
package com.viterbi.common.widget.dialog;

import android.app.Dialog;
import android.content.Context;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

public class PermissionsDialog extends Dialog {

    public interface Callback {
        void onYes();

        void onNo();

        void onYinsi();

        void onXieyi();
    }

    public PermissionsDialog(Context context, Callback callback) {
        super(context);
        setCancelable(false);
        LinearLayout layout = new LinearLayout(context);
        layout.setOrientation(LinearLayout.VERTICAL);
        layout.setPadding(48, 48, 48, 24);
        TextView text = new TextView(context);
        text.setText("请阅读并同意《隐私政策》和《用户协议》后使用本应用。");
        layout.addView(text);
        addChoice(layout, "《隐私政策》", false, callback::onYinsi);
        addChoice(layout, "《用户协议》", false, callback::onXieyi);
        addChoice(layout, "同意", true, callback::onYes);
        addChoice(layout, "不同意", true, callback::onNo);
        setContentView(layout);
    }

    private void addChoice(LinearLayout layout, String name, boolean closes, Runnable action) {
        Button button = new Button(getContext());
        button.setText(name);
        button.setOnClickListener(v -> {
            if (closes) {
                dismiss();
            }
            action.run();
        });
        layout.addView(button);
    }
}
