package oracle.javatools.ui;

import java.awt.Component;
import java.awt.Rectangle;
import java.awt.Window;

import javax.swing.JComponent;
import javax.swing.JDialog;
import javax.swing.JFrame;
import javax.swing.JLayeredPane;
import javax.swing.RootPaneContainer;
import javax.swing.SwingUtilities;
import javax.swing.text.BadLocationException;
import javax.swing.text.Document;
import javax.swing.text.JTextComponent;

/**
 * This class serves as a placeholder for utilities that fill in missing functionality for UI components.
 */
public final class Components
{
	/**
	 * Construction not allowed.
	 */
	private Components()
	{
	}

	/**
	 * Finds the layered pane for the specified component.
	 * @param target the component to find the layered pane for
	 */
	public static JLayeredPane findLayeredPane(Component target)
	{
		Window ancestor = SwingUtilities.getWindowAncestor(target);
		// Only JFrame and JDialog ancestors yield a pane. Null is returned when there is no window
		// ancestor or it is any other window type.
		return (!(ancestor instanceof JFrame) && !(ancestor instanceof JDialog)) ? null : ((RootPaneContainer)ancestor).getLayeredPane();
	}

	/**
	 * Clamps pos into the document, schedules centering, then places the caret and drops any
	 * selection.
	 */
	public static void setCaretPositionCenter(final JTextComponent c, int pos)
	{
		Document document = c.getDocument();
		if (document != null)
		{
			//Make sure the position lies inside the document
			pos = Math.min(pos, document.getLength());
			// A negative pos becomes 0, and 100 in a 40-character document becomes 40.
			pos = Math.max(pos, 0);
			ensureVisibleAndCentered(c, pos);
			c.setCaretPosition(pos);
		}
	}

	public static void moveCaretPositionCenter(final JTextComponent c, int pos)
	{
		Document document = c.getDocument();
		if (document != null)
		{
			//Make sure the position lies inside the document
			pos = Math.min(pos, document.getLength());
			pos = Math.max(pos, 0);
			ensureVisibleAndCentered(c, pos);
			c.moveCaretPosition(pos);
			// moveCaretPosition extends the selection from the mark, so the selection is shown
			// even if the component lacks focus.
			c.getCaret().setSelectionVisible(true);
		}
	}

	/**
	 * Scrolls the component horizontally and vertically to display the restricted location.
	 * @param c The location is in the model view of this component.
	 * @param pos The location that needs to be visible.
	 */
	private static void ensureVisibleAndCentered(final JTextComponent c, final int pos)
	{
		// Forcing makes the later pass center vertically even when the rectangle seems in view.
		// This covers a hidden component or one not yet laid out, where modelToView gives null.
		boolean shouldForce = false;
		try
		{
			if (!c.isVisible())
				shouldForce = true;
			else
			{
				Rectangle positionRect = c.modelToView(pos);
				if (positionRect == null)
					shouldForce = true;
			}
		}
		catch (BadLocationException e)
		{
			// A bad location leaves shouldForce false.
			e.printStackTrace();
		}

		final boolean passForce = shouldForce;

		// Runs later on the event thread so the caret change and layout settle first; the
		// rectangle is recomputed at run time.
		Runnable centerTask = new Runnable()
		{
			public void run()
			{
				Rectangle positionRect;
				try
				{
					positionRect = c.modelToView(pos);
					ensureVisibleAndCentered(c, positionRect, passForce);
				}
				catch (BadLocationException e)
				{
					e.printStackTrace();
				}
			}
		};
		SwingUtilities.invokeLater(centerTask);
	}

	/**
	 * Scrolls the component horizontally and vertically to display the restricted rect.
	 * @param c The location is in the model view of this component
	 * @param positionRect The rectangle that needs to be visible.
	 */
	private static void ensureVisibleAndCentered(JComponent c, Rectangle positionRect, final boolean force)
	{
		// No view for the position yet, so there is nothing to scroll to.
		if (positionRect == null)
		{
			return;
		}
		//If the position is already displayed
		//Do nothing
		Rectangle visibleRect = new Rectangle();
		c.computeVisibleRect(visibleRect);
		boolean doScroll = false;
		// // vertical direction
		//Is it already displayed?
		int visibleYstart = visibleRect.y;
		int visibleYend = visibleYstart + visibleRect.height;

		int positionYstart = positionRect.y;
		int positionYend = positionYstart + positionRect.height;
		if (force || positionYstart < visibleYstart || positionYend > visibleYend)
		{
			doScroll = true;
			// Center the position to the viewport
			visibleRect.y = positionYstart - ((visibleRect.height - positionRect.height) >> 1);
			// The position is too far up or low to be centered in the viewport.
			visibleRect.y = Math.max(0, visibleRect.y);

			// Too low
			int editorHeight = c.getHeight();
			// Keeps the view from running past the bottom; if the component is shorter than the
			// viewport, y can become negative.
			if (visibleRect.y + visibleRect.height > editorHeight)
				visibleRect.y = (editorHeight - visibleRect.height);
		}

		// // horizontal direction
		int visibleXstart = visibleRect.x;
		int visibleXend = visibleXstart + visibleRect.width;

		int positionXstart = positionRect.x;
		int positionXend = positionXstart + positionRect.width;
		// Horizontal scrolling is never forced, only done when the rectangle lies outside the
		// visible width.
		if (positionXstart < visibleXstart || positionXend > visibleXend)
		{
			doScroll = true;
			// Center the position to the viewport
			visibleRect.x = positionXstart - ((visibleRect.width - positionRect.width) >> 1);
			// The position is too far left or right to be centered in the viewport.
			visibleRect.x = Math.max(0, visibleRect.x);

			// Too right
			int editorWidth = c.getWidth();
			if (visibleRect.x + visibleRect.width > editorWidth)
				visibleRect.x = (editorWidth - visibleRect.width);
		}

		if (doScroll)
			c.scrollRectToVisible(visibleRect);
	}
}
