// Stand-in for PictureSelector 3 (com.luck.picture.lib), written for this project.
package com.luck.picture.lib.entity;

/**
 * One picked or shown picture: path is what is shown (a file path or URL), realPath the file.
 */
public class LocalMedia {

    private String path;
    private String realPath;

    public String getPath() {
        return path;
    }

    public void setPath(String path) {
        this.path = path;
    }

    public String getRealPath() {
        return realPath;
    }

    public void setRealPath(String realPath) {
        this.realPath = realPath;
    }
}
