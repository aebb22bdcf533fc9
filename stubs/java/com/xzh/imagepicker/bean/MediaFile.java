// Small replacement for the xzh image picker: one chosen image or video file.
package com.xzh.imagepicker.bean;

import java.io.Serializable;

public class MediaFile implements Serializable {
    private final String path;

    public MediaFile(String path) {
        this.path = path;
    }

    public String getPath() {
        return path;
    }
}
