/*
 * Displays one fixed text resource in a shared layout and, unless a stored monthly subscription
 * flag is set, loads a bottom banner ad. onCreateView inflates the layout, sets the text, reads
 * boolean flags from the private "MyPrf" preferences file, and either hides the banner or requests
 * an ad. Resume, pause and destroy are forwarded to the AdView in mBottomBanner, which is the only
 * state shared between calls.
 */
package com.dalnetor.resistancebandsworkouts.Tools.Sups.C;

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

public class FragmentSuplementoC_A extends Fragment {

    public static final String PREF_FILE = "MyPrf";
    /**
     * Null before onCreateView runs, which is why the lifecycle methods test it before use.
     */
    private AdView mBottomBanner;

    public static final String DEVICE_ID = "899ABEC6DA55F3824DEA401D5FBA9793";

    private SharedPreferences getPreferenceObject() {
        return getContext().getApplicationContext()
                .getSharedPreferences(PREF_FILE, 0);
    }

    private SharedPreferences.Editor getPreferenceEditObject() {
        return getContext().getApplicationContext().getSharedPreferences(
                PREF_FILE, 0).edit();
    }

    /**
     * A missing key reads as false, so a user with no stored flag is shown the ad.
     */
    public boolean getSubscribeItemValueFromPref(String key) {
        return getPreferenceObject().getBoolean(key, false);
    }

    /**
     * commit() writes synchronously, and whether it succeeded is not checked.
     */
    public void saveSubscribeItemValueToPref(String key, boolean value) {
        getPreferenceEditObject().putBoolean(key, value).commit();
    }



    public FragmentSuplementoC_A() {
        // Required empty public constructor
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        View view = inflater.inflate(R.layout.fragmento_proteina, container, false);


        TextView mText = view.findViewById(R.id.Texto);
        mText.setText(R.string.suplemento3_1);




        // When onCreateView runs again on this instance, the AdView from the earlier view is
        // destroyed before the field takes the new one.
        if (mBottomBanner != null) {
            mBottomBanner.destroy();
        }
        mBottomBanner = view.findViewById(R.id.av_bottom_banner);

        // Only the monthly flag decides. True hides the banner and skips the ad request, whatever
        // the biyearly and yearly flags hold. False loads an ad, so monthly false with yearly true
        // still shows one.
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
        // The device matching DEVICE_ID receives test ads for this request.
        AdRequest zadRequest = new AdRequest.Builder()
                .addTestDevice(DEVICE_ID)
                .build();
        mBottomBanner.loadAd(zadRequest);
        // Both callbacks are empty, so load and close events change nothing here.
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

    public interface OnFragmentInteractionListener {

    }

}
