// Stand-in for the maker's base library (not served): a presenter with the HTTP wrapper and Gson.
package com.viterbi.common.base;

import com.google.gson.Gson;
import com.viterbi.common.api.ApiWrapper;
import com.viterbi.common.api.SimpleMyCallBack;
import com.viterbi.common.entitys.APIException;

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;
import io.reactivex.rxjava3.core.Observable;
import io.reactivex.rxjava3.schedulers.Schedulers;

public class BaseCommonPresenter<V extends BaseView> implements BasePresenter {
    protected V view;
    protected ApiWrapper mApiWrapper = new ApiWrapper();
    protected Gson mGson = new Gson();

    public BaseCommonPresenter(V view) {
        this.view = view;
    }

    /** Runs the request off the main thread and hands its answer, or its failure, to the callback on the main thread. */
    protected void newMyConsumer(Observable<Object> observable, SimpleMyCallBack callBack) {
        observable.subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                .subscribe(callBack::onNext, throwable -> {
                    view.hideLoading();
                    callBack.onError(throwable instanceof APIException ? (APIException) throwable : new APIException(String.valueOf(throwable.getMessage())));
                });
    }
}
