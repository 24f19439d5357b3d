/*
 * Constant names for the extras that screens put into and read from Intents and Bundles, grouped
 * by what they carry: the user, company and department, tasks and grievances, surveys, documents,
 * advice categories and two levels of category. Each value is the constant's name in lower case
 * with an "extra_" prefix, except DOC_OBJ_KEY, whose value drops the _KEY ending. These are
 * compile-time constants, so a changed value reaches the classes that use it only when those
 * classes are recompiled.
 */
package bd.com.cslsoft.kormee.utility;

/**
 * Names of the Intent and Bundle extras passed between screens. Each key is distinct, so one
 * extra never overwrites another.
 */
public class ExtraKey {
    /**
     * The screen that puts an extra and the one that reads it must use the same constant; a typed
     * literal that differs by one character reads back null or the getter's default.
     */
    public static final String USER_ID = "extra_user_id";
    public static final String USER_NAME = "extra_user_name";
    public static final String USER_DESIGNATION = "extra_user_designation";
    public static final String USER_IMAGE = "extra_user_image";
    public static final String USER_PHONE_NUMBER = "extra_user_phone_number";

    public static final String COMPANY_CODE = "extra_company_code";
    public static final String DEPARTMENT_ID = "extra_department_id";
    /**
     * The singular and plural keys differ only by the final s, so they are separate extras and can
     * both travel in one Intent.
     */
    public static final String DEPARTMENT_IDS = "extra_department_ids";
    public static final String DEPARTMENT_NAME = "extra_department_name";
    public static final String DEPARTMENT_NAMES = "extra_department_names";

    public static final String TASK_ID = "extra_task_id";
    public static final String GRIEVANCE_ID = "extra_grievance_id";
    public static final String GRIEVANCE_TYPE = "extra_grievance_type";

    public static final String SURVEY_ID = "extra_survey_id";
    public static final String SURVEY_NAME = "extra_survey_name";
    public static final String SURVEY_URL = "extra_survey_url";

    public static final String DOCUMENT_URL = "extra_document_url";
    public static final String DOC_OBJ_KEY = "extra_doc_obj";

    public static final String ADVICE_BUYER_COMPLIANCE = "extra_advice_buyer_compliance";
    public static final String ADVICE_BUYER_COMPLIANCE_NAME = "extra_advice_buyer_compliance_name";
    /**
     * The buyer compliance keys share a prefix and differ by suffix, so the page, name and RTF
     * values can be passed together.
     */
    public static final String ADVICE_BUYER_COMPLIANCE_PAGE = "extra_advice_buyer_compliance_page";
    public static final String ADVICE_BUYER_COMPLIANCE_RTF = "extra_advice_buyer_compliance_rtf";
    public static final String ADVICE_CATEGORY_LIST_ID = "extra_advice_category_list_id";
    public static final String ADVICE_CATEGORY_NAME = "extra_advice_category_name";
    public static final String ADVICE_CATEGORY_TYPE = "extra_advice_category_type";
    public static final String ADVICE_CATEGORY_URL = "extra_advice_category_url";

    /**
     * The first and second category each have a type key and a value key, four extras in all, so
     * both levels go in one Intent without clashing.
     */
    public static final String FIRST_CATEGORY_TYPE = "extra_first_category_type";
    public static final String FIRST_CATEGORY_VALUE = "extra_first_category_value";
    public static final String SECOND_CATEGORY_TYPE = "extra_second_category_type";
    public static final String SECOND_CATEGORY_VALUE = "extra_second_category_value";
}
