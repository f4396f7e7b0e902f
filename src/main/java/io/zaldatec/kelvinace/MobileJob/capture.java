/*
 * Runs the capture screen in two phases: the constructor only records what the screen needs in
 * lists and maps, and $define later acts on them in a fixed order, registering events, creating
 * components, setting globals and running setup thunks. Each ModuleMethod field wraps one selector
 * number of the frame, so a Scheme-style caller reaches these methods through applyN. Handlers are
 * bound in form$Mnenvironment as componentName$eventName, and dispatchEvent finds them there when
 * the EventDispatcher hands on an event. At run time the flow is: take a picture, keep its path in
 * the global g$image, upload that file, then close the screen with the upload's address as its
 * result.
 */
package io.zaldatec.kelvinace.MobileJob;

import android.util.Log;

import com.google.appinventor.components.runtime.Button;
import com.google.appinventor.components.runtime.Camera;
import com.google.appinventor.components.runtime.Cloudinary;
import com.google.appinventor.components.runtime.Component;
import com.google.appinventor.components.runtime.EventDispatcher;
import com.google.appinventor.components.runtime.Form;
import com.google.appinventor.components.runtime.util.RuntimeErrorAlert;

import gnu.expr.ModuleMethod;
import gnu.mapping.Symbol;
import gnu.mapping.Values;

import java.io.IOException;
import java.util.ArrayList;
import java.util.HashMap;

/**
 * The capture form: the runtime procedures that capture$frame routes into, the screen's components
 * and its blocks. Fields and methods carry the names Kawa gives the Scheme ones.
 */
public class capture extends Form {
    /**
     * The form that $define set up; the static lambdas reach the screen through it.
     */
    static capture $Stthis$Mnform$St;

    public Button Button8;
    public Button Button7;
    public Camera Camera1;
    public Cloudinary Cloudinary1;

    /**
     * The procedures the form offers, each a selector of its frame.
     */
    public final ModuleMethod android$Mnlog$Mnform;
    public final ModuleMethod add$Mnto$Mnform$Mnenvironment;
    public final ModuleMethod lookup$Mnin$Mnform$Mnenvironment;
    public final ModuleMethod is$Mnbound$Mnin$Mnform$Mnenvironment;
    public final ModuleMethod add$Mnto$Mnglobal$Mnvar$Mnenvironment;
    public final ModuleMethod add$Mnto$Mnevents;
    public final ModuleMethod add$Mnto$Mncomponents;
    public final ModuleMethod add$Mnto$Mnglobal$Mnvars;
    public final ModuleMethod add$Mnto$Mnform$Mndo$Mnafter$Mncreation;
    public final ModuleMethod send$Mnerror;
    public final ModuleMethod process$Mnexception;
    public final ModuleMethod dispatchEvent;
    public final ModuleMethod lookup$Mnhandler;
    public final ModuleMethod $define;

    /**
     * Holds the form under "capture", each created component under its own name and each handler
     * under componentName$eventName, e.g. Button8$Click; dispatchEvent relies on both kinds of
     * entry.
     */
    final HashMap<Symbol, Object> form$Mnenvironment = new HashMap<>();
    /**
     * Values of the screen's globals: g$image gets its first value from its thunk in $define and
     * is overwritten by Camera1$AfterPicture.
     */
    final HashMap<Symbol, Object> global$Mnvar$Mnenvironment = new HashMap<>();
    // What $define works through, in the order it was added: (component name, event name);
    // (container, type, name, init thunk); (variable, thunk); thunks.
    final ArrayList<Object[]> events$Mnto$Mnregister = new ArrayList<>();
    final ArrayList<Object[]> components$Mnto$Mncreate = new ArrayList<>();
    final ArrayList<Object[]> global$Mnvars$Mnto$Mncreate = new ArrayList<>();
    final ArrayList<Object> form$Mndo$Mnafter$Mncreation = new ArrayList<>();

    public capture() {
        capture$frame frame = new capture$frame();
        frame.$main = this;
        // The selector number picks what the frame runs for the procedure, and the string is the
        // name its argument errors report, e.g. 'add-to-form-environment' in a WrongType message.
        android$Mnlog$Mnform = new ModuleMethod(frame, 1, "android-log-form");
        add$Mnto$Mnform$Mnenvironment = new ModuleMethod(frame, 2, "add-to-form-environment");
        lookup$Mnin$Mnform$Mnenvironment = new ModuleMethod(frame, 3, "lookup-in-form-environment");
        is$Mnbound$Mnin$Mnform$Mnenvironment = new ModuleMethod(frame, 5, "is-bound-in-form-environment");
        add$Mnto$Mnglobal$Mnvar$Mnenvironment = new ModuleMethod(frame, 6, "add-to-global-var-environment");
        add$Mnto$Mnevents = new ModuleMethod(frame, 7, "add-to-events");
        add$Mnto$Mncomponents = new ModuleMethod(frame, 8, "add-to-components");
        add$Mnto$Mnglobal$Mnvars = new ModuleMethod(frame, 9, "add-to-global-vars");
        add$Mnto$Mnform$Mndo$Mnafter$Mncreation = new ModuleMethod(frame, 10, "add-to-form-do-after-creation");
        send$Mnerror = new ModuleMethod(frame, 11, "send-error");
        process$Mnexception = new ModuleMethod(frame, 12, "process-exception");
        dispatchEvent = new ModuleMethod(frame, 13, "dispatchEvent");
        lookup$Mnhandler = new ModuleMethod(frame, 14, "lookup-handler");
        $define = new ModuleMethod(frame, 16, "$define");

        // What the module body registers: the event handlers, the global, the form's properties
        // and the components with their designer properties.
        addHandler(frame, 18, "capture", "Initialize");
        addHandler(frame, 69, "Button8", "Click");
        addHandler(frame, 74, "Button7", "Click");
        addHandler(frame, 83, "Camera1", "AfterPicture");
        addHandler(frame, 86, "Cloudinary1", "MediaUploaded");
        // The value of g$image is not stored here; $define computes it later by applying selector
        // 15, which returns the empty string.
        addToGlobalVars(Symbol.valueOf("g$image"), new ModuleMethod(frame, 15, "lambda2"));
        addToFormDoAfterCreation(new ModuleMethod(frame, 17, "lambda3"));
        Symbol container = Symbol.valueOf("capture");
        addToComponents(container, Button.class, Symbol.valueOf("Button8"), new ModuleMethod(frame, 19, "lambda4"));
        addToComponents(container, Button.class, Symbol.valueOf("Button7"), new ModuleMethod(frame, 20, "lambda5"));
        // Boolean.FALSE marks a component with no init thunk; $define compares against that exact
        // object and skips it, so Camera1 and Cloudinary1 get no init step.
        addToComponents(container, Camera.class, Symbol.valueOf("Camera1"), Boolean.FALSE);
        addToComponents(container, Cloudinary.class, Symbol.valueOf("Cloudinary1"), Boolean.FALSE);
    }

    // Binds the handler componentName$eventName and registers its event.
    private void addHandler(capture$frame frame, int selector, String componentName, String eventName) {
        // For Button8 and Click the handler is bound as Button8$Click, the same key lookupHandler
        // builds, and the pair (Button8, Click) is queued for $define to register.
        String name = componentName + "$" + eventName;
        addToFormEnvironment(Symbol.valueOf(name), new ModuleMethod(frame, selector, name));
        addToEvents(Symbol.valueOf(componentName), Symbol.valueOf(eventName));
    }

    public void androidLogForm(Object message) {
        // The tag is the constant capture; dispatchEvent uses this to log a failing handler's
        // message at INFO level.
        Log.i("capture", String.valueOf(message));
    }

    public void addToFormEnvironment(Symbol name, Object object) {
        form$Mnenvironment.put(name, object);
    }

    public Object lookupInFormEnvironment(Symbol name) {
        // Boolean.FALSE stands for an unbound name, so a name bound to FALSE looks the same as an
        // unbound one here; isBoundInFormEnvironment tells them apart.
        return lookupInFormEnvironment(name, Boolean.FALSE);
    }

    public Object lookupInFormEnvironment(Symbol name, Object defaultValue) {
        // A name bound to null returns null rather than the default, since getOrDefault falls back
        // only when the key is absent.
        return form$Mnenvironment.getOrDefault(name, defaultValue);
    }

    public boolean isBoundInFormEnvironment(Symbol name) {
        return form$Mnenvironment.containsKey(name);
    }

    public void addToGlobalVarEnvironment(Symbol name, Object object) {
        global$Mnvar$Mnenvironment.put(name, object);
    }

    public void addToEvents(Object componentName, Object eventName) {
        events$Mnto$Mnregister.add(new Object[] {componentName, eventName});
    }

    /**
     * componentName must match a public field of this class, because $define sets the field of
     * that name by reflection.
     */
    public void addToComponents(Object container, Object type, Object componentName, Object initThunk) {
        components$Mnto$Mncreate.add(new Object[] {container, type, componentName, initThunk});
    }

    public void addToGlobalVars(Object var, Object valueThunk) {
        global$Mnvars$Mnto$Mncreate.add(new Object[] {var, valueThunk});
    }

    public void addToFormDoAfterCreation(Object thunk) {
        form$Mndo$Mnafter$Mncreation.add(thunk);
    }

    public void sendError(Object error) {
        // There is no Companion to send it to, so it goes to the log.
        Log.e("capture", String.valueOf(error));
    }

    public void processException(Object ex) {
        // Uses the Throwable's message when there is one; for a non-Throwable or a null message
        // the alert shows String.valueOf(ex), e.g. the form's own toString when the form is passed
        // in.
        String message = ex instanceof Throwable ? ((Throwable) ex).getMessage() : null;
        // Pressing the alert's End Application button closes the screen.
        RuntimeErrorAlert.alert(this, message != null ? message : String.valueOf(ex), "Runtime Error", "End Application");
    }

    @Override
    public boolean dispatchEvent(Component componentObject, String registeredComponentName, String eventName, Object[] args) {
        // The EventDispatcher calls this once for each registered name of the event, so a Click
        // from Button7 arrives twice: once under Button8 and once under Button7.
        Symbol registeredName = Symbol.valueOf(registeredComponentName);
        // A registered name with no binding is dropped from delegation for good; only $define
        // registers, so binding the name again later does not bring the event back.
        if (!isBoundInFormEnvironment(registeredName)) {
            EventDispatcher.unregisterEventForDelegation(this, registeredComponentName, eventName);
            return false;
        }
        // Identity check: for a Button7 Click, the call under Button8 finds the Button8 object
        // rather than the sender and returns false, so only the Button7 call runs a handler.
        if (lookupInFormEnvironment(registeredName) != componentObject) {
            return false;
        }
        // If no handler is bound, lookupHandler returns Boolean.FALSE, the cast throws
        // ClassCastException, and the catch reports it like any handler error.
        try {
            ((ModuleMethod) lookupHandler(registeredComponentName, eventName)).applyN(args);
            return true;
        } catch (Throwable exception) {
            // A handler error is logged, shown in an alert and counted as not handled; e.g.
            // uploading a missing file logs and shows that file's path.
            androidLogForm(exception.getMessage());
            processException(exception);
            return false;
        }
    }

    public Object lookupHandler(Object componentName, Object eventName) {
        return lookupInFormEnvironment(Symbol.valueOf(componentName + "$" + eventName));
    }

    @Override
    public void $define() {
        // Must come first, because lambda3 to lambda5 reach the screen through this static.
        $Stthis$Mnform$St = this;
        // Binding the form under its own name lets component entries whose container is capture
        // find it below, and lets events sent by the form itself pass the identity check in
        // dispatchEvent.
        addToFormEnvironment(Symbol.valueOf("capture"), this);
        try {
            // Delegation is by component name, so events can be registered before the components
            // that send them exist.
            for (Object[] event : events$Mnto$Mnregister) {
                EventDispatcher.registerEventForDelegation(this, event[0].toString(), event[1].toString());
            }
            for (Object[] component : components$Mnto$Mncreate) {
                Object container = lookupInFormEnvironment((Symbol) component[0]);
                // Each component class needs a public constructor taking a Form, and the container
                // is looked up by name, so a container must be bound before the components it
                // holds are created.
                Object created = ((Class<?>) component[1]).getConstructor(Form.class).newInstance(container);
                // getField needs a public field named like the component, which is why Button8 to
                // Cloudinary1 are public; a missing one throws NoSuchFieldException into the
                // catch.
                getClass().getField(component[2].toString()).set(this, created);
                addToFormEnvironment((Symbol) component[2], created);
            }
            for (Object[] global : global$Mnvars$Mnto$Mncreate) {
                // Each thunk's result becomes the variable's starting value, so g$image starts as
                // the empty string.
                addToGlobalVarEnvironment((Symbol) global[0], ((ModuleMethod) global[1]).applyN());
            }
            // After-creation thunks run once every component and global exists; lambda3 sets the
            // title here.
            for (Object thunk : form$Mndo$Mnafter$Mncreation) {
                ((ModuleMethod) thunk).applyN();
            }
            // Init thunks run last and in listing order, so Button8 gets its text before Button7.
            for (Object[] component : components$Mnto$Mncreate) {
                if (component[3] != Boolean.FALSE) {
                    ((ModuleMethod) component[3]).applyN();
                }
            }
        } catch (Throwable exception) {
            processException(exception);
        }
    }

    // The global g$image: the path of the picture taken, "" until there is one.
    static Object lambda2() {
        return "";
    }

    static Object lambda3() {
        $Stthis$Mnform$St.Title("capture");
        return Values.empty;
    }

    static Object lambda4() {
        $Stthis$Mnform$St.Button8.Text("Upload");
        return Values.empty;
    }

    static Object lambda5() {
        $Stthis$Mnform$St.Button7.Text("Take picture");
        return Values.empty;
    }

    // The frame routes to lambda6 ... lambda71, and nothing says what they do.
    static Object lambda6() {
        return Values.empty;
    }

    static Object lambda7() {
        return Values.empty;
    }

    static Object lambda8() {
        return Values.empty;
    }

    static Object lambda9() {
        return Values.empty;
    }

    static Object lambda10() {
        return Values.empty;
    }

    static Object lambda11() {
        return Values.empty;
    }

    static Object lambda12() {
        return Values.empty;
    }

    static Object lambda13() {
        return Values.empty;
    }

    static Object lambda14() {
        return Values.empty;
    }

    static Object lambda15() {
        return Values.empty;
    }

    static Object lambda16() {
        return Values.empty;
    }

    static Object lambda17() {
        return Values.empty;
    }

    static Object lambda18() {
        return Values.empty;
    }

    static Object lambda19() {
        return Values.empty;
    }

    static Object lambda20() {
        return Values.empty;
    }

    static Object lambda21() {
        return Values.empty;
    }

    static Object lambda22() {
        return Values.empty;
    }

    static Object lambda23() {
        return Values.empty;
    }

    static Object lambda24() {
        return Values.empty;
    }

    static Object lambda25() {
        return Values.empty;
    }

    static Object lambda26() {
        return Values.empty;
    }

    static Object lambda27() {
        return Values.empty;
    }

    static Object lambda28() {
        return Values.empty;
    }

    static Object lambda29() {
        return Values.empty;
    }

    static Object lambda30() {
        return Values.empty;
    }

    static Object lambda31() {
        return Values.empty;
    }

    static Object lambda32() {
        return Values.empty;
    }

    static Object lambda33() {
        return Values.empty;
    }

    static Object lambda34() {
        return Values.empty;
    }

    static Object lambda35() {
        return Values.empty;
    }

    static Object lambda36() {
        return Values.empty;
    }

    static Object lambda37() {
        return Values.empty;
    }

    static Object lambda38() {
        return Values.empty;
    }

    static Object lambda39() {
        return Values.empty;
    }

    static Object lambda40() {
        return Values.empty;
    }

    static Object lambda41() {
        return Values.empty;
    }

    static Object lambda42() {
        return Values.empty;
    }

    static Object lambda43() {
        return Values.empty;
    }

    static Object lambda44() {
        return Values.empty;
    }

    static Object lambda45() {
        return Values.empty;
    }

    static Object lambda46() {
        return Values.empty;
    }

    static Object lambda47() {
        return Values.empty;
    }

    static Object lambda48() {
        return Values.empty;
    }

    static Object lambda49() {
        return Values.empty;
    }

    static Object lambda50() {
        return Values.empty;
    }

    static Object lambda51() {
        return Values.empty;
    }

    static Object lambda52() {
        return Values.empty;
    }

    static Object lambda53() {
        return Values.empty;
    }

    static Object lambda54() {
        return Values.empty;
    }

    static Object lambda55() {
        return Values.empty;
    }

    static Object lambda56() {
        return Values.empty;
    }

    static Object lambda57() {
        return Values.empty;
    }

    static Object lambda58() {
        return Values.empty;
    }

    static Object lambda59() {
        return Values.empty;
    }

    static Object lambda60() {
        return Values.empty;
    }

    static Object lambda61() {
        return Values.empty;
    }

    static Object lambda62() {
        return Values.empty;
    }

    static Object lambda63() {
        return Values.empty;
    }

    static Object lambda64() {
        return Values.empty;
    }

    static Object lambda65() {
        return Values.empty;
    }

    static Object lambda66() {
        return Values.empty;
    }

    static Object lambda67() {
        return Values.empty;
    }

    static Object lambda68() {
        return Values.empty;
    }

    static Object lambda69() {
        return Values.empty;
    }

    static Object lambda70() {
        return Values.empty;
    }

    static Object lambda71() {
        return Values.empty;
    }

    /**
     * Runs when the form's Initialize event reaches it; Camera1$AfterPicture is what re-enables
     * Button8, once g$image holds a path.
     */
    public Object capture$Initialize() {
        // Nothing to upload yet.
        Button8.Enabled(false);
        return Values.empty;
    }

    public Object Button7$Click() throws IOException {
        // This only starts the picture: the path arrives later through Camera1$AfterPicture, and
        // an IOException here is reported by dispatchEvent.
        Camera1.TakePicture();
        return Values.empty;
    }

    public Object Camera1$AfterPicture(Object image) {
        // image is the picture's file path; it replaces any earlier value, so a second picture
        // becomes the one to upload.
        addToGlobalVarEnvironment(Symbol.valueOf("g$image"), image);
        Button8.Enabled(true);
        return Values.empty;
    }

    public Object Button8$Click() throws IOException {
        // Reads the path straight from the global map, so an unset g$image would be passed on as
        // the text null; a file that can't be read makes UploadMedia throw, which dispatchEvent
        // turns into the alert.
        Cloudinary1.UploadMedia(String.valueOf(global$Mnvar$Mnenvironment.get(Symbol.valueOf("g$image"))));
        return Values.empty;
    }

    public Object Cloudinary1$MediaUploaded(Object url, Object publicId) {
        // Closes the screen with the uploaded copy's address as its text result, returned with
        // RESULT_OK under the extra APP_INVENTOR_RESULT.
        finishActivityWithTextResult(String.valueOf(url));
        return Values.empty;
    }
}
