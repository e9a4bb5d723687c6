/*
 * Signals Active Directory authentication failures as a subtype of the shared authentication
 * exception, so handlers of that parent type also catch them; each constructor with arguments
 * passes them unchanged to the parent.
 */
package fr.elteren.dsi.securite.authentification.activedirectory.exception;

import fr.elteren.dsi.securite.authentification.services.exception.AuthentificationException;

/**
 * Exception s'appuyant sur AD (Active Directory).
 * Dependances : fr.elteren.dsi.securite.authentification.services.exception.AuthentificationException
 */
public class ADAuthentificationException extends AuthentificationException {

    public ADAuthentificationException() { }

	public ADAuthentificationException(String message) {
		super(message);
	}
	
	/**
	 * Java picks this overload over the Throwable one whenever the cause's static type is
	 * Exception.
	 */
	public ADAuthentificationException(String message, Exception causeException) {
		super(message, causeException);
	}
	
	public ADAuthentificationException(String message, Throwable cause) {
		super(message, cause);
	}

	public ADAuthentificationException(Throwable cause) {
		super(cause);
	}
}
