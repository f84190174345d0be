/*
 * Loads data in two steps. loadOssUrl fetches a config object from a fixed endpoint and converts
 * it to VtbBaseResult. On code 10000 it passes the result's data, as a string, to loadReadingList
 * as a URL. That second response is parsed into a ReadingEntity list and handed to the view's
 * queryJsonSuccess. Any other code shows a short toast with the server message, or a fallback text
 * when that message is empty.
 */
package com.torsavel.online.ui.mime.main;

import com.blankj.utilcode.util.StringUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.google.gson.reflect.TypeToken;
import com.viterbi.common.api.SimpleMyCallBack;
import com.viterbi.common.base.BaseCommonPresenter;
import com.viterbi.common.entitys.APIException;
import com.torsavel.online.entitys.ReadingEntity;
import com.torsavel.online.entitys.VtbBaseResult;

import java.util.List;

public class MainPresenterImpl extends BaseCommonPresenter<MainView> implements MainPresenter {
    public MainPresenterImpl(MainView view) {
        super(view);
    }

    static final String ossConfig  = "http://resource.vendor.example/data/getOssUrlByDataId?dataId=YOUR_DATA_ID";


    @Override
    public void loadOssUrl() {
        newMyConsumer(mApiWrapper.commonRequest_get_object(ossConfig), new SimpleMyCallBack() {
            @Override
            public void onError(APIException e) {
                super.onError(e);
            }

            @Override
            public void onNext(Object t) {
                // The response arrives as an untyped object, so it is serialised back to JSON and
                // parsed again to get a typed result.
                VtbBaseResult result = mGson.fromJson(mGson.toJson(t), VtbBaseResult.class);
                if (result.getCode() == 10000) {
                    loadReadingList(ossConfig, result.getData().toString());
                } else {
                    ToastUtils.showShort(StringUtils.isEmpty(result.getMsg()) ? "数据请求失败,请重新打开app" : result.getMsg());
                }
            }
        });
    }

    public void loadReadingList(String sourceUrl, String url) {
        newMyConsumer(mApiWrapper.commonRequest_get_object(url), new SimpleMyCallBack() {
            @Override
            public void onError(APIException e) {
                super.onError(e);
            }

            @Override
            public void onNext(Object t) {
                // The TypeToken keeps the generic element type, which a plain List.class would
                // lose, so the elements come back as ReadingEntity objects.
                List<ReadingEntity> list = mGson.fromJson(mGson.toJson(t), new TypeToken<List<ReadingEntity>>() {
                }.getType());
                view.queryJsonSuccess(list);


            }
        });
    }
}
