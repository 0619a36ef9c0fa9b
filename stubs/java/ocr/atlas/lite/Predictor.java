// Stand-in for the on-device OCR engine: there is no model here, so it loads, runs and reads no text.
package ocr.atlas.lite;

import android.content.Context;
import android.graphics.Bitmap;

public class Predictor {
    private boolean loaded;

    public boolean init(Context context, String modelPath, String labelPath, int cpuThreadNum, String cpuPowerMode,
                        String inputColorFormat, long[] inputShape, float[] inputMean, float[] inputStd, float scoreThreshold) {
        loaded = true;
        return true;
    }

    public boolean isLoaded() {
        return loaded;
    }

    public void setInputImage(Bitmap image) {
    }

    public boolean runModel() {
        return loaded;
    }

    public String outputResult() {
        return "";
    }

    public void releaseModel() {
        loaded = false;
    }
}
