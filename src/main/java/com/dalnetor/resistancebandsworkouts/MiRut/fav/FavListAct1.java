/*
 * Day 1 pager: overrides PagerActivity's two hooks so its pages come from these fixed arrays
 * instead of the Intent, using the fragment classes of the Dia1 package.
 */
package com.dalnetor.resistancebandsworkouts.MiRut.fav;

import com.dalnetor.resistancebandsworkouts.MiRut.Dia1.MiR1Frag1;
import com.dalnetor.resistancebandsworkouts.MiRut.Dia1.MiR1Frag2;
import com.dalnetor.resistancebandsworkouts.MiRut.Dia1.MiR1Frag3;
import com.dalnetor.resistancebandsworkouts.MiRut.Dia1.MiR1Frag5;
import com.dalnetor.resistancebandsworkouts.MiRut.Dia1.MiR1Frag6;
import com.dalnetor.resistancebandsworkouts.MiRut.Dia1.MiR1Frag7;
import com.dalnetor.resistancebandsworkouts.PagerActivity;
import com.dalnetor.resistancebandsworkouts.R;

/** Day 1 of my routine: the day's fragments as pages, titled by their muscle groups. */
public class FavListAct1 extends PagerActivity {

    @Override
    protected Class<?>[] getPaginas() {
        return new Class<?>[]{MiR1Frag1.class, MiR1Frag2.class, MiR1Frag3.class, MiR1Frag5.class, MiR1Frag6.class, MiR1Frag7.class};
    }

    @Override
    protected int[] getTitulos() {
        // Index i titles page i: PagerActivity counts pages by getPaginas' length and reads
        // titulos[position], so both arrays must keep the same length and order.
        return new int[]{R.string.musculo_1, R.string.musculo_2, R.string.musculo_12, R.string.musculo_6, R.string.musculo_7, R.string.musculo_13};
    }
}
