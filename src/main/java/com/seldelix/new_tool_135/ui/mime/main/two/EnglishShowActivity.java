/*
 * Shows one word passed in the intent as a Serializable under "data": its English text, paraphrase
 * and soundmark. Tapping ic_yb toggles audio playback through MediaPlayerUtil, with isPlay
 * tracking the toggle. Playback pauses in onPause, and the player is released in onDestroy.
 */
package com.seldelix.new_tool_135.ui.mime.main.two;

import android.media.MediaPlayer;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.View;

import androidx.annotation.NonNull;

import com.smbat.oke.R;
import com.seldelix.new_tool_135.databinding.ActivityEnglishShowBinding;
import com.seldelix.new_tool_135.entitys.EnglishEntity;
import com.seldelix.new_tool_135.utils.MediaPlayerUtil;
import com.viterbi.common.base.BaseActivity;
import com.viterbi.common.base.BaseViewModel;

public class EnglishShowActivity extends BaseActivity<ActivityEnglishShowBinding, BaseViewModel> {

    private EnglishEntity data;
    private MediaPlayerUtil playerUtil;
    /**
     * True while audio should be playing. It is flipped before each tap is handled and reset when
     * playback completes or is paused by onPause.
     */
    private boolean isPlay;

    /**
     * First tap: isPlay becomes true and playNewMusic loads the audio. Second tap: it becomes
     * false and playback pauses. A third tap loads the audio again through playNewMusic rather
     * than resuming.
     */
    private void play(EnglishEntity data) {
        isPlay = !isPlay;
        if (isPlay) {
            playerUtil.playNewMusic(data.getAudio(), new MediaPlayer.OnPreparedListener() {
                @Override
                public void onPrepared(MediaPlayer mp) {
                    // Playback is started only from the prepared callback, so it never begins
                    // before the source is ready.
                    playerUtil.rePlayMusic();
                }
            }, new MediaPlayer.OnCompletionListener() {
                @Override
                public void onCompletion(MediaPlayer mp) {
                    // Resetting here makes the next tap after the audio ends start a new playback
                    // instead of pausing.
                    isPlay = false;
                }
            });
        } else {
            playerUtil.pauseMusic();
        }
    }

    @Override
    public void bindEvent() {
        binding.setOnClickListener(this::onClickCallback);
    }

    @Override
    public void initView() {
        binding.include2.setTitleStr("单词释义");
        data = (EnglishEntity) getIntent().getSerializableExtra("data");
        // The handler only calls super, so MediaPlayerUtil's messages get no extra handling here.
        playerUtil = new MediaPlayerUtil(new Handler() {
            @Override
            public void handleMessage(@NonNull Message msg) {
                super.handleMessage(msg);
            }
        });
        binding.englishName.setText(data.getEnglish());
        binding.icCy.setText(data.getParaphrase());
        binding.icYb.setText("英" +data.getSoundmark());

    }

    @Override
    public void onClickCallback(View v) {
        switch (v.getId()) {
            case R.id.iv_title_back:
                finish();
                return;
            case R.id.ic_yb:
                play(data);
                break;
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setDataBindingLayout(R.layout.activity_english_show);
    }

    @Override
    protected void onPause() {
        super.onPause();
        if (null != playerUtil && playerUtil.isPlaying()) {
            // Keeps the toggle in step with the paused player, so the next tap plays again.
            isPlay = false;
            playerUtil.pauseMusic();
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        isPlay = false;
        if (null != playerUtil) {
            playerUtil.release();
        }
    }
}
