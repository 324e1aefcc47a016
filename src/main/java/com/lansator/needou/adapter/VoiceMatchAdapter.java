/*
 * Binds each answer's text and picks its background from the mode. In any mode but 2, a click runs
 * onAnswerClick, which marks just that answer checked on the caller's own objects, redraws all
 * rows, then tells the optional listener. In mode 2 the background comes from resultBackground and
 * rows take no clicks.
 */
package com.lansator.needou.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.lansator.needou.R;
import com.lansator.needou.expose.model.voicematch.VoiceMatchTopic.Answers;

import java.util.List;

/**
 * Rows of a voice-match topic's answers. Mode 1 lets the user pick one answer and hands its
 * position to the listener; mode 2 shows the result, coloured by who chose each answer.
 */
public class VoiceMatchAdapter extends RecyclerView.Adapter<VoiceMatchAdapter.ViewHolder> {
    private final List<Answers> answers;
    private final int mode;
    private final Context context;
    private final OnAnswerClickListener listener;

    public interface OnAnswerClickListener {
        void onAnswerClick(int position);
    }

    public VoiceMatchAdapter(List<Answers> answers, int mode, Context context) {
        this(answers, mode, context, null);
    }

    public VoiceMatchAdapter(List<Answers> answers, int mode, Context context, OnAnswerClickListener listener) {
        this.answers = answers;
        this.mode = mode;
        this.context = context;
        this.listener = listener;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new ViewHolder(LayoutInflater.from(context).inflate(R.layout.item_voice_match_answer, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        Answers answer = answers.get(position);
        holder.answerView.setText(answer.getContent());
        if (mode == 2) {
            holder.answerView.setBackgroundResource(resultBackground(answer.getType()));
            holder.answerView.setOnClickListener(null);
            return;
        }
        holder.answerView.setBackgroundResource(answer.isChecked() ? R.drawable.bg_answer_checked : R.drawable.bg_answer_normal);
        // getAdapterPosition is read at click time, since the row's bound position can be stale.
        holder.answerView.setOnClickListener(v -> onAnswerClick(holder.getAdapterPosition()));
    }

    private void onAnswerClick(int position) {
        // NO_POSITION means the row is no longer tied to an item, for example while it is being
        // removed, so the click is dropped.
        if (position == RecyclerView.NO_POSITION) {
            return;
        }
        for (int i = 0; i < answers.size(); i++) {
            // Single choice: each click clears every other answer, so picking row 2 after row 0
            // leaves only row 2 checked.
            answers.get(i).setChecked(i == position);
        }
        // A full redraw is needed because the answer that lost its check sits in a different row.
        notifyDataSetChanged();
        if (listener != null) {
            listener.onAnswerClick(position);
        }
    }

    /**
     * Example: type 2 gives bg_answer_self; any type other than 1, 2 or 3 falls back to the normal
     * background.
     */
    private static int resultBackground(int type) {
        switch (type) {
            case 1:
                return R.drawable.bg_answer_both;
            case 2:
                return R.drawable.bg_answer_self;
            case 3:
                return R.drawable.bg_answer_other;
            default:
                return R.drawable.bg_answer_normal;
        }
    }

    @Override
    public int getItemCount() {
        // A null list shows no rows.
        return answers == null ? 0 : answers.size();
    }

    static class ViewHolder extends RecyclerView.ViewHolder {
        final TextView answerView;

        ViewHolder(View itemView) {
            super(itemView);
            answerView = itemView.findViewById(R.id.tv_answer);
        }
    }
}
