package cn.drasavia.pro.postmanager.ui.home.cabinet;

/**
 * 自助柜（餐柜）站点的柜体设置，与普通柜体共用同一设置界面
 */
public class MoreSetBuffetActivity extends MoreSetActivity {
}
