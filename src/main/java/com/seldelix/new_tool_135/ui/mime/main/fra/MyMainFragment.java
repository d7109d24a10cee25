/*
 * Builds the settings tab. A switch reads and writes the personalized-ad preference through
 * AdManager, and rows open the feedback, about, agreement and privacy screens. Clicks on the
 * data-bound rows go to onClickCallback, which switches on the view id. The privacy-settings row
 * is hidden in initView, so its branch runs only if that row is made visible. A mine-page ad is
 * requested on every resume.
 */
package com.seldelix.new_tool_135.ui.mime.main.fra;

import android.content.Intent;
import android.view.View;
import android.widget.CompoundButton;

import com.smbat.oke.R;
import com.seldelix.new_tool_135.common.App;
import com.seldelix.new_tool_135.databinding.FraMainMyBinding;
import com.viterbi.basecore.AdManager;
import com.viterbi.basecore.AdPage;
import com.viterbi.common.base.BaseFragment;
import com.viterbi.common.base.IBasePresenter;
import com.viterbi.common.baseUi.AboutActivity;
import com.viterbi.common.baseUi.FeedbackActivity;
import com.viterbi.common.baseUi.UserPrivacyOrAgreementActivity;
import com.viterbi.common.utils.PrivacySettingHelper;

public class MyMainFragment extends BaseFragment<FraMainMyBinding, IBasePresenter> {


    public static MyMainFragment newInstance() {
        return new MyMainFragment();
    }


    @Override
    public void bindEvent() {
        binding.setOnClickListener(this::onClickCallback);
    }

    @Override
    public void initView() {
        boolean is_open_ad = AdManager.getInstance().isPersonalizedAdEnabled(getActivity());
        // The switch is set before its listener is attached, so restoring the stored value does
        // not write it back through setPersonalizedAdEnabled.
        binding.stGxh.setChecked(is_open_ad);
        binding.stGxh.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                AdManager.getInstance().setPersonalizedAdEnabled(getActivity(), isChecked);
            }
        });
        // Setting GONE removes the row from layout as well as hiding it.
        binding.llYinsiSetting.setVisibility(View.GONE);
    }

    @Override
    public void onClickCallback(View view) {
        Intent intent;
        switch (view.getId()) {
            case R.id.ll_mine_message://反馈
                skipAct(FeedbackActivity.class);
                break;
            case R.id.ll_mine_about_us://关于
                skipAct(AboutActivity.class);
                break;
            case R.id.ll_mine_tiaokuan://条款
                intent = new Intent(getContext(), UserPrivacyOrAgreementActivity.class);
                // The agreement and privacy pages share one activity and are told apart by the
                // enum name in the type extra. Only the privacy page also receives the channel
                // type and privacy values from App.
                intent.putExtra("type", UserPrivacyOrAgreementActivity.PageType.agreement.name());
                intent.putExtra("replayCompanyName", "示例公司");
                intent.putExtra("replayAppName", "和合译本");
                startActivity(intent);
                break;
            case R.id.ll_yinsi_setting://隐私权限页
               new PrivacySettingHelper(getActivity()).open();
                break;
            case R.id.ll_mine_yinsi://隐私政策
                intent = new Intent(getContext(), UserPrivacyOrAgreementActivity.class);
                intent.putExtra("type", UserPrivacyOrAgreementActivity.PageType.privacy.name());
                intent.putExtra("replayCompanyName", "示例公司");
                intent.putExtra("replayAppName", "和合译本");
                intent.putExtra("channelType", App.channelType);
                intent.putExtra("app_privacy", App.appPrivacy);
                startActivity(intent);
                break;
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // This runs on every resume, including when returning from the screens opened here.
        AdManager.getInstance().showPageAd(getActivity(), AdPage.MINE);
    }

    @Override
    public int onSetLayoutId() {
        return R.layout.fra_main_my;
    }
}
