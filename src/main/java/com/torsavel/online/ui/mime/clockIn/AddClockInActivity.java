/*
 * Collects one check-in and saves it when the save text is tapped. Tapping the picture slot asks
 * for storage permission and, if it is granted, opens a single-choice album whose pick is stored
 * in imagePath and previewed. Saving checks the trimmed content and builds a ReadingClockInEntity
 * from the picture path, the status from the radio group and the current time. It inserts the
 * entity through the DAO, then finishes with RESULT_OK so the opener can tell a row was added.
 */
package com.torsavel.online.ui.mime.clockIn;

import android.Manifest;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import com.bdsqpog.vtfl.R;
import com.blankj.utilcode.util.StringUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.bumptech.glide.Glide;
import com.huantansheng.easyphotos.EasyPhotos;
import com.huantansheng.easyphotos.callback.SelectCallback;
import com.huantansheng.easyphotos.models.album.entity.Photo;
import com.viterbi.common.base.BaseActivity;
import com.viterbi.common.base.BasePresenter;
import com.viterbi.common.utils.XXPermissionManager;
import com.torsavel.online.dao.DatabaseManager;
import com.torsavel.online.databinding.ActivityAddClockInBinding;
import com.torsavel.online.entitys.ReadingClockInEntity;
import com.torsavel.online.utils.GlideEngine;
import com.torsavel.online.utils.VTBStringUtils;
import com.torsavel.online.utils.VTBTimeUtils;

import java.util.ArrayList;

/**
 * Saves a reading check-in: content (required), an optional picture and the reading status.
 */
public class AddClockInActivity extends BaseActivity<ActivityAddClockInBinding, BasePresenter> {

    /**
     * Path of the last picked photo. It stays null until a pick succeeds, and a later pick
     * overwrites it.
     */
    private String imagePath;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setDataBindingLayout(R.layout.activity_add_clock_in);
    }

    @Override
    public void bindEvent() {
        binding.setOnClickListener(this::onClickCallback);
    }

    @Override
    public void initView() {

    }

    @Override
    public void onClickCallback(View view) {
        switch (view.getId()) {
            case R.id.iv_head:
                // The prompt text comes from VTBStringUtils.getPersmissionsPrompt; the album opens
                // only when the result flag is true.
                XXPermissionManager.requestPersmissionsOnConfirmPopupPrompt(this, true, true, "",
                        "当前功能需要使用存储权限,点击确定获取", true, VTBStringUtils.getPersmissionsPrompt(mContext), new XXPermissionManager.PermissionListener() {
                            @Override
                            public void requestResult(boolean b) {
                                if (b) {
                                    // GlideEngine draws the album's images, and setCount(1) limits
                                    // the choice to one photo.
                                    EasyPhotos.createAlbum(mContext, false, true, GlideEngine.getInstance())
                                            .setCount(1)
                                            .start(new SelectCallback() {
                                                @Override
                                                public void onResult(ArrayList<Photo> resultPhotos, boolean isOriginal) {
                                                    // A null or empty result leaves the earlier picture
                                                    // and path in place.
                                                    if (resultPhotos != null && resultPhotos.size() > 0) {
                                                        imagePath = resultPhotos.get(0).path;
                                                        Glide.with(mContext).load(imagePath).into(binding.ivHead);
                                                    }
                                                }

                                                // Cancelling keeps any picture chosen earlier.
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
                // The picture is optional (the list shows one only when set); the content is not.
                String content = binding.etContent.getText().toString().trim();
                if (StringUtils.isEmpty(content)) {
                    ToastUtils.showShort("请输入内容");
                    return;
                }
                ReadingClockInEntity entity = new ReadingClockInEntity();
                entity.setContent(content);
                entity.setImagePath(imagePath);
                // The finished radio button gives one status value; any other button, or none
                // checked, gives the in-progress value.
                entity.setStatus(binding.rgStatus.getCheckedRadioButtonId() == R.id.rb_finished ? "已读完" : "阅读中");
                // Epoch milliseconds, which ReadingClockInAdapter later shows through
                // formatDateTime.
                entity.setCreateTime(VTBTimeUtils.currentDateParserLong());
                DatabaseManager.getInstance(mContext).getReadingClockInDao().insert(entity);
                ToastUtils.showShort("保存成功");
                // Only a completed save sets RESULT_OK; leaving by back sets no result, which the
                // framework reports as cancelled.
                setResult(RESULT_OK, new Intent());
                finish();
                break;
            case R.id.tv_back:
                finish();
                break;
        }
    }
}
