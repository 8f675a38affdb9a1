/*
 * Rejects every index, so index rules built on it add no matches.
 */
package match;

public class NeverIndexMatcher implements IndexMatcher {
    @Override
    public boolean matchesIndex(int index) {
        return false;
    }
}
