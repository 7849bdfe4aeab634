/*
 * Stand-in for iFlytek's SpeechSynthesizer (cloud text-to-speech), speaking through Android's
 * TextToSpeech instead. isSpeaking() is true from startSpeaking until the utterance has been
 * spoken, has failed or was stopped. The SynthesizerListener hears onSpeakBegin when speech starts
 * and onCompleted (null, or the error) when it ends, on the main looper. Text asked for before the
 * engine is bound is spoken once it is. The "speed", "pitch" (0..100, 50 normal), "volume"
 * (0..100) and "stream_type" parameters are applied; the others are kept only.
 */
package com.iflytek.cloud;

import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.speech.tts.TextToSpeech;
import android.speech.tts.UtteranceProgressListener;

import java.util.HashMap;
import java.util.Map;

public class SpeechSynthesizer {

    private static final int ERROR_ENGINE_INIT_FAIL = 21002;
    private static final int ERROR_ENGINE_BUSY = 21003;
    private static final int ERROR_PLAY = 20999;

    private static SpeechSynthesizer instance;

    private final Handler main = new Handler(Looper.getMainLooper());
    private final Map<String, String> params = new HashMap<String, String>();
    private final TextToSpeech tts;
    private final InitListener initListener;
    private boolean engineReady;
    private boolean engineFailed;
    private boolean speaking;
    private boolean paused;
    private int utteranceCount;
    private String currentId;
    private String currentText;
    private String pendingText;
    private SynthesizerListener currentListener;

    private SpeechSynthesizer(Context context, InitListener listener) {
        this.initListener = listener;
        Context app = context.getApplicationContext() != null ? context.getApplicationContext() : context;
        tts = new TextToSpeech(app, new TextToSpeech.OnInitListener() {
            @Override
            public void onInit(int status) {
                onEngineInit(status == TextToSpeech.SUCCESS);
            }
        });
        tts.setOnUtteranceProgressListener(new UtteranceProgressListener() {
            @Override
            public void onStart(String utteranceId) {
                onUtteranceStart(utteranceId);
            }

            @Override
            public void onDone(String utteranceId) {
                onUtteranceEnd(utteranceId, null);
            }

            @Override
            public void onError(String utteranceId) {
                onUtteranceEnd(utteranceId, new SpeechError(ERROR_PLAY, "播放失败"));
            }
        });
    }

    public static synchronized SpeechSynthesizer createSynthesizer(Context context, InitListener listener) {
        if (instance == null) {
            instance = new SpeechSynthesizer(context, listener);
        }
        return instance;
    }

    public synchronized void setParameter(String key, String value) {
        if ("params".equals(key)) {
            if (value == null) {
                params.clear();
            }
            return;
        }
        if (value == null) {
            params.remove(key);
        } else {
            params.put(key, value);
        }
        try {
            if ("speed".equals(key) && value != null) {
                tts.setSpeechRate(Math.max(1, Integer.parseInt(value)) / 50f);
            } else if ("pitch".equals(key) && value != null) {
                tts.setPitch(Math.max(1, Integer.parseInt(value)) / 50f);
            }
        } catch (NumberFormatException e) {
            // an unreadable value leaves the setting as it was
        }
    }

    /** 0 when the text will be spoken; an error code when the engine failed or was destroyed. */
    public synchronized int startSpeaking(String text, SynthesizerListener listener) {
        if (engineFailed || instance != this) {
            return ERROR_ENGINE_INIT_FAIL;
        }
        currentId = "iflytek_tts_" + (++utteranceCount);
        currentText = text == null ? "" : text;
        currentListener = listener;
        speaking = true;
        paused = false;
        pendingText = null;
        if (tts.speak(currentText, TextToSpeech.QUEUE_FLUSH, speakParams(), currentId) != TextToSpeech.SUCCESS) {
            if (engineReady) {
                speaking = false;
                return ERROR_ENGINE_BUSY;
            }
            pendingText = currentText;
        }
        return 0;
    }

    public synchronized boolean isSpeaking() {
        return speaking;
    }

    public synchronized void stopSpeaking() {
        speaking = false;
        paused = false;
        pendingText = null;
        currentId = null;
        tts.stop();
    }

    public synchronized void pauseSpeaking() {
        if (!speaking || paused) {
            return;
        }
        paused = true;
        tts.stop();
        post(currentListener, new Callback() {
            @Override
            public void call(SynthesizerListener l) {
                l.onSpeakPaused();
            }
        });
    }

    /**
     * Pausing stops the Android engine, so resuming starts the whole text again from its beginning
     * under a new utterance id, unlike iFlytek's synthesizer, which continues playback from where
     * it was paused.
     */
    public synchronized void resumeSpeaking() {
        if (!paused) {
            return;
        }
        paused = false;
        currentId = "iflytek_tts_" + (++utteranceCount);
        tts.speak(currentText, TextToSpeech.QUEUE_FLUSH, speakParams(), currentId);
        post(currentListener, new Callback() {
            @Override
            public void call(SynthesizerListener l) {
                l.onSpeakResumed();
            }
        });
    }

    public synchronized boolean destroy() {
        stopSpeaking();
        tts.shutdown();
        synchronized (SpeechSynthesizer.class) {
            if (instance == this) {
                instance = null;
            }
        }
        return true;
    }

    private Bundle speakParams() {
        Bundle bundle = new Bundle();
        try {
            if (params.containsKey("volume")) {
                bundle.putFloat(TextToSpeech.Engine.KEY_PARAM_VOLUME, Integer.parseInt(params.get("volume")) / 100f);
            }
            if (params.containsKey("stream_type")) {
                bundle.putInt(TextToSpeech.Engine.KEY_PARAM_STREAM, Integer.parseInt(params.get("stream_type")));
            }
        } catch (NumberFormatException e) {
            // unreadable values are left out
        }
        return bundle;
    }

    private void onEngineInit(boolean ok) {
        SynthesizerListener failed = null;
        synchronized (this) {
            engineReady = ok;
            engineFailed = !ok;
            if (pendingText != null) {
                if (ok) {
                    tts.speak(pendingText, TextToSpeech.QUEUE_FLUSH, speakParams(), currentId);
                } else {
                    speaking = false;
                    failed = currentListener;
                }
                pendingText = null;
            }
        }
        final int code = ok ? 0 : ERROR_ENGINE_INIT_FAIL;
        main.post(new Runnable() {
            @Override
            public void run() {
                if (initListener != null) {
                    initListener.onInit(code);
                }
            }
        });
        post(failed, new Callback() {
            @Override
            public void call(SynthesizerListener l) {
                l.onCompleted(new SpeechError(ERROR_ENGINE_INIT_FAIL, "引擎初始化失败"));
            }
        });
    }

    private synchronized void onUtteranceStart(String utteranceId) {
        if (utteranceId == null || !utteranceId.equals(currentId)) {
            return;
        }
        post(currentListener, new Callback() {
            @Override
            public void call(SynthesizerListener l) {
                l.onSpeakBegin();
            }
        });
    }

    private synchronized void onUtteranceEnd(String utteranceId, final SpeechError error) {
        if (utteranceId == null || !utteranceId.equals(currentId) || paused) {
            return;
        }
        speaking = false;
        currentId = null;
        post(currentListener, new Callback() {
            @Override
            public void call(SynthesizerListener l) {
                l.onCompleted(error);
            }
        });
    }

    private interface Callback {
        void call(SynthesizerListener listener);
    }

    private void post(final SynthesizerListener listener, final Callback callback) {
        if (listener == null) {
            return;
        }
        main.post(new Runnable() {
            @Override
            public void run() {
                callback.call(listener);
            }
        });
    }
}
