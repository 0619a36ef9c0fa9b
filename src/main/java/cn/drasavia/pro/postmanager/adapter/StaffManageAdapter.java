/*
 * Renders one staff row per item with name, phone, creation time, a coloured role badge and
 * edit/delete icons. The signed-in uid and role are read once in the constructor and compared
 * against each bound item, so an existing adapter keeps the account it was built with.
 */
package cn.drasavia.pro.postmanager.adapter;

import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import cn.drasavia.pro.postmanager.R;
import cn.drasavia.pro.postmanager.entity.AccountInfoBean;
import cn.drasavia.pro.postmanager.entity.StaffManageBean;
import cn.drasavia.pro.postmanager.utils.SPUtil;
import cn.drasavia.pro.postmanager.utils.StringUtils;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;

public class StaffManageAdapter extends BaseQuickAdapter<StaffManageBean.UserListBean, BaseViewHolder> {
    private int uid;
    private int role;

    public StaffManageAdapter() {
        super(R.layout.item_staff_manage);
        addChildClickViewIds(R.id.iv_call, R.id.rb_eyes, R.id.iv_delete);
        // Needs an AccountInfoBean already saved under this key, as its getters are called without
        // a null check.
        AccountInfoBean bean = (AccountInfoBean) SPUtil.getInstance().getBean("key_account_info");
        uid = bean.getUid();
        role = bean.getRole();
    }

    @Override
    protected void convert(BaseViewHolder holder, StaffManageBean.UserListBean item) {
        TextView tv_type = holder.getView(R.id.tv_type);
        ImageView ivCompile = holder.getView(R.id.iv_compile);
        ImageView ivDelete = holder.getView(R.id.iv_delete);
        // Empty fields show R.string.default_words, the signed-in user's own row gets a "(我)"
        // suffix, and isEyesCheck is passed to getSafePhone to choose how the phone appears.
        holder.setText(R.id.tv_name, TextUtils.isEmpty(item.name) ? getContext().getString(R.string.default_words) : uid == item.uid ? item.name + "(我)" : item.name)
                .setText(R.id.tv_phone, TextUtils.isEmpty(item.phone) ? getContext().getString(R.string.default_words) : StringUtils.getInstance().getSafePhone(item.phone + "", item.isEyesCheck))
                .setText(R.id.tv_time, TextUtils.isEmpty(item.createTime) ? getContext().getString(R.string.default_words) : item.createTime);
        RadioButton eyes = holder.getView(R.id.rb_eyes);
        eyes.setChecked(item.isEyesCheck);

        // mutate() keeps this stroke change from reaching other views that share the same
        // background drawable; the cast requires tv_type's background to be a GradientDrawable.
        GradientDrawable shape = (GradientDrawable) tv_type.getBackground().mutate();
        // Role 1 passes flag true, so its icons are always hidden. A role outside 1 to 3 matches
        // no branch, so the badge and icons keep what the recycled holder last showed.
        if (item.role == 1) {
            isShow(ivCompile, ivDelete, item, true);
            tv_type.setText(getContext().getString(R.string.job_boss));
            tv_type.setTextColor(ContextCompat.getColor(getContext(), R.color.color_6eb1ff));

            shape.setStroke(1, Color.parseColor("#6EB1FF"));
        } else if (item.role == 2) {
            isShow(ivCompile, ivDelete, item, false);
            tv_type.setText(getContext().getString(R.string.job_leader));
            tv_type.setTextColor(ContextCompat.getColor(getContext(), R.color.color_efb134));
            shape.setStroke(1, Color.parseColor("#efb134"));
        } else if (item.role == 3) {
            isShow(ivCompile, ivDelete, item, false);
            tv_type.setText(getContext().getString(R.string.job_staff));
            tv_type.setTextColor(ContextCompat.getColor(getContext(), R.color.red));
            shape.setStroke(1, Color.parseColor("#FF0000"));
        }
    }

    //分店员工列表：普通管理员没有修改权限，
    //店长没有修改权限，
    //账号本身没有修改权限
    public void isShow(ImageView ivCompile, ImageView ivDelete, StaffManageBean.UserListBean item, boolean flag) {
        // Example: a viewer with role 2 looking at a role 3 row with a different uid fails all
        // three tests, so both icons are VISIBLE.
        ivCompile.setVisibility(flag || uid == item.uid || role == 3 ? View.GONE : View.VISIBLE);
        ivDelete.setVisibility(flag || uid == item.uid || role == 3 ? View.GONE : View.VISIBLE);
    }
}
