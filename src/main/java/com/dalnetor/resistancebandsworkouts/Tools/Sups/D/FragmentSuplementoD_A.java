/*
 * Shows one supplement text and decides from stored subscription flags whether to show a bottom ad
 * banner. onCreateView inflates the layout, sets the text, then reads three boolean keys from a
 * private preference file. If any key is true the banner is hidden; otherwise setUpBottomBanner
 * loads an ad into it. The banner is kept in a field so that onResume, onPause and onDestroy can
 * pass the fragment lifecycle on to it.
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

public class FragmentSuplementoD_A extends Fragment {

    //La siguiente constante es para las propagandas(INICIO)
    public static final String PREF_FILE = "MyPrf";
    /**
     * Passed to the ad request builder as a test device identifier.
     */
    public static final String DEVICE_ID = "899ABEC6DA55F3824DEA401D5FBA9793";
    /**
     * Null until the first onCreateView, and replaced each time the view is recreated.
     */
    private AdView mBottomBanner;
    //La siguiente constante es para las propagandas(FIN)

    //Propagandas(INICIO)
    private SharedPreferences getPreferenceObject()
    {
        // Mode 0 is private mode, and the application context is used, but getContext() requires
        // the fragment to be attached when this runs.
        return getContext().getApplicationContext().getSharedPreferences(PREF_FILE, 0);
    }

    private SharedPreferences.Editor getPreferenceEditObject()
    {
        return getContext().getApplicationContext().getSharedPreferences(PREF_FILE, 0).edit();
    }

    public boolean getSubscribeItemValueFromPref(String keyForPurchase)
    {
        // A key that was never written reads as false, so with nothing stored the banner is shown.
        return getPreferenceObject().getBoolean(keyForPurchase, false);
    }

    public void saveSubscribeItemValueToPref(String key, boolean val)
    {
        getPreferenceEditObject().putBoolean(key, val).commit();
    }
    //Propagandas(FIN)

    public FragmentSuplementoD_A(){
    }

    public interface OnFragmentInteractionListener {
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        View v = inflater.inflate(R.layout.fragmento_proteina, container, false);

        TextView Texto = v.findViewById(R.id.Texto);
        Texto.setText(R.string.suplemento4_1);

        //Propagandas(INICIO)
        if (mBottomBanner != null) {
            // If the view is rebuilt while this instance is still alive, the old banner is
            // destroyed before its reference is overwritten.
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
        // Requests from the device that matches DEVICE_ID receive test ads.
        AdRequest adRequest = new AdRequest.Builder().addTestDevice(DEVICE_ID).build();
        mBottomBanner.loadAd(adRequest);
        // Both callbacks are empty, so neither a finished load nor a closed ad changes anything
        // here.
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

        // A subscriber's hidden banner is still resumed here, even though no ad was loaded into
        // it.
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
        // Runs when the fragment itself is destroyed, not when only its view is torn down.
        if (mBottomBanner != null) {
            mBottomBanner.destroy();
        }
    }
    //Propagandas(FIN)
}
