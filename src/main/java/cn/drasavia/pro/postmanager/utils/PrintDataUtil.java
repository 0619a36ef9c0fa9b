/*
 * Builds print jobs for a Bluetooth label printer and renders the label view those jobs are drawn
 * from. Each print method builds a MsgBean inside MyTask.runInBackground, filling in a message
 * type, title, codes and the current date. It then logs the bean as JSON and passes it to the
 * BleManager singleton with a send type. getBitmapView inflates a template layout chosen by
 * template type, falling back to the saved "key_print_code_mode" setting when the type is 0. It
 * then fills in the title, time, split pickup code and an optional code image, and sizes the
 * pickup code text by template and code length. countOccurrences supplies the dash counts that
 * some of those sizing rules use.
 */
package cn.drasavia.pro.postmanager.utils;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Typeface;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import cn.drasavia.pro.postmanager.R;
import cn.drasavia.pro.postmanager.entity.LoginUserBean;
import cn.drasavia.pro.postmanager.entity.LookGridTwoBean;
import cn.drasavia.pro.postmanager.entity.MsgBean;
import cn.drasavia.pro.postmanager.entity.SmartShelfDetailsListBean;
import cn.drasavia.pro.postmanager.enums.AccessType;

import java.util.List;

/**
 * Callers reach the single instance through getInstatce. The nested holder class is initialized
 * only on first access, and JVM class initialization makes that creation happen once even across
 * threads.
 */
public class PrintDataUtil {
    private static class SingletonHolder {
        public static PrintDataUtil instatce = new PrintDataUtil();
    }

    public static PrintDataUtil getInstatce() {
        return SingletonHolder.instatce;
    }

    private static int counter;

    //当前位图大小
    public int BMP_SIZE_ONE = 576;
    //当前位图大小
    public int BMP_SIZE_TWO = 384;
    //当前位图大小
    public int BMP_SIZE_THREE = 832;
    //位图原始大小
    public int BMP_ORIGINAL = 0;

    //数据类型：打印位图
    public int PRINT_EXPRESS_SHEET_BMP = 10001;
    //数据类型：普通快递单
    public int PICTURE_EXP_SHEET = 1;
    //数据类型：pdf快递单
    public int PDF_EXP_SHEET = 2;
    //数据类型:自定义快递单
    public int CUSTOM_EXP_SHEET = 3;

    public String test_cmd = "H4sIAAAAAAAAAIVUWU8TURR+n2T+w/FdmLvPnb6VUIGEFig1xscGUBplCdTEv8OTEh+wLDZgRSNdpGhoLcVEY6LxSWNM3BISifHcKW2nZTHpzEm+e5bvfPebXgICjDQeShgHaluj4YFIz7Wh/sQgSM1tazyS6BsZ7jdHCdBYoCR4QkJm++Hx5nFtd3Uv//3lx83lw9Ljd7lc+ffhvbXDdhWxrT4Yi4OQErQnIQoMrgKzrcHw5el0en4x5DjzyZtTvRPJ1GwqOdc7MTfj3LqTTE2mnORkT3ohObt4Y2rBSc1OTt3tnU7P3LatSKx/LN5FTCAx4blAJTz9uvE+CAkPDNMOTgngeKrBNbsz5hDmMNaEqRbmgOqQ0CEpmzDTysAbb6lDzVaUaVyGgcdAKcBB1xPC5URwxbjnceoPjIYHsPgsGalygVGFupNMZnu5lU2BdlA9gZkR7fRdYA8toXRU+5H7e26LhhaYywWBytKzbxyAcsmIEEwwN5jgCjBszFOuPHqwViodfShUn5gUvEECLgWB8lSW6gVKTButUC6mKQoPjaq1leqv0tF2cX+3VHiezb3ZywerJWGwVdj6crC+/nN/h5LVT019haagpQuvq9XP5Vrn4ic3gD9UO7dyatPuRJRccCjX/5tIkBCBXP78xA7NG67x4GD11f2Gzy6UnKM1pIJidudP6EW9tlPMdvVzfbtpI+OZ9ml/Q8ZtFBlJfHEJUpztt06qeAoKr+mi1qeKJMW7QPVCHWnDQ7EIrs7w8qUr/UjbKNENFGMb5Vzhd6/82EY9hS+t3RZkChE0IQgjC4kspPGM4C3YNDSWNzGI62YPLzgMF/ZBxYKZZkz3OI3+I/40E1sk3JMpGIM9/LXQiibfRMQHwqM945HYeMS2rozEo/hHGh+KJWzrH/l+D8hkBQAA";
    public String test_cmd_two = "H4sIAAAAAAAAAO0cXa8lRfF9k/0P45uaAN1Tc6Z7eMOwIgkshN3E99un+83wYkLivyHEKBITVveygsgqrG5ykQ17+TA+yIORBwyQoDEhaIhV1VU93XPm7t2ViCCns/dMd52u6u766u6aOvu1znS9yX92gKmzZ888et8D5+767oP3X/xO56bp7JlzD3SbbjCdw689bDpzq2JXarBSS7s1u9WaK7WkGBC1lrzUXMr0UkpeawHBXAtGasE0tdTULNXsSg0WNZ/Hw6bncXQtXHOMqjXgWmQErSWqETngGgT+MjE5xKSay6BECAxKxkaTcs0FkFpyuZIEgIUlNHTQd7YHlJDteJwgvEl5dpk3KeK/PG1cjiWYTZ7W7ZFnEGmSLrhAT4j5aSPyl54pP40uZvl0MfNBnp4ZRu1UBGYK0/jpWe7J6TOIqCN3j8x7nJeljvRBc3c8d5xzzOzkhaaUiSEAwTNHRtMLR6hTzHom44OMj8wVXlnhlWf5xhRIns4jI1hfsg7SerBNwnGOZGl5nok6BgaTVLEaWabeUo0G8TZmTaBuW+ILstM7QiCMRLPApyNu0JMVyjM3EZ2VhhoguugyS/NiUpF3MEX/RfmoMEfGbhi6jTPd5PpdKx7nqk0VfKXOps0yEdYn0bMT6xU+/QWte7EPXYvOv64PrFyDkIAwT8el0iANj3NVRMtmoF8kYeTMl1B6Z4yT6jpGKIsfrPCZZnlKPbKS3Lr+H9AprIi80LluZ66w0ZQSzS0Ka4jrNmNnx24aodPx5y4NN7KEYv2V9gXhn4rSm2J0ansK9DJL1u2iJSwoJc2VsiRg0p7sTHyCzd6He6HdxdJCUbMnyjzDatXCbmRS2OJ5RDI0atGKkGDiFjQtRxZXWuNuC7WYLNmG5Me5td3WLRxPWnk8H6uWCbHQxAXHoC3Sc8fLzQ5hbgXTW2nximjt7BjLatnVR+GLI3dDXp14ts07jPAzRO7tmdei6dRq5VBk5KIIY5afFW3IshXvXjlbhhUXXClT21poFlSeoLHtonZFP12FlhFrQ0i1KbhUG0Pbqu0nKxWXxkCGjV89B1nfoIaTW7DeErdFn72yQvlxB61CHLQFbSust1iqXlqzDywsrFpGjlAz2xpGNC2omW9r8boyZ/XhkIrmVC2s5EOBqJOQ080vzXO7/dZirnmH8bYoLA19563siD5r67OMpwq02nKpbkHNB+WxsqXZL9rWWmEDmcRAAC8MAm+ZbVQKzbizEtSAyoCLfmunfKTljn5G8vmLUJCCflOGLl/5mh2mOKfqUAF6uKoheYj5UMB1aPfJsOCly4fvyjlYPcoSY604TNn6+Myd0cSp2iBKygffIBBZ2wwBcdshO+YaQkPZSJA8CboIyG6YT99o+2V/dJmFKxDmEUNEOvmiwZAofqRAdPwZArsQv4S4STzQDEl5jjMEbwwLSA9LCFJxZglJS0hYQmwDSbwZqqlEhataOYaEAnEZEuhk6US/mM/5fuSFz/koFPRGkuSik+9YChEJusDXK7oEZSlbuliFLPesG3QRzhDRny3f8QLrV77/BRob//LFj1Q40IZgM0ajqyBiXWhvrfNmZk5tBeIA+oEdwDR2S9PJxNJMV91+VICMoUZtU3WmVF8fZ0gyqpnaW4pOddfd7ziSFWdjl2RmQjVXFk5LCVUbu12SEbTGl8ICSdCak8SuExVbXBAKLcTuQMyScHWmywLs0X9PJEE/2VvHevZlX/blC1Sy+xHHVG5nOVKkhf3BQKDW2icrBzbbUinHIY5yiq/OR49YCGecSTzi7JIlhMVRLcJ0bnY/2VtWPrvCwa0br8nQQxhWcJbLzvc+4LsM8OHBGdAbgjjc6n5UolO6nfdyPalx4gpO5AOUuNmM4xYXm6W3JQzcaqND2vyJ5+6xlgfo8dFb3ZvloDQS7T7yftniuF0WEAbOHnEO8JOnGxa71c75XXaZcXTAa6M4W9o5xzKmyysOijNwvwiRTkcw60F7SlCY57NZps3rweNIaK7tyjxhRrmvbgOFJfDTGXswhZm7O3tfZib9BSz46UNvYLJNBGApHcWRg3/+DLaRqBwqvYT6uU3rZe2QAMTyOLEyDIdXAxvBwJ+hxllfjoRkQQ5bsdnh5yt1r937JX5dFtbeT2ztbkVepxXVkXwSlmDVqTiLBfJcIUGyHK3q7RQ51pW88w2ONQtEZ7cwsXMAe2APvJ+8D+0JMIIISwyXw24o1pG01SIe6mTRDMVZjIM9DKkC6QO9kbD0dkAlqyc9sSo9rqF1Iw7JDcgeoyVPpk5FcVKLMwoOuqEwmhE9BKq6aUJhO+wlZ4fqjThDRJwe0IUdKKPEX20FTS0yIQJpePJhZBzkvF3V1H358pdi7ZatfViPVu7LvtxOYW0C01lH2nRKBsC+7Mu+/N+W1hf0K4kE+7Iv+/KVKK0zgGnvDD7XIlfXqcSo5tjD/LqWX2vnlEmoUoA0oXCNbH7RxBdPCt0xpqtCKafhQuDLrZuYhDOuSnZwc4xwLvm6C/IakzOdBBfqcdrMkKaAvhwLnBzAeQwHNe76TVqJBrrv17gUo1riNlNOccbV7BJ9XSVvDKsRVoIsLicM+hYXFutbZzPlIgFiTj4ColiPk6VgSoMrwSJ+uPwSkaOYPLJy1mWk6JYZMatxIRG7g4m4U3DzuItbwthVWCu0amIjTStNNLtNmtoXaBot8UZTPTU5z3CMlGaQgxwo/UpJV16HZZL0pjpHIreECwcHgV+itpmFef3e9PTytsLm6UQHlLkVEkwUn4zOVdxSJcjZY8mbkguVo+Yj8ICRMr5o7VVo156g3WpXkS0ZItuzC2ZF3Cfh8hR6zb3FYdbEzQkToPFYphqMxDoRg7WdHUM11AnSNZKkM+Q8rJAf3qVKs05ebknwObGU5fL4IMZzapKKkWXecdRTSply1n0r2nhb5E6WEKAP5yQA9EGoF8lzAoALc4BO/eXKAinPYaREcorl2ymEkbxXcLCD61QbCyXE5CgnBS2DNcGPPdMpxNXbhUESXxka8kfGBUrYAOvRCXEyIvdonYHL6aStu2/Y6s2AHphiyUQsUZID5SZCk+4jm52mY2iNLJ9+FACcrI20yJ9QisoSV4VHgANew6i4vTFbT2vHhfa4FuVASQ7Y5Ts5AEr9pLAyDQmUv+kse7MGNxbBl3cQKXLCPckGN2XGZQU4PZK+L/vyZSutM5jM/pqwL/vyFS3FGRhyBta4vTfYl/9KaRLS+2Ho0v+27KZrfjEgvoXgVSIsIEHDSVUfDdqUm4RZ9BnLj/ZgvsVTmSF2FxLMYnTYgbgdiJCZfwFqdyCwXWK5HYiddigLoXBLyC7W7UBukxtmSWcpi7nbSZA6w/n2IURmuw0NZYqwOF9DIGer1avw8kOyWTp8G5spu/wTM5DUN5aX/MS4QEzMq4AZ4tdWuuBPAxEHYPMvUozpviAGd2eQz7GcPXPh3MWH78P9uQOuf+uRh+6n/xPgYjd0dH7fdLafOhTEXV1XOlvqoZ3NLWh4pDH16Io33aVLLz19IoGLiGs6P3SD89yT/o5ef+Gpww+uf3z93V/+5LlnXr4Cmxd+S/DfvH18ePnvN3+kaHb0nUN5X3rp8o0rn9746OjojVfefv21Hz//x9c+/voTTzxx9w++//jd4fHvfeP5Z45eOrx29f3DP135tEHGgW989PpPj9/7/T+ufvjkU9c+ee7Ny68e/vDw2vWnj966/MmlD659cnzz6K3DX119/8VPrx8/+y/FBpr0prv8tzeePLr04l/K+nDJC05Q73GyHeD6/vqHF2uQNx3N6RTm2J4X2Zse7jH4r9cvNv2GJ0Fz/fUvCOqk+0CWcK+Fe81UBIpgjzK9Z54U2G4ax+7yOzffufFsEYXvJr+pRPHqz4/fvf7xz/589KZ2cQaQHI5xfPPme0dvrGgPSh76oXvrzZsfdnaDttzzL2Kaet13408YcFVTcHvPc+66hmLTqtczylS4wzexzN211TBlMmuU6CtrLPBURasfevD8OdR17IncBX5CgfZDhtJzhoL0habvIH2Hpu8GNgyl5wx11jKUngq1o+E2Pf0IVe9pM3Fves5QawDBk80VhW+wD/WjZ/PFSL2RPD1r8tSmRdNTlpmlSv9FhXFT97srr/zz3uOXyeweuO/Ruy6cO3/h3Nkz337ksYfPnnn0sQfPXzx75t9+PYmvmUQAAA==";

    /**
     * Queues one label that carries both the express code and the pickup code, with send type 0.
     * The bean is built inside the background task, so the printed date is the date the task runs,
     * not the date of the call.
     */
    public void printPickCode(final String expCode, final String pickUpCode) {
        MyTask.runInBackground(true, () -> {
            MsgBean msgBean = new MsgBean();
            msgBean.msgType = BleManager.PRINT_BMP;
            msgBean.title = "近邻驿站";
            msgBean.expCode = expCode;
            msgBean.pickUpCode = pickUpCode;
            msgBean.time = DateUtils.getCurrentTimeYMD();
            LogUtil.d("PRINT_PICK_UP_CODE", JsonUtil.toJson(msgBean));
            BleManager.getInstance().sendMessage(msgBean, 0);
        });
    }

    /**
     * Prints num labels with consecutive pickup codes. The code is split once into a text prefix
     * and an integer part, and label i gets prefix + (number + i). For example, if the helpers
     * return prefix "A-" and 12, then num 3 yields "A-12", "A-13" and "A-14". A null or empty code
     * returns before anything is queued, and num of 0 or less queues nothing.
     */
    public void printPickCodeBatch(final String pickUpCode, int num) {
        if (TextUtils.isEmpty(pickUpCode)) {
            return;
        }
        // The split runs on the calling thread before the task starts, so every iteration of the
        // loop reuses the same prefix and start number.
        String pickUpCodePrefixStr = StringUtils.getInstance().getPickUpCodePrefixStr(pickUpCode);
        int realPickUpCode = StringUtils.getInstance().getRealPickUpCode(pickUpCode, AccessType.PRINT_PICKUP_CODE_BATCH);

        // The mode is read once, before the task runs, so all labels in one batch follow the same
        // setting even if it changes while they are being sent.
        int printCodeMode = SPUtil.getInstance().getInt("key_print_code_mode", 1);
        MyTask.runInBackground(true, () -> {
            for (int i = 0; i < num; i++) {
                MsgBean msgBean = new MsgBean();
                msgBean.msgType = BleManager.PRINT_BMP;
                msgBean.title = "近邻驿站";
                // Only modes 6 and 7 also put the numbered code into expCode; in getBitmapView
                // both of those templates have a code image view. All other modes send an empty
                // expCode.
                if (printCodeMode == 6 || printCodeMode == 7) {
                    // The parentheses force numeric addition before string concatenation. With
                    // prefix "A-", 12 and i = 1 this gives "A-13"; without them it would give
                    // "A-121".
                    msgBean.expCode = pickUpCodePrefixStr + (realPickUpCode + i);
                } else {
                    msgBean.expCode = "";
                }
                msgBean.pickUpCode = pickUpCodePrefixStr + (realPickUpCode + i);
                msgBean.time = DateUtils.getCurrentTimeYMD();

                LogUtil.d("PRINT_PICK_UP_CODE_BATCH", JsonUtil.toJson(msgBean));
                BleManager.getInstance().sendMessage(msgBean, 0);
            }
        });
    }

    /**
     * Queues one label per list entry, using barCode + "-" + the entry's desc as expCode and
     * leaving pickUpCode unset. For example, "S01" and desc "2" give "S01-2". The list is read
     * inside the background task, so a null list fails there, not in the caller.
     */
    public void printBarCode(String barCode, List<LookGridTwoBean.LookGridTwoListBean> bowerLayerRespList, int sendType) {
        MyTask.runInBackground(true, () -> {
            for (int i = 0; i < bowerLayerRespList.size(); i++) {
                MsgBean msgBean = new MsgBean();
                msgBean.msgType = BleManager.PRINT_BMP;
                msgBean.title = "近邻驿站";
                msgBean.expCode = barCode + "-" + bowerLayerRespList.get(i).desc;
                msgBean.time = DateUtils.getCurrentTimeYMD();

                LogUtil.d("PRINT_PICK_UP_CODE_BATCH", JsonUtil.toJson(msgBean));
                BleManager.getInstance().sendMessage(msgBean, sendType);
            }
        });
    }

    /**
     * Single-label form of printBarCode: the bar code alone goes into expCode, with no pickup
     * code, and the send type is chosen by the caller.
     */
    public void printBarCode(String barCode, int sendType) {
        MyTask.runInBackground(true, () -> {
            MsgBean msgBean = new MsgBean();
            msgBean.msgType = BleManager.PRINT_BMP;
            msgBean.title = "近邻驿站";
            msgBean.expCode = barCode;
            msgBean.time = DateUtils.getCurrentTimeYMD();
            LogUtil.d("PRINT_PICK_UP_CODE_BATCH", JsonUtil.toJson(msgBean));
            BleManager.getInstance().sendMessage(msgBean, sendType);
        });
    }

    /**
     * Queues num identical-layout labels, each with the same pickUpCode, and passes
     * printPickUpCode through as the send type. Only keepTheOriginal 4 or 5 changes expCode per
     * label.
     */
    public void printShelfCode(String expCode, String pickUpCode, int num, int printPickUpCode, int keepTheOriginal, String startNumber) {
        MyTask.runInBackground(true, () -> {
            for (int i = 0; i < num; i++) {
                int startNumberI = 0;
                if (4 == keepTheOriginal || 5 == keepTheOriginal) {
                    // startNumber is parsed on every iteration and must be an integer string
                    // whenever keepTheOriginal is 4 or 5. If it fails to parse, the
                    // NumberFormatException is thrown inside the background task, and no further
                    // labels are queued. With expCode "B", startNumber "7" and num 3, the labels
                    // read "B7", "B8" and "B9".
                    startNumberI = Integer.parseInt(startNumber) + i;
                }

                MsgBean msgBean = new MsgBean();
                msgBean.msgType = BleManager.PRINT_BMP;
                msgBean.title = "近邻驿站";
                //4、5时在单号后追加递增编号
                msgBean.expCode = 4 == keepTheOriginal || 5 == keepTheOriginal ? expCode + startNumberI : expCode;
                msgBean.pickUpCode = pickUpCode;
                msgBean.time = DateUtils.getCurrentTimeYMD();
                LogUtil.d("PRINT_PICK_UP_CODE_BATCH", JsonUtil.toJson(msgBean));
                BleManager.getInstance().sendMessage(msgBean, printPickUpCode);
            }
        });
    }

    /**
     * Queues one label per entry, carrying that entry's barCode as expCode, always with send type
     * 15 and no pickup code.
     */
    public void printSmartShelfCode(List<SmartShelfDetailsListBean.ListBean> barCodes) {
        MyTask.runInBackground(true, () -> {
            for (int i = 0; i < barCodes.size(); i++) {
                MsgBean msgBean = new MsgBean();
                msgBean.msgType = BleManager.PRINT_BMP;
                msgBean.title = "近邻驿站";
                msgBean.expCode = barCodes.get(i).barCode;
                msgBean.time = DateUtils.getCurrentTimeYMD();
                LogUtil.d("PRINT_PICK_UP_CODE_BATCH", JsonUtil.toJson(msgBean));
                BleManager.getInstance().sendMessage(msgBean, 15);
            }
        });
    }

    /**
     * 发送打印指令
     */
    public void printInstruct(String msg) {
        MyTask.runInBackground(true, () -> {
            MsgBean msgBean = new MsgBean();
            msgBean.msgType = BleManager.PRINT_INSTRUCT;

            // msg is Base64-decoded and then gunzipped, so it must be Base64 text of
            // gzip-compressed data. The resulting bytes travel as raw cmdBytes with message type
            // PRINT_INSTRUCT and send type -1, instead of the fields used to draw a label.
            msgBean.cmdBytes = SystemUtils.getInstance().gunzip(SystemUtils.getInstance().base64Decoding(msg));

            LogUtil.d("PRINT_INSTRUCT", JsonUtil.toJson(msgBean));
            BleManager.getInstance().sendMessage(msgBean, -1);
        });
    }

    /**
     * Uses the same code for both expCode and pickUpCode, so templates that show either field
     * print the same value.
     */
    public void printSendCode(String unLockCode) {
        MyTask.runInBackground(true, () -> {
            MsgBean msgBean = new MsgBean();
            msgBean.msgType = BleManager.PRINT_BMP;
            msgBean.title = "近邻驿站";
            msgBean.expCode = unLockCode;
            msgBean.pickUpCode = unLockCode;
            msgBean.time = DateUtils.getCurrentTimeYMD();
            LogUtil.d("PRINT_PICK_UP_CODE", JsonUtil.toJson(msgBean));
            BleManager.getInstance().sendMessage(msgBean, 0);
        });
    }

    /**
     * Same as the three-argument form, with an empty express name.
     */
    public void printExpressSheetBmp(String filePath, int dataType) {
        printExpressSheetBmp(filePath, "", dataType);
    }


    /**
     * Sends an express sheet by file path in printStr. The size is fixed to BMP_SIZE_ONE (576),
     * dataType is stored as expSheetType, and the send type is PRINT_EXPRESS_SHEET_BMP (10001).
     */
    public void printExpressSheetBmp(String filePath, String mExpName, int dataType) {
        MyTask.runInBackground(true, () -> {
            MsgBean msgBean = new MsgBean();
            msgBean.msgType = BleManager.PRINT_BMP;
            msgBean.expSheetType = dataType;
            msgBean.title = "近邻驿站";
            msgBean.printStr = filePath;
            msgBean.size = BMP_SIZE_ONE;
            msgBean.time = DateUtils.getCurrentTimeYMD();
            msgBean.expName = mExpName;
            LogUtil.d("PRINT_PICK_UP_CODE", JsonUtil.toJson(msgBean));
            BleManager.getInstance().sendMessage(msgBean, PRINT_EXPRESS_SHEET_BMP);
        });
    }

    /**
     * Returns a filled, unattached view for the given bean, or null when msgBean is null or the
     * template type matches no case. The layouts are inflated with a null parent, so the caller
     * must measure and lay out the view itself.
     */
    public View getBitmapView(Context context, MsgBean msgBean, Bitmap expCodeBitmap, int mTemplateType) {
        LoginUserBean.StationRoleBean stationRoleBean = (LoginUserBean.StationRoleBean) SPUtil.getInstance()
                .getBean("key_login_user");

        if (msgBean == null) {
            return null;
        }
        View view = null;
        // A template type of 0 means "use the saved mode", which defaults to 1. For example, if
        // the saved mode is 4, the call behaves exactly like a call with template 4.
        if (mTemplateType == 0) {
            mTemplateType = SPUtil.getInstance().getInt("key_print_code_mode", 1);
        }
        ImageView ivExpCode = null;
        switch (mTemplateType) {
            case 1:
                view = LayoutInflater.from(context).inflate(R.layout.layout_pick_up_code_template_1, null);
                break;
            case 2:
                view = LayoutInflater.from(context).inflate(R.layout.layout_pick_up_code_template_2, null);
                ((TextView) view.findViewById(R.id.tv_advertise)).getPaint().setAntiAlias(true);
                ((ImageView) view.findViewById(R.id.iv_advertise)).setImageDrawable(ContextCompat.getDrawable(context, R.drawable.icon_small_app_qr));
                break;
            case 3:
                // Templates 3 and 4 fall back to layouts 1 and 2 when no bitmap is given, and
                // ivExpCode stays null. mTemplateType itself is unchanged, so the text sizing
                // below still runs the 1/3 or 2/4 branch, which matches the fallback layout.
                if (expCodeBitmap == null) {
                    view = LayoutInflater.from(context).inflate(R.layout.layout_pick_up_code_template_1, null);
                } else {
                    view = LayoutInflater.from(context).inflate(R.layout.layout_pick_up_code_template_3, null);
                    ivExpCode = (ImageView) view.findViewById(R.id.iv_exp_code);
                }
                break;
            case 4:
                if (expCodeBitmap == null) {
                    view = LayoutInflater.from(context).inflate(R.layout.layout_pick_up_code_template_2, null);
                } else {
                    view = LayoutInflater.from(context).inflate(R.layout.layout_pick_up_code_template_4, null);
                    ivExpCode = (ImageView) view.findViewById(R.id.iv_exp_code);
                }
                ((TextView) view.findViewById(R.id.tv_advertise)).getPaint().setAntiAlias(true);
                ((ImageView) view.findViewById(R.id.iv_advertise)).setImageDrawable(ContextCompat.getDrawable(context, R.drawable.icon_small_app_qr));
                break;
            case 5:
            // Types 5 and 15 share the same layout.
            case 15:
                view = LayoutInflater.from(context).inflate(R.layout.layout_pick_up_code_template_5, null);
                ivExpCode = (ImageView) view.findViewById(R.id.iv_exp_code);
                break;
            case 6:
                view = LayoutInflater.from(context).inflate(R.layout.layout_pick_up_code_template_6, null);
                ivExpCode = (ImageView) view.findViewById(R.id.iv_exp_code);
                break;
            case 7:
                view = LayoutInflater.from(context).inflate(R.layout.layout_pick_up_code_template_7, null);
                ivExpCode = (ImageView) view.findViewById(R.id.iv_exp_code);
                break;
            case 8:
                view = LayoutInflater.from(context).inflate(R.layout.layout_pick_up_code_template_8, null);
                ivExpCode = (ImageView) view.findViewById(R.id.iv_exp_code);
                // Templates 8 and 9 also print the full, unsplit pickup code in tv_explain.
                TextView txExplain = (TextView) view.findViewById(R.id.tv_explain);
                txExplain.setText(msgBean.pickUpCode);
                break;
            case 9:
                view = LayoutInflater.from(context).inflate(R.layout.layout_pick_up_code_template_9, null);
                ivExpCode = (ImageView) view.findViewById(R.id.iv_exp_code);
                TextView explain = (TextView) view.findViewById(R.id.tv_explain);
                explain.setText(msgBean.pickUpCode);
                break;
            case 10:
                view = LayoutInflater.from(context).inflate(R.layout.layout_pick_up_code_template_10, null);
                ivExpCode = (ImageView) view.findViewById(R.id.iv_exp_code);
                break;
            // Templates 11 and 12 have no code image view, so any bitmap passed in is ignored.
            case 11:
                view = LayoutInflater.from(context).inflate(R.layout.layout_pick_up_code_template_11, null);
                break;
            case 12:
                view = LayoutInflater.from(context).inflate(R.layout.layout_pick_up_code_template_12, null);
                break;
            case 13:
                view = LayoutInflater.from(context).inflate(R.layout.layout_pick_up_code_template_13, null);
                ivExpCode = (ImageView) view.findViewById(R.id.iv_exp_code);
                break;
            case 14:
                view = LayoutInflater.from(context).inflate(R.layout.layout_pick_up_code_template_14, null);
                ivExpCode = (ImageView) view.findViewById(R.id.iv_exp_code);
                break;
        }
        // Any type outside 1 to 15, for example 16, leaves view null and ends here.
        if (view == null) {
            LogUtil.d("view为空");
            return null;
        }
        // Every layout must contain these four ids; if one is missing, findViewById returns null
        // and the setText calls below throw.
        TextView tvTitle = (TextView) view.findViewById(R.id.tv_title);
        TextView tvPickUpCodePrefix = (TextView) view.findViewById(R.id.tv_pickup_code_prefix);
        TextView tvPickUpCodeLast = (TextView) view.findViewById(R.id.tv_pickup_code_last);
        TextView tvPrintTime = (TextView) view.findViewById(R.id.tv_time);

        tvTitle.setText(msgBean.title);
        tvTitle.getPaint().setAntiAlias(true);

        tvPrintTime.setText(msgBean.time);
        tvPrintTime.getPaint().setAntiAlias(true);

        // The image is set only when the chosen layout has a code image view and a bitmap was
        // supplied.
        if (ivExpCode != null && expCodeBitmap != null)
            ivExpCode.setImageBitmap(expCodeBitmap);

        /*
         * 取件码预处理
         */
        if (TextUtils.isEmpty(msgBean.pickUpCode)) {
            LogUtil.d("不支持当前尺寸");
        }


        // The pickup code is split by the StringUtils helpers into a prefix and a last part, and
        // each part is shown in bold in its own view.
        tvPickUpCodePrefix.setText(StringUtils.getInstance().getPickUpCodePrefixStr(msgBean.pickUpCode));
        tvPickUpCodeLast.setText(StringUtils.getInstance().getPickUpCodeLastStr(msgBean.pickUpCode));

        tvPickUpCodePrefix.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
        tvPickUpCodeLast.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));

        // An empty or blank part is set to GONE rather than INVISIBLE, so it takes up no space in
        // the layout.
        tvPickUpCodePrefix.setVisibility(TextUtils.isEmpty(tvPickUpCodePrefix.getText().toString().trim()) ? View.GONE : View.VISIBLE);
        tvPickUpCodeLast.setVisibility(TextUtils.isEmpty(tvPickUpCodeLast.getText().toString().trim()) ? View.GONE : View.VISIBLE);

        LogUtil.e("printMode------------" + mTemplateType);

        // Sizes are given in raw pixels (COMPLEX_UNIT_PX), so screen density does not scale them.
        // Types 5 to 10 and 15 keep the sizes defined in their layouts.
        switch (mTemplateType) {
            case 1:
            case 3:
                // The thresholds use the full code length. An 8-character code gives a 35 px
                // prefix and a 75 px last part, a 6 or 7 character code sets both to 65 px, and
                // anything shorter sets both to 80 px.
                if (msgBean.pickUpCode.length() > 7) {
                    tvPickUpCodePrefix.setTextSize(TypedValue.COMPLEX_UNIT_PX, 35);
                    tvPickUpCodeLast.setTextSize(TypedValue.COMPLEX_UNIT_PX, 75);
                } else if (msgBean.pickUpCode.length() == 7 || msgBean.pickUpCode.length() == 6) {
                    tvPickUpCodePrefix.setTextSize(TypedValue.COMPLEX_UNIT_PX, 65);
                    tvPickUpCodeLast.setTextSize(TypedValue.COMPLEX_UNIT_PX, 65);
                } else {
                    tvPickUpCodePrefix.setTextSize(TypedValue.COMPLEX_UNIT_PX, 80);
                    tvPickUpCodeLast.setTextSize(TypedValue.COMPLEX_UNIT_PX, 80);
                }
                break;

            case 4:
            case 2:
                // Codes of 7 or more characters get a small 45 px prefix and a 95 px last part;
                // shorter codes set both parts to 110 px.
                if (msgBean.pickUpCode.length() >= 7) {
                    tvPickUpCodePrefix.setTextSize(TypedValue.COMPLEX_UNIT_PX, 45);
                    tvPickUpCodeLast.setTextSize(TypedValue.COMPLEX_UNIT_PX, 95);
                } else {
                    tvPickUpCodePrefix.setTextSize(TypedValue.COMPLEX_UNIT_PX, 110);
                    tvPickUpCodeLast.setTextSize(TypedValue.COMPLEX_UNIT_PX, 110);
                }
                break;

            case 13:
                // The branches are checked in order, so the first rule wins. For example, "12-345"
                // with an empty prefix is longer than 4 and takes this branch, so the one-dash
                // rule below is reached only when the prefix is non-empty or the code has 4
                // characters or fewer.
                if (TextUtils.isEmpty(tvPickUpCodePrefix.getText().toString().trim()) && msgBean.pickUpCode.length() > 4) {
                    // The cast assumes the parent layout gives this view MarginLayoutParams; the
                    // margin must be written back with setLayoutParams for it to take effect.
                    ViewGroup.MarginLayoutParams marginLayoutParams = (ViewGroup.MarginLayoutParams) tvPickUpCodeLast.getLayoutParams();
                    marginLayoutParams.topMargin = 20;
                    tvPickUpCodeLast.setLayoutParams(marginLayoutParams);
                    tvPickUpCodeLast.setTextSize(TypedValue.COMPLEX_UNIT_PX, 85);
                } else if (!TextUtils.isEmpty(msgBean.pickUpCode) && countOccurrences(msgBean.pickUpCode, "-") == 1) {
                    tvPickUpCodeLast.setText(msgBean.pickUpCode);
                    tvPickUpCodePrefix.setVisibility(View.GONE);
                    tvPickUpCodeLast.setTextSize(TypedValue.COMPLEX_UNIT_PX, 80);

                    ViewGroup.MarginLayoutParams marginLayoutParams = (ViewGroup.MarginLayoutParams) tvPickUpCodeLast.getLayoutParams();
                    marginLayoutParams.topMargin = 20;
                    marginLayoutParams.bottomMargin = 20;
                    tvPickUpCodeLast.setLayoutParams(marginLayoutParams);
                } else if (!TextUtils.isEmpty(msgBean.pickUpCode) && countOccurrences(msgBean.pickUpCode, "-") == 2) {
                    tvPickUpCodePrefix.setTextSize(TypedValue.COMPLEX_UNIT_PX, 20);
                    tvPickUpCodeLast.setTextSize(TypedValue.COMPLEX_UNIT_PX, 110);
                } else {
                    tvPickUpCodePrefix.setTextSize(TypedValue.COMPLEX_UNIT_PX, 120);
                    tvPickUpCodeLast.setTextSize(TypedValue.COMPLEX_UNIT_PX, 120);
                }
                break;

            case 14:
                // Template 14 has the same order of checks as 13. With no prefix, a code of 4
                // characters or fewer gets 130 px and a longer one gets 120 px with a 15 px top
                // margin. Otherwise, one dash prints the whole code at 120 px, and any other case
                // sets the prefix to 40 px and the last part to 145 px.
                if (TextUtils.isEmpty(tvPickUpCodePrefix.getText().toString().trim()) && msgBean.pickUpCode.length() <= 4) {
                    tvPickUpCodeLast.setTextSize(TypedValue.COMPLEX_UNIT_PX, 130);
                } else if (TextUtils.isEmpty(tvPickUpCodePrefix.getText().toString().trim()) && msgBean.pickUpCode.length() > 4) {
                    ViewGroup.MarginLayoutParams marginLayoutParams = (ViewGroup.MarginLayoutParams) tvPickUpCodeLast.getLayoutParams();
                    marginLayoutParams.topMargin = 15;
                    tvPickUpCodeLast.setLayoutParams(marginLayoutParams);
                    tvPickUpCodeLast.setTextSize(TypedValue.COMPLEX_UNIT_PX, 120);
                } else if (!TextUtils.isEmpty(msgBean.pickUpCode) && countOccurrences(msgBean.pickUpCode, "-") == 1) {
                    tvPickUpCodeLast.setText(msgBean.pickUpCode);
                    tvPickUpCodePrefix.setVisibility(View.GONE);
                    tvPickUpCodeLast.setTextSize(TypedValue.COMPLEX_UNIT_PX, 120);
                    ViewGroup.MarginLayoutParams marginLayoutParams = (ViewGroup.MarginLayoutParams) tvPickUpCodeLast.getLayoutParams();
                    marginLayoutParams.topMargin = 20;
                    marginLayoutParams.bottomMargin = 20;
                    tvPickUpCodeLast.setLayoutParams(marginLayoutParams);
                } else {
                    tvPickUpCodePrefix.setTextSize(TypedValue.COMPLEX_UNIT_PX, 40);
                    tvPickUpCodeLast.setTextSize(TypedValue.COMPLEX_UNIT_PX, 145);
                }
                break;

            case 11:
                if (msgBean.pickUpCode.length() >= 7) {
                    tvPickUpCodePrefix.setTextSize(TypedValue.COMPLEX_UNIT_PX, 45);
                    tvPickUpCodeLast.setTextSize(TypedValue.COMPLEX_UNIT_PX, 95);
                } else {
                    tvPickUpCodePrefix.setTextSize(TypedValue.COMPLEX_UNIT_PX, 80);
                    tvPickUpCodeLast.setTextSize(TypedValue.COMPLEX_UNIT_PX, 80);
                }
                break;

            case 12:
                // For template 12 only the prefix size depends on length (60 px for 7 or more
                // characters, 120 px otherwise); the last part is always 120 px.
                if (msgBean.pickUpCode.length() >= 7) {
                    tvPickUpCodePrefix.setTextSize(TypedValue.COMPLEX_UNIT_PX, 60);
                } else {
                    tvPickUpCodePrefix.setTextSize(TypedValue.COMPLEX_UNIT_PX, 120);
                }
                tvPickUpCodeLast.setTextSize(TypedValue.COMPLEX_UNIT_PX, 120);
                break;

        }

        // Anti-aliasing for the two code views is switched on after all size changes, on the paint
        // of the final views.
        tvPickUpCodePrefix.getPaint().setAntiAlias(true);
        tvPickUpCodeLast.getPaint().setAntiAlias(true);

        return view;
    }

    /**
     * Counts non-overlapping matches of target in str, and returns -1 when either argument is
     * null. For example, "A-1-2" with "-" gives 2, and "aaa" with "aa" gives 1.
     */
    public int countOccurrences(String str, String target) {
        if (str == null || target == null) return -1;

        int count = 0;
        int lastIndex = 0;
        while (lastIndex != -1) {
            lastIndex = str.indexOf(target, lastIndex);
            if (lastIndex != -1) {
                count++;
                // Moving past the whole match is what makes matches non-overlapping. After "aa" is
                // found at index 0 in "aaa", the next search starts at 2 and finds nothing.
                lastIndex += target.length();
            }
        }
        return count;
    }


}
