package fr.elteren.dsi.securite.authentification.services;

import fr.elteren.dsi.domaine.Utilisateur;
import fr.elteren.dsi.securite.authentification.services.exception.AuthentificationException;

/**
 * Service d'authentification : verifie un login et un mot de passe et renvoie le profil de l'utilisateur.
 */
public interface Authentification {

	/**
	 * @param login Le login de l'utilisateur.
	 * @param password Son mot de passe.
	 * @return Le profil de l'utilisateur, ou null si aucun compte ne correspond.
	 * @throws AuthentificationException Si l'authentification echoue.
	 */
	Utilisateur getUtilisateur(String login, String password) throws AuthentificationException;

}
