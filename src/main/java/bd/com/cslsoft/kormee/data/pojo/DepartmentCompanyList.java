package bd.com.cslsoft.kormee.data.pojo;

/**
 * A department of the user's company, as listed on the directory screens. The screens only keep
 * a list of these; the rows they show come from DepartmentCompanyContentItem.
 */
public class DepartmentCompanyList {
}
