/*
 * Shows one supplement text and displays a bottom ad banner unless a subscription flag is stored.
 * onCreateView inflates the layout, sets the text, then looks up three boolean keys in a private
 * preference file. A true value for any key hides the banner; if all are false, setUpBottomBanner
 * loads an ad. Because the banner is held in a field, the resume, pause and destroy callbacks can
 * pass the lifecycle on to it.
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

public class FragmentSuplementoD_D extends Fragment {

    //La siguiente constante es para las propagandas(INICIO)
    public static final String PREF_FILE = "MyPrf";
    /**
     * Supplied to the ad request builder as a test device identifier.
     */
    public static final String DEVICE_ID = "899ABEC6DA55F3824DEA401D5FBA9793";
    /**
     * Null until onCreateView first runs, and replaced on every later view inflation.
     */
    private AdView mBottomBanner;
    //La siguiente constante es para las propagandas(FIN)

    //Propagandas(INICIO)
    private SharedPreferences getPreferenceObject()
    {
        // Mode 0 is private mode; this call depends on the fragment being attached so that
        // getContext() has a value.
        return getContext().getApplicationContext().getSharedPreferences(PREF_FILE, 0);
    }

    private SharedPreferences.Editor getPreferenceEditObject()
    {
        return getContext().getApplicationContext().getSharedPreferences(PREF_FILE, 0).edit();
    }

    public boolean getSubscribeItemValueFromPref(String keyForPurchase)
    {
        // An unstored key yields false, so having no saved purchase data means the banner is
        // shown.
        return getPreferenceObject().getBoolean(keyForPurchase, false);
    }

    public void saveSubscribeItemValueToPref(String key, boolean val)
    {
        getPreferenceEditObject().putBoolean(key, val).commit();
    }
    //Propagandas(FIN)

    public FragmentSuplementoD_D(){
    }

    public interface OnFragmentInteractionListener {
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        View v = inflater.inflate(R.layout.fragmento_proteina, container, false);

        TextView Texto = v.findViewById(R.id.Texto);
        Texto.setText(R.string.suplemento4_4);

        //Propagandas(INICIO)
        if (mBottomBanner != null) {
            // If the same instance inflates a new view, the banner from the previous view is
            // destroyed before being replaced.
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
        // Ads requested on the device matching DEVICE_ID are test ads.
        AdRequest adRequest = new AdRequest.Builder().addTestDevice(DEVICE_ID).build();
        mBottomBanner.loadAd(adRequest);
        // Both overrides are empty, so load and close events leave the fragment unchanged.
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

        // A banner that was hidden for a subscriber still gets resumed here, with no ad loaded
        // into it.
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
        if (mBottomBanner != null) {
            // Runs on fragment destruction, not on teardown of the view alone.
            mBottomBanner.destroy();
        }
    }
    //Propagandas(FIN)
}
