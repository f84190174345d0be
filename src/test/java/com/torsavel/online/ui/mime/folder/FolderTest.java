/*
 * Robolectric tests of the folders tab and the folder screens it opens, each run against a fresh
 * Room database. The first test creates, lists, re-covers, renames and deletes user folders,
 * checking each validation toast on the way. The second adds a picked text file to a built-in
 * folder, reads it, renames it, moves it to another folder and deletes it. Pictures and files come
 * from the Media provider registered under the media store authority. Each screen the app asks for
 * is started by hand through next, so the steps depend on the order shown.
 */
package com.torsavel.online.ui.mime.folder;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static com.torsavel.online.TestSupport.clickInDialog;
import static com.torsavel.online.TestSupport.idleUntil;
import static com.torsavel.online.TestSupport.item;
import static com.torsavel.online.TestSupport.next;
import static com.torsavel.online.TestSupport.texts;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.content.SearchRecentSuggestionsProvider;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.net.Uri;
import android.provider.MediaStore;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.bdsqpog.vtfl.R;
import com.torsavel.online.TestSupport;
import com.torsavel.online.dao.DatabaseManager;
import com.torsavel.online.entitys.ArticleEntity;
import com.torsavel.online.entitys.LocalityArticleEntity;
import com.torsavel.online.entitys.LocalityArticleFileEntity;
import com.torsavel.online.ui.mime.main.MainActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;
import java.nio.file.Files;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class FolderTest {

    // The media store: a picture, and files/a.txt once written (any concrete provider; only query is ours).
    public static class Media extends SearchRecentSuggestionsProvider {
        /**
         * The cursor most recently handed out, kept so a test can check that the screen which read
         * it also closed it.
         */
        static MatrixCursor last;

        @Override
        public boolean onCreate() {
            return true;
        }

        @Override
        public Cursor query(Uri uri, String[] p, String s, String[] a, String o) {
            MatrixCursor c = new MatrixCursor(new String[]{"_data", "_id", "_size"});
            File txt = new File(getContext().getFilesDir(), "a.txt");
            if (uri.toString().contains("images")) {
                c.addRow(new Object[]{"/sdcard/a.jpg", 1, 9});
            } else if (txt.exists()) {
                c.addRow(new Object[]{txt.getPath(), 2, txt.length()});
            }
            return last = c;
        }
    }

    private DatabaseManager db;
    private ActivityController<MainActivity> main;

    @Before
    public void setUp() {
        // Both storage permissions are granted to the application before any screen is built.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions("android.permission.READ_EXTERNAL_STORAGE", "android.permission.WRITE_EXTERNAL_STORAGE");
        // Registering under MediaStore.AUTHORITY routes the app's media store queries to Media
        // instead of the framework provider.
        Robolectric.setupContentProvider(Media.class, MediaStore.AUTHORITY);
        db = DatabaseManager.getInstance(RuntimeEnvironment.getApplication());
    }

    @After
    public void tearDown() throws Exception {
        // The singleton is dropped so that the next test opens its own database file.
        TestSupport.resetDatabase();
    }

    /**
     * Stores one article, builds MainActivity into the main field, taps rb_two and waits until the
     * fragment tagged f1 exists, then returns its view. Every other helper that uses main needs
     * this call first.
     */
    private View foldersTab() {
        db.getArticleDao().insert(new ArticleEntity()); // keeps home off the network
        main = Robolectric.buildActivity(MainActivity.class).setup();
        main.get().findViewById(R.id.rb_two).performClick();
        idleUntil(() -> main.get().getSupportFragmentManager().findFragmentByTag("f1") != null);
        return main.get().getSupportFragmentManager().findFragmentByTag("f1").requireView();
    }

    /**
     * Starts whatever screen the activity last asked for and taps the first row of the list that
     * is its content. For the cover picker this chooses /sdcard/a.jpg, as the rename step later
     * confirms.
     */
    private static void pick(Activity from) {
        ((ListView) ((ViewGroup) next(from).findViewById(android.R.id.content)).getChildAt(0)).performItemClick(null, 0, 0);
    }

    /**
     * Lays the list out so the row exists, opens its more menu, then taps each choice in the
     * newest dialog in turn. For example, 删除 then 确定 picks the menu entry and then confirms it.
     */
    private static void menu(RecyclerView list, int position, String... choices) {
        item(list, position).findViewById(R.id.iv_more).performClick();
        for (String choice : choices) {
            clickInDialog(choice);
        }
    }

    /**
     * Types into the et_name field of the newest dialog and confirms. An empty name would only
     * toast and leave the dialog open.
     */
    private static void rename(String name) {
        ((TextView) ShadowDialog.getLatestDialog().findViewById(R.id.et_name)).setText(name);
        clickInDialog("确定");
    }

    /**
     * Taps save and expects exactly this toast, so each call checks one rule of the add screen.
     */
    private static void save(Activity add, String message) {
        add.findViewById(R.id.tv_save).performClick();
        assertEquals(message, TestSupport.latestToast());
    }

    /**
     * The add screen's checks come in a fixed order: cover, then name, then a duplicate name. Only
     * a cover and a name not already stored give 保存成功.
     */
    @Test
    public void foldersTabOpensCategoriesAddsFolderAndEditsIt() {
        LocalityArticleFileEntity old = new LocalityArticleFileEntity();
        old.setName("旧");
        db.getLocalityArticleFileDao().insert(old);
        LocalityArticleEntity article = new LocalityArticleEntity();
        article.setLocalityArticleFile_id("1"); // the first folder's id
        db.getLocalityArticleDao().insert(article);
        View two = foldersTab();
        // The four fixed folders pass keys 01 to 04. For example, i = 0 builds "type_favorites_0"
        // + 1, which is type_favorites_01.
        int[] ids = {R.id.tv_01, R.id.tv_02, R.id.tv_03, R.id.tv_04};
        for (int i = 0; i < 4; i++) {
            two.findViewById(ids[i]).performClick();
            assertEquals("type_favorites_0" + (i + 1), shadowOf(main.get()).getNextStartedActivity().getStringExtra("key"));
        }
        two.findViewById(R.id.tv_05).performClick();
        AddClassActivity add = next(main.get());
        TextView name = add.findViewById(R.id.et_search);
        save(add, "请选择封面");
        add.findViewById(R.id.iv_head).performClick();
        pick(add);
        save(add, "请输入名称");
        name.setText("旧");
        save(add, "已有相同名字分类,请修改名称");
        name.setText("新");
        save(add, "保存成功");
        // Pausing and resuming main makes the tab list the folders again, now two.
        main.pause().resume();
        RecyclerView list = two.findViewById(R.id.recycler);
        idleUntil(() -> list.getAdapter().getItemCount() == 2);
        // Laying out position 1 creates both rows before their texts are read. The newer folder
        // comes first, and each row shows its article count, so 旧 shows 1篇 from the article stored
        // earlier.
        item(list, 1);
        assertEquals(List.of("新", "0篇", "旧", "1篇"), texts(list));
        // The cover change goes through the same picker, but started from main.
        menu(list, 1, "更换封面");
        pick(main.get());
        menu(list, 1, "重命名");
        rename("甲");
        // The folder is found by its new name and still has the cover that was picked.
        assertEquals("/sdcard/a.jpg", db.getLocalityArticleFileDao().getByName("甲").getImagePath());
        // Deleting the renamed folder leaves only 新. The article that pointed at folder id 1 is
        // removed with it.
        menu(list, 1, "删除", "确定");
        assertEquals(List.of("新", "0篇"), texts(list));
        assertEquals(1, db.getLocalityArticleFileDao().getAll().size());
        assertTrue(db.getLocalityArticleDao().getByLocalityArticleFileId("1").isEmpty());
    }

    /**
     * In a folder's grid, position 0 opens the add screen and stored articles start at position 1.
     * The add screen checks cover, then file, then name.
     */
    @Test
    public void folderAddsPickedFileReadsAndEditsIt() throws Exception {
        foldersTab().findViewById(R.id.tv_01).performClick();
        ActivityController<FavoritesListActivity> fav = Robolectric.buildActivity(FavoritesListActivity.class, shadowOf(main.get()).getNextStartedActivity()).setup();
        RecyclerView grid = fav.get().findViewById(R.id.recycler);
        TextView count = fav.get().findViewById(R.id.tv_count);
        idleUntil(() -> "0篇".contentEquals(count.getText()));
        item(grid, 0).performClick();
        AddArticleActivity add = next(fav.get());
        save(add, "请选择封面");
        add.findViewById(R.id.iv_head).performClick();
        pick(add);
        save(add, "请选择文件");
        // With no a.txt yet, Media returns an empty cursor and the file list shows its warning.
        add.findViewById(R.id.con_01).performClick();
        WordListActivity none = next(add);
        idleUntil(() -> none.findViewById(R.id.tv_warn).getVisibility() == View.VISIBLE);
        // Once the file is written, the next query returns its row.
        File txt = new File(add.getFilesDir(), "a.txt");
        Files.writeString(txt.toPath(), "正文");
        add.findViewById(R.id.con_01).performClick();
        // The request intent is kept before next consumes it, so that the list's result can be
        // delivered back to the add screen.
        Intent ask = shadowOf(add).peekNextStartedActivity();
        WordListActivity words = next(add);
        RecyclerView files = words.findViewById(R.id.recycler);
        idleUntil(() -> files.getAdapter().getItemCount() == 1);
        // The file list closed the cursor it read.
        assertTrue(Media.last.isClosed());
        item(files, 0).performClick();
        clickInDialog("确定");
        // The chosen file's result intent is delivered to the add screen by hand as RESULT_OK.
        shadowOf(add).receiveResult(ask, Activity.RESULT_OK, shadowOf(words).getResultIntent());
        assertEquals(txt.getPath(), ((TextView) add.findViewById(R.id.tv_path)).getText().toString());
        save(add, "请输入名称");
        ((TextView) add.findViewById(R.id.et_search)).setText("甲");
        save(add, "保存成功");
        // Resuming reloads the grid, and the count turns to 1篇.
        fav.pause().resume();
        idleUntil(() -> "1篇".contentEquals(count.getText()));
        item(grid, 1).performClick();
        // The reading screen shows the file's text and nothing else.
        assertEquals(List.of("正文"), texts(next(fav.get()).getWindow().getDecorView()));
        menu(grid, 1, "重命名");
        rename("乙");
        // After 报纸期刊 is chosen as the new folder, this folder's count drops back to 0篇. The
        // article then shows as position 1 under type_favorites_02.
        menu(grid, 1, "更换分类", "报纸期刊");
        assertEquals("0篇", count.getText().toString());
        RecyclerView other = Robolectric.buildActivity(FavoritesListActivity.class, new Intent().putExtra("key", "type_favorites_02")).setup().get().findViewById(R.id.recycler);
        idleUntil(() -> other.getAdapter().getItemCount() == 2);
        assertEquals(List.of("乙"), texts(item(other, 1)));
        menu(other, 1, "删除", "确定");
        // After the delete, no article is left under that folder key.
        assertTrue(db.getLocalityArticleDao().getByLocalityArticleFileId("type_favorites_02").isEmpty());
    }
}
