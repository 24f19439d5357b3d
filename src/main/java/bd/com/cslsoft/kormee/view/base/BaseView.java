package bd.com.cslsoft.kormee.view.base;

import android.content.Context;

import bd.com.cslsoft.kormee.utility.SharedPrefsHandler;

/**
 * Base interface that represents a View in MVP. Every View in MVP should extend this type.
 */
public interface BaseView {
  /**
   * Loading and retry indicators each come as a show/hide pair toggled by the presenter.
   */
  void showLoading();
  void hideLoading();
  void showRetry();
  void hideRetry();
  void showErrorMessage(String message);
  Context context();
  String activityLifeCycle();

  SharedPrefsHandler sharedPrefsHandler();
}
