/*
 * Builds, on first use of the class, the fixed list of rows that the main screen shows, each row
 * holding resource ids for its level text, name and image plus the screens it opens. The static
 * block fills MAIN in display order; AdaptadorMain reads its size and indexes it by row position
 * both to bind and to handle taps. On a tap, getIntent chooses between two paths by whether
 * titulos is null: a plain Intent to the single activity, or PagerActivity.intent with the page
 * classes and their title ids. Ids of 0 for level or image mean the row has none.
 */
package com.dalnetor.resistancebandsworkouts;

import android.content.Context;
import android.content.Intent;

import com.dalnetor.resistancebandsworkouts.Ejer.Ejer3Act;
import com.dalnetor.resistancebandsworkouts.Ejer.Ejer4Act;
import com.dalnetor.resistancebandsworkouts.MiRut.MiRutinaHomeFragment;
import com.dalnetor.resistancebandsworkouts.Ent.R1.M1.R5M1;
import com.dalnetor.resistancebandsworkouts.Ent.R1.M1.R6M1;
import com.dalnetor.resistancebandsworkouts.Ent.R1.M2.R7M2;
import com.dalnetor.resistancebandsworkouts.Ent.R1.M2.R8M2;
import com.dalnetor.resistancebandsworkouts.Ent.R1.M4.R7M4;
import com.dalnetor.resistancebandsworkouts.Ent.R1.M4.R8M4;
import com.dalnetor.resistancebandsworkouts.Ent.R1.M4.R9M4;
import com.dalnetor.resistancebandsworkouts.Ent.R1.M5.R10M5;
import com.dalnetor.resistancebandsworkouts.Ent.R1.M5.R7M5;
import com.dalnetor.resistancebandsworkouts.Ent.R1.M5.R8M5;
import com.dalnetor.resistancebandsworkouts.Ent.R1.M7.R7M7;
import com.dalnetor.resistancebandsworkouts.Ent.R1.M7.R8M7;
import com.dalnetor.resistancebandsworkouts.Ent.R10.Dias.R4D15;
import com.dalnetor.resistancebandsworkouts.Ent.R10.Dias.R4D17;
import com.dalnetor.resistancebandsworkouts.Ent.R10.Dias.R4D25;
import com.dalnetor.resistancebandsworkouts.Ent.R10.Dias.R4D26;
import com.dalnetor.resistancebandsworkouts.Ent.R10.Dias.R4D5;
import com.dalnetor.resistancebandsworkouts.Ent.R10.Dias.R4D6;
import com.dalnetor.resistancebandsworkouts.Ent.R10.Dias.R4D7;
import com.dalnetor.resistancebandsworkouts.Ent.R10.Dias.R4D9;
import com.dalnetor.resistancebandsworkouts.Ent.R3.R.R3R10;
import com.dalnetor.resistancebandsworkouts.Ent.R3.R.R3R1;
import com.dalnetor.resistancebandsworkouts.Ent.R3.R.R3R8;
import com.dalnetor.resistancebandsworkouts.Ent.R3.R.R3R9;
import com.dalnetor.resistancebandsworkouts.Ent.R4.R.R4R2;
import com.dalnetor.resistancebandsworkouts.Ent.R4.R.R4R3;
import com.dalnetor.resistancebandsworkouts.Ent.R4.R.R4R6;
import com.dalnetor.resistancebandsworkouts.Ent.R4.R.R4R7;
import com.dalnetor.resistancebandsworkouts.Ent.R4.R.R4R8;
import com.dalnetor.resistancebandsworkouts.Ent.R4.R.R4R9;
import com.dalnetor.resistancebandsworkouts.Ent.R5.R.R5R10;
import com.dalnetor.resistancebandsworkouts.Ent.R5.R.R5R1;
import com.dalnetor.resistancebandsworkouts.Ent.R5.R.R5R2;
import com.dalnetor.resistancebandsworkouts.Ent.R5.R.R5R3;
import com.dalnetor.resistancebandsworkouts.Ent.R5.R.R5R4;
import com.dalnetor.resistancebandsworkouts.Ent.R5.R.R5R5;
import com.dalnetor.resistancebandsworkouts.Ent.R5.R.R5R6;
import com.dalnetor.resistancebandsworkouts.Ent.R5.R.R5R7;
import com.dalnetor.resistancebandsworkouts.Ent.R6.R.R6R10;
import com.dalnetor.resistancebandsworkouts.Ent.R6.R.R6R1;
import com.dalnetor.resistancebandsworkouts.Ent.R6.R.R6R4;
import com.dalnetor.resistancebandsworkouts.Ent.R6.R.R6R5;
import com.dalnetor.resistancebandsworkouts.Ent.R6.R.R6R8;
import com.dalnetor.resistancebandsworkouts.Ent.R6.R.R6R9;
import com.dalnetor.resistancebandsworkouts.Ent.R7.Dias.R1D11;
import com.dalnetor.resistancebandsworkouts.Ent.R7.Dias.R1D13;
import com.dalnetor.resistancebandsworkouts.Ent.R7.Dias.R1D14;
import com.dalnetor.resistancebandsworkouts.Ent.R7.Dias.R1D15;
import com.dalnetor.resistancebandsworkouts.Ent.R7.Dias.R1D17;
import com.dalnetor.resistancebandsworkouts.Ent.R7.Dias.R1D18;
import com.dalnetor.resistancebandsworkouts.Ent.R7.Dias.R1D21;
import com.dalnetor.resistancebandsworkouts.Ent.R7.Dias.R1D22;
import com.dalnetor.resistancebandsworkouts.Ent.R7.Dias.R1D26;
import com.dalnetor.resistancebandsworkouts.Ent.R7.Dias.R1D27;
import com.dalnetor.resistancebandsworkouts.Ent.R7.Dias.R1D6;
import com.dalnetor.resistancebandsworkouts.Ent.R7.Dias.R1D7;
import com.dalnetor.resistancebandsworkouts.Ent.R8.Dias.R2D10;
import com.dalnetor.resistancebandsworkouts.Ent.R8.Dias.R2D11;
import com.dalnetor.resistancebandsworkouts.Ent.R8.Dias.R2D18;
import com.dalnetor.resistancebandsworkouts.Ent.R8.Dias.R2D19;
import com.dalnetor.resistancebandsworkouts.Ent.R8.Dias.R2D25;
import com.dalnetor.resistancebandsworkouts.Ent.R8.Dias.R2D26;
import com.dalnetor.resistancebandsworkouts.Ent.R8.Dias.R2D30;
import com.dalnetor.resistancebandsworkouts.Ent.R8.Dias.R2D3;
import com.dalnetor.resistancebandsworkouts.Ent.R9.Dias.R3D21;
import com.dalnetor.resistancebandsworkouts.Ent.R9.Dias.R3D22;
import com.dalnetor.resistancebandsworkouts.Ent.R9.Dias.R3D30;
import com.dalnetor.resistancebandsworkouts.Ent.R9.Dias.R3D5;
import com.dalnetor.resistancebandsworkouts.ClsB.CB5.CB5;
import com.dalnetor.resistancebandsworkouts.Tools.Sups.B.FragmentSuplementoB_E;
import com.dalnetor.resistancebandsworkouts.Tools.Sups.B.FragmentSuplementoB_F;
import com.dalnetor.resistancebandsworkouts.Tools.Sups.C.FragmentSuplementoC_A;
import com.dalnetor.resistancebandsworkouts.Tools.Sups.C.FragmentSuplementoC_B;
import com.dalnetor.resistancebandsworkouts.Tools.Sups.C.FragmentSuplementoC_C;
import com.dalnetor.resistancebandsworkouts.Tools.Sups.C.FragmentSuplementoC_D;
import com.dalnetor.resistancebandsworkouts.Tools.Sups.D.FragmentSuplementoD_A;
import com.dalnetor.resistancebandsworkouts.Tools.Sups.D.FragmentSuplementoD_B;
import com.dalnetor.resistancebandsworkouts.Tools.Sups.D.FragmentSuplementoD_C;
import com.dalnetor.resistancebandsworkouts.Tools.Sups.D.FragmentSuplementoD_D;
import com.dalnetor.resistancebandsworkouts.Tools.Sups.G.FragmentSuplementoG_A;
import com.dalnetor.resistancebandsworkouts.Tools.Sups.G.FragmentSuplementoG_B;
import com.dalnetor.resistancebandsworkouts.Tools.Sups.H.FragmentSuplementoH_A;
import com.dalnetor.resistancebandsworkouts.Tools.Sups.H.FragmentSuplementoH_B;
import com.dalnetor.resistancebandsworkouts.Tools.Sups.H.FragmentSuplementoH_C;
import com.dalnetor.resistancebandsworkouts.Tools.Sups.J.FragmentSuplementoJ_A;
import com.dalnetor.resistancebandsworkouts.Tools.Sups.J.FragmentSuplementoJ_B;
import com.dalnetor.resistancebandsworkouts.Tools.Sups.K.FragmentSuplementoK_A;
import com.dalnetor.resistancebandsworkouts.Tools.Sups.K.FragmentSuplementoK_B;
import com.dalnetor.resistancebandsworkouts.Tools.Sups.L.FragmentSuplementoL_A;
import com.dalnetor.resistancebandsworkouts.Tools.Sups.L.FragmentSuplementoL_B;
import com.dalnetor.resistancebandsworkouts.Tools.Sups.L.FragmentSuplementoL_C;
import com.dalnetor.resistancebandsworkouts.Tools.Sups.M.FragmentSuplementoM_A;
import com.dalnetor.resistancebandsworkouts.Tools.Sups.M.FragmentSuplementoM_B;
import com.dalnetor.resistancebandsworkouts.Tools.Sups.N.FragmentSuplementoN_A;
import com.dalnetor.resistancebandsworkouts.Tools.Sups.N.FragmentSuplementoN_B;
import com.dalnetor.resistancebandsworkouts.Tools.Sups.N.FragmentSuplementoN_C;
import com.dalnetor.resistancebandsworkouts.Tools.Sups.O.FragmentSuplementoO_A;
import com.dalnetor.resistancebandsworkouts.Tools.Sups.O.FragmentSuplementoO_B;
import com.dalnetor.resistancebandsworkouts.Tools.Sups.P.FragmentSuplementoA_A;
import com.dalnetor.resistancebandsworkouts.Tools.Sups.P.FragmentSuplementoP_B;
import com.dalnetor.resistancebandsworkouts.Tools.Sups.Q.FragmentSuplementoQ_A;
import com.dalnetor.resistancebandsworkouts.Tools.Sups.Q.FragmentSuplementoQ_B;
import com.dalnetor.resistancebandsworkouts.Tools.Sups.T.FragmentSuplementoT_A;
import com.dalnetor.resistancebandsworkouts.Tools.Sups.T.FragmentSuplementoT_B;
import com.dalnetor.resistancebandsworkouts.Tools.Sups.T.FragmentSuplementoT_C;
import com.dalnetor.resistancebandsworkouts.Tools.Sups.T.FragmentSuplementoT_D;
import com.dalnetor.resistancebandsworkouts.Tools.Sups.W.FragmentSuplementoW_A;
import com.dalnetor.resistancebandsworkouts.Tools.Sups.W.FragmentSuplementoW_B;
import com.dalnetor.resistancebandsworkouts.Tools.Sups.W.FragmentSuplementoW_C;
import com.dalnetor.resistancebandsworkouts.Tools.Sups.X.FragmentSuplementoX_A;
import com.dalnetor.resistancebandsworkouts.Tools.Sups.X.FragmentSuplementoX_B;
import com.dalnetor.resistancebandsworkouts.Tools.Sups.ZA.FragmentSuplementoZA_A;
import com.dalnetor.resistancebandsworkouts.Tools.Sups.ZA.FragmentSuplementoZA_B;
import com.dalnetor.resistancebandsworkouts.Tools.Sups.ZA.FragmentSuplementoZA_C;
import com.dalnetor.resistancebandsworkouts.Tools.Sups.ZB.FragmentSuplementoZB_A;
import com.dalnetor.resistancebandsworkouts.Tools.Sups.ZB.FragmentSuplementoZB_B;

import java.util.ArrayList;
import java.util.List;

/**
 * One entry per row of MainActivity, built like MiRut.DatosMiRutina: resource ids for the row's
 * texts and image, and where the row leads. A row leads either to one activity or to fragments
 * shown as pages of PagerActivity, each titled by its string.
 */
public class DatosMain {
    /**
     * Declared above the static block because the block reads it: Java rejects that forward
     * reference, and an initializer placed later would replace the filled list. Position in this
     * list is the row's position in MainActivity, so moving an add call moves its row.
     */
    public static final List<DatosMain> MAIN = new ArrayList<>();

    static {
        // Workouts (Ent): each plan or day screen, with its level, title and image
        MAIN.add(new DatosMain(R.string.musculo_1, R.string.rutinas5, R.drawable.rutina_10, R5M1.class));
        // Rows that share a level string and image, here musculo_1 and rutina_10 with the row
        // above, differ only in name and target; AdaptadorMain shows the level text because the
        // first argument is not 0.
        MAIN.add(new DatosMain(R.string.musculo_1, R.string.rutinas6, R.drawable.rutina_10, R6M1.class));
        MAIN.add(new DatosMain(R.string.musculo_2, R.string.rutinas7, R.drawable.rutina_2, R7M2.class));
        MAIN.add(new DatosMain(R.string.musculo_2, R.string.rutinas8, R.drawable.rutina_2, R8M2.class));
        // Worked path for this row: nivel musculo_5, nombre rutinas7, imagen rutina_7, destino
        // {R7M4.class}, titulos null, so a tap makes getIntent return new Intent(context,
        // R7M4.class).
        MAIN.add(new DatosMain(R.string.musculo_5, R.string.rutinas7, R.drawable.rutina_7, R7M4.class));
        MAIN.add(new DatosMain(R.string.musculo_5, R.string.rutinas8, R.drawable.rutina_7, R8M4.class));
        MAIN.add(new DatosMain(R.string.musculo_5, R.string.rutinas9, R.drawable.rutina_7, R9M4.class));
        MAIN.add(new DatosMain(R.string.musculo_6, R.string.rutinas7, R.drawable.rutina_3, R7M5.class));
        MAIN.add(new DatosMain(R.string.musculo_6, R.string.rutinas8, R.drawable.rutina_3, R8M5.class));
        // The rutinas name ids in a group need not run in sequence: this group jumps from rutinas8
        // to rutinas10, and the target class carries the same number.
        MAIN.add(new DatosMain(R.string.musculo_6, R.string.rutinas10, R.drawable.rutina_3, R10M5.class));
        MAIN.add(new DatosMain(R.string.musculo_13, R.string.rutinas7, R.drawable.rutina_2, R7M7.class));
        MAIN.add(new DatosMain(R.string.musculo_13, R.string.rutinas8, R.drawable.rutina_2, R8M7.class));
        // In this group the level slot holds a rutina string instead of a musculo one; the adapter
        // treats both alike, since any non-zero id is shown.
        MAIN.add(new DatosMain(R.string.rutina3, R.string.rutinas1, R.drawable.rutina_3, R3R1.class));
        MAIN.add(new DatosMain(R.string.rutina3, R.string.rutinas8, R.drawable.rutina_3, R3R8.class));
        MAIN.add(new DatosMain(R.string.rutina3, R.string.rutinas9, R.drawable.rutina_3, R3R9.class));
        MAIN.add(new DatosMain(R.string.rutina3, R.string.rutinas10, R.drawable.rutina_3, R3R10.class));
        MAIN.add(new DatosMain(R.string.rutina4, R.string.rutinas2, R.drawable.rutina_4, R4R2.class));
        MAIN.add(new DatosMain(R.string.rutina4, R.string.rutinas3, R.drawable.rutina_4, R4R3.class));
        MAIN.add(new DatosMain(R.string.rutina4, R.string.rutinas6, R.drawable.rutina_4, R4R6.class));
        MAIN.add(new DatosMain(R.string.rutina4, R.string.rutinas7, R.drawable.rutina_4, R4R7.class));
        MAIN.add(new DatosMain(R.string.rutina4, R.string.rutinas8, R.drawable.rutina_4, R4R8.class));
        MAIN.add(new DatosMain(R.string.rutina4, R.string.rutinas9, R.drawable.rutina_4, R4R9.class));
        // These two rows carry the same level, name and image ids and differ only in the activity
        // they open, so on screen they are told apart by position alone; the same holds for the
        // minutos_10 and minutos_15 pairs below.
        MAIN.add(new DatosMain(R.string.rutina5, R.string.minutos_8, R.drawable.rutina_5, R5R1.class));
        MAIN.add(new DatosMain(R.string.rutina5, R.string.minutos_8, R.drawable.rutina_5, R5R2.class));
        MAIN.add(new DatosMain(R.string.rutina5, R.string.minutos_10, R.drawable.rutina_5, R5R3.class));
        MAIN.add(new DatosMain(R.string.rutina5, R.string.minutos_10, R.drawable.rutina_5, R5R4.class));
        MAIN.add(new DatosMain(R.string.rutina5, R.string.minutos_15, R.drawable.rutina_5, R5R5.class));
        MAIN.add(new DatosMain(R.string.rutina5, R.string.minutos_15, R.drawable.rutina_5, R5R6.class));
        MAIN.add(new DatosMain(R.string.rutina5, R.string.minutos_20, R.drawable.rutina_5, R5R7.class));
        MAIN.add(new DatosMain(R.string.rutina5, R.string.minutos_25, R.drawable.rutina_5, R5R10.class));
        // In this group the duration string sits in the level slot and a rutinas string is the
        // name, the reverse of the group above, where minutos was the name; the two minutos_25
        // rows below differ only in name and target.
        MAIN.add(new DatosMain(R.string.minutos_8, R.string.rutinas1, R.drawable.rutina_6, R6R1.class));
        MAIN.add(new DatosMain(R.string.minutos_10, R.string.rutinas4, R.drawable.rutina_6, R6R4.class));
        MAIN.add(new DatosMain(R.string.minutos_15, R.string.rutinas5, R.drawable.rutina_6, R6R5.class));
        MAIN.add(new DatosMain(R.string.minutos_20, R.string.rutinas8, R.drawable.rutina_6, R6R8.class));
        MAIN.add(new DatosMain(R.string.minutos_25, R.string.rutinas9, R.drawable.rutina_6, R6R9.class));
        MAIN.add(new DatosMain(R.string.minutos_25, R.string.rutinas10, R.drawable.rutina_6, R6R10.class));
        // Day rows: the level is the plan's rutina string, the name a dia string and the target a
        // per-day activity; only the listed days get a row, so the numbers skip (6, 7, 11, 13 and
        // so on).
        MAIN.add(new DatosMain(R.string.rutina7, R.string.dia6, R.drawable.rutina_7, R1D6.class));
        MAIN.add(new DatosMain(R.string.rutina7, R.string.dia7, R.drawable.rutina_7, R1D7.class));
        MAIN.add(new DatosMain(R.string.rutina7, R.string.dia11, R.drawable.rutina_7, R1D11.class));
        MAIN.add(new DatosMain(R.string.rutina7, R.string.dia13, R.drawable.rutina_7, R1D13.class));
        MAIN.add(new DatosMain(R.string.rutina7, R.string.dia14, R.drawable.rutina_7, R1D14.class));
        MAIN.add(new DatosMain(R.string.rutina7, R.string.dia15, R.drawable.rutina_7, R1D15.class));
        MAIN.add(new DatosMain(R.string.rutina7, R.string.dia17, R.drawable.rutina_7, R1D17.class));
        MAIN.add(new DatosMain(R.string.rutina7, R.string.dia18, R.drawable.rutina_7, R1D18.class));
        MAIN.add(new DatosMain(R.string.rutina7, R.string.dia21, R.drawable.rutina_7, R1D21.class));
        MAIN.add(new DatosMain(R.string.rutina7, R.string.dia22, R.drawable.rutina_7, R1D22.class));
        MAIN.add(new DatosMain(R.string.rutina7, R.string.dia26, R.drawable.rutina_7, R1D26.class));
        MAIN.add(new DatosMain(R.string.rutina7, R.string.dia27, R.drawable.rutina_7, R1D27.class));
        MAIN.add(new DatosMain(R.string.rutina8, R.string.dia3, R.drawable.rutina_8, R2D3.class));
        MAIN.add(new DatosMain(R.string.rutina8, R.string.dia10, R.drawable.rutina_8, R2D10.class));
        MAIN.add(new DatosMain(R.string.rutina8, R.string.dia11, R.drawable.rutina_8, R2D11.class));
        MAIN.add(new DatosMain(R.string.rutina8, R.string.dia18, R.drawable.rutina_8, R2D18.class));
        MAIN.add(new DatosMain(R.string.rutina8, R.string.dia19, R.drawable.rutina_8, R2D19.class));
        MAIN.add(new DatosMain(R.string.rutina8, R.string.dia25, R.drawable.rutina_8, R2D25.class));
        MAIN.add(new DatosMain(R.string.rutina8, R.string.dia26, R.drawable.rutina_8, R2D26.class));
        MAIN.add(new DatosMain(R.string.rutina8, R.string.dia30, R.drawable.rutina_8, R2D30.class));
        MAIN.add(new DatosMain(R.string.rutina9, R.string.dia5, R.drawable.rutina_9, R3D5.class));
        MAIN.add(new DatosMain(R.string.rutina9, R.string.dia21, R.drawable.rutina_9, R3D21.class));
        MAIN.add(new DatosMain(R.string.rutina9, R.string.dia22, R.drawable.rutina_9, R3D22.class));
        MAIN.add(new DatosMain(R.string.rutina9, R.string.dia30, R.drawable.rutina_9, R3D30.class));
        // The same dia ids reappear across plans (dia5 here and in the rutina9 group, dia15 here
        // and in the rutina7 group), so the level text is what tells such rows apart on screen.
        MAIN.add(new DatosMain(R.string.rutina10, R.string.dia5, R.drawable.rutina_10, R4D5.class));
        MAIN.add(new DatosMain(R.string.rutina10, R.string.dia6, R.drawable.rutina_10, R4D6.class));
        MAIN.add(new DatosMain(R.string.rutina10, R.string.dia7, R.drawable.rutina_10, R4D7.class));
        MAIN.add(new DatosMain(R.string.rutina10, R.string.dia9, R.drawable.rutina_10, R4D9.class));
        MAIN.add(new DatosMain(R.string.rutina10, R.string.dia15, R.drawable.rutina_10, R4D15.class));
        MAIN.add(new DatosMain(R.string.rutina10, R.string.dia17, R.drawable.rutina_10, R4D17.class));
        MAIN.add(new DatosMain(R.string.rutina10, R.string.dia25, R.drawable.rutina_10, R4D25.class));
        // Last of the workout rows; every row from the top down to here goes through the
        // four-argument constructor with a non-zero level and image.
        MAIN.add(new DatosMain(R.string.rutina10, R.string.dia26, R.drawable.rutina_10, R4D26.class));
        // Exercises by muscle (Ejer): one row per screen, named by its toolbar title.
        MAIN.add(new DatosMain(0, R.string.musculo_12, 0, Ejer3Act.class));
        // Both exercise rows pass 0 for level and image, so AdaptadorMain hides the level view and
        // the image view gets id 0. musculo_5 is also the level text of the R7M4 to R9M4 rows, so
        // the same string serves as a level there and as a name here.
        MAIN.add(new DatosMain(0, R.string.musculo_5, 0, Ejer4Act.class));
        // My routine (MiRut): the seven days, shown by MiRutinaHomeFragment.
        MAIN.add(new DatosMain(R.string.mi_rutina, new Class<?>[]{MiRutinaHomeFragment.class}, new int[]{R.string.mi_rutina}));
        // Class B5: the timed class.
        MAIN.add(new DatosMain(0, R.string.clases_b_05, R.drawable.clases_b_05, CB5.class));

        // Supplements: one row per folder under Tools/Sups, named by its first page.
        MAIN.add(new DatosMain(R.string.suplemento2_5,
                new Class<?>[]{FragmentSuplementoB_E.class, FragmentSuplementoB_F.class},
                new int[]{R.string.suplemento2_5, R.string.suplemento2_6}));
        // Supplement rows use the three-argument constructor, so nivel and imagen are 0 and only
        // the name shows. Each name id is also the first entry of titulos, and in every row the
        // class and title arrays have matching lengths, four each here.
        MAIN.add(new DatosMain(R.string.suplemento3_1,
                new Class<?>[]{FragmentSuplementoC_A.class, FragmentSuplementoC_B.class, FragmentSuplementoC_C.class, FragmentSuplementoC_D.class},
                new int[]{R.string.suplemento3_1, R.string.suplemento3_2, R.string.suplemento3_3, R.string.suplemento3_4}));
        // Worked tap on this row: titulos is {suplemento4_1, suplemento4_2, suplemento4_3,
        // suplemento4_4}, not null, so getIntent returns PagerActivity.intent(context, the four D
        // fragment classes, these four ids) rather than a plain Intent.
        MAIN.add(new DatosMain(R.string.suplemento4_1,
                new Class<?>[]{FragmentSuplementoD_A.class, FragmentSuplementoD_B.class, FragmentSuplementoD_C.class, FragmentSuplementoD_D.class},
                new int[]{R.string.suplemento4_1, R.string.suplemento4_2, R.string.suplemento4_3, R.string.suplemento4_4}));
        MAIN.add(new DatosMain(R.string.suplemento7_1,
                new Class<?>[]{FragmentSuplementoG_A.class, FragmentSuplementoG_B.class},
                new int[]{R.string.suplemento7_1, R.string.suplemento7_2}));
        // A three-page row; the arrays reach PagerActivity.intent in the order written here, class
        // i beside title i.
        MAIN.add(new DatosMain(R.string.suplemento8_1,
                new Class<?>[]{FragmentSuplementoH_A.class, FragmentSuplementoH_B.class, FragmentSuplementoH_C.class},
                new int[]{R.string.suplemento8_1, R.string.suplemento8_2, R.string.suplemento8_3}));
        MAIN.add(new DatosMain(R.string.suplemento10_1,
                new Class<?>[]{FragmentSuplementoJ_A.class, FragmentSuplementoJ_B.class},
                new int[]{R.string.suplemento10_1, R.string.suplemento10_2}));
        MAIN.add(new DatosMain(R.string.suplemento11_1,
                new Class<?>[]{FragmentSuplementoK_A.class, FragmentSuplementoK_B.class},
                new int[]{R.string.suplemento11_1, R.string.suplemento11_2}));
        MAIN.add(new DatosMain(R.string.suplemento12_1,
                new Class<?>[]{FragmentSuplementoL_A.class, FragmentSuplementoL_B.class, FragmentSuplementoL_C.class},
                new int[]{R.string.suplemento12_1, R.string.suplemento12_2, R.string.suplemento12_3}));
        MAIN.add(new DatosMain(R.string.suplemento13_1,
                new Class<?>[]{FragmentSuplementoM_A.class, FragmentSuplementoM_B.class},
                new int[]{R.string.suplemento13_1, R.string.suplemento13_2}));
        MAIN.add(new DatosMain(R.string.suplemento14_1,
                new Class<?>[]{FragmentSuplementoN_A.class, FragmentSuplementoN_B.class, FragmentSuplementoN_C.class},
                new int[]{R.string.suplemento14_1, R.string.suplemento14_2, R.string.suplemento14_3}));
        MAIN.add(new DatosMain(R.string.suplemento15_1,
                new Class<?>[]{FragmentSuplementoO_A.class, FragmentSuplementoO_B.class},
                new int[]{R.string.suplemento15_1, R.string.suplemento15_2}));
        MAIN.add(new DatosMain(R.string.suplemento16_1,
                new Class<?>[]{FragmentSuplementoA_A.class, FragmentSuplementoP_B.class},
                new int[]{R.string.suplemento16_1, R.string.suplemento16_2}));
        MAIN.add(new DatosMain(R.string.suplemento17_1,
                new Class<?>[]{FragmentSuplementoQ_A.class, FragmentSuplementoQ_B.class},
                new int[]{R.string.suplemento17_1, R.string.suplemento17_2}));
        // Four-page rows, this one and the C and D rows above, are the longest pager rows in the
        // list.
        MAIN.add(new DatosMain(R.string.suplemento20_1,
                new Class<?>[]{FragmentSuplementoT_A.class, FragmentSuplementoT_B.class, FragmentSuplementoT_C.class, FragmentSuplementoT_D.class},
                new int[]{R.string.suplemento20_1, R.string.suplemento20_2, R.string.suplemento20_3, R.string.suplemento20_4}));
        MAIN.add(new DatosMain(R.string.suplemento23_1,
                new Class<?>[]{FragmentSuplementoW_A.class, FragmentSuplementoW_B.class, FragmentSuplementoW_C.class},
                new int[]{R.string.suplemento23_1, R.string.suplemento23_2, R.string.suplemento23_3}));
        MAIN.add(new DatosMain(R.string.suplemento24_1,
                new Class<?>[]{FragmentSuplementoX_A.class, FragmentSuplementoX_B.class},
                new int[]{R.string.suplemento24_1, R.string.suplemento24_2}));
        MAIN.add(new DatosMain(R.string.suplemento27_1,
                new Class<?>[]{FragmentSuplementoZA_A.class, FragmentSuplementoZA_B.class, FragmentSuplementoZA_C.class},
                new int[]{R.string.suplemento27_1, R.string.suplemento27_2, R.string.suplemento27_3}));
        // Last row; getItemCount in AdaptadorMain therefore reports the total number of add calls
        // in the static block.
        MAIN.add(new DatosMain(R.string.suplemento28_1,
                new Class<?>[]{FragmentSuplementoZB_A.class, FragmentSuplementoZB_B.class},
                new int[]{R.string.suplemento28_1, R.string.suplemento28_2}));
    }

    /**
     * String id for the row's level line, or 0 when the row has none; the pager constructor always
     * sets 0.
     */
    private final int nivel;
    /**
     * String id of the row's name; every row sets one, and AdaptadorMain passes it straight to
     * setText.
     */
    private final int nombre;
    /**
     * Drawable id of the row image, 0 when the row has none; the pager constructor always sets 0.
     */
    private final int imagen;
    /**
     * Classes the row opens: one activity from the four-argument constructor, or the page classes
     * from the other. getIntent reads only element 0 on the single-activity path.
     */
    private final Class<?>[] destino;
    /**
     * Tab title ids for the pages; null when the four-argument constructor built the row, and that
     * null is the switch getIntent uses.
     */
    private final int[] titulos;

    /** A row that opens one activity; nivel and imagen may be 0 for none. */
    public DatosMain(int nivel, int nombre, int imagen, Class<?> destino) {
        this.nivel = nivel;
        this.nombre = nombre;
        this.imagen = imagen;
        // Wrapped in a one-element array so both kinds of row share the destino field; getIntent
        // then reads destino[0].
        this.destino = new Class<?>[]{destino};
        this.titulos = null;
    }

    /** A row that opens the fragments as pages of PagerActivity, titulos giving their tab titles. */
    public DatosMain(int nombre, Class<?>[] paginas, int[] titulos) {
        // A pager row has no level or image, so AdaptadorMain hides the level view for it.
        this.nivel = 0;
        this.nombre = nombre;
        this.imagen = 0;
        // Stored without copying, as is titulos; the static block passes fresh array literals that
        // it keeps no reference to.
        this.destino = paginas;
        // Must not be null: getIntent would then take the single-activity path and open paginas[0]
        // as an activity.
        this.titulos = titulos;
    }

    /**
     * 0 means no level; AdaptadorMain checks for that before setText, since setText with id 0
     * finds no resource.
     */
    public int getNivel() {
        return nivel;
    }

    /**
     * Never 0 in the rows built above; AdaptadorMain sets it without a check.
     */
    public int getNombre() {
        return nombre;
    }

    /**
     * May be 0; AdaptadorMain passes it to setImageResource without a check.
     */
    public int getImagen() {
        return imagen;
    }

    /** The Intent that opens what the row leads to. */
    public Intent getIntent(Context context) {
        // Branches on titulos rather than on the length of destino, so a pager row with only one
        // page would still go to PagerActivity.
        if (titulos == null) {
            // Example: the R6M1 row has titulos null and destino {R6M1.class}, so this returns new
            // Intent(context, R6M1.class) for AdaptadorMain to start.
            return new Intent(context, destino[0]);
        }
        // Pager rows reach here with their page classes and title ids as stored, for example the B
        // row with its two fragments and suplemento2_5, suplemento2_6.
        return PagerActivity.intent(context, destino, titulos);
    }
}
