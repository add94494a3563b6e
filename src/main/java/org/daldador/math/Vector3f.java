/*
 * Mutable float triple used as a draw position for text and quads; the no-argument constructor
 * leaves every coordinate at zero.
 */
package org.daldador.math;

public class Vector3f
{
	private float x;
	private float y;
	private float z;

	public Vector3f() { }

	public Vector3f(float x, float y, float z)
	{
		set(x, y, z);
	}

	public void set(float x, float y, float z)
	{
		this.x = x;
		this.y = y;
		this.z = z;
	}

	public float getX()
	{
		return x;
	}

	public float getY()
	{
		return y;
	}

	public float getZ()
	{
		return z;
	}
}
