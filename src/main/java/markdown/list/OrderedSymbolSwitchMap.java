/*
 * Gives DECIMAL, LOWERCASE_ALPHABET and LOWERCASE_ROMAN the codes 1, 2 and 3, indexed by their
 * ordinals, built once at class load.
 */
package markdown.list;

import com.valreria.business.markdown.api.model.OrderedSymbol;

public abstract class OrderedSymbolSwitchMap {
    public static final int[] $SwitchMap$com$valreria$business$markdown$api$model$OrderedSymbol;

    static {
        // Sized by values(), so any unlisted constant reads 0; a separate try per entry lets a
        // NoSuchFieldError skip only that constant.
        int[] iArr = new int[OrderedSymbol.values().length];
        try {
            iArr[OrderedSymbol.DECIMAL.ordinal()] = 1;
        } catch (NoSuchFieldError ignored) {
        }
        try {
            iArr[OrderedSymbol.LOWERCASE_ALPHABET.ordinal()] = 2;
        } catch (NoSuchFieldError ignored) {
        }
        try {
            iArr[OrderedSymbol.LOWERCASE_ROMAN.ordinal()] = 3;
        } catch (NoSuchFieldError ignored) {
        }
        $SwitchMap$com$valreria$business$markdown$api$model$OrderedSymbol = iArr;
    }
}
