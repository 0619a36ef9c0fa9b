// Stand-in for the Fotoapparat camera library: no camera here, so it shows a plain view and gets frames only through CameraView.deliverFrame.
package io.fotoapparat;

import android.content.Context;

import io.fotoapparat.configuration.UpdateConfiguration;
import io.fotoapparat.parameter.ScaleType;
import io.fotoapparat.preview.Frame;
import io.fotoapparat.preview.FrameProcessor;
import io.fotoapparat.result.PhotoResult;
import io.fotoapparat.view.CameraView;
import io.fotoapparat.view.FocusView;

public class Fotoapparat {
    private final CameraView view;
    private final FrameProcessor frameProcessor;

    private Fotoapparat(Builder builder) {
        view = builder.view;
        frameProcessor = builder.frameProcessor;
    }

    public static Builder with(Context context) {
        return new Builder();
    }

    public void start() {
        if (view != null) {
            view.attach(this);
        }
    }

    public void stop() {
        if (view != null) {
            view.attach(null);
        }
    }

    /**
     * Zoom is ignored here, unlike Fotoapparat, which zooms the preview.
     */
    public void setZoom(float zoom) {
    }

    /**
     * The update, such as a new flash mode, is dropped; Fotoapparat applies it to the open camera.
     */
    public void updateConfiguration(UpdateConfiguration configuration) {
    }

    /** A blank picture, as no camera is present. */
    public PhotoResult takePicture() {
        return new PhotoResult();
    }

    /** Passes a preview frame to the frame processor; CameraView calls this while the camera is started. */
    public void processFrame(Frame frame) {
        if (frameProcessor != null) {
            frameProcessor.process(frame);
        }
    }

    public static class Builder {
        private CameraView view;
        private FrameProcessor frameProcessor;

        public Builder into(CameraView view) {
            this.view = view;
            return this;
        }

        /**
         * Focus view, scale type, resolution, lens, focus and flash are ignored in this stub;
         * Fotoapparat sets up the camera with them.
         */
        public Builder focusView(FocusView focusView) {
            return this;
        }

        public Builder previewScaleType(ScaleType scaleType) {
            return this;
        }

        public Builder photoResolution(String resolution) {
            return this;
        }

        public Builder lensPosition(String lensPosition) {
            return this;
        }

        public Builder focusMode(String focusMode) {
            return this;
        }

        public Builder flash(String flash) {
            return this;
        }

        public Builder frameProcessor(FrameProcessor frameProcessor) {
            this.frameProcessor = frameProcessor;
            return this;
        }

        public Fotoapparat build() {
            return new Fotoapparat(this);
        }
    }
}
