package oracle.javatools.ui.search;

import java.beans.PropertyChangeEvent;
import java.beans.PropertyChangeListener;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import javax.swing.event.DocumentEvent;
import javax.swing.event.DocumentListener;
import javax.swing.text.BadLocationException;
import javax.swing.text.Document;
import javax.swing.text.JTextComponent;
import javax.swing.text.Segment;

/**
 * Finds and highlights occurrences of a search text in a text component,
 * keeping the highlights up to date while the document is edited.
 */
final class TextComponentFindPlugin implements DocumentListener, PropertyChangeListener
{
  public TextComponentFindPlugin(FindHighlightService service)
  {
    super();
    initSegment();
    _component = null;
    _highlightService = service;
    _lastSearchText = null;
    _lastMatchCase = false;
    _lastWholeWordOnly = false;
    _offsetList = new ArrayList<Integer>();
    _highlightList = new ArrayList<Highlight>();
    _tempOffsetList = new ArrayList<Integer>();
    // The temporary lists collect the finds of one update before they are spliced into the main
    // lists in one step.
    _tempHighlightList = new ArrayList<Highlight>();
  }

  public void install(JTextComponent editor)
  {
    _component = editor;
    Document document = editor.getDocument();
    document.addDocumentListener(this);
    editor.addPropertyChangeListener("document", this);
  }

  public void deinstall(JTextComponent editor)
  {
    Document document = editor.getDocument();
    if (document != null)
    {
      document.removeDocumentListener(this);
    }
    editor.removePropertyChangeListener("document", this);
    _component = null;
  }

  public void propertyChange(PropertyChangeEvent e)
  {
    String name = e.getPropertyName();
    if (name.equals("document"))
    {
      // remove as listener from old document and add as a listener to
      // to the new
      Object oldValue = e.getOldValue();
      if (oldValue instanceof Document)
      {
        Document oldDocument = (Document)oldValue;
        oldDocument.removeDocumentListener(this);
      }
      Object newValue = e.getNewValue();
      if (newValue instanceof Document)
      {
        Document newDocument = (Document)newValue;
        newDocument.addDocumentListener(this);

        // Offsets and highlights refer to the old document, so they are dropped. If a search was
        // active, the new document is searched in full.
        _highlightService.removeAllHighlights();
        _highlightList.clear();
        _offsetList.clear();
        if (_lastSearchText != null)
        {
          updateFindRegion(0, newDocument.getLength());
        }
      }
    }
  }

  // please refer to the documentation in javax.swing.event.DocumentListener
  // for the meaning of the methods and their arguments

  /* (non-Javadoc)
   * @see javax.swing.event.DocumentListener#insertUpdate(javax.swing.event.DocumentEvent)
   */
  public void insertUpdate(DocumentEvent e)
  {
    insertUpdate(e.getOffset(), e.getLength());
  }

  /* (non-Javadoc)
   * @see javax.swing.event.DocumentListener#removeUpdate(javax.swing.event.DocumentEvent)
   */
  public void removeUpdate(DocumentEvent e)
  {
    removeUpdate(e.getOffset(), e.getLength());
  }

  /* (non-Javadoc)
   * @see javax.swing.event.DocumentListener#changedUpdate(javax.swing.event.DocumentEvent)
   */
  public void changedUpdate(DocumentEvent e)
  {
    // nothing to do
  }

  // Text find-specific methods

  /**
   * Finds the text without the whole-word restriction.
   */
  public int findText(String text,
                      int startOffset,
                      boolean forward,
                      boolean matchCase,
                      boolean wrapSearch,
                      boolean highlightAllText)
  {
    return findText(text, startOffset, forward, matchCase, wrapSearch, false, highlightAllText);
  }

  /**
   * Finds the text starting at the given offset and returns the offset of
   * the match, or -1 if there is none.
   */
  public int findText(String text,
                      int startOffset,
                      boolean forward,
                      boolean matchCase,
                      boolean wrapSearch,
                      boolean wholeWordOnly,
                      boolean highlightAllText)
  {
    if (highlightAllText)
    {      
      // If the text pattern has changed, then clear the existing
      boolean needToRedoSearch = false;
      if (_lastSearchText == null)
      {
        needToRedoSearch = true;
      }
      else if (!text.equals(_lastSearchText) ||
               matchCase != _lastMatchCase ||
               wholeWordOnly != _lastWholeWordOnly)
      {
        needToRedoSearch = true;
      }
      
      // Cached matches are reused unless the text, the case setting or the whole-word setting
      // differs from the last search.
      if (needToRedoSearch)
      {
        clearFindHighlighting();
        performFindHighlighting(text, matchCase, wholeWordOnly);
      }
      
      // Now use the highlighting to implement the search.  Also, wrap
      // the search if specified.
      int offset = -1;
      int listSize = _offsetList.size();
      if (forward)
      {
        // Search forward from the start offset.  The list of matches is
        // sorted.  The first phase looks for any match at or after the start
        // offset.  If there is none, then the search is "wrapped", and the
        // first match before the start offset is taken.
        for (int forwardOffset : _offsetList)
        {
          if (forwardOffset >= startOffset)
          {
            offset = forwardOffset;
            break;
          }
        }
        if (wrapSearch && (offset == -1))
        {
          // If the wrap phase is reached, no match lies at or after startOffset, so this takes the
          // first match in the document.
          for (int forwardOffset : _offsetList)
          {
            if (forwardOffset < startOffset)
            {
              offset = forwardOffset;
              break;
            }
          }
        }
      }
      else
      {
        // Search backward from the start offset.  The match must end at or
        // before the start offset.
        int textLength = text.length();
        for (int i = listSize - 1; i >= 0; i--)
        {
          int backwardOffset = _offsetList.get(i);
          // A backward match has to end at or before startOffset, so "abc" at 5 counts only when
          // startOffset is 8 or more.
          if ((backwardOffset + textLength) <= startOffset)
          {
            offset = backwardOffset;
            break;
          }
        }
        if (wrapSearch && (offset == -1))
        {
          for (int i = listSize - 1; i >= 0; i--)
          {
            int backwardOffset = _offsetList.get(i);
            // If the wrap phase is reached, no match ends before startOffset, so this takes the
            // last match in the document.
            if ((backwardOffset + textLength) > startOffset)
            {
              offset = backwardOffset;
              break;
            }
          }
        }
      }
      
      return offset;
    }
    else
    {
      int offset = -1;
      // A plain find leaves no highlights and forgets the last search, so later edits do not
      // update matches.
      clearFindHighlighting();
      
      Document document = _component.getDocument();
      
      if (forward)
      {
        // Search from the start offset to the end of the document; when
        // wrapping, continue from the beginning up to the start offset.
        offset = findTextInternal(text, FORWARD, matchCase, wholeWordOnly, startOffset, document.getLength());
        if (wrapSearch && (offset == -1))
        {
          // Wrapping forward searches from the beginning up to startOffset. A match there must end
          // by startOffset.
          offset = findTextInternal(text, FORWARD, matchCase, wholeWordOnly, 0, startOffset);
        }        
      }
      else
      {
        offset = findTextInternal(text, BACKWARDS, matchCase, wholeWordOnly, 0, startOffset);
        if (wrapSearch && (offset == -1))
        {
          // Wrapping backward searches the part after startOffset, up to the end of the document.
          offset = findTextInternal(text, BACKWARDS, matchCase, wholeWordOnly, startOffset, document.getLength());
        }        
      }
      return offset;
    }
  }

  /**
   * Removes all find highlights and forgets the last search.
   */
  public void clearFindHighlighting()
  {
    _highlightService.removeAllHighlights();
    _lastSearchText = null;
    _offsetList.clear();
    _highlightList.clear();
  }

  public boolean hasFindHighlighting()
  {
    return (_lastSearchText != null);
  }

  public boolean getFirstHighlightAfter(int offset, int[] region)
  {
    // The binary search relies on _offsetList staying sorted ascending.
    int index = Collections.binarySearch(_offsetList, new Integer(offset));
    // Since we may not be at a "match", then search will return
    // an index which resolves (-index - 1) to "insert point".
    // We should search to insert point in this case
    if (index < 0)
    {
      index = -index - 1;
    }

    // Move forward until we get to the offset
    for (int i = index; i < _offsetList.size(); i++)
    {
      int highlightStart = _offsetList.get(i);
      // The test is strictly greater, so a match starting exactly at offset is skipped and the
      // next one is returned.
      if (highlightStart > offset)
      {
        Highlight highlightedText = _highlightList.get(i);
        // region receives the start and end offsets of the match; it must have at least two
        // elements.
        region[0] = highlightStart;
        region[1] = highlightedText.getEndOffset();
        return true;
      }
    }
    return false;
  }


  public boolean getFirstHighlightBefore(int offset, int[] region)
  {
    int index = Collections.binarySearch(_offsetList, new Integer(offset));
    // Since we may not be at a "match", then search will return
    // an index which resolves (-index - 1) to "insert point".
    // We should search to insert point in this case
    if (index < 0)
    {
      index = -index - 1;
    }

    // Move backwards until we get to the offset
    for (int i = index - 1; i >= 0; i--)
    {
      int highlightStart = _offsetList.get(i);
      if (highlightStart < offset)
      {
        Highlight highlightedText = _highlightList.get(i);
        region[0] = highlightStart;
        region[1] = highlightedText.getEndOffset();
        return true;
      }
    }
    return false;
  }

  private void performFindHighlighting(String text,
                                       boolean matchCase,
                                       boolean wholeWordOnly)
  {
    // _lastSearchText is set only after these checks, so a failed call leaves hasFindHighlighting
    // false.
    if (text == null)
      return;
    if ((_component == null) ||
        (_component.getDocument() == null))
      return;

    _lastSearchText = text;
    _lastMatchCase = matchCase;
    _lastWholeWordOnly = wholeWordOnly;
    Document document = _component.getDocument();

    boolean isDocumentReadLocked = false;
    try
    {
      // The lock flag is set only after the lock succeeds, so the finally block never unlocks a
      // lock it does not hold.
      _highlightService.documentReadLock();
      isDocumentReadLocked = true;
      updateFindRegion(0, document.getLength());
    }
    finally
    {
      if (isDocumentReadLocked)
        _highlightService.documentReadUnlock();
    }
  }

  /**
   * Drops the finds touched by the insert, shifts the following offsets by
   * insertSpan and searches the affected region again.
   */
  private void insertUpdate(int offset,
                            int insertSpan)
  {
    // Edits are ignored while no highlighted search is active.
    if (_lastSearchText == null)
      return;

    Document document = _component.getDocument();

    int searchLen = _lastSearchText.length();

    /* insertRegionStart is the lower bound of the finds affected by the insert,
       insertRegionEnd is the upper bound.
    */
    int insertRegionStart = Math.max(0, offset - searchLen);
    int insertRegionEnd = offset;

    /* Finding unit: <offset, highlight>.  The offsets list is sorted and the
       highlights list matches it exactly.

       An insert can cause a found-text range to become invalid.  Processing in
       ascending offset order, finds within the affected region are removed,
       and the offsets following it are updated.
     */

    //Remember the region we'll remove finds from
    int removeStart = -1;
    int removeEnd   = -1;
    // States of the state machine below
    final int SEARCH_FOR_START = 0;
    final int SEARCH_FOR_END = 1;
    final int UPDATE_OFFSETS = 2;

    int newState = SEARCH_FOR_START;

    int listSize = _offsetList.size();
    for (int i = 0; i < listSize; i++)
    {
      int textOffset = _offsetList.get(i);

      // basic state machine switching on the outermost case
      switch (newState)
      {
        case SEARCH_FOR_START:
          if (textOffset < insertRegionStart)
            continue;

          // we're in the case!
          removeStart = i;
          newState = SEARCH_FOR_END;
          // If no entry lies past the insert region, every entry from removeStart to the end of
          // the list is removed.
          removeEnd = listSize;

        case SEARCH_FOR_END:
          if (textOffset <= insertRegionEnd)
          {
            Highlight highlightToRemove = _highlightList.get(i);
            _highlightService.removeHighlight(highlightToRemove);
            continue;
          }
          // We've found the entry "past" the insert region, store its index and
          // then start moving the offsets by insertSpan positions.
          removeEnd = i;
          newState = UPDATE_OFFSETS;

        case UPDATE_OFFSETS:
          // Entries past the insert region move right by the inserted length. An insert of 4 chars
          // turns offset 20 into 24.
          textOffset += insertSpan;
          // note, set at the same index, not add
          _offsetList.set(i, new Integer(textOffset));
      }
    }

    //Now clean out the removed ranges
    if (removeStart != removeEnd)
    {
      // Each remove at removeStart shifts the next entry down to that same index, so removing
      // rangeLen times clears the whole region.
      int rangeLen = removeEnd - removeStart;
      for (int i = 0; i < rangeLen; i++)
      {
        _offsetList.remove(removeStart);
        _highlightList.remove(removeStart);
      }
    }

    //Now, recompute from start search point to (just) end of inserted text.
    int searchStart = insertRegionStart;
    // The region is searched again through the end of the inserted text plus searchLen, limited to
    // the document length. An insert of 4 at 10 with "abc" covers 7 to 17.
    int searchEnd = Math.min(offset + insertSpan + searchLen,
                             document.getLength());
    updateFindRegion(searchStart, searchEnd);
  }

  /**
   * Drops the finds touched by the removal, shifts the following offsets back
   * by deleteSpan and searches the affected region again.
   */
  private void removeUpdate(int offset,
                            int deleteSpan)
  {
    // Edits are ignored while no highlighted search is active.
    if (_lastSearchText == null)
      return;

    Document doc = _component.getDocument();

    int searchLen = _lastSearchText.length();
    /* deleteRegionStart is the lower bound of the finds affected by the removal,
       deleteRegionEnd is the upper bound, in offsets from before the removal.
    */
    int deleteRegionStart = Math.max(0, offset - searchLen);
    int deleteRegionEnd = offset + deleteSpan;

    /* Finding unit: a pair, <offset, highlight>.  The offsets list is sorted and
       the highlights list matches it exactly.

       A removal can cause a found-text range to become invalid.  Processing in
       ascending offset order, finds within the affected region are removed,
       and the offsets following it are updated.
    */

    // region we'll remove finds from
    int removeStart = -1;
    int removeEnd   = -1;
    // States of the state machine below
    final int SEARCH_FOR_START = 0;
    final int SEARCH_FOR_END = 1;
    final int UPDATE_OFFSETS = 2;

    // start state
    int newState = SEARCH_FOR_START;
    int listSize = _offsetList.size();
    for (int i = 0; i < listSize; i++)
    {
      int textOffset = _offsetList.get(i);

      // TOP-LEVEL STATE MACHINE 
      switch (newState)
      {
        case SEARCH_FOR_START:
          if (textOffset < deleteRegionStart)
            continue;

          // we're in the case!
          removeStart = i;
          newState = SEARCH_FOR_END;
          // if no entry lies after the region, everything to the end is removed
          removeEnd = listSize;

        case SEARCH_FOR_END:
          if (textOffset <= deleteRegionEnd)
          {
            Highlight highlightToRemove = _highlightList.get(i);
            _highlightService.removeHighlight(highlightToRemove);
            continue;
          }
          // We've found the entry "past" the delete region, store its index and
          // then start moving the offsets back by deleteSpan positions.
          removeEnd = i;
          newState = UPDATE_OFFSETS;

        case UPDATE_OFFSETS:
          // Entries past the removed region move left by the removed length. A removal of 4 chars
          // turns offset 24 into 20.
          textOffset -= deleteSpan;
          _offsetList.set(i, new Integer(textOffset));
      }
    }
    // Now clean out the removed ranges
    if (removeStart != removeEnd)
    {
      int rangeLen = removeEnd - removeStart;
      for (int i = 0; i < rangeLen; i++)
      {
        _offsetList.remove(removeStart);
        _highlightList.remove(removeStart);
      }
    }
    // Now, recompute from start search point to (just) past the removal point.
    int searchStart = deleteRegionStart;
    // After the removal, only text joined across the removal point can form new matches, so the
    // search ends searchLen past offset.
    int searchEnd = Math.min(offset + searchLen, doc.getLength());
    updateFindRegion(searchStart, searchEnd);
  }

  /**
   * Recompute the document range from point start, to just before point endUpdate,
   * with the last search text
   */
  private void updateFindRegion(int start, int endUpdate)
  {
    // Without a last search there is nothing to recompute.
    if (_lastSearchText == null)
      return;

    // Locate the insertion index for the offset "start", so that the
    // offset/highlight lists stay sorted by offset.
    int listSize = _offsetList.size();
    int insertIndex = listSize;
    for (int i = 0; i < listSize; i++)
    {
      int textOffset = _offsetList.get(i);
      if (textOffset > start)
      {
        insertIndex = i;
        break;
      }
    }
    // Now we step through the range and collect found locations in the
    // temporary lists.
    int offset = start;
    int searchLen = _lastSearchText.length();

    _highlightService.beginHighlighting();

    try
    {
      while (offset < endUpdate)
      {
        offset = findTextInternal(_lastSearchText, FORWARD, _lastMatchCase, _lastWholeWordOnly, offset, endUpdate);
        if (offset == -1)
          break;
        Highlight foundHighlight = _highlightService.highlight(offset, 
                                                               offset + searchLen);
        _tempOffsetList.add(new Integer(offset));
        _tempHighlightList.add(foundHighlight);
        // continue one past the match so overlapping occurrences are found too
        offset = offset + 1;
      }
    }
    finally
    {
      // endHighlighting always pairs with beginHighlighting, even if the search throws.
      _highlightService.endHighlighting();
    }
    // Now add all ranges found in the scan.
    if (_tempOffsetList.size() > 0)
    {
      _offsetList.addAll(insertIndex, _tempOffsetList);
      _highlightList.addAll(insertIndex, _tempHighlightList);
    }

    // The temporary lists are reused by every update, so they must be empty before the next call.
    _tempOffsetList.clear();
    _tempHighlightList.clear();
  }


  private int findTextInternal(String text, 
                               boolean forward, 
                               boolean matchCase, 
                               boolean wholeWordOnly, 
                               int start, 
                               int end)
  {
    boolean isDocumentReadLocked = false;

    try
    {
      _highlightService.documentReadLock();
      isDocumentReadLocked = true;

      while (true)
      {
        // Do the search 
        int ix = -1;
        if (matchCase)
        {
          if (forward)
            ix = searchForwardMatchCase(text, start, end);
          else
            ix = searchBackwardMatchCase(text, start, end);
        }
        else
        {
          if (forward)
            ix = searchForwardIgnoreCase(text, start, end);
          else
            ix = searchBackwardIgnoreCase(text, start, end);
        }

        // Stop if nothing was found or whole words are not required
        if ((ix == -1) || !wholeWordOnly)
          return ix;

        // See if the 'match' is a whole word.
        if (isWholeWordMatch(_component.getDocument(), ix, text.length()))
        {
          // It is; we are done
          return ix;
        }

        // No, the found match is not a whole word.  Reduce the range to search
        // based on the direction, but don't change the endpoint of the other
        // end.
        if (forward)
          start = ix + 1;
        else
          end = ix - 1;
      }
    }
    finally
    {
      if (isDocumentReadLocked)
        _highlightService.documentReadUnlock();
    }
  }

  /**
   * Return true if and only if [pos..pos+len) in doc is a whole word
   */
  private boolean isWholeWordMatch(Document document, 
                                   int pos,
                                   int len)
  {
    int end = pos + len;

    int wordStart = _highlightService.getWordStart(document, pos);
    // The word end is looked up from the last character of the match, end - 1, because end itself
    // lies past the match.
    int wordEnd = _highlightService.getWordEnd(document, end - 1);

    return (wordStart == pos) && (wordEnd == end);
  }

  private void initSegment()
  {
    _segment = new Segment();
  }

  private char getChar(Document doc, 
                       int pos)
  {
    try
    {
      // A single Segment is reused for every character read, so this method is not meant for
      // concurrent callers.
      doc.getText(pos, 1, _segment);
      return _segment.first();
    }
    catch (BadLocationException e)
    {
      // Translate into an unchecked out of bounds error.
      throw new ArrayIndexOutOfBoundsException(pos);
    }
  }

  /** 
   * Finds a forward match.  Use this method to find the text pattern specified
   * from the start offset, and proceed forward to find the next such a match
   * (if any).
   * @param text the search string 
   * @param start the start offset to search
   * @param end the end offset to search
   * @return The start of the match, or -1 if not found.
   */
  private int searchForwardMatchCase(String text,
                                 int start,
                                 int end)
  {
    // Naive scan.

    int cpos = start;
    // Note that the text pattern is a String, while the text we're searching 
    // is a document model.
    int textLength = text.length();
    // This is the last start at which the pattern still fits before end. With end 10 and length 3,
    // candidates run up to 7, covering 7 to 9. If the pattern is longer than the range, nothing is
    // scanned.
    int max = end - textLength;
    candidates:
    while (cpos <= max)
    {
      for (int i = 0,
        j = cpos, endj = cpos + textLength; j < endj; i++, j++)
      {
        char t = getChar(_component.getDocument(), j);
        char s = text.charAt(i);
        if (t != s)
        {
          // no match
          cpos++;
          continue candidates;
        }
      }
      // match is found
      return cpos;
    }
    // We failed
    return -1;
  }

  /**
   * Search backward in the document for the previous occurrence of the pattern passed.
   * @param text Text we're looking for
   * @param start Beginning offset range of the document to search
   * @param end Ending offset range of the document to search
   * @return Offset to the found range (or -1 if there is none).
   */
  private int searchBackwardMatchCase(String text,
                                  int start,
                                  int end)
  {
    int textLength = text.length();
    // Naive scan, starting with the last position where the pattern fits
    // before the end offset.

    int cpos = end - textLength;
    // Note that the text pattern is a String, while the text we're searching 
    // is a document model.
    candidates:
    while (cpos >= start)
    {
      for (int i = 0,
         j = cpos, endj = cpos + textLength; j < endj; i++, j++)
      {
        char t = getChar(_component.getDocument(), j);
        char s = text.charAt(i);
        if (t != s)
        {
          // no match
          cpos--;
          continue candidates;
        }
      }
      // match is found
      return cpos;
    }

    // We failed
    return -1;
  }


  /**
   * Finds a forward match ignoring case.  Characters are treated as equal if
   * they are equal as is, as upper case, or as the lower case of their upper case.
   */
  private int searchForwardIgnoreCase(String text,
                                   int start,
                                   int end)
  {
    // Naive scan.

    int cpos = start; //start position
    int textLength = text.length(); //length of text to search (given)
    int max = end - textLength; //maximum offset to search
    candidates:
    while (cpos <= max)
    {
      for (int i = 0,
           j = cpos, endj = cpos + textLength; j < endj; i++, j++)
      {
        char t = getChar(_component.getDocument(), j);
        char s = text.charAt(i);
        if (t == s)
        {
          continue;
        }
        char u1 = Character.toUpperCase(t);
        char u2 = Character.toUpperCase(s);
        if (u1 == u2)
        {
          continue;
        }
        // Some characters only compare equal after lower-casing their upper case
        char l1 = Character.toLowerCase(u1);
        char l2 = Character.toLowerCase(u2);
        if (l1 != l2)
        {
          // no match
          cpos++;
          continue candidates;
        }
      }
      // match is found
      return cpos;
    }
    // We failed
    return -1;
  }



  /**
   * Search backward in the document for the previous occurrence of the pattern
   * passed, ignoring case.
   * @param text Text we're looking for
   * @param start Beginning offset range of the document to search
   * @param end Ending offset range of the document to search
   * @return Offset to the found range (or -1 if there is none).
   */
  private int searchBackwardIgnoreCase(String text,
                                    int start,
                                    int end)
  {
    int textLength = text.length();
    // Naive scan, starting with the last position where the pattern fits
    // before the end offset.
    int cpos = end - textLength;
    candidates:
    while (cpos >= start)
    {
      for (int i = 0,
           j = cpos, endj = cpos + textLength; j < endj; i++, j++)
      {
        char t = getChar(_component.getDocument(), j);
        char s = text.charAt(i);
        if (t == s)
        {
          continue;
        }
        char u1 = Character.toUpperCase(t);
        char u2 = Character.toUpperCase(s);
        if (u1 == u2)
        {
          continue;
        }
        // Some characters only compare equal after lower-casing their upper case
        char l1 = Character.toLowerCase(u1);
        char l2 = Character.toLowerCase(u2);
        if (l1 != l2)
        {
          // We're in the state where there's a mismatch:
          cpos--;
          continue candidates;
        }
      }
      // match is found
      return cpos;
    }

    // We failed
    return -1;
  }

  private JTextComponent _component;
  private final FindHighlightService _highlightService;
  private String _lastSearchText;
  private boolean _lastMatchCase;
  private boolean _lastWholeWordOnly;
  private List<Integer> _offsetList;
  private List<Highlight> _highlightList;
  private List<Integer> _tempOffsetList;
  private List<Highlight> _tempHighlightList;
  private Segment _segment;

  private static final boolean FORWARD = true;
  private static final boolean BACKWARDS = false;
}
