// Stand-in for PictureSelector 3 (com.luck.picture.lib), written for this project.
package com.luck.picture.lib.basic;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.ContextWrapper;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.provider.MediaStore;

import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import com.luck.picture.lib.entity.LocalMedia;
import com.luck.picture.lib.interfaces.OnResultCallbackListener;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.util.ArrayList;

/**
 * Takes one photo with the system camera app and hands it back saved as a JPEG file.
 */
public class PictureSelectionCameraModel {

    private final Context context;

    PictureSelectionCameraModel(Context context) {
        this.context = context;
    }

    /** Calls onResult with the photo, or onCancel when none was taken. */
    public void forResult(OnResultCallbackListener<LocalMedia> listener) {
        Context host = context;
        while (!(host instanceof FragmentActivity) && host instanceof ContextWrapper) {
            host = ((ContextWrapper) host).getBaseContext();
        }
        if (!(host instanceof FragmentActivity)) {
            listener.onCancel();
            return;
        }
        CameraFragment fragment = new CameraFragment();
        fragment.listener = listener;
        ((FragmentActivity) host).getSupportFragmentManager().beginTransaction()
                .add(fragment, CameraFragment.class.getName()).commitNow();
        fragment.takePhoto();
    }

    /** Starts the camera app and receives its answer on behalf of the caller. */
    public static class CameraFragment extends Fragment {
        private static final int REQUEST_CAMERA = 909;
        OnResultCallbackListener<LocalMedia> listener;

        void takePhoto() {
            try {
                // Without EXTRA_OUTPUT the camera app returns only a small thumbnail bitmap in the
                // "data" extra, so this stub saves that thumbnail, unlike PictureSelector, which
                // keeps the full-size photo.
                startActivityForResult(new Intent(MediaStore.ACTION_IMAGE_CAPTURE), REQUEST_CAMERA);
            } catch (ActivityNotFoundException e) {
                finish(null);
            }
        }

        @Override
        public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
            super.onActivityResult(requestCode, resultCode, data);
            if (requestCode != REQUEST_CAMERA) return;
            Bundle extras = data == null ? null : data.getExtras();
            Object photo = extras == null ? null : extras.get("data");
            File file = null;
            if (resultCode == Activity.RESULT_OK && photo instanceof Bitmap) {
                file = new File(requireContext().getCacheDir(), "camera_" + System.currentTimeMillis() + ".jpg");
                try (OutputStream out = new FileOutputStream(file)) {
                    ((Bitmap) photo).compress(Bitmap.CompressFormat.JPEG, 100, out);
                } catch (IOException e) {
                    file = null;
                }
            }
            finish(file);
        }

        private void finish(File file) {
            getParentFragmentManager().beginTransaction().remove(this).commitAllowingStateLoss();
            if (listener == null) return;
            if (file == null) {
                listener.onCancel();
                return;
            }
            LocalMedia media = new LocalMedia();
            media.setPath(file.getAbsolutePath());
            media.setRealPath(file.getAbsolutePath());
            ArrayList<LocalMedia> result = new ArrayList<>();
            result.add(media);
            listener.onResult(result);
        }
    }
}
