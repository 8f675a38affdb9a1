/*
 * Supplies the matcher for a first pass and the matcher for a second pass.
 */
package match;

public interface StrategyFactory {
    Matcher2 createFirstPass();
    Matcher2 createSecondPass();
}
