/*
 * Matches when top plus height exceeds the bottom limit and top exceeds the top limit.
 */
package match;

import layout.Cell;

public class BottomOverlapMatcher implements Matcher2 {
    @Override
    public boolean matches(Cell cell) {
        return (cell.getTop() + cell.getHeight()) > cell.getBottomLimit() && cell.getTop() > cell.getTopLimit();
    }
}
