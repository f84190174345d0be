/*
 * Room table row for a user folder of local articles: name, cover image path and creation time,
 * plus an article count held only in memory.
 */
package com.torsavel.online.entitys;

import androidx.room.Entity;
import androidx.room.Ignore;
import androidx.room.PrimaryKey;

@Entity
public class LocalityArticleFileEntity {
    /**
     * Null until Room assigns it on insert.
     */
    @PrimaryKey(autoGenerate = true)
    private Long _id;
    private String name;
    private String imagePath;
    private long createTime;
    // number of articles in the folder, counted when the list is shown
    @Ignore
    private long count;

    public Long get_id() {
        return _id;
    }

    public void set_id(Long _id) {
        this._id = _id;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getImagePath() {
        return imagePath;
    }

    public void setImagePath(String imagePath) {
        this.imagePath = imagePath;
    }

    public long getCreateTime() {
        return createTime;
    }

    public void setCreateTime(long createTime) {
        this.createTime = createTime;
    }

    /**
     * The count is not a column, so every row loaded from the database starts at 0 until setCount
     * is called.
     */
    public long getCount() {
        return count;
    }

    public void setCount(long count) {
        this.count = count;
    }
}
