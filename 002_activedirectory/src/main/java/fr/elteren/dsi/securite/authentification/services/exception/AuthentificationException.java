/*
 * Checked exception for authentication failures. Its four constructors pass the message and cause
 * straight to Exception, so getMessage and getCause return what the thrower supplied.
 */
package fr.elteren.dsi.securite.authentification.services.exception;

/**
 * Exception levee par un service d'authentification.
 */
@SuppressWarnings("serial")
public class AuthentificationException extends Exception {

	public AuthentificationException() { }

	public AuthentificationException(String message) {
		super(message);
	}

	public AuthentificationException(String message, Throwable cause) {
		super(message, cause);
	}

	public AuthentificationException(Throwable cause) {
		super(cause);
	}
}
