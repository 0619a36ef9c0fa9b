/*
 * Drives one Baidu LocationClient kept in a static field, so every LocationService instance shares
 * the same client and the same cached option object. The first constructor creates the client from
 * its context, and each constructor applies getOption to it when it exists. Callers then register
 * listeners and call start, and they receive results through those listeners until stop.
 * setLocationOption is static and swaps options on the shared client, stopping it first if it is
 * running.
 */
package cn.drasavia.pro.postmanager.utils;

import android.content.Context;

import com.baidu.location.BDAbstractLocationListener;
import com.baidu.location.LocationClient;
import com.baidu.location.LocationClientOption;

/**
 * 定位服务
 */
public class LocationService {
	private static LocationClient mLocationClient;
	private static LocationClientOption clientOption;
	/**
	 * The lock belongs to each instance while the client is static, so the synchronized blocks
	 * only order calls made through the same object.
	 */
	private Object objLock = new Object();

	public LocationService(Context locationContext) {
		synchronized (objLock) {
			if (mLocationClient == null) {
				try {
					// If construction throws, the client stays null, and every method then does
					// nothing and returns false or null.
					mLocationClient = new LocationClient(locationContext);
				} catch (Exception e) {
					e.printStackTrace();
				}
			}
			if (mLocationClient != null) {
				// Runs on every construction, so a later new LocationService puts the cached
				// default back over any option set through setLocationOption.
				mLocationClient.setLocOption(getOption());
			}
		}
	}

	/**
	 * 注册定位监听
	 */
	public boolean registerListener(BDAbstractLocationListener listener) {
		boolean isSuccess = false;
		if (mLocationClient != null && listener != null) {
			mLocationClient.registerLocationListener(listener);
			isSuccess = true;
		}
		return isSuccess;
	}

	public void unregisterListener(BDAbstractLocationListener listener) {
		if (mLocationClient != null && listener != null) {
			mLocationClient.unRegisterLocationListener(listener);
		}
	}

	/**
	 * 获取SDK版本号
	 * @return
	 */
	public String getSDKVersion() {
		String version = null;
		if (mLocationClient != null) {
			version = mLocationClient.getVersion();
		}
		return version;
	}


	/**
	 * 定位参数设置
	 */
	public LocationClientOption getOption() {
		if (clientOption == null) {
			// Built once and cached statically. Later calls return that same object, so changing
			// it changes the default every instance applies.
			clientOption = new LocationClientOption();
			// 返回百度经纬度坐标
			clientOption.setCoorType("bd09ll");
			// 定位请求间隔，单位ms
			clientOption.setScanSpan(3000);

			//需要地址信息
			clientOption.setIsNeedAddress(true);

			//需要位置描述信息
			clientOption.setIsNeedLocationDescribe(true);

			//不需要设备方向结果
			clientOption.setNeedDeviceDirect(false);

			//GPS有效时不按1S1次频率输出GPS结果
			clientOption.setLocationNotify(false);

			//stop的时候不杀死定位进程
			clientOption.setIgnoreKillProcess(true);

			//需要返回位置描述
			clientOption.setIsNeedLocationDescribe(true);

			//需要周边poi信息
			clientOption.setIsNeedLocationPoiList(true);

			//收集Crash日志
			clientOption.SetIgnoreCacheException(false);

			//高精度定位模式
			clientOption.setLocationMode(LocationClientOption.LocationMode.Hight_Accuracy);

			//不获取海拔高度信息
			clientOption.setIsNeedAltitude(false);

			//首次定位结果模式
			clientOption.setFirstLocType(LocationClientOption.FirstLocType.SPEED_IN_FIRST_LOC);
		}
		return clientOption;
	}

	/**
	 * 设置定位参数
	 * @param option 定位参数类
	 * @return 始终返回 false
	 */
	public static boolean setLocationOption(LocationClientOption option) {
		boolean isSuccess = false;
		if (mLocationClient != null && option != null) {
			if (mLocationClient.isStarted()) {
				// The client is not restarted by this method, so start must be called again for
				// the new option to produce results.
				mLocationClient.stop();
			}
			mLocationClient.setLocOption(option);
		}
		return isSuccess;
	}

	/**
	 * 开始定位
	 */
	public void start() {
		synchronized (objLock) {
			if (mLocationClient != null && !mLocationClient.isStarted()) {
				mLocationClient.start();
			}
		}
	}

	/**
	 * 请求定位
	 */
	public void requestLocation() {
		if (mLocationClient != null) {
			mLocationClient.requestLocation();
		}
	}

	/**
	 * 停止定位
	 */
	public void stop() {
		synchronized (objLock) {
			if (mLocationClient != null && mLocationClient.isStarted()) {
				mLocationClient.stop();
			}
		}
	}

	/**
	 * 是否开启定位
	 */
	public boolean isStart() {
		if (mLocationClient == null) {
			return false;
		}
		return mLocationClient.isStarted();
	}

	public boolean requestHotSpotState() {
		if (mLocationClient == null) {
			return false;
		}
		return mLocationClient.requestHotSpotState();
	}

}
