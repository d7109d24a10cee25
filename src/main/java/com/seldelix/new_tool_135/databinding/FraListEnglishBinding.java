/*
 * Keeps the word list RecyclerView and the letter sidebar of the list layout. Its
 * setOnClickListener accepts a listener but attaches it to no view, so no click on this layout
 * reaches that listener through this binding.
 */
package com.seldelix.new_tool_135.databinding;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.seldelix.new_tool_135.widget.view.azlist.AZWaveSideBarView;
import com.smbat.oke.R;

/**
 * Plain binding for layout fra_list_english (no data-binding compiler runs here).
 */
public class FraListEnglishBinding {
    private final View root;
    public final RecyclerView dataRec;
    public final AZWaveSideBarView barList;

    private FraListEnglishBinding(View root) {
        this.root = root;
        dataRec = root.findViewById(R.id.dataRec);
        barList = root.findViewById(R.id.bar_list);
    }

    public static FraListEnglishBinding bind(View root) {
        return new FraListEnglishBinding(root);
    }

    public View getRoot() {
        return root;
    }

    // 此页的 onClickCallback 不处理任何 id
    public void setOnClickListener(View.OnClickListener l) {
    }
}
