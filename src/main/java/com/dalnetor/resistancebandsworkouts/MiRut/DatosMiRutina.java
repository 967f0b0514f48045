/*
 * Holds the fixed list of routine days that AdaptadorMiRutina displays. Each entry pairs a string
 * resource for the label with a drawable resource for the image. A static initializer fills the
 * shared list once, when the class loads.
 */
package com.dalnetor.resistancebandsworkouts.MiRut;

import com.dalnetor.resistancebandsworkouts.R;

import java.util.ArrayList;
import java.util.List;

public class DatosMiRutina {
    /**
     * Static and filled only in the static block. Its seven entries at indices 0 to 6 match the
     * seven switch cases in AdaptadorMiRutina.onItemClick, so the order must stay in step with
     * that switch.
     */
    public static final List<DatosMiRutina> MYRUTINA = new ArrayList<>();

    static {
        MYRUTINA.add(new DatosMiRutina(R.string.dia1, R.drawable.dia1));
        MYRUTINA.add(new DatosMiRutina(R.string.dia2, R.drawable.dia2));
        MYRUTINA.add(new DatosMiRutina(R.string.dia3,R.drawable.dia3));
        MYRUTINA.add(new DatosMiRutina(R.string.dia4,R.drawable.dia4));
        MYRUTINA.add(new DatosMiRutina(R.string.dia5,R.drawable.dia5));
        MYRUTINA.add(new DatosMiRutina(R.string.dia6,R.drawable.dia6));
        MYRUTINA.add(new DatosMiRutina(R.string.dia7,R.drawable.dia7));




    }

    /**
     * Both fields hold resource ids, not text or bitmaps. The adapter passes nombre to setText and
     * imagen to Glide.
     */
    private int nombre;
    private int imagen;

    public DatosMiRutina(int nombre, int imagen) {

        this.nombre = nombre;
        this.imagen = imagen;
    }

   

    public int getNombre() {
        return nombre;
    }

    

    public int getImagen() {
        return imagen;
    }

    

}
