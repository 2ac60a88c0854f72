package oracle.javatools.ui.search;

import javax.swing.text.Document;

/**
 * The services the find plugin needs from its text component: highlights, the document's read
 * lock and word bounds.
 */
public interface FindHighlightService
{
  void removeAllHighlights();

  /**
   * The highlight must be one returned by this service's highlight method.
   */
  void removeHighlight(Highlight highlight);

  /**
   * Called before a run of {@link #highlight} calls; {@link #endHighlighting} follows it.
   */
  void beginHighlighting();

  void endHighlighting();

  /**
   * Highlights the text from startOffset up to endOffset and returns the highlight.
   */
  Highlight highlight(int startOffset, int endOffset);

  /**
   * Each call is to be matched by exactly one documentReadUnlock.
   */
  void documentReadLock();

  /**
   * Releases the lock taken by documentReadLock on the same document.
   */
  void documentReadUnlock();

  /**
   * Returns the start of the word holding the offset.
   */
  int getWordStart(Document document, int offset);

  /**
   * Returns the end of the word holding the offset.
   */
  int getWordEnd(Document document, int offset);
}
