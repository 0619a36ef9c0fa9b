package cn.drasavia.pro.postmanager.ui.main;

import android.content.Intent;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;

import cn.drasavia.pro.postmanager.R;
import cn.drasavia.pro.postmanager.base.BaseFragment;
import cn.drasavia.pro.postmanager.view.CustomViewPager;

import com.google.android.material.tabs.TabLayout;

import java.util.ArrayList;
import java.util.List;

/**
 * 包裹管理: the parcel tab of MainUiActivity. Three ParcelManageChildFragment pages (stay out, out,
 * returned) in a CustomViewPager; MainUiActivity hands its activity results here.
 */
public class ParcelManageFragment extends BaseFragment {
    @BindView(R.id.ll_header)
    LinearLayout header;
    @BindView(R.id.tab_layout)
    TabLayout tabLayout;
    @BindView(R.id.pager_viewpager)
    CustomViewPager viewPager;

    private String[] titles = new String[]{"待出库", "已出库", "退回件"};
    private List<Fragment> fragmentList = null;
    private int currentIndex = 0;

    @Override
    protected int getLayoutID() {
        return R.layout.fragment_parcel_manage;
    }

    @Override
    protected void init() {
        // The page index is the child's list type, in the order of the titles above.
        if (fragmentList == null) {
            fragmentList = new ArrayList<>();
            for (int i = 0; i < titles.length; i++) {
                fragmentList.add(ParcelManageChildFragment.getInstance(i, 0, header));
            }
        }
        viewPager.setIsCanScroll(false);
        viewPager.setOffscreenPageLimit(2);
        viewPager.setAdapter(new FragmentPagerAdapter(getChildFragmentManager(), FragmentPagerAdapter.BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT) {
            @Override
            public Fragment getItem(int position) {
                return fragmentList.get(position);
            }

            @Override
            public Object instantiateItem(ViewGroup container, int position) {
                // Keep the list pointing at the page the pager actually shows (it may be a restored one).
                Fragment fragment = (Fragment) super.instantiateItem(container, position);
                fragmentList.set(position, fragment);
                return fragment;
            }

            @Override
            public int getCount() {
                return fragmentList.size();
            }

            @Override
            public CharSequence getPageTitle(int position) {
                return titles[position];
            }
        });
        tabLayout.setupWithViewPager(viewPager);
        viewPager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                currentIndex = position;
                ((ParcelManageChildFragment) fragmentList.get(position)).setCurrentIndex();
            }
        });
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Results go to the page shown at that moment.
        if (fragmentList != null) {
            fragmentList.get(currentIndex).onActivityResult(requestCode, resultCode, data);
        }
    }
}
