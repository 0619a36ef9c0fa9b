/*
 * Declares the home screen contract: notices, banner adverts, account and deposit info, auth
 * check, order warnings, unpaid check, pending send count, send permission, shop status, menu
 * status, partition list and a total amount. Each Model call takes a MyObserver typed with its
 * result; each Presenter call takes plain arguments and no observer. The presenter's getNoticeList
 * takes only num, while the model's requestNoticeList also needs a platform, so the implementation
 * must supply that value itself.
 */
package cn.drasavia.pro.postmanager.contract;

import cn.drasavia.pro.postmanager.base.BaseView;
import cn.drasavia.pro.postmanager.entity.AccountInfoBean;
import cn.drasavia.pro.postmanager.entity.AdvertInfoBean;
import cn.drasavia.pro.postmanager.entity.HjPartitionBean;
import cn.drasavia.pro.postmanager.entity.HomeOverview;
import cn.drasavia.pro.postmanager.entity.IDCardBean;
import cn.drasavia.pro.postmanager.entity.MtStatusBean;
import cn.drasavia.pro.postmanager.entity.NoticeBean;
import cn.drasavia.pro.postmanager.entity.ShopDeatilBean;
import cn.drasavia.pro.postmanager.net.MyObserver;

import java.util.List;
import java.util.Map;

public interface HomeContract {
    /**
     * No methods of its own; view callbacks come from BaseView.
     */
    interface View extends BaseView {
    }

    /**
     * requestHomeOrderOverview, requestCheckUnpaid and requestSendNum all yield the same
     * HomeOverview type. requestUserIsAllowSend yields a raw Map with no key or value types, and
     * getJlAllAmount yields an Integer.
     */
    interface Model {
        //获取公告列表
        void requestNoticeList(int platform, int num, MyObserver<List<NoticeBean>> observer);

        //获取轮播图
        void getAdvertInfo(int position, MyObserver<List<AdvertInfoBean>> observer);

        //获取账号/押金信息
        void requestAccountInfo(MyObserver<AccountInfoBean> observer);

        //检测是否实认证
        void requestCheckAuth(MyObserver<IDCardBean> observer);

        //时效警告、单量警告接口
        void requestHomeOrderOverview(int selectDay, MyObserver<HomeOverview> observer);

        //检测是否有欠费
        void requestCheckUnpaid(MyObserver<HomeOverview> observer);

        //查询待寄件单数量
        void requestSendNum(MyObserver<HomeOverview> observer);

        //是否允许使用寄件码寄件
        void requestUserIsAllowSend(MyObserver<Map> observer);

        //查询出入库状态
        void getShopStatus(MyObserver<ShopDeatilBean> observer);

        //获取领物菜单状态
        void getIsShowMenu(MyObserver<MtStatusBean> observer);

        //左侧柜门列表获取
        void getHjPartitionList(Map<String, Object> params, MyObserver<List<HjPartitionBean>> observer);

        //筋斗云总金额
        void getJlAllAmount(MyObserver<Integer> observer);
    }

    /**
     * Some names differ from the model, such as checkAuth, getSendNum and getAccountInfo.
     * The from in checkUnpaid and the type in getHjPartitionList have no model parameter.
     */
    interface Presenter {
        //检测是否实认证
        void checkAuth();

        //查询出入库状态
        void getShopStatus();

        //查询待寄件单数量
        void getSendNum();

        //是否允许使用寄件码寄件
        void getUserIsAllowSend();

        //获取公告列表
        void getNoticeList(int num);

        //获取轮播图
        void getAdvertInfo(int position);

        //获取账号/押金信息
        void getAccountInfo();

        //时效警告、单量警告接口
        void requestHomeOrderOverview(int selectDay);

        //检测是否有欠费
        void checkUnpaid(int from);

        //获取外设显示状态
        void getIsShowMenu();

        //获取分区列表
        void getHjPartitionList(Map<String, Object> map, String type);

        //筋斗云总金额
        void getJlAllAmount();
    }
}
