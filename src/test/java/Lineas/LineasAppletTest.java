/*
 * Drives LineasApplet through a stub host and checks the results. inicia installs the stub, runs
 * init and lays the applet out without a window. nuevo fires the Nuevo button's listener directly,
 * and pinta renders the canvas into an off-screen image. colorEnEje samples that image on the axis
 * row. The last test calls MiCanvas directly and compares its equipotential positions with a
 * potential computed here.
 */
package Lineas;

import static org.junit.Assert.*;

import java.applet.AppletContext;
import java.applet.AppletStub;
import java.awt.Color;
import java.awt.TextField;
import java.awt.event.ActionEvent;
import java.awt.event.FocusEvent;
import java.awt.image.BufferedImage;
import java.net.URL;
import org.junit.Test;

/**
 * Each job through LineasApplet as init joins it; then the rules MiCanvas draws with.
 */
public class LineasAppletTest {

  /* Parametros del applet, como los da el host */
  static class Parametros implements AppletStub {
    String ancho;
    Parametros (String ancho) { this.ancho = ancho; }
    public String getParameter (String name) {
      // A null ancho stands for a host that gives no WIDTH parameter.
      return "WIDTH".equals(name) ? ancho : "HEIGHT".equals(name) ? "400" : null; }
    public boolean isActive () { return true; }
    public URL getDocumentBase () { return null; }
    public URL getCodeBase () { return null; }
    public AppletContext getAppletContext () { return null; }
    public void appletResize (int width, int height) {}
  }

  LineasApplet inicia (String ancho) {
    LineasApplet applet = new LineasApplet();
    // The stub must be set before init, since the applet reads its parameters through it.
    applet.setStub (new Parametros(ancho));
    applet.init();
    // doLayout gives the canvas its size; without it, getWidth stays zero and pinta cannot build
    // the image.
    applet.doLayout();
    return applet;
  }

  void nuevo (LineasApplet applet, String q1, String q2) {
    applet.tQ1.setText(q1);
    applet.tQ2.setText(q2);
    // Calls the first registered listener directly, so no event queue or visible frame is needed.
    applet.btnNuevo.getActionListeners()[0].actionPerformed(
        new ActionEvent(applet.btnNuevo, ActionEvent.ACTION_PERFORMED, "Nuevo"));
  }

  BufferedImage pinta (MiCanvas canvas) {
    BufferedImage img = new BufferedImage(canvas.getWidth(), canvas.getHeight(), BufferedImage.TYPE_INT_RGB);
    canvas.paint(img.getGraphics());
    return img;
  }

  /* color en la posicion x (unidades) del eje */
  Color colorEnEje (MiCanvas canvas, BufferedImage img, double x) {
    // Axis units become pixels as orgX + x·escala, truncated, on row orgY.
    return new Color(img.getRGB(canvas.orgX + (int)(x*canvas.escala), canvas.orgY));
  }

  @Test
  public void arrancaConCargasPorDefecto () {
    LineasApplet applet = inicia("600");
    assertSame(applet, applet.canvas.getParent());
    assertSame(applet.bevelPanel1, applet.btnNuevo.getParent().getParent());
    assertEquals("1", applet.tQ1.getText());
    assertEquals("-1", applet.tQ2.getText());
    assertArrayEquals(new int[] {1, -1}, applet.canvas.cargas);
    assertEquals(600, applet.canvas.getWidth());
    BufferedImage img = pinta(applet.canvas);
    assertEquals(Color.red, colorEnEje(applet.canvas, img, 0));
    assertEquals(Color.blue, colorEnEje(applet.canvas, img, 10));
  }

  @Test
  public void sinAnchoNoAnadeControles () {
    // Without WIDTH, init must add no components at all.
    assertEquals(0, inicia(null).getComponentCount());
  }

  @Test
  public void nuevoCambiaLasCargas () {
    LineasApplet applet = inicia("600");
    nuevo(applet, "-1", "-3");
    // The expected array shows the inputs rearranged, as setCargas(-2, 5) giving {5, -2} does
    // below.
    assertArrayEquals(new int[] {3, 1}, applet.canvas.cargas);
  }

  @Test
  public void cargaCeroMuestraElMensajeUnaVez () {
    LineasApplet applet = inicia("600");
    nuevo(applet, "1", "0");
    // A zero charge is rejected and the previous pair is kept.
    assertArrayEquals(new int[] {1, -1}, applet.canvas.cargas);
    BufferedImage img = pinta(applet.canvas);
    assertEquals(Color.black, colorEnEje(applet.canvas, img, 0));
    boolean texto = false;
    for (int x = 0; x < img.getWidth(); x++)
      texto |= img.getRGB(x, applet.canvas.orgY - 3) == Color.white.getRGB();
    assertTrue(texto);
    img = pinta(applet.canvas);
    // The second paint is red again, so the message appears only once.
    assertEquals(Color.red, colorEnEje(applet.canvas, img, 0));
  }

  @Test
  public void validaIntSeleccionaLoQueNoEsEntero () {
    TextField campo = new TextField("1.5");
    new ValidaInt().focusLost(new FocusEvent(campo, FocusEvent.FOCUS_LOST));
    // "1.5" is not an integer, so all of it ends up selected, while "7" leaves the selection
    // empty.
    assertEquals("1.5", campo.getSelectedText());
    campo = new TextField("7");
    new ValidaInt().focusLost(new FocusEvent(campo, FocusEvent.FOCUS_LOST));
    assertEquals("", campo.getSelectedText());
  }

  /* potencial de las cargas del canvas en (x, 0) */
  double potencial (MiCanvas canvas, double x) {
    // A 1/r potential of both charges at (x, 0); it is infinite where x equals a posX.
    return canvas.cargas[0]/Math.abs(x - canvas.posX[0]) + canvas.cargas[1]/Math.abs(x - canvas.posX[1]);
  }

  @Test
  public void reglasDelDibujo () {
    MiCanvas canvas = new MiCanvas();
    canvas.setCargas(1, -1);
    Campo c = canvas.calculaCampo(5, 0);
    // 0.08 equals 1/5² + 1/5², the midpoint field of opposite unit charges 10 apart.
    assertEquals(0.08, c.Ex, 1e-12);
    assertEquals(0, c.Ey, 1e-12);

    double x = canvas.posEquipotIzq(0.3);
    assertTrue(x < 0);
    // The position found must reproduce the requested potential to within 1e-9.
    assertEquals(0.3, potencial(canvas, x), 1e-9);
    x = canvas.posEquipotDcha(-0.2);
    assertTrue(x > 10);
    assertEquals(-0.2, potencial(canvas, x), 1e-9);

    canvas.setCargas(-2, 5);
    assertArrayEquals(new int[] {5, -2}, canvas.cargas);
  }
}
