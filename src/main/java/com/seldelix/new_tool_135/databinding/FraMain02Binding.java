/*
 * Keeps the frame container of the second main tab and sends clicks from eight exam buttons to one
 * listener.
 */
package com.seldelix.new_tool_135.databinding;

import android.view.View;
import android.widget.FrameLayout;

import com.smbat.oke.R;

/**
 * Plain binding for layout fra_main_02 (no data-binding compiler runs here).
 */
public class FraMain02Binding {
    private final View root;
    public final FrameLayout container;

    private FraMain02Binding(View root) {
        this.root = root;
        container = root.findViewById(R.id.container);
    }

    public static FraMain02Binding bind(View root) {
        return new FraMain02Binding(root);
    }

    public View getRoot() {
        return root;
    }

    // 八个考试按钮
    public void setOnClickListener(View.OnClickListener l) {
        // These ids have no fields; each view is looked up from the root on every call, so calling
        // this again simply replaces the listener on each view.
        int[] ids = {R.id.ic_lj, R.id.ic_sj, R.id.ic_gk, R.id.ic_zk,
                R.id.ic_zb, R.id.ic_zs, R.id.ic_tf, R.id.ic_ys};
        for (int id : ids) {
            root.findViewById(id).setOnClickListener(l);
        }
    }
}
