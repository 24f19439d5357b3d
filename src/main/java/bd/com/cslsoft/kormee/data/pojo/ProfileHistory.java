package bd.com.cslsoft.kormee.data.pojo;

import bd.com.cslsoft.kormee.data.webapi.resmodel.ProfileHistoryDataListItem;

/**
 * One row of a profile history group, listed by ProfileHistoryHeader. It is the web API's
 * ProfileHistoryDataListItem (a row title and its value).
 */
public class ProfileHistory extends ProfileHistoryDataListItem {
}
