/*
 * Each edit of the search box calls showList with the trimmed text, which runs one database query
 * on an io thread and shows its result on the main thread. Only one query is live at a time,
 * because the Disposable of the previous one is kept and disposed before the next starts. Each
 * result fills the list and decides whether the no-result notice shows. Tapping a row opens
 * ArticleReadingActivity with that entity.
 */
package com.torsavel.online.ui.mime.search;

import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.bdsqpog.vtfl.R;
import com.viterbi.common.base.BaseActivity;
import com.viterbi.common.base.BasePresenter;
import com.viterbi.common.base.BaseRecylerAdapter;
import com.viterbi.common.widget.view.ItemDecorationPading;
import com.torsavel.online.dao.DatabaseManager;
import com.torsavel.online.databinding.ActivitySearchBinding;
import com.torsavel.online.entitys.ArticleEntity;
import com.torsavel.online.ui.adapter.Article03Adapter;
import com.torsavel.online.ui.mime.read.ArticleReadingActivity;

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;
import io.reactivex.rxjava3.core.Observable;
import io.reactivex.rxjava3.core.ObservableEmitter;
import io.reactivex.rxjava3.core.ObservableOnSubscribe;
import io.reactivex.rxjava3.disposables.Disposable;
import io.reactivex.rxjava3.functions.Consumer;
import io.reactivex.rxjava3.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.List;

/**
 * Lists the articles whose title or desc holds the typed text; a result opens the reading screen.
 */
public class SearchActivity extends BaseActivity<ActivitySearchBinding, BasePresenter> {

    /**
     * Built in initView and used by bindEvent, so initView must run first.
     */
    private Article03Adapter adapter;
    private List<ArticleEntity> listAda;
    /**
     * Handle of the latest query; null until the first edit.
     */
    private Disposable disposable;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setDataBindingLayout(R.layout.activity_search);
    }

    @Override
    public void initView() {
        listAda = new ArrayList<>();
        LinearLayoutManager manager = new LinearLayoutManager(mContext);
        manager.setOrientation(LinearLayoutManager.VERTICAL);
        binding.recycler.setLayoutManager(manager);
        binding.recycler.addItemDecoration(new ItemDecorationPading(8));
        adapter = new Article03Adapter(mContext, listAda, R.layout.item_article_03);
        binding.recycler.setAdapter(adapter);
    }

    @Override
    public void bindEvent() {
        binding.setOnClickListener(this::onClickCallback);
        binding.etSearch.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                // This fires after every change, so typing "abc" one letter at a time issues
                // queries for "a", "ab" and "abc", each cancelling the one before.
                showList(s.toString().trim());
            }
        });
        // The whole entity, not only an id, goes to the reading screen.
        adapter.setOnItemClickLitener(new BaseRecylerAdapter.OnItemClickLitener<ArticleEntity>() {
            @Override
            public void onItemClick(View view, int position, ArticleEntity data) {
                ArticleReadingActivity.start(mContext, data);
            }
        });
    }

    @Override
    public void onClickCallback(View view) {
        if (view.getId() == R.id.tv_back) {
            finish();
        }
    }

    /**
     * Queries on the io scheduler; a newer text drops the answer of the older one.
     */
    private void showList(String str) {
        // If the query for "a" is still running when "ab" arrives, disposing it means its list is
        // never delivered, so the slower older query cannot replace the newer rows.
        if (disposable != null) {
            disposable.dispose();
        }
        disposable = Observable.create(new ObservableOnSubscribe<List<ArticleEntity>>() {
            @Override
            public void subscribe(ObservableEmitter<List<ArticleEntity>> emitter) throws Exception {
                // Empty text, including text that was only spaces before trimming, skips the
                // database and emits an empty list, which empties the list.
                if (str.isEmpty()) {
                    emitter.onNext(new ArrayList<>());
                } else {
                    // Matching against title or desc happens inside the DAO's query; this code
                    // passes the trimmed text as typed.
                    emitter.onNext(DatabaseManager.getInstance(mContext).getArticleDao().searchByTitleOrDesc(str));
                }
            }
        }).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new Consumer<List<ArticleEntity>>() {
            @Override
            public void accept(List<ArticleEntity> list) throws Exception {
                adapter.addAllAndClear(list);
                // The notice is for a search that found nothing, not for an empty box.
                if (list.isEmpty() && !str.isEmpty()) {
                    binding.tvWarn.setVisibility(View.VISIBLE);
                } else {
                    binding.tvWarn.setVisibility(View.GONE);
                }
            }
        });
    }
}
