package com.torsavel.online.ui.mime.main.fra;

import static com.torsavel.online.TestSupport.*;
import static org.junit.Assert.*;

import android.app.Activity;
import android.view.View;
import android.widget.RadioButton;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.bdsqpog.vtfl.R;
import com.torsavel.online.dao.DatabaseManager;
import com.torsavel.online.entitys.ArticleEntity;
import com.torsavel.online.entitys.ReadingClockInEntity;
import com.torsavel.online.ui.mime.main.MainActivity;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

@RunWith(RobolectricTestRunner.class)
public class ThreeMainFragmentTest {

    @After
    public void tearDown() throws Exception {
        resetDatabase();
    }

    static ActivityController<MainActivity> launch() {
        // a stored article keeps the home page off the network
        DatabaseManager.getInstance(RuntimeEnvironment.getApplication()).getArticleDao().insert(new ArticleEntity());
        return Robolectric.buildActivity(MainActivity.class).setup();
    }

    static View tab(MainActivity main, int button, Class<?> type) {
        ((RadioButton) main.findViewById(button)).performClick();
        View[] page = new View[1];
        idleUntil(() -> main.getSupportFragmentManager().getFragments().stream()
                .filter(f -> type.isInstance(f) && f.isResumed()).peek(f -> page[0] = f.getView()).count() > 0);
        return page[0];
    }

    @Test
    public void savedCheckInShowsNewestFirst() {
        var c = launch();
        View page = tab(c.get(), R.id.rb_three, ThreeMainFragment.class);
        idleUntil(() -> page.findViewById(R.id.tv_warn).getVisibility() == View.VISIBLE);
        assertEquals(String.format("今日: %tY年%<tm月%<td日", System.currentTimeMillis()),
                ((TextView) page.findViewById(R.id.text_view17)).getText().toString());
        // an older check-in (createTime 0)
        DatabaseManager.getInstance(c.get()).getReadingClockInDao().insert(new ReadingClockInEntity());

        page.findViewById(R.id.iv_add).performClick();
        Activity add = next(c.get());
        add.findViewById(R.id.tv_save).performClick();
        assertEquals("请输入内容", latestToast());
        assertEquals(1, DatabaseManager.getInstance(add).getReadingClockInDao().getAll().size());
        ((TextView) add.findViewById(R.id.et_content)).setText("读了三章");
        add.findViewById(R.id.rb_finished).performClick();
        add.findViewById(R.id.tv_save).performClick();
        assertTrue(add.isFinishing());

        c.pause().resume();
        RecyclerView list = page.findViewById(R.id.recycler);
        idleUntil(() -> list.getAdapter().getItemCount() == 2);
        assertEquals(View.GONE, page.findViewById(R.id.tv_warn).getVisibility());
        assertTrue(texts(item(list, 0)).toString().startsWith("[读了三章, 已读完, "));
    }
}
