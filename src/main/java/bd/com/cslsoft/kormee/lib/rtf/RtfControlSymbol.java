package bd.com.cslsoft.kormee.lib.rtf;

/**
 * A control symbol: a backslash and one non-letter, e.g. "\~" or "\*". For "\'hh" the symbol is
 * the quote and the parameter the byte value hh.
 */
public class RtfControlSymbol extends RtfElement {

    private final char symbol;
    private final int parameter;

    public RtfControlSymbol(char symbol, int parameter) {
        this.symbol = symbol;
        this.parameter = parameter;
    }

    public char getSymbol() {
        return symbol;
    }

    public int getParameter() {
        return parameter;
    }
}
