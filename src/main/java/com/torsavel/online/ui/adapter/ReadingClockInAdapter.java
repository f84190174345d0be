/*
 * Binds stored check-ins for display. Text and status are shown as saved, the creation time in
 * milliseconds is formatted by VTBTimeUtils, and the picture view appears only for rows that carry
 * an image path.
 */
package com.torsavel.online.ui.adapter;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;

import com.bdsqpog.vtfl.R;
import com.blankj.utilcode.util.StringUtils;
import com.bumptech.glide.Glide;
import com.viterbi.common.base.BaseRecylerAdapter;
import com.torsavel.online.entitys.ReadingClockInEntity;
import com.torsavel.online.utils.VTBTimeUtils;

import java.util.List;

/**
 * Check-in rows: content, status, time and the picture when one was chosen.
 */
public class ReadingClockInAdapter extends BaseRecylerAdapter<ReadingClockInEntity> {

    public ReadingClockInAdapter(Context context, List<ReadingClockInEntity> datas, int layoutId) {
        super(context, datas, layoutId);
    }

    @Override
    public void convert(MyRecylerViewHolder holder, int position, ReadingClockInEntity item) {
        holder.setText(R.id.tv_content, item.getContent());
        holder.setText(R.id.tv_status, item.getStatus());
        // createTime holds epoch milliseconds, which AddClockInActivity stores as the current
        // time. They are shown here as year-month-day hour:minute.
        holder.setText(R.id.tv_time, VTBTimeUtils.formatDateTime(item.getCreateTime()));
        ImageView ivPicture = holder.getView(R.id.iv_picture);
        // Rows are recycled, so a row without a picture hides the view.
        if (StringUtils.isEmpty(item.getImagePath())) {
            ivPicture.setVisibility(View.GONE);
        } else {
            ivPicture.setVisibility(View.VISIBLE);
            Glide.with(context).load(item.getImagePath()).into(ivPicture);
        }
    }
}
