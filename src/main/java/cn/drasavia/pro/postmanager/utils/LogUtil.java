/*
 * Logging facade whose helpers find the caller of the logging call and prefix messages with
 * thread, class, method, file and line. A static block records the name of every method declared
 * in this class. Both helpers create a Throwable, walk its stack from the top and take the first
 * frame whose class is not LogUtil and whose method name is not in that list.
 */
package cn.drasavia.pro.postmanager.utils;

import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.List;

/**
 * 日志工具类
 */
public class LogUtil {
	public static void d(String message, String tag) {
	}

	public static void d(String message) {
	}

	public static void e(String message, String tag) {
	}

	public static void e(String message) {
	}

	public static void e(String message, String tag, Throwable throwable) {
	}

	public static void e(Throwable throwable, String message) {
	}

	public static void e(Throwable throwable) {
	}

	public static void i(String message, String tag) {
	}

	public static void i(String message) {
	}

	public static void w(String message, String tag) {
	}

	public static void w(String message) {
	}

	public static void v(String message, String tag) {
	}

	public static void v(String message) {
	}

	public static void json(String message, String tag) {
	}

	public static void json(String message) {
	}

	public static void printStackTrace(Throwable tr) {
	}

	private static String classname = LogUtil.class.getName();

	private static List<String> methods = new ArrayList<>();

	static {
		// getDeclaredMethods includes private methods, so frames of the helpers themselves are
		// skipped too. So is any frame in another class whose method shares one of these names.
		Method[] ls = LogUtil.class.getDeclaredMethods();
		for (int i = 0, len = ls.length; i < len; i++) {
			methods.add(ls[i].getName());
		}
	}

	/**
	 *
	 * @param msg
	 * @return 各参数依次为 className, msg
	 */
	private static String[] getMsgAndTagWithLineNumber(String msg) {
		try {
			Throwable t = new Throwable();
			StackTraceElement[] stackTrace = t.getStackTrace();
			for (StackTraceElement elem : stackTrace) {
				String className = elem.getClassName();
				if (!classname.equals(className) && !methods.contains(elem.getMethodName())) {
					int lastDotIdx = className.lastIndexOf(".") + 1;
					className = className.substring(lastDotIdx);
					msg = String.format("[%s] %s.%s(%s:%d) -> %s",
							Thread.currentThread().getName(), className, elem.getMethodName(), elem.getFileName(),
							elem.getLineNumber(), msg);
					return new String[] {className, msg};
				}
			}
		} catch (Exception ex) {
			e(ex);
		}
		// Reached when no frame qualifies or after an exception was passed to e. The fixed tag
		// JlbScanner goes with the unchanged message.
		return new String[] {"JlbScanner", msg};
	}

	private static String getMsgWithLineNumber(String msg) {
		try {
			Throwable t = new Throwable();
			StackTraceElement[] stackTrace = t.getStackTrace();
			for (StackTraceElement elem : stackTrace) {
				String className = elem.getClassName();
				if (!classname.equals(className) && !methods.contains(elem.getMethodName())) {

					int lastDotIdx = elem.getClassName().lastIndexOf(".") + 1;
					className = elem.getClassName().substring(lastDotIdx);
					msg = String.format("[%s] %s.%s(%s:%d) -> %s",
							Thread.currentThread().getName(), className, elem.getMethodName(), elem.getFileName(),
							elem.getLineNumber(), msg);
					return msg;
				}
			}
		} catch (Exception ex) {
			e(ex);
		}
		return msg;
	}

}
