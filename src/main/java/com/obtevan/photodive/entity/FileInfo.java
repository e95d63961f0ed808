/*
 * A mutable record for one file, read and written only through its getters and setters; name and
 * path stay null, and lastModified stays 0, until a setter runs.
 */
package com.obtevan.photodive.entity;

/**
 * One file of a folder listing: name, full path and last-modified time in ms.
 */
public class FileInfo {
    private String name;
    private String path;
    private long lastModified;

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getPath() {
        return path;
    }

    public void setPath(String path) {
        this.path = path;
    }

    public long getLastModified() {
        return lastModified;
    }

    public void setLastModified(long lastModified) {
        this.lastModified = lastModified;
    }
}
