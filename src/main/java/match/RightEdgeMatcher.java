/*
 * Matches when left exceeds the left limit and left plus width exceeds the right limit.
 */
package match;

import layout.Cell;

public class RightEdgeMatcher implements Matcher2 {
    @Override
    public boolean matches(Cell cell) {
        return cell.getLeft() > cell.getLeftLimit() && (cell.getLeft() + cell.getWidth()) > cell.getRightLimit();
    }
}
