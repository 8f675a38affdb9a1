/*
 * Builds first- and second-pass matchers by wrapping a base strategy's matchers in extra OR rules.
 * The first pass also accepts a cell whose preceding index the index matcher accepts. The second
 * pass also accepts an index that is in the symbol set or that the index matcher accepts. A
 * non-null limit adds an outermost count rule, e.g. limit 3 lets any cell with count 3 or more
 * match; null leaves it out.
 */
package match;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import symbol.SymbolSet;

public class CompositeStrategyFactory implements StrategyFactory {
    public IndexMatcher indexMatcher;
    @Nullable
    public Integer limit;
    public SymbolSet symbols;
    public StrategyFactory strategy;

    public CompositeStrategyFactory(@NonNull SymbolSet symbols, @NonNull IndexMatcher indexMatcher, @Nullable Integer limit, @NonNull StrategyFactory strategyFactory) {
        this.symbols = symbols;
        this.indexMatcher = indexMatcher;
        this.limit = limit;
        this.strategy = strategyFactory;
    }

    @Override
    public Matcher2 createFirstPass() {
        Matcher2 matcher = strategy.createFirstPass();
        matcher = new PreviousIndexRule(indexMatcher, matcher);
        if (limit != null) {
            matcher = new MinCountRule(limit, matcher);
        }
        return matcher;
    }

    @Override
    public Matcher2 createSecondPass() {
        Matcher2 matcher = strategy.createSecondPass();
        matcher = new IndexRule(indexMatcher, new SymbolRule(symbols, matcher));
        if (limit != null) {
            matcher = new MinCountRule(limit, matcher);
        }
        return matcher;
    }
}
