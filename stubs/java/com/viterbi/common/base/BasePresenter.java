// Stand-in for the maker's base library (not served): a presenter's marker type.
package com.viterbi.common.base;

public interface BasePresenter {
}
