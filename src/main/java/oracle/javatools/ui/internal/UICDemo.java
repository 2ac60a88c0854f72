/*
 * Builds a standalone Swing window that shows a set of custom UI components, one demo per tab
 * along the left edge. main installs the look and feel first, then calls a static factory method
 * for each tab; each factory builds and returns one self-contained Component. Listeners are
 * anonymous classes that capture final locals, so the tabs share no fields; the only shared code
 * is the two small array helpers used by the combo builders, which return fresh arrays on every
 * call. The frame is packed to a fixed preferred size and then shown.
 */
package oracle.javatools.ui.internal;

import java.awt.BorderLayout;
import java.awt.Color;
import java.awt.Component;
import java.awt.Dimension;
import java.awt.FlowLayout;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import javax.swing.AbstractAction;
import javax.swing.BorderFactory;
import javax.swing.Box;
import javax.swing.BoxLayout;
import javax.swing.DefaultListModel;
import javax.swing.Icon;
import javax.swing.JButton;
import javax.swing.JComboBox;
import javax.swing.JFrame;
import javax.swing.JLabel;
import javax.swing.JList;
import javax.swing.JOptionPane;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JSlider;
import javax.swing.JSplitPane;
import javax.swing.JTabbedPane;
import javax.swing.JTextArea;
import javax.swing.JTree;
import javax.swing.UIManager;
import javax.swing.border.EmptyBorder;
import javax.swing.event.ChangeEvent;
import javax.swing.event.ChangeListener;
import javax.swing.tree.DefaultMutableTreeNode;
import javax.swing.tree.DefaultTreeModel;

import oracle.bali.ewt.dialog.DialogHeader;
import oracle.bali.ewt.dialog.JEWTDialog;
import oracle.bali.ewt.layout.PreferredGridLayout;
import oracle.bali.ewt.olaf2.OracleLookAndFeel;
import oracle.javatools.icons.OracleIcons;
import oracle.javatools.ui.Colors;
import oracle.javatools.ui.ColumnLayout;
import oracle.javatools.ui.ExtendedTextField;
import oracle.javatools.ui.Header;
import oracle.javatools.ui.HeaderPanel;
import oracle.javatools.ui.RichHintLabel;
import oracle.javatools.ui.TransparentBorderComponent;
import oracle.javatools.ui.TransparentPanel;
import oracle.javatools.ui.TruncatingTreeCellRenderer;
import oracle.javatools.ui.border.ShadowBorder;
import oracle.javatools.ui.combo.JCheckCombo;
import oracle.javatools.ui.combo.JFixListCombo;
import oracle.javatools.ui.combo.JTreeCombo;
import oracle.javatools.ui.combo.JTreeFixListCombo;
import oracle.javatools.ui.internal.painters.AlphaPainter;
import oracle.javatools.ui.internal.painters.BlurPainter;
import oracle.javatools.ui.internal.painters.EmptyListPainter;
import oracle.javatools.ui.internal.painters.PainterComponent;
import oracle.javatools.ui.internal.painters.ResizeComponent;
import oracle.javatools.ui.layout.VerticalFlowLayout;
import oracle.javatools.ui.plaf.FlatTabbedPaneUI;
import oracle.javatools.ui.search.TextComponentSearchSupport;

/**
 * All members are static: main is the entry point, and every other method is a factory called from
 * main or from another factory.
 */
public class UICDemo {

  @SuppressWarnings("unchecked")
  public static void main(String[] args) throws Exception {
  
      
    // The look and feel is installed before any component exists, so every component built below
    // picks up its UI delegates; a component created earlier would keep the old ones.
    UIManager.setLookAndFeel(new OracleLookAndFeel());
    // Overrides this UIManager default for every button created after this point, which is all
    // buttons in the demo.
    UIManager.put("Button.borderPaintsFocus", Boolean.FALSE); 

    JFrame f = new JFrame("UIC Demo");
    // DISPOSE_ON_CLOSE releases only this frame; the JVM then exits once no other displayable
    // windows or non-daemon threads remain.
    f.setDefaultCloseOperation(JFrame.DISPOSE_ON_CLOSE);
    JTabbedPane tabbedPane = new JTabbedPane();
    // The flat UI delegate is installed before placement and tabs are set, so it handles the
    // left-side tab strip from the first layout.
    tabbedPane.setUI(new FlatTabbedPaneUI());
    tabbedPane.setTabPlacement(JTabbedPane.LEFT);
    
    // Unlike the other tabs, this one is built directly rather than by a factory method, and it
    // has no icon.
    SearchFieldHarness sfh = new SearchFieldHarness();
    tabbedPane.addTab("Search", sfh);
    // Each remaining tab gets an icon looked up by resource name; tabs appear in the order they
    // are added.
    tabbedPane.addTab("Vertical Headers", OracleIcons.getIcon("label.png"), createVertHeaderPanel());
    tabbedPane.addTab("Shadow Border", OracleIcons.getIcon("label.png"), createShadowBorderPanel());
    tabbedPane.addTab("Truncating Tree", OracleIcons.getIcon("structure.png"), createTruncatingTreeRenderer());
    tabbedPane.addTab("Headers", OracleIcons.getIcon("listview.png"), createHeaders());
    
    tabbedPane.addTab("Create Dialogs", OracleIcons.getIcon("new.png"), createCreateDialogs());
    tabbedPane.addTab("Rich Hint Label", OracleIcons.getIcon("label.png"), createRichHintLabel());
    tabbedPane.addTab("Bug 5998458", OracleIcons.getIcon("debug.png"), createBug5998458());
    tabbedPane.addTab("Text Search", OracleIcons.getIcon("text.png"), createTextSearch());
    tabbedPane.addTab("Extended Text", OracleIcons.getIcon("text.png"), createExtended());
    tabbedPane.addTab("Painters", OracleIcons.getIcon("component.png"), createPainters());    
    tabbedPane.addTab("Resizeable Components", OracleIcons.getIcon("component.png"), createResizeables());
    tabbedPane.addTab("Trees", OracleIcons.getIcon("structure.png"), createTrees());
    // One-pixel black line on all four sides of the tabbed pane.
    tabbedPane.setBorder(BorderFactory.createMatteBorder(1,1,1,1,Color.BLACK));
  
    f.setContentPane(tabbedPane);
    // The preferred size is set before pack, so pack sizes the frame to 700x500 instead of to its
    // contents' preferred size.
    f.setPreferredSize(new Dimension(700,500));
    f.pack();
    // Shown only after pack, so the window first appears at its final size.
    f.setVisible(true);
  }

  /**
   * Centres a 50-column, 10-row text area inside padding, with a button that opens a search prompt
   * bound to that area.
   */
  private static Component createTextSearch() {
    JPanel p = new JPanel();
    p.setLayout(new BorderLayout());
    final JTextArea area = new JTextArea();
    area.setColumns(50);
    area.setRows(10);
    p.add(new JScrollPane(area),BorderLayout.CENTER);
    // The 150-pixel struts in the north, east and west slots pad the area; the south slot holds
    // the button, so the text area gets whatever space remains in the centre.
    p.add(Box.createVerticalStrut(150),BorderLayout.NORTH);
    JButton search = new JButton("Search");
    p.add(search,BorderLayout.SOUTH);
    p.add(Box.createHorizontalStrut(150),BorderLayout.EAST);
    p.add(Box.createHorizontalStrut(150),BorderLayout.WEST);
    // area is declared final so this anonymous listener can capture it.
    search.addActionListener(new ActionListener() {
      public void actionPerformed(ActionEvent e) {
        // Each click builds a new search support object for the same area and shows its prompt.
        new TextComponentSearchSupport(area).showSearchPrompt();
      }});
    return p;
  }


  /**
   * Fills a flat-style tabbed pane with ten tabs and adds a button that replaces them all with a
   * single tab, so the UI delegate has to handle a sharp drop in tab count.
   */
  private static Component createBug5998458() {
    final TransparentPanel p = new TransparentPanel();
    p.setLayout(new BorderLayout());
    final JTabbedPane pane = new JTabbedPane();
    pane.setUI(new FlatTabbedPaneUI());
    p.add(pane,BorderLayout.CENTER);
    JButton b = new JButton("Rebuild tabs");
    p.add(b,BorderLayout.SOUTH);
    // Adds ten tabs, "Tab 0" through "Tab 9", each holding an empty panel.
    for (int i=0; i < 10; i++)
      pane.addTab("Tab "+i, new JPanel());
    
    b.addActionListener(new ActionListener() {
      public void actionPerformed(ActionEvent e) {
        // removeAll clears every tab before one is added back, so after any click the pane holds
        // exactly one tab. Repeated clicks give the same result.
        pane.removeAll();
        pane.addTab("Single Tab", new JPanel());
      }});
    
    return p;
  }

  /**
   * Places a plain label above a scrolled rich hint label in a vertical split pane, and registers
   * an action on the hint label's link.
   */
  private static Component createRichHintLabel() {
    final TransparentPanel p = new TransparentPanel();
    JSplitPane split = new JSplitPane();
    split.setOrientation(JSplitPane.VERTICAL_SPLIT);
    split.setTopComponent(new JLabel("Hello"));
    RichHintLabel label = new RichHintLabel();
    label.setHtmlText("This is a <a href=\"http:test\">test</a> label with some long text to see how it deals with wrapping in a scroll pane."); 
    JScrollPane pane = new JScrollPane(label);
    // The vertical bar is always shown and the horizontal bar never is, so the viewport offers no
    // sideways scrolling. The label's own handling of width therefore decides how the long text is
    // laid out.
    pane.setVerticalScrollBarPolicy(JScrollPane.VERTICAL_SCROLLBAR_ALWAYS);
    pane.setHorizontalScrollBarPolicy(JScrollPane.HORIZONTAL_SCROLLBAR_NEVER);
    split.setBottomComponent(pane);
    p.setLayout(new BorderLayout());
    p.add(split,BorderLayout.CENTER);
    // Registers an action under the name "test", which also appears in the link's href above. The
    // action opens a confirm dialog parented to p, which is final so it can be captured.
    label.registerAction("test", new AbstractAction() {
      public void actionPerformed(ActionEvent e) {
        JOptionPane.showConfirmDialog(p, "Hello World!");
      }
      
    });
   return p;
  }


  /**
   * Stacks two buttons vertically; each opens a dialog with a header image and description. The
   * two differ only in title, image and description length.
   */
  private static Component createCreateDialogs() {
    final TransparentPanel p = new TransparentPanel();
    p.setLayout(new BoxLayout(p, BoxLayout.Y_AXIS));
    
    JButton headerButton = new JButton("Good Header");
    headerButton.addActionListener(new ActionListener() {
      public void actionPerformed(ActionEvent ae) {
        // A new dialog is created on every click, positioned relative to p. The third argument is
        // passed through unchanged.
        JEWTDialog d = JEWTDialog.createDialog(p, "Create ESB Project", 7);
        DialogHeader h = new DialogHeader();
        h.setHeaderImage(OracleIcons.toImage(OracleIcons.getIcon("header/project.png")));
        h.setHeaderDescription("Enter the details of the empty Oracle Enterprise Service Bus project. An ESB project is a logical container for a set of files that define an ESB system or porition of an ESB system.");
        // The header is attached before runDialog, so it is in place when the dialog runs.
        d.setDialogHeader(h);
        d.runDialog();
        
      }
    
    });
    p.add(headerButton);
    
    // The local variable is reused; the first button has already been added to p, so both buttons
    // stay in the panel.
    headerButton = new JButton("Bad Header");
    headerButton.addActionListener(new ActionListener() {
      public void actionPerformed(ActionEvent ae) {
        JEWTDialog d = JEWTDialog.createDialog(p, "New Java Class", 7);
        DialogHeader h = new DialogHeader();
        h.setHeaderImage(OracleIcons.toImage(OracleIcons.getIcon("header/java.png")));
        h.setHeaderDescription("Enter the details of your new class.");
        d.setDialogHeader(h);
        d.runDialog();
        
      }
    
    });
    p.add(headerButton);
    
    return p;
  }


  /**
   * Shows three extended text fields: a normal one, a disabled one and a non-editable one. Each
   * row is added as three components: label, field, then glue.
   */
  private static Component createExtended() {
    JPanel p = new JPanel();
    // The layout's numeric arguments are passed through as they stand.
    p.setLayout(new PreferredGridLayout(p,0,3,5,10,-1,2));
    ExtendedTextField field = new ExtendedTextField();
    field.setColumns(30);
    p.add(new JLabel("Extended Text Field: "));
    p.add(field);
    p.add(Box.createHorizontalGlue());
    ExtendedTextField field2 = new ExtendedTextField();
    field2.setColumns(30);
    // field2 is disabled while field3 (below) is only non-editable, so the two fields show the
    // difference between those states.
    field2.setEnabled(false);
    field2.setText("The power of accurate observation is frequently called cynicism by those who don't have it.");
    // Makes the larger text area that the field exposes break lines at word boundaries when it
    // wraps.
    field2.getLargerTextArea().setWrapStyleWord(true);
    p.add(new JLabel("Disabled Extended Text Field: "));
    p.add(field2);
    p.add(Box.createHorizontalGlue());
    ExtendedTextField field3 = new ExtendedTextField();
    field3.setColumns(30);
    field3.setEditable(false);
    field3.getLargerTextArea().setWrapStyleWord(true);
    field3.setText("The difference between 'involvement' and 'commitment' is like an eggs-and-ham breakfast: the chicken was 'involved' - the pig was 'committed'.");
    p.add(new JLabel("Non-Editable Extended Text Field: "));
    p.add(field3);
    p.add(Box.createHorizontalGlue());
    // Adds 10 pixels of empty space on each side of the grid.
    p.setBorder(BorderFactory.createEmptyBorder(10,10,10,10));
    
    return p;
  }


  /**
   * Wraps four scrolled components in resize wrappers and lays them out left-aligned in a flow
   * with 20-pixel gaps. Each scroll pane gets different size constraints.
   */
  private static Component createResizeables() {
    final TransparentPanel p = new TransparentPanel();
    p.setLayout(new FlowLayout(FlowLayout.LEFT,20,20));
    p.setPreferredSize(new Dimension(400,400));
    
    String don = "Hey, whaddya gonna do, nice college boy, eh? Didn't want to get mixed up in the Family business, huh? " +
                 "Now you wanna gun down a police captain. Why? Because he slapped ya in the face a little bit? Hah? What do " +
                 "you think this is the Army, where you shoot 'em a mile away? You've gotta get up close like this and - " +
                 "bada-BING! - you blow their brains all over your nice Ivy League suit. C'mere...";

    // Eight rows by thirty columns. Line wrapping at word boundaries keeps the long speech within
    // the area's width, so it scrolls only vertically.
    JTextArea ta = new JTextArea(don, 8, 30);
    ta.setLineWrap(true);
    ta.setWrapStyleWord(true);
    JScrollPane sp = new JScrollPane(ta);
    // The first and third panes get both a minimum (100x60) and a maximum (400x240) size. The tree
    // pane gets only a preferred size and the list pane none, so the wrappers receive differing
    // constraints.
    sp.setMinimumSize(new Dimension(100,60));
    sp.setMaximumSize(new Dimension(400,240));
    p.add(new ResizeComponent(sp));
    
    JTree tree = new JTree();
    JScrollPane sp2 = new JScrollPane(tree);
    sp2.setPreferredSize(new Dimension(100,200));
    p.add(new ResizeComponent(sp2));
    
    // Uses explicit newlines, and ta2 leaves line wrapping off, so long lines extend sideways and
    // scroll horizontally, unlike the first area.
    String j = "...Well when Johnny was first starting out, he was signed to a personal\n"+
              "services contract with this big-band leader. And as his career got better\n"+
              "and better he wanted to get out of it. But the band leader wouldn't let\n"+
              "him. Now, Johnny is my father's godson. So my father went to see this \n"+
              "bandleader and offered him $10,000 to let Johnny go, but the bandleader said\n"+
              "no. So the next day, my father went back, only this time with Luca Brasi.\n"+
              "Within an hour, he had a signed release for a certified check of $1000. ";
    JTextArea ta2 = new JTextArea(j, 8, 30);
    JScrollPane sp4 = new JScrollPane(ta2);
    sp4.setMinimumSize(new Dimension(100,60));
    sp4.setMaximumSize(new Dimension(400,240));
    p.add(new ResizeComponent(sp4));
    
    // A raw JList built from an array; its model is fixed to these fourteen entries.
    JList list = new JList(new Object[] {"Don Corleone","Luca Brasi","Michael","Kay Adams","Sollozzo","Johnny Fontane", "Tessio",
                                         "Fredo", "Moe Greene","Tom Hagen","Sonny","Clemenza","Carlo Rizzi","Bonasera"});
    JScrollPane sp3 = new JScrollPane(list);
   
    p.add(new ResizeComponent(sp3));
    return p;
  }


  /**
   * Lays out four combo variants, each preceded by a label, in a grid with a 10-pixel empty
   * border.
   */
  private static Component createTrees() {
    TransparentPanel p = new TransparentPanel();
    p.setBorder(BorderFactory.createEmptyBorder(10,10,10,10));
    p.setLayout(new PreferredGridLayout(p,0,2,8,5,-1,-1));
    p.setPreferredSize(new Dimension(400,400));
    p.add(new JLabel("Checkbox Combo:"));
    p.add(createJCheckCombo());
    p.add(new JLabel("Tree Combo:"));
    // A JTree built with no arguments comes with Swing's sample model. That model is borrowed here
    // as ready-made tree data for the combo.
    p.add(new JTreeCombo(new JTree().getModel()));
    p.add(new JLabel("Fix List Combo:"));
    p.add(createJFixCombo());
    p.add(new JLabel("Tree with Fix List Combo:"));
    p.add(createJTreeFixCombo());
    return p;
  }
  
  /**
   * Copies the shared list items into a DefaultListModel and wraps them in a check combo. The
   * width is fixed at 140 while the combo keeps its own preferred height.
   */
  private static JComboBox createJCheckCombo() {
    DefaultListModel listModel = new DefaultListModel();
    Object[] listItems = createListArray();
    for (int i=0; i < listItems.length; i++) {
      Object obj = listItems[i];
      listModel.addElement(obj);
    }
    JCheckCombo combo = new JCheckCombo(listModel);
    // The height is read before the preferred size is set. After the set, getPreferredSize would
    // just return the fixed value.
    combo.setPreferredSize(new Dimension(140,combo.getPreferredSize().height));
    return combo;
  }
  @SuppressWarnings("unchecked")
  private static JComboBox createJFixCombo() {
    DefaultListModel listModel = new DefaultListModel();
    Object[] listItems = createListArray();
    for (int i=0; i < listItems.length; i++) {
      Object obj = listItems[i];
      listModel.addElement(obj);
    }
    DefaultListModel fixModel = new DefaultListModel();
    Object[] fixItems = createFixArray();
    for (int i=0; i < fixItems.length; i++) {
      Object obj = fixItems[i];
      fixModel.addElement(obj);
    }
    JFixListCombo combo = new JFixListCombo(listModel, fixModel);
    return combo;
  }
  
  /**
   * Pairs a fresh sample tree model with the two fixed entries.
   */
  private static JTreeFixListCombo createJTreeFixCombo() {
    DefaultListModel fixModel = new DefaultListModel();
    Object[] fixItems = createFixArray();
    for (int i=0; i < fixItems.length; i++) {
      Object obj = fixItems[i];
      fixModel.addElement(obj);
    }
    JTreeFixListCombo combo = new JTreeFixListCombo(new JTree().getModel(), fixModel);
    return combo;
  }
  
  
  /**
   * Returns a new array on each call, typed as Object[] but created as String[]. Storing a
   * non-String into it would therefore throw ArrayStoreException.
   */
  private static Object[] createListArray() {
    Object[] list = new String[] { "Michael", "Vito", "Sonny", "Fredo", "Kay", "Connie", "Tom Hagen", "Clemenza", "Solattzo", "Enzo", "Hyman Roth", "Johnny Fontaine"};
    return list;
  }
  
  /**
   * Two fixed entries, used by both fix-list combos.
   */
  private static Object[] createFixArray() {
    Object[] list = new String[] { "Fixed Option", "More..."};
    return list;
  }


  /**
   * Shows an initially empty list behind an empty-list painter, with buttons to add and remove
   * items, plus an alpha-painted button and a blur-painted button whose blur a slider controls.
   */
  @SuppressWarnings("unchecked")
  private static Component createPainters() {
    final String[] FRUIT = { "Apples","Pears","Grapes","Bananas","Coconuts","Pineapples","Melons"};
    final JPanel panel = new JPanel(new BorderLayout(10,10));
    panel.setPreferredSize(new Dimension(400,400));
    final DefaultListModel model = new DefaultListModel();
    final JList list = new JList(model);
    panel.setBorder(BorderFactory.createEmptyBorder(10,10,10,10));
    // The painter wraps the list through a PainterComponent; the model starts empty, so the list
    // first appears with no items.
    final EmptyListPainter lp = new EmptyListPainter("Empty List Painter");
    PainterComponent pLayer = new PainterComponent(list,lp);
    panel.add(new JScrollPane(pLayer));
    
    JButton addButton = new JButton("Add");
    addButton.addActionListener(new ActionListener() {
      // Math.random() is in [0,1), so after truncation the index runs from 0 to 6. For example,
      // 0.99*7 = 6.93 gives index 6, "Melons". Duplicates are allowed.
      public void actionPerformed(ActionEvent e) { model.addElement(FRUIT[(int)(Math.random()*FRUIT.length)]); }});
    JButton removeButton = new JButton("Remove");
    removeButton.addActionListener(new ActionListener() {
      public void actionPerformed(ActionEvent e) { 
        // getSelectedIndex returns -1 when nothing is selected, so Remove does nothing then. With
        // a selection, that single item is removed.
        if (list.getSelectedIndex() > -1) 
          model.removeElementAt(list.getSelectedIndex());
      }});
    
    JButton fadedButton = new JButton("Fade Painter");
    // The faded button is added only through its painter layer, with alpha 0.3.
    PainterComponent fadeLayer = new PainterComponent(fadedButton,new AlphaPainter(0.3f));
    // The slider runs from 1 to 40 and starts at 30. The painter is created from the slider's
    // initial value, so the two agree before any change.
    final JSlider blurSlider = new JSlider(1,40,30);
    blurSlider.setPreferredSize(new Dimension(50,24));
    final BlurPainter bp = new BlurPainter(blurSlider.getValue());
    final JButton blurredButton = new JButton("Blur Painter");
    PainterComponent blurLayer = new PainterComponent(blurredButton,bp);
    blurSlider.addChangeListener(new ChangeListener() {
      public void stateChanged(ChangeEvent e) {
        // Every slider change updates the shared painter and then repaints the wrapped button.
        bp.setBlur(blurSlider.getValue());
        blurredButton.repaint();
      }});
    
    JPanel buttonPanel = new JPanel();
    // Stacks the controls vertically with 5-pixel struts between them; the whole column sits in
    // the east slot beside the list.
    buttonPanel.setLayout(new BoxLayout(buttonPanel, BoxLayout.Y_AXIS));
    buttonPanel.add(Box.createVerticalStrut(5));
    buttonPanel.add(addButton);
    buttonPanel.add(Box.createVerticalStrut(5));
    buttonPanel.add(removeButton);
    buttonPanel.add(Box.createVerticalStrut(5));
    buttonPanel.add(fadeLayer);
    buttonPanel.add(Box.createVerticalStrut(5));
    buttonPanel.add(blurSlider);
    buttonPanel.add(Box.createVerticalStrut(5));
    buttonPanel.add(blurLayer);
    panel.add(buttonPanel, BorderLayout.EAST);
    return panel;
  }



  /**
   * Nests header panels three levels deep: a page header hosting a vertical flow panel of sub
   * headers, one of which hosts two sub-sub headers, plus a dialog-level header. The result is
   * wrapped in a transparent scroll pane.
   */
  private static Component createHeaders() {
    TransparentPanel p = new TransparentPanel();
    p.setLayout(new BorderLayout());
    
    HeaderPanel<JPanel> page = new HeaderPanel<JPanel>();
    page.getHeader().setText("Tam O'Shanter");
    page.getHeader().setLevel(Header.Level.PAGE);
    // The page header starts expanded, with static help text below it.
    page.getHeader().setExpanded(true);
    page.setStaticHelpText("This is some help text for the page level header.");
    p.add(page, BorderLayout.CENTER);
    
    TransparentPanel pagePanel = new TransparentPanel();
    pagePanel.setLayout(new VerticalFlowLayout());
    page.setHostedComponent(pagePanel);
    
    HeaderPanel<JLabel> sub1 = new HeaderPanel<JLabel>();
    // Gives the header a component name, which can be used to find it by name.
    sub1.getHeader().setName("TEST_HEADER_1");
    sub1.getHeader().setText("Warlocks and Witches in a Dance");
    sub1.setStaticHelpText("This is some help text for this header.");
    sub1.getHeader().setRollupStatusText("Nae cotillion, brent new frae France");
    sub1.getHeader().addActionControl(new NullAction(OracleIcons.getIcon("add.png")));

    sub1.getHeader().addActionControl(new NullAction(OracleIcons.getIcon("edit.png")));
    sub1.getHeader().addActionControl(new NullAction(OracleIcons.getIcon("delete.png")));
    // The header is collapsed and then expanded again, so it ends expanded. Its hosted component
    // is set only after this.
    sub1.getHeader().setExpanded(false);
    sub1.getHeader().setExpanded(true);
    sub1.setHostedComponent(new JLabel("Collapse me to see rollup text.",OracleIcons.getIcon("info.png"),JLabel.LEFT));
    sub1.getHeader().setLevel(Header.Level.SUB);
    pagePanel.add(sub1);
    
    HeaderPanel<TransparentPanel> sub2 = new HeaderPanel<TransparentPanel>();
    sub2.getHeader().setText("A Winnock Bunker in the East");
    sub2.getHeader().setLevel(Header.Level.SUB);
    // This action control carries a text label instead of an icon, and does nothing when
    // triggered.
    sub2.getHeader().addActionControl(new AbstractAction("Foo"){
      public void actionPerformed(ActionEvent e) {}});
    
    TransparentPanel sub2Panel = new TransparentPanel();
    sub2Panel.setLayout(new VerticalFlowLayout());
    // Raw HeaderPanel, with no type argument for its hosted component.
    HeaderPanel subsub1 = new HeaderPanel();
    subsub1.getHeader().setLevel(Header.Level.SUBSUB);
    subsub1.getHeader().setText("A Tousie Tyke");
    subsub1.getHeader().setRollupStatusText("Black, grim, and large");
    subsub1.setHostedComponent(new JLabel("To gie them music was his charge"));
    sub2Panel.add(subsub1);
    
    HeaderPanel subsub2 = new HeaderPanel();
    subsub2.getHeader().setLevel(Header.Level.SUBSUB);
    subsub2.getHeader().setText("And by Some Devilish Cantraip Sleight");
    subsub2.getHeader().addActionControl(new NullAction(OracleIcons.getIcon("add.png")));
    subsub2.getHeader().setRollupStatusText("Each in its cauld hand held a light");
    subsub2.setHostedComponent(new JLabel("Till roof and rafters a' did dirl"));
    sub2Panel.add(subsub2);
    // sub2's hosted panel is set after both sub-sub headers have been added to it.
    sub2.setHostedComponent(sub2Panel);
    pagePanel.add(sub2);
    
    HeaderPanel<JLabel> dh = new HeaderPanel<JLabel>();
    dh.getHeader().setLevel(Header.Level.DIALOG);
    dh.getHeader().setText("A Dialog Style Header");
    // Only the dialog-level header starts collapsed, and only it has animation turned off.
    dh.getHeader().setExpanded(false);
    dh.setHostedComponent(new JLabel("Boo.",OracleIcons.getIcon("user.png"),JLabel.LEFT));
    dh.setAnimationEnabled(false);
    pagePanel.add(dh);

    // The viewport and the scroll pane are made non-opaque and the border is removed, so the
    // transparent panels show the background behind the scroll pane.
    JScrollPane sp = new JScrollPane(p);
    sp.getViewport().setOpaque(false); 
    sp.setBorder(null);
    sp.setOpaque(false);
    return sp;
  }

  /**
   * Holds a label and an icon stored as a tree node's user object. The renderer reads both fields
   * directly; icon stays null for the root.
   */
  static class Node {
    String text;
    Icon icon;
  }
  
  /**
   * Builds a small tree of Node objects, hides the root and renders each node's text and icon
   * through a truncating renderer. Some labels are long, which gives the renderer something to
   * truncate.
   */
  private static Component createTruncatingTreeRenderer() {
    Node n = new Node();
    n.text = "Root";
    DefaultMutableTreeNode root = new DefaultMutableTreeNode(n);
    
    n = new Node();
    n.text = "GetStockDailyValuesByValueXML";
    n.icon = OracleIcons.getIcon("webmethod.png");
    root.add(new DefaultMutableTreeNode(n));
    
    n = new Node();
    n.text = "GetStockDailyValuesByDateXML";
    n.icon = OracleIcons.getIcon("webmethod.png");
    root.add(new DefaultMutableTreeNode(n));
    
    n = new Node();
    n.text = "GetStockDailyValuesXML";
    n.icon = OracleIcons.getIcon("webmethod.png");
    root.add(new DefaultMutableTreeNode(n));
    
    n = new Node();
    n.text = "GetLatestStockDailyValuesXML";
    n.icon = OracleIcons.getIcon("webmethod.png");
    root.add(new DefaultMutableTreeNode(n));
    
    n = new Node();
    n.text = "GetStockDailyValue";
    n.icon = OracleIcons.getIcon("webmethod.png");
    DefaultMutableTreeNode sdv = new DefaultMutableTreeNode(n);
    root.add(sdv);
    
    n = new Node();
    n.text = "Method returns the value of the stock on the given date.";
    n.icon = OracleIcons.getIcon("element.png");
    sdv.add(new DefaultMutableTreeNode(n));
    
    JTree tree = new JTree();
    tree.setModel(new DefaultTreeModel(root));
    // With the root hidden, showsRootHandles keeps expand handles on the top-level children, such
    // as the one with a child.
    tree.setRootVisible(false);
    tree.setShowsRootHandles(true);
    tree.setCellRenderer(new TruncatingTreeCellRenderer<DefaultMutableTreeNode>() {
      protected String getText(JTree tree, DefaultMutableTreeNode value, boolean selected, boolean expanded, boolean leaf, int row) {
        // Casts the user object to Node. Any node whose user object is not a Node would throw
        // ClassCastException; every node built above holds one.
        return ((Node)value.getUserObject()).text;
      }
      
      protected Icon getIcon(JTree tree, DefaultMutableTreeNode value, boolean selected, boolean expanded, boolean leaf, int row) {
        return ((Node)value.getUserObject()).icon;
      }});
    JScrollPane sp = new JScrollPane(tree);
    sp.getViewport().setOpaque(false); 
    sp.setBorder(null);
    sp.setOpaque(false);
    return sp;
  }


  /**
   * The shadow-bordered panel sits inside a plain JPanel, whose default FlowLayout keeps it at its
   * preferred size instead of stretching it across the tab.
   */
  private static Component createShadowBorderPanel() {
    JPanel parent = new JPanel();
    JPanel p = new TransparentBorderComponent();
    JLabel label = new JLabel();
    label.setText("Label with a drop shadow!");
    p.setBorder(new ShadowBorder());
    p.add(label);
    parent.add(p);
    return parent;
    
    
  }


  /**
   * Stacks four header panels in a column layout, each hosting a tree with add and delete action
   * controls. The first two collapse to the left and the last two to the right; the second hosts a
   * custom tree built below.
   */
  private static Component createVertHeaderPanel() {
    JPanel p = new TransparentPanel();
    p.setBackground(Color.WHITE);
    p.setBorder(new EmptyBorder(10, 10, 10, 10));
    p.setLayout(new ColumnLayout());
    
    JTree tree = new JTree();
    // The diamond creates the renderer with its type argument inferred and no overridden methods.
    tree.setCellRenderer(new TruncatingTreeCellRenderer<>());
    // A one-pixel border on the left, bottom and right only; the top edge is left to the header
    // above it.
    tree.setBorder(BorderFactory.createMatteBorder(0,1,1,1, Colors.FLAT_EDITOR_BORDER));
    HeaderPanel hp = new HeaderPanel(tree);
    hp.setCollapseMode(HeaderPanel.CollapseMode.COLLAPSE_LEFT);
    hp.getHeader().setText("Messages");
    hp.getHeader().setLevel(Header.Level.SUBSUB);
    hp.setComponentBorderPainted(true);
    hp.setComponentIndented(false);
    hp.getHeader().addActionControl(new AbstractAction("",OracleIcons.getIcon("add.png")){
      public void actionPerformed(ActionEvent e) {}});
    hp.getHeader().addActionControl(new AbstractAction("",OracleIcons.getIcon("delete.png")){
      public void actionPerformed(ActionEvent e) {}});
    p.add(hp);

    
    // Same node data as the truncating-tree tab, built here from HeaderNode objects.
    HeaderNode n = new HeaderNode();
    n.text = "Root";
    DefaultMutableTreeNode root = new DefaultMutableTreeNode(n);
    
    n = new HeaderNode();
    n.text = "GetStockDailyValuesByValueXML";
    n.icon = OracleIcons.getIcon("webmethod.png");
    root.add(new DefaultMutableTreeNode(n));
    
    n = new HeaderNode();
    n.text = "GetStockDailyValuesByDateXML";
    n.icon = OracleIcons.getIcon("webmethod.png");
    root.add(new DefaultMutableTreeNode(n));
    
    n = new HeaderNode();
    n.text = "GetStockDailyValuesXML";
    n.icon = OracleIcons.getIcon("webmethod.png");
    root.add(new DefaultMutableTreeNode(n));
    
    n = new HeaderNode();
    n.text = "GetLatestStockDailyValuesXML";
    n.icon = OracleIcons.getIcon("webmethod.png");
    root.add(new DefaultMutableTreeNode(n));
    
    n = new HeaderNode();
    n.text = "GetStockDailyValue";
    n.icon = OracleIcons.getIcon("webmethod.png");
    DefaultMutableTreeNode sdv = new DefaultMutableTreeNode(n);
    root.add(sdv);
    
    n = new HeaderNode();
    n.text = "Method returns the value of the stock on the given date.";
    n.icon = OracleIcons.getIcon("element.png");
    sdv.add(new DefaultMutableTreeNode(n));
    
    // The variable is reused; the first tree has already been handed to the first header panel,
    // which keeps its own reference.
    tree = new JTree();
    tree.setModel(new DefaultTreeModel(root));
    tree.setRootVisible(false);
    tree.setShowsRootHandles(true);
    tree.setCellRenderer(new TruncatingTreeCellRenderer<DefaultMutableTreeNode>() {
      protected String getText(JTree tree, DefaultMutableTreeNode value, boolean selected, boolean expanded, boolean leaf, int row) {
        // Casts to HeaderNode, the type every node in this tree holds.
        return ((HeaderNode)value.getUserObject()).text;
      }
      
      protected Icon getIcon(JTree tree, DefaultMutableTreeNode value, boolean selected, boolean expanded, boolean leaf, int row) {
        return ((HeaderNode)value.getUserObject()).icon;
      }});
    // hp is reused the same way; the previous panel has already been added to p.
    hp = new HeaderPanel(tree);
    hp.setCollapseMode(HeaderPanel.CollapseMode.COLLAPSE_LEFT);
    hp.getHeader().setLevel(Header.Level.SUBSUB);
    hp.getHeader().setText("Port Types");
    hp.setComponentBorderPainted(true);
    hp.setComponentIndented(false);
    hp.getHeader().addActionControl(new AbstractAction("",OracleIcons.getIcon("add.png")){
      public void actionPerformed(ActionEvent e) {}});
    hp.getHeader().addActionControl(new AbstractAction("",OracleIcons.getIcon("delete.png")){
      public void actionPerformed(ActionEvent e) {}});
    p.add(hp);

    
    // This panel and the next host sample-model trees with the default renderer and collapse to
    // the right.
    hp = new HeaderPanel(new JTree());
    hp.setCollapseMode(HeaderPanel.CollapseMode.COLLAPSE_RIGHT);
    hp.getHeader().setText("Bindings");
    hp.getHeader().setLevel(Header.Level.SUBSUB);
    hp.getHeader().addActionControl(new AbstractAction("",OracleIcons.getIcon("add.png")){
      public void actionPerformed(ActionEvent e) {}});
    hp.getHeader().addActionControl(new AbstractAction("",OracleIcons.getIcon("delete.png")){
      public void actionPerformed(ActionEvent e) {}});
    hp.setComponentBorderPainted(true);
    hp.setComponentIndented(false);
    p.add(hp);
    
    hp = new HeaderPanel(new JTree());
    hp.setCollapseMode(HeaderPanel.CollapseMode.COLLAPSE_RIGHT);
    hp.getHeader().setText("Services");
    hp.getHeader().setLevel(Header.Level.SUBSUB);
    hp.getHeader().addActionControl(new AbstractAction("",OracleIcons.getIcon("add.png")){
      public void actionPerformed(ActionEvent e) {}});
    hp.getHeader().addActionControl(new AbstractAction("",OracleIcons.getIcon("delete.png")){
      public void actionPerformed(ActionEvent e) {}});
    hp.setComponentBorderPainted(true);
    hp.setComponentIndented(false);
    p.add(hp);
    
    // Made transparent in the same way as the headers tab's scroll pane.
    JScrollPane sp = new JScrollPane(p);
    sp.getViewport().setOpaque(false); 
    sp.setBorder(null);
    sp.setOpaque(false);
    return sp;
  }

  /**
   * Same shape as Node; used as the user object for the tree built in createVertHeaderPanel.
   */
  static class HeaderNode {
    String text;
    Icon icon;
  }
  
  /**
   * An action with an empty name and the given icon, so a header shows it as an icon-only control.
   */
  private static class NullAction extends AbstractAction {
    
    public NullAction(Icon icon) {
      super("",icon);
    }
    
    /**
     * Does nothing when triggered; the action only supplies the control's icon.
     */
    public void actionPerformed(ActionEvent ae) {
    }
    
  }
  
}
