/*
 * Also matches a cell whose index the symbol set contains, passing the index to contains as it
 * stands.
 */
package match;

import layout.Cell;
import symbol.SymbolSet;

public class SymbolRule extends DelegatingMatcher {
    public SymbolSet symbols;

    public SymbolRule(SymbolSet symbols, Matcher2 matcher) {
        super(matcher);
        this.symbols = symbols;
    }

    @Override
    public boolean matches(Cell cell) {
        // the set is always consulted, before the delegate
        boolean contained = symbols.contains(cell.getIndex());
        return super.matches(cell) || contained;
    }
}
