package oracle.javatools.ui.search;

public interface Highlight {
  int getEndOffset();
}
