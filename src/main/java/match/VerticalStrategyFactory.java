/*
 * Uses a bottom-edge test for the first pass and a top-fit test for the second.
 */
package match;

public class VerticalStrategyFactory implements StrategyFactory {
    @Override
    public Matcher2 createFirstPass() {
        return new BottomEdgeMatcher();
    }

    @Override
    public Matcher2 createSecondPass() {
        return new TopFitMatcher();
    }
}
