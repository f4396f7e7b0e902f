/*
 * Routes calls on the numbered procedures of the capture form to their Java bodies, following the
 * Kawa ModuleBody protocol. Each ModuleMethod carries a selector number. A matchN method, picked
 * by the argument count N, checks that selector and any argument types it cares about, then stores
 * the arguments, the procedure and the count in the CallContext and returns 0 to accept. The
 * applyN method of the same count switches on the same selector and either calls a static lambda
 * on capture or calls a method on the $main object. Selectors with no arm here fall through to
 * ModuleBody's own match and apply methods, so a selector listed in only one of a matching pair
 * reaches those defaults on the other side.
 */
package io.zaldatec.kelvinace.MobileJob;

import com.google.appinventor.components.runtime.Component;

import gnu.expr.ModuleBody;
import gnu.expr.ModuleMethod;
import gnu.mapping.CallContext;
import gnu.mapping.Symbol;
import gnu.mapping.Values;
import gnu.mapping.WrongType;

/**
 * Holds no state besides $main. One instance can serve every selector below because the selector,
 * not the object, decides which body runs.
 */
public class capture$frame extends ModuleBody {
    /**
     * Target of every instance call in the apply methods, such as $define, capture$Initialize and
     * the handlers for selectors 69, 74, 83 and 86. It must be set before those selectors run or
     * the call throws NullPointerException. Selectors that call static lambdas on capture never
     * read it.
     */
    capture $main;

    /**
     * Accepts each zero-argument selector: 15 through 82, 84, 85 and 87 through 90. Selectors 83
     * and 86 are missing here because match1 and match2 handle them with one and two arguments.
     * Nothing is stored, so pc is set to 0 to record the count, and returning 0 reports a
     * successful match.
     */
    public int match0(ModuleMethod $proc$, CallContext $ctx) {
        // The selector comes from the ModuleMethod and must equal the case used for the same
        // procedure in apply0, or the accepted call runs ModuleBody's default apply0 instead.
        switch ($proc$.selector) {
            // Every arm below is identical. Adding a zero-argument procedure means adding one more
            // case like these and a matching case in apply0.
            case 15:
                $ctx.proc = $proc$;
                $ctx.pc = 0;
                return 0;
            case 16:
                $ctx.proc = $proc$;
                $ctx.pc = 0;
                return 0;
            case 17:
                $ctx.proc = $proc$;
                $ctx.pc = 0;
                return 0;
            case 18:
                $ctx.proc = $proc$;
                $ctx.pc = 0;
                return 0;
            case 19:
                $ctx.proc = $proc$;
                $ctx.pc = 0;
                return 0;
            case 20:
                $ctx.proc = $proc$;
                $ctx.pc = 0;
                return 0;
            case 21:
                $ctx.proc = $proc$;
                $ctx.pc = 0;
                return 0;
            case 22:
                $ctx.proc = $proc$;
                $ctx.pc = 0;
                return 0;
            case 23:
                $ctx.proc = $proc$;
                $ctx.pc = 0;
                return 0;
            case 24:
                $ctx.proc = $proc$;
                $ctx.pc = 0;
                return 0;
            case 25:
                $ctx.proc = $proc$;
                $ctx.pc = 0;
                return 0;
            case 26:
                $ctx.proc = $proc$;
                $ctx.pc = 0;
                return 0;
            case 27:
                $ctx.proc = $proc$;
                $ctx.pc = 0;
                return 0;
            case 28:
                $ctx.proc = $proc$;
                $ctx.pc = 0;
                return 0;
            case 29:
                $ctx.proc = $proc$;
                $ctx.pc = 0;
                return 0;
            case 30:
                $ctx.proc = $proc$;
                $ctx.pc = 0;
                return 0;
            case 31:
                $ctx.proc = $proc$;
                $ctx.pc = 0;
                return 0;
            case 32:
                $ctx.proc = $proc$;
                $ctx.pc = 0;
                return 0;
            case 33:
                $ctx.proc = $proc$;
                $ctx.pc = 0;
                return 0;
            case 34:
                $ctx.proc = $proc$;
                $ctx.pc = 0;
                return 0;
            case 35:
                $ctx.proc = $proc$;
                $ctx.pc = 0;
                return 0;
            case 36:
                $ctx.proc = $proc$;
                $ctx.pc = 0;
                return 0;
            case 37:
                $ctx.proc = $proc$;
                $ctx.pc = 0;
                return 0;
            case 38:
                $ctx.proc = $proc$;
                $ctx.pc = 0;
                return 0;
            case 39:
                $ctx.proc = $proc$;
                $ctx.pc = 0;
                return 0;
            case 40:
                $ctx.proc = $proc$;
                $ctx.pc = 0;
                return 0;
            case 41:
                $ctx.proc = $proc$;
                $ctx.pc = 0;
                return 0;
            case 42:
                $ctx.proc = $proc$;
                $ctx.pc = 0;
                return 0;
            case 43:
                $ctx.proc = $proc$;
                $ctx.pc = 0;
                return 0;
            case 44:
                $ctx.proc = $proc$;
                $ctx.pc = 0;
                return 0;
            case 45:
                $ctx.proc = $proc$;
                $ctx.pc = 0;
                return 0;
            case 46:
                $ctx.proc = $proc$;
                $ctx.pc = 0;
                return 0;
            case 47:
                $ctx.proc = $proc$;
                $ctx.pc = 0;
                return 0;
            case 48:
                $ctx.proc = $proc$;
                $ctx.pc = 0;
                return 0;
            case 49:
                $ctx.proc = $proc$;
                $ctx.pc = 0;
                return 0;
            case 50:
                $ctx.proc = $proc$;
                $ctx.pc = 0;
                return 0;
            case 51:
                $ctx.proc = $proc$;
                $ctx.pc = 0;
                return 0;
            case 52:
                $ctx.proc = $proc$;
                $ctx.pc = 0;
                return 0;
            case 53:
                $ctx.proc = $proc$;
                $ctx.pc = 0;
                return 0;
            case 54:
                $ctx.proc = $proc$;
                $ctx.pc = 0;
                return 0;
            case 55:
                $ctx.proc = $proc$;
                $ctx.pc = 0;
                return 0;
            case 56:
                $ctx.proc = $proc$;
                $ctx.pc = 0;
                return 0;
            case 57:
                $ctx.proc = $proc$;
                $ctx.pc = 0;
                return 0;
            case 58:
                $ctx.proc = $proc$;
                $ctx.pc = 0;
                return 0;
            case 59:
                $ctx.proc = $proc$;
                $ctx.pc = 0;
                return 0;
            case 60:
                $ctx.proc = $proc$;
                $ctx.pc = 0;
                return 0;
            case 61:
                $ctx.proc = $proc$;
                $ctx.pc = 0;
                return 0;
            case 62:
                $ctx.proc = $proc$;
                $ctx.pc = 0;
                return 0;
            case 63:
                $ctx.proc = $proc$;
                $ctx.pc = 0;
                return 0;
            case 64:
                $ctx.proc = $proc$;
                $ctx.pc = 0;
                return 0;
            case 65:
                $ctx.proc = $proc$;
                $ctx.pc = 0;
                return 0;
            case 66:
                $ctx.proc = $proc$;
                $ctx.pc = 0;
                return 0;
            case 67:
                $ctx.proc = $proc$;
                $ctx.pc = 0;
                return 0;
            case 68:
                $ctx.proc = $proc$;
                $ctx.pc = 0;
                return 0;
            case 69:
                $ctx.proc = $proc$;
                $ctx.pc = 0;
                return 0;
            case 70:
                $ctx.proc = $proc$;
                $ctx.pc = 0;
                return 0;
            case 71:
                $ctx.proc = $proc$;
                $ctx.pc = 0;
                return 0;
            case 72:
                $ctx.proc = $proc$;
                $ctx.pc = 0;
                return 0;
            case 73:
                $ctx.proc = $proc$;
                $ctx.pc = 0;
                return 0;
            case 74:
                $ctx.proc = $proc$;
                $ctx.pc = 0;
                return 0;
            case 75:
                $ctx.proc = $proc$;
                $ctx.pc = 0;
                return 0;
            case 76:
                $ctx.proc = $proc$;
                $ctx.pc = 0;
                return 0;
            case 77:
                $ctx.proc = $proc$;
                $ctx.pc = 0;
                return 0;
            case 78:
                $ctx.proc = $proc$;
                $ctx.pc = 0;
                return 0;
            case 79:
                $ctx.proc = $proc$;
                $ctx.pc = 0;
                return 0;
            case 80:
                $ctx.proc = $proc$;
                $ctx.pc = 0;
                return 0;
            case 81:
                $ctx.proc = $proc$;
                $ctx.pc = 0;
                return 0;
            case 82:
                $ctx.proc = $proc$;
                $ctx.pc = 0;
                return 0;
            case 84:
                $ctx.proc = $proc$;
                $ctx.pc = 0;
                return 0;
            case 85:
                $ctx.proc = $proc$;
                $ctx.pc = 0;
                return 0;
            case 87:
                $ctx.proc = $proc$;
                $ctx.pc = 0;
                return 0;
            case 88:
                $ctx.proc = $proc$;
                $ctx.pc = 0;
                return 0;
            case 89:
                $ctx.proc = $proc$;
                $ctx.pc = 0;
                return 0;
            case 90:
                $ctx.proc = $proc$;
                $ctx.pc = 0;
                return 0;
            // Unknown selectors, and those of arity one, two or four, are left to ModuleBody's own
            // match0.
            default:
                return super.match0($proc$, $ctx);
        }
    }

    /**
     * Runs the body of a zero-argument selector after match0 has accepted it. It declares throws
     * Throwable, so unlike the other apply methods it needs no catch-and-rethrow wrapper.
     */
    public Object apply0(ModuleMethod moduleMethod) throws Throwable {
        switch (moduleMethod.selector) {
            // Most arms call a static lambda on capture and return its value unchanged. Only 16,
            // 18, 69 and 74 go through $main.
            case 15:
                return capture.lambda2();
            case 16:
                // Any return value of $define is dropped. Values.empty is returned so the
                // procedure yields an empty result rather than null.
                this.$main.$define();
                return Values.empty;
            case 17:
                return capture.lambda3();
            case 18:
                // Unlike selector 16, this arm passes the result of capture$Initialize back to the
                // caller.
                return this.$main.capture$Initialize();
            case 19:
                return capture.lambda4();
            case 20:
                return capture.lambda5();
            case 21:
                return capture.lambda6();
            case 22:
                return capture.lambda7();
            case 23:
                return capture.lambda8();
            case 24:
                return capture.lambda9();
            case 25:
                return capture.lambda10();
            case 26:
                return capture.lambda11();
            case 27:
                return capture.lambda12();
            case 28:
                return capture.lambda13();
            case 29:
                return capture.lambda14();
            case 30:
                return capture.lambda15();
            case 31:
                return capture.lambda16();
            case 32:
                return capture.lambda17();
            case 33:
                return capture.lambda18();
            case 34:
                return capture.lambda19();
            case 35:
                return capture.lambda20();
            case 36:
                return capture.lambda21();
            case 37:
                return capture.lambda22();
            case 38:
                return capture.lambda23();
            case 39:
                return capture.lambda24();
            case 40:
                return capture.lambda25();
            case 41:
                return capture.lambda26();
            case 42:
                return capture.lambda27();
            case 43:
                return capture.lambda28();
            case 44:
                return capture.lambda29();
            case 45:
                return capture.lambda30();
            case 46:
                return capture.lambda31();
            case 47:
                return capture.lambda32();
            case 48:
                return capture.lambda33();
            case 49:
                return capture.lambda34();
            case 50:
                return capture.lambda35();
            case 51:
                return capture.lambda36();
            case 52:
                return capture.lambda37();
            case 53:
                return capture.lambda38();
            case 54:
                return capture.lambda39();
            case 55:
                return capture.lambda40();
            case 56:
                return capture.lambda41();
            case 57:
                return capture.lambda42();
            case 58:
                return capture.lambda43();
            case 59:
                return capture.lambda44();
            case 60:
                return capture.lambda45();
            case 61:
                return capture.lambda46();
            case 62:
                return capture.lambda47();
            case 63:
                return capture.lambda48();
            case 64:
                return capture.lambda49();
            case 65:
                return capture.lambda50();
            case 66:
                return capture.lambda51();
            case 67:
                return capture.lambda52();
            case 68:
                return capture.lambda53();
            case 69:
                // The value returned by Button8$Click becomes the procedure's result. Selector 74
                // handles Button7$Click the same way.
                return this.$main.Button8$Click();
            case 70:
                return capture.lambda54();
            case 71:
                return capture.lambda55();
            case 72:
                return capture.lambda56();
            case 73:
                return capture.lambda57();
            case 74:
                return this.$main.Button7$Click();
            case 75:
                return capture.lambda58();
            case 76:
                return capture.lambda59();
            case 77:
                return capture.lambda60();
            case 78:
                return capture.lambda61();
            case 79:
                return capture.lambda62();
            case 80:
                return capture.lambda63();
            case 81:
                return capture.lambda64();
            case 82:
                return capture.lambda65();
            // Selector 83 would sit between 82 and 84, but it takes one argument, so it is handled
            // in apply1.
            case 84:
                return capture.lambda66();
            case 85:
                return capture.lambda67();
            // Selector 86 is skipped here for the same reason: it takes two arguments and is
            // handled in apply2.
            case 87:
                return capture.lambda68();
            case 88:
                return capture.lambda69();
            case 89:
                return capture.lambda70();
            case 90:
                return capture.lambda71();
            // Any selector not listed, whether unknown or belonging to another arity, goes to
            // ModuleBody's apply0.
            default:
                return super.apply0(moduleMethod);
        }
    }

    /**
     * Accepts the one-argument selectors 1, 3, 5, 10, 11, 12 and 83, storing the argument in
     * value1 and setting pc to 1. Selectors 3, 5 and 12 check the argument's type first. The
     * others accept any object, including null.
     */
    public int match1(ModuleMethod $proc$, Object $param$, CallContext $ctx) {
        switch ($proc$.selector) {
            case 1:
                $ctx.value1 = $param$;
                $ctx.proc = $proc$;
                $ctx.pc = 1;
                return 0;
            case 3:
                // instanceof is false for null, so a null symbol is rejected here, even though a
                // plain cast in apply1 would let null through.
                if (!($param$ instanceof Symbol)) {
                    // The rejection code is returned before value1, proc or pc are written, so a
                    // failed match leaves those context fields as they were.
                    return -786431;
                }
                $ctx.value1 = $param$;
                $ctx.proc = $proc$;
                $ctx.pc = 1;
                return 0;
            case 5:
                if (!($param$ instanceof Symbol)) {
                    return -786431;
                }
                $ctx.value1 = $param$;
                $ctx.proc = $proc$;
                $ctx.pc = 1;
                return 0;
            case 10:
                $ctx.value1 = $param$;
                $ctx.proc = $proc$;
                $ctx.pc = 1;
                return 0;
            case 11:
                $ctx.value1 = $param$;
                $ctx.proc = $proc$;
                $ctx.pc = 1;
                return 0;
            case 12:
                // Selector 12 accepts only a capture instance. apply1 then forwards it to
                // processException without a cast.
                if (!($param$ instanceof capture)) {
                    return -786431;
                }
                $ctx.value1 = $param$;
                $ctx.proc = $proc$;
                $ctx.pc = 1;
                return 0;
            // Selector 83 performs no type check, and its argument is forwarded to
            // Camera1$AfterPicture as is.
            case 83:
                $ctx.value1 = $param$;
                $ctx.proc = $proc$;
                $ctx.pc = 1;
                return 0;
            default:
                return super.match1($proc$, $param$, $ctx);
        }
    }

    /**
     * Runs one-argument selectors after match1 has accepted them. The whole switch sits in a catch
     * of Throwable so that any checked exception from the called methods can leave through a
     * signature that declares none; rethrow passes it on unchanged.
     */
    public Object apply1(ModuleMethod moduleMethod, Object arg) {
        try {
            switch (moduleMethod.selector) {
                case 1:
                    // Calls made only for their effect, like this one, return Values.empty so the
                    // procedure yields an empty result rather than null.
                    this.$main.androidLogForm(arg);
                    return Values.empty;
                case 3: {
                    Symbol symbol;
                    try {
                        // This cast always passes when the call comes through match1, which has
                        // already checked the type. The catch covers direct calls to apply1 and
                        // turns a ClassCastException into a WrongType naming the procedure and
                        // argument position 1.
                        symbol = (Symbol) arg;
                    } catch (ClassCastException e) {
                        throw new WrongType(e, "lookup-in-form-environment", 1, arg);
                    }
                    // This is the one-argument form of selector 3. With two arguments the same
                    // selector goes through match2 and apply2, which call the two-argument
                    // overload of lookupInFormEnvironment.
                    return this.$main.lookupInFormEnvironment(symbol);
                }
                case 5: {
                    Symbol symbol;
                    try {
                        symbol = (Symbol) arg;
                    } catch (ClassCastException e) {
                        throw new WrongType(e, "is-bound-in-form-environment", 1, arg);
                    }
                    // The boolean result is mapped onto the shared Boolean constants because
                    // apply1 must return an Object.
                    if (this.$main.isBoundInFormEnvironment(symbol)) {
                        return Boolean.TRUE;
                    }
                    return Boolean.FALSE;
                }
                // Selectors 10, 11 and 12 hand the raw argument to $main and return Values.empty,
                // dropping any result.
                case 10:
                    this.$main.addToFormDoAfterCreation(arg);
                    return Values.empty;
                case 11:
                    this.$main.sendError(arg);
                    return Values.empty;
                case 12:
                    this.$main.processException(arg);
                    return Values.empty;
                case 83:
                    // The handler's return value is the procedure's result, unlike the calls above
                    // that return Values.empty.
                    return this.$main.Camera1$AfterPicture(arg);
                default:
                    return super.apply1(moduleMethod, arg);
            }
        } catch (Throwable thrown) {
            // rethrow never returns normally. The throw in front of it only lets Java see that
            // this path ends.
            throw rethrow(thrown);
        }
    }

    /**
     * Accepts the two-argument selectors 2, 3, 6, 7, 9, 14 and 86. For 2, 3 and 6 the first
     * argument must be a Symbol, or -786431 is returned. The second argument is never checked.
     * Both arguments go into value1 and value2, and pc becomes 2.
     */
    public int match2(ModuleMethod $proc$, Object $param$, Object $param2$, CallContext $ctx) {
        switch ($proc$.selector) {
            case 2:
                if (!($param$ instanceof Symbol)) {
                    return -786431;
                }
                $ctx.value1 = $param$;
                $ctx.value2 = $param2$;
                $ctx.proc = $proc$;
                $ctx.pc = 2;
                return 0;
            // Selector 3 is also listed in match1, so one procedure accepts either one or two
            // arguments. A call with a symbol and one more value lands here and ends in the
            // two-argument lookup.
            case 3:
                if (!($param$ instanceof Symbol)) {
                    return -786431;
                }
                $ctx.value1 = $param$;
                $ctx.value2 = $param2$;
                $ctx.proc = $proc$;
                $ctx.pc = 2;
                return 0;
            case 6:
                if (!($param$ instanceof Symbol)) {
                    return -786431;
                }
                $ctx.value1 = $param$;
                $ctx.value2 = $param2$;
                $ctx.proc = $proc$;
                $ctx.pc = 2;
                return 0;
            case 7:
                $ctx.value1 = $param$;
                $ctx.value2 = $param2$;
                $ctx.proc = $proc$;
                $ctx.pc = 2;
                return 0;
            case 9:
                $ctx.value1 = $param$;
                $ctx.value2 = $param2$;
                $ctx.proc = $proc$;
                $ctx.pc = 2;
                return 0;
            case 14:
                $ctx.value1 = $param$;
                $ctx.value2 = $param2$;
                $ctx.proc = $proc$;
                $ctx.pc = 2;
                return 0;
            // Selector 86 is matched only with two arguments, which is why match0 and apply0 skip
            // it.
            case 86:
                $ctx.value1 = $param$;
                $ctx.value2 = $param2$;
                $ctx.proc = $proc$;
                $ctx.pc = 2;
                return 0;
            default:
                return super.match2($proc$, $param$, $param2$, $ctx);
        }
    }

    /**
     * Runs two-argument selectors after match2, with the same catch-and-rethrow wrapper as apply1.
     * Only the first argument is ever cast; the second is passed through as an Object.
     */
    public Object apply2(ModuleMethod moduleMethod, Object arg1, Object arg2) {
        try {
            switch (moduleMethod.selector) {
                case 2: {
                    Symbol symbol;
                    try {
                        // The WrongType names add-to-form-environment and position 1, so the
                        // report points at the first argument.
                        symbol = (Symbol) arg1;
                    } catch (ClassCastException e) {
                        throw new WrongType(e, "add-to-form-environment", 1, arg1);
                    }
                    this.$main.addToFormEnvironment(symbol, arg2);
                    return Values.empty;
                }
                case 3: {
                    Symbol symbol;
                    try {
                        symbol = (Symbol) arg1;
                    } catch (ClassCastException e) {
                        throw new WrongType(e, "lookup-in-form-environment", 1, arg1);
                    }
                    return this.$main.lookupInFormEnvironment(symbol, arg2);
                }
                case 6: {
                    Symbol symbol;
                    try {
                        symbol = (Symbol) arg1;
                    } catch (ClassCastException e) {
                        throw new WrongType(e, "add-to-global-var-environment", 1, arg1);
                    }
                    this.$main.addToGlobalVarEnvironment(symbol, arg2);
                    return Values.empty;
                }
                // Selectors 7, 9 and 14 cast nothing, so whatever the caller supplies reaches
                // $main as is.
                case 7:
                    this.$main.addToEvents(arg1, arg2);
                    return Values.empty;
                case 9:
                    this.$main.addToGlobalVars(arg1, arg2);
                    return Values.empty;
                case 14:
                    return this.$main.lookupHandler(arg1, arg2);
                case 86:
                    // The handler's return value is returned as the procedure result.
                    return this.$main.Cloudinary1$MediaUploaded(arg1, arg2);
                default:
                    return super.apply2(moduleMethod, arg1, arg2);
            }
        } catch (Throwable thrown) {
            throw rethrow(thrown);
        }
    }

    /**
     * Accepts the four-argument selectors 8 and 13, storing the arguments in value1 to value4 and
     * setting pc to 4. Selector 8 accepts anything. Selector 13 checks its arguments one at a
     * time.
     */
    public int match4(ModuleMethod $proc$, Object $param$, Object $param2$, Object $param3$, Object $param4$, CallContext $ctx) {
        switch ($proc$.selector) {
            case 8:
                $ctx.value1 = $param$;
                $ctx.value2 = $param2$;
                $ctx.value3 = $param3$;
                $ctx.value4 = $param4$;
                $ctx.proc = $proc$;
                $ctx.pc = 4;
                return 0;
            case 13:
                // Each position returns its own code when its check fails, from -786431 for the
                // first argument to -786428 for the fourth. A value is stored only after its check
                // passes, so a rejection leaves the later value fields untouched.
                if (!($param$ instanceof capture)) {
                    return -786431;
                }
                $ctx.value1 = $param$;
                if (!($param2$ instanceof Component)) {
                    return -786430;
                }
                $ctx.value2 = $param2$;
                // Positions 3 and 4 must be Strings. A null fails each of these instanceof checks.
                if (!($param3$ instanceof String)) {
                    return -786429;
                }
                $ctx.value3 = $param3$;
                if (!($param4$ instanceof String)) {
                    return -786428;
                }
                $ctx.value4 = $param4$;
                $ctx.proc = $proc$;
                $ctx.pc = 4;
                return 0;
            default:
                return super.match4($proc$, $param$, $param2$, $param3$, $param4$, $ctx);
        }
    }

    /**
     * Runs four-argument selectors after match4, with the same catch-and-rethrow wrapper as
     * apply1.
     */
    public Object apply4(ModuleMethod moduleMethod, Object arg1, Object arg2, Object arg3, Object arg4) {
        try {
            switch (moduleMethod.selector) {
                case 8:
                    this.$main.addToComponents(arg1, arg2, arg3, arg4);
                    return Values.empty;
                case 13: {
                    // Selector 13 casts arg1 to Component, arg2 and arg3 to String and arg4 to
                    // Object[]. Each cast has its own try, so a WrongType reports the right
                    // position, 1 to 4, under the name dispatchEvent.
                    Component component;
                    try {
                        component = (Component) arg1;
                    } catch (ClassCastException e) {
                        throw new WrongType(e, "dispatchEvent", 1, arg1);
                    }
                    String componentName;
                    try {
                        componentName = (String) arg2;
                    } catch (ClassCastException e) {
                        throw new WrongType(e, "dispatchEvent", 2, arg2);
                    }
                    String eventName;
                    try {
                        eventName = (String) arg3;
                    } catch (ClassCastException e) {
                        throw new WrongType(e, "dispatchEvent", 3, arg3);
                    }
                    Object[] args;
                    try {
                        // A cast to Object[] throws for any value that is not an object array,
                        // which raises WrongType at position 4.
                        args = (Object[]) arg4;
                    } catch (ClassCastException e) {
                        throw new WrongType(e, "dispatchEvent", 4, arg4);
                    }
                    // The boolean from dispatchEvent is mapped onto Boolean.TRUE or Boolean.FALSE,
                    // as in apply1.
                    return this.$main.dispatchEvent(component, componentName, eventName, args) ? Boolean.TRUE : Boolean.FALSE;
                }
                default:
                    return super.apply4(moduleMethod, arg1, arg2, arg3, arg4);
            }
        } catch (Throwable thrown) {
            throw rethrow(thrown);
        }
    }

    // Rethrows any throwable, checked or not, unchanged without declaring it.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        // The cast to T is erased, so it checks nothing and the original throwable propagates
        // unchanged. Because T is inferred as an unchecked type at each call site, the callers
        // need no throws clause.
        throw (T) thrown;
    }
}
