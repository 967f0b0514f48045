package com.dalnetor.resistancebandsworkouts.Ejer.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.dalnetor.resistancebandsworkouts.Ejer.model.Word;
import com.dalnetor.resistancebandsworkouts.R;

import java.util.List;

/**
 * One cell per Word, showing its name. It keeps the caller's list, which the callers fill after
 * setAdapter, and reports a tapped cell's position to the listener.
 */
public class RecyclerAdapter extends RecyclerView.Adapter<RecyclerAdapter.ViewHolder> {

    public interface ClickListener {
        void itemClicked(View view, int position);
    }

    private final Context context;
    private final List<Word> wordsList;
    private ClickListener listener;

    public RecyclerAdapter(Context context, List<Word> wordsList) {
        this.context = context;
        this.wordsList = wordsList;
    }

    public void setListener(ClickListener listener) {
        this.listener = listener;
    }

    @Override
    public int getItemCount() {
        return wordsList.size();
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.list_item_mirutina, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        holder.nombre.setText(wordsList.get(position).getWord());
    }

    public class ViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {

        public final TextView nombre;

        public ViewHolder(View itemView) {
            super(itemView);
            nombre = itemView.findViewById(R.id.nombre);
            itemView.setOnClickListener(this);
        }

        @Override
        public void onClick(View v) {
            int position = getAdapterPosition();
            if (position != RecyclerView.NO_POSITION) {
                listener.itemClicked(v, position);
            }
        }
    }
}
