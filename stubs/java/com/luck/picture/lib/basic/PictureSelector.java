// Stand-in for PictureSelector 3 (com.luck.picture.lib), written for this project.
package com.luck.picture.lib.basic;

import android.content.Context;

import androidx.fragment.app.Fragment;

/**
 * Entry point: takes a photo with the system camera, or shows pictures full screen.
 */
public final class PictureSelector {

    private final Context context;

    private PictureSelector(Context context) {
        this.context = context;
    }

    public static PictureSelector create(Context context) {
        return new PictureSelector(context);
    }

    public static PictureSelector create(Fragment fragment) {
        return new PictureSelector(fragment.requireActivity());
    }

    public PictureSelectionCameraModel openCamera(int mimeType) {
        return new PictureSelectionCameraModel(context);
    }

    public PictureSelectionPreviewModel openPreview() {
        return new PictureSelectionPreviewModel(context);
    }
}
