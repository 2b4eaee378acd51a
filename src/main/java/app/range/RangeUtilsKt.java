package app.range;

/** Static entry points delegating to {@link RangeUtilsBase}. */
public abstract class RangeUtilsKt extends RangeUtilsBase
{
	/**
	 * Each method forwards its arguments, unchanged and in order, to RangeUtilsBase. This class
	 * adds no checks of its own.
	 */
	public static int maxOf(int a, int b)
	{
		return RangeUtilsBase.b(a, b);
	}

	public static long maxOf(long a, long b)
	{
		return RangeUtilsBase.c(a, b);
	}

	public static int minOf(int a, int b)
	{
		return RangeUtilsBase.d(a, b);
	}

	public static long minOf(long a, long b)
	{
		return RangeUtilsBase.e(a, b);
	}

	public static int coerceIn(int value, int minimumValue, int maximumValue)
	{
		return RangeUtilsBase.f(value, minimumValue, maximumValue);
	}

	public static IntProgression intRangeTo(int start, int endInclusive)
	{
		return RangeUtilsBase.g(start, endInclusive);
	}

	public static IntProgression intRangeStep(IntProgression progression, int step)
	{
		return RangeUtilsBase.h(progression, step);
	}

	/**
	 * Unlike intRangeTo, this returns an IntRange rather than an IntProgression.
	 */
	public static IntRange intRangeUntil(int start, int endExclusive)
	{
		return RangeUtilsBase.i(start, endExclusive);
	}
}
