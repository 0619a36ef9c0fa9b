/*
 * Plays short prompt clips from one shared SoundPool, looked up by integer keys. getInstance
 * lazily builds the single instance with the application context. After that, load must run: it
 * loads every raw clip on a background task and then swaps in the filled key-to-sample map in one
 * write. play and playLoop turn a key into a sample id and start it, returning a stream id that
 * stopPlay accepts. release frees the pool.
 */
package cn.drasavia.pro.postmanager.utils;

import android.content.Context;
import android.media.AudioManager;
import android.media.SoundPool;
import android.util.SparseIntArray;

import cn.drasavia.pro.postmanager.R;
import cn.drasavia.pro.postmanager.app.JlbApp;

/**
 * 语音提醒
 */
public class AlarmSoundUtil {
    /**
     * Created once in the constructor and shared by every load and play call; it holds up to five
     * playing streams at once, on the music stream.
     */
    private SoundPool soundPool;
    /**
     * Volatile so that when the background task swaps in its map, callers on other threads see it.
     * Until then this is the empty map from the constructor, and SparseIntArray.get returns 0 for
     * any key, so play passes sample id 0.
     */
    private volatile SparseIntArray soundMap;
    /**
     * Set on the first getInstance call and reused afterwards.
     */
    private static AlarmSoundUtil mInstance;
    /**
     * Keys for the named prompt clips. They share one map with the array_number and array_letter
     * values, so a new key must differ from 101 to 114, 65 to 90 and 201509150 to 201509200.
     */
    public final int KEY_SUCCESS = 101;
    public final int KEY_FAIL = 102;
    public final int KEY_BEEP = 103;
    public final int KEY_WARNING = 104;
    public final int KEY_TAKE_PHOTO_FAIL = 105;
    public final int KEY_CLEAN_CODE_AFTER_SCAN = 106;
    public final int KEY_PLEASE_CLOSE_BOX = 107;
    public final int KEY_SCAN_BAR_CODE_ERRO = 108;
    public final int KEY_DELIVERY_SUCCESS = 109;
    public final int KEY_CANCLE_PRE_SUCCESS = 110;
    public final int KEY_SUCCESS_SPEED = 111;
    public final int KEY_DISPATCH_OUT_SUCCESS = 112;
    public final int KEY_DISPATCH_OUT_FAIL = 113;
    public final int KEY_PICKUP_AND_TAKE_PHONE = 114;

    /**
     * Equals array_number[0], and array_number[n] is this value plus n, so the key for number n (0
     * to 50) is KEY_NUMBER_0 + n, e.g. 201509153 for 3.
     */
    static final int KEY_NUMBER_0 = 201509150;

    /**
     * The context argument is not used here. Clips are loaded only by load, so a new instance
     * plays nothing until load has finished.
     */
    private AlarmSoundUtil(Context context) {
        soundPool = new SoundPool(5, AudioManager.STREAM_MUSIC, 5);
        soundMap = new SparseIntArray();
    }

    /**
     * Always builds the pool from the application context, never from a caller's context, so the
     * pool does not hold a reference to any other context.
     */
    public static AlarmSoundUtil getInstance() {
        if (mInstance == null)
            mInstance = new AlarmSoundUtil(JlbApp.getApp());
        return mInstance;
    }

    /**
     * Takes a context only to read the raw resources. Each call loads every clip into the same
     * pool again and installs a new map with the new sample ids; samples from an earlier call stay
     * in the pool.
     */
    public void load(final Context context) {
        MyTask.runInBackground(true, new Runnable() {
            @Override
            public void run() {
                // Filled in a local map so that play never sees a half-built one; the field is
                // replaced only after every clip has been queued. SoundPool.load returns an id at
                // once while decoding goes on, so a clip may still be silent just after the swap.
                final SparseIntArray soundMap = new SparseIntArray();
                // Priority argument 1 is passed for every clip. Each key maps to the sample id
                // that SoundPool.load returns.
                soundMap.put(KEY_SUCCESS, soundPool.load(context, R.raw.success, 1));
                soundMap.put(KEY_SUCCESS_SPEED, soundPool.load(context, R.raw.success_speed, 1));
                soundMap.put(KEY_FAIL, soundPool.load(context, R.raw.fail, 1));
                soundMap.put(KEY_BEEP, soundPool.load(context, R.raw.beep, 1));
                soundMap.put(KEY_WARNING, soundPool.load(context, R.raw.warning, 1));
                soundMap.put(KEY_TAKE_PHOTO_FAIL, soundPool.load(context, R.raw.take_photo_fail, 1));
                soundMap.put(KEY_CLEAN_CODE_AFTER_SCAN, soundPool.load(context, R.raw.clean_code_after_scan, 1));
                soundMap.put(KEY_PLEASE_CLOSE_BOX, soundPool.load(context, R.raw.please_close_box2, 1));
                soundMap.put(KEY_SCAN_BAR_CODE_ERRO, soundPool.load(context, R.raw.scan_bar_code_erro, 1));
                soundMap.put(KEY_DELIVERY_SUCCESS, soundPool.load(context, R.raw.delivery_success, 1));
                soundMap.put(KEY_CANCLE_PRE_SUCCESS, soundPool.load(context, R.raw.cancle_pre_delivery, 1));
                soundMap.put(KEY_DISPATCH_OUT_SUCCESS, soundPool.load(context, R.raw.dispatch_out_success, 1));
                soundMap.put(KEY_DISPATCH_OUT_FAIL, soundPool.load(context, R.raw.dispatch_out_fail, 1));
                soundMap.put(KEY_PICKUP_AND_TAKE_PHONE, soundPool.load(context, R.raw.pickup_and_take_phone, 1));

                // Index n of array_number is paired with clip number_n, so a caller can speak a
                // count by indexing array_number with it. For example, array_number[7] is
                // 201509157, which plays number_7.
                soundMap.put(array_number[0], soundPool.load(context, R.raw.number_0, 1));
                soundMap.put(array_number[1], soundPool.load(context, R.raw.number_1, 1));
                soundMap.put(array_number[2], soundPool.load(context, R.raw.number_2, 1));
                soundMap.put(array_number[3], soundPool.load(context, R.raw.number_3, 1));
                soundMap.put(array_number[4], soundPool.load(context, R.raw.number_4, 1));
                soundMap.put(array_number[5], soundPool.load(context, R.raw.number_5, 1));
                soundMap.put(array_number[6], soundPool.load(context, R.raw.number_6, 1));
                soundMap.put(array_number[7], soundPool.load(context, R.raw.number_7, 1));
                soundMap.put(array_number[8], soundPool.load(context, R.raw.number_8, 1));
                soundMap.put(array_number[9], soundPool.load(context, R.raw.number_9, 1));

                // Same pairing continues for 10 to 19; the array and the clip names must stay in
                // step, because a shifted index would speak the wrong number.
                soundMap.put(array_number[10], soundPool.load(context, R.raw.number_10, 1));
                soundMap.put(array_number[11], soundPool.load(context, R.raw.number_11, 1));
                soundMap.put(array_number[12], soundPool.load(context, R.raw.number_12, 1));
                soundMap.put(array_number[13], soundPool.load(context, R.raw.number_13, 1));
                soundMap.put(array_number[14], soundPool.load(context, R.raw.number_14, 1));
                soundMap.put(array_number[15], soundPool.load(context, R.raw.number_15, 1));
                soundMap.put(array_number[16], soundPool.load(context, R.raw.number_16, 1));
                soundMap.put(array_number[17], soundPool.load(context, R.raw.number_17, 1));
                soundMap.put(array_number[18], soundPool.load(context, R.raw.number_18, 1));
                soundMap.put(array_number[19], soundPool.load(context, R.raw.number_19, 1));

                soundMap.put(array_number[20], soundPool.load(context, R.raw.number_20, 1));
                soundMap.put(array_number[21], soundPool.load(context, R.raw.number_21, 1));
                soundMap.put(array_number[22], soundPool.load(context, R.raw.number_22, 1));
                soundMap.put(array_number[23], soundPool.load(context, R.raw.number_23, 1));
                soundMap.put(array_number[24], soundPool.load(context, R.raw.number_24, 1));
                soundMap.put(array_number[25], soundPool.load(context, R.raw.number_25, 1));
                soundMap.put(array_number[26], soundPool.load(context, R.raw.number_26, 1));
                soundMap.put(array_number[27], soundPool.load(context, R.raw.number_27, 1));
                soundMap.put(array_number[28], soundPool.load(context, R.raw.number_28, 1));
                soundMap.put(array_number[29], soundPool.load(context, R.raw.number_29, 1));

                // Numbers 30 to 39, keyed in the same index-to-clip order.
                soundMap.put(array_number[30], soundPool.load(context, R.raw.number_30, 1));
                soundMap.put(array_number[31], soundPool.load(context, R.raw.number_31, 1));
                soundMap.put(array_number[32], soundPool.load(context, R.raw.number_32, 1));
                soundMap.put(array_number[33], soundPool.load(context, R.raw.number_33, 1));
                soundMap.put(array_number[34], soundPool.load(context, R.raw.number_34, 1));
                soundMap.put(array_number[35], soundPool.load(context, R.raw.number_35, 1));
                soundMap.put(array_number[36], soundPool.load(context, R.raw.number_36, 1));
                soundMap.put(array_number[37], soundPool.load(context, R.raw.number_37, 1));
                soundMap.put(array_number[38], soundPool.load(context, R.raw.number_38, 1));
                soundMap.put(array_number[39], soundPool.load(context, R.raw.number_39, 1));

                soundMap.put(array_number[40], soundPool.load(context, R.raw.number_40, 1));
                soundMap.put(array_number[41], soundPool.load(context, R.raw.number_41, 1));
                soundMap.put(array_number[42], soundPool.load(context, R.raw.number_42, 1));
                soundMap.put(array_number[43], soundPool.load(context, R.raw.number_43, 1));
                soundMap.put(array_number[44], soundPool.load(context, R.raw.number_44, 1));
                soundMap.put(array_number[45], soundPool.load(context, R.raw.number_45, 1));
                soundMap.put(array_number[46], soundPool.load(context, R.raw.number_46, 1));
                soundMap.put(array_number[47], soundPool.load(context, R.raw.number_47, 1));
                soundMap.put(array_number[48], soundPool.load(context, R.raw.number_48, 1));
                soundMap.put(array_number[49], soundPool.load(context, R.raw.number_49, 1));
                // Index 50 is the last entry, and array_number has exactly 51 values, so higher
                // numbers have no clip.
                soundMap.put(array_number[50], soundPool.load(context, R.raw.number_50, 1));


                // Index n of array_letter is paired with the n-th letter clip, from a at index 0
                // to z at index 25.
                soundMap.put(array_letter[0], soundPool.load(context, R.raw.a, 1));
                soundMap.put(array_letter[1], soundPool.load(context, R.raw.b, 1));
                soundMap.put(array_letter[2], soundPool.load(context, R.raw.c, 1));
                soundMap.put(array_letter[3], soundPool.load(context, R.raw.d, 1));
                soundMap.put(array_letter[4], soundPool.load(context, R.raw.e, 1));
                soundMap.put(array_letter[5], soundPool.load(context, R.raw.f, 1));
                soundMap.put(array_letter[6], soundPool.load(context, R.raw.g, 1));
                soundMap.put(array_letter[7], soundPool.load(context, R.raw.h, 1));
                soundMap.put(array_letter[8], soundPool.load(context, R.raw.i, 1));
                soundMap.put(array_letter[9], soundPool.load(context, R.raw.j, 1));

                soundMap.put(array_letter[10], soundPool.load(context, R.raw.k, 1));
                soundMap.put(array_letter[11], soundPool.load(context, R.raw.l, 1));
                soundMap.put(array_letter[12], soundPool.load(context, R.raw.m, 1));
                soundMap.put(array_letter[13], soundPool.load(context, R.raw.n, 1));
                soundMap.put(array_letter[14], soundPool.load(context, R.raw.o, 1));
                soundMap.put(array_letter[15], soundPool.load(context, R.raw.p, 1));
                soundMap.put(array_letter[16], soundPool.load(context, R.raw.q, 1));
                soundMap.put(array_letter[17], soundPool.load(context, R.raw.r, 1));
                soundMap.put(array_letter[18], soundPool.load(context, R.raw.s, 1));
                soundMap.put(array_letter[19], soundPool.load(context, R.raw.t, 1));

                soundMap.put(array_letter[20], soundPool.load(context, R.raw.u, 1));
                soundMap.put(array_letter[21], soundPool.load(context, R.raw.v, 1));
                soundMap.put(array_letter[22], soundPool.load(context, R.raw.w, 1));
                soundMap.put(array_letter[23], soundPool.load(context, R.raw.x, 1));
                soundMap.put(array_letter[24], soundPool.load(context, R.raw.y, 1));
                soundMap.put(array_letter[25], soundPool.load(context, R.raw.z, 1));
                // Single write that publishes the complete map; the volatile field makes it
                // visible to threads calling play.
                AlarmSoundUtil.this.soundMap = soundMap;
            }
        });

    }

    /**
     * 0到50 数字
     */
    public final int array_number[] = new int[]{201509150, 201509151, 201509152, 201509153, 201509154, 201509155, 201509156,
            201509157, 201509158, 201509159, 201509160, 201509161, 201509162, 201509163, 201509164,
            201509165, 201509166, 201509167, 201509168, 201509169,
            201509170, 201509171, 201509172, 201509173, 201509174, 201509175, 201509176, 201509177,
            201509178, 201509179,
            201509180, 201509181, 201509182, 201509183, 201509184, 201509185, 201509186, 201509187,
            201509188, 201509189,
            201509190, 201509191, 201509192, 201509193, 201509194, 201509195, 201509196, 201509197,
            201509198, 201509199,
            201509200};

    /**
     * a到z 字母
     */
    public final int array_letter[] = new int[]{65, 66, 67, 68, 69, 70, 71, 72, 73, 74, 75, 76, 77, 78, 79,
            80, 81, 82, 83, 84, 85, 86, 87, 88, 89, 90};

    /**
     * Plays the clip once, at full left and right volume, with priority 0, no loop (0) and normal
     * rate (1.0). It returns the SoundPool stream id, or 0 when the pool field is null. A key that
     * has no entry yields sample id 0.
     */
    public int play(int key) {
        if (soundPool == null) return 0;
        return soundPool.play(soundMap.get(key), 1, 1, 0, 0, 1);
    }


    /**
     * Loop count -1 repeats the clip until stopPlay is called with the returned stream id, so
     * callers must keep that id to end the sound.
     */
    public int playLoop(int key) {
        if (soundPool == null) return 0;
        return soundPool.play(soundMap.get(key), 1, 1, 0, -1, 1);
    }

    /**
     * Takes the stream id returned by play or playLoop, not a key.
     */
    public void stopPlay(int streamId) {
        if (soundPool == null) return;
        soundPool.stop(streamId);
    }

    public void release() {
        // Frees the pool's samples, but the field and the instance are kept, so getInstance keeps
        // returning this same instance afterwards.
        if (soundPool == null) return;
        soundPool.release();
    }

}
