/*
 * Uses a top-overlap test for the first pass and a bottom-overlap test for the second.
 */
package match;

public class OverlapStrategyFactory implements StrategyFactory {
    @Override
    public Matcher2 createFirstPass() {
        return new TopOverlapMatcher();
    }

    @Override
    public Matcher2 createSecondPass() {
        return new BottomOverlapMatcher();
    }
}
