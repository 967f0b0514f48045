/*
 * Launches whatever activity the manifest marks as the launcher, found through PackageManager and
 * loaded by its class name. It checks that the activity's list shows rows, then draws the laid-out
 * window into a PNG file. NATIVE graphics mode makes the drawing produce real pixels.
 */
package com.dalnetor.resistancebandsworkouts;

import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

import java.io.File;
import java.io.FileOutputStream;

/**
 * Starts the app as a launcher would: the manifest's launcher activity, under Robolectric. It
 * writes what the first screen shows to target/screenshot.png.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class StartApp {

    @Test
    public void start() throws Exception {
        Intent launcher = Screens.context().getPackageManager()
                .getLaunchIntentForPackage(Screens.context().getPackageName());
        // A null intent means the package declares no launcher activity.
        assertNotNull(launcher);
        Activity first = Robolectric.buildActivity(Activity.class.getClassLoader()
                .loadClass(launcher.getComponent().getClassName()).asSubclass(Activity.class), launcher)
                .setup().get();
        Screens.layout(first);
        View decor = first.getWindow().getDecorView();
        RecyclerView list = first.findViewById(R.id.reciclador);
        assertTrue(list.getChildCount() > 0);

        // The bitmap takes the window's size after Screens.layout, which is 720 by 1280.
        Bitmap bitmap = Bitmap.createBitmap(decor.getWidth(), decor.getHeight(), Bitmap.Config.ARGB_8888);
        decor.draw(new Canvas(bitmap));
        File out = new File("target/screenshot.png");
        // The stream is closed even if compress throws. PNG is lossless, so the quality argument
        // of 100 has no effect.
        try (FileOutputStream stream = new FileOutputStream(out)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, stream);
        }
        System.out.println("Screenshot of " + first.getClass().getName() + ": " + out.getAbsolutePath());
    }
}
