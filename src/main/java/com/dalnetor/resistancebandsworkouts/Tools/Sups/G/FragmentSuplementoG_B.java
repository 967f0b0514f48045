/*
 * Shows the second supplement text of group G in the shared protein layout, with a bottom banner
 * ad governed by a stored subscription flag. onCreateView inflates the view, sets the text, then
 * checks the monthly key in the "MyPrf" preferences. It hides the banner when that key is true and
 * loads an ad through setUpBottomBanner otherwise. onResume, onPause and onDestroy forward to the
 * banner held in the field.
 */
package com.dalnetor.resistancebandsworkouts.Tools.Sups.G;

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

public class FragmentSuplementoG_B extends Fragment {
    public static final String PREF_FILE = "MyPrf";
    public static final String DEVICE_ID ="899ABEC6DA55F3824DEA401D5FBA9793";
    private AdView mBottomBanner;

    /**
     * getContext() throws if the fragment is detached. Mode 0 keeps the preference file private to
     * the app.
     */
    private SharedPreferences getPreferenceObject() {
        return getContext().getApplicationContext().getSharedPreferences(PREF_FILE, 0);
    }

    private SharedPreferences.Editor getPreferenceEditObject() {
        SharedPreferences pref = getContext().getApplicationContext().getSharedPreferences(PREF_FILE, 0);
        return pref.edit();
    }

    public boolean getSubscribeItemValueFromPref (String key) {
        // A missing key defaults to false, which leads to the ad being loaded.
        return getPreferenceObject().getBoolean(key, false);
    }

    public void saveSubscribeItemValueToPref(String key, boolean value) {
        // commit() blocks until the write is persisted.
        getPreferenceEditObject().putBoolean(key, value).commit();
    }

    public FragmentSuplementoG_B() { }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        View v = inflater.inflate(R.layout.fragmento_proteina,container,false);

        TextView tv = v.findViewById(R.id.Texto) ;
        tv.setText(R.string.suplemento7_2);

        // A retained fragment can build a new view while the field still holds the old banner, so
        // the old banner is destroyed first to release its ad.
        if (mBottomBanner != null) {
            mBottomBanner.destroy();
        }
        mBottomBanner = v.findViewById(R.id.av_bottom_banner);
        // The result rests on the monthly key alone: true hides the banner regardless of the
        // nested biyearly and yearly checks, and false requests an ad.
        if (getSubscribeItemValueFromPref(SubsActivity.monthlyId)) {
            mBottomBanner.setVisibility(View.GONE);
            if (getSubscribeItemValueFromPref(SubsActivity.biyearlyId)) {
                mBottomBanner.setVisibility(View.GONE);
                if (getSubscribeItemValueFromPref(SubsActivity.yearlyId)) {
                    mBottomBanner.setVisibility(View.GONE);
                }
            }
        } else {
            setUpBottomBanner();
        }

        return v;
    }

    // load ads
    private void setUpBottomBanner(){
        String deviceId = DEVICE_ID;
        // addTestDevice marks requests coming from the DEVICE_ID device.
        AdRequest adRequest = new AdRequest.Builder().addTestDevice(deviceId).build();
        mBottomBanner.loadAd(adRequest);

        // The listener overrides onAdLoaded and onAdClosed with empty bodies, so ad events change
        // nothing here.
        mBottomBanner.setAdListener(new AdListener() {
            @Override
            public void onAdLoaded(){
            }
            @Override
            public void onAdClosed() {
            }
        });
    }

    // resume ad
    @Override
    public void onResume() {
        super.onResume();
        if (mBottomBanner != null) {
            mBottomBanner.resume();
        }
    }

    // pause ad
    @Override
    public void onPause(){
        super.onPause();
        if (mBottomBanner != null) {
            mBottomBanner.pause();
        }
    }

    // destroy ad
    @Override
    public void onDestroy() {
        super.onDestroy();
        // The field may still be null if no view was ever created.
        if (mBottomBanner != null) {
            mBottomBanner.destroy();
        }
    }

    public interface OnFragmentInteractionListener {
       
    }
}
