// Stand-in for Kawa's gnu.mapping.CallContext. The only Kawa on Maven Central
// (com.github.arvyy:kawa:3.1.1) has no value1..4 or pc, so this frame can't run on it.
package gnu.mapping;

import gnu.expr.ModuleMethod;

/**
 * What a matchN stores for the applyN that follows: the procedure, its arguments and their count.
 */
public class CallContext {
    public ModuleMethod proc;
    public int pc;
    public Object value1;
    public Object value2;
    public Object value3;
    public Object value4;
}
