/*
 * Hosts four tabs in a pager that cannot be swiped, kept in step with a row of radio buttons, and
 * at startup fetches translation credentials into shared preferences. initView builds the fragment
 * list and the button list in the same order, so list index, pager position and the setCurrentItem
 * values in the check listener all name the same tab. The presenter is created and the key request
 * is sent from initView. queryBaiduKeySuccess later writes the key and secret under the preference
 * names that TranslatePresenterImpl reads back.
 */
package com.seldelix.new_tool_135.ui.mime.main;

import android.os.Bundle;
import android.view.View;
import android.widget.CompoundButton;
import android.widget.RadioButton;

import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.viewpager2.widget.ViewPager2;

import com.smbat.oke.R;
import com.seldelix.new_tool_135.databinding.ActivityMainBinding;
import com.seldelix.new_tool_135.entitys.BaiDuKeyEntity;
import com.seldelix.new_tool_135.ui.mime.main.fra.MyMainFragment;
import com.seldelix.new_tool_135.ui.mime.main.fra.OneMainFragment;
import com.seldelix.new_tool_135.ui.mime.main.fra.ThreeMainFragment;
import com.seldelix.new_tool_135.ui.mime.main.fra.TwoMainFragment;
import com.viterbi.basecore.AdManager;
import com.viterbi.common.base.BaseActivity;
import com.viterbi.common.baseUi.baseAdapter.MainPager2Adapter;
import com.viterbi.common.utils.SPUtil;
import com.viterbi.common.utils.ToastUtil;

import java.util.ArrayList;
import java.util.List;

public class MainActivity extends BaseActivity<ActivityMainBinding, BaiduKeyPresenter> implements BaiduKeyView {
    private OneMainFragment oneFra;
    private TwoMainFragment twoFra;
    private ThreeMainFragment threeFra;
    private MyMainFragment myFra;

    /**
     * Index i here must match page i in mFragmentList, because onPageSelected looks buttons up by
     * pager position.
     */
    List<RadioButton> radiobuttons = new ArrayList<>();
    List<Fragment> mFragmentList = new ArrayList<>();

    @Override
    public void bindEvent() {

    }

    @Override
    public void hideLoading() {
        hideLoadingDialog();

    }

    @Override
    public void initView() {
        oneFra = OneMainFragment.newInstance();
        twoFra = TwoMainFragment.newInstance();
        threeFra = ThreeMainFragment.newInstance();
        myFra = MyMainFragment.newInstance();
        mFragmentList.add(oneFra);
        mFragmentList.add(twoFra);
        mFragmentList.add(threeFra);
        mFragmentList.add(myFra);
        radiobuttons.add(binding.rbOne);
        radiobuttons.add(binding.rbTwo);
        radiobuttons.add(binding.rbThree);
        radiobuttons.add(binding.rbMy);
        MainPager2Adapter adapter = new MainPager2Adapter(this, mFragmentList);
        // A limit of size minus one (3 for four tabs) keeps every other page alive, so switching
        // tabs does not rebuild fragments.
        binding.mainPage.setOffscreenPageLimit(mFragmentList.size() - 1);
        binding.mainPage.setAdapter(adapter);
        binding.mainPage.setUserInputEnabled(false);
        binding.mainPage.registerOnPageChangeCallback(new ViewPager2.OnPageChangeCallback() {
            @Override
            public void onPageSelected(int position) {
                RadioButton radioButton = radiobuttons.get(position);
                // The listener is detached while checking, so a page change made in code does not
                // call setCurrentItem again through onCheckedChanged.
                radioButton.setOnCheckedChangeListener(null);
                radioButton.setChecked(true);
                radioButton.setOnCheckedChangeListener(onCheckedChangeListener);
            }
        });
        binding.rbOne.setOnCheckedChangeListener(onCheckedChangeListener);
        binding.rbTwo.setOnCheckedChangeListener(onCheckedChangeListener);
        binding.rbThree.setOnCheckedChangeListener(onCheckedChangeListener);
        binding.rbMy.setOnCheckedChangeListener(onCheckedChangeListener);

        createPresenter(new BaiduKeyPresenterImpl(this));
        presenter.loadBaiduKeys("vtb_baidu_type_translate_recording");

        AdManager.getInstance().init(this);
    }

    @Override
    public void networkstateChange(boolean network) {

    }

    @Override
    public void onClickCallback(View view) {

    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setDataBindingLayout(R.layout.activity_main);

    }

    private final CompoundButton.OnCheckedChangeListener onCheckedChangeListener = new CompoundButton.OnCheckedChangeListener() {
        @Override
        public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
            // The button losing its check also fires this listener, so only the newly checked
            // button moves the pager.
            if (isChecked) {
                switch (buttonView.getId()) {
                    case R.id.rb_one:
                        binding.mainPage.setCurrentItem(0);
                        break;
                    case R.id.rb_two:
                        binding.mainPage.setCurrentItem(1);
                        break;
                    case R.id.rb_three:
                        binding.mainPage.setCurrentItem(2);
                        break;
                    case R.id.rb_my:
                        binding.mainPage.setCurrentItem(3);
                        break;
                }
            }
        }
    };

    /**
     * Jumps to the second tab (index 1). OneMainFragment calls this from its add button.
     */
    public void skipfenlei() {

        binding.mainPage.setCurrentItem(1);
    }

    @Override
    public void queryBaiduKeySuccess(List<BaiDuKeyEntity> list) {
        for (int i = 0; i < list.size(); i++) {
            // Only records whose type matches the requested type are stored. If several match, the
            // last one's key and secret win.
            if ("vtb_baidu_type_translate_recording".equals(list.get(i).getType())) {
                SPUtil.putString(mContext, 
                        "vtb_baidu_type_translate_recording_key", list.get(i).getKey());
                SPUtil.putString(mContext, 
                        "vtb_baidu_type_translate_recording_secret", list.get(i).getSecret());
            }
        }
    }

    @Override
    public void onBackPressed() {
        long nowTime = System.currentTimeMillis();
        // The app exits only if this press comes within 2000 ms of the last toast. Example:
        // presses at t=0 and t=1500 finish the activity, while at t=0 and t=2500 the second press
        // just shows the toast again and resets firstTime.
        if (nowTime - firstTime > 2000) {
            ToastUtil.show("再按一次退出程序");
            firstTime = nowTime;
        } else {
            finish();
        }
    }

    /**
     * Starting at 0 makes the first back press always show the toast.
     */
    private long firstTime = 0;//记录第一次点击的时间
}
