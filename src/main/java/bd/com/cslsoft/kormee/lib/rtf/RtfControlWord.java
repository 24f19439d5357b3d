package bd.com.cslsoft.kormee.lib.rtf;

/**
 * A control word such as "\b", "\b0" or "\fs24": its letters and, when given, its
 * numeric parameter.
 */
public class RtfControlWord extends RtfElement {

    private final String word;
    private final boolean hasParameter;
    private final int parameter;

    public RtfControlWord(String word, boolean hasParameter, int parameter) {
        this.word = word;
        this.hasParameter = hasParameter;
        this.parameter = parameter;
    }

    public String getWord() {
        return word;
    }

    public boolean hasParameter() {
        return hasParameter;
    }

    /** The parameter, or the given default when the word has none. */
    public int getParameter(int defaultValue) {
        return hasParameter ? parameter : defaultValue;
    }
}
