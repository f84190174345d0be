/*
 * Plain description of one file: id, path, name, size, type and last-modified value. It is
 * Serializable so it can pass in an Intent or Bundle, and with no Room annotation it is never
 * stored.
 */
package com.torsavel.online.entitys;

import java.io.Serializable;

// A text file found on the device.
public class WordItem implements Serializable {
    private long id;
    private String path;
    private String name;
    private long size;
    private String type;
    /**
     * size and lastModified are primitive longs, so an unset value reads as 0, not null.
     */
    private long lastModified;

    public long getId() {
        return id;
    }

    public void setId(long id) {
        this.id = id;
    }

    public String getPath() {
        return path;
    }

    public void setPath(String path) {
        this.path = path;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public long getSize() {
        return size;
    }

    public void setSize(long size) {
        this.size = size;
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public long getLastModified() {
        return lastModified;
    }

    public void setLastModified(long lastModified) {
        this.lastModified = lastModified;
    }
}
