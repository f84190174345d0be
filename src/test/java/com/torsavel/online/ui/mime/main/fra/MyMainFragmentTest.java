/*
 * Tests the mine tab: each of its four rows opens a page with the expected extras and first text,
 * and its switch keeps its state from one launch to the next.
 */
package com.torsavel.online.ui.mime.main.fra;

import static com.torsavel.online.TestSupport.*;
import static com.torsavel.online.ui.mime.main.fra.ThreeMainFragmentTest.*;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.widget.Switch;

import com.bdsqpog.vtfl.R;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class MyMainFragmentTest {

    @After
    public void tearDown() throws Exception {
        resetDatabase();
    }

    @Test
    public void rowsOpenTheirPages() {
        var main = launch().get();
        View page = tab(main, R.id.rb_my, MyMainFragment.class);
        String seen = "";
        for (int row : new int[]{R.id.ll_mine_about_us, R.id.ll_mine_message, R.id.ll_mine_tiaokuan, R.id.ll_mine_yinsi}) {
            page.findViewById(row).performClick();
            Intent in = shadowOf(main).peekNextStartedActivity();
            // For each row this appends the type, replayCompanyName and replayAppName extras, each
            // read as null when absent, then the first visible text of the opened screen and a
            // semicolon.
            seen += in.getStringExtra("type") + in.getStringExtra("replayCompanyName") + in.getStringExtra("replayAppName")
                    + texts(next(main).getWindow().getDecorView()).get(0) + ";";
        }
        // The about and message rows pass no extras. The terms and privacy rows pass type, company
        // and app name, and the opened pages show titles built from them.
        assertEquals("nullnullnull伴读圣书\n版本 1.0;nullnullnull提交;agreement示例科技伴读圣书用户协议;privacy示例科技伴读圣书隐私政策;", seen);
    }

    @Test
    public void adsSwitchKeepsEachChangeAcrossLaunches() {
        // Each pass launches a new MainActivity, checks the switch and flips it. The next launch
        // must show the flipped value, so starting from on, the expected states run true, false,
        // true.
        for (boolean on : new boolean[]{true, false, true}) {
            Switch st = tab(launch().get(), R.id.rb_my, MyMainFragment.class).findViewById(R.id.st_gxh);
            assertEquals(on, st.isChecked());
            st.performClick();
        }
    }
}
