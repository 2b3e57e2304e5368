package com.luck.picture.lib.entity;

/**
 * Stand-in for the image picker library's picked item (see PictureSelector): the picked file's path.
 */
public class LocalMedia {

    private final String mPath;

    public LocalMedia(String path) {
        mPath = path;
    }

    /**
     * Gives the picked path itself here; the library's version gives the compressed file's path.
     */
    public String getCompressPath() {
        return mPath;
    }
}
