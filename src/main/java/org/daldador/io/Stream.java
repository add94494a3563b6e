/*
 * Opens the classpath resource at directory + name, resolved against this class, and fails at once
 * with an unchecked FileNotFoundException naming the path when it is absent.
 */
package org.daldador.io;

import java.io.FileNotFoundException;
import java.io.FilterInputStream;
import java.io.UncheckedIOException;

/**
 * Stream over the classpath resource at directory + name.
 */
public class Stream extends FilterInputStream
{
	public Stream(String directory, String name)
	{
		super(Stream.class.getResourceAsStream(directory + name));
		if(in == null) throw new UncheckedIOException(new FileNotFoundException(directory + name));
	}
}
