/*
 * A lazily created singleton owns one SoundPool and caches the sample id for each raw resource.
 * The first request for a sound loads it and the load listener plays it, while later requests play
 * the cached id. Each request also vibrates, using the application context, so BaseAPP.onCreate
 * must have run first.
 */
package com.sp.android_common.utils;

import android.content.Context;
import android.media.AudioAttributes;
import android.media.SoundPool;
import android.os.VibrationEffect;
import android.os.Vibrator;
import android.util.SparseIntArray;

import com.sp.android_common.base.BaseAPP;

/**
 * Plays short sounds with a SoundPool and vibrates, on the application context.
 */
public class SoundPoolUtils {

    public static SoundPoolUtils instance;

    public final SoundPool soundPool;
    /**
     * Raw resource id to loaded sound id.
     */
    public final SparseIntArray soundIds = new SparseIntArray();

    public SoundPoolUtils() {
        AudioAttributes attributes = new AudioAttributes.Builder()
                .setUsage(AudioAttributes.USAGE_NOTIFICATION)
                .setContentType(AudioAttributes.CONTENT_TYPE_SONIFICATION)
                .build();
        // With a single stream, a sound started while another plays stops the older one, since all
        // play at the same priority.
        soundPool = new SoundPool.Builder().setMaxStreams(1).setAudioAttributes(attributes).build();
        soundPool.setOnLoadCompleteListener(new SoundPool.OnLoadCompleteListener() {
            @Override
            public void onLoadComplete(SoundPool pool, int sampleId, int status) {
                // Status 0 means the load succeeded; a failed load is not played, though its id
                // stays cached.
                if (status == 0) {
                    pool.play(sampleId, 1f, 1f, 1, 0, 1f);
                }
            }
        });
    }

    public static synchronized SoundPoolUtils getInstance() {
        if (instance == null) {
            instance = new SoundPoolUtils();
        }
        return instance;
    }

    /**
     * Plays the raw sound (loading it the first time, then playing once loaded) and vibrates for
     * the given milliseconds.
     */
    public void startSoundAndVibrator(int rawResId, long vibrateMillis) {
        Context context = BaseAPP.getAPPContext();
        // 0 marks a resource not loaded yet; in that case the play happens in the load listener,
        // not here.
        int soundId = soundIds.get(rawResId, 0);
        if (soundId == 0) {
            soundIds.put(rawResId, soundPool.load(context, rawResId, 1));
        } else {
            soundPool.play(soundId, 1f, 1f, 1, 0, 1f);
        }
        Vibrator vibrator = (Vibrator) context.getSystemService(Context.VIBRATOR_SERVICE);
        if (vibrator != null && vibrator.hasVibrator()) {
            vibrator.vibrate(VibrationEffect.createOneShot(vibrateMillis, VibrationEffect.DEFAULT_AMPLITUDE));
        }
    }
}
