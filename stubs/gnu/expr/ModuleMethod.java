// Stand-in for Kawa's gnu.expr.ModuleMethod. The only Kawa on Maven Central (com.github.arvyy:kawa:3.1.1)
// has no ModuleMethod, so capture$frame can't run on it.
package gnu.expr;

import gnu.mapping.CallContext;
import gnu.mapping.WrongType;

/**
 * A procedure of a module, known by its selector: a call matches its arguments in the module's
 * matchN, then runs the applyN that the match chose.
 */
public class ModuleMethod {
    /** A matchN's refusal of argument #n is this code plus n. */
    private static final int WRONG_TYPE = 0xFFF40000;

    public final ModuleBody module;
    public final int selector;
    public final Object name;

    public ModuleMethod(ModuleBody module, int selector, Object name) {
        this.module = module;
        this.selector = selector;
        this.name = name;
    }

    public Object applyN(Object... args) throws Throwable {
        CallContext ctx = new CallContext();
        int code;
        switch (args.length) {
            case 0:
                code = module.match0(this, ctx);
                break;
            case 1:
                code = module.match1(this, args[0], ctx);
                break;
            case 2:
                code = module.match2(this, args[0], args[1], ctx);
                break;
            case 4:
                code = module.match4(this, args[0], args[1], args[2], args[3], ctx);
                break;
            default:
                code = ModuleBody.WRONG_COUNT;
        }
        if ((code & 0xFFFF0000) == WRONG_TYPE) {
            int position = code - WRONG_TYPE;
            throw new WrongType(null, name.toString(), position, args[position - 1]);
        }
        if (code != 0) {
            throw wrongCount(args.length);
        }
        switch (ctx.pc) {
            case 0:
                return module.apply0(this);
            case 1:
                return module.apply1(this, ctx.value1);
            case 2:
                return module.apply2(this, ctx.value1, ctx.value2);
            default:
                return module.apply4(this, ctx.value1, ctx.value2, ctx.value3, ctx.value4);
        }
    }

    RuntimeException wrongCount(int count) {
        return new IllegalArgumentException("call to '" + name + "' with " + count + " arguments");
    }
}
