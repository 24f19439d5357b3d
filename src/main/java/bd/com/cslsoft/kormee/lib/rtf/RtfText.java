package bd.com.cslsoft.kormee.lib.rtf;

/**
 * A run of plain text, with the escapes "\\", "\{" and "\}" already turned into their characters.
 */
public class RtfText extends RtfElement {

    private final StringBuilder text = new StringBuilder();

    public String getText() {
        return text.toString();
    }

    void append(char c) {
        text.append(c);
    }
}
