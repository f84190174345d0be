/*
 * Shows the articles the user has collected and lets them remove one. Every time the screen
 * resumes, showList reads all collect records on an io thread, looks up each record's article,
 * stamps it with the record's formatted creation time and gathers the results into listAda. The
 * main-thread subscriber then hands that list to the adapter and switches the empty-state warning
 * on or off. Tapping a row's delete icon opens a confirm dialog. Its confirm branch deletes the
 * matching collect record and reloads through showList. listAda is written by the background
 * loader, read by the adapter handoff and indexed by row position on delete, so all three depend
 * on it staying in step.
 */
package com.torsavel.online.ui.mime.collect;

import android.os.Bundle;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.bdsqpog.vtfl.R;
import com.google.gson.Gson;
import com.viterbi.common.base.BaseActivity;
import com.viterbi.common.base.BasePresenter;
import com.viterbi.common.baseUi.baseAdapter.BaseAdapterOnClick;
import com.viterbi.common.utils.VtbLogUtil;
import com.viterbi.common.widget.dialog.ConfirmDialog;
import com.viterbi.common.widget.dialog.DialogUtil;
import com.viterbi.common.widget.view.ItemDecorationPading;
import com.torsavel.online.dao.DatabaseManager;
import com.torsavel.online.databinding.ActivityCollectBinding;
import com.torsavel.online.entitys.ArticleEntity;
import com.torsavel.online.entitys.CollectEntity;
import com.torsavel.online.ui.adapter.Article05Adapter;
import com.torsavel.online.utils.VTBTimeUtils;

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;
import io.reactivex.rxjava3.core.Observable;
import io.reactivex.rxjava3.core.ObservableEmitter;
import io.reactivex.rxjava3.core.ObservableOnSubscribe;
import io.reactivex.rxjava3.functions.Consumer;
import io.reactivex.rxjava3.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.List;

public class CollectActivity extends BaseActivity<ActivityCollectBinding, BasePresenter> implements BaseAdapterOnClick {

    /**
     * Created in initView over listAda and refilled by showList after each load.
     */
    private Article05Adapter adapter;
    /**
     * Rebuilt on every showList call; baseOnClick indexes it by row position, so it must hold the
     * same rows the adapter shows.
     */
    private List<ArticleEntity> listAda;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setDataBindingLayout(R.layout.activity_collect);
    }

    @Override
    public void bindEvent() {
        binding.setOnClickListener(this::onClickCallback);
    }


    @Override
    public void initView() {
        listAda = new ArrayList<>();
        LinearLayoutManager manager = new LinearLayoutManager(mContext);
        manager.setOrientation(LinearLayoutManager.VERTICAL);
        binding.recycler.setLayoutManager(manager);
        binding.recycler.addItemDecoration(new ItemDecorationPading(8));
        // Passing this as the click listener routes row clicks, such as the delete icon, to
        // baseOnClick.
        adapter = new Article05Adapter(mContext, listAda, R.layout.item_article_05, this);
        binding.recycler.setAdapter(adapter);

    }

    @Override
    public void onClickCallback(View view) {
        int id = view.getId();
        if (id == R.id.tv_back) {
            finish();
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Loading here rather than only in initView means collections added or removed on other
        // screens show up when the user returns.
        showList();
    }

    private void showList() {
        // The dialog is hidden in the subscriber once the single onNext arrives.
        showLoadingDialog();
        Observable.create(new ObservableOnSubscribe<String>() {
            @Override
            public void subscribe(ObservableEmitter<String> emitter) throws Exception {
                List<CollectEntity> list = DatabaseManager.getInstance(mContext).getCollectDao().getAll();
                // Cleared before refilling so repeated resumes do not duplicate rows.
                listAda.clear();
                for (int i = 0; i < list.size(); i++) {
                    ArticleEntity entity = DatabaseManager.getInstance(mContext).getArticleDao().query(list.get(i).getArticle_id());
                    // Collect records whose article lookup returns null are skipped, so three
                    // records with one missing article give two rows.
                    if (entity != null) {
                        // cTime takes the collect record's time, so each row shows when the item
                        // was collected, not when the article was made.
                        entity.setcTime(VTBTimeUtils.formatDateTime(list.get(i).getCreateTime()));
                        listAda.add(entity);
                    }
                }
                // The empty string carries no data; it only tells the main thread that listAda is
                // ready.
                emitter.onNext("");
            }
        }).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new Consumer<String>() {
            @Override
            public void accept(String s) throws Exception {
                hideLoadingDialog();
                adapter.addAllAndClear(listAda);
                VtbLogUtil.e("------------------------", new Gson().toJson(listAda)+"==");
                // The warning text shows only when no collected article could be resolved.
                if (listAda.size() != 0) {
                    binding.tvWarn.setVisibility(View.GONE);
                } else {
                    binding.tvWarn.setVisibility(View.VISIBLE);
                }
            }
        });
    }

    @Override
    public void baseOnClick(View view, int position, Object o) {
        // Only the delete icon is handled; other clicks on a row do nothing here.
        if (view.getId() == R.id.iv_delete) {
            DialogUtil.showConfirmRreceiptDialog(mContext, "", "点击确定开始删除", new ConfirmDialog.OnDialogClickListener() {
                @Override
                public void confirm() {
                    // The row's article _id is the key for the collect lookup; if no record comes
                    // back, nothing is deleted but the list is still reloaded.
                    CollectEntity entity = DatabaseManager.getInstance(mContext).getCollectDao()
                            .query(listAda.get(position).get_id());
                    if (entity != null) {
                        DatabaseManager.getInstance(mContext).getCollectDao().delete(entity);
                    }
                    // Reloading from the database after the delete keeps listAda, the adapter and
                    // row positions in step.
                    showList();
                }

                @Override
                public void cancel() {

                }
            });
        }
    }
}
