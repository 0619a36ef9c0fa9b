// Stand-in for PictureSelector 3 (com.luck.picture.lib), written for this project.
package com.luck.picture.lib.config;

public final class SelectMimeType {

    private static final int TYPE_IMAGE = 1;

    public static int ofImage() {
        return TYPE_IMAGE;
    }
}
