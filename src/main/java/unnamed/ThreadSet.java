/*
 * Set of threads held as weak keys, so unreferenced threads can drop out; adding a thread twice
 * keeps one entry, and iteration walks the keys.
 */
package unnamed;

import java.util.Iterator;
import java.util.WeakHashMap;

public class ThreadSet implements Iterable {

	private final WeakHashMap threads = new WeakHashMap();
	
	public ThreadSet()
	{
		
	}

	public void add(Thread thread)
	{
		threads.put(thread, null);
	}

	@Override
	public Iterator iterator() {
		return threads.keySet().iterator();
	}
	
}
