/*
 * Loads and changes task data for the task screens: the user's task list, the assigned task list,
 * details of one task, another user's task list, and the category and assignee lists, plus
 * creating, commenting on, updating and deleting tasks. Every request method follows one pattern.
 * If the device is offline it shows an alert dialog and sends nothing; otherwise it shows the
 * loader, sends the request with the token read from the view's shared preferences on the IO
 * scheduler, and handles the callbacks on the main thread. Each subscription joins one
 * CompositeDisposable that destroy() clears. List loads report a success flag, content and message
 * to the view; write operations report only a boolean.
 */
package bd.com.cslsoft.kormee.presenter;

import android.util.Log;

import bd.com.cslsoft.kormee.data.webapi.ConnectionString;
import bd.com.cslsoft.kormee.data.webapi.ServiceFactory;
import bd.com.cslsoft.kormee.data.webapi.resmodel.AssignedTaskListResponse;
import bd.com.cslsoft.kormee.data.webapi.resmodel.CommonResponse;
import bd.com.cslsoft.kormee.data.webapi.resmodel.MyTaskListResponse;
import bd.com.cslsoft.kormee.data.webapi.resmodel.TaskAssigneeListResponse;
import bd.com.cslsoft.kormee.data.webapi.resmodel.TaskCategoryListResponse;
import bd.com.cslsoft.kormee.data.webapi.resmodel.TaskDetailsResponse;
import bd.com.cslsoft.kormee.data.webapi.resmodel.UserTaskListResponse;
import bd.com.cslsoft.kormee.data.webapi.services.MyTaskService;
import bd.com.cslsoft.kormee.mvp.contractor.MyTaskContractor;
import bd.com.cslsoft.kormee.utility.Connection;
import bd.com.cslsoft.kormee.view.dialogs.AlertDialogManager;

import com.google.gson.JsonObject;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.schedulers.Schedulers;

import retrofit2.HttpException;

public class MyTaskPresenter implements MyTaskContractor.LoadMyTaskPresenter{

    private static String TAG = MyTaskPresenter.class.getName();
    private MyTaskContractor.LoadMyTaskView loadMyTaskView;
    private MyTaskService myTaskService;
    /**
     * Used only for the offline alert. The constructor builds it from the view's context, so it
     * stays bound to that context for the life of the presenter.
     */
    private AlertDialogManager dialogManager;
    /**
     * Holds every request this presenter starts, so that destroy() can cancel all of them in one
     * call.
     */
    private final CompositeDisposable disposables = new CompositeDisposable();


    /**
     * The view must be able to return a context at construction time, because the service base URL
     * and the dialog manager are both derived from it right away.
     */
    public MyTaskPresenter(MyTaskContractor.LoadMyTaskView loadMyTaskView) {
        this.loadMyTaskView = loadMyTaskView;
        this.myTaskService = ServiceFactory.createService(MyTaskService.class,
                ConnectionString.companyBaseUrl(loadMyTaskView.context()));
        dialogManager = new AlertDialogManager(loadMyTaskView.context());
    }

    @Override
    public void resume() {

    }

    @Override
    public void pause() {

    }

    @Override
    public void destroy() {
        // clear() disposes every pending request, so no later callback reaches a view that is
        // being torn down. Unlike dispose(), it leaves the container usable, so a request started
        // after destroy() is still tracked and still sent.
        disposables.clear();
    }

    @Override
    public void strop() {

    }

    @Override
    public void getMyTask() {

        // When offline, nothing is sent and showLoading is never called, so there is no loader to
        // hide. The view gets only the dialog, with no loadMyTask callback.
        if (!Connection.isConnectingToInternet(loadMyTaskView.context())) {
            dialogManager.showAlertDialog("No Internet", "No Internet Connection, Plase check your Internet Connetion", false);
        } else {
            loadMyTaskView.showLoading();
            // The token is read at call time, so a token saved after the presenter was built is
            // still used.
            disposables.add(myTaskService.loadMyTaskList(loadMyTaskView.sharedPrefsHandler().getToken())
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe((MyTaskListResponse myTaskListResponse) -> {
                                Log.i(TAG, myTaskListResponse.toString());
                                // There are three outcomes. Status true with content is a success
                                // with the list and a null message. Status true with null content
                                // is a failure with a fixed no-records message. Status false is a
                                // failure with both content and message null, which leaves the
                                // view to choose its own text.
                                if(myTaskListResponse!=null && myTaskListResponse.isStatus()){
                                    if(myTaskListResponse.getContent()!=null){
                                        loadMyTaskView.loadMyTask(true,myTaskListResponse.getContent(),null);
                                    }else {
                                        // This branch hides the loader itself, as well as leaving
                                        // it to the completion callback, so the view can receive
                                        // hideLoading twice.
                                        loadMyTaskView.hideLoading();
                                        loadMyTaskView.loadMyTask(false,null,"No record founds");
                                    }
                                }else {
                                    loadMyTaskView.loadMyTask(false,null,null);
                                }

                            }, error ->{
                                // checkHTTP401 only logs here, so a 401 takes the same path as any
                                // other failure: the loader is hidden and the view receives the
                                // exception message, which may be null.
                                checkHTTP401(error);
                                loadMyTaskView.hideLoading();
                                loadMyTaskView.loadMyTask(false,null,error.getMessage());
                                Log.e("UserLoginPresenter",String.valueOf(error.getMessage()));
                            },
                            () -> loadMyTaskView.hideLoading() ));
        }
    }

    @Override
    public void getAssignedTask() {
        if (!Connection.isConnectingToInternet(loadMyTaskView.context())) {
            dialogManager.showAlertDialog("No Internet", "No Internet Connection, Plase check your Internet Connetion", false);
        } else {
            loadMyTaskView.showLoading();
            // The flow is the same as in getMyTask: the same offline check, the same three
            // outcomes and the same loader handling. Only the endpoint and the view callback,
            // loadAssignedTask, differ.
            disposables.add(myTaskService.loadAssignedTaskList(loadMyTaskView.sharedPrefsHandler().getToken())
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe((AssignedTaskListResponse assignedTaskListResponse) -> {

                                Log.i(TAG, assignedTaskListResponse.toString());
                                if(assignedTaskListResponse!=null && assignedTaskListResponse.isStatus()){
                                    if(assignedTaskListResponse.getContent()!=null){
                                        loadMyTaskView.loadAssignedTask(true,assignedTaskListResponse.getContent(),null);
                                    }else {
                                        loadMyTaskView.hideLoading();
                                        // This empty-content text differs from getMyTask's only in
                                        // letter case, so a view that compares the text must allow
                                        // for both.
                                        loadMyTaskView.loadAssignedTask(false,null,"no record founds");
                                    }
                                }else {
                                    loadMyTaskView.loadAssignedTask(false,null,null);
                                }
                            }, error ->{
                                checkHTTP401(error);
                                loadMyTaskView.hideLoading();
                                loadMyTaskView.loadAssignedTask(false,null,error.getMessage());
                                Log.e("UserLoginPresenter",String.valueOf(error.getMessage()));
                            },
                            () -> loadMyTaskView.hideLoading() ));
        }
    }

    @Override
    public void getTaskDetailsList(String taskID) {

        if (!Connection.isConnectingToInternet(loadMyTaskView.context())) {
            dialogManager.showAlertDialog("No Internet", "No Internet Connection, Plase check your Internet Connetion", false);
        } else {

            loadMyTaskView.showLoading();
            JsonObject jsonObject = new JsonObject();
            // The task ID travels in the JSON body under the key taskID, while the token
            // authenticates the request; a null ID is sent as a JSON null.
            jsonObject.addProperty("taskID",taskID);

            disposables.add(myTaskService.loadTaskDetailsList(jsonObject, loadMyTaskView.sharedPrefsHandler().getToken())
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe((TaskDetailsResponse taskDetailsResponse) -> {
                                Log.i(TAG, taskDetailsResponse.toString());
                                // Uses the same three-way split as the other list loads: content
                                // delivered, a fixed message when content is null, or null content
                                // and message when status is false.
                                if(taskDetailsResponse!=null && taskDetailsResponse.isStatus()){
                                    if(taskDetailsResponse.getContent()!=null){
                                        loadMyTaskView.loadTaskDetailsList(true,taskDetailsResponse.getContent(),null);
                                    }else {
                                        loadMyTaskView.hideLoading();
                                        loadMyTaskView.loadTaskDetailsList(false,null,"no record founds");
                                    }
                                }else {
                                    loadMyTaskView.loadTaskDetailsList(false,null,null);
                                }
                            }, error ->{
                                checkHTTP401(error);
                                loadMyTaskView.hideLoading();
                                loadMyTaskView.loadTaskDetailsList(false,null,error.getMessage());
                                Log.e("UserLoginPresenter",String.valueOf(error.getMessage()));
                            },
                            () -> loadMyTaskView.hideLoading() ));
        }
    }

    @Override
    public void getPeopleTaskDetailsList(String userID) {
        if (!Connection.isConnectingToInternet(loadMyTaskView.context())) {
            dialogManager.showAlertDialog("No Internet", "No Internet Connection, Plase check your Internet Connetion", false);
        } else {

            loadMyTaskView.showLoading();
            JsonObject jsonObject = new JsonObject();
            // The user whose tasks are wanted is named in the body as a string; the request is
            // still authenticated with the caller's own stored token.
            jsonObject.addProperty("userID",userID);

            disposables.add(myTaskService.loadPeopleTaskDetailsList(jsonObject, loadMyTaskView.sharedPrefsHandler().getToken())
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe((UserTaskListResponse userTaskListResponse) -> {
                                Log.i(TAG, userTaskListResponse.toString());
                                if(userTaskListResponse!=null && userTaskListResponse.isStatus()){
                                    if(userTaskListResponse.getContent()!=null){
                                        loadMyTaskView.loadPeopleTaskDetailsList(true,userTaskListResponse.getContent(),null);
                                    }else {
                                        // Like the other list loads, the no-content branch hides
                                        // the loader directly before reporting the failure.
                                        loadMyTaskView.hideLoading();
                                        loadMyTaskView.loadPeopleTaskDetailsList(false,null,"no record founds");
                                    }
                                }else {
                                    loadMyTaskView.loadPeopleTaskDetailsList(false,null,null);
                                }
                            }, error ->{
                                checkHTTP401(error);
                                loadMyTaskView.hideLoading();
                                loadMyTaskView.loadPeopleTaskDetailsList(false,null,error.getMessage());
                                Log.e("UserLoginPresenter",String.valueOf(error.getMessage()));
                            },
                            () -> loadMyTaskView.hideLoading() ));
        }
    }

    @Override
    public void getTaskCategoryList() {

        if (!Connection.isConnectingToInternet(loadMyTaskView.context())) {
            dialogManager.showAlertDialog("No Internet", "No Internet Connection, Plase check your Internet Connetion", false);
        } else {
            loadMyTaskView.showLoading();
            // Takes no arguments besides the token, so the category list the view receives depends
            // only on the server and the current token.
            disposables.add(myTaskService.loadTaskCategoryList(loadMyTaskView.sharedPrefsHandler().getToken())
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe((TaskCategoryListResponse taskCategoryListResponse) -> {

                                Log.i(TAG, taskCategoryListResponse.toString());
                                if(taskCategoryListResponse!=null && taskCategoryListResponse.isStatus()){
                                    if(taskCategoryListResponse.getContent()!=null){
                                        loadMyTaskView.loadTaskCategoryList(true,taskCategoryListResponse.getContent(),null);
                                    }else {
                                        loadMyTaskView.hideLoading();
                                        loadMyTaskView.loadTaskCategoryList(false,null,"no record founds");
                                    }
                                }else {
                                    loadMyTaskView.loadTaskCategoryList(false,null,null);
                                }
                            }, error ->{
                                checkHTTP401(error);
                                loadMyTaskView.hideLoading();
                                loadMyTaskView.loadTaskCategoryList(false,null,error.getMessage());
                                Log.e("UserLoginPresenter",String.valueOf(error.getMessage()));
                            },
                            () -> loadMyTaskView.hideLoading() ));
        }
    }

    @Override
    public void getTaskAssigneeList() {

        if (!Connection.isConnectingToInternet(loadMyTaskView.context())) {
            dialogManager.showAlertDialog("No Internet", "No Internet Connection, Plase check your Internet Connetion", false);
        } else {
            loadMyTaskView.showLoading();
            // The assignee list is fetched the same way as the category list.
            disposables.add(myTaskService.loadTaskAssigneeList(loadMyTaskView.sharedPrefsHandler().getToken())
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe((TaskAssigneeListResponse taskAssigneeListResponse) -> {

                                Log.i(TAG, taskAssigneeListResponse.toString());
                                if(taskAssigneeListResponse!=null && taskAssigneeListResponse.isStatus()){
                                    if(taskAssigneeListResponse.getContent()!=null){
                                        loadMyTaskView.loadTaskAssigneeList(true,taskAssigneeListResponse.getContent(),null);
                                    }else {
                                        loadMyTaskView.hideLoading();
                                        // This branch uses the singular "no record found", unlike
                                        // the other list loads, so views that match on the text
                                        // must expect it here.
                                        loadMyTaskView.loadTaskAssigneeList(false,null,"no record found");
                                    }
                                }else {
                                    loadMyTaskView.loadTaskAssigneeList(false,null,null);
                                }
                            }, error ->{
                                checkHTTP401(error);
                                loadMyTaskView.hideLoading();
                                loadMyTaskView.loadTaskAssigneeList(false,null,error.getMessage());
                                Log.e("UserLoginPresenter",String.valueOf(error.getMessage()));
                            },
                            () -> loadMyTaskView.hideLoading() ));
        }
    }


    @Override
    public void createNewTask(String description,String taskCategoryID,String AssigneeUserID,String deadline) {
        if (!Connection.isConnectingToInternet(loadMyTaskView.context())) {
            dialogManager.showAlertDialog("No Internet", "No Internet Connection, Plase check your Internet Connetion", false);
        } else {

            // All four fields are sent as JSON strings, including the deadline, so formatting the
            // deadline is left to the caller. The AssigneeUserID parameter is written under the
            // lowercase key assigneeUserID.
            JsonObject jsonObject = new JsonObject();
            jsonObject.addProperty("description",description);
            jsonObject.addProperty("taskCategoryID",taskCategoryID);
            jsonObject.addProperty("assigneeUserID",AssigneeUserID);
            jsonObject.addProperty("deadline",deadline);

            // The loader is shown only once the device is online and the body has been built.
            loadMyTaskView.showLoading();
            disposables.add(myTaskService.createNewTask(jsonObject, loadMyTaskView.sharedPrefsHandler().getToken())
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe((CommonResponse createNewTaskResponse) -> {
                                Log.i(TAG, createNewTaskResponse.toString());
                                // Only the isSuccess flag reaches the view. Everything else in the
                                // response is logged and not passed on.
                                loadMyTaskView.responseOfCreatingNewTask(createNewTaskResponse.isSuccess());
                            }, error ->{
                                checkHTTP401(error);
                                loadMyTaskView.hideLoading();
                                // A network or HTTP error looks the same to the view as an
                                // unsuccessful response: just false, with no message.
                                loadMyTaskView.responseOfCreatingNewTask(false);
                                Log.e("UserLoginPresenter",String.valueOf(error.getMessage()));
                            },
                            () -> loadMyTaskView.hideLoading() ));
        }
    }

    @Override
    public void replayComment(String taskID, String comment) {
        if (!Connection.isConnectingToInternet(loadMyTaskView.context())) {
            dialogManager.showAlertDialog("No Internet", "No Internet Connection, Plase check your Internet Connetion", false);
        } else {

            // The body carries only the task ID and the comment text, both as strings.
            JsonObject jsonObject = new JsonObject();
            jsonObject.addProperty("taskID",taskID);
            jsonObject.addProperty("comment",comment);


            loadMyTaskView.showLoading();
            disposables.add(myTaskService.addCommentToTask(jsonObject, loadMyTaskView.sharedPrefsHandler().getToken())
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe((CommonResponse commonResponse) -> {
                                Log.i(TAG, commonResponse.toString());
                                // As with task creation, the view learns only whether the server
                                // reported success.
                                loadMyTaskView.responseOfReplayingComment(commonResponse.isSuccess());
                            }, error ->{
                                checkHTTP401(error);
                                loadMyTaskView.hideLoading();
                                loadMyTaskView.responseOfReplayingComment(false);
                                Log.e("UserLoginPresenter",String.valueOf(error.getMessage()));
                            },
                            () -> loadMyTaskView.hideLoading() ));
        }
    }

    @Override
    public void updateTaskStatus(String taskID, boolean isComplete) {
        if (!Connection.isConnectingToInternet(loadMyTaskView.context())) {
            dialogManager.showAlertDialog("No Internet", "No Internet Connection, Plase check your Internet Connetion", false);
        } else {

            JsonObject jsonObject = new JsonObject();
            jsonObject.addProperty("taskID",taskID);
            // isComplete is added as a JSON boolean, not a string; every other field this class
            // sends is a string.
            jsonObject.addProperty("isComplete",isComplete);


            loadMyTaskView.showLoading();
            disposables.add(myTaskService.updateTaskStatus(jsonObject, loadMyTaskView.sharedPrefsHandler().getToken())
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe((CommonResponse commonResponse) -> {
                                Log.i(TAG, commonResponse.toString());
                                // Any follow-up, such as reloading the task, is up to the view
                                // once responseOfUpdatingTaskStatus has been called.
                                loadMyTaskView.responseOfUpdatingTaskStatus(commonResponse.isSuccess());
                            }, error ->{
                                checkHTTP401(error);
                                loadMyTaskView.hideLoading();
                                loadMyTaskView.responseOfUpdatingTaskStatus(false);
                                Log.e("UserLoginPresenter",String.valueOf(error.getMessage()));
                            },
                            () -> loadMyTaskView.hideLoading() ));
        }
    }

    @Override
    public void checkHTTP401(Throwable t) {
        // Tells a 401 HttpException apart from every other error but only logs in both cases. It
        // neither clears the session nor changes what the caller does next, which is why each
        // error handler still hides the loader and reports the failure itself.
        if (t instanceof HttpException && ((HttpException) t).code() == 401) {
            Log.e(TAG, "checkHTTP401");
        } else {
            Log.e(TAG, "others");
        }
    }

    @Override
    public void deleteTask(String taskID) {
        if (!Connection.isConnectingToInternet(loadMyTaskView.context())) {
            dialogManager.showAlertDialog("No Internet", "No Internet Connection, Plase check your Internet Connetion", false);
        } else {

            JsonObject jsonObject = new JsonObject();
            // A deletion is identified by taskID alone.
            jsonObject.addProperty("taskID",taskID);

            loadMyTaskView.showLoading();
            disposables.add(myTaskService.deleteTask(jsonObject, loadMyTaskView.sharedPrefsHandler().getToken())
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe((CommonResponse commonResponse) -> {
                                Log.i(TAG, "UserDeleteresenter" + commonResponse.toString());
                                // The view gets only the success flag; the response is written to
                                // the log with a fixed prefix.
                                loadMyTaskView.responseOfDeleteTask(commonResponse.isSuccess());
                            }, error ->{
                                checkHTTP401(error);
                                loadMyTaskView.hideLoading();
                                // A failed delete request reaches the view as false, the same as a
                                // server that refuses the delete.
                                loadMyTaskView.responseOfDeleteTask(false);
                                Log.e("ErrorUserDeleteresenter",String.valueOf(error.getMessage()));
                            },
                            () -> loadMyTaskView.hideLoading() ));
        }
    }
}
