/*
 * Displays a second supplement text in the shared protein layout and manages a bottom AdView
 * stored in mBottomBanner. onCreateView sets the text, rebinds the banner, then reads the monthly
 * subscription flag from SharedPreferences. If the flag is true, the banner is set to GONE.
 * Otherwise setUpBottomBanner requests an ad, and onResume, onPause and onDestroy forward the
 * lifecycle to that AdView.
 */
package com.dalnetor.resistancebandsworkouts.Tools.Sups.ZA;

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

public class FragmentSuplementoZA_B extends Fragment {

    /**
     * Shared preferences file name. The sibling fragments use the same name, so a flag saved
     * through one is visible to the others.
     */
    public static final String PREF_FILE = "MyPrf";
    public static final String DEVICE_ID = "899ABEC6DA55F3824DEA401D5FBA9793";

    /**
     * Holds the AdView of the current view. It stays null before the first onCreateView.
     */
    private AdView mBottomBanner;

    private SharedPreferences getPreferenceObject() {
        return getContext().getApplicationContext().getSharedPreferences(PREF_FILE, Context.MODE_PRIVATE);
    }

    /**
     * Opens the file through the application context, so the Editor is not tied to this fragment's
     * lifetime. It still needs getContext() to be non-null.
     */
    private SharedPreferences.Editor getPreferenceEditObject() {
        SharedPreferences pref = getContext().getApplicationContext().getSharedPreferences(PREF_FILE, Context.MODE_PRIVATE);
        return pref.edit();
    }

    /**
     * Missing keys default to false, so with no stored flag the banner is loaded.
     */
    public boolean getSubscribeItemValueFromPref(String item){
        SharedPreferences pref = this.getPreferenceObject();
        return pref.getBoolean(item,false);
    }

    /**
     * commit writes synchronously on the calling thread before returning.
     */
    public void saveSubscribeItemValueToPref(String item, boolean value){
        SharedPreferences.Editor editor = this.getPreferenceEditObject();
        editor.putBoolean(item,value);
        editor.commit();
    }

    public FragmentSuplementoZA_B() {
        // Required empty public constructor
    }

    @Override
    public View onCreateView(LayoutInflater inflater, final ViewGroup container, Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        View view = inflater.inflate(R.layout.fragmento_proteina, container, false);

        TextView tv = view.findViewById(R.id.Texto);
        tv.setText(R.string.suplemento27_2);

        if(mBottomBanner != null){
            // Destroy the AdView of the previous view before replacing it.
            mBottomBanner.destroy();
        }
        // Rebinding must come after the destroy above, or the old AdView would no longer be
        // reachable for cleanup.
        mBottomBanner = view.findViewById(R.id.av_bottom_banner);

        // Only a true monthly flag skips the ad request. The inner biyearly and yearly checks
        // apply the same GONE visibility.
        if(getSubscribeItemValueFromPref(SubsActivity.monthlyId)){
            mBottomBanner.setVisibility(View.GONE);
            if(getSubscribeItemValueFromPref(SubsActivity.biyearlyId)){
                mBottomBanner.setVisibility(View.GONE);
                if(getSubscribeItemValueFromPref(SubsActivity.yearlyId)){
                    mBottomBanner.setVisibility(View.GONE);
                }
            }
        }else {
            setUpBottomBanner();
        }

        return view;
    }

    /**
     * Called only when mBottomBanner was just bound, so the field is non-null here.
     */
    private void setUpBottomBanner(){
        // Create an ad request.
        AdRequest.Builder adRequestBuilder = new AdRequest.Builder()
                .addTestDevice(DEVICE_ID);
        // Start loading the ad in the background.
        mBottomBanner.loadAd(adRequestBuilder.build());
        mBottomBanner.setAdListener(new AdListener() {
            @Override
            public void onAdLoaded() {
                // Code to be executed when an ad finishes loading.
            }

            @Override
            public void onAdClosed() {
                // Code to be executed when the user is about to return
                // to the app after tapping on an ad.
            }
        });
    }

    @Override
    public void onResume() {
        super.onResume();

        if(mBottomBanner != null){
            // Resume the AdView.
            mBottomBanner.resume();
        }
    }

    @Override
    public void onPause() {
        super.onPause();

        if(mBottomBanner != null){
            // Pause the AdView.
            mBottomBanner.pause();
        }
    }

    @Override
    public void onDestroy() {
        // The field is not cleared afterwards. It keeps pointing at the destroyed AdView.
        super.onDestroy();

        if(mBottomBanner != null){
            // Destroy the AdView.
            mBottomBanner.destroy();
        }
    }

    public interface OnFragmentInteractionListener {
    }
}
