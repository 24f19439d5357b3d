package bd.com.cslsoft.kormee.data.webapi.resmodel;

/**
 * Response type of DirectoryService.filteredDepartmentList. No code calls that method or reads
 * this reply, so it binds no keys.
 */
public class FilterDepartmentResponse {
}
