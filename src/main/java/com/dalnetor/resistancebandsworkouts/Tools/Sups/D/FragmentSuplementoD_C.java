/*
 * Presents one supplement text and shows or hides a bottom ad banner based on stored subscription
 * flags. onCreateView inflates the layout, sets the text, and then reads three boolean keys from a
 * private preference file. If any of them is true the banner is set to GONE; otherwise
 * setUpBottomBanner loads an ad. Keeping the banner in a field lets onResume, onPause and
 * onDestroy forward the lifecycle to it.
 */
package com.dalnetor.resistancebandsworkouts.Tools.Sups.D;

import android.content.SharedPreferences;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.dalnetor.resistancebandsworkouts.R;
import com.dalnetor.resistancebandsworkouts.Subs.SubsActivity;

public class FragmentSuplementoD_C extends Fragment {

    //La siguiente constante es para las propagandas(INICIO)
    public static final String PREF_FILE = "MyPrf";
    /**
     * Given to the ad request builder as a test device identifier.
     */
    public static final String DEVICE_ID = "899ABEC6DA55F3824DEA401D5FBA9793";
    /**
     * Null before the first onCreateView, and overwritten each time a new view is inflated.
     */
    private AdView mBottomBanner;
    //La siguiente constante es para las propagandas(FIN)

    //Propagandas(INICIO)
    private SharedPreferences getPreferenceObject()
    {
        // Mode 0 selects private mode; the fragment must be attached, or getContext() has nothing
        // to return.
        return getContext().getApplicationContext().getSharedPreferences(PREF_FILE, 0);
    }

    private SharedPreferences.Editor getPreferenceEditObject()
    {
        return getContext().getApplicationContext().getSharedPreferences(PREF_FILE, 0).edit();
    }

    public boolean getSubscribeItemValueFromPref(String keyForPurchase)
    {
        // Returns false for any key that was never stored, which leads to the banner being shown.
        return getPreferenceObject().getBoolean(keyForPurchase, false);
    }

    public void saveSubscribeItemValueToPref(String key, boolean val)
    {
        getPreferenceEditObject().putBoolean(key, val).commit();
    }
    //Propagandas(FIN)

    public FragmentSuplementoD_C(){
    }

    public interface OnFragmentInteractionListener {
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        View v = inflater.inflate(R.layout.fragmento_proteina, container, false);

        TextView Texto = v.findViewById(R.id.Texto);
        Texto.setText(R.string.suplemento4_3);

        //Propagandas(INICIO)
        if (mBottomBanner != null) {
            // A recreated view for this same instance would otherwise leave the old banner alive,
            // so it is destroyed first.
            mBottomBanner.destroy();
        }
        mBottomBanner = v.findViewById(R.id.av_bottom_banner);
        //Propagandas(FIN)

        //Subscripciones(INICIO)
        if(getSubscribeItemValueFromPref(SubsActivity.monthlyId)
                || getSubscribeItemValueFromPref(SubsActivity.biyearlyId)
                || getSubscribeItemValueFromPref(SubsActivity.yearlyId))
        {mBottomBanner.setVisibility(View.GONE);}
        else
        {
            //Propagandas(INICIO)
            setUpBottomBanner();
        }
        //Subscripciones(FIN)

        return v;
    }

    //Para la propaganda(inicio)
    private void setUpBottomBanner()
    {
        // The device that matches DEVICE_ID receives test ads for this request.
        AdRequest adRequest = new AdRequest.Builder().addTestDevice(DEVICE_ID).build();
        mBottomBanner.loadAd(adRequest);
        // Neither callback does anything, so the outcome of a load or a close is not acted on.
        mBottomBanner.setAdListener(new AdListener() {
            @Override
            public void onAdLoaded() {
                //banner cargado
            }
            @Override
            public void onAdClosed() {
                //Vuelve la aplicación
            }
        });
    }

    @Override
    public void onResume() {
        super.onResume();

        // Even a banner hidden for a subscriber is resumed here, although it never had an ad
        // loaded.
        if (mBottomBanner != null) {
            mBottomBanner.resume();
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        if (mBottomBanner != null) {
            mBottomBanner.pause();
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Called on destruction of the fragment, not when only its view goes away.
        if (mBottomBanner != null) {
            mBottomBanner.destroy();
        }
    }
    //Propagandas(FIN)
}
