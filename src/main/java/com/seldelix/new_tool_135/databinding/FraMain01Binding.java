/*
 * Finds the views of the first main tab once by id: three LinearLayout sections, the word with its
 * phonetic and meaning text, three buttons and a frame container. setOnClickListener sends clicks
 * from six views to one listener, among them an ic_add view that is fetched by id on each call and
 * kept in no field.
 */
package com.seldelix.new_tool_135.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.smbat.oke.R;

/**
 * Plain binding for layout fra_main_01 (no data-binding compiler runs here).
 */
public class FraMain01Binding {
    private final View root;
    public final LinearLayout con1;
    public final TextView imgLd;
    public final LinearLayout con2;
    public final LinearLayout linear;
    public final TextView englishName;
    public final TextView icYb;
    public final LinearLayout con3;
    public final TextView icCy;
    public final Button icYes;
    public final Button icNo;
    public final Button icNo2;
    public final FrameLayout container5;

    private FraMain01Binding(View root) {
        this.root = root;
        con1 = root.findViewById(R.id.con1);
        imgLd = root.findViewById(R.id.img_ld);
        con2 = root.findViewById(R.id.con2);
        linear = root.findViewById(R.id.linear);
        englishName = root.findViewById(R.id.english_name);
        icYb = root.findViewById(R.id.ic_yb);
        con3 = root.findViewById(R.id.con3);
        icCy = root.findViewById(R.id.ic_cy);
        icYes = root.findViewById(R.id.ic_yes);
        icNo = root.findViewById(R.id.ic_no);
        icNo2 = root.findViewById(R.id.ic_no2);
        container5 = root.findViewById(R.id.container5);
    }

    public static FraMain01Binding bind(View root) {
        return new FraMain01Binding(root);
    }

    public View getRoot() {
        return root;
    }

    public void setOnClickListener(View.OnClickListener l) {
        // Registering the linear wrapper makes the wrapper itself a click target, so taps inside
        // it reach the listener unless a clickable child handles them first.
        linear.setOnClickListener(l);
        root.findViewById(R.id.ic_add).setOnClickListener(l);
        icYes.setOnClickListener(l);
        icNo.setOnClickListener(l);
        icNo2.setOnClickListener(l);
        icYb.setOnClickListener(l);
    }
}
