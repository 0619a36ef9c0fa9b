package cn.drasavia.pro.postmanager.utils;

import android.text.TextUtils;

import java.math.BigDecimal;
import java.math.RoundingMode;
import java.text.DecimalFormat;

/**
 * 明确规定：如果出现这个 scale 参数，表示结果应该保留的小数位数
 */
public class MathUtil {
	/**
	 * Singleton through a holder class: created on the first getInstance call, with JVM class
	 * initialisation guarding concurrent access.
	 */
	private MathUtil() {

	}

	public static MathUtil getInstance() {
		return MathInstance.mUtil;
	}

	private static class MathInstance {
		public static MathUtil mUtil = new MathUtil();
	}

	/**
	 * 分转元
	 * @param number
	 * @return
	 */
	public BigDecimal fenToyuan(String number) {
		// Two decimals, HALF_UP. "1234" gives 12.34, "5" gives 0.05, and null or empty gives 0.00.
		return divide(toBigDecimal(number), toBigDecimal("100"));
	}

	/**
	 * 毫转元
	 * @param number
	 * @return
	 */
	public BigDecimal haoToyuan(String number) {
		// Three decimals: "1234" gives 1.234.
		return divide2(toBigDecimal(number), toBigDecimal("1000"));
	}

	/**
	 * 元转分
	 * @param number
	 * @return
	 */
	public BigDecimal yuanTofen(String number) {
		// "12.345" gives 1234.50 (scale 2).
		return multiply(toBigDecimal(number), toBigDecimal("100"));
	}

	/**
	 * 元转毫
	 * @param number
	 * @return
	 */
	public BigDecimal yuanTohao(String number) {
		return multiply2(toBigDecimal(number), toBigDecimal("1000"));
	}

	/**
	 * 角转元
	 * @param number
	 * @return
	 */
	public BigDecimal jiaoToyuan(String number) {
		return divide(toBigDecimal(number), toBigDecimal("10"));
	}

	/**
	 * 元转角
	 * @param number
	 * @return
	 */
	public BigDecimal yuanTojiao(String number) {
		return multiply(toBigDecimal(number), toBigDecimal("10"));
	}

	/**
	 * 千克转克
	 * @param number
	 * @return
	 */
	public BigDecimal kg2g(String number) {
		// Scale 2: "1.5" gives 1500.00.
		return multiply(toBigDecimal(number), toBigDecimal("1000"));
	}

	/**
	 * 克转千克
	 * @param number
	 * @return
	 */
	public BigDecimal g2kg(String number) {
		// Rounded to 2 places: "1234" gives 1.23 and "1235" gives 1.24.
		return divide(toBigDecimal(number), toBigDecimal("1000"));
	}

	// ++[比较系列]++++++++++++++++++++++++++++++++++++++++++++++++++++++++++++++
	/**
	 * 比较bigDecimal1是否大于bigDecimal2
	 * @return 如果bigDecimal1>bigDecimal2 true else false
	 */
	public boolean greaterThan(BigDecimal bigDecimal1, BigDecimal bigDecimal2) {
		// compareTo ignores scale, so 2.0 and 2.00 count as equal here.
		return bigDecimal1.compareTo(bigDecimal2) > 0;
	}

	/**
	 * 判断bigDecimal1是否小于bigDecimal2
	 * * @return 如果bigDecimal1<bigDecimal2 true else false
	 */
	public boolean lessThan(BigDecimal bigDecimal1, BigDecimal bigDecimal2) {
		return bigDecimal1.compareTo(bigDecimal2) < 0;
	}

	/**
	 * 判断bigDecimalMid是否在bigDecimalDown和bigDecimalUp之间
	 * * @return 如果bigDecimalDown<bigDecimalMid<bigDecimalUp(不含边界) true else false
	 *
	 */
	public boolean scope(BigDecimal bigDecimalUp, BigDecimal bigDecimalDown, BigDecimal bigDecimalMid) {
		// Argument order is upper bound, lower bound, then value. Both bounds are excluded, so a
		// value equal to either returns false.
		return bigDecimalMid.compareTo(bigDecimalUp) < 0 && bigDecimalMid.compareTo(bigDecimalDown) > 0;
	}

	/**
	 * 判断bigDecimal1是否等于bigDecimal2
	 * * @return 如果bigDecimal1=bigDecimal2 true else false
	 */
	public boolean equals(BigDecimal bigDecimal1, BigDecimal bigDecimal2) {
		// compareTo rather than BigDecimal.equals, so 1.0 and 1.00 are equal.
		return bigDecimal1.compareTo(bigDecimal2) == 0;
	}

	// ++[比较系列]++++++++++++++++++++++++++++++++++++++++++++++++++++++++++++++

	// ++[计算系列]++++++++++++++++++++++++++++++++++++++++++++++++++++++++++++++
	/**
	 * 加法 a+b
	 * @return
	 */
	public BigDecimal add(BigDecimal a, BigDecimal b) {
		return add(a, b, 2);
	}

	/**
	 * 加法 a+b
	 * @param scale 保留位数
	 * @return
	 */
	public BigDecimal add(BigDecimal a, BigDecimal b, int scale) {
		// Rounds after adding: 0.004 + 0.001 gives 0.01.
		return a.add(b).setScale(scale, RoundingMode.HALF_UP);
	}

	/**
	 * 减法 a-b
	 * @return
	 */
	public BigDecimal minus(BigDecimal a, BigDecimal b) {
		return minus(a, b, 2);
	}

	/**
	 * 减法 a-b
	 * @param scale 保留位数
	 * @return
	 */
	public BigDecimal minus(BigDecimal a, BigDecimal b, int scale) {
		// a - b is computed as a + (-b), then rounded.
		return a.add(b.negate()).setScale(scale, RoundingMode.HALF_UP);
	}

	/**
	 * 乘法 a*b(保留2位小数)
	 * @return
	 */
	public BigDecimal multiply(BigDecimal a, BigDecimal b) {
		return multiply(a, b, 2);
	}

	/**
	 * 乘法 a*b(保留3位小数)
	 * @return
	 */
	public BigDecimal multiply2(BigDecimal a, BigDecimal b) {
		return multiply(a, b, 3);
	}

	/**
	 * 乘法 a*b
	 * @param scale 保留位数
	 * @return
	 */
	public BigDecimal multiply(BigDecimal a, BigDecimal b, int scale) {
		return a.multiply(b).setScale(scale, RoundingMode.HALF_UP);
	}

	/**
	 * 除法 a/b(保留2位小数)
	 * @return
	 */
	public BigDecimal divide(BigDecimal a, BigDecimal b) {
		// Zero is checked again in the three-argument divide, so a zero divisor always throws
		// ArithmeticException.
		if (BigDecimal.ZERO.compareTo(b) == 0) {
			throw new ArithmeticException("除数不能为0");
		}
		return divide(a, b, 2);
	}

	/**
	 * 除法 a/b(保留3位小数)
	 * @return
	 */
	public BigDecimal divide2(BigDecimal a, BigDecimal b) {
		if (BigDecimal.ZERO.compareTo(b) == 0) {
			throw new ArithmeticException("除数不能为0");
		}
		return divide(a, b, 3);
	}

	/**
	 * 除法 a/b
	 * @param scale 保留位数
	 * @return
	 */
	public BigDecimal divide(BigDecimal a, BigDecimal b, int scale) {
		if (BigDecimal.ZERO.compareTo(b) == 0) {
			throw new ArithmeticException("除数不能为0");
		}
		// 1/3 at scale 2 gives 0.33; 2/3 gives 0.67.
		return a.divide(b, scale, RoundingMode.HALF_UP);
	}

	// ++[计算系列]++++++++++++++++++++++++++++++++++++++++++++++++++++++++++++++

	public BigDecimal toBigDecimal(String value) {
		// Null or empty gives ZERO, and so does whitespace only (second check). Any other
		// non-numeric text, including padded numbers like " 1", makes new BigDecimal throw
		// NumberFormatException.
		if (TextUtils.isEmpty(value)) {
			return BigDecimal.ZERO;
		}
		if (value == null || "".equals(value.trim())) {
			return BigDecimal.ZERO;
		}
		return new BigDecimal(value);
	}

	/**
	 * 保留两位小数，四舍五入
	 * @param value
	 * @return
	 */
	public String format2(double value) {
		// BigDecimal.valueOf uses the double's shortest decimal form, so 2.675 becomes "2.68".
		return BigDecimal.valueOf(value).setScale(2, RoundingMode.HALF_UP).toString();
	}

	public String convertDigital2StrShort(long digtial) {
		String result;
		BigDecimal bigDecimal = new BigDecimal(digtial);
		// Pattern "0" has no grouping and no decimals: 1234567 gives "1234567".
		DecimalFormat decimalFormat = new DecimalFormat("0");
		result = decimalFormat.format(bigDecimal);
		return result;
	}
}
