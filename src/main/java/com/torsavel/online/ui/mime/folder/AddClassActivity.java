/*
 * Form that creates a new article category with a cover image and a name. The cover comes from a
 * one-photo album picker, opened only after storage permission is granted. Saving checks that a
 * cover and a non-blank name are present, asks the DAO for a category with the same name and
 * refuses to save if one exists. Otherwise it inserts a LocalityArticleFileEntity with the current
 * time and returns RESULT_OK to the caller.
 */
package com.torsavel.online.ui.mime.folder;

import android.Manifest;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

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
import com.torsavel.online.databinding.ActivityAddClassBinding;
import com.torsavel.online.entitys.LocalityArticleFileEntity;
import com.torsavel.online.utils.GlideEngine;
import com.torsavel.online.utils.VTBStringUtils;
import com.torsavel.online.utils.VTBTimeUtils;

import java.util.ArrayList;

public class AddClassActivity extends BaseActivity<ActivityAddClassBinding, BasePresenter> {


    /**
     * Null until a photo is picked; the save check relies on that.
     */
    private String imagePath;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setDataBindingLayout(R.layout.activity_add_class);
    }

    @Override
    public void bindEvent() {
        binding.setOnClickListener(this::onClickCallback);

    }

    /**
     * No extras are read, since a new category needs no input from the caller.
     */
    @Override
    public void initView() {

    }

    @Override
    public void onClickCallback(View view) {
        switch (view.getId()) {
            case R.id.iv_head:
                // The picker opens only when the permission listener reports success; a refusal
                // changes nothing.
                XXPermissionManager.requestPersmissionsOnConfirmPopupPrompt(this, true, true, "",
                        "当前功能需要使用存储权限,点击确定获取", true, VTBStringUtils.getPersmissionsPrompt(mContext), new XXPermissionManager.PermissionListener() {
                            @Override
                            public void requestResult(boolean b) {
                                if (b) {
                                    EasyPhotos.createAlbum(mContext, false, true, GlideEngine.getInstance())
                                            .setCount(1)
                                            .start(new SelectCallback() {
                                                @Override
                                                public void onResult(ArrayList<Photo> resultPhotos, boolean isOriginal) {
                                                    // Only the first path is taken; a null or empty
                                                    // result keeps the earlier cover.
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
                // Checks run cover first, then name, then duplicates, each returning early with a
                // toast.
                if (StringUtils.isEmpty(imagePath)) {
                    ToastUtils.showShort("请选择封面");
                    return;
                }
                // Trimming makes a name of only spaces count as empty.
                String name = binding.etSearch.getText().toString().trim();
                if (StringUtils.isEmpty(name)) {
                    ToastUtils.showShort("请输入名称");
                    return;
                }
                // getByName finding a category with this name blocks the save, so no two
                // categories share a name.
                LocalityArticleFileEntity fileEntity = DatabaseManager.getInstance(mContext).getLocalityArticleFileDao().getByName(name);
                if (fileEntity != null) {
                    ToastUtils.showShort("已有相同名字分类,请修改名称");
                    return;
                }
                LocalityArticleFileEntity entity = new LocalityArticleFileEntity();
                entity.setImagePath(imagePath);
                entity.setName(name);
                // The current time is stored as the category's creation time.
                entity.setCreateTime(VTBTimeUtils.currentDateParserLong());
                DatabaseManager.getInstance(mContext).getLocalityArticleFileDao().insert(entity);
                ToastUtils.showShort("保存成功");
                // The intent carries no extras; the caller only learns that a category was saved.
                setResult(RESULT_OK,new Intent());
                finish();
                break;
            case R.id.tv_back:
                finish();
                break;
        }
    }
}
