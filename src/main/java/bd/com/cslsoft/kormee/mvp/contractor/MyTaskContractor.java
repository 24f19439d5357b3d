/*
 * Declares the task screen contract. The presenter lists the user's own and assigned tasks, loads
 * one task's details, and comments on, updates, deletes or creates tasks. It also lists assignees,
 * categories and another user's tasks. The view receives lists or a details object with a success
 * flag and message, and it receives each change as a bare success flag.
 */
package bd.com.cslsoft.kormee.mvp.contractor;

import bd.com.cslsoft.kormee.data.webapi.resmodel.AssignedTaskListContentItem;
import bd.com.cslsoft.kormee.data.webapi.resmodel.MyTaskListContentItem;
import bd.com.cslsoft.kormee.data.webapi.resmodel.TaskAssigneeListContentItem;
import bd.com.cslsoft.kormee.data.webapi.resmodel.TaskCategoryListContentItem;
import bd.com.cslsoft.kormee.data.webapi.resmodel.TaskDetailsContent;
import bd.com.cslsoft.kormee.data.webapi.resmodel.UserTaskListContentItem;
import bd.com.cslsoft.kormee.presenter.base.BasePresenter;
import bd.com.cslsoft.kormee.view.base.BaseView;

import java.util.List;

public interface MyTaskContractor {
    interface LoadMyTaskView extends BaseView {
        void loadMyTask(boolean isSuccessful, List<MyTaskListContentItem> myTaskListContentItemList, String responseMessage);

        void loadAssignedTask(boolean isSuccessful, List<AssignedTaskListContentItem> assignedTaskListContentItemList, String responseMessage);

        /**
         * Task details arrive as a single TaskDetailsContent object rather than a list.
         */
        void loadTaskDetailsList(boolean isSuccessful, TaskDetailsContent taskDetailsContent, String responseMessage);

        /**
         * This and the delete, comment and status callbacks carry only a success flag, with no
         * message or data.
         */
        void responseOfCreatingNewTask(boolean isSuccessful);

        void responseOfDeleteTask(boolean isSuccessful);

        void responseOfReplayingComment(boolean isSuccessful);

        void responseOfUpdatingTaskStatus(boolean isSuccessful);

        void loadPeopleTaskDetailsList(boolean isSuccessful, List<UserTaskListContentItem> userTaskListContentItemList, String responseMessage);

        void loadTaskAssigneeList(boolean isSuccessful, List<TaskAssigneeListContentItem> taskAssigneeListContentItemList, String responseMessage);

        void loadTaskCategoryList(boolean isSuccessful, List<TaskCategoryListContentItem> taskCategoryListContentItemList, String responseMessage);

        void onLogout();
    }

    interface LoadMyTaskPresenter extends BasePresenter {
        /**
         * getMyTask and getAssignedTask take no arguments, and their results use different item
         * types.
         */
        void getMyTask();

        void getAssignedTask();

        void getTaskDetailsList(String taskID);

        /**
         * Takes a task id and comment text, both as strings.
         */
        void replayComment(String taskID, String comment);

        /**
         * The new status is a boolean, so only completed or not completed can be expressed.
         */
        void updateTaskStatus(String taskID, boolean isCompletedArg);

        void deleteTask(String taskID);

        /**
         * Takes the description, a category id, an assignee id and a deadline, all as strings.
         */
        void createNewTask(String description, String taskCategoryID, String assigneeUserID, String deadline);

        void getTaskAssigneeList();

        void getTaskCategoryList();

        /**
         * Takes a user id; results arrive through loadPeopleTaskDetailsList.
         */
        void getPeopleTaskDetailsList(String userID);

        void checkHTTP401(Throwable t);
    }
}
