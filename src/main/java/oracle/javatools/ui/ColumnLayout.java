package oracle.javatools.ui;

import oracle.javatools.ui.layout.VerticalFlowLayout;

public class ColumnLayout extends VerticalFlowLayout {
}
