package com.torsavel.online.entitys;

import androidx.room.Entity;
import androidx.room.PrimaryKey;

@Entity
public class HistoryEntity {
    /**
     * Boxed, so a null id lets Room assign the next key on insert.
     */
    @PrimaryKey(autoGenerate = true)
    private Long _id;
    private long createTime;

    public Long get_id() {
        return _id;
    }

    public void set_id(Long _id) {
        this._id = _id;
    }

    public long getCreateTime() {
        return createTime;
    }

    public void setCreateTime(long createTime) {
        this.createTime = createTime;
    }
}
