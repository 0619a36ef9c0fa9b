/*
 * Displays a single image in a PhotoView under the title bar, loaded by Glide from the URL passed
 * to start. start puts the URL into the "url" extra, and initData reads it back from there.
 */
package cn.drasavia.pro.postmanager.ui.common;

import android.content.Context;
import android.content.Intent;

import butterknife.BindView;

import cn.drasavia.pro.postmanager.R;
import cn.drasavia.pro.postmanager.base.BaseActivity;
import cn.drasavia.pro.postmanager.view.PhotoView;

import com.bumptech.glide.Glide;

public class ImageScaleActivity extends BaseActivity {

    public static void start(Context context, String url) {
        Intent intent = new Intent(context, ImageScaleActivity.class);
        intent.putExtra("url", url);
        context.startActivity(intent);
    }

    @BindView(R.id.photo_view)
    PhotoView photoView;

    @Override
    protected int getLayoutID() {
        return R.layout.activity_image_scale;
    }

    @Override
    protected void initUI() {
        initTitleBar();
    }

    @Override
    protected void initData() {
        Intent intent = getIntent();
        // Without an intent nothing is loaded and the view stays empty. A missing extra hands a
        // null URL to Glide.
        if (intent != null) {
            String url = intent.getStringExtra("url");
            Glide.with(this).load(url).into(photoView);
        }
    }
}
