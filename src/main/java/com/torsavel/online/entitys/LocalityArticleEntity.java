/*
 * Room table row for one locally added article: its name, file and image paths, creation time and
 * the folder it belongs to.
 */
package com.torsavel.online.entitys;

import androidx.room.Entity;
import androidx.room.PrimaryKey;

@Entity
public class LocalityArticleEntity {
    /**
     * Null before insert, so Room generates the key.
     */
    @PrimaryKey(autoGenerate = true)
    private Long _id;
    private String name;
    /**
     * AddArticleAdapter reads a filePath equal to "add" as the add tile rather than a real file,
     * so that value is reserved.
     */
    private String filePath;
    private String imagePath;
    /**
     * A primitive long, so an unset time is stored as 0 rather than null.
     */
    private long createTime;
    // the folder's _id as text, or one of the fixed category keys
    private String localityArticleFile_id;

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

    public String getFilePath() {
        return filePath;
    }

    public void setFilePath(String filePath) {
        this.filePath = filePath;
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

    public String getLocalityArticleFile_id() {
        return localityArticleFile_id;
    }

    public void setLocalityArticleFile_id(String localityArticleFile_id) {
        this.localityArticleFile_id = localityArticleFile_id;
    }
}
