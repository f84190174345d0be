package com.torsavel.online.common;

import com.viterbi.common.base.VTBApplication;

/**
 * The application: the channel the ad service is set up for, and what the privacy and agreement pages are asked to show.
 */
public class App extends VTBApplication {
    public static String channelType = "official";
    public static String appPrivacy = "privacy";
    public static String appTerms = "terms";
}
