/*
 * Shows a string resource in the fragmento_proteina layout. Unless the stored monthly subscription
 * flag is true, it also loads a bottom banner ad into the same view. onCreateView sets the text
 * from suplemento20_1, puts the new AdView into mBottomBanner and reads boolean flags from the
 * MyPrf preferences file through the private getters. The fragment lifecycle then drives that
 * AdView: it is resumed, paused and finally destroyed.
 */
package com.dalnetor.resistancebandsworkouts.Tools.Sups.T;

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



public class FragmentSuplementoT_A extends Fragment {


    public static final String DEVICE_ID = "899ABEC6DA55F3824DEA401D5FBA9793";

    public static final String PREF_FILE = "MyPrf";

    private AdView mBottomBanner;


    public FragmentSuplementoT_A() {
        // Required empty public constructor
    }

    public interface OnFragmentInteractionListener {
    }

    /**
     * Opens MyPrf in mode 0 (MODE_PRIVATE) through the application context. getContext() is null
     * while the fragment is detached, so this must only run while it is attached.
     */
    private SharedPreferences getPreferenceObject() {
        return getContext().getApplicationContext().getSharedPreferences(PREF_FILE, 0);
    }

    private SharedPreferences.Editor getPreferenceEditObject() {
        SharedPreferences pref = getContext().getApplicationContext().getSharedPreferences(PREF_FILE, 0);
        return pref.edit();
    }


    /**
     * A key that was never written reads as false, so a fresh install counts as unsubscribed and
     * gets the banner.
     */
    public boolean getSubscribeItemValueFromPref(String Id) {
        return getPreferenceObject().getBoolean(Id, false);
    }

    /**
     * commit() writes synchronously on the calling thread, and its boolean success result is
     * dropped here.
     */
    public void saveSubscribeItemValueToPref(String Id, boolean value) {
        getPreferenceEditObject().putBoolean(Id, value).commit();
    }



    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {


        // Inflate the layout for this fragment
        View v = inflater.inflate(R.layout.fragmento_proteina, container, false);

        TextView _Texto = v.findViewById(R.id.Texto);
        _Texto.setText(R.string.suplemento20_1);

        // The fragment instance can outlive its view and get onCreateView again. Destroying the
        // AdView from the earlier view first releases it before the field is overwritten.
        if (mBottomBanner != null) {
            mBottomBanner.destroy();
        }
        mBottomBanner = v.findViewById(R.id.av_bottom_banner);




        // Only this flag decides between hiding the banner and requesting an ad. The biyearly and
        // yearly keys are read only after it is true, and each true result sets the same GONE
        // state.
        boolean _isMonthly = getSubscribeItemValueFromPref(SubsActivity.monthlyId);

        if(_isMonthly){
            mBottomBanner.setVisibility(View.GONE);

            boolean _is6Month = getSubscribeItemValueFromPref(SubsActivity.biyearlyId);

            if(_is6Month){
                mBottomBanner.setVisibility(View.GONE);

                boolean _is1Year = getSubscribeItemValueFromPref(SubsActivity.yearlyId);

                if(_is1Year){
                    mBottomBanner.setVisibility(View.GONE);
                }
            }
        }else {
            setUpBottomBanner();
        }



        return v;
    }



    private void setUpBottomBanner() {
        // addTestDevice marks requests coming from the device with this id as test requests.
        AdRequest adRequest = new AdRequest.Builder()
                .addTestDevice(DEVICE_ID)
                .build();
        mBottomBanner.loadAd(adRequest);
        // The listener is attached after loadAd, and both of its callbacks are empty.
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
        // mBottomBanner stays null until onCreateView has assigned it, which is why this method,
        // onPause and onDestroy all check it.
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
        // Releases the AdView from the most recently created view when the fragment itself is torn
        // down.
        if (mBottomBanner != null) {
            mBottomBanner.destroy();
        }

    }
}
