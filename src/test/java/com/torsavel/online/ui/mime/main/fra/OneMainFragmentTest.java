/*
 * Tests the home tab against a Room database that is reset after each test. Most tests insert
 * articles before the home screen starts. One test seeds from DataServer on loopback, and another
 * uses a local server that answers with an error code. Helpers build articles, start MainActivity,
 * tap views by their text and read a row's items straight from its adapter. The tests then follow,
 * through next, the screens each row or button opens and assert what each one shows.
 */
package com.torsavel.online.ui.mime.main.fra;

import static com.torsavel.online.TestSupport.*;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.bdsqpog.vtfl.R;
import com.sun.net.httpserver.HttpServer;
import com.torsavel.online.common.ClassCatalog;
import com.torsavel.online.dao.ArticleDao;
import com.torsavel.online.dao.CollectDao;
import com.torsavel.online.dao.DatabaseManager;
import com.torsavel.online.entitys.ArticleEntity;
import com.torsavel.online.entitys.CollectEntity;
import com.torsavel.online.ui.mime.main.MainActivity;
import com.torsavel.online.ui.mime.read.ArticleReadingActivity;
import com.viterbi.common.base.BaseRecylerAdapter;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.lang.reflect.Field;
import java.net.InetSocketAddress;
import java.text.SimpleDateFormat;
import java.util.HashSet;
import java.util.List;
import java.util.Set;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.TimeUnit;
import java.util.stream.Collectors;

import dataserver.DataServer;
import io.reactivex.rxjava3.plugins.RxJavaPlugins;
import io.reactivex.rxjava3.schedulers.Schedulers;

/** The home tab and the screens its rows and buttons open. */
@RunWith(RobolectricTestRunner.class)
public class OneMainFragmentTest {

    @After
    public void tearDown() throws Exception {
        resetDatabase();
    }

    static DatabaseManager db() {
        return DatabaseManager.getInstance(RuntimeEnvironment.getApplication());
    }

    /**
     * Builds an unsaved article with only a title, a desc and a category set.
     */
    static ArticleEntity art(String title, String desc, String type) {
        ArticleEntity a = new ArticleEntity();
        a.setTitle(title);
        a.setDesc(desc);
        a.setVtbType(type);
        return a;
    }

    static String text(Activity a, int id) {
        return ((TextView) a.findViewById(id)).getText().toString();
    }

    static MainActivity home() {
        return Robolectric.buildActivity(MainActivity.class).setup().get();
    }

    /**
     * Taps the first visible view under the window whose text equals the label. A label that is
     * not shown ends in a NullPointerException.
     */
    static void tap(Activity a, String label) {
        viewWithText(a.getWindow().getDecorView(), label).performClick();
    }

    // the categories of a home row, joined
    @SuppressWarnings("unchecked")
    static String types(Activity main, int id) throws Exception {
        // The adapter's private item list is read by reflection, so the check does not depend on
        // layout. The categories are joined with no separator, so four novels give "小说小说小说小说".
        Field data = BaseRecylerAdapter.class.getDeclaredField("mDatas");
        data.setAccessible(true);
        List<ArticleEntity> rows = (List<ArticleEntity>) data.get(((RecyclerView) main.findViewById(id)).getAdapter());
        return rows.stream().map(ArticleEntity::getVtbType).collect(Collectors.joining());
    }

    /**
     * Waits until the mixed row holds 10 items, then checks every row. Rows 01 and 03 hold four
     * novels each. Row 02 holds 15 items, as many as the catalog has categories. The mixed row
     * holds 3 短句文案, then 3 心情日记, then 4 诗歌大全.
     */
    static MainActivity homeWithRows() throws Exception {
        MainActivity main = home();
        idleUntil(() -> ((RecyclerView) main.findViewById(R.id.recycler04)).getAdapter().getItemCount() == 10);
        assertEquals("小说".repeat(4), types(main, R.id.recycler01));
        assertEquals("小说".repeat(4), types(main, R.id.recycler03));
        assertEquals(15, ((RecyclerView) main.findViewById(R.id.recycler02)).getAdapter().getItemCount());
        assertEquals("短句文案".repeat(3) + "心情日记".repeat(3) + "诗歌大全".repeat(4), types(main, R.id.recycler04));
        return main;
    }

    @Test
    public void firstLaunchSeedsLaterLaunchReadsAndRefreshes() throws Exception {
        // With an empty database, the first home screen is filled from the DataServer, and the
        // server is stopped right after.
        DataServer server = startDataServer();
        try {
            homeWithRows();
        } finally {
            stopDataServer(server);
        }
        // 4 novels and the 16 files' 54 articles
        ArticleDao dao = db().getArticleDao();
        assertEquals(58, dao.count());
        assertEquals(4, dao.getByVtbType("小说").size());
        // Every catalog category got at least one article from the seed.
        for (String type : ClassCatalog.getClasses()) {
            assertEquals(type, false, dao.getByVtbType(type).isEmpty());
        }
        // This second launch runs with the server stopped, fills the same rows from the stored
        // data and adds nothing, so the count stays 58.
        MainActivity main = homeWithRows();
        assertEquals(58, dao.count());
        // After 刷新, row 01 still holds four novels.
        tap(main, "刷新");
        assertEquals("小说".repeat(4), types(main, R.id.recycler01));
    }

    @Test
    public void rowsChangeOnlyOnTheMainThread() throws Exception {
        db().getArticleDao().insert(art("诗", "", "诗歌大全"));
        ExecutorService io = Executors.newSingleThreadExecutor();
        // All io work goes to one thread. The first task blocks it until the latch opens, so the
        // rows' query queues behind it.
        RxJavaPlugins.setIoSchedulerHandler(s -> Schedulers.from(io));
        CountDownLatch up = new CountDownLatch(1);
        io.submit(() -> up.await(10, TimeUnit.SECONDS)); // the rows' query waits until the screen is up
        try {
            MainActivity main = home();
            up.countDown();
            // On one thread tasks run in order, so once this empty task finishes, the query has
            // run too. Its result is still waiting in the main looper, which is why the row is
            // still empty.
            io.submit(() -> { }).get(); // the rows' query has run, its result waits for the main thread
            RecyclerView mixed = main.findViewById(R.id.recycler04);
            assertEquals(0, mixed.getAdapter().getItemCount());
            // Running the main looper delivers the result, and the row shows the one article.
            idleUntil(() -> mixed.getAdapter().getItemCount() == 1);
        } finally {
            // The scheduler hook is cleared so that later tests get the normal io scheduler.
            RxJavaPlugins.reset();
            io.shutdown();
        }
    }

    @Test
    public void failedAnswerShowsItsMessage() throws Exception {
        HttpServer server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        // Every /data/ path is answered with HTTP 200 but a body whose code is 500, so only the
        // body tells of the failure.
        server.createContext("/data/", ex -> {
            byte[] body = "{\"code\":500,\"msg\":\"维护中\"}".getBytes("UTF-8");
            ex.sendResponseHeaders(200, body.length);
            ex.getResponseBody().write(body);
            ex.close();
        });
        server.start();
        // These properties send the JVM's plain HTTP through the local server.
        System.setProperty("http.proxyHost", "127.0.0.1");
        System.setProperty("http.proxyPort", "" + server.getAddress().getPort());
        try {
            home();
            // The body's msg is shown as a toast, and nothing is stored.
            idleUntil(() -> "维护中".equals(latestToast()));
            assertEquals(0, db().getArticleDao().count());
        } finally {
            server.stop(0);
            System.clearProperty("http.proxyHost");
            System.clearProperty("http.proxyPort");
        }
    }

    @Test
    public void categoriesListTheirArticlesAndOpenThem() {
        db().getArticleDao().insert(art("春", "", "诗歌大全"), art("夏", "", "诗歌大全"), art("记", "", "心情日记"));
        MainActivity main = home();
        // Row 02's first item is 诗歌大全, the first catalog category, so its list holds the two
        // poems. Their order is not checked, hence the set.
        item(main.findViewById(R.id.recycler02), 0).performClick();
        Activity details = next(main);
        RecyclerView list = details.findViewById(R.id.recycler);
        idleUntil(() -> list.getAdapter().getItemCount() == 2);
        View first = item(list, 0);
        assertEquals(Set.of("春", "夏"), new HashSet<>(texts(list)));
        first.performClick();
        // The reading screen's title equals the first text of the tapped row.
        assertEquals(texts(first).get(0), text(next(details), R.id.tv_title));

        tap(main, "更多分类");
        Activity more = next(main);
        RecyclerView all = more.findViewById(R.id.recycler);
        // The screen opened by 更多分类 lists the whole catalog in order, so position 1 is 心情日记, whose
        // list holds only 记.
        item(all, 1).performClick();
        assertEquals(ClassCatalog.getClasses(), texts(all));
        RecyclerView diary = next(more).findViewById(R.id.recycler);
        idleUntil(() -> diary.getAdapter().getItemCount() == 1);
        item(diary, 0);
        assertEquals(List.of("记"), texts(diary));
    }

    @Test
    public void searchMatchesTitleOrDesc() {
        // Searching 秋 matches 秋夜 by title and 雨 by its desc 一场秋雨, but not 冬, whose desc is 雪. The
        // rows also show their descs.
        db().getArticleDao().insert(art("秋夜", "", "短文"), art("雨", "一场秋雨", "短文"), art("冬", "雪", "短文"));
        MainActivity main = home();
        tap(main, "搜索文章");
        Activity search = next(main);
        RecyclerView list = search.findViewById(R.id.recycler);
        EditText box = search.findViewById(R.id.et_search);
        box.setText("秋");
        idleUntil(() -> list.getAdapter().getItemCount() == 2);
        View first = item(list, 0);
        assertEquals(Set.of("秋夜", "雨", "一场秋雨"), new HashSet<>(texts(list)));
        first.performClick();
        assertEquals(texts(first).get(0), text(next(search), R.id.tv_title));
        // 夏 matches nothing, so the list empties and the warning shows.
        box.setText("夏");
        idleUntil(() -> search.findViewById(R.id.tv_warn).getVisibility() == View.VISIBLE);
        assertEquals(0, list.getAdapter().getItemCount());
    }

    /**
     * The drawable resource that the collect icon was created from: aa_24_79 when the article is
     * not collected, aa_24_80 when it is.
     */
    static int icon(Activity read) {
        return shadowOf(((ImageView) read.findViewById(R.id.iv_collect)).getDrawable()).getCreatedFromResId();
    }

    @Test
    public void readingShowsArticleRelatedAndCollectToggle() {
        db().getArticleDao().insert(art("别", "", "短文"));
        // Five poems and one 短文 are stored; the mixed row is expected to show four items.
        for (int i = 0; i < 5; i++) {
            ArticleEntity a = art("诗" + i, "", "诗歌大全");
            a.setContent("正文" + i);
            a.setTime("2024-01-0" + i);
            a.setReading("10" + i);
            db().getArticleDao().insert(a);
        }
        MainActivity main = home();
        RecyclerView mixed = main.findViewById(R.id.recycler04);
        idleUntil(() -> mixed.getAdapter().getItemCount() == 4);
        item(mixed, 0).performClick();
        Activity read = next(main);
        // The title 诗n yields n, and the other fields must come from the same article. For
        // example, 诗3 expects 正文3, 2024-01-03 and 103, and tv_back shows the category.
        String n = text(read, R.id.tv_title).substring(1);
        assertEquals(List.of("诗歌大全", "正文" + n, "2024-01-0" + n, "10" + n),
                List.of(text(read, R.id.tv_back), text(read, R.id.tv_con), text(read, R.id.tv_01), text(read, R.id.tv_02)));

        CollectDao collects = db().getCollectDao();
        Long id = ((ArticleEntity) read.getIntent().getSerializableExtra("article")).get_id();
        assertEquals(R.mipmap.aa_24_79, icon(read));
        read.findViewById(R.id.iv_collect).performClick();
        assertEquals(R.mipmap.aa_24_80, icon(read));
        // Collecting stores one row that points at this article's id. Tapping again removes it.
        assertEquals(id, collects.getAll().get(0).getArticle_id());
        read.findViewById(R.id.iv_collect).performClick();
        assertEquals(R.mipmap.aa_24_79, icon(read));
        assertEquals(0, collects.getAll().size());
        read.findViewById(R.id.iv_collect).performClick();
        // After a third tap, a new reading screen built from the same intent shows the collected
        // icon, so the state comes from the database.
        assertEquals(R.mipmap.aa_24_80, icon(Robolectric.buildActivity(ArticleReadingActivity.class, read.getIntent()).setup().get()));

        RecyclerView related = read.findViewById(R.id.recycler);
        // The related list holds three other articles, and every one of them is a poem.
        assertEquals(3, related.getAdapter().getItemCount());
        View first = item(related, 0);
        assertTrue(texts(related).stream().allMatch(t -> t.startsWith("诗")));
        first.performClick();
        // Opening a related article starts a new reading screen and finishes the current one.
        assertEquals(texts(first).get(0), text(next(read), R.id.tv_title));
        assertTrue(read.isFinishing());
    }

    @Test
    public void collectionListsDeletesAfterAskingWarnsWhenEmpty() {
        CollectDao collects = db().getCollectDao();
        db().getArticleDao().insert(art("甲", "", "短文"), art("乙", "", "短文"), art("丙", "", "短文"));
        // The two collects point at ids 1 and 2, which are 甲 and 乙 in this fresh database, and are
        // dated one and two days after the epoch.
        for (long id = 1; id <= 2; id++) {
            CollectEntity c = new CollectEntity();
            c.setArticle_id(id);
            c.setCreateTime(id * 86_400_000L);
            collects.insert(c);
        }
        MainActivity main = home();
        main.findViewById(R.id.iv_01).performClick();
        Activity collect = next(main);
        RecyclerView list = collect.findViewById(R.id.recycler);
        idleUntil(() -> list.getAdapter().getItemCount() == 2);
        SimpleDateFormat f = new SimpleDateFormat("yyyy-MM-dd HH:mm");
        item(list, 0).findViewById(R.id.iv_delete).performClick();
        // The newest collect comes first, and each row shows its time as yyyy-MM-dd HH:mm in the
        // default zone. Tapping delete only asks, so both rows are still stored.
        assertEquals(List.of("乙", f.format(2 * 86_400_000L), "甲", f.format(86_400_000L)), texts(list));
        assertEquals(2, collects.getAll().size());
        // Confirming removes the first row, which is 乙, and leaves article 1's collect.
        clickInDialog("确定");
        idleUntil(() -> list.getAdapter().getItemCount() == 1);
        assertEquals(Long.valueOf(1), collects.getAll().get(0).getArticle_id());
        item(list, 0).findViewById(R.id.iv_delete).performClick();
        clickInDialog("确定");
        // Deleting the last collect empties the list and shows the warning.
        idleUntil(() -> collect.findViewById(R.id.tv_warn).getVisibility() == View.VISIBLE);
        assertEquals(0, collects.getAll().size());
    }
}
