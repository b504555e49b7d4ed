/*
 * Robolectric tests that check the app's packaged resources load: its manifest identity, every
 * generated R id, strings and colours, the notification layout, every drawable and the raw opening
 * sound. Every test reads from the shared application and its Resources, so the tests need no
 * setup and can run in any order.
 */
package com.pritaria.Fight.egame;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.app.Application;
import android.content.res.Resources;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import java.io.InputStream;
import java.lang.reflect.Field;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class ResourcesTest {
    private final Application app = RuntimeEnvironment.getApplication();
    private final Resources res = app.getResources();

    @Test
    public void appLoadsWithItsManifest() {
        assertEquals("com.pritaria.Fight.egame", app.getPackageName());
        assertEquals("Fight", app.getApplicationInfo().loadLabel(app.getPackageManager()).toString());
        assertEquals(R.drawable.icon, app.getApplicationInfo().icon);
    }

    @Test
    public void everyIdInRResolvesByNameAndType() throws Exception {
        int count = 0;
        for (Class<?> type : R.class.getClasses()) {
            for (Field field : type.getFields()) {
                String name = type.getSimpleName() + "/" + field.getName();
                // The name is built as "type/entry" with a null type argument, so the reverse
                // lookup must give back the same id; a failing lookup reports that name as the
                // message.
                assertEquals(name, field.getInt(null), res.getIdentifier(name, null, app.getPackageName()));
                count++;
            }
        }
        // Counts the fields across all nested R classes, so adding or removing any resource
        // changes the total and this number must be updated.
        assertEquals(79, count);
    }

    @Test
    public void stringsAndColoursLoad() {
        assertEquals("Fight", res.getString(R.string.app_name));
        assertEquals("com.pritaria.Fight.egame.MainActivity", res.getString(R.string.g_class_name));
        // Colours come back as ARGB ints, where 0xff is full opacity; the null argument means no
        // theme is applied.
        assertEquals(0xff00ff00, res.getColor(R.color.gc_green, null));
        assertEquals(0xff99ee99, res.getColor(R.color.gc_light_green, null));
        assertEquals(0xffffffff, res.getColor(R.color.gc_white, null));
        assertEquals(0xff888888, res.getColor(R.color.gc_gray, null));
        assertEquals(0xff000000, res.getColor(R.color.gc_black, null));
    }

    @Test
    public void notificationLayoutInflates() {
        // With a null parent, only the view types are checked, not the layout params.
        View root = LayoutInflater.from(app).inflate(R.layout.notification_message_pic, null);
        assertTrue(root.findViewById(R.id.notification_img) instanceof ImageView);
        assertTrue(root.findViewById(R.id.notification_content) instanceof TextView);
    }

    @Test
    public void drawablesAndSoundLoad() throws Exception {
        for (Field field : R.drawable.class.getFields()) {
            // The field name is the message, so a failure names the drawable that did not load.
            assertNotNull(field.getName(), res.getDrawable(field.getInt(null), null));
        }
        try (InputStream sound = res.openRawResource(R.raw.opening_sound)) {
            // read() returns -1 on an empty stream, so this requires at least one byte;
            // try-with-resources closes the stream.
            assertTrue(sound.read() >= 0);
        }
    }
}
