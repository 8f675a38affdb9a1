/*
 * Accepts or rejects a cell index, which callers pass as zero or more.
 */
package match;

import androidx.annotation.IntRange;

public interface IndexMatcher {
    boolean matchesIndex(@IntRange(from = 0) int i);
}
