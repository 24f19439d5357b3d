package bd.com.cslsoft.kormee.data.pojo;

/**
 * A directory entry. Its class name tags the directory list log lines; the entries the screen
 * shows come from DirectoryListContentItem.
 */
public class DirectoryList {
}
