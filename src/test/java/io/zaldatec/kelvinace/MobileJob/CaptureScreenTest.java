/*
 * Tests the screen end to end by tapping its real views with CaptureLauncher.tap: start-up, taking
 * a picture and uploading it. Each test gets a freshly started screen, so $define has run and
 * Initialize has disabled Upload before any tap.
 */
package io.zaldatec.kelvinace.MobileJob;

import static io.zaldatec.kelvinace.MobileJob.CaptureLauncher.tap;
import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.net.Uri;
import android.widget.TextView;

import gnu.mapping.Symbol;

import java.io.File;
import java.nio.file.Files;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/**
 * The screen's jobs, through taps on the real views of a started screen.
 */
@RunWith(RobolectricTestRunner.class)
public class CaptureScreenTest {
    private final capture screen = Robolectric.buildActivity(capture.class).setup().get();

    private Object image() {
        return screen.global$Mnvar$Mnenvironment.get(Symbol.valueOf("g$image"));
    }

    @Test
    public void startCreatesTheComponentsAndRunsInitialize() {
        assertEquals("capture", screen.getTitle());
        Object[] components = {screen.Button8, screen.Button7, screen.Camera1, screen.Cloudinary1};
        String[] names = {"Button8", "Button7", "Camera1", "Cloudinary1"};
        for (int i = 0; i < names.length; i++) {
            assertNotNull(components[i]);
            assertSame(components[i], screen.lookupInFormEnvironment(Symbol.valueOf(names[i])));
        }
        assertEquals("Upload", ((TextView) screen.Button8.getView()).getText().toString());
        assertEquals("Take picture", ((TextView) screen.Button7.getView()).getText().toString());
        // Upload starts disabled, since no picture has been taken yet.
        assertFalse(screen.Button8.getView().isEnabled());
        assertEquals("", image());
    }

    @Test
    public void takingAPictureStoresItsPathAndEnablesUpload() {
        tap(screen, "Button7");
        // The stored value is the absolute path of a file the camera wrote.
        assertTrue(new File((String) image()).isFile());
        assertTrue(screen.Button8.getView().isEnabled());
    }

    @Test
    public void uploadClosesTheScreenWithTheStoredCopysAddress() throws Exception {
        tap(screen, "Button7");
        // Tapping Button8 only has an effect after Button7, because tap skips a disabled button.
        tap(screen, "Button8");
        assertTrue(screen.isFinishing());
        assertEquals(Activity.RESULT_OK, shadowOf(screen).getResultCode());
        // The result is a file URI of the copy in the cloudinary folder under the app's files
        // folder, holding the same bytes as the picture.
        Uri url = Uri.parse(shadowOf(screen).getResultIntent().getStringExtra("APP_INVENTOR_RESULT"));
        assertEquals("file", url.getScheme());
        File copy = new File(url.getPath());
        assertEquals(new File(screen.getFilesDir(), "cloudinary"), copy.getParentFile());
        assertArrayEquals(Files.readAllBytes(new File((String) image()).toPath()), Files.readAllBytes(copy.toPath()));
    }
}
