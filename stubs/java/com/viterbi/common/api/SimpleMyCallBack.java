// Stand-in for the maker's base library (not served): the callback of one request.
package com.viterbi.common.api;

import com.blankj.utilcode.util.ToastUtils;
import com.viterbi.common.entitys.APIException;

public abstract class SimpleMyCallBack {

    public abstract void onNext(Object t);

    /** A failed request shows its reason. */
    public void onError(APIException e) {
        ToastUtils.showShort(e.getMessage());
    }
}
