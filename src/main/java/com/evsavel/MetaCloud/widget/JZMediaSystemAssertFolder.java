/*
 * Plays a looping video from the app's assets through JiaoZi's system MediaPlayer engine. prepare
 * first releases any earlier player, starts a new handler thread, and builds the MediaPlayer on
 * that thread. It registers this object for every player event, so the parent engine's callbacks
 * drive the player view. The asset is opened by the player's current data-source URL, read as an
 * asset file name.
 */
package com.evsavel.MetaCloud.widget;

import android.content.res.AssetFileDescriptor;
import android.media.AudioManager;
import android.media.MediaPlayer;
import android.os.Handler;
import android.os.HandlerThread;
import android.view.Surface;

import cn.jzvd.JZMediaSystem;
import cn.jzvd.Jzvd;

/**
 * JiaoZi's system MediaPlayer engine, reading the video from the app's assets folder: the URL
 * given to setUp is the asset's file name, e.g. "login_bg_video1.mp4". The video loops, as the
 * login screen's background.
 */
public class JZMediaSystemAssertFolder extends JZMediaSystem {

    public JZMediaSystemAssertFolder(Jzvd jzvd) {
        super(jzvd);
    }

    @Override
    public void prepare() {
        // Releases first, before a new thread and player are made, so a repeated prepare starts
        // from a released engine.
        release();
        mMediaHandlerThread = new HandlerThread("JZVD");
        mMediaHandlerThread.start();
        mMediaHandler = new Handler(mMediaHandlerThread.getLooper());
        // Bound to the looper of the thread that calls prepare, not to the media thread.
        handler = new Handler();
        mMediaHandler.post(new Runnable() {
            @Override
            public void run() {
                try {
                    mediaPlayer = new MediaPlayer();
                    mediaPlayer.setAudioStreamType(AudioManager.STREAM_MUSIC);
                    mediaPlayer.setLooping(true);
                    mediaPlayer.setOnPreparedListener(JZMediaSystemAssertFolder.this);
                    mediaPlayer.setOnCompletionListener(JZMediaSystemAssertFolder.this);
                    mediaPlayer.setOnBufferingUpdateListener(JZMediaSystemAssertFolder.this);
                    mediaPlayer.setScreenOnWhilePlaying(true);
                    mediaPlayer.setOnSeekCompleteListener(JZMediaSystemAssertFolder.this);
                    mediaPlayer.setOnErrorListener(JZMediaSystemAssertFolder.this);
                    mediaPlayer.setOnInfoListener(JZMediaSystemAssertFolder.this);
                    mediaPlayer.setOnVideoSizeChangedListener(JZMediaSystemAssertFolder.this);
                    // openFd only works for assets stored uncompressed in the package; for others
                    // it throws.
                    AssetFileDescriptor fd = jzvd.getContext().getAssets()
                            .openFd(jzvd.jzDataSource.getCurrentUrl().toString());
                    // The descriptor covers the whole package file, so the asset's start offset
                    // and length pick out its slice.
                    mediaPlayer.setDataSource(fd.getFileDescriptor(), fd.getStartOffset(), fd.getLength());
                    // MediaPlayer's setDataSource lets the caller close the descriptor as soon as
                    // it returns.
                    fd.close();
                    mediaPlayer.prepareAsync();
                    mediaPlayer.setSurface(new Surface(SAVED_SURFACE));
                } catch (Exception e) {
                    // Failures while opening or preparing are only printed to the log here.
                    e.printStackTrace();
                }
            }
        });
    }
}
