/*
 * Builds the first home tab, which has two horizontal rows of novel articles, a horizontal row of
 * class names and a vertical mixed article list. initView connects the four RecyclerViews to their
 * adapters. It then either asks the presenter to load data or calls showList directly. On the
 * presenter path, queryJsonSuccess turns each ReadingEntity into a novel ArticleEntity and passes
 * the list to showList. showList seeds an empty article table on an IO thread, queries what each
 * list shows and fills the adapters on the main thread. Taps go through CoreManager.beforeOpen
 * before a reading or class screen starts.
 */
package com.torsavel.online.ui.mime.main.fra;

import android.app.Activity;
import android.view.View;

import androidx.activity.result.ActivityResult;
import androidx.activity.result.ActivityResultCallback;
import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.bdsqpog.vtfl.R;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.viterbi.basecore.CoreManager;
import com.viterbi.basecore.PageKeys;
import com.viterbi.common.base.BaseFragment;
import com.viterbi.common.base.BaseRecylerAdapter;
import com.viterbi.common.widget.view.ItemDecorationPading;
import com.torsavel.online.common.ClassCatalog;
import com.torsavel.online.dao.DatabaseManager;
import com.torsavel.online.databinding.FraMainOneBinding;
import com.torsavel.online.entitys.ArticleEntity;
import com.torsavel.online.entitys.ReadingEntity;
import com.torsavel.online.ui.adapter.Article01Adapter;
import com.torsavel.online.ui.adapter.Article02Adapter;
import com.torsavel.online.ui.adapter.Article03Adapter;
import com.torsavel.online.ui.adapter.ClassAdapter;
import com.torsavel.online.ui.mime.classShow.ClassDetailsActivity;
import com.torsavel.online.ui.mime.classShow.ClassMoreActivity;
import com.torsavel.online.ui.mime.collect.CollectActivity;
import com.torsavel.online.ui.mime.main.MainPresenter;
import com.torsavel.online.ui.mime.main.MainPresenterImpl;
import com.torsavel.online.ui.mime.main.MainView;
import com.torsavel.online.ui.mime.read.ArticleReadingActivity;
import com.torsavel.online.ui.mime.search.SearchActivity;
import com.torsavel.online.utils.VTBStringUtils;

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;
import io.reactivex.rxjava3.core.Observable;
import io.reactivex.rxjava3.core.ObservableEmitter;
import io.reactivex.rxjava3.core.ObservableOnSubscribe;
import io.reactivex.rxjava3.disposables.Disposable;
import io.reactivex.rxjava3.functions.Consumer;
import io.reactivex.rxjava3.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

/**
 * 主页面 一级页面
 */
public class OneMainFragment extends BaseFragment<FraMainOneBinding, MainPresenter> implements MainView {
    /**
     * listAda01, listAda03 and listAda04 are the same list instances the three article adapters
     * were built with, so the adapters' addAllAndClear refills them on the main thread.
     */
    private List<ArticleEntity> listAda01, listAda03, listAda04;
    private Article01Adapter adapter01;
    private Article02Adapter adapter03;
    private Article03Adapter adapter04;
    private ClassAdapter adapter02;
    private Disposable disposable;

    /**
     * Registered in a field initializer so the launcher exists before the fragment is created,
     * which the Activity Result API requires.
     */
    private ActivityResultLauncher launcher = registerForActivityResult(new ActivityResultContracts.StartActivityForResult(), new ActivityResultCallback<ActivityResult>() {
        @Override
        public void onActivityResult(ActivityResult result) {
            if (result.getResultCode() == Activity.RESULT_OK) {
                result.getData();
            }
        }
    });

    /**
     * Reads an asset JSON whose top level is an array of articles, and tags every article with the
     * given category so getByVtbType can find it later.
     */
    private List<ArticleEntity> readArticles(String assetPath, String type) {
        Gson gson = new Gson();
        String json = VTBStringUtils.getJson(assetPath, mContext);
        // The asset must hold a JSON array of article objects, because the parsed result is
        // iterated without a null check.
        List<ArticleEntity> list = gson.fromJson(json, new TypeToken<List<ArticleEntity>>() {
        }.getType());
        for (int i = 0; i < list.size(); i++) {
            list.get(i).setVtbType(type);
        }
        return list;
    }

    /**
     * Reads an asset JSON whose top level is an object mapping a group name to an array of
     * articles, and flattens all groups into one list. Each article gets the given category in
     * vtbType and its group key in vtbType02. For example, a key holding three articles yields
     * three entries that share that key, appended after the groups already iterated.
     */
    private List<ArticleEntity> readGroupedArticles(String assetPath, String type) {
        Gson gson = new Gson();
        String json = VTBStringUtils.getJson(assetPath, mContext);
        Map<String, List<ArticleEntity>> map = gson.fromJson(json, new TypeToken<Map<String, List<ArticleEntity>>>() {
        }.getType());
        List<ArticleEntity> list = new ArrayList<>();
        for (Map.Entry<String, List<ArticleEntity>> entry : map.entrySet()) {
            for (int i = 0; i < entry.getValue().size(); i++) {
                entry.getValue().get(i).setVtbType(type);
                entry.getValue().get(i).setVtbType02(entry.getKey());
            }
            list.addAll(entry.getValue());
        }
        return list;
    }

    public static OneMainFragment newInstance() {
        return new OneMainFragment();
    }

    /**
     * Shows the loading dialog, then on an IO thread seeds the article table if it is empty and
     * reads the rows for the novel rows and the vertical list into local lists. A single signal
     * then crosses to the main thread, where the dialog is hidden and the adapters are filled. The
     * subscription is kept in disposable so onDestroyView can cancel it.
     */
    private void showList(List<ArticleEntity> data) {
        showLoadingDialog();
        // These are written on the IO thread and read in the consumer; the onNext hand-off through
        // observeOn makes the writes visible before the main thread reads them.
        List<ArticleEntity> list01 = new ArrayList<>(), list03 = new ArrayList<>(), list04 = new ArrayList<>();
        disposable = Observable.create(new ObservableOnSubscribe<String>() {
            @Override
            public void subscribe(ObservableEmitter<String> emitter) throws Exception {
                // Seeding only happens into an empty table, so the bundled assets are imported
                // once and later calls only query. This is also why initView uses showList(null)
                // only when rows already exist, since data is inserted only in this branch.
                if (DatabaseManager.getInstance(mContext).getArticleDao().count() == 0) {
                    List<ArticleEntity> data01 = readArticles("yuedu01/sigedaquan.json", "诗歌大全");
                    List<ArticleEntity> data02 = readArticles("yuedu02/xinqingriji.json", "心情日记");
                    List<ArticleEntity> data03 = readArticles("yuedu02/duanjuwenan.json", "短句文案");
                    List<ArticleEntity> data04 = readArticles("yuedu03/chuzhongyingyuzuowen.json", "初中英语作文");
                    List<ArticleEntity> data05 = readArticles("yuedu03/daxueyingyuzuowen.json", "大学英语作文");
                    List<ArticleEntity> data06 = readArticles("yuedu03/yingyuzuowenfanwen.json", "英语作文范文");
                    List<ArticleEntity> data07 = readArticles("yuedu03/yingyujuzi.json", "英语句子");
                    List<ArticleEntity> data08 = readArticles("yuedu03/yingyumeiwen.json", "英语美文");
                    List<ArticleEntity> data09 = readArticles("yuedu03/jinjushangxi.json", "金句赏析");
                    List<ArticleEntity> data10 = readArticles("yuedu03/gaozhongyingyuzuowen.json", "高中英语作文");

                    // These six files are keyed by group, so they go through readGroupedArticles
                    // and also get vtbType02. 诗歌大全 is used in both halves, so poems from data01
                    // and data16 share one category.
                    List<ArticleEntity> data11 = readGroupedArticles("yuedu04/qinggangushi.json", "情感故事");
                    List<ArticleEntity> data12 = readGroupedArticles("yuedu04/qingganwenzang.json", "情感文章");
                    List<ArticleEntity> data13 = readGroupedArticles("yuedu04/sanwenjingxuan.json", "散文精选");
                    List<ArticleEntity> data14 = readGroupedArticles("yuedu04/duanwen.json", "短文");
                    List<ArticleEntity> data15 = readGroupedArticles("yuedu04/jingdianwenan.json", "经典文案");
                    List<ArticleEntity> data16 = readGroupedArticles("yuedu04/shigedaquan.json", "诗歌大全");

                    // The fetched novels go in first, followed by the sixteen bundled JSON files.
                    // Both readGroupedArticles calls and readArticles calls must share the category strings that the
                    // queries below and the class screens use.
                    DatabaseManager.getInstance(mContext).getArticleDao().insert(data);
                    DatabaseManager.getInstance(mContext).getArticleDao().insert(data01);
                    DatabaseManager.getInstance(mContext).getArticleDao().insert(data02);
                    DatabaseManager.getInstance(mContext).getArticleDao().insert(data03);
                    DatabaseManager.getInstance(mContext).getArticleDao().insert(data04);
                    DatabaseManager.getInstance(mContext).getArticleDao().insert(data05);
                    DatabaseManager.getInstance(mContext).getArticleDao().insert(data06);
                    DatabaseManager.getInstance(mContext).getArticleDao().insert(data07);
                    DatabaseManager.getInstance(mContext).getArticleDao().insert(data08);
                    DatabaseManager.getInstance(mContext).getArticleDao().insert(data09);
                    DatabaseManager.getInstance(mContext).getArticleDao().insert(data10);
                    DatabaseManager.getInstance(mContext).getArticleDao().insert(data11);
                    DatabaseManager.getInstance(mContext).getArticleDao().insert(data12);
                    DatabaseManager.getInstance(mContext).getArticleDao().insert(data13);
                    DatabaseManager.getInstance(mContext).getArticleDao().insert(data14);
                    DatabaseManager.getInstance(mContext).getArticleDao().insert(data15);
                    DatabaseManager.getInstance(mContext).getArticleDao().insert(data16);
                }

                // Both novel rows run the same query with limit 10, so each shows at most ten rows
                // of type 小说; only their adapter and item layout differ.
                list01.addAll(DatabaseManager.getInstance(mContext).getArticleDao().getByVtbTypeWithLimit("小说", 10));
                list03.addAll(DatabaseManager.getInstance(mContext).getArticleDao().getByVtbTypeWithLimit("小说", 10));

                // The vertical list concatenates three queries in this order: up to 4 短句文案, then
                // up to 3 心情日记, then up to 4 诗歌大全, for at most 4 + 3 + 4 = 11 rows.
                list04.addAll(DatabaseManager.getInstance(mContext).getArticleDao().getByVtbTypeWithLimit("短句文案", 4));
                list04.addAll(DatabaseManager.getInstance(mContext).getArticleDao().getByVtbTypeWithLimit("心情日记", 3));
                list04.addAll(DatabaseManager.getInstance(mContext).getArticleDao().getByVtbTypeWithLimit("诗歌大全", 4));

                // The consumer ignores the emitted item; it only signals that the three local
                // lists are filled.
                emitter.onNext("");
            }
        }).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new Consumer<String>() {
            @Override
            public void accept(String string) throws Exception {
                hideLoadingDialog();
                // These are the adapters built in initView, so initView must have run before this
                // consumer fires.
                adapter01.addAllAndClear(list01);
                adapter03.addAllAndClear(list03);
                adapter04.addAllAndClear(list04);
            }
        });
    }

    /**
     * All four rows start the next screen only inside the OpenCallback given to
     * CoreManager.beforeOpen, so whether and when a screen opens is left to CoreManager. The three
     * article adapters pass the tapped ArticleEntity to ArticleReadingActivity. adapter02 passes
     * its String item to ClassDetailsActivity.
     */
    @Override
    public void bindEvent() {
        binding.setOnClickListener(this::onClickCallback);

        adapter01.setOnItemClickLitener(new BaseRecylerAdapter.OnItemClickLitener<ArticleEntity>() {
            @Override
            public void onItemClick(View view, int position, ArticleEntity data) {
                CoreManager.getInstance().beforeOpen(getActivity(), new CoreManager.OpenCallback() {
                    @Override
                    public void onOpen() {
                        ArticleReadingActivity.start(mContext, data);
                    }
                });
            }
        });

        adapter03.setOnItemClickLitener(new BaseRecylerAdapter.OnItemClickLitener<ArticleEntity>() {
            @Override
            public void onItemClick(View view, int position, ArticleEntity data) {
                CoreManager.getInstance().beforeOpen(getActivity(), new CoreManager.OpenCallback() {
                    @Override
                    public void onOpen() {
                        ArticleReadingActivity.start(mContext, data);
                    }
                });
            }
        });

        adapter04.setOnItemClickLitener(new BaseRecylerAdapter.OnItemClickLitener<ArticleEntity>() {
            @Override
            public void onItemClick(View view, int position, ArticleEntity data) {
                CoreManager.getInstance().beforeOpen(getActivity(), new CoreManager.OpenCallback() {
                    @Override
                    public void onOpen() {
                        ArticleReadingActivity.start(mContext, data);
                    }
                });
            }
        });

        adapter02.setOnItemClickLitener(new BaseRecylerAdapter.OnItemClickLitener<String>() {
            @Override
            public void onItemClick(View view, int position, String data) {
                CoreManager.getInstance().beforeOpen(getActivity(), new CoreManager.OpenCallback() {
                    @Override
                    public void onOpen() {
                        ClassDetailsActivity.start(mContext, data);
                    }
                });
            }
        });

    }

    @Override
    public void hideLoading() {
        hideLoadingDialog();
    }

    /**
     * The adapters are created before the presenter and before showList runs, because showList's
     * consumer, whether reached directly or through queryJsonSuccess, writes into them.
     */
    @Override
    public void initView() {
        // The lists must exist before the adapters are built, because each adapter receives the
        // same list that it refills later with what showList reads.
        listAda01 = new ArrayList<>();
        LinearLayoutManager manager01 = new LinearLayoutManager(mContext);
        manager01.setOrientation(RecyclerView.HORIZONTAL);
        binding.recycler01.setLayoutManager(manager01);
        binding.recycler01.addItemDecoration(new ItemDecorationPading(6));
        adapter01 = new Article01Adapter(mContext, listAda01, R.layout.item_article_01);
        binding.recycler01.setAdapter(adapter01);

        LinearLayoutManager manager02 = new LinearLayoutManager(mContext);
        manager02.setOrientation(RecyclerView.HORIZONTAL);
        binding.recycler02.setLayoutManager(manager02);
        binding.recycler02.addItemDecoration(new ItemDecorationPading(6));
        // Unlike the article rows, this adapter is fed once from ClassCatalog.getClasses() and is
        // never refilled by showList.
        adapter02 = new ClassAdapter(mContext, ClassCatalog.getClasses(), R.layout.item_class);
        binding.recycler02.setAdapter(adapter02);

        listAda03 = new ArrayList<>();
        LinearLayoutManager manager03 = new LinearLayoutManager(mContext);
        manager03.setOrientation(RecyclerView.HORIZONTAL);
        binding.recycler03.setLayoutManager(manager03);
        binding.recycler03.addItemDecoration(new ItemDecorationPading(8));
        adapter03 = new Article02Adapter(mContext, listAda03, R.layout.item_article_02);
        binding.recycler03.setAdapter(adapter03);

        listAda04 = new ArrayList<>();
        LinearLayoutManager manager04 = new LinearLayoutManager(mContext);
        manager04.setOrientation(RecyclerView.VERTICAL);
        binding.recycler04.setLayoutManager(manager04);
        binding.recycler04.addItemDecoration(new ItemDecorationPading(8));
        adapter04 = new Article03Adapter(mContext, listAda04, R.layout.item_article_03);
        binding.recycler04.setAdapter(adapter04);

        // This must come before the count check below, because the empty-table branch calls into
        // presenter.
        createPresenter(new MainPresenterImpl(this));

        if (DatabaseManager.getInstance(mContext).getArticleDao().count() == 0) {
            // 数据库为空时先加载数据，加载完成后回调 queryJsonSuccess
            presenter.loadOssUrl();
        } else {
            // Null is passed because showList inserts data only into an empty table, which this
            // branch has just ruled out.
            showList(null);
        }
        CoreManager.getInstance().showInContainer(getActivity(), binding.container5);
    }

    @Override
    public void onClickCallback(View v) {
        switch (v.getId()) {
            case R.id.iv_01:
                //收藏
                skipAct(CollectActivity.class);
                break;
            case R.id.v_search:
                //搜索
                skipAct(SearchActivity.class);
                break;
            // Refresh reruns the novel query for the first row on the calling thread instead of
            // through showList; the third and fourth lists are left as they are.
            case R.id.tv_01:
                //刷新
                listAda01.clear();
                listAda01.addAll(DatabaseManager.getInstance(mContext).getArticleDao().getByVtbTypeWithLimit("小说", 10));
                adapter01.addAllAndClear(listAda01);
                break;
            case R.id.tv_02:
                //更多分类
                skipAct(ClassMoreActivity.class);
                break;
            default:
                break;
        }
    }

    @Override
    public int onSetLayoutId() {
        return R.layout.fra_main_one;
    }

    /**
     * Disposes the pending showList subscription so its consumer cannot touch the adapters or the
     * loading dialog after the view is gone. disposable stays null until showList first runs,
     * hence the check.
     */
    @Override
    public void onDestroyView() {
        if (disposable != null) {
            disposable.dispose();
        }
        super.onDestroyView();
    }

    @Override
    public void onResume() {
        super.onResume();
        CoreManager.getInstance().onPageResume(getActivity(), PageKeys.MAIN_ONE);
    }

    /**
     * Maps each ReadingEntity to a new ArticleEntity tagged 小说, copying title, img into picture,
     * and content; other fields keep their defaults. For example, three readings become three
     * novel articles that showList inserts, and each novel row then shows up to ten of them. An
     * empty list still lets showList seed the asset data.
     */
    @Override
    public void queryJsonSuccess(List<ReadingEntity> list) {
        List<ArticleEntity> data = new ArrayList<>();
        for (int i = 0; i < list.size(); i++) {
            ArticleEntity entity = new ArticleEntity();
            entity.setVtbType("小说");
            entity.setTitle(list.get(i).getTitle());
            entity.setPicture(list.get(i).getImg());
            entity.setContent(list.get(i).getContent());
            data.add(entity);

        }
        showList(data);
    }
}
