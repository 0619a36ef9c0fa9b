/*
 * Wraps an OCR predictor and barcode decoding for one Context. For OCR, initLoadModeParams creates
 * the predictor and copies stored settings into cached fields; onLoadModel passes those fields to
 * Predictor.init; then setInputImage, onRunModel and outputResult run recognition and read the
 * result. For barcodes, getExpCode decodes a Bitmap and getExpCodeArr decodes a YUV frame, keeping
 * values that pass isExpCode or isRackCodeFormat, or whose DesUtil-decrypted text parses as JSON.
 * getExpCodeArr also starts an asynchronous second analysis that reports through
 * OnScanSuccessListener. Both decode methods share the hmsScans, image and scanFrame fields and
 * set them back to null before returning.
 */
package com.ralroro;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.YuvImage;
import android.text.TextUtils;

import cn.drasavia.pro.postmanager.utils.DesUtil;
import cn.drasavia.pro.postmanager.utils.SPUtil;

import com.huawei.hmf.tasks.OnSuccessListener;
import com.huawei.hms.hmsscankit.ScanUtil;
import com.huawei.hms.ml.scan.HmsScan;
import com.huawei.hms.ml.scan.HmsScanAnalyzer;
import com.huawei.hms.ml.scan.HmsScanAnalyzerOptions;
import com.huawei.hms.ml.scan.HmsScanFrame;
import com.huawei.hms.ml.scan.HmsScanFrameOptions;
import com.huawei.hms.mlsdk.common.MLFrame;

import java.util.HashSet;
import java.util.List;
import java.util.Set;
import java.util.regex.Pattern;

import ocr.atlas.lite.Predictor;
import ocr.atlas.lite.Utils;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class LocalOcrHelper {

    /**
     * Passed to Predictor.init and to every ScanUtil decode call.
     */
    private Context mContext;
    /**
     * 获取Context
     *
     * @param context
     */
    public LocalOcrHelper(Context context) {
        this.mContext = context;
    }

    /**
     * Created only in initLoadModeParams; all other predictor-facing methods except onRunModel
     * dereference it directly, so initLoadModeParams must run before them.
     */
    private Predictor predictor;

    /**
     * These fields hold the last applied settings: initLoadModeParams compares the stored values
     * with them to detect changes, and onLoadModel hands them to Predictor.init.
     */
    private String modelPath = "";
    private String labelPath = "";
    private int cpuThreadNum = 1;
    private String cpuPowerMode = "";
    private String inputColorFormat = "";
    private long[] inputShape;
    private float[] inputMean;
    private float[] inputStd;
    private float scoreThreshold = 0.1f;

    /**
     * Returns true when any stored setting differs from the cached fields, and in that case
     * overwrites every field; it never loads the model itself. Example: if only the stored
     * threshold moves from 0.1 to 0.3, every earlier check is false, the check at 141 turns true
     * and all fields are replaced.
     */
    public boolean initLoadModeParams() {
        if (predictor == null) {
            predictor = new Predictor();
        }
        // Update model parameters if there is any change.
        String modelPathSP = SPUtil.getInstance().getString(Constant.MODEL_PATH_KEY, Constant.MODEL_PATH_DEFAULT);
        String labelPathSP = SPUtil.getInstance().getString(Constant.LABEL_PATH_KEY, Constant.LABEL_PATH_DEFAULT);
        boolean settingsChanged = !modelPathSP.equals(modelPath) || !labelPathSP.equals(labelPath);
        // Integer.parseInt throws NumberFormatException when the stored text is not an integer;
        // the default is "4".
        int cpuThreadNumSP = Integer.parseInt(SPUtil.getInstance().getString(Constant.CPU_THREAD_NUM_KEY, Constant.CPU_THREAD_NUM_DEFAULT));
        settingsChanged = settingsChanged || cpuThreadNumSP != cpuThreadNum;
        String cpuPowerModeSP = SPUtil.getInstance().getString(Constant.CPU_POWER_MODE_KEY, Constant.CPU_POWER_MODE_DEFAULT);
        settingsChanged = settingsChanged || !cpuPowerModeSP.equals(cpuPowerMode);
        String inputColorFormatSP = SPUtil.getInstance().getString(Constant.INPUT_COLOR_FORMAT_KEY, Constant.INPUT_COLOR_FORMAT_DEFAULT);
        settingsChanged = settingsChanged || !inputColorFormatSP.equals(inputColorFormat);
        // Values are split on commas, so the default "1,3,960" gives three longs and the default
        // mean gives three floats.
        long[] inputShapeSP = Utils.parseLongsFromString(SPUtil.getInstance().getString(Constant.INPUT_SHAPE_KEY, Constant.INPUT_SHAPE_DEFAULT), ",");
        float[] inputMeanSP = Utils.parseFloatsFromString(SPUtil.getInstance().getString(Constant.INPUT_MEAN_KEY, Constant.INPUT_MEAN_DEFAULT), ",");
        float[] inputStdSP = Utils.parseFloatsFromString(SPUtil.getInstance().getString(Constant.INPUT_STD_KEY, Constant.INPUT_STD_DEFAULT), ",");
        // Lengths are compared first so the element loops below can index both arrays with the
        // same bound.
        settingsChanged = settingsChanged || inputShapeSP.length != inputShape.length
                || inputMeanSP.length != inputMean.length || inputStdSP.length != inputStd.length;
        if (!settingsChanged) {
            // Same lengths, compare element by element.
            for (int i = 0; i < inputShapeSP.length; i++) {
                settingsChanged = settingsChanged || inputShapeSP[i] != inputShape[i];
            }
            for (int i = 0; i < inputMeanSP.length; i++) {
                settingsChanged = settingsChanged || inputMeanSP[i] != inputMean[i];
            }
            for (int i = 0; i < inputStdSP.length; i++) {
                settingsChanged = settingsChanged || inputStdSP[i] != inputStd[i];
            }
        }
        // Floats are compared exactly, so any stored change, however small, counts as a change.
        float scoreThresholdSP = Float.parseFloat(SPUtil.getInstance().getString(Constant.SCORE_THRESHOLD_KEY, Constant.SCORE_THRESHOLD_DEFAULT));
        settingsChanged = settingsChanged || scoreThreshold != scoreThresholdSP;
        if (settingsChanged) {
            modelPath = modelPathSP;
            labelPath = labelPathSP;
            cpuThreadNum = cpuThreadNumSP;
            cpuPowerMode = cpuPowerModeSP;
            inputColorFormat = inputColorFormatSP;
            inputShape = inputShapeSP;
            inputMean = inputMeanSP;
            inputStd = inputStdSP;
            scoreThreshold = scoreThresholdSP;
        }
        return settingsChanged;
    }

    /**
     * Uses only the cached fields, so it reflects whatever initLoadModeParams last applied; the
     * result of Predictor.init is returned boxed.
     */
    public Boolean onLoadModel(){
        return predictor.init(mContext,modelPath, labelPath, cpuThreadNum, cpuPowerMode,inputColorFormat,inputShape,inputMean,inputStd,scoreThreshold);
    }

    // 开启

    public boolean onRunModel() {
        // 模型识别
        if (predictor == null || !predictor.isLoaded() || !predictor.runModel()) {
            // Short-circuit order matters: runModel is called only when the predictor exists and
            // reports loaded, and false covers all three failures.
            return false;
        } else {
            return true;
        }
    }

    public void release(){
        predictor.releaseModel();
    }

    public String outputResult(){
        return predictor.outputResult();
    }

    public boolean isLoaded(){
        return predictor.isLoaded();
    }

    /**
     * Must be called before onRunModel so the run has an image.
     */
    public void setInputImage(Bitmap selectedImage){
        predictor.setInputImage(selectedImage);
    }

    /**
     * Decodes with options (five types including QR, photo mode) and returns the first accepted
     * value in scan order, or "" for a null bitmap or no match. Per scan: an isExpCode match wins,
     * empty text is skipped, then a rack-code value, then decrypted text that parses as JSON.
     */
    public String getExpCode(Bitmap bitmap) {
        if (bitmap == null) {
            return "";
        }
        Bitmap demoBitmap = bitmap;

        // Recognition method for Bitmap input box.
        hmsScans = ScanUtil.decodeWithBitmap(mContext, demoBitmap, options);
        // Processing of the scanning result.
        String result = "";

        // Only the first element is checked for null and empty original value; the loop then reads
        // every element.
        if (hmsScans != null && hmsScans.length > 0 && hmsScans[0] != null && !TextUtils.isEmpty(hmsScans[0].getOriginalValue())) {
            for (int i = 0; i < hmsScans.length; i++) {
                if (isExpCode(hmsScans[i].getShowResult())) {
                    result = hmsScans[i].getShowResult();
                    break;
                }
                if (TextUtils.isEmpty(hmsScans[i].getShowResult())) {
                    continue;
                }
                // Any exception from the format check or decryption is printed and the loop moves
                // on to the next scan.
                try {
                    if( isRackCodeFormat(hmsScans[i].getShowResult())){
                        result = hmsScans[i].getShowResult();
                        break;
                    } else {
                        String temp = DesUtil.getInstatce().decrypt(hmsScans[i].getShowResult());
                        if (isJson(temp)) {
                            result = temp;
                            break;
                        }
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }
        // Clears the shared fields so no decode result outlives the call.
        hmsScans = null;
        image = null;
        return result;
    }

    /**
     * Rebuilt on each getExpCodeArr call; a HashSet, so identical values from several barcodes
     * collapse into one and the returned order is not the scan order.
     */
    Set<String> set = null;
    /**
     * Returns the distinct accepted values from one YUV frame, or null when the frame is null or
     * nothing is accepted; byQrCode selects the option set that adds QR codes to the four 1D
     * types.
     */
    public String[] getExpCodeArr(YuvImage yuvImage,boolean byQrCode) {
        if (yuvImage == null) {
            return null;
        }
        if(set != null){
            set = null;
        }
        // Kept in a field so its bitmap can be reused for the asynchronous analysis below.
        scanFrame = new HmsScanFrame(yuvImage);
        HmsScan[] hmsScans = ScanUtil.decode(mContext, scanFrame, byQrCode?mOptionsByQrCode:mOptions).getHmsScans();
        // Processing of the scanning result.
        this.hmsScans = hmsScans;
        if (hmsScans != null && hmsScans.length > 0 && hmsScans[0] != null && !TextUtils.isEmpty(hmsScans[0].getOriginalValue())) {
            set = new HashSet<>();
            for (int i = 0; i < hmsScans.length; i++) {
                if (isExpCode(hmsScans[i].getShowResult())) {
                    set.add(hmsScans[i].getShowResult());
                } else{
                    if (TextUtils.isEmpty(hmsScans[i].getShowResult())) {
                        continue;
                    }
                    try {
                        // Unlike getExpCode, a rack-format value is added and is still passed to
                        // decryption; the decrypted text is added as well when it parses as JSON.
                        if( isRackCodeFormat(hmsScans[i].getShowResult())){
                            set.add(hmsScans[i].getShowResult());
                        }
                        String temp = DesUtil.getInstatce().decrypt(hmsScans[i].getShowResult());
                        if (isJson(temp)) {
                             set.add(temp);
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }

            }
            // The asynchronous pass runs only when the synchronous decode found something; its
            // results arrive through the listener after this method has returned and cleared the
            // fields.
            image = MLFrame.fromBitmap(scanFrame.getBitmap());
            // Created once with the photo-mode options and reused on later calls.
            if (analyzer == null) {
                analyzer = new HmsScanAnalyzer(options);
            }
            analyzer.analyzInAsyn(image)
                    .addOnSuccessListener(new OnSuccessListener<List<HmsScan>>() {
                        @Override
                        public void onSuccess(List<HmsScan> hmsScans) {
                            // The listener is called only when the first result has a non-empty
                            // original value, and only if one has been set.
                            if (hmsScans != null && hmsScans.size() > 0 && hmsScans.get(0) != null && !TextUtils.isEmpty(hmsScans.get(0).getOriginalValue())) {
                                if(mOnScanSuccessListener!= null){
                                    mOnScanSuccessListener.onScanSuccess(hmsScans.toArray(new HmsScan[hmsScans.size()]));
                                }
                            }
                        }
                    });
        }
        scanFrame = null;
        this.hmsScans = null;
        image = null;

        // An empty set gives null rather than an empty array, so callers see one value for
        // "nothing found".
        return set != null && set.size() != 0 ? set.toArray(new String[0]) : null;
    }

    MLFrame image = null;
    HmsScanAnalyzer analyzer = null;
    HmsScan[] hmsScans = null;

    /**
     * Shared by the Bitmap decode in getExpCode and the asynchronous analyzer; includes QR and
     * uses photo mode.
     */
    HmsScanAnalyzerOptions options = new HmsScanAnalyzerOptions.Creator()
            .setHmsScanTypes(HmsScan.CODE128_SCAN_TYPE, HmsScan.CODE39_SCAN_TYPE, HmsScan.CODE93_SCAN_TYPE, HmsScan.CODABAR_SCAN_TYPE, HmsScan.QRCODE_SCAN_TYPE)
            .setPhotoMode(true)
            .create();
    /**
     * Frame options for getExpCodeArr without QR: the four 1D types, multi-mode so several codes
     * per frame are returned, result parsing off.
     */
    HmsScanFrameOptions mOptions = new HmsScanFrameOptions.Creator()
            .setHmsScanTypes(HmsScan.CODE128_SCAN_TYPE, HmsScan.CODE39_SCAN_TYPE, HmsScan.CODE93_SCAN_TYPE, HmsScan.CODABAR_SCAN_TYPE)
            .setMultiMode(true)
            .setPhotoMode(false)
            .setParseResult(false)
            .create();
    /**
     * Same as mOptions with QR added; chosen when byQrCode is true.
     */
    HmsScanFrameOptions mOptionsByQrCode = new HmsScanFrameOptions.Creator()
            .setHmsScanTypes(HmsScan.CODE128_SCAN_TYPE, HmsScan.CODE39_SCAN_TYPE, HmsScan.CODE93_SCAN_TYPE, HmsScan.CODABAR_SCAN_TYPE,HmsScan.QRCODE_SCAN_TYPE)
            .setMultiMode(true)
            .setPhotoMode(false)
            .setParseResult(false)
            .create();
    HmsScanFrame scanFrame = null;


    /**
     * True for non-empty strings made only of letters, digits, hyphens and underscores that do not
     * contain "http". Example: "SF123-4" passes, "AB 12" fails on the space; the lazy quantifier
     * has no effect because matches requires the whole string.
     */
    public static boolean isExpCode(String str) {
        if (TextUtils.isEmpty(str) || str.contains("http")) {
            return false;
        }
        // 正则表达式
        String pattern = "[a-zA-Z0-9\\-\\_]+?";
        return matches(pattern, str);
    }


    /**
     * 匹配正则表达试
     *
     * @param pattern 正则表达式
     * @param str     要验证的字符
     * @return 字符是否被正则表达式匹配
     */
    private static boolean matches(String pattern, String str) {
        // The pattern is compiled on every call.
        return Pattern.compile(pattern).matcher(str).matches();
    }

    /**
     * Text starting with "[" after trimming is tried as a JSONArray, anything else as a
     * JSONObject; true only when org.json parses it.
     */
    private static boolean isJson(String json) {
        try {
            if (json.trim().startsWith("[")) {
                JSONArray jsonArray = new JSONArray(json);
                return true;
            } else {
                JSONObject jsonObject = new JSONObject(json);
                return true;
            }
        } catch (JSONException ex) {
            return false;
        }
    }

    /**
     * Accepts text by bracketed marker, checked in order. Examples: "[2]A1" (length 5) passes,
     * "[2]A12" (length 6) fails; "[5]1-2" passes with its hyphen and length 6; "[1]" and "[3]"
     * accept any length; "[z5]" and "[z6]" need a hyphen but have no length limit.
     */
    public boolean isRackCodeFormat(String code){
        if (code.contains("[1]")) {
            //一层一码
            return true;
        } else if (code.contains("[2]") && code.length() <= 5) {
            //一列一码
            return true;
        } else if (code.contains("[3]")) {
            //一柜一码
            return true;
        } else if (code.contains("[4]") && code.length() <= 5) {
            //一排一码
            return true;
        } else if (code.contains("[5]") && code.contains("-") && code.length() <= 8) {
            //一仓一码
            return true;
        }else if (code.contains("[z5]") && code.contains("-")) {
            //发货仓储柜
            return true;
        }
        else if (code.contains("[z6]") && code.contains("-")) {
            //发货仓储货位
            return true;
        }
        return false;
    }

    public OnScanSuccessListener mOnScanSuccessListener;
    public void setOnScanSuccessListener(OnScanSuccessListener onScanSuccessListener) {
        this.mOnScanSuccessListener = onScanSuccessListener;
    }

    /**
     * Receives the asynchronous analyzer's results as an array.
     */
    public interface OnScanSuccessListener {
        void onScanSuccess(HmsScan[] obj);
    }
}
