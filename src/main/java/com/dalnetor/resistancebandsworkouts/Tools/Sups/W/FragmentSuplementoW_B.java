/*
 * Shows one supplement text in the shared layout and, for users without the stored monthly
 * subscription flag, a bottom banner ad. onCreateView sets the text, swaps in the banner from the
 * new view, then either hides it or requests an ad through setUpBottomBanner. The banner reference
 * is never cleared when the view goes away, so onCreateView destroys any earlier banner before
 * taking the new one. onResume, onPause and onDestroy pass their events to whichever banner is
 * held.
 */
package com.dalnetor.resistancebandsworkouts.Tools.Sups.W;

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

public class FragmentSuplementoW_B extends Fragment {

    /**
     * Same preferences file name as the other supplement fragments, so subscription flags saved by
     * one are seen by all.
     */
    public static final String PREF_FILE = "MyPrf";
    public static final String DEVICE_ID = "899ABEC6DA55F3824DEA401D5FBA9793";

    /**
     * Holds the banner of the latest view; it keeps pointing at the old banner after that view is
     * destroyed.
     */
    private AdView mBottomBanner;

    /**
     * Mode 0 is private mode; getContext() is null when detached, so call this only while
     * attached.
     */
    private SharedPreferences getPreferenceObject() {
        return getContext().getApplicationContext().getSharedPreferences(PREF_FILE, 0);
    }

    // Get Editor Object;
    private SharedPreferences.Editor getPreferenceEditObject() {
        SharedPreferences pref = getContext().getApplicationContext().getSharedPreferences(PREF_FILE, 0);
        return pref.edit();
    }

    /**
     * Returns false for a key that was never written, which leads to the ad being shown.
     */
    public boolean getSubscribeItemValueFromPref(String subid) {
        SharedPreferences pref = getPreferenceObject();
        return pref.getBoolean(subid, false);
    }

    /**
     * Stores the flag and writes it at once with commit(), blocking until the write ends.
     */
    public void saveSubscribeItemValueToPref(String subid, boolean status) {
        SharedPreferences.Editor editor = getPreferenceEditObject();
        editor.putBoolean(subid, status);
        editor.commit();
    }

    /**
     * The framework needs this public no-argument constructor to rebuild the fragment after
     * process death.
     */
    public FragmentSuplementoW_B() {
        // Required empty public constructor
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        View view = inflater.inflate(R.layout.fragmento_proteina, container, false);

        TextView textView1 = view.findViewById(R.id.Texto);
        textView1.setText(R.string.suplemento23_2);

        // When the view is built again, the earlier banner is still referenced, so it is destroyed
        // before the new one replaces it.
        if (mBottomBanner != null) { mBottomBanner.destroy(); }
        mBottomBanner = view.findViewById(R.id.av_bottom_banner);

        // A true monthly flag hides the banner without any ad request; a false or missing flag
        // leads to setUpBottomBanner.
        if(getSubscribeItemValueFromPref(SubsActivity.monthlyId)) {
            mBottomBanner.setVisibility(View.GONE);
            if(getSubscribeItemValueFromPref(SubsActivity.biyearlyId)) {
                mBottomBanner.setVisibility(View.GONE);
                if(getSubscribeItemValueFromPref(SubsActivity.yearlyId))
                    mBottomBanner.setVisibility(View.GONE);
            }
        }
        else {
            setUpBottomBanner();
        }

        return view;
    }


    private void setUpBottomBanner(){
        // The test-device ID makes ads requested from that device test ads.
        AdRequest adRequest = new AdRequest.Builder()
                .addTestDevice(DEVICE_ID) //Remove this line for real use.
                .build();
        mBottomBanner.loadAd(adRequest);

        // The listener overrides do nothing, so load and close events have no effect here.
        mBottomBanner.setAdListener(new AdListener() {
            @Override
            public void onAdClosed() {

            }

            public void onAdLoaded() {
            }

        });
    }


    @Override
    public void onResume() {
        super.onResume();
        if (mBottomBanner != null) { mBottomBanner.resume(); }

    }

    @Override
    public void onPause() {
        super.onPause();
        if (mBottomBanner != null) { mBottomBanner.pause(); }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Destroys whichever banner is still held; the field is left set.
        if (mBottomBanner != null) { mBottomBanner.destroy(); }
    }

    public interface OnFragmentInteractionListener {

    }

}
