// Stand-in for Kawa's gnu.mapping.Values. The only Kawa on Maven Central (com.github.arvyy:kawa:3.1.1)
// lacks the call layer that capture$frame is compiled against, so that layer is written here.
package gnu.mapping;

/**
 * Multiple values; only Scheme's empty result is used here.
 */
public final class Values {
    public static final Values empty = new Values();

    private Values() {
    }
}
