package com.dalnetor.resistancebandsworkouts.MiRut.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.dalnetor.resistancebandsworkouts.MiRut.model.Word;
import com.dalnetor.resistancebandsworkouts.R;

import java.util.List;

/**
 * The one adapter of the day lists (the RecyclerAdapterN classes only name it): a row per Word
 * showing its name. It keeps the caller's list, which the fragments fill after creating it, and
 * passes a tapped row's position to the listener.
 */
public class RecyclerAdapter extends RecyclerView.Adapter<RecyclerAdapter.ViewHolder> {

    public interface ClickListener {
        void itemClicked(View view, int position);
    }

    private final Context context;
    private final List<Word> words;
    private ClickListener listener;

    public RecyclerAdapter(Context context, List<Word> words) {
        this.context = context;
        this.words = words;
    }

    public void setListener(ClickListener listener) {
        this.listener = listener;
    }

    @Override
    public int getItemCount() {
        return words.size();
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.list_item_mirutina, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        holder.nombre.setText(words.get(position).getWord());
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
