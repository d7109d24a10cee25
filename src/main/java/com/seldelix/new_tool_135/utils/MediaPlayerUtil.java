/*
 * Owns at most one MediaPlayer, created lazily and reused from track to track. release frees and
 * drops the player, so the next playNewMusic builds a fresh one.
 */
package com.seldelix.new_tool_135.utils;

import android.media.MediaPlayer;
import android.os.Handler;
import android.util.Log;

import java.io.IOException;

public class MediaPlayerUtil {
    private final Handler handler;
    private MediaPlayer player;

    public MediaPlayerUtil(Handler handler) {
        this.handler = handler;
    }

    // 异步准备新的音频，准备好后由 onPrepared 调 rePlayMusic 开始播放
    public void playNewMusic(String path, MediaPlayer.OnPreparedListener prepared,
                             MediaPlayer.OnCompletionListener completion) {
        if (player == null) {
            player = new MediaPlayer();
        } else {
            // reset returns a used player to the idle state, which setDataSource requires.
            player.reset();
        }
        try {
            player.setDataSource(path);
            player.setOnPreparedListener(prepared);
            player.setOnCompletionListener(completion);
            player.prepareAsync();
        } catch (IOException e) {
            // When setDataSource fails, neither listener has been set and prepareAsync is skipped,
            // so only this log entry results.
            Log.e("MediaPlayerUtil", "playNewMusic " + path, e);
        }
    }

    public void rePlayMusic() {
        if (player != null) player.start();
    }

    public void pauseMusic() {
        // pause is only called while the player is playing, which keeps it from being called in a
        // state where MediaPlayer does not allow it.
        if (isPlaying()) player.pause();
    }

    public boolean isPlaying() {
        return player != null && player.isPlaying();
    }

    public void release() {
        if (player != null) {
            player.release();
            player = null;
        }
    }
}
