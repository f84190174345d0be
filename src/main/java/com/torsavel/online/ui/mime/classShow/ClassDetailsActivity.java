/*
 * Takes its category from the "type" extra set by start, shows it as the title and loads the
 * matching articles once in initView. The DAO query runs on an io thread and the list is handed to
 * the main thread, where the loading dialog closes and the adapter is filled. A row tap passes the
 * whole ArticleEntity to ArticleReadingActivity, and the back text finishes the screen.
 */
package com.torsavel.online.ui.mime.classShow;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.bdsqpog.vtfl.R;
import com.viterbi.common.base.BaseActivity;
import com.viterbi.common.base.BasePresenter;
import com.viterbi.common.base.BaseRecylerAdapter;
import com.viterbi.common.widget.view.ItemDecorationPading;
import com.torsavel.online.dao.DatabaseManager;
import com.torsavel.online.databinding.ActivityClassDetailsBinding;
import com.torsavel.online.entitys.ArticleEntity;
import com.torsavel.online.ui.adapter.Article03Adapter;
import com.torsavel.online.ui.mime.read.ArticleReadingActivity;

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;
import io.reactivex.rxjava3.core.Observable;
import io.reactivex.rxjava3.core.ObservableEmitter;
import io.reactivex.rxjava3.core.ObservableOnSubscribe;
import io.reactivex.rxjava3.functions.Consumer;
import io.reactivex.rxjava3.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.List;

/**
 * Lists the articles of one category, given by the "type" extra; an article opens the reading screen.
 */
public class ClassDetailsActivity extends BaseActivity<ActivityClassDetailsBinding, BasePresenter> {

    /**
     * Created in initView; bindEvent sets its click listener on it, so initView must run before
     * bindEvent or the adapter is null.
     */
    private Article03Adapter adapter;
    private List<ArticleEntity> listAda;
    /**
     * The category read from the intent. It is both the title text and the key for the database
     * query.
     */
    private String type;

    /**
     * Open the screen this way, because the category reaches initView only through the "type"
     * extra; without that extra, getStringExtra gives null.
     */
    public static void start(Context context, String type) {
        Intent starter = new Intent(context, ClassDetailsActivity.class);
        starter.putExtra("type", type);
        context.startActivity(starter);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setDataBindingLayout(R.layout.activity_class_details);
    }

    @Override
    public void initView() {
        type = getIntent().getStringExtra("type");
        binding.tvTitle.setText(type);

        // The adapter starts with an empty list, which is filled when the query returns.
        listAda = new ArrayList<>();
        LinearLayoutManager manager = new LinearLayoutManager(mContext);
        manager.setOrientation(LinearLayoutManager.VERTICAL);
        binding.recycler.setLayoutManager(manager);
        binding.recycler.addItemDecoration(new ItemDecorationPading(8));
        adapter = new Article03Adapter(mContext, listAda, R.layout.item_article_03);
        binding.recycler.setAdapter(adapter);

        showList();
    }

    @Override
    public void bindEvent() {
        binding.setOnClickListener(this::onClickCallback);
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

    private void showList() {
        showLoadingDialog();
        // subscribeOn(io) keeps the DAO call off the main thread, and observeOn(mainThread) lets
        // the consumer touch views.
        Observable.create(new ObservableOnSubscribe<List<ArticleEntity>>() {
            @Override
            public void subscribe(ObservableEmitter<List<ArticleEntity>> emitter) throws Exception {
                emitter.onNext(DatabaseManager.getInstance(mContext).getArticleDao().getByVtbType(type));
            }
        }).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new Consumer<List<ArticleEntity>>() {
            @Override
            public void accept(List<ArticleEntity> list) throws Exception {
                // The dialog opened at the start of showList closes only here, once the result
                // arrives.
                hideLoadingDialog();
                adapter.addAllAndClear(list);
            }
        });
    }
}
