/*
 * Wraps the included title bar, which has a back control that is a TextView and a title text. The
 * other bindings create it from their include2 view and attach their click listener to
 * ivTitleBack, while setTitleStr writes the visible title.
 */
package com.seldelix.new_tool_135.databinding;

import android.view.View;
import android.widget.TextView;

import com.smbat.oke.R;

/**
 * Plain binding for layout include_title_bar (no data-binding compiler runs here).
 */
public class IncludeTitleBarBinding {
    private final View root;
    public final TextView ivTitleBack;
    public final TextView tvTitle;

    private IncludeTitleBarBinding(View root) {
        this.root = root;
        ivTitleBack = root.findViewById(R.id.iv_title_back);
        tvTitle = root.findViewById(R.id.tv_title);
    }

    public static IncludeTitleBarBinding bind(View root) {
        return new IncludeTitleBarBinding(root);
    }

    public View getRoot() {
        return root;
    }

    public void setTitleStr(String title) {
        tvTitle.setText(title);
    }
}
