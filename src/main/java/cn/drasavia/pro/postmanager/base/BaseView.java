package cn.drasavia.pro.postmanager.base;

//VIEW层，专注于UI的相关操作：更新UI，获取页面中的数据
public interface BaseView<T> {
	/**
	 * 操作成功
	 * @param obj 返回值
	 */
	void onSuccess(int what,String msg,T obj);

	/***
	 * 失败
	 */
	void onFailure(int what,String msg);
}
