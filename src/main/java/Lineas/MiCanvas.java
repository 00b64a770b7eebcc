/*
 * Draws the field lines and equipotentials of two point charges, at x = 0 and x = 10 world units,
 * on a black canvas. setCargas and error store state and request a repaint. paint recomputes the
 * pixel scale from the current size, then draws either the error message once, or the lines,
 * equipotentials, axis and legend. Every curve is traced in the upper half plane and mirrored
 * below the axis.
 */
package Lineas;

import java.awt.Canvas;
import java.awt.Color;
import java.awt.Font;
import java.awt.Graphics;

public class MiCanvas extends Canvas {

  // Para gestionar la ventana
  int cAncho;		// anchura en pixels de caracteres
  int cAlto;		// altura en pixels de caracteres
  int wAncho;		// anchura del canvas
  int wAlto;		// altura del canvas
  int orgX;			// coordenada x en pixels del origen
  int orgY;			// coordenada y en pixels del origen
  /**
   * Pixels per world unit; the canvas width spans three charge separations, x from -10 to 20.
   */
  double escala;		// para dibujar en la ventana

  /**
   * After setCargas, cargas[0] >= cargas[1] and they are never both negative; cargas[0] sits at
   * posX[0].
   */
  int cargas[] = new int[2];
    final double posX[] = {0, 10};
  /**
   * Paired with iniY these are points on the upper unit half circle, giving five starting
   * directions around each charge.
   */
  final double iniX[] = {-0.866, -0.5, 0.0, 0.5, 0.866};
  final double iniY[] = {0.5, 0.866, 1.0, 0.866, 0.5};
  /**
   * 0.1 world units: the tracing step length and the distance at which a line counts as having
   * reached the other charge.
   */
  final double step = 0.01 * posX[1];
  boolean bError = false;

  public MiCanvas () {
    setBackground (Color.black);
  }

  void origenEscalas (Graphics g) {
    wAncho = getSize().width;	// tamaño en pixels de la ventana
    wAlto = getSize().height;
    cAlto = g.getFontMetrics().getHeight();
    cAncho = g.getFontMetrics().stringWidth("0");
    // For a width of 600, escala is 20 and orgX is 200, so x = 20 maps to pixel 600.
    orgX = wAncho/3;
    orgY = wAlto/2;
    escala = wAncho / (3* posX[1]);
  }

  public void setCargas (int q1, int q2) {
    // Flipping both signs reverses every field direction but leaves the curve shapes unchanged.
    if (q1 < 0 && q2 < 0) {
      q1 = -q1;
      q2 = -q2;
    }
    // The larger charge goes first: (1, -3) stays {1, -3}, and (-1, 3) becomes {3, -1}.
    if (q1 > q2) {
      cargas[0] = q1;
      cargas[1] = q2;
    }
    else {
      cargas[0] = q2;
      cargas[1] = q1;  }
    repaint();
  }

  public void error () {
    bError = true;
    repaint();
  }

  int signo (double x) {
    // Zero counts as positive.
    if (x < 0)	return -1;
    else return 1;
  }

  int signo (int x) {
    if (x < 0)	return -1;
    else return 1;
  }

  void dibujaCargas (Graphics g) {
    g.setColor (Color.white);
    g.drawLine (0, orgY, wAncho, orgY);	// eje x
    // One tick per unit from -10 to 20, labelled only at multiples of 5.
    for (int i=-10; i<=20; i++) {
      int x1 = orgX + (int)(i*escala);
      g.drawLine (x1, orgY, x1, orgY+cAncho);
      String str = String.valueOf (i);
      if (i % 5 ==0) {
        g.drawString(str, x1-g.getFontMetrics().stringWidth(str)/2, 
                        orgY+cAncho+cAlto); } }	// cada 5 unidades
    Color color;
    color = ( cargas[0] > 0) ? Color.red : Color.blue;
    g.setColor (color);
    g.fillOval (orgX-cAncho/2, orgY-cAncho/2, cAncho, cAncho);
    color = ( cargas[1] > 0) ? Color.red : Color.blue;
    g.setColor (color);
    int x1 = orgX + (int)(posX[1]*escala);
    g.fillOval (x1-cAncho/2, orgY-cAncho/2, cAncho, cAncho);

    g.setColor (Color.red);
    g.fillRect (0, cAlto/2, cAlto, cAlto/2);
    g.setColor (Color.blue);
    g.fillRect (0, 3*cAlto/2, cAlto, cAlto/2);
    g.setColor (Color.white);
    g.drawString ("positiva", cAlto+cAncho, cAlto);
    g.drawString ("negativa", cAlto+cAncho, 2*cAlto);
  }

  /**
   * Sums q·r/|r|³ over both charges with unit constant; for {1, -1} at (5, 0) each term gives
   * 0.04, so Ex is 0.08 and Ey is 0.
   */
  Campo calculaCampo (double x, double y) {
    double temp, Ex=0, Ey=0;
    for (int i=0; i<cargas.length; i++) {
      temp = cargas[i]/Math.pow ((x-posX[i])*(x-posX[i])+y*y, 1.5);
      Ex += temp* (x-posX[i]);
      Ey += temp* y; }
    return new Campo (Ex, Ey);
}

  /**
   * Starts five lines at distance step around each charge and steps by step along the unit field
   * direction. For a negative charge it steps against the field, so lines always leave the charge.
   * A line stops when it leaves the canvas or nears the other charge.
   */
  void dibujaLineas (Graphics g) {
    g.setColor (Color.black);
    g.fillRect (0, 0, wAncho, wAlto);
    g.setColor (Color.white);
    for (int k=0; k<2; k++) {
      for (int j=0; j<5; j++) {
        int x2 = orgX + (int)(posX[k]*escala);
        int y2 = orgY;
        double x = iniX[j] * step + posX[k];
        double y = iniY[j] * step;
        int x1, y1;
        while (true) {
          x1 = orgX + (int)(x*escala);
          y1 = orgY - (int)(y*escala);
          if (y1 < 0 || y1 > wAlto || x1 < 0 || x1 > wAncho)
            break;
          g.drawLine (x2, y2, x1, y1);
          g.drawLine (x2, wAlto-y2, x1, wAlto-y1);
          x2 = x1;  y2 = y1;
          Campo c = calculaCampo (x, y);
          x += c.Ex/c.modulo()*step*signo (cargas[k]);
          y += c.Ey/c.modulo()*step*signo (cargas[k]);
          // termina al llegar a la otra carga
          if (!( Math.abs (x - posX[1-k]) > step || Math.abs(y) > step))
            break; }
      }
    }
  }

  /**
   * Solves V·x² - b·x + c = 0, from q0/(-x) + q1/(10 - x) = V for x left of both charges, taking
   * the root with the minus square root.
   */
  double posEquipotIzq (double V) {
    double b = V*posX[1] -cargas[0] -cargas[1];
    double c = -cargas[0]* posX[1];
    return -(Math.sqrt (b*b -4*V*c) -b) /(2*V);
  }

  /**
   * Same for x right of both charges, from q0/x + q1/(x - 10) = V; the root's sign choice follows
   * cargas[1].
   */
  double posEquipotDcha (double V) {
    double b = -V*posX[1] -cargas[0] -cargas[1];
    double c = cargas[0]* posX[1];
    int signo = ( cargas[1] > 0) ? 1: -1;
    return (signo*Math.sqrt (b*b -4*V*c) -b) /(2*V);
  }

  /**
   * Each starting V is the potential at x = -10.5 (left) or x = 20.5 (right); ten levels then
   * follow in steps of 0.1.
   */
  void dibujaEquipotenciales (Graphics g) {

// A la izquierda
    double V = cargas[0]/ (posX[1]+0.5) +cargas[1]/ (2*posX[1]+0.5);
    double x;
    for (int i=0; i<10; i++) {
      x = posEquipotIzq (V+ i*0.1);
      equipotencial (g, x);
    }

    // A la derecha
        V = cargas[1]/(posX[1]+0.5) +cargas[0]/(2*posX[1]+0.5);
        int signo = ( cargas[1] > 0) ? 1: -1;
        for (int i=0; i<10; i++) {
            x = posEquipotDcha ( V+ signo* i*0.1 );
            equipotencial (g, x);
        }

    }
    
  /**
   * Starts on the axis at x and steps perpendicular to the field. The step is (-Ey, Ex) scaled to
   * step, and its direction is set by cargas[0]'s sign. It returns if it reaches the top edge, or
   * stops when y changes sign back across the axis.
   */
  void equipotencial (Graphics g, double x) {
    double y = 0, yt;
    int x1, y1;
    g.setColor (Color.cyan);
    if (x == 0.0 || x == posX[1]) return;
    int y2 = orgY;
    int x2 = orgX + (int)(x*escala);
    Campo c = calculaCampo (x, y);
    x -= c.Ey/c.modulo()*step*signo(cargas[0]);
    y += c.Ex/c.modulo()*step*signo(cargas[0]);
    // On the axis Ey is zero, so this first step is vertical; yt records its side for the loop's
    // end test.
    yt = y;
    x1 = orgX + (int)(x*escala);
    y1 = orgY - (int)(y*escala);
    if (y1 < 0) return;
    g.drawLine (x2, y2, x1, y1);
    g.drawLine (x2, wAlto-y2, x1, wAlto-y1);
    x2 = x1;  y2 = y1;

    do {
      c = calculaCampo (x, y);
      x -= c.Ey/c.modulo()*step*signo(cargas[0]);
      y += c.Ex/c.modulo()*step*signo(cargas[0]);
      x1 = orgX + (int)(x*escala);
      y1 = orgY - (int)(y*escala);
      if (y1 < 0) return;
      g.drawLine (x2, y2, x1, y1);
      g.drawLine (x2, wAlto-y2, x1, wAlto-y1);
      x2 = x1;  y2 = y1;
    } while (signo(y) == signo(yt));
    return;
  }

  public void paint(Graphics g) {
       
    origenEscalas (g);	// prepara escalas
    if (bError) {
      g.setColor (Color.black);
      g.fillRect (0, 0, wAncho, wAlto);
      g.setColor (Color.white);
      Font font = g.getFont ();
      g.setFont (new Font("TimesRoman",Font.BOLD, 14));
      String str = "Las cargas no pueden ser cero";
      g.drawString (str, wAncho/2-g.getFontMetrics().stringWidth(str)/2, 
                wAlto/2);
      g.setFont (font); 
      // Clearing the flag makes the next repaint draw the charges again.
      bError = false;
      return; }
    // dibujaLineas clears the canvas, so it must come first; the charges are drawn last, on top.
    dibujaLineas (g);
    dibujaEquipotenciales (g);
    dibujaCargas (g);
  }	// end paint
}	// end MiCanvas
