/*
 * Shows each entry of the static DatosMain.MAIN as a row with its image, name and optional level,
 * and starts the Intent that entry builds when the row is tapped. The adapter keeps no list of its
 * own: count, binding and clicks all index MAIN by adapter position. The constructor's context
 * only starts activities; rows inflate with the parent's context.
 */
package com.dalnetor.resistancebandsworkouts;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

/**
 * Shows DatosMain.MAIN, one row per entry, and opens what a tapped row leads to.
 */
public class AdaptadorMain extends RecyclerView.Adapter<AdaptadorMain.ViewHolder> {

    private final Context context;

    public AdaptadorMain(Context context) {
        this.context = context;
    }

    @Override
    public int getItemCount() {
        return DatosMain.MAIN.size();
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.list_item_main, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        DatosMain entrada = DatosMain.MAIN.get(position);
        holder.image.setImageResource(entrada.getImagen());
        holder.nombre.setText(entrada.getNombre());
        // A level id of 0 means none. Hiding the view in that branch also clears a level left on a
        // recycled holder by an earlier row, and setText(0) would find no resource.
        if (entrada.getNivel() != 0) {
            holder.nivel.setText(entrada.getNivel());
            holder.nivel.setVisibility(View.VISIBLE);
        } else {
            holder.nivel.setVisibility(View.GONE);
        }
    }

    public class ViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {

        public final TextView nombre;
        public final TextView nivel;
        public final ImageView image;

        public ViewHolder(View itemView) {
            super(itemView);
            nombre = itemView.findViewById(R.id.nombre);
            nivel = itemView.findViewById(R.id.nivel);
            image = itemView.findViewById(R.id.image);
            itemView.setOnClickListener(this);
        }

        @Override
        public void onClick(View v) {
            // NO_POSITION comes while the holder is being removed or before layout; skipping it
            // avoids MAIN.get(-1).
            int position = getAdapterPosition();
            if (position != RecyclerView.NO_POSITION) {
                context.startActivity(DatosMain.MAIN.get(position).getIntent(context));
            }
        }
    }
}
