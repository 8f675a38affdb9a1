/*
 * Matches when bottom minus height is below the top limit and bottom is below the bottom limit.
 */
package match;

import layout.Cell;

public class TopFitMatcher implements Matcher2 {
    @Override
    public boolean matches(Cell cell) {
        return (cell.getBottom() - cell.getHeight()) < cell.getTopLimit() && cell.getBottom() < cell.getBottomLimit();
    }
}
