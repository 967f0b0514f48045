/*
 * Shows one fixed text resource in a shared layout and, unless a stored subscription flag says
 * otherwise, loads a banner ad beneath it. onCreateView inflates the view, sets the text and reads
 * the "MyPrf" preference file through the helper methods. It then either hides the banner or calls
 * setUpBottomBanner. The mBottomBanner field carries the banner into the lifecycle callbacks,
 * which forward resume, pause and destroy to it.
 */
package com.dalnetor.resistancebandsworkouts.Tools.Sups.N;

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

public class FragmentSuplementoN_A extends Fragment {
    public FragmentSuplementoN_A() {
        // Required empty public constructor
    }

    public static final String PREF_FILE = "MyPrf";
    public static final String DEVICE_ID = "899ABEC6DA55F3824DEA401D5FBA9793";

    /**
     * Opens "MyPrf" on the application context in mode 0 (private to the app); getContext() is
     * only usable while the fragment is attached, so call this from onCreateView or later.
     */
    private SharedPreferences getPreferenceObject() {
        return getContext().getApplicationContext().getSharedPreferences(PREF_FILE, 0);
    }

    private SharedPreferences.Editor getPreferenceEditObject() {
        return getContext().getApplicationContext().getSharedPreferences(PREF_FILE, 0).edit();
    }

    /**
     * A key that was never written reads as false, so with no stored flags the ad branch is taken.
     */
    public boolean getSubscribeItemValueFromPref(String key) {
        return getPreferenceObject().getBoolean(key, false);// default value is false
    }

    public void saveSubscribeItemValueToPref(String key, boolean value) {
        getPreferenceEditObject().putBoolean(key, value).commit();
    }


    private AdView mBottomBanner;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        View view = inflater.inflate(R.layout.fragmento_proteina, container, false);
        TextView textView = view.findViewById(R.id.Texto);
        textView.setText(R.string.suplemento14_1);
        // If the fragment instance outlives its view and onCreateView runs again, the banner from
        // the old view is destroyed before the field is replaced.
        if (mBottomBanner != null) {
            mBottomBanner.destroy();
        }
        mBottomBanner = view.findViewById(R.id.av_bottom_banner);

        // Only the monthly flag picks the branch: when it is false an ad is requested whatever the
        // other two flags hold, and the inner checks only set GONE again.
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

        return view;
    }

    private void setUpBottomBanner() {
        // The builder registers DEVICE_ID as a test device for this request.
        AdRequest adRequest = new AdRequest.Builder().addTestDevice(DEVICE_ID).build();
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


    public interface OnFragmentInteractionListener {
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
