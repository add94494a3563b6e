/*
 * Covers the container's child lookup, its ortho rendering with restored GL state, and how input
 * is routed to children.
 */
package org.daldador.widget;

import static org.junit.jupiter.api.Assertions.*;

import java.util.List;

import org.daldador.math.Vector3f;
import org.daldador.opengl.helper.ShapeUtil;
import org.daldador.stubs.StandInFont;
import org.daldador.stubs.StandInGL;
import org.junit.jupiter.api.Test;

class ContainerTest
{
	private final Container root = new Container();

	@Test
	void findsChildrenByIndexAndNameAndRemovesThem()
	{
		Label unnamed = new Label("x");
		ListSelection quality = new ListSelection(new Object[] {"Low"});
		quality.setName("quality");
		root.addWidget(unnamed);
		root.addWidget(quality);
		assertSame(root, quality.getOwner());
		assertSame(unnamed, root.getWidget(0));
		assertSame(quality, root.getWidget("quality"));
		// An unknown name gives null rather than an error; removing a child twice returns false
		// the second time.
		assertNull(root.getWidget("volume"));
		assertTrue(root.removeWidget(quality));
		assertNull(quality.getOwner());
		assertFalse(root.removeWidget(quality));
		assertNull(root.getWidget("quality"));
	}

	@Test
	void rendersChildrenInOrderInsideAnOrthoViewAndRestoresTheColour()
	{
		StandInGL gl = new StandInGL(100, 80);
		Label label = new Label("ab");
		label.setFont(new StandInFont(gl));
		label.setColor(new float[] {1, 0, 0});
		label.setLocation(0, 20);
		PictureBox box = new PictureBox();
		box.setLocation(10, 60);
		root.addWidget(label);
		root.addWidget(box);
		// Blue is set before the frame so the following draw can show that the container restored
		// it.
		gl.glColor(0, 0, 1);
		root.render(gl);
		// Drawn after render: identity matrices and the blue colour show that both the matrices
		// and the colour were restored.
		ShapeUtil.drawRectangle_ZPlane_VtxUvNrm(gl, 1, 1, 1, 1, new Vector3f());
		// Text y is 80 - 12 = 68; the picture box's default 20x20 at (10,60) maps to GL y 20..40
		// and is still tinted red by the label's colour.
		assertEquals(List.of("text \"ab\" Center at (10,68) colour 1,0,0",
		                     "quad (10,20)-(30,40) in ortho 0..100 x 0..80 texture 0 colour 1,0,0",
		                     "quad (0,0)-(1,1) in identity untextured colour 0,0,1"), gl.record());
	}

	@Test
	void forwardsInputToEveryChildUnlessItOwnsTheRegion()
	{
		PictureBox left = new PictureBox(), right = new PictureBox();
		left.setLocation(0, 20);
		right.setLocation(100, 20);
		root.addWidget(left);
		root.addWidget(right);
		Events leftEvents = Events.listenTo(left), rightEvents = Events.listenTo(right);
		// The left box covers 0..20 by 0..20; the first move gives it moved and entered, and the
		// second gives it exited while the right box gets moved and entered.
		Events.move(root, 5, 10);
		Events.move(root, 105, 10);
		// Only the right box, the one under the pointer, receives the key.
		Events.key(root, 65, 'a');
		// With ownRegion set, neither the click nor the move back over the left box reaches any
		// child.
		root.ownRegion = true;
		Events.click(root, 105, 10);
		Events.move(root, 5, 10);
		assertEquals(List.of("mouseMoved 503", "mouseEntered 504", "mouseExited 505"), leftEvents.calls);
		assertEquals(List.of("mouseMoved 503", "mouseEntered 504", "keyPressed 401"), rightEvents.calls);
	}
}
