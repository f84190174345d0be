/*
 * Lists the user's article folders as a horizontal strip and opens a folder's article list when
 * one is tapped. Four fixed category buttons do the same for built-in categories, and a fifth
 * button opens the screen for adding a folder. Each folder's "more" button shows a popup to change
 * its cover, rename it or delete it. Edits are saved through the folder DAO, and the shared
 * listAda list is kept in step with the adapter. The list is reloaded from the database with fresh
 * article counts on every resume.
 */
package com.torsavel.online.ui.mime.main.fra;

import android.Manifest;
import android.os.Bundle;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.bdsqpog.vtfl.R;
import com.blankj.utilcode.util.ToastUtils;
import com.huantansheng.easyphotos.EasyPhotos;
import com.huantansheng.easyphotos.callback.SelectCallback;
import com.huantansheng.easyphotos.models.album.entity.Photo;
import com.viterbi.basecore.PageKeys;
import com.viterbi.basecore.CoreManager;
import com.viterbi.common.base.BaseFragment;
import com.viterbi.common.base.BasePresenter;
import com.viterbi.common.base.BaseRecylerAdapter;
import com.viterbi.common.baseUi.baseAdapter.BaseAdapterOnClick;
import com.viterbi.common.entitys.SingleSelectedEntity;
import com.viterbi.common.utils.XXPermissionManager;
import com.viterbi.common.widget.dialog.ConfirmDialog;
import com.viterbi.common.widget.dialog.DialogUtil;
import com.viterbi.common.widget.pop.SingleSelectedPop;
import com.viterbi.common.widget.view.ItemDecorationPading;
import com.torsavel.online.widget.dialog.EditNameDialog;
import com.torsavel.online.dao.DatabaseManager;
import com.torsavel.online.databinding.FraMainTwoBinding;
import com.torsavel.online.entitys.LocalityArticleEntity;
import com.torsavel.online.entitys.LocalityArticleFileEntity;
import com.torsavel.online.ui.adapter.LocalityArticleFileAdapter;
import com.torsavel.online.ui.mime.folder.AddClassActivity;
import com.torsavel.online.ui.mime.folder.FavoritesListActivity;
import com.torsavel.online.utils.GlideEngine;
import com.torsavel.online.utils.VTBStringUtils;

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;
import io.reactivex.rxjava3.core.Observable;
import io.reactivex.rxjava3.core.ObservableEmitter;
import io.reactivex.rxjava3.core.ObservableOnSubscribe;
import io.reactivex.rxjava3.functions.Consumer;
import io.reactivex.rxjava3.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.List;

public class TwoMainFragment extends BaseFragment<FraMainTwoBinding, BasePresenter> implements BaseAdapterOnClick {


    public static TwoMainFragment newInstance() {
        return new TwoMainFragment();
    }

    /**
     * Reads all folders on the io scheduler and fills each folder's count by counting the articles
     * whose folder id matches that folder's _id as a string. The list is then handed to the main
     * thread, where it replaces listAda and the adapter's contents, and the empty-state text shows
     * only when no folder exists.
     */
    private void showList() {
        Observable.create(new ObservableOnSubscribe<List<LocalityArticleFileEntity>>() {
            @Override
            public void subscribe(ObservableEmitter<List<LocalityArticleFileEntity>> emitter) throws Exception {
                List<LocalityArticleFileEntity> list = DatabaseManager.getInstance(mContext).getLocalityArticleFileDao().getAll();
                for (int i = 0; i < list.size(); i++) {
                    // Runs one count query per folder, so five folders cost six database reads in
                    // all.
                    list.get(i).setCount(DatabaseManager.getInstance(mContext).getLocalityArticleDao().countByLocalityArticleFileId(String.valueOf(list.get(i).get_id())));
                }
                emitter.onNext(list);
            }
        }).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<List<LocalityArticleFileEntity>>() {
                    @Override
                    public void accept(List<LocalityArticleFileEntity> list) throws Throwable {

                        listAda.clear();
                        listAda.addAll(list);
                        adapter.addAllAndClear(listAda);
                        if (listAda.size() > 0) {
                            binding.tvWarn.setVisibility(View.GONE);
                        } else {
                            binding.tvWarn.setVisibility(View.VISIBLE);
                        }

                    }
                });
    }

    /**
     * Opens the favorites list with "key" set to either a fixed category key or a folder's _id as
     * a string, and "name" set to the title to show.
     */
    private void startFavoritesList(String id, String name) {
        Bundle bundle = new Bundle();
        bundle.putString("key", id);
        bundle.putString("name", name);
        skipAct(FavoritesListActivity.class, bundle);
    }

    @Override
    public void onClickCallback(View v) {
        // Buttons tv_01 to tv_04 map to the category keys type_favorites_01 to type_favorites_04,
        // and tv_05 opens the add-folder screen instead.
        switch (v.getId()) {
            case R.id.tv_01:
                startFavoritesList("type_favorites_01", "故事散文");
                break;
            case R.id.tv_02:
                startFavoritesList("type_favorites_02", "报纸期刊");
                break;
            case R.id.tv_03:
                startFavoritesList("type_favorites_03", "诗词歌赋");
                break;
            case R.id.tv_04:
                startFavoritesList("type_favorites_04", "课文教育");
                break;
            case R.id.tv_05:
                skipAct(AddClassActivity.class);
                break;

        }
    }

    /**
     * The popup, its four options, the name dialog and its builder are created once in initView
     * and reused for every folder.
     */
    private SingleSelectedPop pop;
    private List<SingleSelectedEntity> listSe;
    private EditNameDialog.Builder nameBuilder;
    private EditNameDialog nameDialog;


    @Override
    public void initView() {

        // The builder is kept because rename later calls setInput and setOnConfirmListener on it
        // again before showing the same dialog.
        nameBuilder = new EditNameDialog.Builder(mContext);
        nameDialog = nameBuilder.create();

        pop = new SingleSelectedPop(mContext);
        listSe = new ArrayList<>();
        // Option keys are matched in baseOnClick. The "cancle" key has no branch there, so
        // choosing it runs no action.
        listSe.add(new SingleSelectedEntity("image", "更换封面"));
        listSe.add(new SingleSelectedEntity("name", "重命名"));
        listSe.add(new SingleSelectedEntity("delete", "删除"));
        listSe.add(new SingleSelectedEntity("cancle", "取消"));

        // listAda must exist before the adapter is built, because the adapter is constructed
        // around this same list.
        listAda = new ArrayList<>();
        LinearLayoutManager mManager = new LinearLayoutManager(mContext);
        mManager.setOrientation(LinearLayoutManager.HORIZONTAL);
        binding.recycler.setLayoutManager(mManager);
        binding.recycler.addItemDecoration(new ItemDecorationPading(6));
        // Passing this as the click handler routes item-view clicks, such as the "more" icon, to
        // baseOnClick.
        adapter = new LocalityArticleFileAdapter(mContext, listAda, R.layout.item_locality_article_file, this);
        binding.recycler.setAdapter(adapter);

        CoreManager.getInstance().showInContainer(getActivity(), binding.container);
    }

    /**
     * Both fields are assigned only in initView. bindEvent dereferences adapter, so it relies on
     * initView having run first.
     */
    private List<LocalityArticleFileEntity> listAda;
    private LocalityArticleFileAdapter adapter;

    @Override
    public int onSetLayoutId() {
        return R.layout.fra_main_two;
    }

    @Override
    public void bindEvent() {
        binding.setOnClickListener(this::onClickCallback);
        adapter.setOnItemClickLitener(new BaseRecylerAdapter.OnItemClickLitener() {
            @Override
            public void onItemClick(View view, int position, Object o) {
                // Uses the folder's database _id as the key, unlike the fixed keys used by the
                // category buttons.
                startFavoritesList(String.valueOf(listAda.get(position).get_id()), listAda.get(position).getName());
            }
        });
    }

    @Override
    public void onResume() {
        super.onResume();
        // Reloading here refreshes folders and counts after returning from the folder or add
        // screens started by this fragment.
        showList();

        CoreManager.getInstance().showOnPage(getActivity(), PageKeys.PAGE_RESUME);
    }

    @Override
    public void baseOnClick(View v, int position, Object o) {
        if (v.getId() == R.id.iv_more) {
            pop.showPop(v, listSe, null, new BaseAdapterOnClick() {
                @Override
                public void baseOnClick(View view, int tag, Object o) {
                    String key = ((SingleSelectedEntity) o).getKey();
                    if ("image".equals(key)) {//更换封面

                        // Both storage permissions must be granted before the album opens. When
                        // allGranted is false, nothing else happens.
                        XXPermissionManager.requestPersmissionsOnConfirmPopupPrompt(mContext, true, true, "", "当前功能需要使用存储权限,点击确定获取", true, VTBStringUtils.getPersmissionsPrompt(mContext), new XXPermissionManager.PermissionListener() {
                            @Override
                            public void requestResult(boolean allGranted) {
                                if (allGranted) {
                                    // 本地相册
                                    EasyPhotos.createAlbum(mContext, false, true, GlideEngine.getInstance())
                                            .setCount(1)//最多选择几张
                                            .start(new SelectCallback() {
                                                @Override
                                                public void onCancel() {// 用户取消了图片选择

                                                }

                                                @Override
                                                public void onResult(ArrayList<Photo> resultPhotos, boolean isOriginal) {
                                                    // 获得唯一图片的路径
                                                    if (resultPhotos != null && resultPhotos.size() > 0) {
                                                        // Only the first chosen photo is used, since the
                                                        // album is limited to one selection. Its path
                                                        // becomes the folder cover and is written back with
                                                        // update.
                                                        listAda.get(position).setImagePath(resultPhotos.get(0).path);
                                                        DatabaseManager.getInstance(mContext).getLocalityArticleFileDao().update(listAda.get(position));
                                                        adapter.notifyDataSetChanged();
                                                    }
                                                }
                                            });
                                }
                            }
                        }, Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE);
                    } else if ("name".equals(key)) {
                        // The confirm listener is replaced on every rename, so it always targets
                        // the folder whose menu was opened last. The value passed to it as o
                        // becomes the new name.
                        nameBuilder.setInput(listAda.get(position).getName(), "file").setOnConfirmListener(new BaseAdapterOnClick() {
                            @Override
                            public void baseOnClick(View view, int tag, Object o) {
                                listAda.get(position).setName(o.toString());
                                DatabaseManager.getInstance(mContext).getLocalityArticleFileDao().update(listAda.get(position));
                                adapter.notifyDataSetChanged();
                            }
                        });
                        nameDialog.show();
                    } else if ("delete".equals(key)) {
                        DialogUtil.showConfirmRreceiptDialog(mContext, "", "点击确定开始删除", new ConfirmDialog.OnDialogClickListener() {
                            @Override
                            public void confirm() {
                                // Deletes the folder's articles before the folder itself, looking
                                // them up by the same string form of _id used for counting.
                                List<LocalityArticleEntity> list = DatabaseManager.getInstance(mContext).getLocalityArticleDao().getByLocalityArticleFileId(String.valueOf(listAda.get(position).get_id()));
                                DatabaseManager.getInstance(mContext).getLocalityArticleDao().delete(list);
                                DatabaseManager.getInstance(mContext).getLocalityArticleFileDao().delete(listAda.get(position));

                                ToastUtils.showShort("删除成功");

                                // The count is changed on the entity that is removed on the next
                                // line.
                                listAda.get(position).setCount(listAda.get(position).getCount()-1);
                                listAda.remove(position);
                                // Re-syncs the adapter from listAda and shows the empty-state text
                                // if the last folder was deleted.
                                adapter.addAllAndClear(listAda);
                                if (listAda.size() > 0) {
                                    binding.tvWarn.setVisibility(View.GONE);
                                } else {
                                    binding.tvWarn.setVisibility(View.VISIBLE);
                                }
                            }

                            @Override
                            public void cancel() {

                            }
                        });
                    }
                }
            });
        }

    }
}
