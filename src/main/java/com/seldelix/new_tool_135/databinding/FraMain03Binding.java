/*
 * Holds the translation tab's views: two language spinners, the source input, the result text, the
 * save icon and a frame container. setOnClickListener looks up five views by id, including the
 * save icon that ivSc already holds, and gives each of them the same listener.
 */
package com.seldelix.new_tool_135.databinding;

import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import com.skydoves.powerspinner.PowerSpinnerView;
import com.smbat.oke.R;

/**
 * Plain binding for layout fra_main_03 (no data-binding compiler runs here).
 */
public class FraMain03Binding {
    private final View root;
    public final PowerSpinnerView spinnerOne;
    public final PowerSpinnerView spinnerTwo;
    public final EditText etFrom;
    public final TextView tvTo;
    public final ImageView ivSc;
    public final FrameLayout container5;

    private FraMain03Binding(View root) {
        this.root = root;
        spinnerOne = root.findViewById(R.id.spinner_one);
        spinnerTwo = root.findViewById(R.id.spinner_two);
        etFrom = root.findViewById(R.id.et_from);
        tvTo = root.findViewById(R.id.tv_to);
        ivSc = root.findViewById(R.id.iv_sc);
        container5 = root.findViewById(R.id.container5);
    }

    public static FraMain03Binding bind(View root) {
        return new FraMain03Binding(root);
    }

    public View getRoot() {
        return root;
    }

    public void setOnClickListener(View.OnClickListener l) {
        // iv_sc here and the ivSc field refer to the same view, so setting a listener here
        // replaces one set earlier through the field.
        int[] ids = {R.id.iv_switch, R.id.iv_clear_from, R.id.iv_copy_two,
                R.id.iv_sc, R.id.ic_my_collection};
        for (int id : ids) {
            root.findViewById(id).setOnClickListener(l);
        }
    }
}
