// Stand-in for the maker's ad library (com.viterbi.basecore), written from this app's calls: a plain stand-in that shows no ads.
package com.viterbi.basecore;

public enum AdPage {
    HOME, MINE
}
