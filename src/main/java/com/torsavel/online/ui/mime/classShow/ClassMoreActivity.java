/*
 * Shows the list from ClassCatalog.getClasses in a grid of three columns. Each cell holds a
 * category string, and tapping it passes that string to ClassDetailsActivity.start, where it
 * becomes both the title and the query key. The back text finishes the screen.
 */
package com.torsavel.online.ui.mime.classShow;

import android.os.Bundle;
import android.view.View;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.bdsqpog.vtfl.R;
import com.viterbi.common.base.BaseActivity;
import com.viterbi.common.base.BasePresenter;
import com.viterbi.common.base.BaseRecylerAdapter;
import com.viterbi.common.widget.view.ItemDecorationPading;
import com.torsavel.online.common.ClassCatalog;
import com.torsavel.online.databinding.ActivityClassMoreBinding;
import com.torsavel.online.ui.adapter.ClassAdapter;

/**
 * Every category in a grid; a category opens ClassDetailsActivity.
 */
public class ClassMoreActivity extends BaseActivity<ActivityClassMoreBinding, BasePresenter> {

    private ClassAdapter adapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setDataBindingLayout(R.layout.activity_class_more);
    }

    @Override
    public void initView() {
        // Three columns, laid out top to bottom and not reversed.
        GridLayoutManager manager = new GridLayoutManager(mContext, 3, RecyclerView.VERTICAL, false);
        binding.recycler.setLayoutManager(manager);
        binding.recycler.addItemDecoration(new ItemDecorationPading(8));
        adapter = new ClassAdapter(mContext, ClassCatalog.getClasses(), R.layout.item_class);
        binding.recycler.setAdapter(adapter);
    }

    @Override
    public void bindEvent() {
        binding.setOnClickListener(this::onClickCallback);
        // This uses the adapter built in initView, so initView must have run first.
        adapter.setOnItemClickLitener(new BaseRecylerAdapter.OnItemClickLitener<String>() {
            @Override
            public void onItemClick(View view, int position, String data) {
                // The tapped category string goes unchanged into the "type" extra.
                ClassDetailsActivity.start(mContext, data);
            }
        });
    }

    @Override
    public void onClickCallback(View view) {
        // Only tv_back is handled; other clicks routed through the binding do nothing.
        if (view.getId() == R.id.tv_back) {
            finish();
        }
    }
}
