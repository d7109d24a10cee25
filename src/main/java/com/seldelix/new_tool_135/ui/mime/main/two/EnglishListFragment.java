/*
 * Shows the words of one type from the database, filtered by the "text" argument, as an A–Z list
 * with a letter side bar. The list reloads on every resume. The query runs on an RxJava IO thread.
 * On the main thread each entity is then wrapped with a sort letter, sorted with LettersComparator
 * and handed to a new AZItemAdapter, which also gets the hosting EnglishSelectActivity's shared
 * selection list. Arguments must come from newInstance, since initView reads them before the first
 * load.
 */
package com.seldelix.new_tool_135.ui.mime.main.two;

import android.os.Bundle;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.smbat.oke.R;
import com.seldelix.new_tool_135.dao.DatabaseManager;
import com.seldelix.new_tool_135.databinding.FraListEnglishBinding;
import com.seldelix.new_tool_135.entitys.AZItemEntity;
import com.seldelix.new_tool_135.entitys.EnglishEntity;
import com.seldelix.new_tool_135.ui.mime.adapter.AZItemAdapter;
import com.seldelix.new_tool_135.widget.view.azlist.AZTitleDecoration;
import com.seldelix.new_tool_135.widget.view.azlist.AZWaveSideBarView;
import com.seldelix.new_tool_135.widget.view.azlist.LettersComparator;
import com.viterbi.common.base.BaseFragment;
import com.viterbi.common.base.BaseViewModel;

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;
import io.reactivex.rxjava3.core.Observable;
import io.reactivex.rxjava3.core.ObservableEmitter;
import io.reactivex.rxjava3.core.ObservableOnSubscribe;
import io.reactivex.rxjava3.functions.Consumer;
import io.reactivex.rxjava3.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class EnglishListFragment extends BaseFragment<FraListEnglishBinding, BaseViewModel> {

    /**
     * Picks the DAO query: "未学" gives unlearned, "已学" gives learned, and anything else gives all
     * words of the type. It must be non-null, because showlist calls equals on it.
     */
    private String text;
    private String type;
    /**
     * Replaced with a new list on each load; it is never updated in place.
     */
    private List<AZItemEntity<EnglishEntity>> dataList;
    private EnglishViewModel viewModel;
    private AZItemAdapter mAdapter;

    //加载数据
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

    /**
     * Passes both values through the fragment arguments, so a recreated fragment can read them
     * again in initView.
     */
    public static EnglishListFragment newInstance(String text,String type) {
        EnglishListFragment fragment = new EnglishListFragment();
        Bundle args = new Bundle();
        args.putString("text", text);
        args.putString("type", type);
        fragment.setArguments(args);
        return fragment;
    }

    public void baseOnClick(View v, int position, Object o) {

    }

    @Override
    public void bindEvent() {
        binding.setOnClickListener(this::onClickCallback);
        binding.barList.setOnLetterChangeListener(new AZWaveSideBarView.OnLetterChangeListener() {
            @Override
            public void onLetterChange(String letter) {
                // A value of -1 means no row has that letter, so the list stays where it is.
                int position = mAdapter.getSortLettersFirstPosition(letter);
                if (position != -1) {
                    // With offset 0 the letter's first row lands at the top of the list; a plain
                    // scrollToPosition only brings it into view.
                    if (binding.dataRec.getLayoutManager() instanceof LinearLayoutManager) {
                        ((LinearLayoutManager) binding.dataRec.getLayoutManager()).scrollToPositionWithOffset(position, 0);

                    } else {
                        binding.dataRec.getLayoutManager().scrollToPosition(position);
                    }
                }
            }
        });
    }

    @Override
    public void initView() {
        Bundle args = getArguments();
        text = args.getString("text");
        type = args.getString("type");

        binding.dataRec.setLayoutManager(new LinearLayoutManager(mContext));
        // Draws the letter headers over the rows, using the sort letters the adapter holds.
        binding.dataRec.addItemDecoration(new AZTitleDecoration(new AZTitleDecoration.TitleAttributes(mContext)));


    }

    @Override
    public void onClickCallback(View v) {
    }

    @Override
    public int onSetLayoutId() {
        return R.layout.fra_list_english;
    }


    @Override
    public void onResume() {
        super.onResume();
        // Reloading on each resume makes learned or selection changes made on other screens show
        // up when the user returns.
        showlist();
    }
    //显示数据
    private void showlist() {
        // The body runs on Schedulers.io() because of subscribeOn; the result reaches the Consumer
        // on the main thread.
        Observable.create(new ObservableOnSubscribe<List<EnglishEntity>>() {
            @Override
            public void subscribe(@io.reactivex.rxjava3.annotations.NonNull ObservableEmitter<List<EnglishEntity>> emitter)
                    throws Exception {
                List<EnglishEntity> all;
                if (text.equals("未学")){
                    all =  DatabaseManager.getInstance(mContext).getEnglishDao().getUnlearned(type);
                }else if (text.equals("已学")){
                    all =  DatabaseManager.getInstance(mContext).getEnglishDao().getLearned(type);
                }else {
                    all =  DatabaseManager.getInstance(mContext).getEnglishDao().getAll(type);
                }
                emitter.onNext(all);
                emitter.onComplete();
            }
        })
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<List<EnglishEntity>>() {
                    @Override
                    public void accept(List<EnglishEntity> englishEntities) throws Exception {
                        dataList = fillData(englishEntities);
                        Collections.sort(dataList, new LettersComparator());
                        // The cast requires the host to be EnglishSelectActivity. Its public list
                        // is passed by reference, so the adapter and the activity work on the same
                        // selection.
                        mAdapter = new AZItemAdapter(mContext,dataList,((EnglishSelectActivity)mContext).list);
                        binding.dataRec.setAdapter(mAdapter);
                        mAdapter.notifyDataSetChanged();
                        mAdapter.setmOnWZClickListener(new AZItemAdapter.ItemMoreClickListener() {
                            @Override
                            public void onMoreClick(View view, int position, EnglishEntity entity) {
                                //点击了跳转
                                Bundle bundle = new Bundle();
                                // The entity goes through the Bundle as Serializable under "data",
                                // the key EnglishShowActivity reads.
                                bundle.putSerializable("data", entity);
                                skipAct(EnglishShowActivity.class,bundle);
                            }
                        });
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                    }
                });

    }
}
