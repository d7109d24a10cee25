/*
 * Runs a translation screen. The user picks source and target languages with two spinners and
 * types text, and when the soft keyboard closes the text goes to the presenter; the result comes
 * back through getTransSuccess into tvTo. A star button saves or removes the current input and
 * output pair in the collection table. isCollection records whether the pair on screen is starred,
 * so that edits or a different result can reset the star. A dialog lists the saved pairs, read
 * from the database off the main thread.
 */
package com.seldelix.new_tool_135.ui.mime.main.fra;

import android.annotation.SuppressLint;
import android.app.Dialog;
import android.graphics.Rect;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.view.Window;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.skydoves.powerspinner.OnSpinnerItemSelectedListener;
import com.smbat.oke.R;
import com.seldelix.new_tool_135.dao.DatabaseManager;
import com.seldelix.new_tool_135.databinding.FraMain03Binding;
import com.seldelix.new_tool_135.entitys.CollectionEntity;
import com.seldelix.new_tool_135.entitys.ContentDTO;
import com.seldelix.new_tool_135.entitys.TransResultDTO;
import com.seldelix.new_tool_135.ui.mime.adapter.MyCollectionAdapter;
import com.seldelix.new_tool_135.ui.mime.main.translate.TranslatePresenter;
import com.seldelix.new_tool_135.ui.mime.main.translate.TranslatePresenterImpl;
import com.seldelix.new_tool_135.ui.mime.main.translate.TranslateView;
import com.seldelix.new_tool_135.utils.VTBStringUtils;
import com.viterbi.basecore.AdManager;
import com.viterbi.basecore.AdScene;
import com.viterbi.common.base.BaseFragment;
import com.viterbi.common.utils.ToastUtils;
import com.viterbi.common.widget.dialog.ConfirmDialog;
import com.viterbi.common.widget.dialog.DialogUtils;

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;
import io.reactivex.rxjava3.core.Observable;
import io.reactivex.rxjava3.core.ObservableOnSubscribe;
import io.reactivex.rxjava3.schedulers.Schedulers;

import java.util.List;

public class ThreeMainFragment extends BaseFragment<FraMain03Binding, TranslatePresenter> implements TranslateView {

    private String TAG = ThreeMainFragment.class.getSimpleName();
    /**
     * Fallback language keys, used by initView when the hosting activity's intent lacks the extras
     * or gives empty strings.
     */
    private String defaultFrom = "zh";
    private String defaultTo = "en";
    /**
     * from and to hold language keys, not display names. Spinner hints show
     * VTBStringUtils.getName(key), and spinner picks go back through getKey(name).
     */
    private String from = "zh";
    private String to = "en";
    /**
     * True only while the pair on screen is the one just saved with the star button. It decides
     * whether the next iv_sc press inserts or deletes, and it is cleared by any input edit, a
     * differing result or unstarring.
     */
    private boolean isCollection=false;

    public static ThreeMainFragment newInstance() {
        return new ThreeMainFragment();
    }

    @Override
    public int onSetLayoutId() {
        return R.layout.fra_main_03;
    }

    /**
     * Builds a full-screen dialog anchored to the bottom. Its adapter starts with null data and is
     * filled by showlist, so the dialog can appear before the rows arrive.
     */
    private void showCollectionDialog() {
        //弹窗对象
        Dialog dialog = new Dialog(mContext, R.style.NormalDialogStyle);
        //设置布局
        dialog.setContentView(R.layout.dialog_my_collection);
        dialog.setCanceledOnTouchOutside(true);
        Window dialogWindow = dialog.getWindow();
        if (dialogWindow != null) {
            dialogWindow.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
            //设置弹出位置
            dialogWindow.setGravity(Gravity.BOTTOM);
            //设置弹出动画
            dialogWindow.setWindowAnimations(android.R.style.Animation_Dialog);
        }

        RecyclerView dataRec = dialog.findViewById(R.id.dataRec);
        dataRec.setLayoutManager(new LinearLayoutManager(mContext, RecyclerView.VERTICAL, false));
        MyCollectionAdapter adapter = new MyCollectionAdapter(mContext, null, R.layout.rec_item_colleciton);
        dataRec.setAdapter(adapter);
        showlist(adapter);

        dialog.show();
    }

    @SuppressLint("CheckResult")
    private void showlist(MyCollectionAdapter adapter) {
        // The DAO query runs on the io scheduler and the result is delivered on the main thread,
        // because the adapter updates views. If the query fails, the error handler does nothing
        // and the adapter keeps the data it was created with.
        Observable.create((ObservableOnSubscribe<List<CollectionEntity>>) emitter -> {
             emitter.onNext(DatabaseManager.getInstance(mContext).getCollectionDao().queryAll());
             emitter.onComplete();
         }).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(b -> {
                    adapter.addAllAndClear(b);
                }, throwable -> {

                });
    }

    @Override
    public void initView() {
        // Extras are read under the keys "form" and "to" from the host activity's intent. A
        // missing or empty value falls back to the default, so from and to are never empty after
        // this.
        from = mContext.getIntent().getStringExtra("form");
        to = mContext.getIntent().getStringExtra("to");
        if (TextUtils.isEmpty(from)) {
            from = defaultFrom;
        }
        if (TextUtils.isEmpty(to)) {
            to = defaultTo;
        }
        // Hints show display names, while the fields keep keys; for example, from = "zh" is shown
        // as VTBStringUtils.getName("zh").
        binding.spinnerOne.setHint(VTBStringUtils.getName(from));
        binding.spinnerTwo.setHint(VTBStringUtils.getName(to));

        // The keyboard listener calls translate on the presenter registered here.
        createPresenter(new TranslatePresenterImpl(this));

        loadInfo();
    }

    @Override
    public void bindEvent() {
        binding.setOnClickListener(this::onClickCallback);
        binding.spinnerOne.setOnSpinnerItemSelectedListener(new OnSpinnerItemSelectedListener<String>() {
            @Override
            public void onItemSelected(int oldIndex, String oldItem, int i, String s) {
                // The spinner hands back a display name, and getKey turns it into the key that
                // translate expects.
                from = VTBStringUtils.getKey(s);
            }
        });
        binding.spinnerTwo.setOnSpinnerItemSelectedListener(new OnSpinnerItemSelectedListener<String>() {
            @Override
            public void onItemSelected(int oldIndex, String oldItem, int i, String s) {
                to = VTBStringUtils.getKey(s);
            }
        });
       // Fires on every layout pass of the tree, not just once. The keyboard counts as hidden when
       // the root height minus the visible frame height is under 50 px. For example, a 1800 px
       // root with an 1800 px frame gives 0 and a request is sent; with an 800 px keyboard the
       // frame is 1000 px, giving 800, so nothing is sent.
       binding.etFrom.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                Rect r = new Rect();
                binding.getRoot().getWindowVisibleDisplayFrame(r);
                int screenHeight =  binding.getRoot().getHeight();
                int heightDifference = screenHeight - (r.bottom - r.top);

                // Translate once the soft keyboard is hidden and there is input
                if (heightDifference < 50&&!TextUtils.isEmpty(binding.etFrom.getText().toString())) {
                    // Emptiness is checked on the untrimmed text but the trimmed text is sent, so
                    // input of only spaces goes out as an empty string. Each qualifying layout
                    // pass sends a new request.
                    presenter.translate(mContext, binding.etFrom.getText().toString().trim(), from, to);
                }
            }
        });
        binding.etFrom.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Any edit means the input no longer matches the saved pair, so the star is reset
                // to its empty icon.
                if (isCollection){
                    binding.ivSc.setImageResource(R.mipmap.ic_wsc);
                    isCollection=false;
                }

            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
    }

    @Override
    public void hideLoading() {
        hideLoadingDialog();
    }

    @Override
    public void getTransSuccess(TransResultDTO dto) {
        // A null result leaves the previous translation in tvTo. A new translation is no longer the
        // starred pair, so the star is reset as for an edit to the input.
        if (dto != null) {
            // The star is reset only when the new output differs from what tvTo already shows, so
            // repeated identical results keep it.
            if (isCollection && !dto.getDst().equals(binding.tvTo.getText().toString())) {
                binding.ivSc.setImageResource(R.mipmap.ic_wsc);
                isCollection = false;
            }
            binding.tvTo.setText(dto.getDst());
        }
    }

    /**
     * Empty implementation; nothing is shown for this callback.
     */
    public void getTransBitmapSuccess(List<ContentDTO> dtos, String bs) {

    }

    @Override
    public void onClickCallback(View v) {
        switch (v.getId()) {
            case R.id.iv_clear_from:
                // Confirm clears both fields. Clearing etFrom also fires onTextChanged, which
                // resets the star.
                DialogUtils.showConfirmDialog(mContext, "", "是否清空输入框", new ConfirmDialog.OnDialogClickListener() {
                    @Override
                    public void confirm() {
                        binding.etFrom.setText("");
                        binding.tvTo.setText("");
                    }

                    @Override
                    public void cancel() {

                    }
                });
                break;
            case R.id.ic_my_collection:
                showCollectionDialog();
                break;
            case R.id.iv_copy_two:
                // Copies whatever tvTo shows, including an empty string.
                VTBStringUtils.copyText(mContext, binding.tvTo.getText().toString());
                break;
            case R.id.iv_sc: {
                // These locals shadow the language-key fields; here from and to are the input text
                // and the translated text.
                String from=binding.etFrom.getText().toString();
                String to=binding.tvTo.getText().toString();
                String msg="";
                // Both texts must be non-empty; otherwise no database call is made and only a
                // toast is shown.
                if (!from.isEmpty()&&!to.isEmpty()){
                if (isCollection){
                    //已经收藏
                    binding.ivSc.setImageResource(R.mipmap.ic_wsc);
                    isCollection=false;
                    // The row to delete is found by the exact input and output strings. The lookup
                    // and the delete both run synchronously on the main thread.
                    CollectionEntity collectionEntity= DatabaseManager.getInstance(mContext).getCollectionDao().findByTexts(from,to);
                    DatabaseManager.getInstance(mContext).getCollectionDao().delete(collectionEntity);
                    msg="取消收藏";
                }else {
                    //未收藏
                    CollectionEntity collectionEntity=new CollectionEntity();
                    collectionEntity.setText1(from);
                    collectionEntity.setText2(to);
                    // The insert runs synchronously on the main thread, and the icon and flag
                    // change only after it returns.
                    DatabaseManager.getInstance(mContext).getCollectionDao().insert(collectionEntity);
                    binding.ivSc.setImageResource(R.mipmap.ic_sc);
                    isCollection=true;
                    msg="收藏成功";
                }
                }else {
                    msg="没有要收藏的文本";
                }
                ToastUtils.showToast(msg);
                break;
            }
            case R.id.iv_switch: {
                // Only the language keys and hints are swapped. The input and output texts stay as
                // they are, and no new translation is requested here.
                String temp=from;
                from=to;
                to=temp;
                binding.spinnerOne.setHint(VTBStringUtils.getName(from));
                binding.spinnerTwo.setHint(VTBStringUtils.getName(to));
                break;
            }
        }
    }


    private void loadInfo() {
        // Loads a native ad into container5 once, from initView.
        AdManager.getInstance().showNativeAd(getActivity(),binding.container5);
    }

    @Override
    public void onResume() {
        super.onResume();
        // Asks for an interstitial under the TRANSLATE scene on every resume.
        AdManager.getInstance().showInterstitialAd(getActivity(), AdScene.TRANSLATE);
    }
}
