/*
 * Binds the settings tab: a switch and the privacy settings row are kept as fields, and five rows,
 * the privacy settings row among them, are wired to one click listener by id.
 */
package com.seldelix.new_tool_135.databinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.Switch;

import com.smbat.oke.R;

/**
 * Plain binding for layout fra_main_my (no data-binding compiler runs here).
 */
public class FraMainMyBinding {
    private final View root;
    public final Switch stGxh;
    public final LinearLayout llYinsiSetting;

    private FraMainMyBinding(View root) {
        this.root = root;
        stGxh = root.findViewById(R.id.st_gxh);
        llYinsiSetting = root.findViewById(R.id.ll_yinsi_setting);
    }

    public static FraMainMyBinding bind(View root) {
        return new FraMainMyBinding(root);
    }

    public View getRoot() {
        return root;
    }

    public void setOnClickListener(View.OnClickListener l) {
        // ll_yinsi_setting is the same view as the llYinsiSetting field, so this call replaces any
        // listener set on that field before it.
        int[] ids = {R.id.ll_mine_message, R.id.ll_mine_about_us, R.id.ll_mine_tiaokuan,
                R.id.ll_yinsi_setting, R.id.ll_mine_yinsi};
        for (int id : ids) {
            root.findViewById(id).setOnClickListener(l);
        }
    }
}
