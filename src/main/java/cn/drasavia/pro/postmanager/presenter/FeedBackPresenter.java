/*
 * Submits user feedback as a multipart form, loads the paged feedback history, loads one entry's
 * detail pages and deletes a history entry, each by handing a MyObserver callback to the model.
 * Every outcome goes to the view's onSuccess or onFailure, tagged with one of the REQUEST_ACTION
 * codes, so one view can tell the four requests apart. The model is created in the constructor
 * from the same context that every observer here receives.
 */
package cn.drasavia.pro.postmanager.presenter;

import android.content.Context;
import android.text.TextUtils;

import cn.drasavia.pro.postmanager.R;
import cn.drasavia.pro.postmanager.app.JlbApp;
import cn.drasavia.pro.postmanager.base.BasePresenter;
import cn.drasavia.pro.postmanager.contract.FeedBackContract;
import cn.drasavia.pro.postmanager.entity.FeedBackDetailBean;
import cn.drasavia.pro.postmanager.entity.FeedBackHistoyBean;
import cn.drasavia.pro.postmanager.entity.LoginUserBean;
import cn.drasavia.pro.postmanager.model.FeedBackModel;
import cn.drasavia.pro.postmanager.net.MyObserver;
import cn.drasavia.pro.postmanager.net.RetrofitUtils;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.MultipartBody;

public class FeedBackPresenter extends BasePresenter<FeedBackContract.View> implements FeedBackContract.Presenter {

    private Context mContext = null;
    private FeedBackContract.Model mModel = null;

    public FeedBackPresenter(Context mContext) {
        this.mContext = mContext;
        mModel = new FeedBackModel(mContext);
    }

    /**
     * Request codes passed as the first argument of every view callback in this class: add is 0,
     * list is 1, detail is 2 and delete is 3.
     */
    public static final int REQUEST_ACTION_ADD_FEEDBACK = 0;
    public static final int REQUEST_ACTION_LIST_FEEDBACK = 1;
    public static final int REQUEST_ACTION_DETAIL_FEEDBACK = 2;
    public static final int REQUEST_ACTION_DELETE_FEEDBACK = 3;

    LoginUserBean.StationRoleBean loginUserBean = null;

    @Override
    public void sendData(String edContent, String edPhone, List<String> imgList) {
        // Validation runs before anything is built, and a null or empty field shows a toast and
        // returns with no request sent. Content is checked before phone, so when both are empty
        // only the content message appears.
        if (TextUtils.isEmpty(edContent)) {
            JlbApp.getApp().toast("反馈内容不能为空");
            return;
        }

        if (TextUtils.isEmpty(edPhone)) {
            JlbApp.getApp().toast("手机号码不能为空");
            return;
        }

        // The form starts from the common parameters that RetrofitUtils supplies, then gets
        // content, phone and the image files under the "images" field. Only the list of parts goes
        // to the model, not the built body.
        MultipartBody.Builder builder = RetrofitUtils.setCommonParams();
        builder.setType(MultipartBody.FORM);
        builder.addFormDataPart("content", edContent);
        builder.addFormDataPart("phone", edPhone);
        RetrofitUtils.setMultipartJpegFiles(builder, "images", imgList);
        List<MultipartBody.Part> parts = builder.build().parts();

        mModel.sendData(parts, new MyObserver<Object>(mContext, true) {
            @Override
            protected void onSuccess(Object data) {
                // Success carries no payload, only the add code.
                mView.onSuccess(REQUEST_ACTION_ADD_FEEDBACK, "", null);
            }

            @Override
            protected void onFailure(Throwable e, String errorMsg) {
                mView.onFailure(REQUEST_ACTION_ADD_FEEDBACK, errorMsg);
            }
        });
    }

    @Override
    public void getFeedBackistoryList(int page, int webRequestDataPageSize) {
        mModel.getFeedBackistoryList(getFeedBackHisyoryListPamams(page, webRequestDataPageSize), new MyObserver<FeedBackHistoyBean>(mContext, true) {
            @Override
            protected void onSuccess(FeedBackHistoyBean data) {
                // A null response, a null list or a list with zero items is reported as a failure
                // with the no_data string rather than as an empty success. For example, a page
                // past the last record comes back with zero items and takes the failure branch.
                if (data != null && data.getList() != null && data.getList().size() > 0)
                    mView.onSuccess(REQUEST_ACTION_LIST_FEEDBACK, "", data.getList());
                else
                    mView.onFailure(REQUEST_ACTION_LIST_FEEDBACK, mContext.getString(R.string.no_data));
            }

            @Override
            protected void onFailure(Throwable e, String errorMsg) {
                mView.onFailure(REQUEST_ACTION_LIST_FEEDBACK, errorMsg);
            }
        });
    }

    @Override
    public void deleteFeedbackHistory(String id, final int position) {
        mModel.deleteFeedbackHistory(id, new MyObserver<Object>(mContext, true) {
            @Override
            protected void onSuccess(Object data) {
                // The id goes to the model, while position is only carried through to the
                // callback. The view gets it back under the delete code so it can find the
                // matching row.
                mView.onSuccess(REQUEST_ACTION_DELETE_FEEDBACK, "", position);
            }

            @Override
            protected void onFailure(Throwable e, String errorMsg) {
                mView.onFailure(REQUEST_ACTION_DELETE_FEEDBACK, errorMsg);
            }
        });
    }

    @Override
    public void getFeedBacDetail(int pageIndex, int pageSize, int userFeedbackId) {
        mModel.getFeedBacDetail(pageIndex, pageSize, userFeedbackId, new MyObserver<List<FeedBackDetailBean>>(mContext, true) {
            @Override
            protected void onSuccess(List<FeedBackDetailBean> data) {
                // Unlike the history list, the detail list is forwarded as received, with no check
                // for null or empty.
                mView.onSuccess(REQUEST_ACTION_DETAIL_FEEDBACK, "", data);
            }

            @Override
            protected void onFailure(Throwable e, String errorMsg) {
                mView.onFailure(REQUEST_ACTION_DETAIL_FEEDBACK, errorMsg);
            }
        });
    }

    /**
     * Query map for the history request: the page number goes under "page" and the page size under
     * "pSize".
     */
    private Map<String, Object> getFeedBackHisyoryListPamams(int page, int webRequestDataPageSize) {
        Map<String, Object> params = new HashMap<>();
        params.put("page", page);
        params.put("pSize", webRequestDataPageSize);
        return params;
    }
}
