/*
 * Uses a right-edge test for the first pass and a left-fit test for the second.
 */
package match;

public class HorizontalStrategyFactory implements StrategyFactory {
    @Override
    public Matcher2 createFirstPass() {
        return new RightEdgeMatcher();
    }

    @Override
    public Matcher2 createSecondPass() {
        return new LeftFitMatcher();
    }
}
