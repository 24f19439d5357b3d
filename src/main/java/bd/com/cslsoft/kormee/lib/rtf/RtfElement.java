package bd.com.cslsoft.kormee.lib.rtf;

/**
 * One part of a parsed RTF document: a group, a control word, a control symbol or plain text.
 */
public abstract class RtfElement {
}
