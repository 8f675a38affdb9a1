/*
 * Matches when top exceeds the top limit and top plus height exceeds the bottom limit.
 */
package match;

import layout.Cell;

public class BottomEdgeMatcher implements Matcher2 {
    @Override
    public boolean matches(Cell cell) {
        return cell.getTop() > cell.getTopLimit() && (cell.getTop() + cell.getHeight()) > cell.getBottomLimit();
    }
}
