/*
 * Holds the name, size and path of one file found by a scan, and derives a mime type from the
 * name's extension.
 */
package com.torretra.brinenex.bean;

import android.webkit.MimeTypeMap;

/**
 * A file found by a scan.
 */
public class VideoBean {
    public String name;
    public long size;
    public String path;

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setSize(long size) {
        this.size = size;
    }

    public String getPath() {
        return path;
    }

    public void setPath(String path) {
        this.path = path;
    }

    /**
     * The mime type that the name's extension stands for, or any type when it is unknown.
     */
    public String getMimeType() {
        String extension = name.substring(name.lastIndexOf('.') + 1).toLowerCase();
        String mimeType = MimeTypeMap.getSingleton().getMimeTypeFromExtension(extension);
        return mimeType != null ? mimeType : "*/*";
    }
}
