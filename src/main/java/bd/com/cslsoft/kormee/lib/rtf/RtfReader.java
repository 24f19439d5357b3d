package bd.com.cslsoft.kormee.lib.rtf;

/**
 * Reads RTF text into a tree of groups, control words, control symbols and text. After
 * {@link #parse(String)}, {@link #root} is the document's outer group; {@link RtfHtml} turns it
 * into HTML.
 */
public class RtfReader {

    /** The outer group of the last parsed document. */
    public RtfGroup root;

    private String rtf;
    private int pos;

    /**
     * Parses the text. Line breaks in the text are not content in RTF and are skipped.
     *
     * @throws RtfParseException when the text doesn't start with "{\rtf" (leading white space
     *                           aside), braces don't balance, or non-blank text follows the
     *                           closing brace
     */
    public void parse(String rtf) throws RtfParseException {
        this.rtf = rtf == null ? "" : rtf;
        this.pos = 0;
        this.root = null;

        skipWhitespace();
        if (!this.rtf.startsWith("{\\rtf", pos)) {
            throw new RtfParseException("Not an RTF document: it must start with {\\rtf");
        }

        RtfGroup group = null;
        RtfText text = null;
        while (pos < this.rtf.length()) {
            char c = this.rtf.charAt(pos);
            if (group == null && root != null) {
                if (c == '}') {
                    throw new RtfParseException("Unbalanced '}' at " + pos);
                }
                if (!Character.isWhitespace(c) && c != '\0') {
                    throw new RtfParseException("Text after the end of the document at " + pos);
                }
                pos++;
                continue;
            }
            switch (c) {
                case '{': {
                    RtfGroup child = new RtfGroup(group);
                    if (group == null) {
                        root = child;
                    } else {
                        group.getChildren().add(child);
                    }
                    group = child;
                    text = null;
                    pos++;
                    break;
                }
                case '}':
                    if (group == null) {
                        throw new RtfParseException("Unbalanced '}' at " + pos);
                    }
                    group = group.getParent();
                    text = null;
                    pos++;
                    break;
                case '\\': {
                    RtfElement element = readControl();
                    if (element instanceof RtfText) {
                        if (text == null) {
                            text = new RtfText();
                            group.getChildren().add(text);
                        }
                        text.append(((RtfText) element).getText().charAt(0));
                    } else {
                        group.getChildren().add(element);
                        text = null;
                    }
                    break;
                }
                case '\r':
                case '\n':
                    pos++;
                    break;
                default:
                    if (text == null) {
                        text = new RtfText();
                        group.getChildren().add(text);
                    }
                    text.append(c);
                    pos++;
                    break;
            }
        }
        if (group != null) {
            throw new RtfParseException("Unbalanced '{': the document ends inside a group");
        }
    }

    private void skipWhitespace() {
        while (pos < rtf.length() && Character.isWhitespace(rtf.charAt(pos))) {
            pos++;
        }
    }

    /**
     * Reads what follows a backslash at pos: a control word, a control symbol, or an escaped
     * character ("\\", "\{", "\}") returned as one-character text.
     */
    private RtfElement readControl() throws RtfParseException {
        pos++; // the backslash
        if (pos >= rtf.length()) {
            throw new RtfParseException("The document ends after a backslash");
        }
        char c = rtf.charAt(pos);
        if (isLetter(c)) {
            int start = pos;
            while (pos < rtf.length() && isLetter(rtf.charAt(pos))) {
                pos++;
            }
            String word = rtf.substring(start, pos);
            boolean hasParameter = false;
            int parameter = 0;
            int numberStart = pos;
            if (pos < rtf.length() && rtf.charAt(pos) == '-') {
                pos++;
            }
            int digitsStart = pos;
            while (pos < rtf.length() && Character.isDigit(rtf.charAt(pos))) {
                pos++;
            }
            if (pos > digitsStart) {
                hasParameter = true;
                try {
                    parameter = Integer.parseInt(rtf.substring(numberStart, pos));
                } catch (NumberFormatException e) {
                    throw new RtfParseException("Bad parameter of \\" + word + " at " + numberStart);
                }
            } else {
                pos = numberStart;
            }
            // A single space ends the control word and belongs to it.
            if (pos < rtf.length() && rtf.charAt(pos) == ' ') {
                pos++;
            }
            return new RtfControlWord(word, hasParameter, parameter);
        }
        pos++;
        switch (c) {
            case '\\':
            case '{':
            case '}': {
                RtfText text = new RtfText();
                text.append(c);
                return text;
            }
            case '\'': {
                if (pos + 2 > rtf.length()) {
                    throw new RtfParseException("Incomplete \\' escape at " + pos);
                }
                try {
                    int value = Integer.parseInt(rtf.substring(pos, pos + 2), 16);
                    pos += 2;
                    return new RtfControlSymbol('\'', value);
                } catch (NumberFormatException e) {
                    throw new RtfParseException("Bad \\' escape at " + pos);
                }
            }
            case '\r':
            case '\n':
                // A backslash before a line break is a paragraph mark.
                return new RtfControlWord("par", false, 0);
            default:
                return new RtfControlSymbol(c, 0);
        }
    }

    private static boolean isLetter(char c) {
        return (c >= 'a' && c <= 'z') || (c >= 'A' && c <= 'Z');
    }
}
