/*
 * Tells whether a layout cell matches; rules stack by wrapping one matcher in another.
 */
package match;

import layout.Cell;

public interface Matcher2 {
    boolean matches(Cell cell);
}
