/*
 * Declares the task calls: reading assigned, own, old, per-user and per-task lists, looking up
 * categories and assignees, and creating, commenting on, updating the status of and deleting
 * tasks. Read calls whose methods take only a token send no body, so the server must scope their
 * results by that token alone. Calls that target a particular user or task take a JsonObject body
 * that the caller fills in. Every write returns a CommonResponse, so a caller that needs fresh
 * data afterwards must issue a new list call.
 */
package bd.com.cslsoft.kormee.data.webapi.services;

import bd.com.cslsoft.kormee.data.webapi.resmodel.AssignedTaskListResponse;
import bd.com.cslsoft.kormee.data.webapi.resmodel.CommonResponse;
import bd.com.cslsoft.kormee.data.webapi.resmodel.MyTaskListResponse;
import bd.com.cslsoft.kormee.data.webapi.resmodel.OldTaskListResponse;
import bd.com.cslsoft.kormee.data.webapi.resmodel.TaskAssigneeListResponse;
import bd.com.cslsoft.kormee.data.webapi.resmodel.TaskCategoryListResponse;
import bd.com.cslsoft.kormee.data.webapi.resmodel.TaskDetailsResponse;
import bd.com.cslsoft.kormee.data.webapi.resmodel.UserTaskListResponse;

import com.google.gson.JsonObject;

import io.reactivex.Observable;

import retrofit2.http.Body;
import retrofit2.http.Header;
import retrofit2.http.POST;

public interface MyTaskService {

    @POST("pims/assignedTaskList")
    Observable<AssignedTaskListResponse> loadAssignedTaskList(
            @Header("Authorization") String token
    );

    @POST("pims/myTaskList")
    Observable<MyTaskListResponse> loadMyTaskList(
            @Header("Authorization") String token
    );

    /**
     * The lowercase "old" in the method name is the name callers use.
     */
    @POST("pims/oldTaskList")
    Observable<OldTaskListResponse> loadoldTaskList(
            @Header("Authorization") String token
    );

    /**
     * Posts to userTaskList; the caller's JsonObject selects the user whose tasks come back.
     */
    @POST("pims/userTaskList")
    Observable<UserTaskListResponse> loadPeopleTaskDetailsList(
            @Body JsonObject jsonObject,
            @Header("Authorization") String token
    );

    /**
     * Returns a TaskDetailsResponse for the task that the caller identifies in the body.
     */
    @POST("pims/taskDetails")
    Observable<TaskDetailsResponse> loadTaskDetailsList(
            @Body JsonObject jsonObject,
            @Header("Authorization") String token
    );

    @POST("pims/taskCategoryList")
    Observable<TaskCategoryListResponse> loadTaskCategoryList(
            @Header("Authorization") String token
    );

    @POST("pims/taskAssigneeList")
    Observable<TaskAssigneeListResponse> loadTaskAssigneeList(
            @Header("Authorization") String token
    );

    /**
     * The body holds the new task's fields. Category and assignee values would come from
     * loadTaskCategoryList and loadTaskAssigneeList.
     */
    @POST("pims/createTask")
    Observable<CommonResponse> createNewTask(
            @Body JsonObject jsonObject,
            @Header("Authorization") String token
    );

    @POST("pims/addCommentToTask")
    Observable<CommonResponse> addCommentToTask(
            @Body JsonObject jsonObject,
            @Header("Authorization") String token
    );

    /**
     * Status changes and deletion take the target task only through the JsonObject body, never
     * through the path.
     */
    @POST("pims/updateTaskStatus")
    Observable<CommonResponse> updateTaskStatus(
            @Body JsonObject jsonObject,
            @Header("Authorization") String token
    );

    @POST("pims/deleteTask")
    Observable<CommonResponse> deleteTask(
            @Body JsonObject jsonObject,
            @Header("Authorization") String token
    );
}
