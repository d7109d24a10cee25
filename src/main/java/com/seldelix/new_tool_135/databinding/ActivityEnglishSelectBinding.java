/*
 * Looks up the views of the word-selection screen once under a root view and keeps them in public
 * fields, wrapping the included title bar in its own binding. setOnClickListener gives the back
 * button, two icon views that have no field, and the action button a single shared listener.
 */
package com.seldelix.new_tool_135.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.tabs.TabLayout;
import com.smbat.oke.R;

/**
 * Plain binding for layout activity_english_select (no data-binding compiler runs here).
 */
public class ActivityEnglishSelectBinding {
    private final View root;
    public final IncludeTitleBarBinding include2;
    public final TabLayout tabLayout;
    public final ViewPager2 viewPager;
    public final TextView isSelect;
    public final Button icButton;

    private ActivityEnglishSelectBinding(View root) {
        this.root = root;
        include2 = IncludeTitleBarBinding.bind(root.findViewById(R.id.include2));
        tabLayout = root.findViewById(R.id.tab_layout);
        viewPager = root.findViewById(R.id.view_pager);
        isSelect = root.findViewById(R.id.is_select);
        icButton = root.findViewById(R.id.ic_button);
    }

    public static ActivityEnglishSelectBinding bind(View root) {
        return new ActivityEnglishSelectBinding(root);
    }

    public View getRoot() {
        return root;
    }

    public void setOnClickListener(View.OnClickListener l) {
        include2.ivTitleBack.setOnClickListener(l);
        // The ic_sx and ic_sj views are fetched from the root on each call instead of being held
        // in fields.
        root.findViewById(R.id.ic_sx).setOnClickListener(l);
        root.findViewById(R.id.ic_sj).setOnClickListener(l);
        icButton.setOnClickListener(l);
    }
}
