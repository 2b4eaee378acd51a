package app.image;

import java.io.FilterInputStream;
import java.io.IOException;
import java.io.InputStream;

/** Input stream whose skip keeps going until the requested count is skipped or the stream ends. */
public class SkippingInputStream extends FilterInputStream
{

	public SkippingInputStream(InputStream in)
	{
		super(in);
	}

	@Override
	public long skip(long n) throws IOException
	{
		long totalBytesSkipped = 0L;
		// Loops because one skip call may skip fewer bytes than asked. A zero or negative n
		// returns 0 at once.
		while (totalBytesSkipped < n)
		{
			long bytesSkipped = in.skip(n - totalBytesSkipped);
			if (bytesSkipped == 0L)
			{
				// skip made no progress: read one byte to detect the end of the stream
				int bytes = read();
				if (bytes < 0)
				{
					break;
				}
				// The probe byte consumed by read counts toward the skipped total.
				bytesSkipped = 1;
			}
			totalBytesSkipped += bytesSkipped;
		}
		// Less than n comes back only when the stream ended first.
		return totalBytesSkipped;
	}
}
