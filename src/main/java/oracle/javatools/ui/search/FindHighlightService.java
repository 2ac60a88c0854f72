package oracle.javatools.ui.search;

import javax.swing.text.Document;

public interface FindHighlightService {
  void removeAllHighlights();
  void removeHighlight(Highlight highlight);
  void beginHighlighting();
  void endHighlighting();
  Highlight highlight(int startOffset, int endOffset);
  void documentReadLock();
  void documentReadUnlock();
  int getWordStart(Document document, int offset);
  int getWordEnd(Document document, int offset);
}
