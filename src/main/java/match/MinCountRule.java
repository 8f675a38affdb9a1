/*
 * Also matches a cell whose count is at least minCount, e.g. minCount 2 accepts count 2 even when
 * the delegate rejects it.
 */
package match;

import layout.Cell;

public class MinCountRule extends DelegatingMatcher {
    public int minCount;

    public MinCountRule(int minCount, Matcher2 matcher) {
        super(matcher);
        this.minCount = minCount;
    }

    @Override
    public boolean matches(Cell cell) {
        return super.matches(cell) || cell.getCount() >= this.minCount;
    }
}
