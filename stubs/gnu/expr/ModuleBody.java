// Stand-in for Kawa's gnu.expr.ModuleBody. The only Kawa on Maven Central (com.github.arvyy:kawa:3.1.1)
// has no per-arity match/apply, so capture$frame can't run on it.
package gnu.expr;

import gnu.mapping.CallContext;

/**
 * A module's procedure table. A frame overrides these for the selectors it has; any other selector
 * ends here as a call with the wrong number of arguments.
 */
public abstract class ModuleBody {
    /** What a matchN returns when it has no procedure of that many arguments for the selector. */
    static final int WRONG_COUNT = 0xFFF10000;

    public int match0(ModuleMethod proc, CallContext ctx) {
        return WRONG_COUNT;
    }

    public int match1(ModuleMethod proc, Object arg1, CallContext ctx) {
        return WRONG_COUNT;
    }

    public int match2(ModuleMethod proc, Object arg1, Object arg2, CallContext ctx) {
        return WRONG_COUNT;
    }

    public int match4(ModuleMethod proc, Object arg1, Object arg2, Object arg3, Object arg4, CallContext ctx) {
        return WRONG_COUNT;
    }

    public Object apply0(ModuleMethod proc) throws Throwable {
        throw proc.wrongCount(0);
    }

    public Object apply1(ModuleMethod proc, Object arg1) {
        throw proc.wrongCount(1);
    }

    public Object apply2(ModuleMethod proc, Object arg1, Object arg2) {
        throw proc.wrongCount(2);
    }

    public Object apply4(ModuleMethod proc, Object arg1, Object arg2, Object arg3, Object arg4) {
        throw proc.wrongCount(4);
    }
}
