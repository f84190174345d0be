/*
 * Room table row for one reading clock-in: a status text, an image path, written content and a
 * creation time. Its DAO is ReadingClockInDao_Impl, which DatabaseManager builds.
 */
package com.torsavel.online.entitys;

import androidx.room.Entity;
import androidx.room.PrimaryKey;

@Entity
public class ReadingClockInEntity {
    @PrimaryKey(autoGenerate = true)
    private Long _id;
    /**
     * status is free text; the table puts no limit on its values.
     */
    private String status;
    private String imagePath;
    private String content;
    /**
     * Reads 0 when never set, as the field is a primitive long.
     */
    private long createTime;

    public Long get_id() {
        return _id;
    }

    public void set_id(Long _id) {
        this._id = _id;
    }

    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public String getImagePath() {
        return imagePath;
    }

    public void setImagePath(String imagePath) {
        this.imagePath = imagePath;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public long getCreateTime() {
        return createTime;
    }

    public void setCreateTime(long createTime) {
        this.createTime = createTime;
    }
}
