package com.dalnetor.resistancebandsworkouts.Ent.R7;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.dalnetor.resistancebandsworkouts.Ent.Datos.Word;
import com.dalnetor.resistancebandsworkouts.R;

import java.util.List;

/**
 * One row per Word of the caller's list, showing its name. The list is kept, not copied: the
 * screens fill it after setAdapter. A tap goes to the listener's itemClicked.
 */
public class AdapterRutina extends RecyclerView.Adapter<AdapterRutina.ViewHolder> {

    public interface ClickListener {
        void itemClicked(View view, int position);
    }

    private final Context context;
    private final List<Word> words;
    private ClickListener listener;

    public AdapterRutina(Context context, List<Word> words) {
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
        holder.nombre.setText(words.get(position).getTitulo());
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
