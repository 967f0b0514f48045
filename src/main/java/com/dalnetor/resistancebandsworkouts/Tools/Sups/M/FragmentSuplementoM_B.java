/*
 * Shows a fixed string in the shared text layout and loads a banner ad beneath it unless the
 * stored monthly subscription flag is true. Two private helpers open one named preference file
 * through the application context, and the public getter and setter read and write boolean flags
 * there. onCreateView chooses to hide or load the banner, and the later lifecycle callbacks act on
 * the banner kept in the field.
 */
package com.dalnetor.resistancebandsworkouts.Tools.Sups.M;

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

public class FragmentSuplementoM_B extends Fragment {

    public FragmentSuplementoM_B() {
    }

    public interface OnFragmentInteractionListener {

    }

    /**
     * Not assigned before onCreateView, so the null checks in the lifecycle methods cover the time
     * before any view exists.
     */
    private AdView mBottomBanner;
    public static final String DEVICE_ID = "YOUR_TEST_DEVICE_ID";
    public static final String PREF_FILE = "MyPrf";

    private SharedPreferences getPreferenceObject() {

        // This relies on getContext(), which is non-null only while the fragment is attached. Mode
        // 0 is private, and the file is shared by name through the application context.
        return getContext().getApplicationContext().getSharedPreferences(PREF_FILE, 0);
    }

    private SharedPreferences.Editor getPreferenceEditObject() {

        SharedPreferences pref =

                getContext().getApplicationContext().getSharedPreferences(PREF_FILE, 0);

        return pref.edit();
    }

    public boolean getSubscribeItemValueFromPref(String id) {

        SharedPreferences pref = getPreferenceObject();

        // A flag that was never saved comes back false, so ads show by default.
        return pref.getBoolean(id, false);
    }

    public void saveSubscribeItemValueToPref(String id, boolean val) {

        SharedPreferences.Editor editor = getPreferenceEditObject();

        // commit performs the write immediately on this thread.
        editor.putBoolean(id, val).commit();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View rootView = inflater.inflate(R.layout.fragmento_proteina, container, false);
        TextView tv = rootView.findViewById(R.id.Texto);
        tv.setText(R.string.suplemento13_2);
        // If a view was created before, its banner is released here before the field is reassigned
        // to the new layout's banner.
        if (mBottomBanner != null) {
            mBottomBanner.destroy();
        }
        mBottomBanner = rootView.findViewById(R.id.av_bottom_banner);
        // The branch depends only on the monthly flag. False leads to setUpBottomBanner. True
        // hides the banner, and the two nested flag checks apply that same hiding again.
        if ((getSubscribeItemValueFromPref(SubsActivity.monthlyId))){
            mBottomBanner.setVisibility(View.GONE);
            if ((getSubscribeItemValueFromPref(SubsActivity.biyearlyId))){
                mBottomBanner.setVisibility(View.GONE);
                if ((getSubscribeItemValueFromPref(SubsActivity.yearlyId))){
                    mBottomBanner.setVisibility(View.GONE);
                }
            }
        }else{
            setUpBottomBanner();
        }
        return rootView;
    }

    private void setUpBottomBanner() {

        AdRequest adRequest;
        // Creates a request marked with the test device id and starts loading it into the current
        // banner.
        adRequest = new AdRequest.Builder().addTestDevice(DEVICE_ID).build();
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
