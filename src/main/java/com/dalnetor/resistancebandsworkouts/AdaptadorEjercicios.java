package com.dalnetor.resistancebandsworkouts;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import java.util.List;

/**
 * The one adapter of the exercise lists (AdapterRutina and the RecyclerAdapter classes name it for
 * their Word types): a row per Word showing its name. It keeps the caller's list, which the
 * screens fill after setAdapter, and passes a tapped row's position to the listener.
 */
public abstract class AdaptadorEjercicios<W> extends RecyclerView.Adapter<AdaptadorEjercicios<W>.ViewHolder> {

    public interface ClickListener {
        void itemClicked(View view, int position);
    }

    private final Context context;
    private final List<W> words;
    private ClickListener listener;

    public AdaptadorEjercicios(Context context, List<W> words) {
        this.context = context;
        this.words = words;
    }

    /** The string id of the exercise's name. */
    protected abstract int getNombre(W word);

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
        holder.nombre.setText(getNombre(words.get(position)));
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
