/*
 * Translates text through the Baidu translation API, using the key and secret that MainActivity
 * stored in shared preferences, and hands the first result to the view. The salt, the signature
 * and then the URL are built in that order. The signature covers the salt and the raw text, while
 * the URL carries the encoded text and the same salt.
 */
package com.seldelix.new_tool_135.ui.mime.main.translate;

import android.content.Context;

import com.seldelix.new_tool_135.entitys.InputResult;
import com.seldelix.new_tool_135.utils.MD5;
import com.seldelix.new_tool_135.utils.VTBTimeUtils;
import com.viterbi.common.base.BasePresenter;
import com.viterbi.common.error.ApiException;
import com.viterbi.common.net.BaseObserver;
import com.viterbi.common.utils.SPUtil;
import com.viterbi.common.utils.ToastUtil;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;

public class TranslatePresenterImpl extends BasePresenter<TranslateView> implements TranslatePresenter {

    public TranslatePresenterImpl(TranslateView baseView) {
        super(baseView);
    }

    @Override
    public void translate(Context mContext, String content, String from, String to) {
        view.showLoadingDialog();
        // 以当前时间作为 salt
        String salt = VTBTimeUtils.currentDateParserLong().toString();
        // 签名：MD5(appid + 原文 + salt + 密钥)
        String sign = 
                MD5.md5(SPUtil.getString(mContext, 
                        "vtb_baidu_type_translate_recording_key","")+ content + salt +
                        SPUtil.getString(mContext, 
                                "vtb_baidu_type_translate_recording_secret",""));
        // 原文放入 URL 前需编码，签名仍使用未编码的原文
        String query;
        // Every Java platform must support UTF-8, so the catch branch exists because the checked
        // exception must be handled.
        try {
            // String.valueOf turns null content into the text null, matching how the concatenation
            // above put it into the signature.
            query = URLEncoder.encode(String.valueOf(content), "UTF-8");
        } catch (UnsupportedEncodingException e) {
            query = content;
        }
        String url = "https://api.fanyi.baidu.com/api/trans/vip/translate?" +
                "appid=" + SPUtil.getString(mContext, 
                        "vtb_baidu_type_translate_recording_key","") +
                "&salt=" + salt +
                "&sign=" + sign +
                "&q=" + query + "&from=" + from + "&to=" + to;
        subscribe(apiService.get(url), new BaseObserver() {
            @Override
            public void onSuccess(Object obj) {
                InputResult inputResult = gson.fromJson(gson.toJson(obj),InputResult.class);
                // Only the first translation entry is passed on. A missing or empty result list
                // shows the retry toast instead.
                if (inputResult.getTrans_result()!=null&&inputResult.getTrans_result().size()>0) {
                    view.getTransSuccess(inputResult.getTrans_result().get(0));
                }else{
                    ToastUtil.show("翻译失败,请重试");
                }
            }

            @Override
            public void onFailure(ApiException throwable) {
                super.onFailure(throwable);
            }
        });
    }
}
