/*
 * Keeps one shared SoundPool that loads a single raw sound, plays it on demand and is torn down by
 * release. load2 must run before play can produce sound.
 */
package com.galvavik.android.main.gift.effect

import android.content.Context
import android.media.AudioManager
import android.media.SoundPool
import androidx.annotation.RawRes

object SoundEffectPlayer {

    private var soundPool: SoundPool? = null
    private var soundId: Int = -1
    private var loaded = false


    fun load2(context: Context, @RawRes resId: Int) {
        // Only the first call after creation or release builds the pool, so later calls keep the
        // sound already loaded, whatever resId they pass.
        if (soundPool == null) {
            soundPool = SoundPool(5, AudioManager.STREAM_MUSIC, 0)
            // 加载资源并记录返回的播放id（1-n），加载状态回调中根据该id判断加载状态
            soundId = soundPool?.load(context.applicationContext, resId, 1)?: -1
            soundPool?.setOnLoadCompleteListener { soundPool, sampleId, status ->
                if (status == 0 && sampleId == soundId) {
                    loaded = true
                }
            }
        }
    }

    fun play() {
        soundPool?.play(soundId, 1f, 1f, 0, 0, 1f)
    }

    fun release() {
        soundPool?.release()
        soundPool = null
        loaded = false
    }
}
