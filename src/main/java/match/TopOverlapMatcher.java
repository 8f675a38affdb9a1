/*
 * Matches when bottom is below the bottom limit and bottom minus height is below the top limit.
 */
package match;

import layout.Cell;

public class TopOverlapMatcher implements Matcher2 {
    @Override
    public boolean matches(Cell cell) {
        return cell.getBottom() < cell.getBottomLimit() && (cell.getBottom() - cell.getHeight()) < cell.getTopLimit();
    }
}
