package com.dalnetor.resistancebandsworkouts;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import org.robolectric.RuntimeEnvironment;

import org.robolectric.Robolectric;

/** Test helpers: start screens as the app does and tap list rows. */
public final class Screens {

    private Screens() {
    }

    public static Context context() {
        return RuntimeEnvironment.getApplication();
    }

    /** Sets a subscription flag in "MyPrf", as only tests may. */
    public static void setFlag(String key, boolean value) {
        context().getSharedPreferences("MyPrf", 0).edit().putBoolean(key, value).commit();
    }

    public static <T extends Activity> T start(Class<T> type) {
        return start(type, new Intent(context(), type));
    }

    public static <T extends Activity> T start(Class<T> type, Intent intent) {
        T activity = Robolectric.buildActivity(type, intent).setup().get();
        layout(activity);
        return activity;
    }

    /** Starts the activity that the given one started last, and fails if it started none. */
    @SuppressWarnings("unchecked")
    public static <T extends Activity> T next(Activity from, Class<T> type) {
        Intent intent = shadowOf(from).getNextStartedActivity();
        if (intent == null || !type.getName().equals(intent.getComponent().getClassName())) {
            throw new AssertionError("expected " + type.getName() + " to start, got " + intent);
        }
        return start(type, intent);
    }

    public static void layout(Activity activity) {
        shadowOf(Looper.getMainLooper()).idle();
        View decor = activity.getWindow().getDecorView();
        decor.measure(View.MeasureSpec.makeMeasureSpec(720, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1280, View.MeasureSpec.EXACTLY));
        decor.layout(0, 0, 720, 1280);
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** The text of the activity's TextView. */
    public static String text(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    /** The position of MainActivity's row named by the string. */
    public static int rowNamed(int nombre) {
        for (int i = 0; i < DatosMain.MAIN.size(); i++) {
            if (DatosMain.MAIN.get(i).getNombre() == nombre) {
                return i;
            }
        }
        throw new AssertionError("no row named " + context().getString(nombre));
    }

    /** Scrolls the list to the row and taps it. */
    public static void tapRow(Activity activity, RecyclerView list, int position) {
        list.scrollToPosition(position);
        layout(activity);
        list.findViewHolderForAdapterPosition(position).itemView.performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }
}
