// Stand-in for the ad service's switch (not served): ads are off.
package com.viterbi.basecore;

public class AdConfig {
    public static boolean enabled;
}
