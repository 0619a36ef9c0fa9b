package cn.drasavia.pro.postmanager.base;

/**
 * Presenter base: holds the view between attachView and detachView. Responses can arrive after
 * the view is gone, so presenters check isViewAttached before touching mView.
 */
public class BasePresenter<V> {

    protected V mView;

    public void attachView(V view) {
        mView = view;
    }

    public void detachView() {
        mView = null;
    }

    public boolean isViewAttached() {
        return mView != null;
    }
}
