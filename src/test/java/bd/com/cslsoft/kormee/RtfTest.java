package bd.com.cslsoft.kormee;

import org.junit.Test;

import bd.com.cslsoft.kormee.lib.rtf.RtfHtml;
import bd.com.cslsoft.kormee.lib.rtf.RtfParseException;
import bd.com.cslsoft.kormee.lib.rtf.RtfReader;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

/**
 * lib.rtf, the app's RTF reader and HTML writer, on RTF as bulletins and advice carry it:
 * character styles, paragraphs, escapes, Unicode, and text that is not RTF.
 */
public class RtfTest {

    @Test
    public void stylesBecomeTagsAndEndWithTheirGroup() throws RtfParseException {
        assertEquals("<p><b>bold</b> plain <i>italic</i> <u>under</u><b><i>both</i></b> none</p>",
                html("{\\rtf1\\ansi {\\b bold} plain \\i italic\\i0  \\ul under\\ulnone \\b\\i both\\plain  none\\par}"));
        // A style left on at the end of a paragraph is closed there and opened again after it.
        assertEquals("<p><b>one</b></p><p><b>two</b></p>", html("{\\rtf1 \\b one\\par two\\par}"));
    }

    @Test
    public void paragraphsLinesAndTabs() throws RtfParseException {
        // Line breaks in the source are not content; a backslash before one is a paragraph mark.
        assertEquals("<p>One</p><p>Two<br>Three&emsp;Four</p><p>&nbsp;</p><p>Five</p><p>Six</p>",
                html("{\\rtf1 One\\par\r\nTwo\\line Three\\tab Four\\par\\par Five\\\nSix}"));
        RtfReader reader = new RtfReader();
        reader.parse("{\\rtf1 Hi\\par}");
        assertEquals("<!DOCTYPE html><html><head><meta charset=\"utf-8\"></head><body><p>Hi</p></body></html>",
                new RtfHtml().format(reader.root, true));
    }

    @Test
    public void escapesCodePagesAndSkippedDestinations() throws RtfParseException {
        assertEquals("<p>\\ {x} 5 &lt; 6 &amp; &quot;q&quot; Caf\u00e9 \u20ac&nbsp;a\u2014b \u2018s\u2019</p>",
                html("{\\rtf1\\ansi\\ansicpg1252 \\\\ \\{x\\} 5 < 6 & \"q\" Caf\\'e9 \\'80\\~a\\emdash b \\lquote s\\rquote}"));
        assertEquals("<p>\u041f\u0440\u0438</p>", html("{\\rtf1\\ansi\\ansicpg1251 \\'cf\\'f0\\'e8}"));
        // Font and colour tables, document info and starred destinations are not text.
        assertEquals("<p>Body</p>", html("{\\rtf1{\\fonttbl{\\f0\\fnil Calibri;}}{\\colortbl;\\red0\\green0\\blue0;}"
                + "{\\*\\generator Riched20 10.0;}{\\info{\\title Notice}{\\author HR}}{\\*\\unknown skip}Body}"));
    }

    @Test
    public void unicodeCharactersSkipTheirFallback() throws RtfParseException {
        assertEquals("<p>\u0988\u09a6 \u09ae\u09cb\u09ac\u09be\u09b0\u0995</p>",
                html("{\\rtf1\\uc1 \\u2440?\\u2470? \\u2478?\\u2507?\\u2476?\\u2494?\\u2480?\\u2453?}"));
        // Negative parameters stand for characters above 32767; uc sets how many fallback
        // characters follow, and a \\'hh fallback counts as one.
        assertEquals("<p>\uac00 \u20ac \u20acEUR \u00e9!</p>",
                html("{\\rtf1 \\u-21504? {\\uc2\\u8364 EU} {\\uc0\\u8364 EUR} \\uc1\\u233\\'e9!}"));
    }

    @Test
    public void textThatIsNotWellFormedRtfIsRejected() {
        String[] bad = {
                "Fire drill on Thursday at 11:00.",
                "",
                "{\\rtf1 never closed",
                "{\\rtf1 one}}",
                "{\\rtf1 one} tail",
                "{\\rtf1 ends after a backslash\\",
                "{\\rtf1 \\'zz}",
        };
        for (String text : bad) {
            try {
                new RtfReader().parse(text);
                fail("parsed: " + text);
            } catch (RtfParseException e) {
                assertTrue(e.getMessage(), e.getMessage().length() > 0);
            }
        }
    }

    private static String html(String rtf) throws RtfParseException {
        RtfReader reader = new RtfReader();
        reader.parse(rtf);
        return new RtfHtml().format(reader.root, false);
    }
}
