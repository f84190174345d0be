// Stand-in for the maker's base library (not served): what every view offers its presenter.
package com.viterbi.common.base;

public interface BaseView {
    void hideLoading();
}
