/*
 * Lets the user choose up to MAX_SIZE unlearned words of one type. Three tabs (unlearned count,
 * learned percentage, total) each host an EnglishListFragment. The sequential and random buttons
 * clear every existing isselect flag in the database, then mark a new set. They mirror that set
 * into the public list, which the fragments' adapters share. A LiveData of selected entities from
 * EnglishViewModel drives the "已选" counter. initView must run before bindEvent, because bindEvent
 * uses the view model and type that initView sets.
 */
package com.seldelix.new_tool_135.ui.mime.main.two;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProvider;

import com.google.android.material.tabs.TabLayout;
import com.google.android.material.tabs.TabLayoutMediator;
import com.smbat.oke.R;
import com.seldelix.new_tool_135.dao.DatabaseManager;
import com.seldelix.new_tool_135.dao.EnglishDao;
import com.seldelix.new_tool_135.databinding.ActivityEnglishSelectBinding;
import com.seldelix.new_tool_135.entitys.AZItemEntity;
import com.seldelix.new_tool_135.entitys.EnglishEntity;
import com.seldelix.new_tool_135.widget.view.azlist.LettersComparator;
import com.viterbi.basecore.CoreManager;
import com.viterbi.common.base.BaseActivity;
import com.viterbi.common.base.BaseViewModel;
import com.viterbi.common.baseUi.baseAdapter.ViewPager2Adapter;
import com.viterbi.common.utils.LogUtil;
import com.viterbi.common.utils.ToastUtil;

import io.reactivex.rxjava3.annotations.NonNull;

import java.text.DecimalFormat;
import java.text.DecimalFormatSymbols;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Locale;

public class EnglishSelectActivity extends BaseActivity<ActivityEnglishSelectBinding, BaseViewModel> {

    /**
     * Holds the same entity objects whose isselect flag was just written. The fragments pass it
     * into their adapters, so it is mutated in place rather than reassigned.
     */
    public List<EnglishEntity> list = new ArrayList<>();
    List<String> mTitle;
    List<Fragment> mFragmentList;
    private EnglishViewModel viewModel;
    private ViewPager2Adapter v2Adapter;
    private String type;
    private TabLayoutMediator mMediator;
    /**
     * Upper bound on how many words one sequential or random pick marks.
     */
    public static final int MAX_SIZE = 20;

    /**
     * Loads every flagged entity of this type and writes each one back unflagged, one update per
     * row, so no earlier selection survives a new pick.
     */
    private void ClearDao() {
        List<EnglishEntity> selected = DatabaseManager.getInstance(mContext).getEnglishDao().getSelected(type);
        for (EnglishEntity a : selected) {
            a.setIsselect(false);
            DatabaseManager.getInstance(mContext).getEnglishDao().update(a);
        }
    }

    /**
     * Same first-letter rule as the list fragment: letters A–Z become their own group, and
     * everything else goes to "#".
     */
    private List<AZItemEntity<EnglishEntity>> fillData(List<EnglishEntity> data) {
        List<AZItemEntity<EnglishEntity>> mSortList = new ArrayList<>();

        for (int i = 0; i < data.size(); i++) {
            AZItemEntity<EnglishEntity> sortModel = new AZItemEntity<>();
            sortModel.setValue(data.get(i));
            String sortString = data.get(i).getEnglish().substring(0, 1).toUpperCase();
            //正则表达式，判断首字母是否是英文字母
            if (sortString.matches("[A-Z]")) {
                sortModel.setSortLetters(sortString.toUpperCase());
            } else {
                sortModel.setSortLetters("#");
            }

            mSortList.add(sortModel);
        }
        return mSortList;
    }


    @Override
    public void bindEvent() {
        binding.setOnClickListener(this::onClickCallback);
        viewModel.getSelectedEntities(type).observe(this, new Observer<List<EnglishEntity>>() {
            @Override
            public void onChanged(List<EnglishEntity> englishEntities) {
                // The counter label shows for any non-empty selection and hides when it is empty.
                // When the selection is empty, the button state is left to updateButtonState.
                if (englishEntities.size() > 0) {
                    if (englishEntities.size() >= 1) {
                        binding.icButton.setEnabled(true);
                        binding.icButton.setAlpha(1.0f);
                    } else {
                        binding.icButton.setEnabled(false);
                        binding.icButton.setAlpha(0.5f);
                    }
                    binding.isSelect.setVisibility(View.VISIBLE);
                    binding.isSelect.setText("已选" + englishEntities.size());
                } else {
                    binding.isSelect.setVisibility(View.GONE);
                }
            }
        });
    }

    @Override
    public void initView() {
        Intent intent = getIntent();
        type = intent.getStringExtra("type");
        EnglishDao englishDao = DatabaseManager.getInstance(mContext).getEnglishDao();
        EnglishViewModelFactory viewModelFactory = new EnglishViewModelFactory(englishDao);
        // The factory hands the DAO to EnglishViewModel, which the default provider could not
        // construct.
        viewModel = new ViewModelProvider(this, viewModelFactory).get(EnglishViewModel.class);
        binding.include2.setTitleStr(type);
        initTabs();
        updateButtonState(binding.icButton);
        CoreManager.getInstance().attach(this);
    }

    private void initTabs() {
        // The adapter and tab listener are created only once; later calls just clear and rebuild
        // the fragments and titles.
        if (v2Adapter == null) {
            v2Adapter = new ViewPager2Adapter(this);
            // A limit of 4 keeps all three pages alive. With swiping disabled, tapping a tab is
            // the only way to change pages.
            binding.viewPager.setOffscreenPageLimit(4);
            binding.viewPager.setUserInputEnabled(false);
            binding.tabLayout.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
                @Override
                public void onTabSelected(TabLayout.Tab tab) {
                    View customView = tab.getCustomView();
                    TextView tv = customView.findViewById(R.id.tv);
                    ImageView img = customView.findViewById(R.id.img);
                    // Selected tabs get dark text and a visible indicator image; onTabUnselected
                    // reverses both.
                    tv.setTextColor(0xFF333333);
                    img.setVisibility(View.VISIBLE);
                }

                @Override
                public void onTabUnselected(TabLayout.Tab tab) {
                    View customView = tab.getCustomView();
                    TextView tv = customView.findViewById(R.id.tv);
                    ImageView img = customView.findViewById(R.id.img);
                    tv.setTextColor(0xFF999999);
                    img.setVisibility(View.INVISIBLE);
                }

                @Override
                public void onTabReselected(TabLayout.Tab tab) {

                }
            });
            binding.viewPager.setAdapter(v2Adapter);
        }
        v2Adapter.clearAllFragment();
        mTitle = new ArrayList<>();
        mFragmentList = new ArrayList<>();
        getData();
    }

    public void getData() {
        mTitle.clear();
        mFragmentList.clear();
        // The DAO counts are called synchronously on the calling thread, so the titles are
        // complete before setData runs.
        long totalCount = DatabaseManager.getInstance(mContext).getEnglishDao().getTotalCount(type);
        long learnedCount = DatabaseManager.getInstance(mContext).getEnglishDao().getLearnedCount(type);

        double learnedPercentage = 0.0;
        if (totalCount > 0) {
            // Example: 1 learned of 3 gives 33.333…, which formats as "33.33" and yields the title
            // "已学33.33%". With a total of 0, the percentage stays 0.0 and the title is "已学0.0%".
            learnedPercentage = ((double) learnedCount / (double) totalCount) * 100.0;
        }
        // Formats to two decimals and parses back, so the title shows e.g. 37.5 rather than a long
        // fraction. A zero value formats as ".00", which parses as 0.0. The symbols are fixed, as
        // parseDouble reads only a dot.
        String formattedPercentage = new DecimalFormat("#.00", DecimalFormatSymbols.getInstance(Locale.ROOT)).format(learnedPercentage);
        double percentage = Double.parseDouble(formattedPercentage);

        long unlearnedCount = DatabaseManager.getInstance(mContext).getEnglishDao().getUnlearnedCount(type);
        // Titles and fragments are added in the same order, because onConfigureTab looks up mTitle
        // by tab position.
        mTitle.add("未学" + unlearnedCount);
        mTitle.add("已学" + percentage + "%");
        mTitle.add("全部" + totalCount);
        mFragmentList.add(EnglishListFragment.newInstance("未学", type));
        mFragmentList.add(EnglishListFragment.newInstance("已学", type));
        mFragmentList.add(EnglishListFragment.newInstance("全部", type));
        setData();
    }

    private void setData() {
        for (Fragment fragment : mFragmentList) {
            v2Adapter.addFragment(fragment);
        }
        // The old mediator is detached before a new one attaches, so only one of them syncs the
        // TabLayout with the pager.
        if (mMediator != null) {
            mMediator.detach();
        }

        mMediator = new TabLayoutMediator(binding.tabLayout, binding.viewPager, new TabLayoutMediator.TabConfigurationStrategy() {
            @Override
            public void onConfigureTab(@NonNull TabLayout.Tab tab, int position) {
                // Each tab gets its own inflated custom view, and its image starts hidden. The
                // selection listener later looks up tv and img inside this view.
                View view = LayoutInflater.from(mContext).inflate(R.layout.item_tab, null, false);
                TextView tv = view.findViewById(R.id.tv);
                ImageView img = view.findViewById(R.id.img);

                tv.setText(mTitle.get(position));
                img.setVisibility(View.INVISIBLE);

                tab.setCustomView(view);

            }
        });
        mMediator.attach();
        v2Adapter.notifyDataSetChanged();
    }

    @Override
    public void onClickCallback(View v) {
        // The back button and confirm button return early. Both pick buttons fall through to
        // updateButtonState, so the button reflects the new list size.
        switch (v.getId()) {
            case R.id.iv_title_back:
                onBackPressed();
                return;
            case R.id.ic_sx:   //顺选
                ToastUtil.show("更新为顺选");
                // Clears the in-memory list and the stored flags first, so the new pick replaces
                // the old one instead of adding to it.
                list.clear();
                ClearDao();
                List<EnglishEntity> unlearned = DatabaseManager.getInstance(mContext).getEnglishDao().getUnlearned(type);
                List<AZItemEntity<EnglishEntity>> data = fillData(unlearned);
                Collections.sort(data, new LettersComparator());
                // Marks the first min(20, n) words in A–Z order. For example, 45 unlearned words
                // select A onward up to the 20th, while 7 select all 7. The "#" group falls
                // wherever LettersComparator places it.
                for (int i = 0; i < Math.min(MAX_SIZE, data.size()); i++) {
                    AZItemEntity<EnglishEntity> a = data.get(i);
                    a.getValue().setIsselect(true);
                    DatabaseManager.getInstance(mContext).getEnglishDao().update(a.getValue());
                    list.add(a.getValue());
                }

                break;
            case R.id.ic_sj: //随机
                ToastUtil.show("更新为随机");
                randomSelectEntities();
                break;
            case R.id.ic_button:
                // Confirming leaves the flags set in the database. finish() does not go through
                // onBackPressed, which is what clears them.
                for (EnglishEntity a : list) {
                    LogUtil.log("aaaaaaaaaaaaaaaaaaaaaaaaaaaaaaaaaaaaaaaaaa",a.getEnglish());
                }
                finish();
                return;
            default:
                return;
        }
        updateButtonState(binding.icButton);
    }

    private void updateButtonState(Button icButton) {
        if (list.size() < 1) {
            icButton.setEnabled(false);
            icButton.setAlpha(0.5f);
        } else {
            icButton.setEnabled(true);
            icButton.setAlpha(1.0f);
        }
    }

    /**
     * Same replacement flow as the sequential pick. The unlearned list is shuffled in memory
     * before the first min(MAX_SIZE, n) words are flagged and persisted.
     */
    private void randomSelectEntities() {
        list.clear();
        ClearDao();
        List<EnglishEntity> unselectedEntities = DatabaseManager.getInstance(mContext).getEnglishDao().getUnlearned(type);
        Collections.shuffle(unselectedEntities);

        for (int i = 0; i < Math.min(MAX_SIZE, unselectedEntities.size()); i++) {
            unselectedEntities.get(i).setIsselect(true);
            DatabaseManager.getInstance(mContext).getEnglishDao().update(unselectedEntities.get(i));
            list.add(unselectedEntities.get(i));
        }
    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setDataBindingLayout(R.layout.activity_english_select);
    }

    @Override
    protected void onResume() {
        super.onResume();
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        // Leaving by back discards the selection: every flagged word of this type is written back
        // unflagged after the activity starts finishing.
        List<EnglishEntity> selected = DatabaseManager.getInstance(mContext).getEnglishDao().getSelected(type);
        for (EnglishEntity a : selected) {
            a.setIsselect(false);
            DatabaseManager.getInstance(mContext).getEnglishDao().update(a);
        }
    }
}
