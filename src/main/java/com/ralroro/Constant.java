package com.ralroro;

public class Constant {
    // CPU thread count for the predictor.
    public static final String CPU_THREAD_NUM_KEY = "CPU_THREAD_NUM_KEY";
    public static final String CPU_THREAD_NUM_DEFAULT = "4";

    // CPU power mode.
    public static final String CPU_POWER_MODE_KEY = "CPU_POWER_MODE_KEY";
    public static final String CPU_POWER_MODE_DEFAULT = "LITE_POWER_HIGH";

    // Whether to choose a pre-installed model.
    public static final String CHOOSE_PRE_INSTALLED_MODEL_KEY = "CHOOSE_PRE_INSTALLED_MODEL_KEY";

    // Whether to use custom settings.
    public static final String ENABLE_CUSTOM_SETTINGS_KEY = "ENABLE_CUSTOM_SETTINGS_KEY";

    // Model preference.
    public static final String MODEL_PATH_KEY = "MODEL_PATH_KEY";

    // Label preference.
    public static final String LABEL_PATH_KEY = "LABEL_PATH_KEY";

    // Image preference.
    public static final String IMAGE_PATH_KEY = "IMAGE_PATH_KEY";

    // Model input color format.
    public static final String INPUT_COLOR_FORMAT_KEY = "INPUT_COLOR_FORMAT_KEY";
    public static final String INPUT_COLOR_FORMAT_DEFAULT = "BGR";

    // Model input shape.
    public static final String INPUT_SHAPE_KEY = "INPUT_SHAPE_KEY";
    public static final String INPUT_SHAPE_DEFAULT = "1,3,960";

    // Model input normalization, mean of each channel.
    public static final String INPUT_MEAN_KEY = "INPUT_MEAN_KEY";
    public static final String INPUT_MEAN_DEFAULT = "0.485, 0.456, 0.406";

    // Model input normalization, std of each channel.
    public static final String INPUT_STD_KEY = "INPUT_STD_KEY";
    public static final String INPUT_STD_DEFAULT = "0.229,0.224,0.225";

    // Model output score threshold.
    public static final String SCORE_THRESHOLD_KEY = "SCORE_THRESHOLD_KEY";
    public static final String SCORE_THRESHOLD_DEFAULT = "0.1";

    public static final String MODEL_PATH_DEFAULT = "ocr_v1_for_cpu";
    public static final String LABEL_PATH_DEFAULT = "labels/ocr_keys_v1.txt";
    public static final String IMAGE_PATH_DEFAULT = "images/5.jpg";

}
