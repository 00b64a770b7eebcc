/*
 * Forwards each action event it receives to btnNuevo_actionPerformed on the applet given to its
 * constructor.
 */
package Lineas;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class LineasApplet_btnNuevo_actionAdapter implements ActionListener {
  LineasApplet adaptee;

  LineasApplet_btnNuevo_actionAdapter(LineasApplet adaptee) {
    this.adaptee = adaptee;
  }
  public void actionPerformed(ActionEvent e) {
    adaptee.btnNuevo_actionPerformed(e);
  }
}
