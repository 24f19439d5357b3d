package bd.com.cslsoft.kormee.utility;

/**
 * Text display helpers.
 */
public class TextFormetting {

    /**
     * Upper-cases the first letter of each word and lower-cases the rest, so "ANNUAL leave"
     * becomes "Annual Leave". Spaces are kept as they are.
     */
    public static String capitaliseName(String name) {
        if (name == null) {
            return null;
        }
        StringBuilder builder = new StringBuilder(name.length());
        boolean wordStart = true;
        for (char c : name.toCharArray()) {
            if (Character.isWhitespace(c)) {
                wordStart = true;
                builder.append(c);
            } else if (wordStart) {
                builder.append(Character.toUpperCase(c));
                wordStart = false;
            } else {
                builder.append(Character.toLowerCase(c));
            }
        }
        return builder.toString();
    }
}
