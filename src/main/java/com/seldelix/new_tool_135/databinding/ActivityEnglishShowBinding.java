/*
 * Holds the views of the word-display screen, found once by id under the given root, with the
 * title bar wrapped in a nested binding. The shared click listener goes only to the back button
 * and the icYb text view.
 */
package com.seldelix.new_tool_135.databinding;

import android.view.View;
import android.widget.TextView;

import com.smbat.oke.R;

/**
 * Plain binding for layout activity_english_show (no data-binding compiler runs here).
 */
public class ActivityEnglishShowBinding {
    private final View root;
    public final IncludeTitleBarBinding include2;
    public final TextView englishName;
    public final TextView icCy;
    public final TextView icYb;

    private ActivityEnglishShowBinding(View root) {
        this.root = root;
        include2 = IncludeTitleBarBinding.bind(root.findViewById(R.id.include2));
        englishName = root.findViewById(R.id.english_name);
        icCy = root.findViewById(R.id.ic_cy);
        icYb = root.findViewById(R.id.ic_yb);
    }

    public static ActivityEnglishShowBinding bind(View root) {
        return new ActivityEnglishShowBinding(root);
    }

    public View getRoot() {
        return root;
    }

    public void setOnClickListener(View.OnClickListener l) {
        include2.ivTitleBack.setOnClickListener(l);
        icYb.setOnClickListener(l);
    }
}
