/*
 * Reports size changes through onChanged: r wraps a new long as JQ0 and invokes the callback only
 * when JQ0.a says it differs from lastValue, then records it.
 */
package app.core;

public final class SizeObserverNode extends Cv1
    implements qa1
{

    public sB0 onChanged;
    public long lastValue;

    @Override
    public void r(long size)
    {
        if(!JQ0.a(lastValue, size))
        {
            onChanged.invoke(new JQ0(size));
            // Updated after the callback, so if onChanged throws, the next call with the same
            // value reports again.
            lastValue = size;
        }
    }

    @Override
    public boolean l0()
    {
        return true;
    }

	@Override
	public void n(sa1 coordinates) {
	}


}
