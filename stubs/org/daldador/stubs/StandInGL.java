/*
 * Stand-in for the host's OpenGL context and drawable: it draws nothing. It keeps the state that
 * the library reads back (enabled capabilities, texture names, the bound texture, the current
 * colour, the attribute and matrix stacks) and records, one line each, every finished quad and
 * every texture upload.
 */
package org.daldador.stubs;

import java.nio.ByteBuffer;
import java.text.DecimalFormat;
import java.text.DecimalFormatSymbols;
import java.util.ArrayDeque;
import java.util.ArrayList;
import java.util.Deque;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Set;

import org.daldador.math.Size;
import org.daldador.opengl.IGL;
import org.daldador.opengl.IGLApi;

public class StandInGL implements IGL, IGLApi, IGLApi.SceneTarget, IGLApi.Component
{
	private static final DecimalFormat NUMBER = new DecimalFormat("0.##", DecimalFormatSymbols.getInstance(Locale.ROOT));

	private record Saved(int mask, float[] colour, boolean blend) { }

	private final Size size;
	private final List<String> record = new ArrayList<String>();
	private float[] colour = {1, 1, 1};
	private final Set<Integer> enabled = new HashSet<Integer>();
	private final Deque<Saved> attributes = new ArrayDeque<Saved>();
	/** Texture names handed out, with the pixels uploaded to each (null before any upload). */
	private final Map<Integer, ByteBuffer> textures = new HashMap<Integer, ByteBuffer>();
	private final Set<Integer> generateMipmap = new HashSet<Integer>();
	private int boundTexture = 0;
	private int matrixMode = GL_MODELVIEW;
	private final Map<Integer, String> matrices = new HashMap<Integer, String>(Map.of(GL_MODELVIEW, "identity", GL_PROJECTION, "identity"));
	private final Map<Integer, Deque<String>> matrixStacks = Map.of(GL_MODELVIEW, new ArrayDeque<String>(), GL_PROJECTION, new ArrayDeque<String>());
	private List<float[]> vertices = null;

	public StandInGL(int width, int height)
	{
		size = new Size(width, height);
	}

	/** The lines recorded so far. */
	public List<String> record()
	{
		return record;
	}

	public float[] colour()
	{
		return colour.clone();
	}

	/** The RGBA bytes uploaded to a texture, or null. */
	public ByteBuffer pixels(int texture)
	{
		return textures.get(texture);
	}

	/** Records what was drawn, followed by the current colour. */
	public void draw(String what)
	{
		record.add(what + " colour " + number(colour[0]) + "," + number(colour[1]) + "," + number(colour[2]));
	}

	public static String number(double value)
	{
		return NUMBER.format(value);
	}

	public IGL getGL() { return this; }
	public SceneTarget getSceneTarget() { return this; }
	public Component getComponent() { return this; }
	public Size getSize() { return size; }

	public void glColor(float r, float g, float b)
	{
		colour = new float[] {r, g, b};
	}

	public void glPushAttrib(int mask)
	{
		// Saves only the colour and the blend flag, whereas OpenGL's glPushAttrib saves every
		// state group the mask names.
		attributes.push(new Saved(mask, colour, enabled.contains(GL_BLEND)));
	}

	public void glPopAttrib()
	{
		// Throws on an empty stack, where OpenGL sets GL_STACK_UNDERFLOW and goes on.
		if(attributes.isEmpty()) throw new IllegalStateException("attribute stack underflow");
		Saved saved = attributes.pop();
		if((saved.mask() & GL_CURRENT_BIT) != 0) colour = saved.colour();
		if((saved.mask() & GL_COLOR_BUFFER_BIT) != 0)
		{
			if(saved.blend()) enabled.add(GL_BLEND);
			else enabled.remove(GL_BLEND);
		}
	}

	/**
	 * Ignores its factors, whereas OpenGL sets the blend function here.
	 */
	public void glBlendFunc(int sfactor, int dfactor) { }

	public void glEnable(int cap)
	{
		enabled.add(cap);
	}

	public void glDisable(int cap)
	{
		enabled.remove(cap);
	}

	public boolean glIsEnabled(int cap)
	{
		return enabled.contains(cap);
	}

	public int glGenTextures()
	{
		int name = textures.size() + 1;
		textures.put(name, null);
		return name;
	}

	public boolean glIsTexture(int texture)
	{
		return textures.containsKey(texture);
	}

	public void glBindTexture(int target, int texture)
	{
		boundTexture = texture;
	}

	public void glTexParameter(int target, int pname, int param)
	{
		if(pname != GL_GENERATE_MIPMAP) return;
		if(param != 0) generateMipmap.add(boundTexture);
		else generateMipmap.remove(boundTexture);
	}

	public void glTexImage2D(int target, int level, int internalFormat, int width, int height, int border, int format, int type, ByteBuffer pixels)
	{
		if(!glIsTexture(boundTexture)) throw new IllegalStateException("no texture bound");
		textures.put(boundTexture, pixels);
		record.add("upload texture " + boundTexture + " " + width + "x" + height + (generateMipmap.contains(boundTexture) ? " mipmapped" : ""));
	}

	public void glBegin(int mode)
	{
		// Accepts only quads, whereas OpenGL also accepts the other primitives.
		if(mode != GL_QUADS) throw new UnsupportedOperationException("only GL_QUADS");
		vertices = new ArrayList<float[]>();
	}

	public void glEnd()
	{
		if(vertices == null || vertices.size() % 4 != 0) throw new IllegalStateException("glEnd without whole quads");
		for(int i = 0; i < vertices.size(); i += 4)
		{
			float x0 = Float.MAX_VALUE, y0 = Float.MAX_VALUE, x1 = -Float.MAX_VALUE, y1 = -Float.MAX_VALUE;
			for(float[] v : vertices.subList(i, i + 4))
			{
				x0 = Math.min(x0, v[0]); y0 = Math.min(y0, v[1]);
				x1 = Math.max(x1, v[0]); y1 = Math.max(y1, v[1]);
			}
			draw("quad (" + number(x0) + "," + number(y0) + ")-(" + number(x1) + "," + number(y1) + ") in " + matrices.get(GL_PROJECTION)
			     + (glIsEnabled(GL_TEXTURE_2D) ? " texture " + boundTexture : " untextured") + (glIsEnabled(GL_BLEND) ? " blended" : ""));
		}
		vertices = null;
	}

	public void glVertex(float x, float y, float z)
	{
		// Drops z, so only the x-y bounding box of each quad is recorded.
		vertices.add(new float[] {x, y});
	}

	/**
	 * Ignored, so texture coordinates never reach the record, whereas OpenGL keeps them as current
	 * state.
	 */
	public void glTexCoord(float s, float t) { }

	public void glNormal(float x, float y, float z) { }

	public void glMatrixMode(int mode)
	{
		matrixMode = mode;
	}

	public void glPushMatrix()
	{
		matrixStacks.get(matrixMode).push(matrices.get(matrixMode));
	}

	public void glPopMatrix()
	{
		// Throws on underflow, where OpenGL sets GL_STACK_UNDERFLOW.
		if(matrixStacks.get(matrixMode).isEmpty()) throw new IllegalStateException("matrix stack underflow");
		matrices.put(matrixMode, matrixStacks.get(matrixMode).pop());
	}

	public void glLoadIdentity()
	{
		matrices.put(matrixMode, "identity");
	}

	/** Keeps the projection as text; an ortho on another matrix than identity is noted after it. */
	public void glOrtho(double left, double right, double bottom, double top, double near, double far)
	{
		String ortho = "ortho " + number(left) + ".." + number(right) + " x " + number(bottom) + ".." + number(top);
		matrices.put(matrixMode, matrices.get(matrixMode).equals("identity") ? ortho : matrices.get(matrixMode) + " * " + ortho);
	}
}
