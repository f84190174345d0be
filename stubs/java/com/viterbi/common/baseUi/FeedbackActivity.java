// Stand-in for the maker's base library (not served): a feedback page; submitting thanks the user and closes.
package com.viterbi.common.baseUi;

import android.app.Activity;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.Toast;

public class FeedbackActivity extends Activity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        LinearLayout layout = new LinearLayout(this);
        layout.setOrientation(LinearLayout.VERTICAL);
        EditText et = new EditText(this);
        et.setHint("请输入您的意见或建议");
        et.setMinLines(4);
        Button submit = new Button(this);
        submit.setText("提交");
        submit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Toast.makeText(FeedbackActivity.this, "感谢您的反馈", Toast.LENGTH_SHORT).show();
                finish();
            }
        });
        layout.addView(et);
        layout.addView(submit);
        setContentView(layout);
    }
}
