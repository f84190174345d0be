/*
 * Room table row for an article, also Serializable so a whole row can travel in an Intent or
 * Bundle; every field apart from the key is text.
 */
package com.torsavel.online.entitys;

import androidx.room.Entity;
import androidx.room.Ignore;
import androidx.room.PrimaryKey;

import java.io.Serializable;

@Entity
public class ArticleEntity implements Serializable {
    /**
     * Boxed Long so an unsaved row can carry null, letting Room assign the next key on insert; a
     * non-null value is written as given.
     */
    @PrimaryKey(autoGenerate = true)
    private Long _id;
    /**
     * Room names each column after its field, so renaming any stored field changes the schema.
     */
    private String title;
    private String desc;
    private String content;
    private String picture;
    private String banner;
    private String time;
    private String reading;
    private String vtbType;
    private String vtbType02;
    // when the article was collected, for the collection list only
    @Ignore
    private String cTime;

    public Long get_id() {
        return _id;
    }

    public void set_id(Long _id) {
        this._id = _id;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getDesc() {
        return desc;
    }

    public void setDesc(String desc) {
        this.desc = desc;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public String getPicture() {
        return picture;
    }

    public void setPicture(String picture) {
        this.picture = picture;
    }

    public String getBanner() {
        return banner;
    }

    public void setBanner(String banner) {
        this.banner = banner;
    }

    public String getTime() {
        return time;
    }

    public void setTime(String time) {
        this.time = time;
    }

    public String getReading() {
        return reading;
    }

    public void setReading(String reading) {
        this.reading = reading;
    }

    public String getVtbType() {
        return vtbType;
    }

    public void setVtbType(String vtbType) {
        this.vtbType = vtbType;
    }

    public String getVtbType02() {
        return vtbType02;
    }

    public void setVtbType02(String vtbType02) {
        this.vtbType02 = vtbType02;
    }

    /**
     * cTime is never read from or written to the table, so it stays null on a loaded row until the
     * caller sets it.
     */
    public String getcTime() {
        return cTime;
    }

    public void setcTime(String cTime) {
        this.cTime = cTime;
    }
}
