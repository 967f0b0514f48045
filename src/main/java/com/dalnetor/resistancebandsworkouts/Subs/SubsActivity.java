package com.dalnetor.resistancebandsworkouts.Subs;

import android.os.Bundle;
import android.view.View;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

import com.dalnetor.resistancebandsworkouts.R;

import store.AppStore;

/**
 * Offers the three subscription plans. Each plan id is also the key of the boolean flag in
 * "MyPrf" that the screens read; a flag is written true only when the store sells the plan.
 */
public class SubsActivity extends AppCompatActivity {

    public static final String monthlyId = "monthly";
    public static final String biyearlyId = "biyearly";
    public static final String yearlyId = "yearly";
    public static final String PREF_FILE = "MyPrf";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_subs);
        findViewById(R.id.plan_monthly).setOnClickListener(comprar(monthlyId));
        findViewById(R.id.plan_biyearly).setOnClickListener(comprar(biyearlyId));
        findViewById(R.id.plan_yearly).setOnClickListener(comprar(yearlyId));
    }

    private View.OnClickListener comprar(final String planId) {
        return new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (AppStore.purchase(SubsActivity.this, planId)) {
                    getSharedPreferences(PREF_FILE, MODE_PRIVATE).edit().putBoolean(planId, true).commit();
                    finish();
                } else {
                    Toast.makeText(SubsActivity.this, R.string.no_comprado, Toast.LENGTH_LONG).show();
                }
            }
        };
    }
}
