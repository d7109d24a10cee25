/*
 * Shows letter-grouped words in a RecyclerView and marks a row when its word's id appears in a
 * separate picked list. The adapter does not sort the rows itself, and AZTitleDecoration draws a
 * header at each change of letter, so rows should arrive already grouped by letter. Row clicks go
 * to one optional listener along with the current position and word. Both lists are held by
 * reference, so changes made to them appear only after the caller notifies the adapter.
 */
package com.seldelix.new_tool_135.ui.mime.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.seldelix.new_tool_135.entitys.AZItemEntity;
import com.seldelix.new_tool_135.entitys.EnglishEntity;
import com.smbat.oke.R;

import java.util.List;

/** 按首字母分组的单词列表，已选的单词显示"已选" */
public class AZItemAdapter extends RecyclerView.Adapter<AZItemAdapter.Holder> {

    private final Context context;
    private final List<AZItemEntity<EnglishEntity>> data;
    private final List<EnglishEntity> pick;
    private ItemMoreClickListener mOnWZClickListener;

    public interface ItemMoreClickListener {
        void onMoreClick(View view, int position, EnglishEntity entity);
    }

    public AZItemAdapter(Context context, List<AZItemEntity<EnglishEntity>> data, List<EnglishEntity> pick) {
        this.context = context;
        this.data = data;
        this.pick = pick;
    }

    public void setmOnWZClickListener(ItemMoreClickListener listener) {
        this.mOnWZClickListener = listener;
    }

    public String getSortLetters(int position) {
        return data.get(position).getSortLetters();
    }

    /**
     * Linear scan that returns the first index whose letter equals the given one, or -1 when none
     * does; for example, letters [A, A, B] and B give 2.
     */
    public int getSortLettersFirstPosition(String letter) {
        for (int i = 0; i < data.size(); i++) {
            if (data.get(i).getSortLetters().equals(letter)) {
                return i;
            }
        }
        return -1;
    }

    /**
     * Matches by id rather than by object identity, so entities loaded by separate queries still
     * count as picked; a null pick list means nothing is picked. Each bound row costs one scan of
     * the pick list.
     */
    private boolean isPicked(EnglishEntity e) {
        if (pick != null) {
            for (EnglishEntity p : pick) {
                if (p.getId() == e.getId()) {
                    return true;
                }
            }
        }
        return false;
    }

    @NonNull
    @Override
    public Holder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new Holder(LayoutInflater.from(context).inflate(R.layout.item_az_english, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull Holder holder, int position) {
        EnglishEntity e = data.get(position).getValue();
        holder.word.setText(e.getEnglish());
        holder.meaning.setText(e.getParaphrase());
        // Both visibility states are set explicitly because recycled holders keep the visibility
        // from their previous row.
        holder.pick.setVisibility(isPicked(e) ? View.VISIBLE : View.GONE);
        holder.itemView.setOnClickListener(v -> {
            // Reads the position at click time instead of capturing position, so the click stays
            // correct after items move without a rebind; NO_POSITION, which occurs while a row is
            // being removed, is ignored.
            int pos = holder.getBindingAdapterPosition();
            if (mOnWZClickListener != null && pos != RecyclerView.NO_POSITION) {
                mOnWZClickListener.onMoreClick(v, pos, data.get(pos).getValue());
            }
        });
    }

    @Override
    public int getItemCount() {
        return data == null ? 0 : data.size();
    }

    static class Holder extends RecyclerView.ViewHolder {
        final TextView word, meaning, pick;

        Holder(View v) {
            super(v);
            word = v.findViewById(R.id.tv_az_word);
            meaning = v.findViewById(R.id.tv_az_meaning);
            pick = v.findViewById(R.id.tv_az_pick);
        }
    }
}
