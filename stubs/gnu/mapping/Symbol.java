// Stand-in for Kawa's gnu.mapping.Symbol. The only Kawa on Maven Central (com.github.arvyy:kawa:3.1.1)
// lacks the call layer that capture$frame is compiled against, so that layer is written here.
package gnu.mapping;

import java.util.concurrent.ConcurrentHashMap;

/**
 * An interned name: the same text always gives the same Symbol.
 */
public final class Symbol {
    private static final ConcurrentHashMap<String, Symbol> table = new ConcurrentHashMap<>();

    private final String name;

    private Symbol(String name) {
        this.name = name;
    }

    public static Symbol valueOf(String name) {
        return table.computeIfAbsent(name, Symbol::new);
    }

    @Override
    public String toString() {
        return name;
    }
}
