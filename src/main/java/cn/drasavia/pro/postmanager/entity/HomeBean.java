/*
 * Describes one cell of a home screen list and tells a grid how many columns that cell spans. A
 * cell is either an entry tied to a HomeEnums or HomeScanerEnums value, a title row, or a bare
 * layout type. The constructors set layoutType, and the two span methods map it to a span of 4 or
 * 3, or to 1 for other types.
 */
package cn.drasavia.pro.postmanager.entity;

import cn.drasavia.pro.postmanager.enums.HomeEnums;
import cn.drasavia.pro.postmanager.enums.HomeScanerEnums;

public class HomeBean {
    public String title;
    public boolean useable;
    public int mCount;
    public String center;
    public String name;
    public HomeEnums enums;
    public int layoutType;//1-分割标题item 0-攻略item
    public HomeScanerEnums mScanerEnums;

    public HomeBean(HomeEnums enums, int mCount) {
        layoutType = 0;
        this.enums = enums;
        this.mCount = mCount;

    }

    public HomeBean(HomeEnums enums, boolean useable) {
        layoutType = 0;
        this.enums = enums;
        this.useable = useable;
    }

    public HomeBean(HomeScanerEnums mScanerEnums, boolean useable) {
        layoutType = 0;
        this.mScanerEnums = mScanerEnums;
        this.useable = useable;
    }

    public HomeBean(HomeEnums enums, boolean useable, int spanSize) {
        layoutType = spanSize;
        this.enums = enums;
        this.useable = useable;
    }

    /**
     * The argument is stored as layoutType, so its value later picks the span: new HomeBean(2)
     * gives getSpanSize 1, while new HomeBean(3) gives 4.
     */
    public HomeBean(int spanSize) {
        layoutType = spanSize;
    }

    public HomeBean(String title) {
        layoutType = 1;
        this.title = title;
    }

    /**
     * Types 0, 1, 3, 4 and 5 all return 4; any other value, such as 2 or a negative number, falls
     * through to 1.
     */
    public int getSpanSize() {
        return
                layoutType == 0 ? 4 :
                        layoutType == 1 ?//标题栏
                                4 :
                                layoutType == 3 ?//投柜数据
                                        4 :
                                        layoutType == 4 ?//柜子存件
                                                4 :
                                                layoutType == 5 ?//柜子存件
                                                        4 : 1;
    }

    /**
     * Uses the same mapping as getSpanSize with 3 in place of 4, so types 0, 1, 3, 4 and 5 span 3
     * and every other type spans 1.
     */
    public int getNewSpanSize() {
        return
                layoutType == 0 ? 3 :
                        layoutType == 1 ?//标题栏
                                3 :
                                layoutType == 3 ?//投柜数据
                                        3 :
                                        layoutType == 4 ?//柜子存件
                                                3 :
                                                layoutType == 5 ?//柜子存件
                                                        3 : 1;
    }
}
