/*
 * Forwards matching to a wrapped matcher; subclasses call super.matches and add their own test.
 */
package match;

import layout.Cell;

public class DelegatingMatcher implements Matcher2 {
    public Matcher2 delegate;

    public DelegatingMatcher(Matcher2 delegate) {
        this.delegate = delegate;
    }

    @Override
    public boolean matches(Cell cell) {
        return this.delegate.matches(cell);
    }
}
