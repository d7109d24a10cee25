/*
 * Fetches a list of key records for a given type string from a remote endpoint and passes the
 * parsed list to the attached view. The loading dialog is shown first. The response is
 * re-serialised through Gson into a wrapper whose code must be 10000 before its data field is read
 * as a key list.
 */
package com.seldelix.new_tool_135.ui.mime.main;

import com.google.gson.reflect.TypeToken;
import com.seldelix.new_tool_135.entitys.BaiDuKeyEntity;
import com.seldelix.new_tool_135.entitys.VtbBaseRespone;
import com.viterbi.common.base.BasePresenter;
import com.viterbi.common.error.ApiException;
import com.viterbi.common.net.BaseObserver;
import com.viterbi.common.utils.ToastUtil;

import java.util.List;

public class BaiduKeyPresenterImpl extends BasePresenter<BaiduKeyView> implements BaiduKeyPresenter {

    public BaiduKeyPresenterImpl(BaiduKeyView baseView) {
        super(baseView);
    }

    @Override
    public void loadBaiduKeys(String types) {
        view.showLoadingDialog();
        String url = "https://resource.appvendor.example/app/list?types=" + types;
        subscribe(apiService.get(url), new BaseObserver() {
            @Override
            public void onSuccess(Object obj) {
                VtbBaseRespone baseRespone = gson.fromJson(gson.toJson(obj),VtbBaseRespone.class);
                // Any other code, or a data field that parses to null, falls through to the
                // failure toast below.
                if (baseRespone.getCode()==10000) {
                    List<BaiDuKeyEntity> list = gson.fromJson(gson.toJson(baseRespone.getData()), new TypeToken<List<BaiDuKeyEntity>>() {
                    }.getType());
                    if (list!=null) {
                        view.queryBaiduKeySuccess(list);
                        return;
                    }
                }
                ToastUtil.show("百度账号信息查询失败");
            }

            @Override
            public void onFailure(ApiException throwable) {
                super.onFailure(throwable);
            }
        });
    }
}
