/*
 * Also matches a cell whose index the index matcher accepts; the delegate runs first and, when
 * true, skips the index check.
 */
package match;

import layout.Cell;

public class IndexRule extends DelegatingMatcher {
    public IndexMatcher indexMatcher;

    public IndexRule(IndexMatcher indexMatcher, Matcher2 matcher) {
        super(matcher);
        this.indexMatcher = indexMatcher;
    }

    @Override
    public boolean matches(Cell cell) {
        return super.matches(cell) || indexMatcher.matchesIndex(cell.getIndex());
    }
}
