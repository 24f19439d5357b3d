package bd.com.cslsoft.kormee.lib.rtf;

/**
 * Thrown by {@link RtfReader#parse(String)} when the text is not well-formed RTF: it does not start
 * with "{\rtf", a group is left open, a '}' closes no group, or text follows the document.
 */
public class RtfParseException extends Exception {

    public RtfParseException(String message) {
        super(message);
    }
}
