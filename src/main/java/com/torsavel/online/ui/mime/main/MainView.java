/*
 * View callback that receives the reading list parsed from MainPresenterImpl's second request.
 */
package com.torsavel.online.ui.mime.main;

import com.viterbi.common.base.BaseView;
import com.torsavel.online.entitys.ReadingEntity;

import java.util.List;

public interface MainView extends BaseView {
    void queryJsonSuccess(List<ReadingEntity> list);
}
