/*
 * Append-only list whose array starts with 4 slots and doubles each time it fills, to 8, 16 and so
 * on.
 */
package org.daldador.util;

import java.util.Arrays;
import java.util.Iterator;

/**
 * Unsynchronized growable array, iterated in insertion order.
 */
public class FastVector<T> implements Iterable<T>
{
	private Object[] items = new Object[4];
	private int size = 0;

	public void add(T item)
	{
		if(size == items.length) items = Arrays.copyOf(items, size * 2);
		items[size++] = item;
	}

	@SuppressWarnings("unchecked")
	public Iterator<T> iterator()
	{
		// Iterates only the first size slots, skipping the unused tail of the array.
		return (Iterator<T>)Arrays.asList(items).subList(0, size).iterator();
	}
}
