/*
 * Loads and manages messages for the notice centre screen: each public request builds its
 * arguments, calls NoticeCentreModel, and forwards the outcome to the attached view through
 * onSuccess/onFailure with a tag (0 for list, unread count and details, 1 for marking read, 2 for
 * deleting). A null response body is reported as a failure with the message "result == null", and
 * network failures pass the observer's errorMsg to the view after the superclass has handled it.
 * Every callback returns early when the view has detached.
 */
package cn.drasavia.pro.postmanager.presenter;

import android.content.Context;

import cn.drasavia.pro.postmanager.app.Constants;
import cn.drasavia.pro.postmanager.base.BasePresenter;
import cn.drasavia.pro.postmanager.contract.NoticeCentreContract;
import cn.drasavia.pro.postmanager.entity.NoticeBean;
import cn.drasavia.pro.postmanager.entity.NoticeCentreBean;
import cn.drasavia.pro.postmanager.enums.TabSwitchType;
import cn.drasavia.pro.postmanager.model.NoticeCentreModel;
import cn.drasavia.pro.postmanager.net.MyObserver;

import java.util.HashMap;
import java.util.Map;

public class NoticeCentrePresenter extends BasePresenter<NoticeCentreContract.View> implements NoticeCentreContract.Presenter {

    private Context mContext = null;
    private NoticeCentreContract.Model mModel = null;

    public NoticeCentrePresenter(Context context) {
        mContext = context;
        mModel = new NoticeCentreModel(mContext);
    }

    @Override
    public void getNoticeList(final int pageIndex, final int msgType, String title) {
        // A new map is built for each call, so no paging state is kept in the presenter; the
        // caller tracks pageIndex.
        Map<String,Object> params = new HashMap<>();

        // Each page holds a fixed 10 items.
        params.put("platform", 1);
        // msgType and title are passed through unchanged; a null title is stored as a null value,
        // which HashMap allows.
        params.put("msgType", msgType);
        params.put("title", title);
        params.put("pageIndex",pageIndex);
        // The page size comes from Constants.PAGE_SIZE rather than from the caller.
        params.put("pageSize", Constants.PAGE_SIZE);

        mModel.requestNoticeList(params, new MyObserver<NoticeCentreBean>(mContext,false) {
            @Override
            protected void onSuccess(NoticeCentreBean result) {
                if(!isViewAttached()){return;}
                if(result == null){
                    // The list, the unread count and the details all use tag 0, so the view has to
                    // tell them apart by the result's type or by which request it made.
                    mView.onFailure(0,"result == null");
                    return;
                }

                mView.onSuccess(0,"",result);
            }

            @Override
            protected void onFailure(Throwable e, String errorMsg) {
                super.onFailure(e, errorMsg);
                if(!isViewAttached()){return;}

                mView.onFailure(0,errorMsg);

            }
        });
    }

    @Override
    public void getUnreadNum() {
        // The unread count is requested with the same platform value 1 that the notice list sends.
        mModel.requestUnreadNum(1, new MyObserver<NoticeBean>(mContext,false) {
            @Override
            protected void onSuccess(NoticeBean result) {
                if(!isViewAttached()){return;}
                if(result == null){
                    mView.onFailure(0,"result == null");
                    return;
                }

                mView.onSuccess(0,"",result);
            }

            @Override
            protected void onFailure(Throwable e, String errorMsg) {
                super.onFailure(e, errorMsg);
                if(!isViewAttached()){return;}

                mView.onFailure(0,errorMsg);
            }
        });
    }

    @Override
    public void setRead(int noticeId) {
        mModel.requestRead(noticeId, new MyObserver<Object>(mContext,false) {
            @Override
            protected void onSuccess(Object result) {
                if(!isViewAttached()){return;}
                // Any null body is reported as failure 1, whatever the request outcome was, so a
                // success callback always carries a non-null result.
                if(result == null){
                    mView.onFailure(1,"result == null");
                    return;
                }

                mView.onSuccess(1,"",result);
            }

            @Override
            protected void onFailure(Throwable e, String errorMsg) {
                super.onFailure(e, errorMsg);
                if(!isViewAttached()){return;}
                mView.onFailure(1,errorMsg);
            }
        });
    }

    @Override
    public void getDetailsInfo(int noticeId) {
        mModel.requestDetailsInfo(noticeId, new MyObserver<NoticeBean>(mContext,false) {
            @Override
            protected void onSuccess(NoticeBean result) {
                if(!isViewAttached()){return;}
                if(result == null){
                    mView.onFailure(0,"result == null");
                    return;
                }

                mView.onSuccess(0,"",result);
            }

            @Override
            protected void onFailure(Throwable e, String errorMsg) {
                super.onFailure(e, errorMsg);
                if(!isViewAttached()){return;}
                mView.onFailure(0,errorMsg);
            }
        });
    }

    @Override
    public void deleteNotice(int noticeId) {
        mModel.requestDeleteNotice(noticeId, new MyObserver<Object>(mContext,false) {
            @Override
            protected void onSuccess(Object result) {
                if(!isViewAttached()){return;}
                if(result == null){
                    mView.onFailure(2,"result == null");
                    return;
                }

                mView.onSuccess(2,"",result);
            }

            @Override
            protected void onFailure(Throwable e, String errorMsg) {
                super.onFailure(e, errorMsg);
                if(!isViewAttached()){return;}
                // A delete that fails over the network reports tag 2 with the observer's message,
                // matching the null-body case apart from the text.
                mView.onFailure(2,errorMsg);
            }
        });
    }

    /**
     * Maps TabSwitchType.INFORMATION to 2 and every other value, including null, to 1, since the
     * comparison is by reference.
     */
    public int getInformation(TabSwitchType status) {
        if (status == TabSwitchType.INFORMATION){
            return 2;
        } else {
            return 1;
        }
    }
}
