package bd.com.cslsoft.kormee.lib.rtf;

import java.util.ArrayList;
import java.util.List;

/**
 * A brace group: the elements between '{' and its '}', in document order.
 */
public class RtfGroup extends RtfElement {

    private final RtfGroup parent;
    private final List<RtfElement> children = new ArrayList<>();

    public RtfGroup(RtfGroup parent) {
        this.parent = parent;
    }

    public RtfGroup getParent() {
        return parent;
    }

    public List<RtfElement> getChildren() {
        return children;
    }

    /**
     * The destination word of the group: its first control word, e.g. "fonttbl" for
     * "{\fonttbl ...}", or null when the group starts with something else.
     */
    public String getDestination() {
        for (RtfElement child : children) {
            if (child instanceof RtfControlWord) {
                return ((RtfControlWord) child).getWord();
            }
            if (child instanceof RtfControlSymbol && ((RtfControlSymbol) child).getSymbol() == '*') {
                continue;
            }
            return null;
        }
        return null;
    }

    /** True for a group starting with "\*", a destination a reader may skip when it doesn't know it. */
    public boolean isIgnorableDestination() {
        return !children.isEmpty() && children.get(0) instanceof RtfControlSymbol
                && ((RtfControlSymbol) children.get(0)).getSymbol() == '*';
    }
}
