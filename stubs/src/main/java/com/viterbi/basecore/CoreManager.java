// Stand-in for the maker's ad library (com.viterbi.basecore), written from this app's calls: a plain stand-in that shows no ads.
package com.viterbi.basecore;

import android.app.Activity;

public class CoreManager {
    private static final CoreManager INSTANCE = new CoreManager();

    public static CoreManager getInstance() {
        return INSTANCE;
    }

    public void attach(Activity activity) {
    }
}
