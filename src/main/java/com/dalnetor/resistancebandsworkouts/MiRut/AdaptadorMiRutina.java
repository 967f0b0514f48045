/*
 * Adapter that shows the seven static DatosMiRutina entries as rows and opens a separate activity
 * for each row. Each row's ViewHolder sends its click back to the adapter through
 * ItemClickListener. onItemClick picks the target activity from the position. For positions 0, 2,
 * 4 and 6 it also shows an interstitial ad unless a subscription flag is set. The flags are read
 * from the "MyPrf" preferences file, which MiR1Frag1 reads under the same name and keys.
 */
package com.dalnetor.resistancebandsworkouts.MiRut;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.InterstitialAd;
import com.dalnetor.resistancebandsworkouts.MiRut.fav.FavListAct1;
import com.dalnetor.resistancebandsworkouts.MiRut.fav.FavListAct2;
import com.dalnetor.resistancebandsworkouts.MiRut.fav.FavListAct3;
import com.dalnetor.resistancebandsworkouts.MiRut.fav.FavListAct4;
import com.dalnetor.resistancebandsworkouts.MiRut.fav.FavListAct5;
import com.dalnetor.resistancebandsworkouts.MiRut.fav.FavListAct6;
import com.dalnetor.resistancebandsworkouts.MiRut.fav.FavListAct7;
import com.dalnetor.resistancebandsworkouts.R;
import com.dalnetor.resistancebandsworkouts.Subs.SubsActivity;

/**
 * Acts as its own ItemClickListener, so every ViewHolder it creates calls back into onItemClick.
 */
public class AdaptadorMiRutina extends RecyclerView.Adapter<AdaptadorMiRutina.ViewHolder> implements ItemClickListener {

    /**
     * The same file name is used in MiR1Frag1, so both classes see the same subscription flags.
     */
    public static final String PREF_FILE = "MyPrf";
    /**
     * Sent as a test device with every interstitial request built in requestNewInterstitial.
     */
    public static final String DEVICE_ID = "899ABEC6DA55F3824DEA401D5FBA9793";
    /**
     * Replaced on each onCreateViewHolder call, so clicks show whichever interstitial was created
     * most recently.
     */
    private InterstitialAd mInterstitialAd;

    

    private final Context context;

    public AdaptadorMiRutina(Context context){
      this.context = context;
    }

    @Override
    public int getItemCount() {
        // The row count follows the static list, so adding an entry there adds a row; onItemClick
        // also needs a new case for it.
        return DatosMiRutina.MYRUTINA.size();
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.list_item_mirutina,parent,false);

        // A new interstitial is built and loaded for every view holder the RecyclerView inflates,
        // before the holder is returned.
        mInterstitialAd = new InterstitialAd(getContext());

        mInterstitialAd.isLoaded();
        mInterstitialAd.setAdUnitId(getContext().getResources().getString(R.string.interstitial_ad_unit_id));
        // Reloading when the ad closes means a later click has a freshly requested ad to show.
        mInterstitialAd.setAdListener(new AdListener() {
            @Override
            public void onAdClosed() {
                requestNewInterstitial();
            }
        });
        requestNewInterstitial();


        // Passing this as the listener routes row taps to onItemClick.
        return (new ViewHolder(view, this));
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        // Positions index MYRUTINA directly, so the row order is the order of the static block in
        // DatosMiRutina.
        DatosMiRutina entrada = DatosMiRutina.MYRUTINA.get(position);
        //Glide cargar fotos
        Glide.with(holder.itemView.getContext())
                .load(entrada.getImagen())
                .into(holder.image);
        holder.nombre.setText(entrada.getNombre());
    }

    /**
     * A missing key reads as false through getSubscribeItemValueFromPref.
     */
    private SharedPreferences getPreferenceObject() {
        return getContext().getSharedPreferences(PREF_FILE, Context.MODE_PRIVATE);
    }

    private SharedPreferences.Editor getPreferenceEditObject() {
        SharedPreferences pref =
                getContext().getSharedPreferences(PREF_FILE, Context.MODE_PRIVATE);

        return pref.edit();
    }



    public static class ViewHolder extends RecyclerView.ViewHolder
            implements View.OnClickListener {

        public TextView nombre;
        public ImageView image;
        public ItemClickListener listener;

        public ViewHolder(View itemView, ItemClickListener listener) {
            super(itemView);

            nombre = itemView.findViewById(R.id.nombre);
            image = itemView.findViewById(R.id.image);
            itemView.setOnClickListener(this);
            this.listener = listener;


        }

        @Override
        public void onClick(View v) {
            // getAdapterPosition can return RecyclerView.NO_POSITION (-1) while the list is
            // changing; that value reaches the default case and does nothing.
            listener.onItemClick(v,getAdapterPosition());
        }
    }

    /**
     * An absent key counts as not subscribed.
     */
    public boolean getSubscribeItemValueFromPref(String keyFlag) {
       return getPreferenceObject().getBoolean(keyFlag, false);
    }

    public void saveSubscribeItemValueToPref(String keyFlag, boolean value) {
       // commit is synchronous, so the flag is stored before the method returns.
       getPreferenceEditObject().putBoolean(keyFlag, value).commit();
    }

    @Override
    public void onItemClick(View v, int position) {

        switch (position) {
            case 0:
                Intent intent = new Intent(getContext(), FavListAct1.class);
                context.startActivity(intent);

                if(getSubscribeItemValueFromPref(SubsActivity.monthlyId)) {
                    if (getSubscribeItemValueFromPref(SubsActivity.biyearlyId)) {
                        if (getSubscribeItemValueFromPref(SubsActivity.yearlyId)) {
                            break;
                        }
                        break;
                    }
                    break;
                }

                mInterstitialAd.show();

                break;
            // Odd positions 1, 3 and 5 open their activity without any ad.
            case 1:
                Intent intent1 = new Intent(getContext(), FavListAct2.class);
                context.startActivity(intent1);

                break;
            case 2:
                Intent intent2 = new Intent(getContext(), FavListAct3.class);
                context.startActivity(intent2);

                if(getSubscribeItemValueFromPref(SubsActivity.monthlyId)) {
                    if (getSubscribeItemValueFromPref(SubsActivity.biyearlyId)) {
                        if (getSubscribeItemValueFromPref(SubsActivity.yearlyId)) {
                            break;
                        }
                        break;
                    }
                    break;
                }

                mInterstitialAd.show();

                break;
            case 3:
                Intent intent3 = new Intent(getContext(), FavListAct4.class);
                context.startActivity(intent3);

                break;

            case 4:
                Intent intent4 = new Intent(getContext(), FavListAct5.class);
                context.startActivity(intent4);

                if(getSubscribeItemValueFromPref(SubsActivity.monthlyId)) {
                    if (getSubscribeItemValueFromPref(SubsActivity.biyearlyId)) {
                        if (getSubscribeItemValueFromPref(SubsActivity.yearlyId)) {
                            break;
                        }
                        break;
                    }
                    break;
                }

                mInterstitialAd.show();

                break;
            case 5:
                Intent intent5 = new Intent(getContext(), FavListAct6.class);
                context.startActivity(intent5);

                break;
            case 6:
                Intent intent6 = new Intent(getContext(), FavListAct7.class);
                context.startActivity(intent6);

                if(getSubscribeItemValueFromPref(SubsActivity.monthlyId)) {
                    if (getSubscribeItemValueFromPref(SubsActivity.biyearlyId)) {
                        if (getSubscribeItemValueFromPref(SubsActivity.yearlyId)) {
                            break;
                        }
                        break;
                    }
                    break;
                }

                mInterstitialAd.show();

                break;

            default:
                break;
        }
    }

    /**
     * Called once at creation and again from onAdClosed, so each shown ad is followed by a new
     * load.
     */
    private void requestNewInterstitial() {
        AdRequest adRequest = new AdRequest.Builder()
                .addTestDevice(DEVICE_ID)
                .build();


        mInterstitialAd.loadAd(adRequest);
    }

    public Context getContext() {
        return context;
    }
}
