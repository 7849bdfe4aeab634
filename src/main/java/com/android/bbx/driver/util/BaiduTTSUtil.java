/*
 * Queues text for speech and plays it one item at a time through TTS_XunFei on a background
 * polling thread. play() appends to the shared static list, starting a new TTSThread first
 * whenever isStop is set. The thread takes the head of the list only when the engine is not
 * speaking, then sleeps. Queue access on both sides is guarded by the BaiduTTSUtil class lock, and
 * the sleep happens outside that lock so callers can enqueue in the meantime.
 */
package com.android.bbx.driver.util;

import android.content.Context;

import com.android.bbx.driver.BaseApplication;
import com.dranevo.androidapi.util.ToastUtil;

import java.util.ArrayList;
import java.util.List;

public class BaiduTTSUtil
{
    /**
     * Poll interval in milliseconds while more text is waiting; MAX_TIME is used once the queue
     * has drained.
     */
    public static int MIN_TIME = 100;
    public static int MAX_TIME = 500;
    public static int delay_time;
    public static volatile boolean isStop = true;
    public static List<String> tts = new ArrayList<String>();
    public static boolean isStart = false;

    /**
     * Only the first construction in the process starts the engine and thread. isStart is never
     * cleared, so later instances do nothing.
     */
    public BaiduTTSUtil(Context context)
    {
        if (!isStart)
        {
            isStart = true;
            TTS_XunFei.getInstance(context);
            tts.clear();
            delay_time = MIN_TIME;
            isStop = false;
            new TTSThread().start();
        }
    }

    synchronized public static void play(final String text)
    {
        try
        {
            // A thread that ended on an exception leaves isStop true. The next call then starts a
            // fresh thread and discards any text still queued.
            if (isStop == true)
            {
                tts.clear();
                delay_time = MIN_TIME;
                isStop = false;
                new TTSThread().start();
            }

            tts.add(text);
        }
        catch (Exception e)
        {
            e.printStackTrace();
        }

    }

    synchronized public static void play(Context context, final String text)
    {
        play(text);
    }

    public static void play(Context mContext, String content, int Length)
    {
        ToastUtil.showToast(mContext, content);
        play(mContext, content);
    }

    public static void play(Context mContext, int text)
    {
        play(mContext, mContext.getString(text));

    }

    public static class TTSThread extends Thread
    {
        @Override
        synchronized public void run()
        {
            try
            {
                delay_time = MIN_TIME;
                while (isStop == false)
                {
                    synchronized (BaiduTTSUtil.class)
                    {
                        if (!tts.isEmpty())
                        {
                            // Text stays queued while the engine is speaking, so a new item waits
                            // for the current one to finish.
                            if (!TTS_XunFei.getInstance(BaseApplication.mInstance.context).isSpreaking())
                            {
                                String text = tts.get(0);
                                tts.remove(0);
                                TTS_XunFei.getInstance(BaseApplication.mInstance.context).play(text);
                            }
                            // Example: with three items queued the thread polls every 100 ms.
                            // After the last item is handed over it polls every 500 ms until new
                            // text arrives.
                            if (tts.isEmpty())
                            {
                                delay_time = MAX_TIME;
                            }
                            else
                            {
                                delay_time = MIN_TIME;
                            }
                        }
                    }
                    Thread.sleep(delay_time);
                }
            }
            catch (Exception e)
            {
                e.printStackTrace();
                isStop = true;
            }
        }
    }
}
