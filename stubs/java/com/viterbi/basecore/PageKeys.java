// Stand-in for the ad service's page keys (not served).
package com.viterbi.basecore;

public class PageKeys {
    public static final String MAIN_ONE = "main_one";
    public static final String MAIN_THREE = "main_three";
    public static final String PAGE_RESUME = "page_resume";
}
