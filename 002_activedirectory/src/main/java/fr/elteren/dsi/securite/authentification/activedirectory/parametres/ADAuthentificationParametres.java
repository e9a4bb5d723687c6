/*
 * Holds the fixed error texts the Active Directory service logs and puts in its exceptions; the
 * private constructor prevents instances, leaving only the static constants.
 */
package fr.elteren.dsi.securite.authentification.activedirectory.parametres;

/**
 * Parametres du service d'authentification AD.
 */
public final class ADAuthentificationParametres {
	
	public static final String MESSAGE_ERREUR_LOGIN_PASSWORD_MANQUANTS = "Login et password non renseignes";
	public static final String MESSAGE_ERREUR_LOGIN_MANQUANT = "Login non renseigne";
	public static final String MESSAGE_ERREUR_PASSWORD_MANQUANT = "Password non renseigne";
	
	/**
	 * Used when the account-name search returns more than one entry.
	 */
	public static final String MESSAGE_ERREUR_PLUSIEURS_UTILISATEURS = "Plusieurs utilisateurs ont le meme nom de compte";
	
	public static final String MESSAGE_ERREUR_AUTHENTIFICATION = "Erreur d'authentification";
	
	private ADAuthentificationParametres() { }

}
