/*
 * Rejects a text field's value on focus loss unless, once trimmed, it parses as a Java double.
 */
package Lineas;

import java.awt.TextField;
import java.awt.event.FocusAdapter;
import java.awt.event.FocusEvent;

 class ValidaDouble extends FocusAdapter {
	/**
	 * Non-decimal or empty text takes focus back and selects it, so it must be corrected.
	 */
	public void focusLost ( FocusEvent ev) {
		TextField tEntrada = ( TextField) ev.getSource();
		try {
			// Only the exception matters; the parsed value is discarded, and trim lets surrounding
			// spaces pass.
			Double.parseDouble( tEntrada.getText().trim());
		} catch(NumberFormatException e) {
			tEntrada.requestFocus();
			tEntrada.selectAll();
		}
	}  // fin de focusLost
}// fin de la clase
