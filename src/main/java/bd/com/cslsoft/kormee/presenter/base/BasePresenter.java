/*
 * Lifecycle callbacks a presenter receives: resume, pause, strop and destroy.
 */
package bd.com.cslsoft.kormee.presenter.base;

public interface BasePresenter {
    void resume();
    void pause();
    void strop();
    void destroy();
}
