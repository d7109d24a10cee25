/*
 * Lists saved translation pairs using a row layout chosen by the caller, which must contain views
 * with the ids text1 and text2. The adapter keeps its own copy of the rows, so callers change the
 * contents through addAllAndClear rather than by editing the list they passed in.
 */
package com.seldelix.new_tool_135.ui.mime.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.seldelix.new_tool_135.entitys.CollectionEntity;
import com.smbat.oke.R;

import java.util.ArrayList;
import java.util.List;

/** 收藏的原文/译文列表 */
public class MyCollectionAdapter extends RecyclerView.Adapter<MyCollectionAdapter.Holder> {

    private final Context context;
    /**
     * Private copy of the rows; null input to the constructor or to addAllAndClear leaves it
     * empty.
     */
    private final List<CollectionEntity> data = new ArrayList<>();
    private final int layoutId;

    public MyCollectionAdapter(Context context, List<CollectionEntity> data, int layoutId) {
        this.context = context;
        this.layoutId = layoutId;
        if (data != null) {
            this.data.addAll(data);
        }
    }

    public void addAllAndClear(List<CollectionEntity> list) {
        data.clear();
        if (list != null) {
            data.addAll(list);
        }
        // Triggers a full refresh with no item animations, rebinding every visible row.
        notifyDataSetChanged();
    }

    @NonNull
    @Override
    public Holder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new Holder(LayoutInflater.from(context).inflate(layoutId, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull Holder holder, int position) {
        CollectionEntity e = data.get(position);
        holder.text1.setText(e.getText1());
        holder.text2.setText(e.getText2());
    }

    @Override
    public int getItemCount() {
        return data.size();
    }

    static class Holder extends RecyclerView.ViewHolder {
        final TextView text1, text2;

        Holder(View v) {
            super(v);
            text1 = v.findViewById(R.id.text1);
            text2 = v.findViewById(R.id.text2);
        }
    }
}
