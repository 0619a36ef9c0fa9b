/*
 * Loads partition records, loads them for editing, adds one and deletes one through the model, and
 * shows a confirmation dialog before a delete. Every success callback returns early when the view
 * is detached. The list, edit-list and add results report code 0, and the delete result reports
 * code 1 with the row position. Only onSuccess is overridden, so a failed request is left to
 * MyObserver's own handling. The view's onFailure is reached only when the edit list comes back
 * empty. mCommonDialog holds the dialog last shown, and hideCommonDialog clears it.
 */
package cn.drasavia.pro.postmanager.presenter;

import android.content.Context;
import android.text.Html;
import android.text.Spanned;

import cn.drasavia.pro.postmanager.R;
import cn.drasavia.pro.postmanager.base.BasePresenter;
import cn.drasavia.pro.postmanager.contract.HjPartitionContract;
import cn.drasavia.pro.postmanager.entity.HjPartitionBean;
import cn.drasavia.pro.postmanager.model.HjPartitionModel;
import cn.drasavia.pro.postmanager.net.MyObserver;
import cn.drasavia.pro.postmanager.utils.AlarmSoundUtil;
import cn.drasavia.pro.postmanager.view.CommonDialog;

import java.util.List;
import java.util.Map;

public class HjPartitionPresenter extends BasePresenter<HjPartitionContract.View> implements HjPartitionContract.Presenter {

    private Context mContext = null;
    private HjPartitionModel mModel = null;

    public HjPartitionPresenter(Context mContext) {
        this.mContext = mContext;
        mModel = new HjPartitionModel(mContext);
    }

    private CommonDialog mCommonDialog;

    @Override
    public void getHjPartitionList(Map<String, Object> params) {
        mModel.getHjPartitionList(params, new MyObserver<List<HjPartitionBean>>(mContext, false) {
            @Override
            protected void onSuccess(List<HjPartitionBean> list) {
                if (!isViewAttached()) {
                    return;
                }
                // The list is forwarded as received, even when null or empty, unlike the edit
                // variant below.
                mView.onSuccess(0, "", list);
            }
        });
    }

    @Override
    public void getHjPartitionListByEdit(Map<String, Object> params) {
        mModel.getHjPartitionListByEdit(params, new MyObserver<List<HjPartitionBean>>(mContext, false) {
            @Override
            protected void onSuccess(List<HjPartitionBean> list) {
                if (!isViewAttached()) {
                    return;
                }
                // For the edit screen, a null or empty list becomes a failure with the text
                // "result == null".
                if (list != null && list.size() != 0) {
                    mView.onSuccess(0, "", list);
                } else {
                    mView.onFailure(0, "result == null");
                }
            }
        });
    }

    @Override
    public void delHjPartition(int pos, int id) {
        mModel.delHjPartition(id, new MyObserver<Object>(mContext, true) {
            @Override
            protected void onSuccess(Object data) {
                if (!isViewAttached()) {
                    return;
                }
                // Echoes the position the caller passed in, under code 1, so the view can remove
                // that row; only the id is sent to the model.
                mView.onSuccess(1, "", pos);
            }
        });
    }

    @Override
    public void addHjPartition(Map<String, Object> params) {
        mModel.addHjPartition(params, new MyObserver<Object>(mContext, true) {
            @Override
            protected void onSuccess(Object data) {
                if (!isViewAttached()) {
                    return;
                }
                mView.onSuccess(0, "", data);
            }
        });
    }

    /**
     * Plays an alert sound, then builds the message from the del_hj_partition_tips resource with
     * the record name inserted. The message is parsed as HTML, so markup in the resource is
     * rendered. The left button only closes the dialog, and the right button closes it and then
     * starts the delete.
     */
    public void showCommonDialog(final int pos, final HjPartitionBean bean) {
        AlarmSoundUtil.getInstance().play(104);
        String tips = String.format(mContext.getString(R.string.del_hj_partition_tips), bean.getName());
        Spanned spanned = Html.fromHtml(tips);
        mCommonDialog = new CommonDialog(mContext)
                .setDialogMessage(spanned)
                .setLeftVisiable(true)
                .setLeftBtnClick(v -> {
                    // The dialog is dismissed before the attachment check, so it closes even when
                    // the view has gone.
                    hideCommonDialog();
                    if (!isViewAttached()) {
                        return;
                    }
                })
                .setRightBtnClick(v -> {
                    hideCommonDialog();
                    if (!isViewAttached()) {
                        return;
                    }
                    // Deletion starts only from the right button, and only while the view is still
                    // attached.
                    delHjPartition(pos, bean.getId());
                });
        mCommonDialog.show();
    }

    public void hideCommonDialog() {
        // Dismisses and clears the reference only while the dialog is showing. A reference to a
        // dialog that is no longer showing stays set.
        if (mCommonDialog != null && mCommonDialog.isShowing()) {
            mCommonDialog.dismiss();
            mCommonDialog = null;
        }
    }
}
