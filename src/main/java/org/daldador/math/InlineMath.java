package org.daldador.math;

/**
 * Small math helpers on primitive values.
 */
public final class InlineMath
{
	private InlineMath() { }

	public static int max(int a, int b)
	{
		return a > b ? a : b;
	}
}
