/*
 * Shows the supplement text suplemento11_1 in the fragmento_proteina layout with a bottom banner
 * ad that is hidden when the stored monthly subscription flag is true. onCreateView inflates the
 * layout, sets the text, binds the banner to mBottomBanner, and either hides it or loads an ad
 * through setUpBottomBanner. The flags are booleans in the private preferences file MyPrf, opened
 * through the application context. The banner is tied to the view's lifetime: onDestroyView
 * destroys it and clears the field, and the other lifecycle overrides act only while it is set.
 */
package com.dalnetor.resistancebandsworkouts.Tools.Sups.K;

import android.content.Context;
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

public class FragmentSuplementoK_A extends Fragment {
    /**
     * Given to addTestDevice for each request built in setUpBottomBanner.
     */
    public final static String DEVICE_ID = "YOUR_TEST_DEVICE_ID";
    private AdView mBottomBanner;
    /**
     * Same file name as the other supplement fragments, so all of them share one set of
     * subscription flags.
     */
    public static final String PREF_FILE = "MyPrf";
    /**
     * Calls getContext(), so the fragment must be attached; the application context keeps the
     * preferences independent of the activity.
     */
    private SharedPreferences getPreferenceObject() {
        return getContext().getApplicationContext().getSharedPreferences(PREF_FILE, Context.MODE_PRIVATE);
    }
    private SharedPreferences.Editor getPreferenceEditObject() {
        SharedPreferences pref = getContext().getApplicationContext().getSharedPreferences(PREF_FILE, Context.MODE_PRIVATE);
        return pref.edit();
    }
    /**
     * Missing keys read as false, so a user with no stored flag gets the ad branch.
     */
    public boolean getSubscribeItemValueFromPref(String itemId) {
        SharedPreferences pref = getPreferenceObject();
        return pref.getBoolean(itemId, false);
    }

    /**
     * commit writes synchronously and its success result is dropped.
     */
    public void saveSubscribeItemValueToPref(String itemId, boolean value) {
        SharedPreferences.Editor editor = getPreferenceEditObject();
        editor.putBoolean(itemId, value).commit();
    }

    public FragmentSuplementoK_A() { }
    public interface OnFragmentInteractionListener {
    }
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View rootView = inflater.inflate(R.layout.fragmento_proteina, container, false);
        TextView rootText = rootView.findViewById(R.id.Texto);
        rootText.setText(R.string.suplemento11_1);
        // No earlier banner needs destroying here, because onDestroyView has already released it
        // and cleared the field.
        mBottomBanner = rootView.findViewById(R.id.av_bottom_banner);
        // Only the monthly flag decides: when it is true the banner is GONE and the nested checks
        // keep it GONE; when it is false an ad loads even if a biyearly or yearly flag is stored.
        if (getSubscribeItemValueFromPref(SubsActivity.monthlyId)) {
            // Hide Bottom Banner ads
            mBottomBanner.setVisibility(View.GONE);
            if (getSubscribeItemValueFromPref(SubsActivity.biyearlyId)) {
                // Hide Bottom Banner ads
                mBottomBanner.setVisibility(View.GONE);
                if (getSubscribeItemValueFromPref(SubsActivity.yearlyId)) {
                    // Hide Bottom Banner ads
                    mBottomBanner.setVisibility(View.GONE);
                }
            }
        } else {
            setUpBottomBanner();
        }
        return rootView;
    }

    /**
     * Reached only when the monthly flag is false, after mBottomBanner has been bound to the new
     * layout.
     */
    private void setUpBottomBanner() {
        // Create an ad request. Check your logcat output for the hashed device ID to
        // get test ads on a physical device, e.g.,
        // "Use AdRequest.Builder.addTestDevice("ABCDE0123") to get test ads on this device."
        AdRequest adRequest = new AdRequest.Builder().addTestDevice(FragmentSuplementoK_A.DEVICE_ID).build();

        // Start loading the ad in the background.
        mBottomBanner.loadAd(adRequest);
        // Attached after loadAd; both callbacks are empty, so load and close events have no
        // effect.
        mBottomBanner.setAdListener(new AdListener() {
            @Override
            public void onAdLoaded() {
            }

            @Override
            public void onAdClosed() {
            }
        });
    }

    /** Called when the fragment becomes visible again */
    @Override
    public void onResume() {
        super.onResume();
        // The field is null before onCreateView and after onDestroyView, and the guard covers
        // both.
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
    public void onDestroyView() {
        // Destroys the banner together with the view that owns it and sets the field to null, so
        // resume, pause and destroy skip it until onCreateView binds a new banner.
        if (mBottomBanner != null) {
            mBottomBanner.destroy();
            mBottomBanner = null;
        }
        super.onDestroyView();
    }

    /** Called before the fragment is destroyed */
    @Override
    public void onDestroy() {
        super.onDestroy();
        // onDestroyView runs before this and has normally already cleared the field, so this guard
        // keeps the banner from being destroyed a second time.
        if (mBottomBanner != null) {
            mBottomBanner.destroy();
        }
    }

}
