/*
 * Plain holder of a title, an image and content, with no Room annotation and no Serializable, so
 * it is neither stored in the database nor passed whole through an Intent as Serializable.
 */
package com.torsavel.online.entitys;

// One novel of the data server's list.
public class ReadingEntity {
    private String title;
    private String img;
    private String content;

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getImg() {
        return img;
    }

    public void setImg(String img) {
        this.img = img;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }
}
