/*
 * Holds the x and y components of a field vector and returns its magnitude.
 */
package Lineas;

public class Campo {

    public double Ex;
    public double Ey;

    public Campo (double Ex, double Ey) {
        this.Ex = Ex;
        this.Ey = Ey;
    }

    public double modulo () {
        return Math.sqrt ( Ex* Ex + Ey* Ey);
    }
}
