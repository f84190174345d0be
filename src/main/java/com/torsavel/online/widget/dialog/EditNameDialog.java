package com.torsavel.online.widget.dialog;

import android.app.Dialog;
import android.content.Context;
import android.view.View;
import android.widget.EditText;

import com.bdsqpog.vtfl.R;
import com.blankj.utilcode.util.StringUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.viterbi.common.baseUi.baseAdapter.BaseAdapterOnClick;

/**
 * Asks for a new name. The builder is kept per screen: each use sets the text and the listener,
 * then shows the dialog. On 确定 the trimmed name goes to the listener as its Object.
 */
public class EditNameDialog extends Dialog {

    private final Builder builder;
    private final EditText etName;

    private EditNameDialog(Builder builder) {
        super(builder.context);
        this.builder = builder;
        setContentView(R.layout.dialog_edit_name);
        etName = findViewById(R.id.et_name);
        findViewById(R.id.tv_cancel).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
        findViewById(R.id.tv_confirm).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                String name = etName.getText().toString().trim();
                if (StringUtils.isEmpty(name)) {
                    ToastUtils.showShort("请输入名称");
                    return;
                }
                EditNameDialog.this.builder.listener.baseOnClick(v, 0, name);
                dismiss();
            }
        });
    }

    // Shows the text last given to the builder.
    @Override
    public void show() {
        etName.setText(builder.content);
        etName.setSelection(etName.length());
        super.show();
    }

    public static class Builder {
        private final Context context;
        private String content;
        private BaseAdapterOnClick listener;

        public Builder(Context context) {
            this.context = context;
        }

        public EditNameDialog create() {
            return new EditNameDialog(this);
        }

        // type names what is renamed ("file" or "article"); the dialog is the same for both.
        public Builder setInput(String content, String type) {
            this.content = content;
            return this;
        }

        public Builder setOnConfirmListener(BaseAdapterOnClick listener) {
            this.listener = listener;
            return this;
        }
    }
}
