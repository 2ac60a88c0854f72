package oracle.javatools.ui.search;

/**
 * One find highlight, made by a {@link FindHighlightService}.
 */
public interface Highlight
{
  /**
   * Returns the end offset of the highlight, which follows edits of the document.
   */
  int getEndOffset();
}
