// Stand-in for the maker's base library (not served): a screen with a title bar (the window's action bar).
package com.viterbi.common.base;

public abstract class WrapperBaseActivity<T, P extends BasePresenter> extends BaseActivity<T, P> {

    protected void initToolBar(String title) {
        setTitle(title);
    }
}
