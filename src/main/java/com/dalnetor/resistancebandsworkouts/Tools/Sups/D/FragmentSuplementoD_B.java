/*
 * Displays a single supplement text and shows a bottom ad banner only when no subscription flag is
 * stored. onCreateView inflates the layout, fills in the text, and checks three boolean keys in a
 * private preference file. Any true key hides the banner; otherwise setUpBottomBanner requests an
 * ad. The banner reference is kept in a field so the resume, pause and destroy callbacks can
 * forward the lifecycle to it.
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

public class FragmentSuplementoD_B extends Fragment {

    //La siguiente constante es para las propagandas(INICIO)
    public static final String PREF_FILE = "MyPrf";
    /**
     * Handed to the ad request builder as a test device identifier.
     */
    public static final String DEVICE_ID = "899ABEC6DA55F3824DEA401D5FBA9793";
    /**
     * Stays null until onCreateView first runs, and is reassigned whenever the view is recreated.
     */
    private AdView mBottomBanner;
    //La siguiente constante es para las propagandas(FIN)

    //Propagandas(INICIO)
    private SharedPreferences getPreferenceObject()
    {
        // Mode 0 is private mode; getContext() must return the attached context for this call to
        // work.
        return getContext().getApplicationContext().getSharedPreferences(PREF_FILE, 0);
    }

    private SharedPreferences.Editor getPreferenceEditObject()
    {
        return getContext().getApplicationContext().getSharedPreferences(PREF_FILE, 0).edit();
    }

    public boolean getSubscribeItemValueFromPref(String keyForPurchase)
    {
        // Keys that were never saved default to false, so a fresh install sees no subscription and
        // gets the banner.
        return getPreferenceObject().getBoolean(keyForPurchase, false);
    }

    public void saveSubscribeItemValueToPref(String key, boolean val)
    {
        getPreferenceEditObject().putBoolean(key, val).commit();
    }
    //Propagandas(FIN)

    public FragmentSuplementoD_B(){
    }

    public interface OnFragmentInteractionListener {
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        View v = inflater.inflate(R.layout.fragmento_proteina, container, false);

        TextView Texto = v.findViewById(R.id.Texto);
        Texto.setText(R.string.suplemento4_2);

        //Propagandas(INICIO)
        if (mBottomBanner != null) {
            // When the view is recreated for the same instance, the previous banner is released
            // before the field points to the new one.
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
        // The device matching DEVICE_ID is served test ads for this request.
        AdRequest adRequest = new AdRequest.Builder().addTestDevice(DEVICE_ID).build();
        mBottomBanner.loadAd(adRequest);
        // The listener bodies are empty, so load and close events have no effect.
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

        // A banner hidden for a subscriber is still resumed here, with no ad loaded into it.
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
        // Tied to the fragment's own destruction rather than to its view's.
        if (mBottomBanner != null) {
            mBottomBanner.destroy();
        }
    }
    //Propagandas(FIN)
}
