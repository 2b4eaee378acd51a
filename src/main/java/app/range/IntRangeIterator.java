/*
 * Iterates start, start+step, and so on up to end inclusive; with start 1, end 7, step 3 it yields
 * 1, 4, 7, then hasNext turns false.
 */
package app.range;

import java.util.NoSuchElementException;

import kotlin.collections.IntIterator;

public final class IntRangeIterator extends IntIterator
{

	private final int step;
	private final int end;
	// true while elements remain
	private boolean finished;
	private int next;

	public IntRangeIterator(int start, int end, int step)
	{
		this.step = step;
		this.end = end;
		boolean hasElements = true;
		// Empty when a positive step has start past end, or a zero or negative step has start
		// below end.
		if (this.step > 0 ? start > end : start < end)
			hasElements = false;
		finished = hasElements;
		this.next = !hasElements ? end : start;
	}

	/**
	 * Returns the current element and advances by the step.
	 */
	@Override
	public int nextInt()
	{
		int value = next;
		if (value == this.end)
		{
			if (!this.finished)
			{
				throw new NoSuchElementException();
			}
			finished = false;
		} else
		{
			this.next = this.step + value;
		}
		return value;
	}

	@Override
	public boolean hasNext()
	{
		return finished;
	}
}
