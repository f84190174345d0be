/*
 * Shows the reading clock-in records stored in the database as a vertical list, with today's date
 * above it and a warning text when there are no records. initView builds the adapter around
 * listAda once, and onResume calls showList every time the tab becomes visible. Records added
 * through AddClockInActivity, opened from iv_add, therefore appear on return. showList loads all
 * rows on an IO thread and applies them on the main thread.
 */
package com.torsavel.online.ui.mime.main.fra;

import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.bdsqpog.vtfl.R;
import com.viterbi.basecore.CoreManager;
import com.viterbi.basecore.PageKeys;
import com.viterbi.common.base.BaseFragment;
import com.viterbi.common.base.BasePresenter;
import com.viterbi.common.widget.view.ItemDecorationPading;
import com.torsavel.online.dao.DatabaseManager;
import com.torsavel.online.databinding.FraMainThreeBinding;
import com.torsavel.online.entitys.ReadingClockInEntity;
import com.torsavel.online.ui.adapter.ReadingClockInAdapter;
import com.torsavel.online.ui.mime.clockIn.AddClockInActivity;
import com.torsavel.online.utils.VTBTimeUtils;

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;
import io.reactivex.rxjava3.core.Observable;
import io.reactivex.rxjava3.core.ObservableEmitter;
import io.reactivex.rxjava3.core.ObservableOnSubscribe;
import io.reactivex.rxjava3.functions.Consumer;
import io.reactivex.rxjava3.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.List;

/**
 * 主页面 三级页面
 */
public class ThreeMainFragment extends BaseFragment<FraMainThreeBinding, BasePresenter> {
    private List<ReadingClockInEntity> listAda;
    private ReadingClockInAdapter adapter;

    public static ThreeMainFragment newInstance() {
        return new ThreeMainFragment();
    }

    /**
     * Reads every clock-in row on an IO thread, then on the main thread replaces listAda's
     * contents and hands the list to the adapter.
     */
    private void showList() {
        showLoadingDialog();
        Observable.create(new ObservableOnSubscribe<List<ReadingClockInEntity>>() {
            @Override
            public void subscribe(ObservableEmitter<List<ReadingClockInEntity>> emitter) throws Exception {
                emitter.onNext(DatabaseManager.getInstance(mContext).getReadingClockInDao().getAll());
            }
        }).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new Consumer<List<ReadingClockInEntity>>() {
            @Override
            public void accept(List<ReadingClockInEntity> readingClockInEntities) throws Exception {
                hideLoadingDialog();
                listAda.clear();
                listAda.addAll(readingClockInEntities);
                adapter.addAllAndClear(listAda);
                // Zero rows shows tvWarn and one or more hides it, so the warning follows each
                // reload.
                if (listAda.size() == 0) {
                    binding.tvWarn.setVisibility(View.VISIBLE);
                } else {
                    binding.tvWarn.setVisibility(View.GONE);
                }
            }
        });
    }

    @Override
    public void bindEvent() {
        binding.setOnClickListener(this::onClickCallback);
    }

    @Override
    public void initView() {
        listAda = new ArrayList<>();
        LinearLayoutManager manager = new LinearLayoutManager(mContext);
        manager.setOrientation(RecyclerView.VERTICAL);
        binding.recycler.setLayoutManager(manager);
        binding.recycler.addItemDecoration(new ItemDecorationPading(6));
        adapter = new ReadingClockInAdapter(mContext, listAda, R.layout.item_reading_clock_in);
        binding.recycler.setAdapter(adapter);

        // The pattern yields year, month and day joined by Chinese unit characters, with month and
        // day padded to two digits.
        binding.textView17.setText("今日: " + VTBTimeUtils.getCurrentDateOnPattern("yyyy年MM月dd日"));
        CoreManager.getInstance().loadInContainer(getActivity(), binding.container);
    }

    @Override
    public void onClickCallback(View v) {
        switch (v.getId()) {
            case R.id.iv_add:
                skipAct(AddClockInActivity.class);
                break;
            default:
                break;
        }
    }

    @Override
    public int onSetLayoutId() {
        return R.layout.fra_main_three;
    }

    @Override
    public void onResume() {
        super.onResume();
        // Reloading here rather than in initView keeps the list current after returning from
        // AddClockInActivity.
        showList();
        CoreManager.getInstance().onPageResume(getActivity(), PageKeys.MAIN_THREE);
    }
}
