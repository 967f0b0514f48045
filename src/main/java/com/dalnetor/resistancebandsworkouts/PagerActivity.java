package com.dalnetor.resistancebandsworkouts;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.viewpager.widget.ViewPager;

/**
 * Shows fragments as pages of a ViewPager whose PagerTabStrip titles each page. The pages come
 * from the Intent (PagerActivity.intent), or from a subclass that overrides getPaginas and
 * getTitulos.
 */
public class PagerActivity extends AppCompatActivity {

    public static final String EXTRA_PAGINAS = "paginas";
    public static final String EXTRA_TITULOS = "titulos";

    public static Intent intent(Context context, Class<?>[] paginas, int[] titulos) {
        return new Intent(context, PagerActivity.class)
                .putExtra(EXTRA_PAGINAS, paginas)
                .putExtra(EXTRA_TITULOS, titulos);
    }

    /** The fragment classes, one per page. */
    protected Class<?>[] getPaginas() {
        return (Class<?>[]) getIntent().getSerializableExtra(EXTRA_PAGINAS);
    }

    /** The string ids of the tab titles, one per page. */
    protected int[] getTitulos() {
        return getIntent().getIntArrayExtra(EXTRA_TITULOS);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_pager);
        final Class<?>[] paginas = getPaginas();
        final int[] titulos = getTitulos();
        ViewPager pager = findViewById(R.id.pager);
        pager.setAdapter(new FragmentPagerAdapter(getSupportFragmentManager(),
                FragmentPagerAdapter.BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT) {
            @Override
            public Fragment getItem(int position) {
                return getSupportFragmentManager().getFragmentFactory()
                        .instantiate(getClassLoader(), paginas[position].getName());
            }

            @Override
            public int getCount() {
                return paginas.length;
            }

            @Override
            public CharSequence getPageTitle(int position) {
                return getString(titulos[position]);
            }
        });
    }
}
