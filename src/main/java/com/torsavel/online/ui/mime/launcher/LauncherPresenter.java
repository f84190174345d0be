/*
 * Launcher presenter contract; enterApp is what both consent paths call.
 */
package com.torsavel.online.ui.mime.launcher;

import com.viterbi.common.base.BasePresenter;

public interface LauncherPresenter extends BasePresenter {

    void enterApp();
}
