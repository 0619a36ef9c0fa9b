// Stand-in for Fotoapparat's camera preview view: a plain layout that hands frames it is given to the started camera.
package io.fotoapparat.view;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

import io.fotoapparat.Fotoapparat;
import io.fotoapparat.preview.Frame;

public class CameraView extends FrameLayout {
    private Fotoapparat camera;

    public CameraView(Context context) {
        super(context);
    }

    public CameraView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void attach(Fotoapparat camera) {
        this.camera = camera;
    }

    /** Delivers one preview frame, as a camera would; does nothing while no camera is started. */
    public void deliverFrame(Frame frame) {
        if (camera != null) {
            camera.processFrame(frame);
        }
    }
}
