/*
 * Adds a single photosName string to Result, left null until setPhotosName is called.
 */
package com.telvafen.servicepersonal.bean;

public class UploadPhotoEntity extends Result {
    private String photosName;

    public String getPhotosName() {
        return photosName;
    }

    public void setPhotosName(String photosName) {
        this.photosName = photosName;
    }
}
