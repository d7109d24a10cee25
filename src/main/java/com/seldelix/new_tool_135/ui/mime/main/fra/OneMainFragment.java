/*
 * Runs a flash-card review of the list delivered by the view model's getQueryByIsSelecStudy
 * LiveData, with pronunciation audio playback. Each emission is cached in englishEntities and
 * drawn by updateUI. showlist shows one word with its meaning hidden until the card is tapped. The
 * yes button marks the shown word as learned through the DAO and redraws from the cached list. The
 * isPlay flag tracks playback and is reset on completion, pause and destroy.
 */
package com.seldelix.new_tool_135.ui.mime.main.fra;

import android.annotation.SuppressLint;
import android.media.MediaPlayer;
import android.os.Handler;
import android.os.Message;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProvider;

import com.smbat.oke.R;
import com.seldelix.new_tool_135.dao.DatabaseManager;
import com.seldelix.new_tool_135.dao.EnglishDao;
import com.seldelix.new_tool_135.databinding.FraMain01Binding;
import com.seldelix.new_tool_135.entitys.EnglishEntity;
import com.seldelix.new_tool_135.ui.mime.main.MainActivity;
import com.seldelix.new_tool_135.ui.mime.main.two.EnglishViewModel;
import com.seldelix.new_tool_135.ui.mime.main.two.EnglishViewModelFactory;
import com.seldelix.new_tool_135.utils.MediaPlayerUtil;
import com.viterbi.basecore.AdManager;
import com.viterbi.basecore.AdPage;
import com.viterbi.common.base.BaseFragment;
import com.viterbi.common.base.IBasePresenter;

import java.util.List;

public class OneMainFragment extends BaseFragment<FraMain01Binding, IBasePresenter> {
    private EnglishViewModel viewModel;
    private MediaPlayerUtil playerUtil;
    private EnglishEntity data;

    public static OneMainFragment newInstance() {
        return new OneMainFragment();
    }


    @Override
    public void initView() {
        playerUtil = new MediaPlayerUtil(new Handler() {
            @Override
            public void handleMessage(@NonNull Message msg) {
                super.handleMessage(msg);
            }
        });
        EnglishDao englishDao = DatabaseManager.getInstance(mContext).getEnglishDao();
        EnglishViewModelFactory viewModelFactory = new EnglishViewModelFactory(englishDao);
        // The factory passes the DAO into the view model. Scoping the provider to this fragment
        // ties the view model to the fragment's lifetime.
        viewModel = new ViewModelProvider(this, viewModelFactory).get(EnglishViewModel.class);

        AdManager.getInstance().showBanner(getActivity(), binding.container5);
    }

    @Override
    public void bindEvent() {
        binding.setOnClickListener(this::onClickCallback);
        // The fragment is the lifecycle owner. Each emission replaces the cached list and redraws
        // the card panels from scratch.
        viewModel.getQueryByIsSelecStudy().observe(this, new Observer<List<EnglishEntity>>() {
            @Override
            public void onChanged(List<EnglishEntity> englishEntities) {
                OneMainFragment.this.englishEntities = englishEntities;
                updateUI(englishEntities);
            }
        });
    }

    /**
     * Flipped on each tap of the soundmark button. When true, audio was started and the next tap
     * pauses it.
     */
    private boolean isPlay ;
    /**
     * Compared with the list size to choose between showing a card and the finished state. Because
     * it starts at 0, any non-empty list shows a card.
     */
    private int num = 0;
    private List<EnglishEntity> englishEntities;

    @Override
    public void onClickCallback(View view) {
        switch (view.getId()) {
            case R.id.linear:
                // Tapping the card reveals the meaning and the answer buttons. showlist hides them
                // again for the next card.
                binding.linear.setVisibility(View.GONE);
                binding.con3.setVisibility(View.VISIBLE);
                binding.icCy.setVisibility(View.VISIBLE);
                binding.icYes.setVisibility(View.VISIBLE);
                binding.icNo.setVisibility(View.VISIBLE);
                binding.icNo2.setVisibility(View.VISIBLE);
                break;
            case R.id.ic_add:
                if (requireActivity() instanceof MainActivity) {
                    MainActivity mainActivity = (MainActivity) requireActivity();
                    mainActivity.skipfenlei();
                }

                break;
            case R.id.ic_yes://选中了
                // This needs a card to have been shown first, since data is assigned only in
                // showlist.
                markAsStudied(data);
                if (num < englishEntities.size()) {
                    showlist(englishEntities);
                }

                break;
            // Both no buttons redraw the list without touching any stored record.
            case R.id.ic_no:
            case R.id.ic_no2:
                showlist(englishEntities);

                break;
            case R.id.ic_yb:
                play(data);
                break;
        }
    }

    private void play(EnglishEntity data) {
        // Flipping the flag first means a tap during playback pauses. A tap after completion,
        // which resets isPlay to false, starts the clip again.
        isPlay = !isPlay;
        if (isPlay) {
            // Playback is started from the onPrepared callback, not right after this call returns.
            playerUtil.playNewMusic(data.getAudio(), new MediaPlayer.OnPreparedListener() {
                @Override
                public void onPrepared(MediaPlayer mp) {
                    playerUtil.rePlayMusic();
                }
            }, new MediaPlayer.OnCompletionListener() {
                @Override
                public void onCompletion(MediaPlayer mp) {
                    isPlay = false;
                }
            });
        } else {
            playerUtil.pauseMusic();
        }
    }

    /**
     * 标记为已学习
     */
    private void markAsStudied(EnglishEntity data) {
        // Clearing the select flag and setting isStudy to 1 together mark the word as learned, and
        // the DAO writes the changed entity back.
        data.setIsselect(false);
        data.setIsStudy(1);
        DatabaseManager.getInstance(mContext).getEnglishDao().update(data);
    }

    private void moveToEnd(EnglishEntity data) {
        englishEntities.remove(num);
        englishEntities.add(data);
    }

    @SuppressLint("SetTextI18n")
    private void showlist(List<EnglishEntity> englishEntities) {
        if (num < englishEntities.size()) {
            binding.con3.setVisibility(View.GONE);
            binding.icCy.setVisibility(View.GONE);
            binding.icYes.setVisibility(View.GONE);
            binding.icNo.setVisibility(View.GONE);
            binding.icNo2.setVisibility(View.GONE);
            binding.linear.setVisibility(View.VISIBLE);
            // The card is always taken from index 0 of the list passed in.
            data = englishEntities.get(0);
            binding.englishName.setText(data.getEnglish());
            binding.icCy.setText(data.getParaphrase());
            // The soundmark is shown with a 英 prefix. The paraphrase set on the line above stays
            // hidden until the card is tapped.
            binding.icYb.setText("英" + data.getSoundmark());
        } else {
            // The finished state shows the same panels as the empty-list branch of updateUI.
            binding.linear.setVisibility(View.GONE);
            binding.con2.setVisibility(View.GONE);
            binding.con1.setVisibility(View.VISIBLE);
            binding.imgLd.setVisibility(View.VISIBLE);
        }

    }

    @SuppressLint("SetTextI18n")
    private void updateUI(List<EnglishEntity> englishEntities) {
        // A non-empty list resets every panel to the hidden-answer state before showlist fills in
        // the text. An empty list goes straight to the finished panels.
        if (englishEntities.size() > 0) {
             binding.con2.setVisibility(View.VISIBLE);
            binding.con3.setVisibility(View.GONE);
            binding.icCy.setVisibility(View.GONE);
            binding.icYes.setVisibility(View.GONE);
            binding.icNo.setVisibility(View.GONE);
            binding.icNo2.setVisibility(View.GONE);
            binding.con1.setVisibility(View.GONE);
            binding.imgLd.setVisibility(View.GONE);
            binding.linear.setVisibility(View.VISIBLE);
            showlist(englishEntities);
        } else {
            binding.con2.setVisibility(View.GONE);
            binding.con1.setVisibility(View.VISIBLE);
            binding.imgLd.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public int onSetLayoutId() {
        return R.layout.fra_main_01;
    }

    @Override
    public void onPause() {
        super.onPause();
        // Pausing only when audio is playing keeps isPlay in step, so the next soundmark tap
        // starts playback again.
        if (playerUtil != null) {
            if (playerUtil.isPlaying()) {
                isPlay = false;
                playerUtil.pauseMusic();
            }
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        AdManager.getInstance().showPageAd(getActivity(), AdPage.HOME);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        isPlay = false;
        // playerUtil is null if initView never ran, so release is guarded.
        if (playerUtil != null) {
            playerUtil.release();
        }

    }
}
