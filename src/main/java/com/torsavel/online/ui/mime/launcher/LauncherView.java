/*
 * Launcher view contract; toMain starts ad initialisation and then the splash.
 */
package com.torsavel.online.ui.mime.launcher;

import com.viterbi.common.base.BaseView;

public interface LauncherView extends BaseView {

    void toMain();
}
