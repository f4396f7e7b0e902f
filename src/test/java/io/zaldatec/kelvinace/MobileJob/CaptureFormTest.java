/*
 * Tests the form's procedures by applying its ModuleMethod fields, so each call goes through the
 * frame and its argument checks, as Scheme code would call it. Each test gets a fresh Robolectric
 * controller whose screen is built but not started, so registrations made before
 * controller.setup() are picked up when setup runs $define. The later tests start the screen and
 * check event dispatch, error alerts and the log.
 */
package io.zaldatec.kelvinace.MobileJob;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.os.Looper;
import android.util.Log;

import com.google.appinventor.components.runtime.Camera;
import com.google.appinventor.components.runtime.EventDispatcher;

import gnu.expr.ModuleMethod;
import gnu.mapping.Symbol;
import gnu.mapping.Values;
import gnu.mapping.WrongType;

import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowLog;

/**
 * The form's procedures, called through the frame as a Scheme caller calls them.
 */
@RunWith(RobolectricTestRunner.class)
public class CaptureFormTest {
    /**
     * Built but not set up: $define has not run, so the component fields stay null until a test
     * calls setup.
     */
    private final ActivityController<capture> controller = Robolectric.buildActivity(capture.class);
    private final capture screen = controller.get();

    private static Symbol symbol(String name) {
        return Symbol.valueOf(name);
    }

    @Test
    public void formEnvironmentBindsAndLooksUpNames() throws Throwable {
        // add-to-form-environment returns Values.empty, the empty result of a procedure with no
        // value.
        assertSame(Values.empty, screen.add$Mnto$Mnform$Mnenvironment.applyN(symbol("x"), 5));
        assertEquals(5, screen.lookup$Mnin$Mnform$Mnenvironment.applyN(symbol("x")));
        assertEquals(5, screen.lookup$Mnin$Mnform$Mnenvironment.applyN(symbol("x"), "none"));
        // An unbound name gives Boolean.FALSE when no default is passed, and the given default
        // otherwise.
        assertEquals(Boolean.FALSE, screen.lookup$Mnin$Mnform$Mnenvironment.applyN(symbol("y")));
        assertEquals("none", screen.lookup$Mnin$Mnform$Mnenvironment.applyN(symbol("y"), "none"));
        assertEquals(Boolean.TRUE, screen.is$Mnbound$Mnin$Mnform$Mnenvironment.applyN(symbol("x")));
        assertEquals(Boolean.FALSE, screen.is$Mnbound$Mnin$Mnform$Mnenvironment.applyN(symbol("y")));
    }

    @Test
    public void theFrameRefusesWrongArguments() {
        // A String where a Symbol is required is rejected before the method runs, and the message
        // names argument #1 and the procedure.
        WrongType wrongType = assertThrows(WrongType.class, () -> screen.add$Mnto$Mnform$Mnenvironment.applyN("x", 5));
        assertTrue(wrongType.getMessage(), wrongType.getMessage().contains("#1 (x) to 'add-to-form-environment'"));
        assertThrows(WrongType.class, () -> screen.process$Mnexception.applyN("not a form"));
        // Two arguments to a one-argument procedure give an IllegalArgumentException that states
        // the count.
        IllegalArgumentException wrongCount = assertThrows(IllegalArgumentException.class,
                () -> screen.is$Mnbound$Mnin$Mnform$Mnenvironment.applyN(symbol("x"), 1));
        assertTrue(wrongCount.getMessage().contains("'is-bound-in-form-environment' with 2 arguments"));
    }

    @Test
    public void globalVarsGetTheirThunksValueFromDefine() throws Throwable {
        // Builds selector 15 on the screen's own frame, the thunk of g$image, so g$extra gets the
        // same starting value, the empty string.
        screen.add$Mnto$Mnglobal$Mnvars.applyN(symbol("g$extra"), new ModuleMethod(screen.$define.module, 15, "lambda2"));
        controller.setup();
        assertEquals("", screen.global$Mnvar$Mnenvironment.get(symbol("g$extra")));
        // Setting a global only replaces its map entry and needs no setup.
        screen.add$Mnto$Mnglobal$Mnvar$Mnenvironment.applyN(symbol("g$image"), "picture.png");
        assertEquals("picture.png", screen.global$Mnvar$Mnenvironment.get(symbol("g$image")));
    }

    // A thunk that notes when it runs.
    private static ModuleMethod probe(List<String> runs, String label) {
        // A null module works because applyN is overridden and never reaches a frame; the label is
        // both recorded and returned.
        return new ModuleMethod(null, 0, label) {
            @Override
            public Object applyN(Object... args) {
                runs.add(label);
                return label;
            }
        };
    }

    @Test
    public void defineCreatesComponentsSetsGlobalsAndRunsThunksInOrder() throws Throwable {
        List<String> runs = new ArrayList<>();
        // Adds a second Camera1 entry after the constructor's own; $define creates both, so the
        // field and the binding end up holding this later one.
        screen.add$Mnto$Mncomponents.applyN(symbol("capture"), Camera.class, symbol("Camera1"), probe(runs, "init"));
        screen.add$Mnto$Mnform$Mndo$Mnafter$Mncreation.applyN(probe(runs, "after creation"));
        screen.add$Mnto$Mnglobal$Mnvars.applyN(symbol("g$extra"), probe(runs, "global"));
        // Registers Probe under the name capture, so the form itself is the sender that passes the
        // identity check.
        screen.add$Mnto$Mnevents.applyN(symbol("capture"), symbol("Probe"));
        screen.addToFormEnvironment(symbol("capture$Probe"), probe(runs, "handler"));
        controller.setup();
        // Globals, then after-creation thunks, then init thunks: the order $define runs them in,
        // whatever order they were added in.
        assertEquals(List.of("global", "after creation", "init"), runs);
        assertSame(screen.Camera1, screen.lookupInFormEnvironment(symbol("Camera1")));
        // The form is bound under capture, so dispatching Probe from the form runs the handler
        // bound as capture$Probe.
        assertTrue(EventDispatcher.dispatchEvent(screen, "Probe"));
        assertEquals("handler", runs.get(3));
    }

    @Test
    public void dispatchRunsOnlyTheBoundComponentsHandlerAndReportsItsError() throws Throwable {
        controller.setup();
        assertSame(screen.lookupInFormEnvironment(symbol("Button8$Click")), screen.lookup$Mnhandler.applyN("Button8", "Click"));
        // Button7's Click reaches the form under both button names; only the Button7 call matches,
        // and its handler takes a picture.
        assertTrue(EventDispatcher.dispatchEvent(screen.Button7, "Click"));
        // Another object under a bound name.
        assertFalse(screen.dispatchEvent(screen.Camera1, "Button7", "Click", new Object[0]));
        // A handler that throws: the picture to upload is gone.
        screen.addToGlobalVarEnvironment(symbol("g$image"), "/missing.png");
        // Copying the missing file throws, and the exception's message, the path, is what both the
        // alert and the INFO log show.
        assertFalse(screen.dispatchEvent(screen.Button8, "Button8", "Click", new Object[0]));
        AlertDialog alert = ShadowAlertDialog.getLatestAlertDialog();
        assertEquals("Runtime Error", shadowOf(alert).getTitle());
        assertEquals("/missing.png", shadowOf(alert).getMessage());
        assertTrue(ShadowLog.getLogsForTag("capture").contains(new ShadowLog.LogItem(Log.INFO, "capture", "/missing.png", null)));
        // A name not bound: the form stops taking that event, even once the name is bound again.
        screen.form$Mnenvironment.remove(symbol("Button7"));
        assertFalse(EventDispatcher.dispatchEvent(screen.Button7, "Click"));
        screen.addToFormEnvironment(symbol("Button7"), screen.Button7);
        // Rebinding the name does not register the event again, because only $define registers.
        assertFalse(EventDispatcher.dispatchEvent(screen.Button7, "Click"));
    }

    @Test
    public void errorsGoToTheAlertAndTheLog() throws Throwable {
        controller.setup();
        // The form is not a Throwable, so the alert shows its toString.
        screen.process$Mnexception.applyN(screen);
        AlertDialog alert = ShadowAlertDialog.getLatestAlertDialog();
        assertEquals("Runtime Error", shadowOf(alert).getTitle());
        assertEquals(screen.toString(), shadowOf(alert).getMessage());
        // The neutral button is End Application; idling the main looper lets its click finish the
        // screen.
        alert.getButton(AlertDialog.BUTTON_NEUTRAL).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(screen.isFinishing());
        // send-error logs at ERROR level and android-log-form at INFO, both under the tag capture.
        screen.send$Mnerror.applyN("upload failed");
        screen.android$Mnlog$Mnform.applyN("picture taken");
        List<ShadowLog.LogItem> logs = ShadowLog.getLogsForTag("capture");
        assertTrue(logs.contains(new ShadowLog.LogItem(Log.ERROR, "capture", "upload failed", null)));
        assertTrue(logs.contains(new ShadowLog.LogItem(Log.INFO, "capture", "picture taken", null)));
    }
}
