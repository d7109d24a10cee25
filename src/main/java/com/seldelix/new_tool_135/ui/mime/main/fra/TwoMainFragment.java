/*
 * Offers buttons that start an English word-study session for an exam category. A ViewModel built
 * on the English DAO supplies a live list, which is cached on each emission. A category button
 * opens EnglishSelectActivity with a "type" label only when that cached list is empty; otherwise a
 * toast is shown and nothing opens. A banner ad loads at init, and an interstitial is requested on
 * each resume.
 */
package com.seldelix.new_tool_135.ui.mime.main.fra;

import android.os.Bundle;
import android.view.View;

import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProvider;

import com.smbat.oke.R;
import com.seldelix.new_tool_135.dao.DatabaseManager;
import com.seldelix.new_tool_135.dao.EnglishDao;
import com.seldelix.new_tool_135.databinding.FraMain02Binding;
import com.seldelix.new_tool_135.entitys.EnglishEntity;
import com.seldelix.new_tool_135.ui.mime.main.two.EnglishSelectActivity;
import com.seldelix.new_tool_135.ui.mime.main.two.EnglishViewModel;
import com.seldelix.new_tool_135.ui.mime.main.two.EnglishViewModelFactory;
import com.viterbi.basecore.AdManager;
import com.viterbi.basecore.AdScene;
import com.viterbi.common.base.BaseFragment;
import com.viterbi.common.base.BasePresenter;
import com.viterbi.common.utils.ToastUtils;

import java.util.List;

public class TwoMainFragment extends BaseFragment<FraMain02Binding, BasePresenter> {
    private EnglishViewModel viewModel;
    /**
     * Filled only by the LiveData observer. It stays null until the first emission, and a click
     * before then does nothing.
     */
    private List<EnglishEntity> englishEntities;

    public static TwoMainFragment newInstance(){
        return new TwoMainFragment();
    }


    @Override
    public int onSetLayoutId() {
        return R.layout.fra_main_02;
    }

    @Override
    public void initView() {
        // The factory passes the DAO into the ViewModel, and ViewModelProvider scopes the
        // ViewModel to this fragment, so it lasts as long as the fragment.
        EnglishDao englishDao= DatabaseManager.getInstance(mContext).getEnglishDao();
        EnglishViewModelFactory viewModelFactory = new EnglishViewModelFactory(englishDao);
        viewModel = new ViewModelProvider(this,
                viewModelFactory).get(EnglishViewModel.class);
        loadInfo();
    }

    @Override
    public void bindEvent() {
        binding.setOnClickListener(this::onClickCallback);
        // Observed with this fragment as lifecycle owner. Each emission replaces the cached list,
        // so clicks always check the latest list.
        viewModel.getQueryByIsSelecStudy().observe(this, new Observer<List<EnglishEntity>>() {
            @Override
            public void onChanged(List<EnglishEntity> englishEntities) {
                TwoMainFragment.this.englishEntities= englishEntities;
            }
        });
    }


    @Override
    public void onClickCallback(View v) {
        // Ignores clicks until the first emission arrives.
        if (englishEntities == null) return;
        // Each case follows the same pattern: block if the cached list is non-empty, else put the
        // category label under "type" and open EnglishSelectActivity.
        Bundle b = new Bundle();
        switch (v.getId()) {
            case R.id.ic_lj:
                // A non-empty list means a study session is still in progress, so a new one is not
                // started.
                if (englishEntities.size()!=0){
                    ToastUtils.showToast("本次学习尚未结束！");
                    return;
                }
                b.putString("type", "英语六级");
                skipAct(EnglishSelectActivity.class,b);
                break;
            case R.id.ic_sj:
                if (englishEntities.size()!=0){
                    ToastUtils.showToast("本次学习尚未结束！");
                    return;
                }
                b.putString("type", "英语四级");
                skipAct(EnglishSelectActivity.class,b);
                break;
            case R.id.ic_gk:
                if (englishEntities.size()!=0){
                    ToastUtils.showToast("本次学习尚未结束！");
                    return;
                }
                b.putString("type", "高考英语");
                skipAct(EnglishSelectActivity.class,b);
                break;
            case R.id.ic_zk:
                if (englishEntities.size()!=0){
                    ToastUtils.showToast("本次学习尚未结束！");
                    return;
                }
                b.putString("type", "中考英语");
                skipAct(EnglishSelectActivity.class,b);
                break;
            case R.id.ic_zb:
                if (englishEntities.size()!=0){
                    ToastUtils.showToast("本次学习尚未结束！");
                    return;
                }
                b.putString("type", "专八考试");
                skipAct(EnglishSelectActivity.class,b);
                break;
            case R.id.ic_zs:
                if (englishEntities.size()!=0){
                    ToastUtils.showToast("本次学习尚未结束！");
                    return;
                }
                b.putString("type", "专四考试");
                skipAct(EnglishSelectActivity.class,b);
                break;
            case R.id.ic_tf:
                if (englishEntities.size()!=0){
                    ToastUtils.showToast("本次学习尚未结束！");
                    return;
                }
                b.putString("type", "托福考试");
                skipAct(EnglishSelectActivity.class,b);
                break;
            case R.id.ic_ys:
                if (englishEntities.size()!=0){
                    ToastUtils.showToast("本次学习尚未结束！");
                    return;
                }
                b.putString("type", "雅思考试");
                skipAct(EnglishSelectActivity.class,b);
                break;
        }
    }


    private void loadInfo() {
        AdManager.getInstance().showBannerAd(getActivity(),binding.container);
    }

    @Override
    public void onResume() {
        super.onResume();
        // Asks for an interstitial under the WORD_STUDY scene each time the fragment resumes.
        AdManager.getInstance().showInterstitialAd(getActivity(), AdScene.WORD_STUDY);
    }
}
