package com.evtalia.mall.player;

import cn.jzvd.Jzvd;

/**
 * Controls the app's video playback (JiaoZi players), one instance for the whole process.
 */
public class VideoViewManager {

    private static volatile VideoViewManager sInst = null;

    public static VideoViewManager instance() {
        if (sInst == null) {
            synchronized (VideoViewManager.class) {
                if (sInst == null) {
                    sInst = new VideoViewManager();
                }
            }
        }
        return sInst;
    }

    /**
     * Pauses the video that is currently playing, if any.
     */
    public void pause() {
        Jzvd.goOnPlayOnPause();
    }
}
