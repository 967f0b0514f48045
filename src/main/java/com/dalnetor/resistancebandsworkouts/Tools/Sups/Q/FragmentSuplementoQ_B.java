/*
 * Presents one supplement text in a shared layout with a bottom banner ad that is hidden or loaded
 * according to a subscription flag in SharedPreferences. onCreateView inflates the view, sets the
 * text, binds mBottomBanner and reads the monthlyId flag. A false or missing flag leads to
 * setUpBottomBanner requesting an ad. The same field is read by onResume, onPause and onDestroy,
 * which pass their lifecycle calls on to the AdView whenever one is bound.
 */
package com.dalnetor.resistancebandsworkouts.Tools.Sups.Q;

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

public class FragmentSuplementoQ_B extends Fragment {
    /**
     * Given to addTestDevice, so the device with this identifier gets test ads, not live ones.
     */
    public static final String DEVICE_ID = "899ABEC6DA55F3824DEA401D5FBA9793";
    private AdView mBottomBanner;
    public static final String PREF_FILE = "MyPrf";





    // Get Shared Preference object
    private SharedPreferences getPreferenceObject() {
        // Mode 0 opens the file privately. getContext() is null once the fragment is detached, so
        // these helpers need an attached fragment.
        return getContext().getApplicationContext().getSharedPreferences(
                PREF_FILE, 0);
    }

    // Get Editor object of Shared preference
    private SharedPreferences.Editor getPreferenceEditObject() {
        return getContext().getApplicationContext().getSharedPreferences(
                PREF_FILE, 0).edit();
    }

    public boolean getSubscribeItemValueFromPref(String subscribeName) {

        // An absent key yields false, so a user with nothing stored sees ads.
        boolean result = getPreferenceObject().getBoolean(subscribeName,
                false);
        return result;
    }

    // Save or Update value for each subscribe item
    public void saveSubscribeItemValueToPref(String subscribeName,
                                             boolean valueToSave) {

        // commit() writes synchronously on the calling thread, and the boolean it returns is
        // dropped.
        getPreferenceEditObject().putBoolean(subscribeName, valueToSave)
                .commit();
    }









    public interface OnFragmentInteractionListener {
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        View itemView = inflater.inflate(R.layout.fragmento_proteina,
                container, false);
        TextView tv = itemView.findViewById(R.id.Texto);
        tv.setText(R.string.suplemento17_2);
        if (mBottomBanner != null) {
            mBottomBanner.destroy();
        }
        mBottomBanner = itemView.findViewById(R.id.av_bottom_banner);



        // Just this flag matters. If it is true the banner is GONE and the inner biyearly and
        // yearly checks only repeat that. If it is false neither inner flag is read and an ad is
        // requested.
        if (getSubscribeItemValueFromPref(SubsActivity.monthlyId)) {
            // If yes, we can remove bottom banner
            mBottomBanner.setVisibility(View.GONE);

            if (getSubscribeItemValueFromPref(SubsActivity.biyearlyId)) {
                // If yes, we can remove bottom banner
                mBottomBanner.setVisibility(View.GONE);

                if (getSubscribeItemValueFromPref(SubsActivity.yearlyId)) {
                    mBottomBanner.setVisibility(View.GONE);

                }

            }

        }

        else{ // If not, we need to load bottom banner
            setUpBottomBanner();
        }


        return itemView;
    }

    private void setUpBottomBanner() {
        // The ad starts loading before the listener is set. The listener's callbacks are empty, so
        // load or close events have no effect here.
        AdRequest adRequest = new AdRequest.Builder()
                .addTestDevice(DEVICE_ID)
                .build();
        mBottomBanner.loadAd(adRequest);
        mBottomBanner.setAdListener(new AdListener() {
            @Override
            public void onAdLoaded() {

            }

            @Override
            public void onAdClosed() {

            }


        });
    }

    @Override
    public void onResume() {
        super.onResume();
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
            mBottomBanner.destroy();
        }
    }
}
