/*
 * Stand-in for the outside look and feel of the same name, which can't be had: plain Metal under
 * its own name and id. Metal supplies the defaults the project reads ("CheckBox.icon",
 * "controlDkShadow").
 */
package oracle.bali.ewt.olaf2;

import javax.swing.plaf.metal.MetalLookAndFeel;

public class OracleLookAndFeel extends MetalLookAndFeel {

  public String getName() {
    return "Oracle";
  }

  public String getID() {
    return "Oracle";
  }

  public String getDescription() {
    return "Stand-in Oracle look and feel (Metal)";
  }
}
