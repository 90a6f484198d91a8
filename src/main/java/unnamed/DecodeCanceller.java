/*
 * Process-wide singleton that records a ThreadState per thread and cancels decodes. cancel marks a
 * thread's state CANCEL, asks its registered BitmapFactory options to stop decoding and wakes
 * waiters on this object; cancelAll does that for each thread in a ThreadSet.
 */
package unnamed;

import java.util.WeakHashMap;

public class DecodeCanceller {

	private static DecodeCanceller instance  = null;
	/**
	 * Threads are weak keys, so entries drop out once a thread is no longer referenced.
	 */
	private final WeakHashMap threadStates = new WeakHashMap();
	
	private DecodeCanceller(){}
	
	private synchronized ThreadState getThreadState(Thread thread)
	{
		ThreadState ts = (ThreadState)threadStates.get(thread);
		if (ts == null)
		{
			ts = new ThreadState();
			threadStates.put(thread, ts);
		}
		return ts;
	}
	
	public synchronized void cancelAll(ThreadSet threads)
	{
		for (Object o : threads)
		{
			Thread t = (Thread)o;
			cancel(t);
		}
	}
	
	public synchronized void cancel(Thread thread)
	{
		ThreadState ts = getThreadState(thread);
		ts.state = CancelState.CANCEL;
		if (ts.options != null)
			ts.options.requestCancelDecode();
		// Wakes any thread waiting on this object's monitor so it can see the new state.
		notifyAll();
	}
	
	public synchronized static DecodeCanceller getInstance()
	{
		if (instance == null)
			instance = new DecodeCanceller();
		return instance;
	}
	
}
