/*
 * Exposes static log entry points in several levels and overloads, and two private helpers that
 * build a caller-location message from the current stack trace. The helpers skip frames belonging
 * to LogUtil and format the first remaining frame as "[thread] Class.method(File:line) -> msg".
 */
package com.ralroro;

import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.List;

public class LogUtil {
	private static String classname = LogUtil.class.getName();
	/**
	 * Names of every method declared in LogUtil, filled once in the static block; frames whose
	 * method name is in this list are skipped whatever their class.
	 */
	private static List<String> methods = new ArrayList<String>();
	static {
		Method [] ms = LogUtil.class.getDeclaredMethods();
		int len = ms.length;
		for(int i = 0; i < len; i++){
			methods.add(ms[i].getName());
		}
	}
	
	public static void d(String msg) {
	}

	public static void d(String tag, String msg) {
	}
	
	public static void i(String msg) {
	}
	
	public static void i(String tag, String msg) {
	}
	
	public static void e(String msg) {
	}
	
	public static void e(String tag, String msg) {
	}
	
	public static void e(Throwable tr) {
	}
	
	public static void json(String msg){
	}
	
	public static void v(String msg) {
	}
	
	public static void w(String msg) {
	}
	
	public static void w(String tag, String msg) {
	}
	
	public static void v(String tag, String msg) {
	}
	
	public static void e(Throwable tr, String msg) {
	}
	
	public static void e(String tag, String msg, Throwable tr) {
	}
	
	public static void info(String tag, String msg){
	}
	
	private static String[] getMsgAndTagWithLineNumber(String msg) {
		try {
			StackTraceElement[] els = new Throwable().getStackTrace();
			int len = els.length;
			for (int i = 0; i < len; i++) {
				StackTraceElement el = els[i];
				String tempClassname = el.getClassName();
				if (classname.equals(tempClassname) || methods.contains(el.getMethodName())) {
					continue;
				}
				tempClassname = tempClassname.substring(tempClassname.lastIndexOf(".") + 1);
				String m = String.format("[%s] %s.%s(%s:%d) -> %s", Thread.currentThread().getName(), tempClassname,  
						el.getMethodName(), el.getFileName(), el.getLineNumber(), msg);
				return new String[] { tempClassname, m };
			}
		} catch (Exception e) {
			// Routed to the Throwable overload of e.
			e(e);
		}
		return new String[]{"JlbScanner", msg};
	}

	/**
	 * Same stack walk as getMsgAndTagWithLineNumber, returning only the formatted message, or msg
	 * unchanged when no frame qualifies.
	 */
	private static String getMsgWithLineNumber(String msg) {
		try {
			StackTraceElement[] els = new Throwable().getStackTrace();
			int len = els.length;
			for (int i = 0; i < len; i++) {
				StackTraceElement el = els[i];
				if (classname.equals(el.getClassName()) || methods.contains(el.getMethodName())) {
					continue;
				}

				// Adding one turns a missing dot (-1) into index 0, so a class without a package
				// keeps its whole name.
				int index = el.getClassName().lastIndexOf(".") + 1;
				String tempClassname = el.getClassName().substring(index);
				msg = String.format("[%s] %s.%s(%s:%d) -> %s", Thread.currentThread().getName(), tempClassname, 
						el.getMethodName(), el.getFileName(), el.getLineNumber(), msg);
				return msg;
			}
		} catch (Exception e) {
			e(e);
		}
		 
		return msg;
	}
}
