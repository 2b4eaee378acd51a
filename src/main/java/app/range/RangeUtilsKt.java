package app.range;

import kotlin.ranges.IntProgression;
import kotlin.ranges.IntRange;
import kotlin.ranges.RangesKt;

/** Static entry points delegating to Kotlin's {@link RangesKt}. */
public abstract class RangeUtilsKt
{
	/**
	 * Each method forwards its arguments, unchanged and in order, to RangesKt, except intRangeTo,
	 * which builds the ascending IntRange start..endInclusive. This class adds no checks of its own.
	 */
	public static int maxOf(int a, int b)
	{
		return RangesKt.coerceAtLeast(a, b);
	}

	public static long maxOf(long a, long b)
	{
		return RangesKt.coerceAtLeast(a, b);
	}

	public static int minOf(int a, int b)
	{
		return RangesKt.coerceAtMost(a, b);
	}

	public static long minOf(long a, long b)
	{
		return RangesKt.coerceAtMost(a, b);
	}

	public static int coerceIn(int value, int minimumValue, int maximumValue)
	{
		return RangesKt.coerceIn(value, minimumValue, maximumValue);
	}

	public static IntProgression intRangeTo(int start, int endInclusive)
	{
		return new IntRange(start, endInclusive);
	}

	public static IntProgression intRangeStep(IntProgression progression, int step)
	{
		return RangesKt.step(progression, step);
	}

	/**
	 * Unlike intRangeTo, this returns an IntRange rather than an IntProgression.
	 */
	public static IntRange intRangeUntil(int start, int endExclusive)
	{
		return RangesKt.until(start, endExclusive);
	}
}
