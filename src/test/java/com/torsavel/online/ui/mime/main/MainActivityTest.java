/*
 * Checks that the bottom radio buttons and the ViewPager2 pages follow each other in both
 * directions: rb_one, rb_two, rb_three and rb_my match pages 0 to 3.
 */
package com.torsavel.online.ui.mime.main;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import android.widget.RadioButton;

import androidx.viewpager2.widget.ViewPager2;

import com.bdsqpog.vtfl.R;
import com.torsavel.online.TestSupport;
import com.torsavel.online.dao.DatabaseManager;
import com.torsavel.online.entitys.ArticleEntity;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {

    @After
    public void tearDown() throws Exception {
        TestSupport.resetDatabase();
    }

    @Test
    public void buttonsAndPagesStayInStep() {
        // a stored article keeps the home page off the network
        DatabaseManager.getInstance(RuntimeEnvironment.getApplication()).getArticleDao().insert(new ArticleEntity());
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        ViewPager2 page = main.findViewById(R.id.main_page);
        RadioButton one = main.findViewById(R.id.rb_one);
        RadioButton my = main.findViewById(R.id.rb_my);
        ((RadioButton) main.findViewById(R.id.rb_three)).performClick();
        assertEquals(2, page.getCurrentItem());
        ((RadioButton) main.findViewById(R.id.rb_two)).performClick();
        assertEquals(1, page.getCurrentItem());
        // The pager is moved directly here, and idleUntil runs the main looper until the matching
        // button becomes checked.
        page.setCurrentItem(3, false);
        TestSupport.idleUntil(my::isChecked);
        page.setCurrentItem(0, false);
        TestSupport.idleUntil(one::isChecked);
        // Checking rb_one also clears rb_my, so the buttons act as one group.
        assertFalse(my.isChecked());
    }
}
