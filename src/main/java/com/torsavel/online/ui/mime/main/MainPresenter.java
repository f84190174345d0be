/*
 * Main-screen presenter contract; loadOssUrl starts the config-then-list data load.
 */
package com.torsavel.online.ui.mime.main;

import com.viterbi.common.base.BasePresenter;

public interface MainPresenter extends BasePresenter {
    void loadOssUrl();
}
