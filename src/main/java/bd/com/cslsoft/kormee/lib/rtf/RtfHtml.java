package bd.com.cslsoft.kormee.lib.rtf;

import java.io.ByteArrayOutputStream;
import java.nio.charset.Charset;
import java.util.Arrays;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Map;
import java.util.Set;

/**
 * Turns a document read by {@link RtfReader} into HTML. Each paragraph (ended by the control words
 * par, sect or page) becomes a &lt;p&gt;, line a &lt;br&gt;, tab an em space. The control words
 * b, i and ul switch on bold, italic and underline (b0, i0, ul0 or ulnone switch them off, plain
 * resets all three), written as &lt;b&gt;, &lt;i&gt; and &lt;u&gt;; formatting set inside a group
 * ends with the group. Text is HTML-escaped. Hex escapes (backslash, quote, two hex digits) are
 * bytes decoded with the document's code page (ansicpg, else windows-1252); the control word u
 * with parameter N gives the Unicode character N and skips the uc count (default 1) of fallback
 * characters after it. Font, colour and style tables, document info, pictures, headers, footers,
 * field instructions and every destination marked with a starred backslash are left out.
 */
public class RtfHtml {

    private static final Set<String> SKIPPED_DESTINATIONS = new HashSet<>(Arrays.asList(
            "fonttbl", "colortbl", "stylesheet", "info", "pict", "object", "fldinst",
            "header", "headerl", "headerr", "headerf", "footer", "footerl", "footerr", "footerf",
            "listtable", "listoverridetable", "rsidtbl", "generator", "xmlnsdecls", "themedata",
            "colorschememapping", "datastore", "latentstyles", "filetbl", "revtbl", "pgdsctbl"));

    private static final Map<String, String> SPECIAL_CHARACTERS = new HashMap<>();

    static {
        SPECIAL_CHARACTERS.put("emdash", "\u2014");
        SPECIAL_CHARACTERS.put("endash", "\u2013");
        SPECIAL_CHARACTERS.put("bullet", "\u2022");
        SPECIAL_CHARACTERS.put("lquote", "\u2018");
        SPECIAL_CHARACTERS.put("rquote", "\u2019");
        SPECIAL_CHARACTERS.put("ldblquote", "\u201C");
        SPECIAL_CHARACTERS.put("rdblquote", "\u201D");
        SPECIAL_CHARACTERS.put("emspace", "\u2003");
        SPECIAL_CHARACTERS.put("enspace", "\u2002");
    }

    /** Character formatting in force; each group works on its own copy. */
    private static class State {
        boolean bold;
        boolean italic;
        boolean underline;
        int unicodeSkip = 1;

        State copy() {
            State s = new State();
            s.bold = bold;
            s.italic = italic;
            s.underline = underline;
            s.unicodeSkip = unicodeSkip;
            return s;
        }
    }

    private StringBuilder body;
    private StringBuilder paragraph;
    private boolean openBold;
    private boolean openItalic;
    private boolean openUnderline;
    private Charset charset;
    private final ByteArrayOutputStream pendingBytes = new ByteArrayOutputStream();

    /**
     * Formats the document.
     *
     * @param root the document's outer group, {@link RtfReader#root}
     * @param page true for a whole HTML page (doctype, UTF-8 head and body), false for the
     *             paragraphs alone
     * @return the HTML
     */
    public String format(RtfGroup root, boolean page) {
        body = new StringBuilder();
        paragraph = new StringBuilder();
        openBold = false;
        openItalic = false;
        openUnderline = false;
        charset = Charset.forName("windows-1252");
        pendingBytes.reset();

        if (root != null) {
            formatGroup(root, new State());
        }
        flushBytes(null);
        if (paragraph.length() > 0) {
            endParagraph();
        }

        if (!page) {
            return body.toString();
        }
        return "<!DOCTYPE html><html><head><meta charset=\"utf-8\"></head><body>"
                + body + "</body></html>";
    }

    private void formatGroup(RtfGroup group, State state) {
        if (group.isIgnorableDestination() || SKIPPED_DESTINATIONS.contains(group.getDestination())) {
            return;
        }
        // Fallback characters still to skip after a Unicode character.
        int skip = 0;
        for (RtfElement element : group.getChildren()) {
            if (!(element instanceof RtfControlSymbol && ((RtfControlSymbol) element).getSymbol() == '\'')) {
                flushBytes(state);
            }
            if (element instanceof RtfGroup) {
                skip = 0;
                formatGroup((RtfGroup) element, state.copy());
            } else if (element instanceof RtfText) {
                String text = ((RtfText) element).getText();
                int start = Math.min(skip, text.length());
                skip -= start;
                writeText(text.substring(start), state);
            } else if (skip > 0) {
                skip--;
            } else if (element instanceof RtfControlSymbol) {
                formatSymbol((RtfControlSymbol) element, state);
            } else if (element instanceof RtfControlWord) {
                skip = formatWord((RtfControlWord) element, state);
            }
        }
        flushBytes(state);
    }

    private void formatSymbol(RtfControlSymbol symbol, State state) {
        switch (symbol.getSymbol()) {
            case '\'':
                pendingBytes.write(symbol.getParameter());
                break;
            case '~':
                writeHtml("&nbsp;", state);
                break;
            case '_':
                writeText("\u2011", state);
                break;
            default:
                // "\-" (optional hyphen) and other symbols add nothing.
                break;
        }
    }

    /**
     * Applies a control word; returns the number of fallback characters to skip after it.
     */
    private int formatWord(RtfControlWord word, State state) {
        String name = word.getWord();
        switch (name) {
            case "par":
            case "sect":
            case "page":
                endParagraph();
                break;
            case "line":
                writeHtml("<br>", state);
                break;
            case "tab":
                writeHtml("&emsp;", state);
                break;
            case "b":
                state.bold = word.getParameter(1) != 0;
                break;
            case "i":
                state.italic = word.getParameter(1) != 0;
                break;
            case "ul":
                state.underline = word.getParameter(1) != 0;
                break;
            case "ulnone":
                state.underline = false;
                break;
            case "plain":
                state.bold = false;
                state.italic = false;
                state.underline = false;
                break;
            case "uc":
                state.unicodeSkip = Math.max(0, word.getParameter(1));
                break;
            case "u": {
                int code = word.getParameter(0);
                if (code < 0) {
                    code += 65536;
                }
                writeText(String.valueOf((char) code), state);
                return state.unicodeSkip;
            }
            case "ansicpg":
                try {
                    charset = Charset.forName("windows-" + word.getParameter(1252));
                } catch (RuntimeException e) {
                    charset = Charset.forName("windows-1252");
                }
                break;
            default:
                String special = SPECIAL_CHARACTERS.get(name);
                if (special != null) {
                    writeText(special, state);
                }
                break;
        }
        return 0;
    }

    /** Decodes the \\'hh bytes collected so far as one run of text. */
    private void flushBytes(State state) {
        if (pendingBytes.size() == 0) {
            return;
        }
        String text = new String(pendingBytes.toByteArray(), charset);
        pendingBytes.reset();
        writeText(text, state == null ? new State() : state);
    }

    private void writeText(String text, State state) {
        if (text.isEmpty()) {
            return;
        }
        StringBuilder escaped = new StringBuilder();
        for (int i = 0; i < text.length(); i++) {
            char c = text.charAt(i);
            switch (c) {
                case '&':
                    escaped.append("&amp;");
                    break;
                case '<':
                    escaped.append("&lt;");
                    break;
                case '>':
                    escaped.append("&gt;");
                    break;
                case '"':
                    escaped.append("&quot;");
                    break;
                case '\t':
                    escaped.append("&emsp;");
                    break;
                default:
                    escaped.append(c);
                    break;
            }
        }
        writeHtml(escaped.toString(), state);
    }

    /** Appends markup to the paragraph under the state's formatting. */
    private void writeHtml(String html, State state) {
        if (state.bold != openBold || state.italic != openItalic || state.underline != openUnderline) {
            closeTags();
            if (state.bold) {
                paragraph.append("<b>");
            }
            if (state.italic) {
                paragraph.append("<i>");
            }
            if (state.underline) {
                paragraph.append("<u>");
            }
            openBold = state.bold;
            openItalic = state.italic;
            openUnderline = state.underline;
        }
        paragraph.append(html);
    }

    private void closeTags() {
        if (openUnderline) {
            paragraph.append("</u>");
        }
        if (openItalic) {
            paragraph.append("</i>");
        }
        if (openBold) {
            paragraph.append("</b>");
        }
        openBold = false;
        openItalic = false;
        openUnderline = false;
    }

    /** Closes the paragraph; an empty one keeps its line with a non-breaking space. */
    private void endParagraph() {
        closeTags();
        body.append("<p>").append(paragraph.length() == 0 ? "&nbsp;" : paragraph).append("</p>");
        paragraph.setLength(0);
    }
}
