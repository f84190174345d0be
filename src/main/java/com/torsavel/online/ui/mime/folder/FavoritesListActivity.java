/*
 * Shows the articles of one folder, named by the "key" extra, in a three-column grid with a
 * synthetic "add" tile first. onResume calls showList, which reads the folder's articles on the IO
 * scheduler and refills listAda and the adapter on the main thread. Tapping the add tile opens
 * AddArticleActivity for the same key, and tapping an article opens its file in HwTxtPlayActivity.
 * Each item's more button opens a popup that changes the cover, moves the article to another
 * folder, renames it or deletes it. Each of these actions writes through the article DAO and then
 * patches listAda in place.
 */
package com.torsavel.online.ui.mime.folder;

import android.Manifest;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.activity.result.ActivityResult;
import androidx.activity.result.ActivityResultCallback;
import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.bdsqpog.vtfl.R;
import com.bifan.txtreaderlib.ui.HwTxtPlayActivity;
import com.blankj.utilcode.util.ToastUtils;
import com.huantansheng.easyphotos.EasyPhotos;
import com.huantansheng.easyphotos.callback.SelectCallback;
import com.huantansheng.easyphotos.models.album.entity.Photo;
import com.viterbi.basecore.CoreManager;
import com.viterbi.common.base.BaseActivity;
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
import com.torsavel.online.databinding.ActivityFavoritesListBinding;
import com.torsavel.online.entitys.LocalityArticleEntity;
import com.torsavel.online.entitys.LocalityArticleFileEntity;
import com.torsavel.online.ui.adapter.AddArticleAdapter;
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

public class FavoritesListActivity extends BaseActivity<ActivityFavoritesListBinding, BasePresenter> implements BaseAdapterOnClick {

    /**
     * One popup instance serves both the action menu (listSe) and the folder picker (listSeClass);
     * the second showPop reuses it from inside the first one's callback.
     */
    private SingleSelectedPop pop;
    /**
     * Action menu entries whose keys are matched in baseOnClick; "cancle" matches none of the
     * branches, so picking it changes nothing.
     */
    private List<SingleSelectedEntity> listSe;
    private AddArticleAdapter adapter;
    /**
     * Backing list handed to the adapter; once showList has run, index 0 holds the "add"
     * placeholder, which is why every count shown subtracts one.
     */
    private List<LocalityArticleEntity> listAda;
    private EditNameDialog nameDialog;
    /**
     * Kept alongside nameDialog so the rename action can reset the prefilled text and the confirm
     * listener on each use before showing the same dialog.
     */
    private EditNameDialog.Builder nameBuilder;
    /**
     * Folder id for this screen: either one of the four built-in type keys or a user folder's _id
     * in string form. It is the DAO query argument and is also excluded from the move targets.
     */
    private String key;

    /**
     * Folders an article can be moved to, built once in initView and never rebuilt while the
     * activity lives.
     */
    private List<SingleSelectedEntity> listSeClass;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setDataBindingLayout(R.layout.activity_favorites_list);
    }

    @Override
    public void initView() {
        nameBuilder = new EditNameDialog.Builder(mContext);
        nameDialog = nameBuilder.create();

        pop = new SingleSelectedPop(mContext);
        listSe = new ArrayList<>();
        listSe.add(new SingleSelectedEntity("image", "更换封面"));
        listSe.add(new SingleSelectedEntity("class", "更换分类"));
        listSe.add(new SingleSelectedEntity("name", "重命名"));
        listSe.add(new SingleSelectedEntity("delete", "删除"));
        listSe.add(new SingleSelectedEntity("cancle", "取消"));

        key = getIntent().getStringExtra("key");
        String name = getIntent().getStringExtra("name");
        binding.tvName.setText(name);
        listAda = new ArrayList<>();
        GridLayoutManager manager = new GridLayoutManager(mContext,3,RecyclerView.VERTICAL,false);
        binding.recycler.setLayoutManager(manager);
        binding.recycler.addItemDecoration(new ItemDecorationPading(12));
        adapter = new AddArticleAdapter(mContext, listAda, R.layout.item_locality_article, this);
        binding.recycler.setAdapter(adapter);

        listSeClass = new ArrayList<>();
        // Each built-in folder is offered unless it is the current one; for example, key
        // "type_favorites_02" leaves 01, 03 and 04 as targets.
        if (!key.equals("type_favorites_01")){
            listSeClass.add(new SingleSelectedEntity("type_favorites_01", "故事散文"));
        }
        if (!key.equals("type_favorites_02")){
            listSeClass.add(new SingleSelectedEntity("type_favorites_02", "报纸期刊"));
        }
        if (!key.equals("type_favorites_03")){
            listSeClass.add(new SingleSelectedEntity("type_favorites_03", "诗词歌赋"));
        }
        if (!key.equals("type_favorites_04")){
            listSeClass.add(new SingleSelectedEntity("type_favorites_04", "课文教育"));
        }
        // User folders are read synchronously on the calling thread and appended after the
        // built-ins. They are compared to key by the string form of _id, so a user folder is
        // skipped only when key is exactly that id.
        List<LocalityArticleFileEntity> cFileList = DatabaseManager.getInstance(mContext).getLocalityArticleFileDao().getAll();
        for (int i = 0; i < cFileList.size(); i++) {
            if (!key.equals(String.valueOf(cFileList.get(i).get_id()))){
                listSeClass.add(new SingleSelectedEntity(String.valueOf(cFileList.get(i).get_id()), cFileList.get(i).getName()));
            }
        }
        CoreManager.getInstance().showInContainer(this, binding.container);
        CoreManager.getInstance().showForActivity(this);
    }

    /**
     * Reloads this folder's articles off the main thread and replaces the adapter contents; the
     * loading dialog is hidden only in the success consumer.
     */
    private void showList(){
        showLoadingDialog();
        Observable.create(new ObservableOnSubscribe<List<LocalityArticleEntity>>() {
                 @Override
                 public void subscribe(ObservableEmitter<List<LocalityArticleEntity>> emitter) throws Exception {
                     List<LocalityArticleEntity> list = DatabaseManager.getInstance(mContext).getLocalityArticleDao().getByLocalityArticleFileId(key);
                     // Placeholder entry shown first as the "add" tile
                     LocalityArticleEntity entity = new LocalityArticleEntity();
                     // The "add" file path is the marker that bindEvent checks to tell the tile
                     // apart from real articles.
                     entity.setFilePath("add");
                     list.add(0, entity);
                     emitter.onNext(list);
                 }
             }).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<List<LocalityArticleEntity>>() {
                    @Override
                    public void accept(List<LocalityArticleEntity> list) throws Throwable {
                        hideLoadingDialog();
                        // Clearing before addAll replaces the contents, so repeated onResume calls
                        // do not duplicate entries.
                        listAda.clear();
                        listAda.addAll(list);
                        adapter.addAllAndClear(listAda);
                        // The placeholder is excluded from the count; for example, 4 entries (tile
                        // plus 3 articles) shows 3.
                        binding.tvCount.setText((listAda.size() -1 ) + "篇");
                    }
                });
    }

    @Override
    public void onClickCallback(View view) {
        if (view.getId() == R.id.tv_back){
            finish();
        }
    }

    /**
     * Must be registered as a field initializer, before the activity is started, because
     * registerForActivityResult cannot be called later. The list is refreshed by onResume when
     * this activity returns, not here.
     */
    private ActivityResultLauncher launcher = this.registerForActivityResult(new ActivityResultContracts.StartActivityForResult(),
            new ActivityResultCallback<ActivityResult>() {
                @Override
                public void onActivityResult(ActivityResult result) {
                    if (result.getResultCode() == RESULT_OK) {
                        Intent data = result.getData();
                    }
                }
            });
    @Override
    public void bindEvent() {
        binding.setOnClickListener(this::onClickCallback);
        adapter.setOnItemClickLitener(new BaseRecylerAdapter.OnItemClickLitener<LocalityArticleEntity>() {
            @Override
            public void onItemClick(View itemView, int position, LocalityArticleEntity data) {
                // The tile is recognised by its file path rather than by position, so the check
                // holds wherever the placeholder sits.
                if ("add".equals(listAda.get(position).getFilePath())){
                    Intent intent = new Intent(mContext, AddArticleActivity.class);
                    intent.putExtra("key", key);
                    launcher.launch(intent);
                }else {
                    HwTxtPlayActivity.loadTxtFile(mContext, listAda.get(position).getFilePath());
                }
            }
        });
    }

    @Override
    public void baseOnClick(View view, int position, Object data) {
        // The position argument is captured by every nested callback below, so each action reads
        // listAda.get(position) at the moment the user confirms, not when the menu opened.
        if (view.getId() == R.id.iv_more){
            pop.showPop(view, listSe, null, new BaseAdapterOnClick() {
                @Override
                public void baseOnClick(View view, int position2, Object data2) {
                    String option = ((SingleSelectedEntity)data2).getKey();
                    if ("class".equals(option)){
                        // The second menu opens on the same anchor view and lists only folders
                        // other than the current one.
                        pop.showPop(view, listSeClass, null, new BaseAdapterOnClick() {
                            @Override
                            public void baseOnClick(View view, int position3, Object data3) {
                                String folderKey = ((SingleSelectedEntity)data3).getKey();
                                // The article is persisted with its new folder id and then dropped
                                // from this screen's list, since it no longer belongs to key; the
                                // count is recomputed minus the tile.
                                listAda.get(position).setLocalityArticleFile_id(folderKey);
                                DatabaseManager.getInstance(mContext).getLocalityArticleDao().update(listAda.get(position));
                                listAda.remove(position);
                                adapter.addAllAndClear(listAda);
                                binding.tvCount.setText((listAda.size() -1 ) + "篇");
                            }
                        });
                    }else if ("image".equals(option)){
                        // Storage permissions are requested through a confirm prompt first; the
                        // album picker opens only if they are granted.
                        XXPermissionManager.requestPersmissionsOnConfirmPopupPrompt(mContext, true, true, "", "当前功能需要使用存储权限,点击确定获取", true, VTBStringUtils.getPersmissionsPrompt(mContext), new XXPermissionManager.PermissionListener() {
                            @Override
                            public void requestResult(boolean isGranted) {
                                if (isGranted) {
                                    // setCount(1) limits the selection to one photo, and only the
                                    // first result's path becomes the cover.
                                    EasyPhotos.createAlbum(mContext, false, true, GlideEngine.getInstance())
                                            .setCount(1)
                                            .start(new SelectCallback() {
                                                @Override
                                                public void onCancel() {
                                                    
                                                }

                                                @Override
                                                public void onResult(ArrayList<Photo> resultPhotos, boolean isOriginal) {
                                                    if (resultPhotos != null && resultPhotos.size() > 0) {
                                                        listAda.get(position).setImagePath(resultPhotos.get(0).path);
                                                        DatabaseManager.getInstance(mContext).getLocalityArticleDao().update(listAda.get(position));
                                                        // Only a field of an existing entry changes, so
                                                        // notifying the adapter is enough and the list is
                                                        // not rebuilt.
                                                        adapter.notifyDataSetChanged();
                                                    }
                                                }
                                            });
                                }
                            }
                        }, Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE);
                    }else if ("name".equals(option)) {
                        // Prefills the dialog with the current name and replaces the confirm
                        // listener, so the shared dialog always writes to the item tapped most
                        // recently.
                        nameBuilder.setInput(listAda.get(position).getName(), "article")
                                .setOnConfirmListener(new BaseAdapterOnClick() {
                                    @Override
                                    public void baseOnClick(View view, int position4, Object data4) {
                                        // The dialog passes the entered name as data4, and its
                                        // toString() is stored unchanged.
                                        listAda.get(position).setName(data4.toString());
                                        DatabaseManager.getInstance(mContext).getLocalityArticleDao().update(listAda.get(position));
                                        adapter.notifyDataSetChanged();
                                    }
                                });
                        nameDialog.show();
                    }else if ("delete".equals(option)){
                        // Nothing is removed unless the user confirms; cancel leaves both the
                        // database and the list untouched.
                        DialogUtil.showConfirmRreceiptDialog(mContext, "", "点击确定开始删除", new ConfirmDialog.OnDialogClickListener() {
                            @Override
                            public void confirm() {
                                // The database row is deleted before the list entry is removed,
                                // because listAda.get(position) must still point at the article
                                // when it is passed to delete.
                                DatabaseManager.getInstance(mContext).getLocalityArticleDao().delete(listAda.get(position));
                                ToastUtils.showShort("删除成功");
                                listAda.remove(position);
                                adapter.addAllAndClear(listAda);
                                binding.tvCount.setText((listAda.size() -1 ) + "篇");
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

    @Override
    protected void onResume() {
        super.onResume();
        // Reloading on every resume makes articles added in AddArticleActivity appear when the
        // user returns.
        showList();
    }
}
