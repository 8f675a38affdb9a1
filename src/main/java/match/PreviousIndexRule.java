/*
 * Also matches a cell when the index matcher accepts the index just before it. Index 0 has no
 * predecessor, so it is never checked and -1 is never passed.
 */
package match;

import layout.Cell;

public class PreviousIndexRule extends DelegatingMatcher {
    public IndexMatcher indexMatcher;

    public PreviousIndexRule(IndexMatcher indexMatcher, Matcher2 matcher) {
        super(matcher);
        this.indexMatcher = indexMatcher;
    }

    @Override
    public boolean matches(Cell cell) {
        return super.matches(cell) || (cell.getIndex() != 0 && indexMatcher.matchesIndex(cell.getIndex() - 1));
    }
}
