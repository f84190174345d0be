// Stand-in for the photo album library (not served): a chosen picture, by file path.
package com.huantansheng.easyphotos.models.album.entity;

public class Photo {

    public String path;

    public Photo(String path) {
        this.path = path;
    }
}
