/*
 * Runs the capture screen under Robolectric as a console program: it starts the screen, prints its
 * state, then for each name in the taps property taps that button and prints the state again. The
 * state printed is the title, both buttons' text and enabled state, g$image, any alert that is
 * showing and, once the screen is finishing, its result. The screen tests reuse tap.
 */
package io.zaldatec.kelvinace.MobileJob;

import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import com.google.appinventor.components.runtime.Button;

import gnu.mapping.Symbol;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;

/**
 * The start: runs the capture screen in its Android host, prints what it shows, then taps the
 * buttons named in the system property taps, as a user does.
 * mvn -q test -Dtest=CaptureLauncher -Dtaps=Button7,Button8
 */
@RunWith(RobolectricTestRunner.class)
public class CaptureLauncher {
    @Test
    public void start() {
        capture screen = Robolectric.buildActivity(capture.class).setup().get();
        show(screen);
        // With no taps property the split yields one empty string, which isBlank skips, so only
        // the starting state is printed; names are trimmed, so spaces after commas are fine.
        for (String name : System.getProperty("taps", "").split(",")) {
            if (!name.isBlank()) {
                System.out.println("-- tap " + name.trim());
                tap(screen, name.trim());
                show(screen);
            }
        }
    }

    /** Taps the button of that name; a disabled button ignores the tap, as on a device. */
    static void tap(capture screen, String buttonName) {
        View view = button(screen, buttonName).getView();
        if (view.isEnabled()) {
            view.performClick();
        }
        // Idling the main looper runs work the click posted before the caller looks at the state.
        shadowOf(Looper.getMainLooper()).idle();
    }

    static Button button(capture screen, String buttonName) {
        // An unbound name gives Boolean.FALSE and a non-button fails the cast, so only button
        // names work.
        return (Button) screen.lookupInFormEnvironment(Symbol.valueOf(buttonName));
    }

    static void show(capture screen) {
        System.out.println("title: " + screen.getTitle());
        for (String name : new String[] {"Button8", "Button7"}) {
            View view = button(screen, name).getView();
            System.out.println(name + ": [" + ((TextView) view).getText() + "] " + (view.isEnabled() ? "enabled" : "disabled"));
        }
        System.out.println("g$image: \"" + screen.global$Mnvar$Mnenvironment.get(Symbol.valueOf("g$image")) + "\"");
        AlertDialog alert = ShadowAlertDialog.getLatestAlertDialog();
        if (alert != null && alert.isShowing()) {
            System.out.println("alert: " + shadowOf(alert).getTitle() + ": " + shadowOf(alert).getMessage());
        }
        if (screen.isFinishing()) {
            Intent result = shadowOf(screen).getResultIntent();
            System.out.println("screen closed, result " + shadowOf(screen).getResultCode() + ": "
                    + (result == null ? null : result.getStringExtra("APP_INVENTOR_RESULT")));
        }
    }
}
