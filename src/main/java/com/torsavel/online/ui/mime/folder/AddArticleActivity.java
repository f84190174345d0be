/*
 * Form that adds a local article to a category. The category id arrives in the "key" intent extra
 * and is stored on the new article, linking it to that category. The cover image comes from a
 * one-photo album picker, and the file path from WordListActivity, which is started through
 * launcher and returns a WordItem under "word"; each of these first asks for storage permission.
 * Saving checks cover, file and name in that order, inserts a LocalityArticleEntity and returns
 * RESULT_OK with the creation time under "create".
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

import com.bdsqpog.vtfl.R;
import com.bumptech.glide.Glide;
import com.blankj.utilcode.util.StringUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.huantansheng.easyphotos.EasyPhotos;
import com.huantansheng.easyphotos.callback.SelectCallback;
import com.huantansheng.easyphotos.models.album.entity.Photo;
import com.viterbi.common.base.BaseActivity;
import com.viterbi.common.base.BasePresenter;
import com.viterbi.common.utils.XXPermissionManager;
import com.torsavel.online.dao.DatabaseManager;
import com.torsavel.online.databinding.ActivityAddArticleBinding;
import com.torsavel.online.entitys.LocalityArticleEntity;
import com.torsavel.online.entitys.WordItem;
import com.torsavel.online.utils.GlideEngine;
import com.torsavel.online.utils.VTBStringUtils;
import com.torsavel.online.utils.VTBTimeUtils;

import java.util.ArrayList;

public class AddArticleActivity extends BaseActivity<ActivityAddArticleBinding, BasePresenter> {


    /**
     * Category id read from the "key" extra; getStringExtra gives null if the caller did not
     * supply it, and that null is then saved as-is.
     */
    private String key;
    /**
     * imagePath is set by the photo picker and filePath by the launcher result; both stay null
     * until chosen, which the save checks catch.
     */
    private String imagePath, filePath;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setDataBindingLayout(R.layout.activity_add_article);
    }

    @Override
    public void bindEvent() {
        binding.setOnClickListener(this::onClickCallback);

    }

    @Override
    public void initView() {
        key = getIntent().getStringExtra("key");
    }

    @Override
    public void onClickCallback(View view) {
        switch (view.getId()) {
            case R.id.iv_head:
                // The picker opens only when the listener reports the permission granted; a
                // refusal leaves imagePath unchanged.
                XXPermissionManager.requestPersmissionsOnConfirmPopupPrompt(this, true, true, "",
                        "当前功能需要使用存储权限,点击确定获取", true, VTBStringUtils.getPersmissionsPrompt(mContext), new XXPermissionManager.PermissionListener() {
                            @Override
                            public void requestResult(boolean b) {
                                if (b) {
                                    // setCount(1) limits the pick to one photo, and only the first
                                    // path in the result is used.
                                    EasyPhotos.createAlbum(mContext, false, true, GlideEngine.getInstance())
                                            .setCount(1)
                                            .start(new SelectCallback() {
                                                @Override
                                                public void onResult(ArrayList<Photo> resultPhotos, boolean isOriginal) {
                                                    // A null or empty result keeps any cover chosen
                                                    // earlier.
                                                    if (resultPhotos != null && resultPhotos.size() > 0) {
                                                        imagePath = resultPhotos.get(0).path;
                                                        Glide.with(mContext).load(imagePath).into(binding.ivHead);
                                                    }
                                                }

                                                @Override
                                                public void onCancel() {

                                                }
                                            });
                                }
                            }
                        }, Manifest.permission.READ_EXTERNAL_STORAGE,
                        Manifest.permission.WRITE_EXTERNAL_STORAGE);
                break;
            case R.id.tv_save:
                // Each check shows a toast and returns at the first failure, so nothing is
                // inserted until cover, file and name are all present.
                if (StringUtils.isEmpty(imagePath)) {
                    ToastUtils.showShort("请选择封面");
                    return;
                }
                if (StringUtils.isEmpty(filePath)) {
                    ToastUtils.showShort("请选择文件");
                    return;
                }
                // Trimming makes a name of only spaces count as empty.
                String name = binding.etSearch.getText().toString().trim();
                if (StringUtils.isEmpty(name)) {
                    ToastUtils.showShort("请输入名称");
                    return;
                }
                LocalityArticleEntity entity = new LocalityArticleEntity();
                entity.setFilePath(filePath);
                entity.setImagePath(imagePath);
                entity.setName(name);
                // This timestamp is saved and also sent back to the caller.
                entity.setCreateTime(VTBTimeUtils.currentDateParserLong());
                entity.setLocalityArticleFile_id(key);
                DatabaseManager.getInstance(mContext).getLocalityArticleDao().insert(entity);
                ToastUtils.showShort("保存成功");
                Intent intent = new Intent();
                // The caller receives the new article's creation time under "create".
                intent.putExtra("create", entity.getCreateTime());
                setResult(RESULT_OK, intent);
                finish();
                break;
            case R.id.tv_back:
                finish();
                break;

            case R.id.con_01:
                // The same storage permission gate applies before choosing a file.
                XXPermissionManager.requestPersmissionsOnConfirmPopupPrompt(this, true, true, "",
                        "当前功能需要使用存储权限,点击确定获取", true, VTBStringUtils.getPersmissionsPrompt(mContext), new XXPermissionManager.PermissionListener() {
                            @Override
                            public void requestResult(boolean b) {
                                if (b) {
                                    Intent intent =new Intent(mContext, WordListActivity.class);
                                    // The chosen file comes back through the launcher callback,
                                    // not here.
                                    launcher.launch(intent);
                                }
                            }
                        }, Manifest.permission.READ_EXTERNAL_STORAGE,
                        Manifest.permission.WRITE_EXTERNAL_STORAGE);

                break;
        }
    }

    /**
     * Registered as a field initializer so registration happens while the activity is being
     * constructed, before it is started, as the activity result API requires.
     */
    private ActivityResultLauncher launcher = registerForActivityResult(new ActivityResultContracts.StartActivityForResult(), new ActivityResultCallback<ActivityResult>() {
        @Override
        public void onActivityResult(ActivityResult result) {
            // A cancelled result, missing data or a missing "word" extra leaves filePath as it
            // was.
            if (result.getResultCode() == RESULT_OK) {
                if (result.getData() != null) {
                    WordItem word = (WordItem) result.getData().getSerializableExtra("word");
                    if (word != null) {
                        filePath = word.getPath();
                        // Shows the chosen path so the user can see which file will be saved.
                        binding.tvPath.setText(filePath);
                    }
                }
            }
        }
    });
}
