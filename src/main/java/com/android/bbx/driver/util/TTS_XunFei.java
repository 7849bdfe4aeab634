/*
 * Wraps the iFlytek speech synthesizer as a lazily created singleton that speaks text through
 * cloud synthesis. Creating the instance builds the synthesizer, logs a usage event, and applies
 * fixed voice, speed, pitch, volume, sample-rate and output-file parameters. The static isOk flag
 * turns false when speech begins and true again when it completes, so callers can tell whether the
 * engine is free. destroy releases the engine and clears the singleton, so the next getInstance
 * builds a new one.
 */
package com.android.bbx.driver.util;

import android.content.Context;
import android.os.Bundle;
import android.os.Environment;

import com.dranevo.api.util.LogUtils;
import com.iflytek.cloud.InitListener;
import com.iflytek.cloud.SpeechError;
import com.iflytek.cloud.SpeechSynthesizer;
import com.iflytek.cloud.SynthesizerListener;
import com.iflytek.sunflower.FlowerCollector;

public class TTS_XunFei {

    /**
     * Shared by all instances. It is true on creation and after each completion, and false from
     * the start of playback.
     */
    public static boolean isOk = true;

    protected static TTS_XunFei instance = null;
    private SpeechSynthesizer synthesizer;
    private String voiceName = "xiaoyan";// 默认发音人
    private int bufferProgress = 0;
    private int speakProgress = 0;
    private String engineType = "cloud";// 云端发音

    /**
     * Field initializers run before this body, so both listeners already exist when init hands
     * initListener to the engine.
     */
    public TTS_XunFei(Context context) {
        init(context);
    }

    public synchronized static void initializeInstance(Context context) {
        if (instance == null) {
            instance = new TTS_XunFei(context);
        }
    }

    /**
     * The context is used only on the first call or after destroy; later calls return the existing
     * instance whatever context is passed.
     */
    public synchronized static TTS_XunFei getInstance(Context context) {
        if (instance == null) {
            initializeInstance(context);
        }
        return instance;
    }

    protected void init(Context context) {
        synthesizer = SpeechSynthesizer.createSynthesizer(context, initListener);
        isOk = true;
        FlowerCollector.onEvent(context, "tts_play");
        configureParams();
    }

    public synchronized void play(String str) {
        int code = synthesizer.startSpeaking(str, synthesizerListener);
        // Codes other than 0 and 21001 go to showMessage, which displays nothing.
        if (code != 0 && code != 21001) {
            showMessage("语音合成失败,错误码: " + code);
        }
    }

    public synchronized boolean isSpreaking() {
        return synthesizer.isSpeaking();
    }

    public void Cancel() {
        synthesizer.stopSpeaking();
    }

    public void pause() {
        synthesizer.pauseSpeaking();
    }

    public void resume() {
        synthesizer.resumeSpeaking();
    }

    /**
     * 初始化监听。
     */
    private InitListener initListener = new InitListener() {

        @Override
        public void onInit(int code) {
            LogUtils.d("LBB", "InitListener init() code = " + code);
            // A non-zero init code reaches only the debug log and the empty showMessage.
            if (code != 0) {
                showMessage("初始化失败,错误码：" + code);
            }
        }
    };

    private SynthesizerListener synthesizerListener = new SynthesizerListener() {

        @Override
        public void onSpeakBegin() {
            isOk = false;
            showMessage("开始播放");
        }

        @Override
        public void onSpeakPaused() {
            showMessage("暂停播放");
        }

        @Override
        public void onSpeakResumed() {
            showMessage("继续播放");
        }

        @Override
        public void onBufferProgress(int percent, int beginPos, int endPos,
                                     String info) {
            // 合成进度
            bufferProgress = percent;
            showMessage("合成进度:" + bufferProgress);
        }

        @Override
        public void onSpeakProgress(int percent, int beginPos, int endPos) {
            // 播放进度
            speakProgress = percent;
        }

        @Override
        public void onCompleted(SpeechError error) {
            // isOk is reset before the error check, so it returns to true whether playback ended
            // normally or with an error.
            isOk = true;
            if (error == null) {
                showMessage("播放完成");
            } else if (error != null) {
                showMessage(error.getPlainDescription(true));
            }
        }

        @Override
        public void onEvent(int eventType, int arg1, int arg2, Bundle obj) {

        }
    };

    // 提示信息不做显示
    private void showMessage(String str) {
    }

    // 朗读参数设置
    private void configureParams() {
        // 清空参数
        synthesizer.setParameter("params", null);

        // 根据合成引擎设置相应参数
        if (engineType.equals("cloud")) {
            // engineType is set to cloud when the object is built, so this branch supplies the
            // engine parameters.
            synthesizer.setParameter("engine_type",
                    "cloud");
            // 设置在线合成发音人
            synthesizer.setParameter("voice_name", voiceName);
            // 设置合成语速
            synthesizer.setParameter("speed", "50");
            // 设置合成音调
            synthesizer.setParameter("pitch", "50");
            // 设置合成音量
            synthesizer.setParameter("volume", "100");
        } else {
            synthesizer.setParameter("engine_type",
                    "local");
            // 设置本地合成发音人为空
            synthesizer.setParameter("voice_name", "");
        }

        // 设置领域
        synthesizer.setParameter("domain", "iat");

        // 设置采样率
        synthesizer.setParameter("sample_rate", "16000");

        // 设置播放器音频流类型
        synthesizer.setParameter("stream_type", "3");
        // 设置播放合成音频打断音乐播放
        synthesizer.setParameter("request_audio_focus", "true");

        // 设置音频保存格式和路径
        synthesizer.setParameter("audio_format", "wav");
        // Synthesized audio is also written as WAV to a fixed path under external storage.
        synthesizer.setParameter("tts_audio_path",
                Environment.getExternalStorageDirectory() + "/msc/tts.wav");
    }

    public void destroy() {
        // Speech is stopped before the engine is destroyed. Clearing instance afterwards makes the
        // next getInstance create a fresh synthesizer.
        synthesizer.stopSpeaking();
        // 退出时释放连接
        synthesizer.destroy();
        instance = null;
    }

}
