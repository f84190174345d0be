/*
 * Shows one article received as an intent extra: its title, time, reading count, content and a
 * picture. Up to three articles of the same vtbType are listed below it. A collect icon toggles a
 * collect-table row keyed by the article id, and its image reflects whether that row exists.
 * Tapping a related article starts this screen again for that article and finishes the current
 * one.
 */
package com.torsavel.online.ui.mime.read;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.bdsqpog.vtfl.R;
import com.blankj.utilcode.util.StringUtils;
import com.bumptech.glide.Glide;
import com.viterbi.basecore.CoreManager;
import com.viterbi.common.base.BaseActivity;
import com.viterbi.common.base.BasePresenter;
import com.viterbi.common.base.BaseRecylerAdapter;
import com.viterbi.common.widget.view.ItemDecorationPading;
import com.torsavel.online.dao.DatabaseManager;
import com.torsavel.online.databinding.ActivityArticleReadingBinding;
import com.torsavel.online.entitys.ArticleEntity;
import com.torsavel.online.entitys.CollectEntity;
import com.torsavel.online.ui.adapter.Article04Adapter;
import com.torsavel.online.utils.VTBTimeUtils;

import java.util.List;
import java.util.Random;

public class ArticleReadingActivity extends BaseActivity<ActivityArticleReadingBinding, BasePresenter> {
    private Article04Adapter adapter04;

    private List<ArticleEntity> listAda04;
    private ArticleEntity article;

    /**
     * The article travels as a Serializable extra under "article", which initView reads back.
     */
    public static void start(Context context, ArticleEntity article) {
        Intent starter = new Intent(context, ArticleReadingActivity.class);
        starter.putExtra("article", article);
        context.startActivity(starter);
    }

    @Override
    public void bindEvent() {
        binding.setOnClickListener(this::onClickCallback);
        // The adapter04 field is created in initView, so binding this listener depends on initView
        // having run first.
        adapter04.setOnItemClickLitener(new BaseRecylerAdapter.OnItemClickLitener<ArticleEntity>() {

            @Override
            public void onItemClick(View view, int position, ArticleEntity article) {
                // Starting a new instance and finishing this one keeps only one reading screen on
                // the back stack as the user follows related articles.
                start(mContext, article);
                finish();
            }
        });
    }

    @Override
    public void onClickCallback(View v) {
        int id = v.getId();
        if (id == R.id.tv_back) {
            finish();
        } else if (id == R.id.iv_collect) {
            // Looks up the collect row by article id and then inserts or deletes it, so each tap
            // flips the collected state and swaps the icon to match.
            CollectEntity collect = DatabaseManager.getInstance(mContext).getCollectDao().query(article.get_id());
            if (collect==null){
                //如果当前是null,则插入
                CollectEntity collectEntity=new CollectEntity();
                collectEntity.setArticle_id(article.get_id());
                collectEntity.setCreateTime(VTBTimeUtils.currentDateParserLong());
                DatabaseManager.getInstance(mContext).getCollectDao().insert(collectEntity);
                binding.ivCollect.setImageResource(R.mipmap.aa_24_80);
            }else{
                //已经收藏了，需要删除
                DatabaseManager.getInstance(mContext).getCollectDao().delete(collect);
                binding.ivCollect.setImageResource(R.mipmap.aa_24_79);
            }
        }

    }

    @Override
    public void initView() {
        // Every later line dereferences article, so starting without the "article" extra fails at
        // the next line.
        article = (ArticleEntity) getIntent().getSerializableExtra("article");

        // The back button's label shows the article's vtbType.
        binding.tvBack.setText(article.getVtbType());
        binding.tvTitle.setText(article.getTitle());
        binding.tv01.setText(StringUtils.isEmpty(article.getTime())?"":article.getTime());
        // An empty reading value is replaced by a random number from 0 to 9999, chosen again each
        // time the screen opens.
        binding.tv02.setText(StringUtils.isEmpty(article.getReading())?""+new Random().nextInt(10000):article.getReading());
        binding.tvCon.setText(article.getContent());
        // The picture is preferred over the banner. When both are empty, no image is loaded.
        if (!StringUtils.isEmpty(article.getPicture())||!StringUtils.isEmpty(article.getBanner())){
            Glide.with(mContext).load(
                    StringUtils.isEmpty(article.getPicture())?article.getBanner():article.getPicture()).into(binding.ivP);
        }

        // Related articles are those with the same vtbType, capped at three by the DAO limit.
        listAda04 = DatabaseManager.getInstance(mContext).getArticleDao().getByVtbTypeWithLimit(article.getVtbType(),3L);
        LinearLayoutManager mManager04 = new LinearLayoutManager(mContext);
        mManager04.setOrientation(LinearLayoutManager.VERTICAL);
        binding.recycler.setLayoutManager(mManager04);
        binding.recycler.addItemDecoration(new ItemDecorationPading(8));
        adapter04 = new Article04Adapter(mContext, listAda04, R.layout.item_article_04);
        binding.recycler.setAdapter(adapter04);

        // Sets the initial collect icon from the same lookup that onClickCallback uses to toggle
        // it.
        if (DatabaseManager.getInstance(mContext).getCollectDao().query(article.get_id())!=null) {
            //已经收藏
            binding.ivCollect.setImageResource(R.mipmap.aa_24_80);
        } else {
            //没有收藏
            binding.ivCollect.setImageResource(R.mipmap.aa_24_79);
        }

        CoreManager.getInstance().showInContainer(this,binding.container);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setDataBindingLayout(R.layout.activity_article_reading);
    }
}
