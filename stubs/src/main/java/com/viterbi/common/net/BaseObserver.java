// Stand-in for the maker's base library (com.viterbi.common), written from this app's calls.
package com.viterbi.common.net;

import com.viterbi.common.error.ApiException;
import com.viterbi.common.utils.ToastUtil;

import io.reactivex.rxjava3.core.Observer;
import io.reactivex.rxjava3.disposables.Disposable;

public abstract class BaseObserver implements Observer<Object> {

    public abstract void onSuccess(Object obj);

    public void onFailure(ApiException e) {
        ToastUtil.show(e.getMessage());
    }

    @Override
    public void onSubscribe(Disposable d) {
    }

    @Override
    public void onNext(Object o) {
        onSuccess(o);
    }

    @Override
    public void onError(Throwable e) {
        if (e instanceof ApiException) {
            onFailure((ApiException) e);
        } else {
            onFailure(new ApiException(e.getMessage() == null ? "网络请求失败" : e.getMessage(), e));
        }
    }

    @Override
    public void onComplete() {
    }
}
