/*
 * Gathers key strings such as "mobileNumber" and "companyCode" as public constants, so every
 * caller spells a key the same way. They are static final String literals, so Java inlines their
 * values into the classes that use them, and changing a value requires recompiling those classes.
 * Some different constants share one value, and some values differ only in letter case.
 */
package bd.com.cslsoft.kormee.data.webapi;

public class APIMethodKeys {
    /**
     * ConnectionString has its own APP_KEY constant with a different value. Only the class prefix
     * decides which one a caller gets, and using the wrong one still compiles.
     */
    public static final String APP_KEY = "appKey";
    public static final String MOBILE_NUMBER = "mobileNumber";
    public static final String COMPANY_CODE = "companyCode";
    public static final String COMPANY_ID = "companyID";
    public static final String MONTH = "month";
    public static final String DEPERTMENT_ID = "departmentID";
    public static final String USER_ID = "userID";
    public static final String TASK_ID = "taskID";
    public static final String DEFAULT_DEPARTMENTS_ID = "defaultDepartmentIDs";
    public static final String LANGUAGE_ID = "languageID";
    public static final String LEAVE_ID = "leaveID";
    public static final String LEAVE_TYPE_ID = "leaveTypeID";
    public static final String YEAR = "year";
    public static final String SELECTED_DEPARTMENTS_ID = "selectedDepartmentIDs";
    public static final String REMARKS = "remarks";
    public static final String REASON = "reason";
    public static final String DOCUMENT_CATEGORY_ID = "documentCategoryID";
    public static final String ASSIGNEE_USER_ID = "assigneeUserID";
    public static final String GRIEVANCE_STATUS_ID = "grievanceStatusID";
    public static final String TRANSFER_ID = "transferID";
    public static final String INCREMENT_ID = "incrementID";
    public static final String PROMOTION_ID = "promotionID";
    public static final String ATTENDANCE_ID = "attendanceID";
    public static final String GRIEVANCE_TYPE_ID = "grievanceTypeID";
    public static final String IS_APPROVED = "isApproved";
    public static final String IS_ANONYMOUS = "isAnonymous";
    public static final String DEPARTMENTS_ID = "departmentIDs";
    public static final String TASK_CATEGORY_ID = "taskCategoryID";
    /**
     * DESCRIPTION and GRIEVANCE_DESCRIPTION both hold "description", so either constant produces
     * the same key, and editing one leaves the other unchanged.
     */
    public static final String DESCRIPTION = "description";
    public static final String GRIEVANCE_ADDRESS_TO = "addressTo";
    public static final String GRIEVANCE_DESCRIPTION = "description";
    public static final String GRIEVANCE_PRIVACY = "isPublic";
    public static final String EMERGENCY_CONTACTS = "emergencyContacts";
    public static final String LATITUDE = "latitude";
    public static final String LONGITUDE = "longitude";
    public static final String START_DATE = "startDate";
    public static final String END_DATE = "endDate";
    public static final String START_TIME = "startTime";
    public static final String END_TIME = "endTime";
    /**
     * Unlike the other camel-case values, this one is capitalised; it matches the name of the
     * standard HTTP Authorization header.
     */
    public static final String AUTHORIZATION = "Authorization";
    public static final String DEAD_LINE = "deadline";
    public static final String FIRST_CATEGORY_TYPE = "firstCategoryID";
    public static final String FIRST_CATEGORY_VALUE = "firstKeyWord";
    public static final String SECOND_CATEGORY_TYPE = "secondCategoryID";
    public static final String SECOND_CATEGORY_VALUE = "secondKeyWord";
    public static final String BULLETIN_CATEGORY_ID = "bulletinCategoryID";
    public static final String CHECK_TYPE = "checkType";
    public static final String CHECK_TIME = "checkTime";
    public static final String IS_COMPLETE="isComplete";
    public static final String ADVICE_CATEGORY="adviceType";
    public static final String IS_HOURLY_LEAVE="isHourlyLeave";
    /**
     * The value "documentCategoryId" ends in Id, while DOCUMENT_CATEGORY_ID above ends in ID. Any
     * case-sensitive comparison treats these as two different keys.
     */
    public static final String ADVICE_CATEGORY_LIST ="documentCategoryId";
    public static final String GRIEVANCE_COMMENT="comment";
    public static final String ADVICE_BUYER_COMPLIANCE_LIST ="page";
    public static final String GRIEVANCE_ID="grievanceID";


    public static final String ROW_TITLE="rowTitle";
    public static final String ROW_VALUE="rowValue";
    /**
     * Holds the same "comment" value as GRIEVANCE_COMMENT, so the two constants give identical
     * results wherever only the string matters.
     */
    public static final String COMMENT_MSG="comment";


}
