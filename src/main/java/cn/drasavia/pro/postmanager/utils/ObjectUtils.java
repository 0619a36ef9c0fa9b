/*
 * Static helpers for null-tolerant equality and comparison, null-to-empty string conversion, and
 * boxing or unboxing of long and int arrays. The constructor throws, so the class cannot be
 * instantiated.
 */
package cn.drasavia.pro.postmanager.utils;

public class ObjectUtils {

	private ObjectUtils() {
		throw new AssertionError();
	}

	public static boolean isEquals(Object actual, Object expected) {
		return actual == expected || (actual == null ? expected == null : actual.equals(expected));
	}

	public static String nullStrToEmpty(Object str) {
		return (str == null ? "" : (str instanceof String ? (String) str : str.toString()));
	}

	public static Long[] transformLongArray(long[] array) {
		Long[] result = new Long[array.length];
		for (int i = 0; i < array.length; i++) {
			result[i] = array[i];
		}
		return result;
	}

	public static long[] transformLongArray(Long[] array) {
		long[] result = new long[array.length];
		for (int i = 0; i < array.length; i++) {
			// Unboxing a null element throws NullPointerException, and a null array fails earlier
			// at array.length.
			result[i] = array[i];
		}
		return result;
	}

	public static Integer[] transformIntArray(int[] array) {
		Integer[] result = new Integer[array.length];
		for (int i = 0; i < array.length; i++) {
			result[i] = array[i];
		}
		return result;
	}

	public static int[] transformIntArray(Integer[] array) {
		int[] result = new int[array.length];
		for (int i = 0; i < array.length; i++) {
			result[i] = array[i];
		}
		return result;
	}

	public static <V> int compare(V v1, V v2) {
		if (v1 == null) {
			// Nulls order before any non-null value. Otherwise v1 must implement Comparable, or
			// the cast throws ClassCastException.
			return (v2 == null) ? 0 : -1;
		} else {
			// noinspection unchecked
			return (v2 == null) ? 1 : ((Comparable<V>) v1).compareTo(v2);
		}
	}
}
