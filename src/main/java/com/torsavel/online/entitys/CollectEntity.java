/*
 * Room table row recording one collected article by its key and a time.
 */
package com.torsavel.online.entitys;

import androidx.room.Entity;
import androidx.room.PrimaryKey;

@Entity
public class CollectEntity {
    @PrimaryKey(autoGenerate = true)
    private Long _id;
    /**
     * No foreign key is declared, so Room neither checks that this id exists nor removes the row
     * when the article is deleted.
     */
    private Long article_id;
    private long createTime;

    public Long get_id() {
        return _id;
    }

    public void set_id(Long _id) {
        this._id = _id;
    }

    public Long getArticle_id() {
        return article_id;
    }

    public void setArticle_id(Long article_id) {
        this.article_id = article_id;
    }

    public long getCreateTime() {
        return createTime;
    }

    public void setCreateTime(long createTime) {
        this.createTime = createTime;
    }
}
