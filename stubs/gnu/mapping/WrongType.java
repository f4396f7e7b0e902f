// Stand-in for Kawa's gnu.mapping.WrongType. The only Kawa on Maven Central (com.github.arvyy:kawa:3.1.1)
// lacks the call layer that capture$frame is compiled against, so that layer is written here.
package gnu.mapping;

/**
 * An argument of the wrong type, told in Scheme terms: the procedure and the argument's position.
 */
public class WrongType extends RuntimeException {
    public WrongType(ClassCastException cause, String procedure, int position, Object value) {
        super("argument #" + position + " (" + value + ") to '" + procedure + "' has the wrong type", cause);
    }
}
