/*
 * Row holder that finds child views by id once and caches them. Helpers for text, visibility,
 * color, clicks and Glide-loaded images all go through that cache. Each helper casts the found
 * view to the widget it expects, so passing an id of another widget type fails with
 * ClassCastException.
 */
package cn.drasavia.pro.postmanager.base;

import android.content.Context;
import android.text.TextUtils;
import android.util.SparseArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;

public class ViewHolder extends RecyclerView.ViewHolder {
	private SparseArray<View> mViews;

	public ViewHolder(View itemView) {
		super(itemView);
		mViews = new SparseArray<>();
	}


	/**
	 * 如果缓存池里没有对应的View就通过findViewById查找
	 *
	 * @param viewId
	 * @return
	 */
	@SuppressWarnings("unchecked")
	public <T extends View> T getView(int viewId) {
		// A lookup that finds nothing stores null, so later calls for that id search the row
		// again.
		View view = mViews.get(viewId);
		if (view == null) {
			view = itemView.findViewById(viewId);
			mViews.put(viewId, view);
		}
		// The cast is unchecked; a wrong target type fails at the caller's assignment, not here.
		return (T) view;
	}

	public ViewHolder setText(int viewId, String content) {
		TextView textView = (TextView) getView(viewId);
		textView.setText(content);
		// Returns this so calls can be chained, as setVisibility also allows.
		return this;
	}

	public void setRbText(int viewId, String content) {
		RadioButton textView = (RadioButton) getView(viewId);
		textView.setText(content);
	}

	public void setImageResource(Context context, int viewId, int resourceId) {
		ImageView imageView = (ImageView) getView(viewId);
		Glide.with(context).load(resourceId).into(imageView);
	}

	//相关imgView设置图片
	public void setImageUrl(int viewId, Context context, String imgUrl) {
		ImageView imgView = (ImageView) getView(viewId);
		// A null or empty URL cancels any pending load and clears the view, so a recycled row does
		// not keep its previous picture.
		if (TextUtils.isEmpty(imgUrl)) {
			Glide.with(imgView).clear(imgView);
			imgView.setImageDrawable(null);
			return;
		}
		// A null context falls back to the image view's own context.
		if (context == null) {
			context = imgView.getContext();
		}
		// override(200, 200) makes Glide load the image at 200 by 200 pixels instead of the view's
		// measured size.
		Glide.with(context).load(imgUrl).apply(new RequestOptions().override(200, 200)).into(imgView);
	}

	public ViewHolder setVisibility(int viewId, int visibility) {
		getView(viewId).setVisibility(visibility);
		return this;
	}


	public void setTextColor(int viewId, int color) {
		((TextView) getView(viewId)).setTextColor(color);
	}

	public void setOnClickListener(int viewId, View.OnClickListener listener) {
		getView(viewId).setOnClickListener(listener);
	}

}
