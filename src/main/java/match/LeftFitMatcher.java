/*
 * Matches when right minus width is below the left limit and right is below the right limit.
 */
package match;

import layout.Cell;

public class LeftFitMatcher implements Matcher2 {
    @Override
    public boolean matches(Cell cell) {
        return (cell.getRight() - cell.getWidth()) < cell.getLeftLimit() && cell.getRight() < cell.getRightLimit();
    }
}
