/*
 * Builds the applet's screen: a drawing canvas in the centre and, along the bottom, two integer
 * charge fields and a "Nuevo" button. init calls jbInit, which reads the WIDTH and HEIGHT
 * parameters, lays out the panels, attaches integer validation to both fields and gives the canvas
 * the charges 1 and -1. Pressing the button goes through the action adapter to
 * btnNuevo_actionPerformed. That handler either asks the canvas to show its error message or
 * passes it the new charges.
 */
package Lineas;

import java.applet.Applet;
import java.awt.BorderLayout;
import java.awt.Button;
import java.awt.Color;
import java.awt.Dimension;
import java.awt.FlowLayout;
import java.awt.Font;
import java.awt.Label;
import java.awt.Panel;
import java.awt.TextField;
import java.awt.event.ActionEvent;

public class LineasApplet extends Applet {
  MiCanvas canvas = new MiCanvas();
  Panel bevelPanel1 = new Panel();
  Panel bevelPanel5 = new Panel();
  Panel bevelPanel6 = new Panel();
  Panel bevelPanel7 = new Panel();
  FlowLayout flowLayout2 = new FlowLayout();
  FlowLayout flowLayout3 = new FlowLayout();
  BorderLayout borderLayout4 = new BorderLayout();
  BorderLayout borderLayout5 = new BorderLayout();
  FlowLayout flowLayout4 = new FlowLayout();
  BorderLayout borderLayout6 = new BorderLayout();
  BorderLayout borderLayout1 = new BorderLayout();
  Label labelControl1 = new Label();
  Label labelControl2 = new Label();
  TextField tQ1 = new TextField();
  TextField tQ2 = new TextField();
  Button btnNuevo = new Button();

/* Construir el Applet */
    public LineasApplet() {
    }

    /* Inicializar el applet */
    public void init() {
        // A missing or non-numeric WIDTH or HEIGHT parameter makes parseInt throw here, and the
        // exception is only printed, leaving the layout unbuilt.
        try  {
            jbInit();
        } catch(Exception e)  {
            e.printStackTrace();
        }
    }

   /* initComponent */
    public void jbInit() throws Exception {
        int ancho = Integer.parseInt( getParameter ("WIDTH")); 
		int alto=Integer.parseInt( getParameter ("HEIGHT")); 
		setSize ( new Dimension(ancho, alto));
		bevelPanel1.setBackground(Color.lightGray);
        this.setLayout(borderLayout5);
        bevelPanel6.setLayout(flowLayout3);
        bevelPanel5.setLayout(flowLayout2);
        bevelPanel7.setLayout(flowLayout4);
        bevelPanel1.setLayout(borderLayout4);
        flowLayout2.setAlignment(FlowLayout.RIGHT);
        flowLayout2.setVgap(1);
        flowLayout3.setAlignment(FlowLayout.RIGHT);
        flowLayout3.setVgap(1);
        flowLayout4.setVgap(1);
        labelControl1.setText("Q1");
        labelControl2.setText("Q2");
        tQ1.setColumns(4);
        tQ1.setText("1");
        tQ2.setColumns(4);
        tQ2.setText("-1");
        ValidaDouble valDou = new ValidaDouble ();
        ValidaInt valInt = new ValidaInt ();
        // ValidaInt keeps focus in a field until its trimmed text parses as an int.
        tQ1.addFocusListener( valInt );
        tQ2.addFocusListener( valInt );
        btnNuevo.setFont(new Font("Dialog", Font.BOLD, 12));
        btnNuevo.setLabel("Nuevo");
        btnNuevo.addActionListener(new LineasApplet_btnNuevo_actionAdapter(this));
        this.add(canvas, BorderLayout.CENTER);
        this.add(bevelPanel1, BorderLayout.SOUTH);
        bevelPanel1.add(bevelPanel7, BorderLayout.EAST);
        bevelPanel1.add(bevelPanel5, BorderLayout.WEST);
        bevelPanel7.add(btnNuevo, null);
        bevelPanel1.add(bevelPanel6, BorderLayout.CENTER);
        bevelPanel5.add(labelControl1, null);
        bevelPanel5.add(tQ1, null);
        bevelPanel6.add(labelControl2, null);
        bevelPanel6.add(tQ2, null);
        // These values match the fields' initial texts "1" and "-1", so the first drawing agrees
        // with what the fields show.
        canvas.setCargas (1,-1);
     }

    void btnEquipotenciales_actionPerformed(ActionEvent e) {
        int q1, q2;
        q1 = Integer.parseInt ( tQ1.getText().trim() );
        q2 = Integer.parseInt ( tQ2.getText().trim() );
        if (q1 == 0 || q2 == 0) {
            canvas.error();
            return; }
    }

    void btnNuevo_actionPerformed(ActionEvent e) {
        int q1, q2;
        // If a field's text is not an integer, parseInt throws and the handler ends without
        // touching the canvas.
        q1 = Integer.parseInt ( tQ1.getText().trim() );
        q2 = Integer.parseInt ( tQ2.getText().trim() );
        // A zero charge is rejected: the canvas shows its message for one paint and keeps the
        // previous charges, which reappear on the next repaint.
        if (q1 == 0 || q2 == 0) {
            canvas.error();
            return; }
        // setCargas may flip signs and reorder the charges, for example (-2, -3) is stored as {3,
        // 2}.
        canvas.setCargas (q1, q2);
    }

    /* Obtener la información del Applet */
    public String getAppletInfo() {
        return "(C) Autor Ejemplo. Universidad Ejemplo";
    }
}
